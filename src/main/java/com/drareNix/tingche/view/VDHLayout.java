/*
 * Lets the user drag the layout's first child inside its padded bounds and springs it back to
 * where layout placed it on release. A ViewDragHelper gets every touch through
 * onInterceptTouchEvent and onTouchEvent and clamps the drag. After release, computeScroll keeps
 * the settle animation going frame by frame. onLayout records the return point, and the listener
 * receives the drop position.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.graphics.Point;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class VDHLayout extends LinearLayout {
	private View		autoBackView;		// 要拖动的View
	private Point		originPosition	= new Point();
	private ViewDragHelper	dragHelper;

	public VDHLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

			public boolean tryCaptureView(View view, int i) {
				return view == autoBackView;
			}

			public int clampViewPositionHorizontal(View child, int left, int dx) {
				final int leftBound = getPaddingLeft();
				// The right and bottom limits reuse the left and top padding. Example: width 500,
				// child 100 and paddingLeft 20 allow left from 20 to 380.
				final int rightBound = getWidth() - child.getWidth() - leftBound;
				return Math.min(Math.max(left, leftBound), rightBound);
			}

			public int clampViewPositionVertical(View child, int top, int dy) {
				final int topBound = getPaddingTop();
				final int bottomBound = getHeight() - child.getHeight() - topBound;
				return Math.min(Math.max(top, topBound), bottomBound);
			}

			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				Log.e("tester xvel", (xvel+"  , mAutoBackView.getX() = "+autoBackView.getX()+" with = "+ autoBackView.getWidth()));
				Log.e("tester yvel", (yvel+"  , mAutoBackView.getY() = "+autoBackView.getY()+" height = "+autoBackView.getHeight()));
				if (releasedChild == autoBackView) {
					// settleCapturedViewAt only starts the return animation, so the listener below
					// gets the position where the child was dropped, not its origin.
					dragHelper.settleCapturedViewAt(originPosition.x, originPosition.y);// 回到原位
					invalidate();
				}
				removeCallBack.onPositionChanged(autoBackView.getX(), autoBackView.getY());
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				// A positive range lets the helper count movement on this axis as a drag when
				// deciding whether to intercept.
				return getMeasuredWidth() - child.getMeasuredWidth();
			}

			@Override
			public int getViewVerticalDragRange(View child) {
				return getMeasuredHeight() - child.getMeasuredHeight();
			}

			@Override
			public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			}
		});
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	@Override
	public void computeScroll() {
		// continueSettling moves the child one step and returns true while settling goes on;
		// invalidating schedules the next computeScroll.
		if (dragHelper.continueSettling(true)) {
			invalidate();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only this child can be captured, per tryCaptureView.
		autoBackView = getChildAt(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 调用dragHelper.shouldInterceptTouchEvent(ev)接管
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Recorded after every layout pass, so a release returns the child to its laid-out place.
		originPosition.x = autoBackView.getLeft();
		originPosition.y = autoBackView.getTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true keeps the rest of the gesture's events coming here, which the helper
		// needs to track the drag.
		return true;
	}
	
	public interface OnPositionChangedListener{
		void onPositionChanged(float x , float y);
	}
	
	private OnPositionChangedListener removeCallBack;
	
	public void setOnRemoveCallBack(OnPositionChangedListener removeCallBack){
		this.removeCallBack = removeCallBack;
	}
}
