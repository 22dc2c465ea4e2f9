/*
 * Shows a list of invoice records as cards in a RecyclerView, inflating one row layout per holder
 * and filling it from the Invoice at each position. The RecyclerView callbacks onCreateViewHolder
 * and onBindViewHolder forward to createHolder and bindHolder, which do the work. The list data,
 * inflater and context come from BaseRecyclerAdapter. Card margins depend on the row position, and
 * the status text, date label and date depend on the record's state.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.tingche.R;

public class InvoiceHistoryRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Card margin in pixels, fixed at construction from 12dp.
     */
    private final int margin;

    public InvoiceHistoryRecordAdapter(Activity context) {
        super(context);
        margin = DensityUtils.dip2px(context, 12.0F);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.invoice_history_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.cardView.getLayoutParams();
        // The first row gets a full top margin and every other row half, so two neighbouring cards
        // are separated by half plus half, one full margin, the same as the outer edges. With a
        // margin of 36 px, row 0 has top 36 and bottom 18, and row 1 has top 18, so the gap
        // between them is 36.
        params.setMargins(margin, position == 0 ? margin : margin / 2, margin, margin / 2);
        holder.cardView.setLayoutParams(params);
        Invoice record = (Invoice) dataList.get(position);
        // The invoice id is formatted into the invoice_code string resource, which needs a
        // placeholder to receive it.
        holder.plateNumber.setText(String.format(context.getResources().getString(R.string.invoice_code), record.getId()));
        holder.startTime.setText(record.getTitle());
        holder.totalPrice.setText(record.getPayment());
        // State "1" selects the billed texts and the invoice's time. Any other value, null
        // included, selects the applied texts and the application time. Either date is reformatted
        // from a seconds-precision timestamp to year-month-day only.
        if (record.getState() != null && record.getState().equals("1")) {
            holder.surplusDay.setText(context.getResources().getString(R.string.invoice_state_1));
            // 设置时间值
            holder.applyTime.setText(context.getResources().getString(R.string.billed_time));
            holder.durationTime.setText(DateUtils2.convertFormat(record.getTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            holder.surplusDay.setText(R.string.invoice_state_0);
            holder.applyTime.setText(context.getResources().getString(R.string.apply_invoice_time));
            holder.durationTime.setText(DateUtils2.convertFormat(record.getApplytime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Row views, filled by ButterKnife from the inflated layout in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.plate_number)
        TextView plateNumber;
        @BindView(R.id.totalPrice)
        TextView totalPrice;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.duration_time)
        TextView durationTime;
        @BindView(R.id.surplus_day)
        TextView surplusDay;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.apply_time)
        TextView applyTime;


        public ViewHolder(View view) {
            super(view);
            // Binding has to come before cardView is read below, because binding is what fills the
            // fields.
            ButterKnife.bind(this, view);
            int position = this.getAdapterPosition();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            if (position == 0){
                params.setMargins(margin, margin, margin, margin / 2);
            } else {
                params.setMargins(margin, margin / 2, margin, margin / 2);
            }
        }
    }
}
