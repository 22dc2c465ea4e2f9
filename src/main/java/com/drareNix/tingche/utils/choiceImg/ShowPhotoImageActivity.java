/*
 * Shows one album's images in a grid and lets the user pick up to a limit before returning the
 * picked paths. initGrid reads the "data" paths and the "listType" extra, sets remainingCount from
 * the type, and installs GridImageAdapter. Each image tap in the adapter adds or removes a path in
 * the activity's selectedPaths and then calls updateButtons. The confirm button returns RESULT_OK
 * with "selectPic", and the preview button opens PreViewPhotoImageActivity with the current
 * selection. An OK result from the preview is forwarded as "selectPic" and closes this screen,
 * while RESULT_PREVIEW_BACK replaces selectedPaths and redraws the grid.
 */
package com.drareNix.tingche.utils.choiceImg;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片界面
 */
public class ShowPhotoImageActivity extends BaseActivity {
    /**
     * Request code for the preview launch, matched in onActivityResult.
     */
    public static int REQUEST_PREVIEW = 1001;
    /**
     * Result code set by the preview's back button; being distinct from RESULT_OK, it lets
     * onActivityResult tell a return to the grid from a finish.
     */
    public static int RESULT_PREVIEW_BACK = 101;
    /**
     * Values for the "listType" extra. initGrid checks only TYPE_NINE, TYPE_FEEDBACK,
     * TYPE_COMMODITY_PLAN and selectMode, so any other value leaves remainingCount at 0.
     */
    public static String TYPE_COMMENT = "select_type_comment";
    public static String TYPE_INSTALLATION = "select_type_installation";
    public static String TYPE_REFUND = "select_type_rerfund";
    public static String TYPE_REPLENISHMENT = "select_type_replenishment";
    public static String TYPE_REPAIR = "select_type_repair";
    public static String TYPE_DELIVERY = "select_type_delivery";
    public static String TYPE_RETURN = "select_type_return";
    public static String TYPE_FEEDBACK = "select_type_feedback";

    /*商品方案*/
    public static String TYPE_COMMODITY_PLAN = "select_type_commodity_plan";
    /*编辑商品方案*/
    public static String TYPE_EDIT_COMMODITY_PLAN = "select_type_edit_commodity_plan";

    public static String SELECT_EDIT_DESCRIPTION_CHART = "select_edit_description_chart";
    //消防
    public static String TYPE_FIRE = "select_type_fire";
    public static String TYPE_NINE = "select_type_nine";
    /** A pick limited by MediaConfig: maxSelectCount less the imageCount the screen already holds. */
    public static String selectMode = "select_type_mode";
    /**
     * Public, non-final statics shared across the process and read when initGrid runs; with the
     * declared values, the TYPE_NINE and TYPE_FEEDBACK limit is 3 - 0 = 3.
     */
    public static int MAX_SELECT_COUNT = 3;
    public static int SELECTED_COUNT = 0;
    /**
     * The one shared selection, kept in tap order; the adapter, updateButtons, both buttons and
     * onActivityResult all read or change this list.
     */
    private List<String> selectedPaths = new ArrayList<String>();
    private GridImageAdapter gridAdapter;
    private Button previewButton;
    private Button confirmButton;
    /**
     * Number of images that may still be picked, set once in initGrid. With no matching listType
     * it stays 0, and every attempt to add a path shows the limit dialog.
     */
    private int remainingCount;

    /**
     * Builds the screen with a cancel button that finishes without setting a result, then fills
     * the grid.
     */
    @Override
    protected void initData() {
        setContentLayout(AppResources.Layout.activity_show_image);
        showNavigationBar(false);
        this.navigationBar.setTitle("相机胶卷");
        TextView cancelButton = (TextView) layoutInflater
                .inflate(AppResources.Layout.navigation_bar_confirm_button, null);
        cancelButton.setText("取消");
        cancelButton.setTextColor(this.getResources().getColor(
                AppResources.ColorResources.white));
        this.navigationBar.addRightView(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initGrid();
    }

    public void initGrid() {
        GridView child_grid = (GridView) findViewById(AppResources.Id.child_grid);
        this.confirmButton = (Button) findViewById(AppResources.Id.select_btu);
        this.previewButton = (Button) findViewById(AppResources.Id.show_btu);
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        String listType = getIntent().getStringExtra("listType");
        // listType must be present. Each branch takes a cap minus the count the caller already
        // holds; for example, a cap of 5 with 2 already held leaves 3.
        if (listType.equals(TYPE_NINE)) {
            remainingCount = MAX_SELECT_COUNT - SELECTED_COUNT;
        } else if(listType.equals(TYPE_FEEDBACK)){
            //意见反馈
            remainingCount = MAX_SELECT_COUNT - SELECTED_COUNT;
        } else if(listType.equals(TYPE_COMMODITY_PLAN)){
            //商品方案
            remainingCount = MediaConfig.maxPlanImageCount - MediaConfig.selectedPlanImageCount;
        } else if (listType.equals(selectMode)) {
            remainingCount = MediaConfig.maxSelectCount - MediaConfig.imageCount;
        }
        // The adapter keeps both buttons so it can bind their click listeners while rows are
        // built.
        gridAdapter = new GridImageAdapter(this, data, child_grid, this.confirmButton, this.previewButton);
        child_grid.setAdapter(gridAdapter);
    }

    /**
     * Greys both buttons and shows a bare "完成" label when nothing is picked; otherwise both
     * buttons take the active background and the confirm label carries the count.
     */
    public void updateButtons() {
        if (this.selectedPaths.size() <= 0 || this.selectedPaths.isEmpty()) {
            this.previewButton.setBackgroundResource(AppResources.DrawableResources.my_button_hui_background);
            this.confirmButton.setBackgroundResource(AppResources.DrawableResources.my_button_hui_background);
            this.confirmButton.setText("完成");
        } else {
            this.previewButton.setBackgroundResource(AppResources.DrawableResources.shape_ad_2dp);
            this.confirmButton.setBackgroundResource(AppResources.DrawableResources.shape_ad_2dp);
            this.confirmButton.setText("(" + this.selectedPaths.size() + ")完 成");
        }
    }

    class GridImageAdapter extends BaseAdapter {
        protected LayoutInflater inflater;
        int screenWidth;
        int screenHeight;
        private List<String> paths;
        private SparseBooleanArray checkedStates = new SparseBooleanArray();
        WindowManager windowManager = (WindowManager) ShowPhotoImageActivity.this.context.getSystemService(Context.WINDOW_SERVICE);

        private GridView gridView;
        private Button confirmButton;
        private Button previewButton;

        public GridImageAdapter(Context context, List<String> paths, GridView gridView, Button confirm, Button show){
            // Display width in pixels; each thumbnail is a square a quarter of this wide, e.g.
            // 270x270 on a screen 1080 pixels wide.
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();
            this.paths = paths;
            this.gridView = gridView;
            this.confirmButton = confirm;
            this.previewButton = show;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Same 150 ms pop-in keyframes as the preview screen's select button, played on a row's
         * icon when it becomes selected.
         */
        private void playScaleAnimation(View view){
            final float[] y = {0.5f,0.6f,0.7f,0.8f,0.9f,1.0f,1.1f,1.2f,1.3f,1.25f,1.2f,1.15f,1.1f,1.00f};
            AnimatorSet animationSet = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", y);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", y);
            animationSet.playTogether(animatorX,animatorY);
            animationSet.setDuration(150);
            animationSet.start();
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int positon) {
            return paths.get(positon);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final GridItemViewHolder holder;
            final String path = paths.get(position);
            // Reuses the recycled row's holder when a row is given, and inflates a new row only
            // when there is none.
            if (view == null) {
                view = inflater.inflate(AppResources.Layout.grid_child_item, null);
                holder = new GridItemViewHolder();
                holder.image = (ImageView) view.findViewById(AppResources.Id.child_image);
                holder.selectIcon = (ImageButton) view.findViewById(AppResources.Id.id_item_select);
                view.setTag(holder);
            } else {
                holder = (GridItemViewHolder) view.getTag();
            }
            //图片加载
            Glide.with(ShowPhotoImageActivity.this.context)
                    .load(path)
                    .placeholder(AppResources.DrawableResources.placeholderimage)
                    .error(AppResources.DrawableResources.placeholderimage)
                    .into(holder.image);
            // The square size is applied on every bind, since rows may be recycled.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/4,screenWidth/4));

            // The icon is derived from selectedPaths rather than from the recycled view, so a
            // reused row, or a redraw after the preview returns, shows the right mark.
            if (selectedPaths.contains(path)) {
                holder.selectIcon.setImageResource(AppResources.DrawableResources.xzl);
            } else {
                holder.selectIcon.setImageResource(AppResources.DrawableResources.wxy);
            }
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's path, so a tap toggles the image that the
                    // row currently shows.
                    if (selectedPaths.contains(path)) {
                        selectedPaths.remove(path);
                        holder.selectIcon.setImageResource(AppResources.DrawableResources.wxy);
                        checkedStates.put(position, false);
                    } else {
                         int selectInt = selectedPaths.size();
                        ErrorHandler.getInstance().log("PreViewPhotoImageNineActivity  selectInt = "+selectInt);
                        ErrorHandler.getInstance().log("PreViewPhotoImageNineActivity  residueCount = "+remainingCount);
                        // Adds only while the count is below the cap: with remainingCount 3 and
                        // three paths picked, a fourth tap shows the limit dialog and changes
                        // nothing.
                        if (selectInt < remainingCount) {
                            playScaleAnimation(holder.selectIcon);
                            selectedPaths.add(path);
                            holder.selectIcon.setImageResource(AppResources.DrawableResources.xzl);
                            checkedStates.put(position, true);
                        } else {
                            showMessageDialog("可添加图片已达到最大数目");
                        }
                    }
                    // Runs after either branch, including a rejected add, so the buttons match
                    // selectedPaths after every tap.
                    updateButtons();
                }
            });
            //完成按钮
            confirmButton.setOnClickListener(new View.OnClickListener() {
                // Both button listeners are set again on each getView call, and each reads the
                // shared selectedPaths, so the last one set behaves like any earlier one. Confirm
                // returns the list even when it is empty.
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    IntentUtils.putExtra(intent, "selectPic", selectedPaths);
                    ErrorHandler.getInstance().log("photo selectList = " + selectedPaths.size());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            //预览按钮
            this.previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens only when at least one image is picked; otherwise a dialog
                    // asks the user to choose images.
                    if (selectedPaths.size() > 0) {
                        Intent intent = new Intent(ShowPhotoImageActivity.this, PreViewPhotoImageActivity.class);
                        IntentUtils.putExtra(intent, "preViewPic", selectedPaths);
                        startActivityForResult(intent, REQUEST_PREVIEW);
                    } else {
                        showMessageDialog("请选择图片");
                    }
                }
            });
            return view;
        }

        class GridItemViewHolder {
            public ImageView image;
            public ImageButton selectIcon;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == RESULT_OK) {
                // The preview's finish result is passed straight through as "selectPic", so the
                // caller receives the preview's list, not this screen's.
                List<String> selectPicList = (List<String>) IntentUtils.getExtra(data, "previewSelectPic", null);
                Intent intent = new Intent();
                IntentUtils.putExtra(intent, "selectPic", selectPicList);
                setResult(RESULT_OK, intent);
                finish();
            } else if (resultCode == RESULT_PREVIEW_BACK) {
                List<String> selectPicList = (List<String>) IntentUtils.getExtra(data, "previewBackSelectPic", null);
                // Replaces the selection rather than merging: paths deselected in the preview drop
                // out, then the grid icons and button labels are redrawn from the new list.
                this.selectedPaths.clear();
                this.selectedPaths.addAll(selectPicList);
                this.gridAdapter.notifyDataSetChanged();
                this.updateButtons();
            }
        }
    }
}
