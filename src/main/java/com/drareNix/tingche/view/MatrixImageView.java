/*
 * Shows an image fetched by URL through Glide inside an inflated layout, and lets callers pan and
 * pinch-zoom it with a Matrix. When the bitmap arrives, the target fits it to the view, centres it
 * and saves that fit as the base matrix. Gesture methods then rebuild the working matrix from the
 * saved previous matrix plus the change since the gesture began. setView pushes the working matrix
 * to the image and refreshes the cached displayed size and edges. drag, adjustToBounds, getBack
 * and getNext read those cached values, so callers call setView after each change. Before a load
 * succeeds, dragging, scaling, zooming and bound checks leave the matrix alone.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

public class MatrixImageView extends RelativeLayout {
    private Context context;
    /**
     * Holds the latest factor used: the fit factor after loading, the pinch ratio while pinching,
     * or the correction from toggleZoom and adjustToBounds.
     */
    private float scale = 0;
    /**
     * imageWidth and imageHeight start as the bitmap's pixel size, and setView then overwrites
     * them with the displayed size; scaledWidth stays the displayed width at the base fit and is
     * the reference for the zoom limits.
     */
    private float scaledWidth, imageWidth, imageHeight;
    /**
     * Read only when a bitmap arrives, so bound checks use the view size from that moment.
     */
    private int viewWidth, viewHeight;

    private Matrix suppMatrix = new Matrix();//完全控制图片的缩放,移动要经过的Matrix
    private Matrix baseMatrix = new Matrix();//记录加载后默认显示的控制缩放移动后的Matrix
    private Matrix prevMatrix = new Matrix();//发生缩放移动后,记录之前的Matrix

    private ImageBounds imageBounds = new ImageBounds();//图片上下左右的边界,用来确定是否图片是否已经到达边界或者允许过度滑动
    private float[] matrixValues = new float[9];//ImageMatrix的矩阵数值，由9个float组成
    private PointF lastPoint = new PointF();//记录上一次移动的点位
    private float oldDistance = 0;//记录上一次缩放或者拖动操作加载后，手指之间的距离

    private boolean loading = false;//是否正在加载网络图片
    private boolean loaded = false;//网络图片是否加载成功

    private TextView errorTextView;
    private ProgressBar progressBar;
    private ImageView imageView;

    /**
     * Glide delivers the loaded bitmap here; every scaling field and matrix is first set up inside
     * this callback.
     */
    private com.bumptech.glide.request.target.SimpleTarget imageTarget = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
            imageView.setImageBitmap(bmp);

            // Only a non-null bitmap marks the view as loaded and turns on matrix mode.
            if (bmp != null) {
                loading = false;
                loaded = true;
                imageView.setBackgroundColor(Color.TRANSPARENT);
                progressBar.setVisibility(View.GONE);//当bmp加载成功时设置progressBar不可见
                if (bmp != null) {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);

                    viewWidth = MatrixImageView.this.getWidth();
                    viewHeight = MatrixImageView.this.getHeight();

                    imageWidth = bmp.getWidth();
                    imageHeight = bmp.getHeight();

                    // Example: a 1080x1920 view and a 2000x1000 bitmap give xScale 1070/2000 =
                    // 0.535 and yScale 1910/1000 = 1.91, so scale is 0.535 and scaledWidth is
                    // 1070.
                    float xScale = (viewWidth - 10) / imageWidth;//获取这一步为了使图片默认显示完整，长宽的缩放比例相同
                    float yScale = (viewHeight - 10) / imageHeight;//减去10是为了默认的图片距离大于ImageView边界
                    scale = xScale > yScale ? yScale : xScale;//scale取两者中较小的缩放比例值
                    scaledWidth = imageWidth * scale;//获取缩放后的imageWidth值

                    suppMatrix.reset();
                    //首先居中
                    suppMatrix.postTranslate(((float) viewWidth - imageWidth) / 2f, ((float) viewHeight - imageHeight) / 2f);
                    float cx = viewWidth / 2;
                    float cy = viewHeight / 2;
                    //经过缩放
                    suppMatrix.postScale(scale, scale, cx, cy);
                    //记录加载完网络图片初次显示后的状态矩阵
                    baseMatrix.set(suppMatrix);
                    //记录上一次显示的状态，缩放的初始值是scale
                    prevMatrix.set(suppMatrix);
                    // Applies the fitted matrix and caches the displayed bounds that the gesture
                    // methods rely on.
                    setView();
                }
            }
        }
    };

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatrixImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 开始图片的缩放
     *
     * @param event 触摸事件
     * @return 两指之间的距离
     */
    public float beginPinch(MotionEvent event) {
        // Stored even when it is small, so the caller gets the value back and scaleByPinch divides
        // by it later.
        oldDistance = distance(event);
        // A gap of 10 px or less does not save a new starting matrix.
        if (oldDistance > 10f) {
            prevMatrix.set(suppMatrix);
        }
        return oldDistance;
    }

    /**
     * 调整图片到达边界
     *
     * @param touchNum 触摸点数
     */
    public void adjustToBounds(int touchNum) {
        // The edges come from the last setView call, so each test below sees the bounds from
        // before this method's own translations.
        if (loaded) {
            // The left edge is inside the view while the right edge is past it: a wider image is
            // shifted left until its left edge sits at 0, and otherwise the matrix goes back to
            // the base fit.
            if (imageBounds.left > 0 && imageBounds.right > viewWidth) {
                if (imageWidth > viewWidth) {
                    //使左边不空出来
                    suppMatrix.postTranslate(0 - imageBounds.left, 0);
                } else {
                    //图片边界超出View,已经不能再恢复则还原至baseMatrix
                    suppMatrix.set(baseMatrix);
                }
            }
            if (imageBounds.right < viewWidth && imageBounds.left < 0) {
                if (imageWidth > viewWidth) {
                    //使右边不空出来
                    suppMatrix.postTranslate(viewWidth - imageBounds.right, 0);
                } else {
                    //图片边界超出View,已经不能再恢复则还原至baseMatrix
                    suppMatrix.set(baseMatrix);
                }
            }

            // Vertical gaps are only shifted closed and never reset to the base fit.
            if (imageBounds.top > 0 && imageBounds.bottom > viewHeight) {
                //使上面不空出来
                suppMatrix.postTranslate(0, 0 - imageBounds.top);
            }
            if (imageBounds.bottom < viewHeight && imageBounds.top < 0) {
                //使底端不空出来
                suppMatrix.postTranslate(0, viewHeight - imageBounds.bottom);
            }

            //只在缩放完时做监测,以回弹到最大或最小缩放
            if (touchNum == 2) {
                // Refreshes imageWidth from the translated matrix so the limits below use the
                // current displayed width.
                setView();
                if (imageWidth < scaledWidth) {
                    //图片小于默认图片，回弹至baseMatrix
                    suppMatrix.set(baseMatrix);
                } else if (imageWidth > scaledWidth * 3) {
                    //图片大于默认缩放图片三倍，回弹至3倍
                    scale = 3 * scaledWidth / imageWidth;
                    // Example: scaledWidth 1070 and imageWidth 4280 give scale 3210/4280 = 0.75,
                    // so the width becomes 3210, three times the base fit; the caller still has to
                    // call setView to show it.
                    suppMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
                }
            }

        }
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the item layout into this view and looks up its children.
        inflater.inflate(AppResources.LayoutIds.netease_news_album_item, this);
        errorTextView = (TextView) findViewById(AppResources.ViewIds.loadErrorTextView);
        progressBar = (ProgressBar) findViewById(AppResources.ViewIds.progressBar);
        imageView = (ImageView) findViewById(AppResources.ViewIds.imageView);
        // Stays CENTER_INSIDE until a bitmap arrives and the target switches it to MATRIX.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void toggleZoom(boolean flag) {
        if (loaded) {
            //开启关闭上次被缩放过之后的效果，也可以另行扩展
            if (flag) {
                // The factor is taken from the cached width: at the base fit imageWidth equals
                // scaledWidth, so the factor is 2 and the width doubles.
                scale = 2 * scaledWidth / imageWidth;
                suppMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            } else {
                suppMatrix.set(baseMatrix);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 开始图片的拖动
     *
     * @param event 触摸事件
     */
    public void startDrag(MotionEvent event) {
        // Saves the start of the drag so that drag can apply the total offset from here.
        prevMatrix.set(suppMatrix);
        lastPoint.set(event.getX(), event.getY());
    }

    /**
     * 图片缩放
     *
     * @param event 触摸事件
     */
    public void scaleByPinch(MotionEvent event) {
        if (loaded) {
            float newDistance = distance(event);
            if (newDistance > 10f) {
                suppMatrix.set(prevMatrix);
                scale = newDistance / oldDistance;
                suppMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
            }
        }
    }

    /**
     * 拖动事件的处理
     *
     * @param event 触摸事件
     */
    public void drag(MotionEvent event) {
        if (loaded) {
            // Because lastPoint is not updated, each move applies the whole offset since startDrag
            // to the saved matrix, and the moves do not add up.
            suppMatrix.set(prevMatrix);
            //超出边界（左右上下）情况：
            if ((imageBounds.left <= 0 || imageBounds.right >= viewWidth) && (imageBounds.top <= 0 || imageBounds.bottom >= viewHeight)) {
                suppMatrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                //只是上下超出边界：
            } else if ((imageBounds.top <= 0) || (imageBounds.bottom >= viewHeight)) {
                suppMatrix.postTranslate(0, event.getY() - lastPoint.y);
                //只是左右超出边界：
            } else if ((imageBounds.left <= 0) || (imageBounds.right >= viewWidth)) {
                suppMatrix.postTranslate(event.getX() - lastPoint.x, 0);
            }
        }
    }


    /**
     * 获取在x，y轴上的两个触摸点的距离（点之间的距离）
     *
     * @return 两个触摸点之间的距离
     */
    public float distance(MotionEvent event) {
        // Reads pointers 0 and 1, so the event has to carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 获取是否到达最左边
     */
    public boolean getBack() {
        // True when nothing is loaded or the image's left edge is not to the left of the view's
        // left edge.
        if ((!loaded) || imageBounds.left >= 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取imageView的Drawable
     *
     * @return imageView的Drawable
     */
    public Drawable getDrawable() {
        return imageView.getDrawable();
    }

    /**
     * 获取imgView显示错误的TextView状态
     *
     * @return 错误TextView的可见性
     */
    public int getErrorTvVisibility() {
        return errorTextView.getVisibility();
    }

    /**
     * 获取是否到达最右边
     *
     * @return 是否到达最右边
     */
    public boolean getNext() {
        // True when nothing is loaded or the image's right edge does not reach past the view's
        // right edge.
        if ((!loaded) || imageBounds.right <= viewWidth) {
            return true;
        }
        return false;
    }

    public int getPbVisibility() {
        return progressBar.getVisibility();
    }

    /**
     * 加载网络图片
     *
     * @param imageUrl 图片地址
     */
    public void setImageUrl(final String imageUrl) {
        // The Handler is bound to the calling thread's looper; the progress bar, the loading flag
        // and the request all start 100 ms later, and loading is cleared only when a non-null
        // bitmap arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
                loading = true;
                Glide.with(context).asBitmap().load(imageUrl).into(imageTarget);
            }
        }, 100);
    }

    /**
     * Works like beginPinch but takes the distance from the caller and has no 10 px check.
     */
    public void setSaveMatrix(float oldDistance) {
        this.oldDistance = oldDistance;
        prevMatrix.set(suppMatrix);
    }

    /**
     * 设置图片矩阵
     * 每次设置图片，先设置UI变换矩阵（实时的坐标变换），然后读取矩阵的数值，
     * 以图片原大小的左上角顶点作为原点，将图片上下左右边界的坐标记录用于拖动判断
     */
    public void setView() {
        imageView.setImageMatrix(suppMatrix);
        // Needs the image view to hold a drawable.
        Rect bounds = imageView.getDrawable().getBounds();
        imageView.getImageMatrix().getValues(matrixValues);
        // matrixValues[0] is the x scale and is used for both sides, which holds because every
        // scale here is uniform; [2] and [5] are the x and y translation.
        imageWidth = bounds.width() * matrixValues[0];
        imageHeight = bounds.height() * matrixValues[0];
        imageBounds.left = matrixValues[2];
        imageBounds.top = matrixValues[5];
        imageBounds.right = imageBounds.left + imageWidth;
        imageBounds.bottom = imageBounds.top + imageHeight;
    }

    /**
     * 内部类图片边界
     */
    private class ImageBounds {
        private float left, top, right, bottom;

    }

}
