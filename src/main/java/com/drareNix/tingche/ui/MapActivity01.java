/*
 * Shows activity_main01_activity as its content when BaseActivity calls initData, and does nothing
 * else.
 */
package com.drareNix.tingche.ui;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.renmevik.tingche.R;

public class MapActivity01 extends BaseActivity {


    @Override
    protected void initData() {
       setContentView(R.layout.activity_main01_activity);
    }
}
