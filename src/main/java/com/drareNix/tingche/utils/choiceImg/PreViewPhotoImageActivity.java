/*
 * Previews a list of chosen image paths in a ViewPager and lets the user deselect or reselect each
 * one before returning. initViews reads the "preViewPic" extra, marks every path selected, sizes
 * pageViews to the list, and installs the pager adapter and the page listener; bindListeners then
 * wires the three buttons. The select button keeps selectedPaths and selectedState in step, and
 * the page listener reads selectedState to show the current page's mark. The finish button returns
 * RESULT_OK with "previewSelectPic", and the back button returns
 * ShowPhotoImageActivity.RESULT_PREVIEW_BACK with "previewBackSelectPic"; both carry the current
 * selectedPaths.
 */
package com.drareNix.tingche.utils.choiceImg;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreViewPhotoImageActivity extends BaseActivity {
    private List<String> photoPaths = new ArrayList<>();
    /**
     * One slot per photo path; instantiateItem fills a slot, and destroyItem removes the view held
     * in that slot from the container.
     */
    private ImageView[] pageViews = null;
    private Button finishButton;
    private ImageButton selectButton;
    /**
     * Path of the page on screen, which is the path the select button toggles.
     */
    private String currentPath;
    private ImageView backButton;
    /**
     * Per-path selected flag; initViews sets every path to true, so the lookup in onPageSelected
     * always finds a value.
     */
    private HashMap<String, Boolean> selectedState = new HashMap<>();
    /**
     * Ordered selection returned to the caller; a path toggled off and back on moves to the end.
     */
    private List<String> selectedPaths = new ArrayList<String>();
    class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Matches the select icon to the newly shown page: xzl when the path is selected, wxy
            // when it is not.
            currentPath = photoPaths.get(position);
            if (selectedState.get(currentPath)) {
                selectButton.setImageResource(AppResources.DrawableResources.xzl);
            } else {
                selectButton.setImageResource(AppResources.DrawableResources.wxy);
            }
        }
    }
    class PreviewPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews[position]);
        }

        @Override
        public int getCount() {
            // Equals the number of photo paths, because initViews sized pageViews from that list.
            return pageViews.length;
        }

        @Override
        public Object instantiateItem(ViewGroup contain, int position) {
            ImageView myImage = (ImageView) layoutInflater.inflate(AppResources.Layout.zoom_imageview,null);
            // Each page decodes its file when the pager creates it, not up front.
            myImage.setImageBitmap(loadBitmap(photoPaths.get(position)));
            contain.addView(myImage);
            pageViews[position] = myImage;
            return myImage;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * 压缩后的图片
     */
    public static Bitmap loadBitmap(String fileName) {
        // BitmapFactory rounds inSampleSize down to a power of two, so 5 acts as 4: a 4000x3000
        // file decodes to about 1000x750, one sixteenth of the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 5;
        return BitmapFactory.decodeFile(fileName, options);
    }
    private void playScaleAnimation(View view){
        // Keyframes shared by both axes: the view grows from half size past full size to 1.3, then
        // settles back at 1.0, all within 150 ms.
        final float[] y = {0.5f,0.6f,0.7f,0.8f,0.9f,1.0f,1.1f,1.2f,1.3f,1.25f,1.2f,1.15f,1.1f,1.00f};
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", y);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", y);
        animationSet.playTogether(animatorX,animatorY);
        animationSet.setDuration(150);
        animationSet.start();
    }
    @Override
    protected void initData() {
        setContentLayout(AppResources.Layout.activity_preview_photo);
        initViews();
    }

    public void initViews() {
        // Expects at least one path; currentPath starts at index 0 because the pager opens on the
        // first page.
        this.photoPaths = (List<String>) IntentUtils.getExtra(getIntent(), "preViewPic", null);
        this.currentPath = this.photoPaths.get(0);
        this.pageViews = new ImageView[this.photoPaths.size()];
        this.backButton = (ImageView) this.findViewById(AppResources.Id.preview_back);
        ViewPager viewPager = (ViewPager) this.findViewById(AppResources.Id.id_viewpager);
        this.finishButton = (Button) findViewById(AppResources.Id.preview_btu);
        this.selectButton = (ImageButton) findViewById(AppResources.Id.id_preview_select);
        // Every previewed path starts selected, so the finish label begins at the full count, e.g.
        // "(3)完 成" for three paths.
        this.selectedPaths.addAll(this.photoPaths);
        for (String path : this.selectedPaths) {
            this.selectedState.put(path, true);
        }
        this.selectButton.setImageResource(AppResources.DrawableResources.xzl);
        this.finishButton.setText("(" + this.selectedPaths.size() + ")完 成");
        this.finishButton.setBackgroundResource(AppResources.DrawableResources.shape_ad_20dp);
        viewPager.setAdapter(new PreviewPagerAdapter());
        // Later page changes refresh the select icon through this listener; the first page's icon
        // is set directly above.
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener());
        this.bindListeners();
    }
    public void bindListeners() {
        this.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles currentPath: removing it shows wxy and marks it false, while adding it
                // plays the scale animation, shows xzl and marks it true.
                if (selectedPaths.contains(currentPath)) {
                    selectedPaths.remove(currentPath);
                    selectButton.setImageResource(AppResources.DrawableResources.wxy);
                    selectedState.put(currentPath, false);
                } else {
                    playScaleAnimation(selectButton);
                    selectedPaths.add(currentPath);
                    selectButton.setImageResource(AppResources.DrawableResources.xzl);
                    selectedState.put(currentPath, true);
                }
                // With nothing selected the finish button turns grey and shows no count, but
                // pressing it still returns the empty list.
                if(selectedPaths.size() <= 0 || selectedPaths.isEmpty()){
                    finishButton.setBackgroundResource(AppResources.DrawableResources.my_button_hui_background);
                    finishButton.setText("完成");
                }else{
                    finishButton.setBackgroundResource(AppResources.DrawableResources.shape_buttom_consumer);
                    finishButton.setText("(" + selectedPaths.size() + ")完 成");
                }
            }
        });
        // 完成按钮
        this.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PreViewPhotoImageActivity.this,PhotoListActivity.class);
                // Result data for the caller's REQUEST_PREVIEW handler, which forwards this list
                // and closes as well.
                IntentUtils.putExtra(intent, "previewSelectPic", selectedPaths);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //返回按钮
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                IntentUtils.putExtra(intent, "previewBackSelectPic", selectedPaths);
                // This result code tells ShowPhotoImageActivity to keep its grid open and replace
                // its selection with this list.
                setResult(ShowPhotoImageActivity.RESULT_PREVIEW_BACK, intent);
                finish();
            }
        });
    }
}
