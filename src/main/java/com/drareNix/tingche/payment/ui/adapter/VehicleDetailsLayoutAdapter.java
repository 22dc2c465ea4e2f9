/*
 * Shows the vehicle detail screen as rows whose kind comes from each VehicleDetailLayoutBean's
 * layout type: 0 gives the header, 1 gives parking info, and any other value gives the payment
 * row. Row content comes from the single VehicleBean set through setVehicle, not from the items,
 * so the rows stay blank until it is set. Binding the payment row works out the amount still due
 * and reports it through PriceListener. Tapping the coupon area calls CouponClickListener, and
 * setCouponAmount rebinds position 2 to show the new coupon amount.
 */
package com.drareNix.tingche.payment.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.VehicleBean;
import com.renmevik.park.manager.bean.VehicleDetailLayoutBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.renmevik.tingche.R;

import java.util.Locale;

/**
 * 车辆详情列表Adapter
 */

public class VehicleDetailsLayoutAdapter extends BaseRecyclerAdapter<VehicleDetailLayoutBean, RecyclerView.ViewHolder> {

    /**
     * Stays null until setVehicle is called. While it is null, binding leaves every text
     * unchanged.
     */
    private VehicleBean vehicle = null;//车辆数据
    /**
     * Inserted into the coupon line's format as given, without the empty-to-"0" fallback used for
     * the other amounts.
     */
    private String couponAmount = "0";//优惠卷金额
    private CouponClickListener couponListener;
    private PriceListener priceListener;

    public VehicleDetailsLayoutAdapter(Context context) {
        super(context);
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
        // Rebinds every row, since all three row kinds read from the vehicle.
        notifyDataSetChanged();
    }

    public void setCouponListener(CouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
        // Refreshes only position 2, so items must be ordered header, parking, payment. Any other
        // order rebinds a different row.
        notifyItemChanged(2);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout type picks the branch in onCreateViewHolder. Any value other than 0 or 1
        // produces a payment row.
        return items.get(position).getLayoutType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder hvh = (HeadViewHolder) holder;
            if (vehicle != null) {
                hvh.parkingName.setText(StringUtils.emptyIfNull(vehicle.getAddr()));
                hvh.orderNumber.setText(StringUtils.emptyIfNull(vehicle.getAccid()));
            }
        } else if (holder instanceof ParkingViewHolder) {
            ParkingViewHolder phv = (ParkingViewHolder) holder;
            if (vehicle != null) {
                phv.parkingNumber.setText(StringUtils.emptyIfNull(vehicle.getPlatenumber()));
                phv.getTime.setText(StringUtils.emptyIfNull(vehicle.getTime()));
                phv.shopDuration.setText(StringUtils.emptyIfNull(vehicle.getSc()));
            }
        } else {
            // onCreateViewHolder creates only these three holder kinds, so every holder that is
            // neither header nor parking is a PayViewHolder.
            PayViewHolder pvh = (PayViewHolder) holder;
            if (vehicle != null) {
                // Starts as the total, with an empty value treated as "0". It is then passed
                // through PriceUtils.subtract with the already-paid amount, when present, and with
                // the advance amount.
                String payment = StringUtils.defaultIfEmpty(vehicle.getPayment(), "0");
                String priceText = String.format(Locale.getDefault(), context.getString(R.string.payment_add_price_lab), payment);
                pvh.totalPrice.setText(priceText);
                TextSpanUtils.setSizeSpan(context, pvh.totalPrice, 2, 12, 16);

                // The already-paid line is filled, and subtracted from payment, only when the
                // server sends a non-empty value; otherwise the line shows "0".
                if (vehicle.getHavePaid() != null && !StringUtils.isEmpty(vehicle.getHavePaid().getHavePaid())) {

                    payment = PriceUtils.subtract(payment, vehicle.getHavePaid().getHavePaid());

                    priceText = String.format(Locale.getDefault(), context.getString(R.string.payment_reduce_price_lab), StringUtils.defaultIfEmpty(vehicle.getHavePaid().getHavePaid(), "0"));
                    pvh.alreadyPay.setText(priceText);
                    TextSpanUtils.setSizeSpan(context, pvh.alreadyPay, 4, 12, 16);
                } else {
                    priceText = String.format(Locale.getDefault(), context.getString(R.string.payment_reduce_price_lab), "0");
                    pvh.alreadyPay.setText(priceText);
                    TextSpanUtils.setSizeSpan(context, pvh.alreadyPay, 4, 12, 16);
                }

                // An empty advance amount is shown as "0", and the same default feeds the
                // subtraction below, so the displayed and the computed advance amounts agree.
                priceText = String.format(Locale.getDefault(), context.getString(R.string.payment_reduce_price_lab), StringUtils.defaultIfEmpty(vehicle.getYjpayment(), "0"));
                pvh.advancePay.setText(priceText);
                TextSpanUtils.setSizeSpan(context, pvh.advancePay, 4, 12, 16);

                priceText = String.format(Locale.getDefault(), context.getString(R.string.payment_reduce_price_lab), couponAmount);
                pvh.couponPrice.setText(priceText);
                TextSpanUtils.setSizeSpan(context, pvh.couponPrice, 4, 12, 16);

                // The due amount passed on is built only from the total, the already-paid amount
                // and the advance amount.
                payment = PriceUtils.subtract(payment, StringUtils.defaultIfEmpty(vehicle.getYjpayment(), "0"));


                // Fires on every bind of the payment row, including rebinds caused by setVehicle
                // and setCouponAmount, so the listener may receive the same value more than once.
                if (priceListener != null) priceListener.onPriceChanged(payment);
            }

            // Set on every bind, even while vehicle is null. couponListener is read at click time,
            // so a listener set later still takes effect.
            pvh.couponLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponListener != null) couponListener.onCouponClick();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 0) {//头布局
            view = inflater.inflate(R.layout.layout_vehicle_detail_item, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == 1) {//停车信息
            view = inflater.inflate(R.layout.layout_vehicle_detail_park, parent, false);
            holder = new ParkingViewHolder(view);
        } else {//支付信息
            view = inflater.inflate(R.layout.layout_vehicle_detail_pay, parent, false);
            holder = new PayViewHolder(view);
        }
        // The row layouts are shared with the newer payment screen, whose rows stay hidden here; this screen shows its own.
        view.findViewById(R.id.oldVehicleDetailRows).setVisibility(View.VISIBLE);
        // Both row-group ids must exist in all three layouts. Otherwise findViewById returns null
        // and these calls throw.
        view.findViewById(R.id.newVehicleDetailRows).setVisibility(View.GONE);
        return holder;
    }

    /**
     * Static, so the holders keep no reference to the adapter. ButterKnife.bind fills the fields
     * through the matching ViewBinding class.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parking_name)
        TextView parkingName;
        @BindView(R.id.order_number)
        TextView orderNumber;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parking-info row. vehicleType is bound but never set in onBindViewHolder, so it keeps the
     * layout's own text.
     */
    static class ParkingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parkingNumber)
        TextView parkingNumber;
        @BindView(R.id.vehicleType)
        TextView vehicleType;
        @BindView(R.id.get_time)
        TextView getTime;
        @BindView(R.id.shop_duration)
        TextView shopDuration;

        ParkingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Payment row. All four amount texts are refilled on every bind while vehicle is set.
     */
    static class PayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.totalPrice_tv)
        TextView totalPrice;
        @BindView(R.id.already_pay_tv)
        TextView alreadyPay;
        @BindView(R.id.advance_pay_tv)
        TextView advancePay;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.coupon_layout)
        LinearLayout couponLayout;

        PayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CouponClickListener {
        void onCouponClick();
    }

    /**
     * Receives the due amount, as a string, computed while the payment row is bound.
     */
    public interface PriceListener {
        void onPriceChanged(String currentPrice);
    }
}
