/*
 * Renders order rows in one of two modes chosen by the string passed to updateOrders. Mode "1"
 * shows arrival and departure dates, price, a guarantee badge and five status codes. Mode "2"
 * shows start and end times, revenue, and an arrival flag that takes precedence over the status.
 * In any other mode, including the initial empty one, bindItem writes nothing into the row. Use
 * updateOrders rather than setData so that the mode and the data change together.
 */
package com.renmevik.tingche.bocking.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.BlockOrderBean;

import java.util.List;

public class OrderCenterAdapter extends BaseRecyclerAdapter {
    /**
     * Starts empty, so rows bind no content until updateOrders sets "1" or "2".
     */
    private String status = "";
    public OrderCenterAdapter(Context context) {
        super(context);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.endTime)
        TextView endTime;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.parkGuarant)
        ImageView parkGuarant;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

            // These params replace those from the XML and pin the badge to the top right, 75dp in
            // from the right edge and 8dp above the top because of the negative margin. They
            // assume the badge's parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
            layoutParams.rightMargin= DensityUtils.dp2px(context,75);
            layoutParams.topMargin= DensityUtils.dp2px(context,-8);
            parkGuarant.setLayoutParams(layoutParams);
        }
    }
    public ViewHolder createOrderHolder(ViewGroup viewGroup, int type){
        // With a null parent, the row root's layout_width and layout_height from the XML are
        // dropped, and the RecyclerView's layout manager supplies default params.
        View view = inflater.inflate(R.layout.bocking_order_center_item, null);
        return new ViewHolder(view);
    }
    public void bindItem(ViewHolder holder, int position){
        super.onBindViewHolder(holder,position);
        BlockOrderBean orderBeans = (BlockOrderBean) items.get(position);
        if("1".equals(status)){
            holder.title.setText(orderBeans.getCname());
            holder.startTime.setText(context.getResources().getString(R.string.current_start_time)+orderBeans.getArrdate());
            holder.endTime.setText(context.getResources().getString(R.string.current_end_time)+orderBeans.getDepdate());
            holder.price.setText(orderBeans.getPrice());
            // Only "0" hides the badge; any other value, including null, shows it.
            if("0".equals(orderBeans.getYylx())){
                holder.parkGuarant.setVisibility(View.GONE);
            }else{
                holder.parkGuarant.setVisibility(View.VISIBLE);
            }

            // A status code outside R, N, I, X and O leaves the state text and colour as the
            // recycled holder had them.
            if("R".equals(orderBeans.getOrderStatus())){
                holder.state.setText("预定");
                holder.state.setTextColor(context.getResources().getColor(R.color.orange));
            }else if("N".equals(orderBeans.getOrderStatus())){
                holder.state.setText("未到");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }else if("I".equals(orderBeans.getOrderStatus())){
                holder.state.setText("在停车");
                holder.state.setTextColor(context.getResources().getColor(R.color.lawngreen));
            }else if("X".equals(orderBeans.getOrderStatus())){
                holder.state.setText("取消");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }else if("O".equals(orderBeans.getOrderStatus())){
                holder.state.setText("离开");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }
        }else if("2".equals(status)) {
            holder.title.setText(orderBeans.getCname());
            holder.startTime.setText(context.getResources().getString(R.string.current_start_time)+orderBeans.getStartTime());
            holder.endTime.setText(context.getResources().getString(R.string.current_end_time)+orderBeans.getEndTime());
            holder.price.setText(orderBeans.getRevenue());
            // acczt "0" wins over the status, so acczt "0" with status "I" still shows 未到. "R" has
            // no branch here, and the badge's visibility is never touched in this mode.
            if("0".equals(orderBeans.getAcczt())){
                holder.state.setText("未到");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }else if("I".equals(orderBeans.getOrderStatus())){
                holder.state.setText("在停车");
                holder.state.setTextColor(context.getResources().getColor(R.color.lawngreen));
            }else if("X".equals(orderBeans.getOrderStatus())){
                holder.state.setText("取消");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }else if("O".equals(orderBeans.getOrderStatus())){
                holder.state.setText("离开");
                holder.state.setTextColor(context.getResources().getColor(R.color.grey_home));
            }
        }
    }

    /**
     * 更新数据
     */
    public void updateOrders(List<BlockOrderBean> list, String type){
        // The mode is set before setData, so any rebind that setData triggers already uses the new
        // mode.
        status = type;
        setData(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createOrderHolder is the only source of holders for this adapter.
        bindItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent,viewType);
    }
}
