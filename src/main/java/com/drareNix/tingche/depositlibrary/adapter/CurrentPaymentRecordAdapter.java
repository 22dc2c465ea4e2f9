/*
 * Shows monthly payment records as list rows with plate number, total fee, start date, duration in
 * months, days left and an optional delete icon. Item data, the inflater and the context come from
 * BaseRecyclerAdapter. Creation and binding are routed through createItemViewHolder and bindItem.
 * setEditMode decides whether the delete icon shows, and a tap on it hands that row's
 * PaymentRecordBean to the listener set through setDeleteListener.
 */
package com.drareNix.tingche.depositlibrary.adapter;

import com.renmevik.tingche.R;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.depositlibrary.bean.PaymentRecordBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.DensityUtils;

public class CurrentPaymentRecordAdapter extends BaseRecyclerAdapter {

    private boolean editMode;

    public CurrentPaymentRecordAdapter(Activity context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_current_payment_record, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        // The base class's binding runs first, then the row fields are filled from the bean at
        // this position.
        super.onBindViewHolder(holder, position);
        final PaymentRecordBean bean = (PaymentRecordBean) items.get(position);
        holder.plateNumber.setText(bean.getCarno());
        holder.startTime.setText(bean.getStartdate());
        holder.totalPrice.setText(bean.getTotalfee());
        // Only the history tab (edit mode) hands on a delete listener; the current tab shows no delete.
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The month count must parse as an integer, or binding throws NumberFormatException; the
        // number is formatted into the monthly string resource.
        holder.durationTime.setText(String.format(context.getResources().getString(R.string.monthly),
                Integer.parseInt(bean.getMonthnum())));
        /**
         * 计算剩余天数
         * 开始日期晚于当前系统时间时，从开始日期算到结束日期
         * 否则从当前系统时间算到结束日期
         */
        long endDate = DateUtils2.parseTimestamp(bean.getEnddate());
        // Both dates are turned into timestamps so they can be compared with the current time
        // below.
        long startDate = DateUtils2.parseTimestamp(bean.getStartdate());
        long currentSysTime = DateUtils2.currentTimestamp();
        int surplusDay = 0;
        // A record whose start date is still ahead counts its days from that start; a record
        // already under way counts from now.
        if (startDate > currentSysTime) {
            surplusDay = DateUtils2.daysBetween(endDate, startDate);
        } else {
            surplusDay = DateUtils2.daysBetween(endDate, currentSysTime);
        }
        // A negative count, such as when the end date has already passed, is shown as "-" instead
        // of a number.
        if (surplusDay < 0) {
            holder.surplusDay.setText("-");
        } else {
            holder.surplusDay.setText(surplusDay + "天");
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The mode is only stored; rows pick it up when they are next bound, so the caller must
     * refresh the list.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Six dp converted to pixels once per adapter and applied as each row's top spacing.
     */
    private int itemMargin = DensityUtils.dpToPx(context, 6.0F);


    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.mMenuView)
        LinearLayout mMenuView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设置每条数据的上下间距
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mMenuView.getLayoutParams();
            layoutParams.setMargins(0, itemMargin, 0, 0);
            mMenuView.setLayoutParams(layoutParams);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the position is only known once the holder is bound
                    int position = getAdapterPosition();
                    // A tap on a row that has already left the adapter yields NO_POSITION and is
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        // deleteListener must be set before any delete icon can be tapped.
                        deleteListener.onDelete( (PaymentRecordBean) items.get(position));
                    }
                }
            });
        }
    }

    public interface OnDeleteListener {
        void onDelete(PaymentRecordBean orderBean);
    }

    /**
     * Receives the bean of the tapped row; the adapter itself removes nothing.
     */
    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


}
