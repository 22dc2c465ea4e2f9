/*
 * Shows the signed-in user's profile and lets the user change the avatar, open the account and
 * password screens, or log out. The masked phone, nickname and circular avatar are read from
 * shared preferences. Avatar changes run through onActivityResult: results for request codes 20002
 * and 20001 go to CropImageViewActivity, whose cropped bytes come back under code 3. Those bytes,
 * or a bitmap returned under 20003, are saved to a timestamped file, stored in photoFile and
 * passed to uploadAvatar. uploadCallback then reports the outcome and, on success, redraws head
 * from photoFile, so photoFile must be set before each upload starts.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.FileSizeUtils;
import com.drareNix.tingche.utils.CircleGlideTransform;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ImageLoader;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SessionManager;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.popupwindow.AvatarPickPopup;
import com.renmevik.tingche.R;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MyInfoActivity extends BaseActivity implements AvatarPickPopup.OnImageChosenListener, AvatarPickPopup.OnPhotoActionListener {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickname)
    TextView nick;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Set by onImageChosen. It is handed to the crop screen as "PhotoListselectPic" and is the
     * fallback source when a 20002 result carries no intent.
     */
    private String photoPath;
    /**
     * The image most recently saved for upload. uploadCallback reads it on success to show the new
     * avatar, so both save paths assign it before calling uploadAvatar.
     */
    File photoFile;
    private AvatarPickPopup photoPopup;

    /**
     * Does nothing when the result intent is null. Otherwise it writes the bitmap from the "data"
     * extra as PNG at quality 90 into IMAGE_DIR, then uploads that file.
     */
    private void saveCapturedBitmap(Intent data) throws IOException {
        if (data == null) {
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        File dir = new File(AppPaths.IMAGE_DIR);
        // The name is the local time to the second plus ".jpg", which gives fourteen digits. Two
        // saves in the same second reuse one file, because createNewFile runs only when the file
        // is missing.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File output = new File(dir, fileName);
        if (!output.exists()) {
            output.createNewFile();
        }
        try {
            FileOutputStream fos = new FileOutputStream(output);
            // A null bitmap leaves the file empty, but it is still recorded and uploaded.
            if (bitmap != null)
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            photoFile = output;
            uploadAvatar(output);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs as a TitleCallback, so the window title changes around the request. Both onError and
     * onResponse dismiss the progress dialog that uploadAvatar opened.
     */
    private ResultCallback<String> uploadCallback = new TitleCallback<String>() {

        @Override
        public void onProgress(float progress) {
            ErrorHandler.getInstance().log("stringResultCallback onResponse , progress = " + progress);
        }

        @Override
        public void onError(Request request, Exception e) {
            dismissProgressDialog();
            ErrorHandler.getInstance().log("stringResultCallback onError , e = " + e.getMessage());
        }

        @Override
        public void onResponse(String response) {
            dismissProgressDialog();
            // An empty or null body only closes the dialog, and no message is shown.
            if (!StringUtils.isNullOrEmpty(response)) {
                try {
                    // Success needs both the parser's envelope check and a "data" field other than
                    // "0". A "0" is reported as a failed update, just like a failed envelope.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("data");
                        if ("0".equals(result)) {
                            showMessageDialog(getString(R.string.updata_fail));
                        } else {
                            showMessageDialog(getString(R.string.updata_success));
                            // Lets other screens that listen for this action refresh after the
                            // avatar changes.
                            BroadcastSender.getInstance().send("com.cb.notification.UPLOAD_SUCCESSFULLY");
                            Glide.with(MyInfoActivity.this)
                                    .load(photoFile)
                                    .placeholder(com.amap.api.navi.R.drawable.landback_0)
                                    .transform(new CircleGlideTransform(context))
                                    .into(head);
                        }
                    } else {
                        showMessageDialog(getString(R.string.updata_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Puts the stored user_id under "hyid" and passes the map to RequestSigner.sign. It then posts
     * the map with the file as part "file" to BASE_URL plus the changePicture path, and the result
     * goes to uploadCallback.
     */
    private void uploadAvatar(File file) {
        RequestSigner requestSigner = new RequestSigner();
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.get(context.getApplicationContext(), "user_id"));
        requestSigner.sign(map);
        MultipartBuilder mb = new MultipartBuilder().type(MultipartBuilder.FORM);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody file_body = RequestBody.create(jsonType, file);
        mb.addFormDataPart("file", file.getName(), file_body);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/changePicture")
                .params(map)
                .file(new Pair<String, File>("file", file))
                .execute(uploadCallback);
        // This dialog stays up until uploadCallback's onError or onResponse dismisses it.
        showProgressDialog(getString(R.string.loading));
    }

    /**
     * 在标题中显示加载状态的回调
     */
    public abstract class TitleCallback<T> extends ResultCallback<T> {

        /**
         * Calls super first, then marks the title as loading. onAfter calls super and then
         * restores the title.
         */
        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            setTitle("stringResultCallback loading...");
        }

        @Override
        public void onAfter() {
            super.onAfter();
            setTitle("stringResultCallback Sample-okHttp");
        }
    }

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.my_data));
        showUserInfo();
    }

    /**
     * When a phone is stored it is shown through DateUtils.maskPhone, and otherwise the field is
     * cleared. An empty user_name makes the nickname fall back to the stored phone value.
     */
    private void showUserInfo() {
        if (!StringUtils.isEmpty(SharedPrefUtils.get(context, "user_phone"))) {
            phone.setText(DateUtils.maskPhone(SharedPrefUtils.get(context, "user_phone")));
        } else {
            phone.setText("");
        }
        if (StringUtils.isEmpty(SharedPrefUtils.get(context, "user_name"))) {
            nick.setText(SharedPrefUtils.get(context, "user_phone"));
        } else {
            nick.setText(SharedPrefUtils.get(context, "user_name"));
        }
        ImageLoader.loadCircleImage(this, SharedPrefUtils.get(context, "user_image"), head);
    }

    /**
     * Clears the session, blanks the user id held in AppContext, and only then closes the screen.
     */
    private void logout() {
        SessionManager.getInstance(this).clear();
        AppContext.getInstance().setUserId("");
        finish();
    }


    @Override
    protected void initData() {
        // The content layout is set before initViews, because initViews writes to the bound head,
        // nick and phone views.
        setContentLayout(R.layout.activity_myinfo);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();

    }

    /**
     * Only records the path for a later result. Nothing is uploaded here.
     */
    @Override
    public void onImageChosen(String path) {
        photoPath = path;
    }

    @Override
    protected void onEvent(String action, Object param) {
        // The param is cast to String and used as the new nickname. The event is passed to super
        // after local handling, whatever the action.
        if (action.equals("com.cb.notification.REFRESH_INFOR_PAGE")) {
            String name = (String) param;
            nick.setText(name);
        }
        super.onEvent(action, param);
    }

    /**
     * The camera opens at once only when permission is already held, and any exception is logged.
     * Otherwise permission is asked for, and onRequestPermissionsResult opens the camera on a grant.
     */
    @Override
    public void onCameraSelected() {
        requestCameraPermissions();
        // Without the grant this returns at once. The camera then opens only from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            photoPopup.openCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String[] getPermissions() {
        // The notification actions this screen listens for. onEvent handles only
        // REFRESH_INFOR_PAGE itself, and the other is left to the base class.
        return new String[]{"com.cb.notification.REFRESH_INFOR_PAGE", "com.cb.notification.SETTING_PASSWORD_SUCCESS"};
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is processed.
        if (resultCode != Activity.RESULT_CANCELED) {
            Uri uri, source;
            switch (requestCode) {
                case 20002:
                    // With no intent, the file at photoPath becomes the source. In that case
                    // photoPath must already have been set by onImageChosen.
                    uri = data == null ? Uri.fromFile(new File(photoPath)) : data.getData();
                    Intent actIntent = new Intent(this, CropImageViewActivity.class);
                    IntentUtils.put(actIntent, "PhotoListselectPic", photoPath);
                    IntentUtils.put(actIntent, "source", uri);
                    // The cropped image comes back to this method under request code 3.
                    startActivityForResult(actIntent, 3);
                    break;
                case 20001:
                    // Dereferences data directly, so a 20001 result is expected to carry an
                    // intent. A null getData skips the crop.
                    if (data.getData() != null) {
                        source = data.getData();
                        Intent actIntent2 = new Intent(this, CropImageViewActivity.class);
                        IntentUtils.put(actIntent2, "PhotoListselectPic", photoPath);
                        IntentUtils.put(actIntent2, "source", source);
                        startActivityForResult(actIntent2, 3);
                    }
                    return;
                case 20003:
                    try {
                        // IOException from creating the file is only printed, and no upload
                        // happens in that case.
                        saveCapturedBitmap(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                case 3:
                    if (data != null) {
                        // The crop screen returns image bytes under "bitmap". They are written to
                        // IMAGE_DIR under a fourteen-digit timestamp name.
                        byte[] result = data.getByteArrayExtra("bitmap");
                        photoFile = FileSizeUtils.saveBytes(result, AppPaths.IMAGE_DIR, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
                        // If the save left no file, an empty one is created so that uploadAvatar
                        // still has a file to send.
                        if (!photoFile.exists()) {
                            try {
                                photoFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        uploadAvatar(photoFile);
                    }
                    return;
                default:
                    break;
            }
        }
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MediaConfig.CAMERA_PERMISSION_REQUEST) {
            // Only the first grant result is checked. A denial shows the permission dialog instead
            // of opening the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPopup.openCamera();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @OnClick({R.id.updateAccount, R.id.updatePass, R.id.updatePayPass, R.id.ll_userLayout, R.id.phoneLayout, R.id.nickLayout, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateAccount:
                openActivity(UnBindPhoneActivity.class);
                break;
            case R.id.updatePass:
                openActivity(ForgetPswd2Activity.class);
                break;
            case R.id.updatePayPass:
                // A stored pay password leads to the old-password check. Without one, the user
                // verifies by phone number instead.
                if (SharedPrefUtils.contains(this, "user_pay_pass")) {
                    openActivity(VerificationOldPswd.class);
                } else {
                    openActivity(VerificationPhoneNumActivity.class);
                }
                break;
            case R.id.ll_userLayout:
                // The popup is built once and reused, so its two listeners are registered a single
                // time.
                if (photoPopup == null) {
                    photoPopup = new AvatarPickPopup(context);
                    photoPopup.setOnImageChosenListener(this);
                    photoPopup.setOnPhotoActionListener(this);
                }
                photoPopup.show();
                break;
            case R.id.nickLayout:
                openActivity(ModifyAutographActivity.class);
                break;
            case R.id.exit:
                // The cancel listener does nothing, and only the confirm button calls logout.
                showConfirmDialog("是否退出当前登录用户？", "取消", "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });
                break;
        }
    }
}
