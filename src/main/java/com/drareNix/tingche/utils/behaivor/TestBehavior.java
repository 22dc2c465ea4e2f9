/*
 * Moves a CoordinatorLayout child up and down by translationY, between an expanded position at 0
 * and a collapsed position that leaves advertTop pixels of it showing above the parent's bottom.
 * Nested pre-scrolls from a RecyclerView, NestedScrollView or FrameLayout target drag the child,
 * and the first two only do so while their content is at its top. When the finger lifts,
 * snapToEdge picks an edge and starts an OverScroller animation, which FlingRunnable steps once
 * per animation frame. layoutChild must run before any touch or scroll, because it stores the
 * parent and child references, the parent height and advertTop that every offset uses.
 */
package com.drareNix.tingche.utils.behaivor;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.drareNix.tingche.utils.behaivor.source.ViewOffsetBehavior;
import com.drareNix.tingche.view.NestedLinearLayout;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;

public class TestBehavior extends ViewOffsetBehavior<View> {
    /**
     * Set when the list's first fully visible item comes back to 0 from a higher position, after
     * which canDrag refuses drags with negative dy.
     */
    private boolean wasAtTop; // 是否从下方滚回到了顶部
    private int lastFirstVisible; // 上一次滚动位置
    private OverScroller scroller;
    /**
     * Holds 0 or 1, and updateStateFor makes it 1 only when the translation equals the expanded
     * offset of 0.
     */
    private int state;
    /**
     * The dy of the latest nested pre-scroll, whose sign picks which snap threshold snapToEdge
     * uses.
     */
    private int lastDy;
    private WeakReference<CoordinatorLayout> parentRef;
    private WeakReference<View> childRef;
    private FlingRunnable flingRunnable;
    private StateListener listener;
    /**
     * Set when a drag tries to go past the expanded offset, which lets canDrag keep dragging from
     * exactly 0.
     */
    private boolean overTop;
    private Context context;
    /**
     * Both constructors set this to false, so onStartNestedScroll takes its else branch.
     */
    private boolean scrollWhenExpanded;
    /**
     * Defaults to 60 and is replaced in layout by iv_advert's top, giving the height of child that
     * stays visible when collapsed.
     */
    private float advertTop;
    private int parentHeight;
    private NestedLinearLayout gridContainer;

    public interface StateListener{
        // 展开状态
        void onExpanded();
        // 缩小状态
        void onCollapsed();
    }

    /**
     * With no context here, the scroller stays null until layoutChild supplies the parent's
     * context.
     */
    public TestBehavior() {
        state = 0;
        lastFirstVisible = -1;
        scrollWhenExpanded = false;
        advertTop = 60;
        initScroller();
    }

    public TestBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
        state = 0;
        lastFirstVisible = -1;
        scrollWhenExpanded = false;
        advertTop = 60;
        this.context = context;
        initScroller();
    }

    private void initScroller() {
        if (context != null) {
            scroller = new OverScroller(context);
        }
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child,
                               int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);
        parentRef = new WeakReference<>(parent);
        childRef = new WeakReference<>(child);
        // Creates the scroller on the first layout for a behavior built without a context.
        if (scroller == null) {
            context = parent.getContext();
            initScroller();
        }
        // Refreshed on every layout, so the collapsed and snap offsets follow the parent's current
        // height.
        parentHeight = parentRef.get().getHeight();
        // 初始化广告栏顶部位置
        View iv_advert = childRef.get().findViewById(R.id.iv_advert);
        gridContainer = childRef.get().findViewById(R.id.gridLayout);

        // Without an iv_advert view, advertTop keeps its previous value, which is 60 on the first
        // layout.
        if(iv_advert != null){
            advertTop = iv_advert.getTop();
        }
        // A layout puts a collapsed (state 0) child back at the collapsed offset; an expanded one
        // keeps its place. setY counts the view's top, so this equals the collapsed translation
        // only when that top is 0.
        if (!isHidden() && state == 0) {
            childRef.get().setY(getCollapsedOffset());
        }
    }

    /**
     * 是否展开了
     * @param view 被控制的view
     * @return 被控制的view的translation等于 展开的offset 返回true 否则false
     */
    private boolean isExpanded(View view) {
        // An exact float comparison, so a translation that stops near 0 but not at 0 counts as not
        // expanded.
        return view.getTranslationY() == getExpandedOffset() ;
    }

    /**
     *
     * 计算滚动状态
     * @param newState 新状态
     */
    private void setState(int newState) {
        // The listener fires only on a real change, so a repeated state is ignored.
        if (state != newState) {
            state = newState;
            if (listener != null) {
                if (state == 0) {
                    listener.onCollapsed();
                } else {
                    listener.onExpanded();
                }
            }
        }
    }

    /**
     * 更新滚动状态
     * @param view 被控制view
     */
    private void updateStateFor(View view) {
        setState(isExpanded(view) ? 1 : 0);
    }

    /**
     * 抬起手指后吸附到边缘
     * @param view ，被控制view
     */
    private void snapToEdge(View view) {
        // Cancels any running animation so that two runnables never drive the translation
        // together.
        if (flingRunnable != null) {
            view.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        int duration = 300;
        // Example with parentHeight 1000 and advertTop 60: collapsed is 940, the lower snap is 752
        // and the upper snap is 188. With dy > 0, a child at 800 collapses and one at 700 expands.
        // With dy <= 0, anything above 188 collapses.
        if (lastDy > 0) {
            // 按手势上滑， 超出距离底部的 80%  认为底部
            if (view.getTranslationY() > getLowerSnapOffset()) {
                animateToCollapsed(duration);
            }else {
                animateToExpanded(duration);
            }
        }else {
            // 按手势下滑， 超出距离底部 20% 认为底部
            if (view.getTranslationY() > getUpperSnapOffset()) {
                animateToCollapsed(duration);
            }else {
                animateToExpanded(duration);
            }
        }
    }

    /**
     * 是否可以拖动
     * @param view 被控制view
     * @param translation 移动距离
     */
    private boolean canDrag(View view, float translation) {
        // Dragging is allowed in three cases: a positive dy while the child is below 0, a child
        // sitting at 0 after overTop was set, or a negative dy while wasAtTop is unset.
        return (translation > 0 && view.getTranslationY() > getExpandedOffset())
                || (view.getTranslationY() == getExpandedOffset() && overTop)
                || translation < 0 && !wasAtTop;
    }

    /**
     * 展开
     * @param duration 动画时长
     */
    private void animateToExpanded(int duration) {
        // startScroll takes a start position and a delta, so a child going from 940 to 0 passes
        // -940. The int casts truncate any fraction.
        float from = childRef.get().getTranslationY();
        float to = getExpandedOffset() - from;
        scroller.startScroll(0, (int) from, 0, (int) to, duration);
        continueScroll();
    }

    /**
     * 收缩
     * @param duration 动画时长
     */
    private void animateToCollapsed(int duration) {
        float from = childRef.get().getTranslationY();
        float to = getCollapsedOffset() - from;
        scroller.startScroll(0, (int) from, 0, (int) to, duration);
        continueScroll();
    }

    /**
     * 继续滚动
     */
    private void continueScroll() {
        // While the scroller is still running, a FlingRunnable is posted to the next frame.
        // Otherwise the state is recomputed at once.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parentRef.get(), childRef.get());
            ViewCompat.postOnAnimation(childRef.get(), flingRunnable);
        } else {
            updateStateFor(childRef.get());
        }
    }



    /**
     * Each frame it copies the scroller's current y into the translation and posts itself again.
     * When the scroller finishes, it clears the grid container's moved flag and updates the state.
     */
    private class FlingRunnable implements Runnable {
        private final CoordinatorLayout layout;
        private final View view;

        FlingRunnable(CoordinatorLayout layout, View view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public void run() {
            if (view != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    view.setTranslationY(scroller.getCurrY());
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    gridContainer.setMoved(false);
                    updateStateFor(view);
                }
            }
        }
    }

    /**
     * 获取展开时的偏移量
     * @return  复位
     */
    private int getExpandedOffset() {
        return 0;
    }

    /**
     * 获取底部偏移量
     * @return 收缩高度
     */
    public float getCollapsedOffset() {
        // With parentHeight 1000 and advertTop 60 this is 940, which is the largest translation a
        // drag can reach.
        return parentHeight - getAdvertOffset();
    }

    /**
     * 获取广告栏偏移量
     * @return advertTop 广告栏
     */
    private float getAdvertOffset() {
        return advertTop;
    }

    /**
     * 获取基本偏移量
     */
    private int getBaseOffset() {
        return 0;
    }

    /**
     * 获取距离底部 20 % -->
     */
    private int getUpperSnapOffset() {
        return (int) (getBaseOffset() + getCollapsedOffset() * 0.2F);
    }

    /**
     * 获取距离底部80 % -->
     */
    private int getLowerSnapOffset() {
        return (int) (getBaseOffset() + getCollapsedOffset() * 0.8F);
    }

    /**
     * 获取查看器是否隐藏
     */
    public boolean isHidden() {
        // True when the translation equals the full parent height. Touch interception is then
        // skipped.
        return childRef.get().getTranslationY() == parentHeight;
    }

    /**
     * Returns true while state is 1, the state that setState reports through onExpanded.
     */
    public boolean isCollapsed() {
        return state == 1;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child,
                                         MotionEvent ev) {
        boolean interceptTouch = false;
        // ACTION_DOWN clears both drag flags. ACTION_UP always snaps, using the last recorded dy,
        // even if no drag took place.
        if (!isHidden()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    wasAtTop = false;
                    overTop = false;
                    break;
                case MotionEvent.ACTION_UP:
                    snapToEdge(child);
                    break;
            }
            interceptTouch = super.onInterceptTouchEvent(parent, child, ev);
        }
        return interceptTouch;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       View child, View directTargetChild, View target, int nestedScrollAxes) {
        if (scrollWhenExpanded) {
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && !isCollapsed();
        }else {
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // Resets lastFirstVisible so that a stale position cannot set wasAtTop on the next scroll.
        // Returning true keeps the fling from the target unless isCollapsed() is true.
        lastFirstVisible = -1;
        return !isCollapsed();
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
        // Set to true on each pre-scroll, and cleared only when a snap animation ends.
        gridContainer.setMoved(true);
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The cast assumes the RecyclerView uses a LinearLayoutManager.
            int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

            if (firstVisible == 0) {
                // Only a return to 0 from a larger position in the previous event qualifies, so
                // the initial -1 never triggers it.
                if (firstVisible < lastFirstVisible) {
                    wasAtTop = true;
                }
            }
            //main logic, we are only going to dispatchScroll the parent only if the first visible
            // item is the first one
            if (firstVisible == 0 && canDrag(child, dy)) {
                // Example: a translation of 500 with dy 30 gives 470. The result is clamped to the
                // range 0 to the collapsed offset, and all of dy is reported consumed even when
                // clamping cut the move short.
                float y = child.getTranslationY() - dy;

                if (y < 0){
                    overTop = true;
                    y = 0;
                }else if(y > getCollapsedOffset()){
                    y = getCollapsedOffset();
                }

                child.setTranslationY(y);
                consumed[1] = dy;
            }
            lastFirstVisible = firstVisible;
        } else if (target instanceof NestedScrollView) {

            NestedScrollView nestedScrollView = (NestedScrollView) target;
            // The scroll position stands in for the first visible item here, and 0 means the view
            // is scrolled to its top.
            int firstVisible = nestedScrollView.getScrollY();

            if (firstVisible == 0) {
                if (firstVisible < lastFirstVisible) {
                    wasAtTop = true;
                }
            }
            //main logic, we are only going to dispatchScroll the parent only if the scroll view
            // is scrolled to the top
            if (firstVisible == 0 && canDrag(child, dy)) {
                float y = child.getTranslationY() - dy;
                if (y < getExpandedOffset()){
                    y = getExpandedOffset();
                    overTop = true;
                }else if(y > getCollapsedOffset()){
                    y = getCollapsedOffset();
                }

                child.setTranslationY(y);
                consumed[1] = dy;
            }
            lastFirstVisible = firstVisible;
        }else if (target instanceof FrameLayout){
            // A FrameLayout target always drags the child, with no top check and no overTop flag,
            // within the same clamp.
            float y = child.getTranslationY() - dy;
            if (y < getExpandedOffset()){
                y = getExpandedOffset();
            }else if(y > getCollapsedOffset()){
                y = getCollapsedOffset();
            }

            child.setTranslationY(y);
            consumed[1] = dy;
        }
        // Recorded for every target type, including ones that moved nothing.
        lastDy = dy;
    }

}
