/*
 * Lists parks as rows showing the name, address, free and total spaces, distance and starting
 * price, with each row drawn from a MapPark in the base class's items. onCreateViewHolder and
 * onBindViewHolder pass straight to createItemHolder and bindItem, which inflate the row and copy
 * the bean's fields into its views.
 */
package com.drareNix.tingche.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.renmevik.tingche.R;

public class ParkingListAdapter extends BaseRecyclerAdapter {

    private Context context;

    public ParkingListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    //get holder view to initial
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.footprint_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every item must be a MapPark; anything else fails this cast.
        MapPark bean = (MapPark) items.get(position);

        holder.title.setText(bean.getCname());
        // An address that is null, empty or the literal text "null" shows the no-address string;
        // any other address is shown after the "地址：" label.
        if (bean.getXxdz() != null && !bean.getXxdz().equals("") && !bean.getXxdz().equals("null")) {
            holder.address.setText("地址：" + bean.getXxdz());
        } else {
            holder.address.setText(context.getResources().getString(R.string.no_address_text));
        }

        holder.numberAll.setText(bean.getTotalNumber());
        holder.number.setText(bean.getUsable() + "");

        // A missing distance falls back to "100". The parsed value is cut to a whole number, so
        // "256.9" gives 256 before formatting, and a non-numeric string makes parseDouble throw.
        int parkingDistance = (int) Double.parseDouble(StringUtils.valueOrDefault(bean.getJuli(), "100"));
        holder.distance.setText(DistanceFormatter.format(parkingDistance));

        // An empty first price is shown as the formatted "0.00".
        if (!StringUtils.isEmpty(bean.getFist_price())) {
            holder.price.setText(PriceUtils.format(bean.getFist_price()));
        } else {
            holder.price.setText(PriceUtils.format("0.00"));
        }

    }

    @Override
    public long getItemId(int position) {
        // Item ids come from each bean's hashCode, so equal beans share an id.
        return items.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is treated as this adapter's ViewHolder, since onCreateViewHolder only ever
        // creates that class.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(android.support.v4.R.id.title)
        TextView title;
        @BindView(android.support.v4.R.id.time)
        TextView time;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.numberAll)
        TextView numberAll;
        @BindView(R.id.parkingLayout)
        LinearLayout parkingLayout;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.distances)
        TextView distance;
        @BindView(R.id.view_line)
        View view_line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
