/*
 * A popup window that fades its content view in and shows itself just to the left of an anchor
 * view, aligned with its top. The nested ViewHolder binds a title and an icon for a list row
 * through ButterKnife.
 */
package com.drareNix.tingche.view.popupwindow;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.R;
import com.renmevik.base.widgets.IconfontTextView;

public class ScreenPark extends PopupWindow{

  private View animatedView;
  private Activity activity;

  /**
   * The popup shows contentView at width by height; showPopWdByLocation fades it in with activity's resources.
   */
  public ScreenPark(Activity activity, View contentView, int width, int height) {
    super(contentView, width, height);
    this.activity = activity;
    // The content view is kept so that each show replays the fade on it.
    this.animatedView = contentView;
  }

  public void showPopWdByLocation(View view){

    Animation animation = AnimationUtils.loadAnimation(activity,android.R.anim.fade_in);
    animatedView.startAnimation(animation);//开启动画
    int[] location = new int[2];
    // Example: anchor at screen x 300 with a popup width of 200 places the popup at x 100, so its
    // right edge meets the anchor's left edge; y matches the anchor's top.
    view.getLocationOnScreen(location);// 弹窗显示在参考View的左侧
    showAtLocation(view, Gravity.NO_GRAVITY, location[0] - getWidth(), location[1]);

  }



  static class ViewHolder extends RecyclerView.ViewHolder{

    @BindView(android.support.v4.R.id.title)
    TextView title;
    @BindView(android.support.v4.R.id.icon)
    IconfontTextView icon;

    public ViewHolder(View rootView){
      super(rootView);
      // Fills title and icon through the matching binding class; both views must exist in
      // rootView.
      ButterKnife.bind(this,rootView);
    }


  }

}
