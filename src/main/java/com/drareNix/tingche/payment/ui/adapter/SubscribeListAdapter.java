/*
 * Lists unpaid reservations, one row per SubscribeBean in the base adapter's items. The overridden
 * create and bind callbacks forward to inflateViewHolder and bindViewHolder, which inflate the
 * single row layout and fill in the name, the begin time with duration, and the unpaid amount. The
 * base adapter is used as a raw type, so items hold Object and each item is cast to SubscribeBean
 * at bind time. Any other item type fails there with a ClassCastException.
 */
package com.drareNix.tingche.payment.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.SubscribeBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.renmevik.tingche.R;

/**
 * 预约未支付列表adapter
 */

public class SubscribeListAdapter extends BaseRecyclerAdapter {

    private Context context;
    public SubscribeListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View headView = inflater.inflate(R.layout.subscribe_list_item, parent, false);
        return new ViewHolder(headView);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The base adapter's binding runs first, and then the three texts are set from the bean.
        super.onBindViewHolder(holder, position);
        SubscribeBean subscribeBean=(SubscribeBean) items.get(position);
        holder.cname.setText(subscribeBean.getCname());
        // The subscribe_detail format receives the begin time first and getTlsc second, so its
        // placeholders must follow that order.
        holder.stopTime.setText(String.format(context.getResources().getString(R.string.subscribe_detail),
                subscribeBean.getBeginTime(),subscribeBean.getTlsc()));
        holder.payment.setText(String.format(context.getResources().getString(R.string.yuan_3),
                subscribeBean.getNonPayment()));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from inflateViewHolder, so this cast holds for every row.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cname)
        TextView cname;
        @BindView(R.id.stop_time)
        TextView stopTime;
        @BindView(R.id.payment)
        TextView payment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
