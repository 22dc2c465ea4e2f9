/*
 * Lists parking records, one row per ParkdetailsBean. Each row shows the record's name, plate
 * number, getTcsc value and revenue prefixed by the R.string.element text. The base adapter is
 * used raw, so items is untyped and bindOrder casts each element to ParkdetailsBean; an element of
 * another type throws ClassCastException.
 */
package com.renmevik.tingche.bocking.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;

public class MyParkingOrderAdapter extends BaseRecyclerAdapter {
    public MyParkingOrderAdapter(Context context){
        super(context);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.garageName)
        TextView garageName;
        @BindView(R.id.parkNo)
        TextView parkNo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

        }
    }
    public ViewHolder createOrderHolder(ViewGroup viewGroup, int type){
        // Passing the parent with attachToRoot false keeps the layout params from the row XML,
        // while RecyclerView attaches the row itself.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.parking_order_item, viewGroup, false);
        return new ViewHolder(view);
    }
    public void bindOrder(ViewHolder holder, int position){
        super.onBindViewHolder(holder,position);
        ParkdetailsBean orderBeans = (ParkdetailsBean) items.get(position);
        holder.garageName.setText(orderBeans.getCname());
        // The parkNo field displays the plate number, not a space number.
        holder.parkNo.setText(orderBeans.getPlateNumber());
        holder.time.setText(orderBeans.getTcsc());
        // Plain string concatenation, so a null revenue is shown as the text "null" after the
        // prefix.
        holder.price.setText(context.getString(R.string.element)+orderBeans.getRevenue());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent,viewType);
    }
}
