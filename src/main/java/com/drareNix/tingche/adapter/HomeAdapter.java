/*
 * Builds the home screen list from HomeBase entries and picks each row's layout from the entry's
 * type. onCreateViewHolder chooses the holder by view type. The divider row is a grid of six tiles
 * whose clicks go, by view id, to a single ItemClickListener set through setItemClickListener.
 * onBindViewHolder configures carousel holders and leaves the other rows as inflated. The items
 * list is held by reference, so callers that change it must notify the adapter.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.drareNix.tingche.model.entity.HomeBase;
import com.drareNix.tingche.view.widget.CirclePageIndicator;
import com.renmevik.tingche.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    /**
     * The caller's list, not a copy; getItemCount and getItemViewType read it live.
     */
    private List<HomeBase> items;
    private LayoutInflater inflater;

    /**
     * Null until setItemClickListener is called; tile clicks before that are ignored.
     */
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(int id);
    }

    public HomeAdapter(Context context, Activity activity, List<HomeBase> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps view type to layout: 0 gives the project icon row, 5 the indent row, 6 the divider
        // grid, and any other value the indent layout in a plain DefaultHolder. For example, an
        // entry of type 3 shows the indent layout with no bound fields.
        switch (viewType) {
            case 0:
                View itemView = inflater.inflate(R.layout.item_home_type_project_icon, parent, false);
                return new ProjectIconHolder(itemView);
            case 5:
                View ivCategory = inflater.inflate(R.layout.item_home_type_indent, parent, false);
                return new IndentHolder(ivCategory);
            case 6:
                ivCategory = inflater.inflate(R.layout.item_home_type_divider, parent, false);
                return new DividerHolder(ivCategory);
            default:
                itemView = inflater.inflate(R.layout.item_home_type_indent, parent, false);
                return new DefaultHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarouselHolder) {
            CarouselHolder carouselHolder = (CarouselHolder) holder;
            carouselHolder.viewPager.getWidth();
            carouselHolder.viewPager.getHeight();
            // On every bind of this holder: sets a fresh CarouselPagerAdapter, attaches the
            // indicator to the pager, sets a 4000 ms page interval and the slide border mode, then
            // starts auto-scrolling.
            carouselHolder.viewPager.setAdapter(new CarouselPagerAdapter(context, activity));
            carouselHolder.indicator.setViewPager(carouselHolder.viewPager);
            carouselHolder.viewPager.setInterval(4000L);
            carouselHolder.viewPager.setSlideBorderMode(2);
            carouselHolder.viewPager.startAutoScroll();
        } else if (holder instanceof DividerHolder) {
            DividerHolder dividerHolder = (DividerHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type is used directly as the view type, so it must match a case in
        // onCreateViewHolder to get a specific layout.
        return items.get(position).getType();
    }

    class ProjectIconHolder extends RecyclerView.ViewHolder {

        public ProjectIconHolder(View itemView) {
            super(itemView);
        }
    }

    class IndentHolder extends RecyclerView.ViewHolder {

        public IndentHolder(View itemView) {
            super(itemView);
        }
    }

    class CarouselHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_pager)
        AutoScrollViewPager viewPager;
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;

        protected CarouselHolder() {
            super(null);
        }
    }

    /**
     * A grid row of six tiles, all sharing this holder as their click listener.
     */
    class DividerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_grid_pay)
        LinearLayout payLiner;
        @BindView(R.id.home_grid_search)
        LinearLayout searchLiner;
        @BindView(R.id.home_grid_shared)
        LinearLayout sharedLinear;
        @BindView(R.id.home_grid_binding)
        LinearLayout bindingLinear;
        @BindView(R.id.home_grid_bike)
        LinearLayout bikeLinear;
        @BindView(R.id.home_grid_news)
        LinearLayout newsLinear;

        public DividerHolder(View itemView) {
            super(itemView);
            // The views must be bound before the listeners are attached, since the fields are null
            // until then.
            ButterKnife.bind(this, itemView);
            payLiner.setOnClickListener(this);
            searchLiner.setOnClickListener(this);
            sharedLinear.setOnClickListener(this);
            bindingLinear.setOnClickListener(this);
            bikeLinear.setOnClickListener(this);
            newsLinear.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Reports the tapped tile's view id, such as R.id.home_grid_pay, so the listener
                // tells tiles apart by id, not by position.
                clickListener.onItemClick(view.getId());
            }
        }
    }

    class DefaultHolder extends RecyclerView.ViewHolder {

        public DefaultHolder(View itemView) {
            super(itemView);
        }
    }

}
