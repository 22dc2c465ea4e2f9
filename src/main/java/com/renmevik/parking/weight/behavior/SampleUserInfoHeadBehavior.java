/*
 * Animates a header in step with a sibling NestedScrollView inside a CoordinatorLayout. Each
 * layout pass looks up the header views and reads the open offset from the
 * SampleUserInfoListBehavior attached to R.id.scrollView. Whenever the scroll view moves, the
 * child's top follows it, the header shrinks, the background image fades out, and the bar colour
 * and title fade in, all in proportion to how far the list has risen.
 */
package com.renmevik.parking.weight.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.renmevik.parking.R;

import java.lang.ref.WeakReference;

@SuppressWarnings({"all"})
public class SampleUserInfoHeadBehavior extends CoordinatorLayout.Behavior<View> {
    private WeakReference<CoordinatorLayout> mParent;
    private View mHeaderLayout;
    private View mBgImage;
    private RelativeLayout headerBar;
    private View titleBar;
    private SampleUserInfoListBehavior behavior;
    private int listOffset;

    @SuppressWarnings("unused")
    public SampleUserInfoHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public SampleUserInfoHeadBehavior() {
        super();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // R.id.scrollView must exist and carry a SampleUserInfoListBehavior, or the cast fails.
        View view = parent.findViewById(R.id.scrollView);
        if (mParent == null) {
            mParent = new WeakReference<>(parent);
        }
        mBgImage = mParent.get().findViewById(R.id.ivHeadBg);
        mHeaderLayout = mParent.get().findViewById(R.id.llHeadLayout);
        // headerBar must be a RelativeLayout that contains titleView.
        headerBar = (RelativeLayout) mParent.get().findViewById(R.id.headerBar);
        titleBar = headerBar.findViewById(R.id.titleView);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        behavior = (SampleUserInfoListBehavior) params.getBehavior();
        if (behavior != null) {
            listOffset = behavior.getListOffset();
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int top = dependency.getTop();
        // Clamping the top keeps offsetY at or above minus listOffset, so the scale factor never
        // goes below 0 from that side.
        if (top < behavior.getHeaderOffset()) {
            top = behavior.getHeaderOffset();
        }
        int offsetY = top - listOffset - behavior.getHeaderOffset();
        child.setTop(offsetY);

        // For example, with header offset 0 and listOffset 500: top 500 gives 0 (full size), top
        // 250 gives 0.5, and top 0 gives 1 (scaled to 0 with an opaque bar). listOffset must not
        // be 0.
        float offset = Math.abs(offsetY / (listOffset * 1.0f));

        mHeaderLayout.setScaleX(1 - offset);
        mHeaderLayout.setScaleY(1 - offset);
        mBgImage.setAlpha(1.0f - offset);
        // The bar alpha rises from 0 to 255 as offset goes from 0 to 1.
        headerBar.setBackgroundColor(argb(((int) (255 * (offset))), 0xF2, 0x57, 0x5C));
        titleBar.setAlpha(offset);

        return super.onDependentViewChanged(parent, child, dependency);
    }

    // Packs 8-bit channels into one ARGB int; each argument must be 0–255 or it spills into other
    // channels. Example: argb(128, 0x12, 0x34, 0x56) gives 0x80123456.
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
