/*
 * Shows a full-screen popup with a list over the activity's content. The constructor inflates the
 * layout, gives its RecyclerView an ItemAdapter, fills three fixed entries and takes the anchor
 * view, so show() depends on that setup. show() fades the content in and centers the popup over
 * the anchor. The adapter picks each row's layout from its item's type: 0 gives a title-only row
 * and any other value a marker row with icon, count and subtitle. Releasing a touch outside the
 * list's bounds dismisses the popup.
 */
package com.drareNix.tingche.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

public class ShowViewDialog extends PopupWindow {

    /**
     * Rows the adapter displays, passed to it through setData in initData.
     */
    private List<ItemInfo> items = new ArrayList<>();
    private View contentView, anchorView;
    private Activity activity;
    private ItemAdapter adapter;

    public ShowViewDialog(Activity context) {
        super(context);
        this.activity = context;
        initView();
    }

    private void initView() {
        contentView = View.inflate(activity, R.layout.layout_screen_out_window, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ItemAdapter(activity);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        // Filling both dimensions with the translucent black background below dims the whole
        // screen behind the list.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take input focus, so it receives key events such as back while
        // shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // The anchor is the first child of the activity's content frame, so the activity must have
        // set its content before this dialog is built.
        anchorView = rootView.getChildAt(0);

        // Dismiss when a touch is released outside the list
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener consumes touches itself, so performClick is called for each event
                // to keep click handling and accessibility informed.
                v.performClick();
                float y = event.getY();
                // getTop, getBottom, getLeft and getRight are relative to the list's parent.
                // Example: with the list spanning y 200 to 800, a release at y 100 dismisses,
                // while one at y 500 inside the horizontal bounds does not.
                float recyclerUp = recyclerView.getTop();
                float recyclerBottom = recyclerView.getBottom();

                float x = event.getX();
                float recyclerLeft = recyclerView.getLeft();
                float recyclerRight = recyclerView.getRight();
                if (event.getAction() == MotionEvent.ACTION_UP
                        && (y < recyclerUp || y > recyclerBottom || x < recyclerLeft || x > recyclerRight)) {
                    dismiss();
                }
                // Returning true for every event, ACTION_DOWN included, is what makes the later
                // ACTION_UP reach this listener.
                return true;
            }
        });

        // Runs last because setData needs the adapter created above.
        initData();
    }

    private void initData() {

        // Type 0 makes a header row with only a title; the two type 1 entries become marker rows
        // with a drawable and a count (0 and 128).
        ItemInfo itemInfo = new ItemInfo("周边停车场数量", "", 0, 0, 0);
        ItemInfo info = new ItemInfo("初始价格4元", "停车场剩余车位为0", 1, com.amap.api.navi.R.drawable.landfront_b5, 0);
        ItemInfo info1 = new ItemInfo("初始价格4元", "停车场剩余车位为128", 1, com.amap.api.navi.R.drawable.landfront_b1, 128);

        items.add(itemInfo);
        items.add(info);
        items.add(info1);

        adapter.setData(items);
    }

    public void show() {
        Animation alpha = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        contentView.startAnimation(alpha);
        // With MATCH_PARENT size, Gravity.CENTER and zero offsets, the popup covers the window the
        // anchor belongs to.
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        DensityUtils.fullScreenImmersive(contentView);
    }

    /**
     * Row for view type 0; only its title is filled in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.support.v4.R.id.title)
        TextView title;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Row for every nonzero view type.
     */
    static class MarkerStyleHolder extends RecyclerView.ViewHolder {
        @BindView(android.support.v4.R.id.title)
        TextView title;
        @BindView(R.id.parkMarker)
        ConstraintLayout parkMarker;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.rmb)
        TextView rmb;
        @BindView(R.id.priceText)
        TextView priceText;
        @BindView(R.id.content)
        TextView content;
        MarkerStyleHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Immutable row data. type has no getter; the adapter reads the private field directly, which
     * Java allows within the same top-level class.
     */
    class ItemInfo {

        private String title;
        private String subtitle;
        private int type;
        @DrawableRes
        private int iconRes;
        private int count;

        public ItemInfo(String title, String subtitle, int type, @DrawableRes int iconRes, int count) {
            this.title = title;
            this.subtitle = subtitle;
            this.type = type;
            this.iconRes = iconRes;
            this.count = count;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getCount() {
            return count;
        }
    }

    static class ItemAdapter extends BaseRecyclerAdapter<ItemInfo, RecyclerView.ViewHolder> {

        ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item's raw type, so it must match the choice made in
            // onCreateViewHolder.
            return dataList.get(position).type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ItemInfo itemInfo = dataList.get(position);
            // The branch follows the holder's class, which onCreateViewHolder fixed from the view
            // type, not the view type itself.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).title.setText(itemInfo.getTitle());
            } else if (holder instanceof MarkerStyleHolder) {
                ((MarkerStyleHolder) holder).parkMarker.setBackgroundResource(itemInfo.getIconRes());
                ((MarkerStyleHolder) holder).title.setText(itemInfo.getTitle());
                ((MarkerStyleHolder) holder).total.setText(String.valueOf(itemInfo.getCount()));
                ((MarkerStyleHolder) holder).content.setText(String.valueOf(itemInfo.getSubtitle()));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            View v;
            // Only 0 selects the title-only layout, and any other value, such as 1, falls through
            // to the marker layout. Passing parent with false gives the row its layout params
            // without attaching it; RecyclerView attaches it.
            if (viewType == 0) {
                v = inflater.inflate(R.layout.dialog_show_view,parent,false);
                holder = new ViewHolder(v);
            } else {
                v = inflater.inflate(R.layout.dialog_show_marker,parent,false);
                holder = new MarkerStyleHolder(v);
            }
            return holder;
        }
    }
}
