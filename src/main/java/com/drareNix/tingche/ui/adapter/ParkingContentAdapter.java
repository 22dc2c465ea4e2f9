/*
 * Shows a park's detail screen as a RecyclerView list whose row kinds are chosen by each item's
 * type: a header with name, address, distance and park type, a price and capacity block, a grid of
 * space logs, and a payment row. The list items only pick the row kind. The data shown comes from
 * the MapPark given to setMapPark and the logs given to updateParkLogs; both are kept in this
 * adapter and read on every bind. onCreateViewHolder maps the item type to a layout and holder
 * class, and onBindViewHolder fills the holder according to its class.
 */
package com.drareNix.tingche.ui.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.bean.ParkingLayoutBean;
import com.drareNix.tingche.utils.CarTypeIcons;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.MapColors;
import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkingContentAdapter extends BaseRecyclerAdapter<ParkingLayoutBean, RecyclerView.ViewHolder> {
    /**
     * Null until setMapPark is called; while it is null, the header and price rows keep their
     * views unfilled.
     */
    private MapPark mapPark;//停车场信息
    /**
     * Read only when the price row is bound; changing it does not itself request a redraw.
     */
    private boolean parkingStyleShown = false;//是否显示停车场样式信息
    /**
     * When true, the space row hides its progress indicator and shows the default text.
     */
    private boolean emptyState = false;//车位情况是否为空
    /**
     * Owned by the adapter: updateParkLogs clears and refills this list rather than keeping the
     * caller's list.
     */
    private List<ParkLogBean> parkLogs = new ArrayList<>();//车位情况
    //        停车场详情
    public ParkingContentAdapter(Activity mContext) {
        super(mContext);
    }

    /**
     * 更新车位情况
     *
     * @param parkLogs 车位情况
     * @param isEmpty  是否为空
     */
    public void updateParkLogs(List<ParkLogBean> parkLogs, boolean isEmpty) {
        // The entries are copied into the owned list, so later changes to the caller's list do not
        // reach the grid; a null or empty argument leaves the list empty.
        this.emptyState = isEmpty;
        this.parkLogs.clear();
        if (parkLogs != null && parkLogs.size() > 0) {
            this.parkLogs.addAll(parkLogs);
        }
        // Rebinds only the row at adapter position 2, so the space-log item has to sit at that
        // index for the new logs to appear.
        notifyItemChanged(2);
    }

    /**
     * The park the header and price rows show; both are bound again.
     */
    public void setMapPark(MapPark mapPark) {
        this.mapPark = mapPark;
        notifyDataSetChanged();
    }

    /**
     * The flag takes effect only when the price row is next bound, for example after setMapPark
     * calls notifyDataSetChanged.
     */
    public void setParkingStyleShown(boolean parkingStyleShown) {
        this.parkingStyleShown = parkingStyleShown;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the viewType in onCreateViewHolder: 1 is the header, 2 the price
        // block, 4 the space grid and 5 the payment row.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base-class binding runs first; then the holder's class picks which branch fills the
        // row.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            if (mapPark != null) {
                headViewHolder.parkingName.setText(StringUtils.orEmpty(mapPark.getCname()));
                headViewHolder.address.setText(StringUtils.valueOrDefault(mapPark.getXxdz(), context.getResources().getString(R.string.no_address_text)));

                // Straight-line distance in metres from the position held by AppContext to the
                // park, truncated to whole metres; for example, 1234.8 becomes 1234 before
                // DistanceFormatter turns it into display text.
                int distance = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getLatLng(), MapColors.toLatLng(mapPark.getLat(), mapPark.getLng()));
                headViewHolder.distance.setText(String.format(Locale.getDefault(), context.getResources().getString(R.string.parking_distance), DistanceFormatter.format(distance)));
                // A result of 0 leaves the type text unchanged, 1 shows the raw ctype string, and
                // any other value is used as a string resource id.
                int iconResId = CarTypeIcons.getInstance().getTypeResource(mapPark.getCtype());
                if (iconResId != 0) {
                    if (iconResId == 1) {//直接显示类型
                        headViewHolder.parkingType.setText(mapPark.getCtype());
                    } else {
                        headViewHolder.parkingType.setText(context.getResources().getString(iconResId));
                    }
                }

            }
        } else if (holder instanceof PlateMsgHolder) {
            PlateMsgHolder plateMsgHolder = (PlateMsgHolder) holder;
            // The two containers are exclusive: a true flag shows parkingStyle and hides
            // showDetail, and a false flag does the reverse.
            plateMsgHolder.showDetail.setVisibility(parkingStyleShown ? View.GONE : View.VISIBLE);
            plateMsgHolder.parkingStyle.setVisibility(parkingStyleShown ? View.VISIBLE : View.GONE);
            if (mapPark != null) {
                // Each value falls back to "-" when absent and is inserted into a unit format
                // string; the suffixed fields below repeat the same four values for the other
                // layout.
                plateMsgHolder.parkTotal.setText(String.format(Locale.getDefault(), context.getString(R.string.unit_entries), StringUtils.valueOrDefault(mapPark.getTotalNumber(), "-")));
                plateMsgHolder.startPrice.setText(String.format(Locale.getDefault(), context.getString(R.string.yuan_4), StringUtils.valueOrDefault(mapPark.getFist_price(), "-")));
                plateMsgHolder.highestPrice.setText(String.format(Locale.getDefault(), context.getString(R.string.yuan_4), StringUtils.valueOrDefault(mapPark.getMax_price(), "-")));
                plateMsgHolder.freeCharge.setText(String.format(Locale.getDefault(), context.getString(R.string.unit_minute), StringUtils.valueOrDefault(mapPark.getFree_time(), "-")));

                plateMsgHolder.parkTotal1.setText(String.format(Locale.getDefault(), context.getString(R.string.unit_entries), StringUtils.valueOrDefault(mapPark.getTotalNumber(), "-")));
                plateMsgHolder.startPrice1.setText(String.format(Locale.getDefault(), context.getString(R.string.yuan_4), StringUtils.valueOrDefault(mapPark.getFist_price(), "-")));
                plateMsgHolder.highestPrice1.setText(String.format(Locale.getDefault(), context.getString(R.string.yuan_4), StringUtils.valueOrDefault(mapPark.getMax_price(), "-")));
                plateMsgHolder.freeCharge1.setText(String.format(Locale.getDefault(), context.getString(R.string.unit_minute), StringUtils.valueOrDefault(mapPark.getFree_time(), "-")));

                // The suffixed set passes 18 and the plain set passes 15 as the third argument;
                // the free-time rows pass 2 where the other rows pass 1.
                TextSpanUtils.applyStyle(context, plateMsgHolder.parkTotal1, 1, 18, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.startPrice1, 1, 18, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.highestPrice1, 1, 18, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.freeCharge1, 2, 18, 12);

                TextSpanUtils.applyStyle(context, plateMsgHolder.parkTotal, 1, 15, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.startPrice, 1, 15, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.highestPrice, 1, 15, 12);
                TextSpanUtils.applyStyle(context, plateMsgHolder.freeCharge, 2, 15, 12);
            }
        } else if (holder instanceof SpaceFigureHolder) {
            SpaceFigureHolder spaceFigureHolder = (SpaceFigureHolder) holder;
            spaceFigureHolder.gridView.setFocusable(false);
            spaceFigureHolder.gridView.setFocusableInTouchMode(false);
            // When logs exist, the grid shows them through a new ParkingSpaceFigureAdapter on each
            // bind; with none, the grid is hidden and relativeLayout is shown instead.
            if (parkLogs.size() > 0) {
                spaceFigureHolder.gridView.setVisibility(View.VISIBLE);
                spaceFigureHolder.relativeLayout.setVisibility(View.GONE);
                spaceFigureHolder.gridView.setAdapter(new ParkingSpaceFigureAdapter(context, parkLogs));
            } else {
                spaceFigureHolder.gridView.setVisibility(View.GONE);
                spaceFigureHolder.relativeLayout.setVisibility(View.VISIBLE);
            }
            // Only the true case is handled; when emptyState is false, the progress and
            // default-text views keep whatever visibility they already had.
            if (emptyState) {
                spaceFigureHolder.progressLayout.setVisibility(View.GONE);
                spaceFigureHolder.defaultText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 1, 2, 4 and 5 each get their own layout and holder class; the type comes from
        // getItemViewType.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.layout_parking_detail_head, viewGroup, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.layout_parking_content_detail, viewGroup, false);
            holder = new PlateMsgHolder(view);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.layout_parking_space_flgure, viewGroup, false);
            holder = new SpaceFigureHolder(view);
        } else if (viewType == 5) {
            view = inflater.inflate(R.layout.layout_parking_usable_pay, viewGroup, false);
            holder = new UsablePayHolder(view);
        }
        return holder;
    }

    //车场头部
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.parkingType)
        TextView parkingType;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.parkingName)
        TextView parkingName;

        /**
         * Binding in the constructor means every field is set before onBindViewHolder first sees
         * the holder.
         */
        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //    车位数,计费规则
    class PlateMsgHolder extends RecyclerView.ViewHolder {
        //        正常布局
        @BindView(R.id.freeCharge)
        TextView freeCharge;//免费时长
        @BindView(R.id.startPrice)
        TextView startPrice;//起步价格
        @BindView(R.id.highestPrice)
        TextView highestPrice;//最高价
        @BindView(R.id.parkTotal)
        TextView parkTotal;//车位总数
        //缩紧布局
        @BindView(R.id.freeCharge1)
        TextView freeCharge1;//免费时长
        @BindView(R.id.startPrice1)
        TextView startPrice1;//起步价格
        @BindView(R.id.highestPrice1)
        TextView highestPrice1;//最高价
        @BindView(R.id.parkTotal1)
        TextView parkTotal1;//车位总数
        /**
         * showDetail and parkingStyle are the two exclusive containers that parkingStyleShown
         * toggles.
         */
        @BindView(R.id.showDetail)
        ConstraintLayout showDetail;//计费规则
        @BindView(R.id.parking_style)
        ConstraintLayout parkingStyle;

        PlateMsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    //地图-空闲车位
    class SpaceFigureHolder extends RecyclerView.ViewHolder {

        /**
         * progressLayout and defaultText are switched only by emptyState; gridView and
         * relativeLayout are switched by whether any logs exist.
         */
        @BindView(R.id.progressLayout)
        LinearLayout progressLayout;
        @BindView(R.id.gridView)
        MyGridView gridView;
        @BindView(R.id.defaultText)
        TextView defaultText;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        SpaceFigureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    //零钱支付
    class UsablePayHolder extends RecyclerView.ViewHolder {

        /**
         * No view fields are declared and onBindViewHolder has no branch for this class, so the
         * row shows its layout as inflated.
         */
        UsablePayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
