// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (library not served). The camera is a device: its
// state is only recorded, and scanned text is handed in through onScanResult.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void startSpotAndShowRect() {
        if (!cameraOn) startCamera();
        spotting = true;
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void pauseSpot() {
        spotting = false;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public boolean isSpotting() {
        return cameraOn && spotting;
    }

    /**
     * Hands in the text the camera would have read. While spotting it goes to the delegate, as a camera hit does;
     * returns whether it was delivered.
     */
    public boolean onScanResult(String result) {
        if (!isSpotting() || mDelegate == null) return false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    /** Decodes a picture file in the background and reports the text (or null) to the delegate. */
    public void decodeQRCode(final String picturePath) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return processBitmapData(picturePath);
            }

            @Override
            protected void onPostExecute(String result) {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            }
        }.execute();
    }

    protected abstract String processBitmapData(String picturePath);
}
