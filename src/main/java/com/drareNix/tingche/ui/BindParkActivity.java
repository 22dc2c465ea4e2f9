/*
 * Lets a user bind a licence plate to their account with a driving-licence photo, or, when opened
 * with a car record and model 1, shows that car's plate, audit state, monthly-parking period and
 * stored image. Plates are typed into a grid view through a custom on-screen keyboard whose key
 * layout changes with each character, and the finished plate is copied into the plateNo text.
 * Photos come from the camera (request 100) or from a gallery list (request 101, decoded on an
 * AsyncTask) into the shared mediaList, and the first entry drives the preview. Submitting uploads
 * the files through the presenter, and onImagesUploaded then binds the plate or attaches the image
 * to the existing car, depending on editMode.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.inputmethodservice.Keyboard;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CarBean;
import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.contract.BindParkContract;
import com.drareNix.tingche.presenter.BindParkPresenter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.ImageLoader;
import com.drareNix.tingche.utils.ImageUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.dialog.PhotoPicker;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.renmevik.tingche.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with the router under the given path; the extras flag is passed to the
 * router as is.
 */
@Route(path = "/app/BindParkActivity",extras = 32)
public class BindParkActivity extends BaseMvpActivity<BindParkPresenter> implements BindParkContract.BindParkView, PhotoPicker.PhotoPickerCallback {
    @BindView(R.id.mediaLayout)
    RelativeLayout mediaLayout;
    @BindView(R.id.mediaView)
    ImageView mediaView;
    @BindView(R.id.errorCode)
    TextView errorCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.audit_status)
    TextView auditStatus;
    @BindView(R.id.plateNo)
    TextView plateNo;
    @BindView(R.id.parking_audit_fail)
    LinearLayout parkingAuditFail;
    @BindView(R.id.cancelKey)
    RelativeLayout cancelKey;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.keyLayout)
    LinearLayout keyLayout;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    @BindView(R.id.change)
    ImageView change;
    @BindView(R.id.other)
    Button otherBtn;
    /**
     * Created on first use in showPhotoPicker and reused after that, so the camera paths assume it
     * is already set.
     */
    private PhotoPicker photoPicker;

    /**
     * Target file for a camera shot; set before the picker opens and read back when result 100
     * arrives.
     */
    private String photoPath;

    private int plateLength = 7;//默认车牌位数为7位
    private int plateType = 1;//默认车牌类型为普通车牌


    /**
     * Passing 1 switches the grid to 8 cells with the new-energy icon and stores plateType 2; any
     * other value switches back to 7 cells and plateType 1. For example, setPlateType(2) always
     * gives the 7-cell ordinary layout.
     */
    private void setPlateType(int type) {
        if (type == 1) {
            gpvPlateNumber.setmPasswordLength(8);
            plateLength = 8;
            change.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
            plateType = 2;

        } else {
            gpvPlateNumber.setmPasswordLength(7);
            plateLength = 7;
            change.setImageResource(R.drawable.setting_radio_item_selector_day);
            plateType = 1;
        }
    }


    /**
     * Decodes gallery picks off the main thread. It is static and holds the activity only weakly,
     * so a running task does not keep a closed screen alive; a result that arrives after the
     * activity is gone is dropped.
     */
    static class ImageLoadTask extends AsyncTask<List<String>, Void, List<MediaRes>> {
        private WeakReference<Activity> activityRef;

        public ImageLoadTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected List<MediaRes> doInBackground(List<String>... list) {
            return decodeImages(list);
        }

        /**
         * Compresses each path to the shared size bound, then decodes a thumbnail from the
         * compressed file. The first failure returns null for the whole batch, so images that
         * already succeeded are discarded too.
         */
        protected List<MediaRes> decodeImages(List<String>... params) {
            List<MediaRes> mediaList = new ArrayList<>();
            // 图片压缩处理
            for (String path : params[0]) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 4;  // 图片宽高都缩小为原来的四分之一
                File imgFile;
                try {
                    imgFile = ImageUtils.compressImage(path, maxImageSize);
                    ImageUtils.prepareFile(imgFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                //如果大于50K
                if (imgFile.length() > 50 * 1024) {
                    // The sample size grows with the square root of the compressed file's size in
                    // 50 KB units (integer division). For example, 200 KB gives sqrt(4)+1 = 3, and
                    // 60 KB gives sqrt(1)+1 = 2. So a file just over 50 KB is decoded larger than
                    // with the default of 4. The size is read from the compressed file, which the
                    // decode below reads too.
                    opts.inSampleSize = (int) Math.sqrt(imgFile.length() / 50 / 1024) + 1;
                }
                // The bitmap is only the preview cover; the compressed file path is what later
                // gets uploaded.
                Bitmap bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), opts);
                MediaRes media = new MediaRes();
                media.setType(MediaRes.IMG);
                media.setFilePath(imgFile.getAbsolutePath());
                media.setCoverImg(bm);
                mediaList.add(media);
            }
            return mediaList;
        }

        /**
         * Closes the progress dialog opened before execute, even when the result is null, and then
         * appends the new entries after any existing ones and redraws the preview.
         */
        protected void deliverResult(List<MediaRes> result) {
            super.onPostExecute(result);
            final BindParkActivity activity = (BindParkActivity) activityRef.get();
            if (activity == null) return;
            activity.dismissProgressDialog();
            if (result != null) {
                activity.mediaList.addAll(result);
                activity.refreshMediaView(activity.mediaList);
            }
        }

        @Override
        protected void onPostExecute(List<MediaRes> result) {
            deliverResult(result);
        }
    }


    /**
     * The file path, or the remote URL for a stored car image, is passed under "imageUrl", with
     * mediaView as the shared transition view. A null entry shows an error dialog instead.
     */
    private void openMediaPreview(MediaRes media) {
        if (media != null) {
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", media.getFilePath());
            openActivityWithTransition(WeiboImgWatchActivity.class, bundle, mediaView);
        } else {
            showMessageDialog("资源路径错误");
        }
    }

    /**
     * Only the first entry is shown. With no entries the grey placeholder returns and the delete
     * icon is hidden, so the icon is visible exactly when there is something to remove.
     */
    private void refreshMediaView(List<MediaRes> mediaList) {
        if (mediaList != null && mediaList.size() > 0) {
            mediaView.setImageBitmap(mediaList.get(0).getCoverImg());
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            mediaView.setImageResource(R.drawable.navi_car_circle_grey_preview);
            deleteImg.setVisibility(View.GONE);
        }
    }


    /**
     * Connects the key listener to the plate grid. Delete on an empty plate closes the whole
     * keyboard panel instead of deleting.
     */
    private void initKeyboard() {
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.KeyboardListener() {
            @Override
            public void onDelete() {
                if (StringUtils.isEmpty(gpvPlateNumber.getPassWord())) {
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);
                } else {
                    gpvPlateNumber.deleteLast();//删除车牌号的一位号码
                }
            }

            @Override
            public void onInsert(String number) {
                gpvPlateNumber.appendText(number);
            }
        });

        gpvPlateNumber.setupInput();
        //车牌号的监听
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {

            // Picks the key layout from the number of characters typed. With plateLength 7: length
            // 0 shows the province keys and opens the panel, 1 shows the English keys, 2 to 5 use
            // qwerty_without_chinese, 6 uses qwerty, and 7 closes the panel. At that point the
            // plate is copied to plateNo, the grid is cleared and false is returned. With 8 cells
            // the qwerty_without_chinese range runs to 6 and the full qwerty layout is used at 7.
            @Override
            public boolean onLengthChanged(int length) {
                //跟据输入车牌的长度切换相应的键盘，普通车牌和新能源车牌的第一位为汉字，第二位为字母，只有切换键盘的位置当第一位和第二位分别输完后才可切换键盘，其余按照跟平常一样切换
                if (length == 0) {
                    viewKeyboard.setKeyboard(new Keyboard(BindParkActivity.this, R.xml.provice));
                    keyLayout.setVisibility(View.VISIBLE);
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);//输完一位后切换键盘时给车牌号是否隐藏一个设置
                } else if (length >= 1 && length < 2) {
                    viewKeyboard.setKeyboard(new Keyboard(BindParkActivity.this, R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);//输完一位后切换键盘时给车牌号是否隐藏一个设置

                } else if (length >= 2 && length < plateLength-1) {
                    viewKeyboard.setKeyboard(new Keyboard(BindParkActivity.this, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);//输完一位后切换键盘时给车牌号是否隐藏一个设置

                }else if (length >= plateLength-1 && length <plateLength) {
                    viewKeyboard.setKeyboard(new Keyboard(BindParkActivity.this, R.xml.qwerty));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);//输完一位后切换键盘时给车牌号是否隐藏一个设置

                } else {
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);
                    plateNo.setText(gpvPlateNumber.getPassWord());
                    gpvPlateNumber.clearPassword();//删除全部数字
                    return false;
                }
                return true;
            }

            @Override
            public void onInputFinished(String password) {

            }

            @Override
            public void onTextChanged(String password) {

            }
        });

        // Runs after both listeners are attached.
        registerEventBus();
    }

    /**
     * If no view has focus, getCurrentFocus returns null; the exception from that is caught and
     * printed, and the keyboard stays as it was.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            try {
                imm.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The file name is the current time to the second, so two shots in the same second write to
     * the same path. Request codes 100 and 101 are the ones onActivityResult handles for camera
     * and gallery.
     */
    private void showPhotoPicker() {
        //照片的命名：目录 + 时间戳.jpeg
        photoPath = AppPaths.photoDir + new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpeg";
        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this);
            photoPicker.setCallback(this);
        }
        photoPicker.show(ShowPhotoImageActivity.selectMode, 100, 101, photoPath);
    }

    @Override
    public void onPhotoSelectorReady() {
        // Without the camera permission it is asked for, and onRequestPermissionsResult opens the
        // camera once it is granted.
        checkCameraPermission();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;

        try {
            photoPicker.openCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Bitmap bm;
                    File imgFile;
                    try {
                        // Each rotation turn is -90 degrees, so 1 turn gives -90 and 2 give -180.
                        // The photo is rotated upright while being compressed into the 640 by 640
                        // bound.
                        int degree = ImageUtils.getRotationTurns(photoPath) * -90;
                        imgFile = ImageUtils.compressAndRotate(photoPath, maxImageSize, maxImageSize, degree);
                        // A null file ends handling silently, with no error dialog, unlike the
                        // exception path below.
                        if (imgFile == null) return;
                        ImageUtils.prepareFile(imgFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog("获取图片失败");
                        break;
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // Camera shots always decode at a quarter of width and height; only the
                    // gallery task scales this by file size.
                    opts.inSampleSize = 4;
                    bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), opts);
                    MediaRes media = new MediaRes();
                    media.setType(MediaRes.IMG);
                    media.setFilePath(imgFile.getAbsolutePath());
                    media.setCoverImg(bm);
                    mediaList.add(media);
                    refreshMediaView(mediaList);
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    // The unchecked cast relies on the picker storing a list of path strings under
                    // this key; a missing or empty list ends handling without opening the progress
                    // dialog.
                    List<String> imgPaths = (List<String>) IntentUtils.getExtra(data, "PhotoListselectPic", null);

                    if (imgPaths == null || imgPaths.isEmpty()) return;
                    showProgressDialog(getResources().getString(R.string.picture_image_loading));
                    // The progress dialog opened above is closed in ImageLoadTask.deliverResult.
                    new ImageLoadTask(BindParkActivity.this).execute(imgPaths);
                }
                break;
        }
    }

    @OnClick({R.id.plateNo, R.id.cancelKey, R.id.delete, R.id.mediaLayout, R.id.submit, R.id.other, R.id.delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plateNo:
                // Starts a new plate from the first cell with province keys and resets to the
                // ordinary 7-cell layout.
                viewKeyboard.setKeyboard(new Keyboard(this, R.xml.provice));
                gpvPlateNumber.setInputPosition(0);
                setPlateType(2);
                break;
            case R.id.cancelKey:
                //隐藏车牌键盘
                gpvPlateNumber.clearPassword();
                keyLayout.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.GONE);

                break;

            case R.id.delete:
                // Toggles between the 7-cell ordinary plate and the 8-cell new-energy plate. It
                // mirrors setPlateType but also shows a tip naming the new type.
                if (plateType == 1) {
                    gpvPlateNumber.setmPasswordLength(8);
                    plateLength = 8;
                    change.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
                    showTip("车牌类型：新能源车牌");
                    plateType = 2;
                } else {
                    gpvPlateNumber.setmPasswordLength(7);
                    plateLength = 7;
                    change.setImageResource(R.drawable.setting_radio_item_selector_day);
                    showTip("车牌类型：普通车牌");
                    plateType = 1;
                }
                break;

            //上传行驶证 和车辆照片
            case R.id.mediaLayout:
                // With an image already present, a tap previews it; otherwise the image count is
                // refreshed and the picker opens.
                if (mediaList != null && mediaList.size() > 0) {
                    openMediaPreview(mediaList.get(0));
                } else {
                    // Updates the shared image count before the picker opens.
                    countImages();
                    hideSoftKeyboard();
                    showPhotoPicker();
                }
                break;

            case R.id.delete_img:
                // Removes only the first entry, which is the one the preview shows.
                if (mediaList != null && mediaList.size() > 0) {
                    mediaList.remove(0);
                    refreshMediaView(mediaList);
                }
                break;

            case R.id.other:
                if (StringUtils.isEmpty(plateNo.getText().toString().trim())) {
                    showMessageDialog(getString(R.string.select_plate_number));
                    return;
                }
                // Binds the plate without any image; the null third argument is the empty image
                // list.
                presenter.bindPlate(userId, plateNo.getText().toString(),null);
                break;

            case R.id.submit:
                String returnPlate = plateNo.getText().toString().trim();
                // Local copy that shadows the field; this.mediaList below refers to the field.
                List<MediaRes> mediaList = new ArrayList<>();
                if (StringUtils.isEmpty(returnPlate)) {
                    showMessageDialog(getString(R.string.select_plate_number));
                    return;
                }
                if (this.mediaList.size() == 0) {
                    showMessageDialog("请上传行驶证");
                    return;
                }
                mediaList.addAll(this.mediaList);

                // Every file goes under the same "imgs" part name, in mediaList order.
                // onImagesUploaded relies on that order when it reads the returned URLs by index.
                Pair<String, File>[] params = new Pair[mediaList.size()];
                List<File> filePathList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    filePathList.add(new File(mediaList.get(i).getFilePath()));
                }
                for (int j = 0; j < mediaList.size(); j++) {
                    params[j] = new Pair<>("imgs", filePathList.get(j));
                }
                presenter.uploadImages(params);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open plate keyboard and discards unfinished input; only with the
        // panel closed does it leave the screen, with no exit animation. Both cases return false;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (keyLayout.getVisibility() == View.VISIBLE) {
                keyLayout.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(gpvPlateNumber.getPassWord()))
                    gpvPlateNumber.clearPassword();//删除全部数字
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        } else {

            return super.onKeyDown(keyCode, event);
        }

        return false;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MediaConfig.cameraPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    photoPicker.openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Read from the launch extras in loadCarInfo; it is only read in editMode 1.
     */
    private CarBean carBean;

    /**
     * Shared by the picker paths, preview, delete and upload. It is created in initViews and
     * cleared by setBindLayoutLocked, so both must run before any path that reads it.
     */
    private List<MediaRes> mediaList;

    /**
     * Taken from the app context in initViews and sent with every bind and upload call.
     */
    private String userId;

    /**
     * Stores in the shared static MediaConfig.imageCount how many entries have type 0, resetting
     * it to 0 first.
     */
    private void countImages() {
        MediaConfig.imageCount = 0;
        for (MediaRes media : mediaList) {
            switch (media.getType()) {
                case 0:
                    MediaConfig.imageCount++;
                    break;
            }
        }
    }

    /**
     * Maximum size passed to the compressors for both camera and gallery images.
     */
    private static int maxImageSize = 640;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_bind);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        presenter = new BindParkPresenter(this);
        presenter.attachView(this);
        initViews();
        initKeyboard();
        loadCarInfo();
    }

    private int editMode = 0;// 0-新增或绑定车牌 1-查看车辆详情

    @Override
    public void onImagesUploaded(String url) {
        dismissProgressDialog();
        String imgs = "";
        try {
            JSONArray imgArray = new JSONArray(url);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mediaList.size(); i++) {
                sb.append(imgArray.get(i)).append(",");
            }
            imgs = sb.toString().substring(0, sb.toString().length() - 1);
            // Mode 0 binds the plate with the images; mode 1 attaches them to the existing car's
            // id.
            if (editMode == 0) {
                presenter.bindPlate(userId, plateNo.getText().toString(), imgs);
            } else {
                presenter.uploadCarImage(userId, carBean.getId(), imgs);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true hides the bind section and disables plate editing; passing false shows and
     * enables them. Both values empty mediaList, so any image added before this call is lost.
     */
    public void setBindLayoutLocked(boolean b) {
        linearBind.setVisibility(b ? View.GONE : View.VISIBLE);
        plateNo.setEnabled(!b);
        mediaList.clear();
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void showError(String err) {
        dismissProgressDialog();
        showMessageDialog(err);
    }

    @Override
    public void onUploadSuccess(String url) {
        dismissProgressDialog();
        showMessageDialog(getString(R.string.bind_upload_success));
        finish();
    }

    @BindView(R.id.linear_bind)
    LinearLayout linearBind;


    /**
     * Sizes the image tile as a square one third of the screen width minus 40 dp, with 20 dp left
     * and 10 dp top margins. For example, on a 1080-px screen where 40 dp is 120 px, each side is
     * 320 px.
     */
    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.vehicle_detail_title));

        mediaList = new ArrayList<>();
        // Sets the shared static selection limit to one image before any picker opens.
        MediaConfig.maxSelectCount = 1;
        int containerWidth = DensityUtils.getScreenWidth(BindParkActivity.this) - DensityUtils.dp2px(BindParkActivity.this, 40);
        int baseWith = containerWidth / 3;
        LinearLayout.LayoutParams mediaItemParams = new LinearLayout.LayoutParams(baseWith, baseWith);
        mediaItemParams.setMargins(DensityUtils.dp2px(BindParkActivity.this, 20), DensityUtils.dp2px(BindParkActivity.this, 10), 0, 0);
        mediaLayout.setLayoutParams(mediaItemParams);
        userId = AppContext.getInstance().getUserId();
    }


    @Override
    public void onBindResult(String result) {
        dismissProgressDialog();
        try {
            if (new JSONObject(result).getString("data").equals("0")) {
                showMessageDialog(getString(R.string.bind_success));
                org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.ADD_PARK_SUCCESS");

                finish();
            } else if (new JSONObject(result).getString("data").equals("-1")) {
                showMessageDialog(getString(R.string.plate_has_bind));

            } else if (new JSONObject(result).getString("data").equals("1")) {
                showMessageDialog(getString(R.string.bind_fail));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.monthly_payment)
    LinearLayout monthlyPayment;

    @BindView(R.id.view_stub)
    ViewStub viewStub;

    /**
     * editMode and carBean are read only when the extras contain "carBean", so editMode 1 always
     * comes with a car record, and a plain launch stays in mode 0 with the bind layout unlocked.
     */
    public void loadCarInfo() {
        parkingAuditFail.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bd = intent.getExtras();
            if (bd != null && bd.containsKey("carBean")) {
                carBean = bd.getParcelable("carBean");
                editMode = bd.getInt("model", 0);
            }
        }
        if (editMode == 1) {
            plateNo.setText(carBean.getPlate_number());
            plateNo.setEnabled(false);
            // A car that already has an image gets a locked layout. Without one, the section stays
            // open and submit changes to the upload-image label, with the image-free bind button
            // hidden.
            if (!StringUtils.isEmpty(carBean.getImg())) {
                setBindLayoutLocked(true);
            } else {
                setBindLayoutLocked(false);
                otherBtn.setVisibility(View.GONE);
                submit.setText(getResources().getString(R.string.bind_upload_img));
            }

            // Audit states 2 and 3 hide the failure panel; every other state shows it.
            if (carBean.getAuditStatus() == 2 || carBean.getAuditStatus() == 3) {
                parkingAuditFail.setVisibility(View.GONE);
            } else {
                parkingAuditFail.setVisibility(View.VISIBLE);
            }

            // State 0 and state 1 each set their own status text. State 2 with type "V" reveals
            // the monthly section instead.
            if (carBean.getAuditStatus() == 0) {
                auditStatus.setText(getResources().getString(R.string.deposit_status_1));
            } else if (carBean.getAuditStatus() == 1) {
                auditStatus.setText(getResources().getString(R.string.deposit_status_2));
            }else if(carBean.getAuditStatus() == 2&&carBean.getType().equals("V")){
                monthlyPayment.setVisibility(View.VISIBLE);
                showMonthlyInfo();
            }

            // Called after setBindLayoutLocked, which empties mediaList, so the stored image entry
            // it adds survives.
            showCarImage();

        } else {
            setBindLayoutLocked(false);
        }

        // Only a car in audit state 1 gets the right-hand button. Tapping it hides the failure
        // panel and unlocks the layout again, which also empties mediaList.
        if (editMode == 1 && carBean.getAuditStatus() == 1) {
            navigationBar.setRightButton(getResources().getString(R.string.redict), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parkingAuditFail.setVisibility(View.GONE);
                    otherBtn.setVisibility(View.GONE);
                    setBindLayoutLocked(false);
                }
            });
        }
    }

    /**
     * The ViewStub can be inflated only once, so this relies on being called at most once per
     * screen. The monthly views are looked up only after inflation.
     */
    public void showMonthlyInfo() {

        viewStub.inflate();

        TextView startTime = (TextView) findViewById(R.id.start_time);

        TextView endTime = (TextView) findViewById(R.id.end_time);
        TextView monthlyDuration = (TextView) findViewById(R.id.duration_time);

        if (carBean.getStartdate() != null && !carBean.getStartdate().equals("")) {
            // Keeps the text before the first space, the date part of a "date time" value.
            startTime.setText(carBean.getStartdate().split(" ")[0]);
        }
        if (carBean.getStartdate() != null && carBean.getStartdate().equals("")) {
            String startTimeText = DateUtils2.formatDate(carBean.getStartdate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            startTime.setText(startTimeText);
        }
        // The end date is reparsed from "yyyy-MM-dd HH:mm:ss" and written out as "yyyy-MM-dd".
        if (carBean.getEnddate() != null && !carBean.getEnddate().equals("")) {
            String endTimeText = DateUtils2.formatDate(carBean.getEnddate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            endTime.setText(endTimeText);
        }
        //包了x个月（月份）
        monthlyDuration.setText(String.format(getResources().getString(R.string.monthly_duration_time_01), carBean.getMonthnum() ));
    }


    /**
     * The stored image goes into mediaList as a URL-only entry with no cover bitmap, and
     * ImageLoader draws it into mediaView directly. Any failure reason is then shown after the
     * error title.
     */
    public void showCarImage() {
        if (!(carBean.getImg() == null || carBean.getImg().equals(""))) {

            MediaRes media = new MediaRes();
            media.setFilePath(carBean.getImg());
            mediaList.add(media);

            ImageLoader.load(BindParkActivity.this, carBean.getImg(), mediaView);

        }
        if (!StringUtils.isNullOrEmpty(carBean.getFailureReason())) {
            errorCode.setText(getResources().getString(R.string.err_title) + carBean.getFailureReason());

        }

    }
}
