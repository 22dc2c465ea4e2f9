package com.drareNix.tingche.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.drareNix.tingche.utils.choiceImg.PhotoListActivity;
import com.drareNix.tingche.view.callback.CancelListener;

import java.io.File;
import java.io.IOException;

/**
 * Asks where a picture comes from: the camera (a capture written to photoPath, result under the
 * camera request code) or the albums (PhotoListActivity, picked paths under the album request
 * code). With a callback set, choosing the camera only tells the callback, which checks the
 * permission and calls openCamera; without one the camera opens at once.
 */
public class PhotoPicker {

    /**
     * What the screens hear. They name the camera callback onCameraReady or onPhotoSelectorReady
     * and the cancel callback onPickerDismissed, onPhotoCancelled or onCancel; each name is called
     * and does nothing unless overridden.
     */
    public interface PhotoPickerCallback extends CancelListener {
        default void onCameraReady() {
        }

        default void onPhotoSelectorReady() {
        }

        default void onPickerDismissed() {
        }

        default void onPhotoCancelled() {
        }
    }

    private final Activity activity;
    private PhotoPickerCallback callback;
    private int cameraCode;
    private String photoPath;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PhotoPickerCallback callback) {
        this.callback = callback;
    }

    /** Opens the choice for a picker of selectType; the codes come back in onActivityResult. */
    public void show(final String selectType, final int cameraCode, final int albumCode, String photoPath) {
        this.cameraCode = cameraCode;
        this.photoPath = photoPath;
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"拍照", "从相册选择"}, (d, which) -> {
                    if (which == 0) {
                        if (callback != null) {
                            callback.onCameraReady();
                            callback.onPhotoSelectorReady();
                        } else {
                            try {
                                openCamera();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity, PhotoListActivity.class);
                        intent.putExtra("selectType", selectType);
                        activity.startActivityForResult(intent, albumCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .show();
    }

    public void open(String selectType, int cameraCode, int albumCode, String photoPath) {
        show(selectType, cameraCode, albumCode, photoPath);
    }

    public void showPicker(String selectType, int cameraCode, int albumCode, String photoPath) {
        show(selectType, cameraCode, albumCode, photoPath);
    }

    private void cancelled() {
        if (callback == null) return;
        callback.onPickerDismissed();
        callback.onPhotoCancelled();
        callback.onCancel();
    }

    /** Starts the camera writing to photoPath (made first), answering under the camera request code. */
    public void openCamera() throws IOException {
        File file = new File(photoPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        if (!file.exists() && !file.createNewFile()) throw new IOException("cannot make " + file);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, cameraCode);
    }
}
