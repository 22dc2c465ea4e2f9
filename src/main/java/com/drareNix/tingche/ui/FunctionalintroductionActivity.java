/*
 * Shows one introduction image whose width is the screen width minus 24 dp and whose height is
 * that width times 4.98. initData sets the layout before setupIntroImage touches the navigation
 * bar and the bound image view.
 */
package com.drareNix.tingche.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

public class FunctionalintroductionActivity extends BaseActivity {

    @BindView(R.id.introduction)
    ImageView introduction;


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_functionalin);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        setupIntroImage();
    }

    private void setupIntroImage() {

        showNavigationBar(false);
        navigationBar.setTitle("功能介绍");

        int screenW = DensityUtils.getScreenWidth(context);
        int padding = DensityUtils.dp2px(context, 24f);

        int imageW = screenW - padding;
        // For example, a 1080 px screen at density 3 gives padding 72 and width 1008. The height
        // is then (int)(1008 × 4.98) = 5019, with the fraction truncated.
        int imageH = (int) (imageW * 4.98);

        // LinearLayout params are used because they replace the view's layout params. This assumes
        // the image's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageW, imageH);

        introduction.setLayoutParams(params);
        introduction.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg);

    }

}
