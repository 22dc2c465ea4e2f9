/*
 * Feeds a list or grid widget one fixed-width cell per parking log entry, showing the entry's code
 * plus a text color and icon picked by its flag. A cell's layout is inflated only when the widget
 * passes no reusable view. Otherwise the holder stored in the view's tag supplies child views that
 * were bound once by the holder constructor. Clicks go to an optional listener that is read at
 * click time, so it may be set before or after the cells are shown.
 */
package com.drareNix.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class ParkingSpaceFigureAdapter extends BaseAdapter {
    private WeakReference<Context> contextRef;
    private Context context;
    /**
     * The caller's list is kept as given, not copied, so later changes to it affect what the
     * adapter reports.
     */
    private List<ParkLogBean> parkLogs;
    private OnItemClickListener itemClickListener;

    public ParkingSpaceFigureAdapter(Context contextRef, List<ParkLogBean> vips) {
        super();
        this.contextRef = new WeakReference<>(contextRef);
        this.context = this.contextRef.get();
        this.parkLogs = vips;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero cells, so the widget never asks for an
        // item from either.
        return (parkLogs != null && parkLogs.size() > 0) ? parkLogs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return parkLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries when the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means nothing can be reused. Inflating here and tagging the holder lets
        // later calls skip the id lookups.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.park_details_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ParkLogBean parkLog = parkLogs.get(position);
        // Each space takes a sixth of the screen width
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(context) / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is reapplied on every call, reused views included. For example, a reported
        // screen width of 1000 gives cells 166 wide, because integer division drops the remainder.
        viewHolder.parentLayout.setLayoutParams(params);
        viewHolder.carNo.setText(parkLog.getCode());
        // Only the exact string "1" selects the first style. Any other flag, null included, takes
        // the else branch.
        if ("1".equals(parkLog.getFlag())) {
            viewHolder.carNo.setTextColor(Color.parseColor("#979AAB"));
            viewHolder.carImage.setImageResource(com.amap.api.navi.R.drawable.amap_navi_lbs_sou5);
        } else {
            viewHolder.carNo.setTextColor(Color.parseColor("#EC4949"));
            viewHolder.carImage.setImageResource(com.amap.api.navi.R.drawable.amap_navi_limit_turn_left_round);
        }
        // Each bind replaces the view's click listener, so a reused view reports the entry and
        // position it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parkLog, position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener{
        void onItemClick(ParkLogBean bean, int position);
    }

    /**
     * Keeps a cell's child views so that reusing the cell needs no lookups.
     */
    class ViewHolder {
        @BindView(R.id.carImage)
        ImageView carImage;
        @BindView(R.id.carNo)
        TextView carNo;
        @BindView(R.id.charging)
        ImageView charging;
        @BindView(R.id.shared)
        ImageView shared;
        @BindView(R.id.geomagnetic)
        ImageView geomagnetic;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
