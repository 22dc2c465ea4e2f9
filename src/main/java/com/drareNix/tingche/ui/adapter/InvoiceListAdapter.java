/*
 * Shows invoice records as cards in a RecyclerView, each with parking name, time, plate, price,
 * vehicle type and a checked mark taken from the record's selection flag. The RecyclerView
 * callbacks forward to createItemViewHolder and bindViewHolder; the records, inflater and context
 * come from BaseRecyclerAdapter.
 */
package com.drareNix.tingche.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.RecordBean;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.renmevik.tingche.R;

public class InvoiceListAdapter extends BaseRecyclerAdapter {
    /**
     * Card spacing of 12dp in pixels, computed once from the constructor's context.
     */
    private final int cardMargin;

    public InvoiceListAdapter(Context context) {
        super(context);
        cardMargin = DensityUtils.dipToPx(context, 12.0F);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.invoice_item, parent, false);
        return new InvoiceListAdapter.ViewHolder(itemView);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecordBean record = this.data.get(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.cardView.getLayoutParams();
        // The first card gets the full margin above it, and every card gets half above and half
        // below, so neighbouring cards are one full margin apart. Example: at 24px, card 0 has 24
        // on top and 12 below, and card 1 has 12 and 12, leaving 24 between them. An odd value
        // loses a pixel to integer division.
        params.setMargins(0, position == 0 ? cardMargin : cardMargin / 2, 0, cardMargin / 2);
        holder.cardView.setLayoutParams(params);
        if (record.isSelected()) {
            holder.select.setChecked(true);
        } else {
            holder.select.setChecked(false);
        }
        holder.cname.setText(record.getCname());
        holder.exchangeTime.setText(record.getStarttime());
        holder.plateNumber.setText(record.getPlate_number());
        // The price is the element string followed by the payment; TextSpanUtils styles it with
        // mode 1 after the text is set.
        holder.price.setText(context.getString(R.string.element) + record.getPayment());
        // Type 4 gets its own label; any other value, including unknown ones, shows car_type_1.
        if (record.getIfyj() == 4) {
            holder.exchangeType.setText(context.getResources().getString(R.string.car_type_4));
        } else {
            holder.exchangeType.setText(context.getResources().getString(R.string.car_type_1));
        }
        TextSpanUtils.applyStyle(context, holder.price, 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parking_name)
        TextView cname;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.plate_number)
        TextView plateNumber;
        @BindView(R.id.exchange_type)
        TextView exchangeType;
        @BindView(R.id.payment)
        TextView price;
        @BindView(R.id.exchange_time)
        TextView exchangeTime;
        @BindView(R.id.select)
        AppCompatCheckedTextView select;
        @BindView(R.id.boxLayout)
        LinearLayout boxLayout;

        ViewHolder(View view) {
            super(view);
            // Binding must run before cardView is read below, since the annotated fields are null
            // until then.
            ButterKnife.bind(this, view);
            int position = getAdapterPosition();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            if (position == 0) {
                params.setMargins(0, cardMargin, 0, cardMargin / 2);
            } else {
                params.setMargins(0, cardMargin / 2, 0, cardMargin / 2);
            }
        }
    }
}
