// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.zxing.ZXingView (library not served): decodes with ZXing.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a file path here, while the library's processBitmapData takes an already decoded
     * Bitmap.
     */
    @Override
    protected String processBitmapData(String picturePath) {
        return QRCodeDecoder.syncDecodeQRCode(picturePath);
    }
}
