/*
 * Shows a list of coupons in a RecyclerView, with an optional header row for current coupons.
 * getItemViewType returns the position, so only position 0 has view type 0. onCreateViewHolder
 * turns type 0 into a header holder unless the history flag is set, and turns every other type
 * into a coupon row. onBindViewHolder picks its branch by holder class and fills the header or the
 * row from the CouponBean at the same position, so the header reads its amount and text from the
 * first item. The history flag also switches the row drawables, so set it before rows are created.
 */
package com.drareNix.tingche.payment.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.CouponBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;

/**
 * 优惠卷列表adapter
 */

public class MyCouponAdapter extends BaseRecyclerAdapter<CouponBean, RecyclerView.ViewHolder> {

    /**
     * Used only to read format strings and to size the price span in onBindViewHolder.
     */
    private Context context;
    /**
     * Horizontal margin for coupon rows, converted from 12 dp with DensityUtils once at
     * construction.
     */
    private final int margin;
    private boolean history = false; //是否是历史优惠券
    public MyCouponAdapter(Activity activity) {
        super(activity);
        this.context = new WeakReference<Context>(activity).get();
        margin = DensityUtils.dp2px(activity, 12.0F);
    }

    /**
     * Read when holders are created (header or not) and when rows are bound (drawables). Setting
     * it does not notify the adapter, so rows already on screen keep their look until they are
     * created or bound again.
     */
    public void setHistory(boolean history) {
        this.history = history;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. It also means only position 0 can reach the header
        // case in onCreateViewHolder.
        return position;
    }

    /**
     * Header row: it finds the amount text by id and gives it the same 12 dp side margins as the
     * coupon rows. The cast requires that the text's parent is a LinearLayout.
     */
    class CouponHeadHolder extends RecyclerView.ViewHolder {
        TextView amount;

        public CouponHeadHolder(View itemView) {
            super(itemView);
            amount = (TextView) itemView.findViewById(R.id.amount_coupon);
            int margin = DensityUtils.dp2px(context, 12.0F);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) amount.getLayoutParams();
            params.setMargins(margin, 0, margin, 0);
            amount.setLayoutParams(params);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponBean couponBean = items.get(position);
        // The holder class, not the position, decides what is bound, so in history mode the coupon
        // at position 0 is drawn as a normal row.
        if (holder instanceof CouponHeadHolder) {

            ((CouponHeadHolder) holder).amount.setText (String.format (context.getResources().getString(R.string.coupon_amount),couponBean.getMoney(),couponBean.getBewrite()));

        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The cast requires that the row root sits directly in the RecyclerView. Both branches
            // apply the same side margins and no vertical margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.couponItem.getLayoutParams();
            if (position == 0) {
                params.setMargins(margin, 0, margin, 0);
            } else {
                params.setMargins(margin, 0, margin, 0);
            }

            // Both branches set both drawables, so a reused view never keeps the other mode's
            // background or image.
            if (history) {
                viewHolder.price.setBackgroundResource(R.drawable.coupon_his_bg);
                viewHolder.itemBg.setImageResource(R.drawable.coupon_unuses_item_bg);
            } else {
                viewHolder.price.setBackgroundResource(R.drawable.coupon_bg);
                viewHolder.itemBg.setImageResource(R.drawable.coupon_uses_item_bg);
            }

            viewHolder.price.setText(String.format(context.getResources().getString(R.string.yuan_3), couponBean.getMoney()));
            // A require value above zero is inserted into the coupon_title format. Zero or a
            // negative value shows the common-use text instead.
            if (couponBean.getRequire() > 0) {
                viewHolder.require.setText(String.format(context.getResources().getString(R.string.coupon_title), couponBean.getRequire()));
            } else {
                viewHolder.require.setText(context.getResources().getString(R.string.coupon_common_user));
            }

            viewHolder.getTime.setText(String.format(context.getResources().getString(R.string.coupon_get_time), couponBean.getHqsj()));
            viewHolder.endTime.setText(String.format(context.getResources().getString(R.string.coupon_end_time),couponBean.getYxqz()));

            // Runs after setText so the size span applies to the price text that was just
            // formatted: the amount large, the closing 元 small.
            TextSpanUtils.setSizeSpan(context, viewHolder.price, viewHolder.price.length() - 1, 28, 14);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            // Case 0 has a break only inside the if, so in history mode it continues into default
            // and position 0 becomes a normal coupon row.
            case 0:
                if (!history) {
                    view = inflater.inflate(R.layout.current_coupon_head_item, parent, false);
                    holder = new CouponHeadHolder(view);
                    break;
                }
                //历史优惠券不显示头布局
            default:
                view = inflater.inflate(R.layout.coupon_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Coupon row. ButterKnife.bind fills these fields through the matching ViewBinding class and
     * throws if any id is missing from the coupon_item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_item)
        ConstraintLayout couponItem;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.require)
        TextView require;
        @BindView(R.id.getTime)
        TextView getTime;
        @BindView(R.id.endTime)
        TextView endTime;
        @BindView(R.id.item_bg)
        ImageView itemBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
