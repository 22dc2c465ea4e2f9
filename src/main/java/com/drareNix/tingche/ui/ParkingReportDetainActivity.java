/*
 * A screen that files a report about a car parked in a given parking spot, or shows an earlier
 * report read-only. In report mode the yard comes from a "mapPark" extra or from picking an area
 * and then a yard. The plate is typed on a custom keyboard inflated from a stub, and photos come
 * from the camera or a gallery picker. Submitting first uploads any photos through the presenter
 * and then posts the form with the returned image paths. The presenter calls back into showReport,
 * showYards, onUploadResult and onSubmitResult. Photo counts and the media adapter's mode live in
 * static MediaConfig fields that other screens can also read.
 */
package com.drareNix.tingche.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.inputmethodservice.Keyboard;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.adapter.MyGridViewAdapter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.bean.ParkReportBean;
import com.drareNix.tingche.bean.ParkReportDetainBean;
import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.contract.ReportContract;
import com.drareNix.tingche.presenter.ParkReportPresenter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ImageUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.area.AreaPickerDialog;
import com.drareNix.tingche.utils.decoration.GridSpacingDecoration;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.drareNix.tingche.view.AreaChoice;
import com.drareNix.tingche.view.WheelChoiceView;
import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.callback.ChoiceListener;
import com.drareNix.tingche.view.dialog.PhotoPicker;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.renmevik.tingche.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/ParkingReportDetainActivity")
public class ParkingReportDetainActivity extends BaseMvpActivity<ParkReportPresenter> implements MyGridViewAdapter.OnMediaActionListener, ReportContract.ReportView, ChoiceListener, PlateChoiceDialog.OnChoiceListener, PhotoPicker.PhotoPickerCallback {
    /**
     * Set by the generated injector from the "reportBean" extra. Nothing else in this class reads
     * it.
     */
    @Autowired(name = "reportBean")
    ParkReportBean reportBean;
    @BindView(R.id.parking_area)
    TextView parkingArea;
    @BindView(R.id.parking_name)
    TextView parkingName;
    /**
     * Shows the plate number typed on the custom keyboard. Its text is what submitReport sends as
     * plateNumber.
     */
    @BindView(R.id.parking_number)
    TextView plateNo;
    @BindView(R.id.parking_plate_number)
    EditText parkingPlatNumber;
    @BindView(R.id.parking_report_message)
    EditText parkingReportMessage;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AreaPickerDialog areaPicker;
    /**
     * Created on the first yard list that arrives and reused after that, so each later showYards
     * only swaps its data.
     */
    private PlateChoiceDialog yardPicker;
    private MyGridViewAdapter mediaAdapter;
    /**
     * Holds every photo in display order. The adapter is given this same list, and the upload step
     * sends one file per entry in this order.
     */
    private List<MediaRes> mediaList;

    /**
     * Holds the yards from the last showYards call. Its order matches the name list given to the
     * picker, so the picked wheel index maps straight onto it.
     */
    private List<YardBean> yardList;
    /**
     * The ckid of the chosen yard. It is set from the mapPark extra or from the yard picker and
     * sent as the "ckid" parameter.
     */
    private String yardId;
    private String city, district;

    /**
     * Static, so the plate length is shared by every instance of this screen. onPositionChanged
     * uses it to decide which keyboard to show for the last character and when input is done.
     */
    private static int passwordLength = 7;
    /**
     * Holds the mode the delete-layout toggle will switch to. 1 means the next tap selects 8
     * characters, and 2 means it selects 7.
     */
    private int plateType = 1;
    /**
     * Cleared after the first tap on the plate field, so initViews and its ViewStub inflate run
     * only once. A ViewStub can be inflated only a single time.
     */
    private boolean keyboardReady = true;
    /**
     * Target size passed both to ImageUtils.compress for gallery images and to scaleAndRotate for
     * camera shots.
     */
    private static int imageSize = 640;
    /**
     * Path the next camera shot is written to. takePhoto sets it, and onActivityResult reads it
     * back for request code 100.
     */
    private String imagePath;

    @BindView(R.id.keyboard_stub)
    ViewStub keyboardStub;
    private GridPasswordView passwordView;
    private XKeyboardView keyboardView;
    private LinearLayout keyboardLayout;
    private ImageView changeIcon;
    private LinearLayout deleteLayout;
    private RelativeLayout cancelLayout;
    private PhotoPicker photoPicker;

    /**
     * Appends one item and hands the adapter the same list again, then redraws it.
     */
    private void addMedia(MediaRes MediaRes) {
        mediaList.add(MediaRes);
        mediaAdapter.setMediaList(mediaList);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the plate input between 8 and 7 characters. type 1 selects 8 and stores plateType
     * 2, while any other value selects 7 and stores plateType 1. Example: applyPlateType(2) gives
     * length 7 and plateType 1.
     */
    private void applyPlateType(int type) {
        if (type == 1) {
            passwordView.setmPasswordLength(8);
            passwordLength = 8;
            changeIcon.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
            plateType = 2;
        } else {
            passwordView.setmPasswordLength(7);
            passwordLength = 7;
            changeIcon.setImageResource(R.drawable.setting_radio_item_selector_day);
            plateType = 1;
        }
    }

    private void initViews() {
        // Adds the keyboard layout to the view tree. The findViewById calls below only find these
        // views after this line has run.
        keyboardStub.inflate();
        keyboardView = (XKeyboardView) findViewById(R.id.view_keyboard);
        passwordView = (GridPasswordView) findViewById(R.id.gpvPlateNumber);
        keyboardLayout = (LinearLayout) findViewById(R.id.keyLayout);
        changeIcon = (ImageView) findViewById(R.id.change);
        //删除布局
        deleteLayout = (LinearLayout) findViewById(R.id.linear_delete);
        cancelLayout = (RelativeLayout) findViewById(R.id.cancelKey);
        // Listeners can only be attached once the views above have been looked up.
        bindListeners();
    }

    private void bindListeners() {
        // Each tap on this layout flips between 7 and 8 characters and shows a tip for the new
        // mode. It follows the same mapping as applyPlateType.
        deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //根据车牌类型进行切换键盘
                if (plateType == 1) {
                    passwordView.setmPasswordLength(8);
                    passwordLength = 8;
                    changeIcon.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
                    showTip(getResources().getString(R.string.car_type));
                    plateType = 2;
                } else {
                    passwordView.setmPasswordLength(7);
                    passwordLength = 7;
                    changeIcon.setImageResource(R.drawable.setting_radio_item_selector_day);
                    showTip(getResources().getString(R.string.car_type1));
                    plateType = 1;
                }

            }
        });
        // Routes keyboard input into the grid. Delete on an empty grid closes the whole keyboard
        // panel, and any other delete removes one character.
        keyboardView.setIOnKeyboardListener(new XKeyboardView.KeyboardListener() {
            @Override
            public void onDeleteKey() {
                if (StringUtils.isBlank(passwordView.getPassWord())) {
                    keyboardLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.GONE);
                    passwordView.setVisibility(View.GONE);
                } else {
                    passwordView.deleteLastChar();
                }
            }

            @Override
            public void onInsertKey(String inputText) {
                ErrorHandler.getInstance().log("tester text = " + inputText);
                passwordView.appendText(inputText);
            }
        });
        passwordView.prepareInput();
        // The grid reports its next input position here. The returned flag tells it whether the
        // keyboard is still shown.
        passwordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override
            public boolean onPositionChanged(int position) {
                // Picks the key set from the position. With length 7: position 0 uses the provice
                // keys and also shows the outer layout, 1 uses english, 2 to 5 use
                // qwerty_without_chinese, 6 uses qwerty, and 7 or more ends input. With length 8
                // the qwerty range ends at 6 and position 7 uses qwerty.
                boolean isShow = true;
                ErrorHandler.getInstance().log("tester position = " + position);
                //根据位置进行切换键盘类型
                if (position == 0) {
                    keyboardView.setKeyboard(new Keyboard(ParkingReportDetainActivity.this, R.xml.provice));
                    keyboardLayout.setVisibility(View.VISIBLE);
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if ((position >= 1) && (position < 2)) {
                    keyboardView.setKeyboard(new Keyboard(ParkingReportDetainActivity.this, R.xml.english));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if ((position >= 2) && (position < passwordLength - 1)) {
                    keyboardView.setKeyboard(new Keyboard(ParkingReportDetainActivity.this, R.xml.qwerty_without_chinese));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if ((position >= passwordLength - 1) && (position < passwordLength)) {
                    keyboardView.setKeyboard(new Keyboard(ParkingReportDetainActivity.this, R.xml.qwerty));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);

                } else {
                    // Past the last character the plate is complete. The panel hides, the text
                    // moves to plateNo, and the grid is cleared for the next edit.
                    keyboardLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.GONE);
                    passwordView.setVisibility(View.GONE);
                    isShow = false;
                    plateNo.setText(passwordView.getPassWord());
                    passwordView.clearPassword();

                }
                return isShow;
            }

            /**
             * 实现密码变化监听
             */
            @Override
            public void onTextChanged(String password) {

            }

            /**
             * 当密码输入完成之后会调用这个函数
             * @param psw 输入的密码
             */
            @Override
            public void onInputFinish(String psw) {
                Log.e("QuickPaymentActivity", "onInputFinish：" + psw);

            }
        });
        // Cancel drops whatever was typed and leaves plateNo as it was.
        cancelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                passwordView.clearPassword();
                keyboardLayout.setVisibility(View.GONE);
                keyboardView.setVisibility(View.GONE);
                passwordView.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Recounts the static MediaConfig.photoCount from scratch, counting only items whose type is
     * 0. It is reset first so repeated calls don't add up.
     */
    private void countPhotos() {
        MediaConfig.photoCount = 0;
        for (MediaRes res : mediaList) {
            switch (res.getType()) {
                case 0:
                    MediaConfig.photoCount++;
                    break;
            }
        }

    }

    /**
     * Hides the system soft keyboard before the photo picker opens.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            try {
                // If no view has focus, getCurrentFocus returns null and this call throws. The
                // catch below absorbs that.
                inputMethodManager.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new output file name for each call. Reuses one PhotoPicker that reports back to
     * this activity.
     */
    private void takePhoto() {
        // The name has second resolution, so two shots taken within the same second get the same
        // path.
        String fileName = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        imagePath = AppPaths.imageDir + fileName;
        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this);
            photoPicker.setCallback(this);
        }
        // 100 and 101 are the request codes that onActivityResult handles, for the camera shot and
        // the gallery list.
        photoPicker.show(ShowPhotoImageActivity.TYPE_COMMODITY_PLAN, 100, 101, imagePath);

    }


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_parking_report_detain);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // The presenter must be attached before initReportViews, because initReportData may call it at
        // once to load a report.
        presenter = new ParkReportPresenter();
        presenter.attachView(this);

        initReportViews();
    }

    /**
     * Loaded report data arrives here in view mode. A null bean only closes the progress dialog
     * and leaves the form as it is.
     */
    @Override
    public void showReport(ParkReportDetainBean bean) {
        dismissProgressDialog();
        if (bean != null) {
            fillReport(bean);
            // Hiding submit keeps a shown report from being sent again.
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the yard list, builds the parallel list of names for the wheel, and opens the
     * picker at index 0.
     */
    @Override
    public void showYards(YardEntity yards) {
        dismissProgressDialog();
        yardList.clear();
        yardList.addAll(yards.getYardBeans());
        List<String> data = new ArrayList<>();
        for (YardBean yardbean : yardList) {
            data.add(yardbean.getCname());
        }
        if (null == yardPicker) {
            yardPicker = new PlateChoiceDialog(context);
        }
        yardPicker.setData(data, 0);
        yardPicker.show();
        // The listener is set after show. It is attached again on every call, which is harmless
        // because it is always this activity.
        yardPicker.setOnChoiceListener(this);
    }

    @Override
    public void onYardChosen(WheelChoiceView picker) {

        // The guard skips an empty or missing list, where the selected index would have nothing to
        // map to.
        if (yardList != null && yardList.size() > 0) {
            parkingName.setText(yardList.get(picker.getSeletedIndex()).getCname());
            yardId = yardList.get(picker.getSeletedIndex()).getCkid();
        }
    }

    /**
     * Saves city and district for the later loadYards call and shows them in the area field.
     */
    @Override
    public void onAreaChosen(AreaChoice areaBean) {
        areaPicker.dismiss();
        String area = areaPicker.getProvince() + areaPicker.getCity() + areaPicker.getDistrict();
        String province = areaPicker.getProvince();
        city = areaPicker.getCity();
        district = areaPicker.getDistrict();
        parkingArea.setText(city + " " + district);
    }

    /**
     * Fills the form from a loaded report and disables every input. The img field is a
     * comma-separated path list, and each entry becomes one media item with only its path set.
     */
    public void fillReport(ParkReportDetainBean yard) {

        parkingName.setText(yard.getCname());
        parkingArea.setText(yard.getAddress());
        parkingPlatNumber.setText(yard.getCode());
        if (yard.getRemark() != null) {
            parkingReportMessage.setText(yard.getRemark());
        } else {
            // With no remark the hint is blanked, so the read-only field shows no input prompt.
            parkingReportMessage.setHint("");
        }
        parkingName.setEnabled(false);
        parkingArea.setEnabled(false);
        parkingPlatNumber.setEnabled(false);
        parkingReportMessage.setEnabled(false);
        plateNo.setEnabled(false);
        plateNo.setText(yard.getPlateNumber());
        // With no images, mediaMode 0 and read-only mode still stop the grid from offering an add
        // action.
        if (StringUtils.isEmpty(yard.getImg())) {
            MediaConfig.mediaMode = 0;
            mediaAdapter.setReadOnly(true);
            mediaAdapter.notifyDataSetChanged();
        } else {
            String[] str = yard.getImg().split(",");
            for (int i = 0; i < str.length; i++) {
                MediaRes mediaRes = new MediaRes();
                mediaRes.setFilePath(str[i]);
                mediaList.add(mediaRes);
            }
            mediaAdapter.setMediaList(mediaList);
            mediaAdapter.setReadOnly(true);
            mediaAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Removes only the first item whose path matches and then stops. Two items with the same path
     * would need two calls.
     */
    @Override
    public void onDeleteMedia(String path) {
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getFilePath().equals(path)) {
                mediaList.remove(i);
                mediaAdapter.setMediaList(mediaList);
                mediaAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The "data" value picks the outcome. Above 0 means success: it broadcasts ADD_MY_PARKING and
     * closes the screen. -1 means this spot was already submitted for review, and any other value
     * means failure. Parse errors are only printed, so the user sees no message then.
     */
    @Override
    public void onSubmitResult(String response) {
        dismissProgressDialog();
        try {
            if (ResponseParser.getInstance().isSuccess(response)) {
                if (new JSONObject(response).getInt("data") > 0) {
                    showMessageDialog("提交成功");
                    org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.ADD_MY_PARKING");
                    finish();
                } else if (new JSONObject(response).getInt("data") == -1) {
                    showMessageDialog("该车位已提交审核");
                } else {
                    showMessageDialog("提交失败");

                }
            } else {
                showMessageDialog(ResponseParser.getInstance().getErrorMessage(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Hides the navigation bar and sets the title. It prefills the area from the app's stored
     * location when one exists, then builds the photo grid.
     */
    public void initReportViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.parking_report_title));
        // Without a stored location the area stays empty. The submit check then asks for it, and
        // the yard picker stays blocked until an area is chosen.
        if (AppContext.getInstance().getLocation() != null) {
            parkingArea.setText(AppContext.getInstance().getLocation().getCity() + " " + AppContext.getInstance().getLocation().getDistrict());
            district = AppContext.getInstance().getLocation().getDistrict();
            city = AppContext.getInstance().getLocation().getCity();
        }

        // Three columns with spacing 6. The layout manager is set before initReportData attaches the
        // adapter.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new GridSpacingDecoration(6, 3));
        recyclerView.setLayoutManager(layoutManager);
        initReportData();

    }

    /**
     * The response is a JSON array of uploaded image addresses. Its first mediaList.size() entries
     * are joined with commas and passed to submitReport.
     */
    @Override
    public void onUploadResult(String response) {
        JSONArray json = null;
        try {
            json = new JSONArray(response);
            // 拼接上传后返回的图片地址
            StringBuffer imgs = new StringBuffer();
            // Example: two photos with returned entries a and b build "a,b,", and the trailing
            // comma is cut off below to give "a,b".
            for (int h = 0; h < mediaList.size(); h++) {
                imgs.append(json.get(h)).append(",");
            }
            submitReport(imgs.toString().substring(0, imgs.toString().length() - 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the launch extras to pick a mode, then creates the lists and the 3-column media
     * adapter. The lists are created after the mode branch.
     */
    public void initReportData() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String model = bundle.getString("model");
                // In any mode other than "1" a mapPark extra is expected. It fixes the yard name
                // and yardId and locks the name and area fields.
                if (model.equals("1")) {
                    //1:表示仅仅用于    查看上报的车位数据
                    String reportId = bundle.getString("reportId");
                    presenter.loadReportDetail(AppContext.getInstance().getUserId(), reportId);
                } else {
                    MapPark park = bundle.getParcelable("mapPark");
                    parkingArea.setEnabled(false);
                    parkingName.setText(park.getCname());
                    parkingName.setEnabled(false);
                    yardId = park.getCkid();
                }
            }
        }
        yardList = new ArrayList<>();
        mediaList = new ArrayList<>();
        mediaAdapter = new MyGridViewAdapter(this, 3, this);
        // Mode 3 is the adapter mode for editing. fillReport switches it to 0 when a loaded report
        // has no images.
        MediaConfig.mediaMode = 3;
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setMediaList(mediaList);

    }


    /**
     * Sends the form through the presenter. img is added only when non-null, and remark only when
     * the message field has text. hyid comes from the stored "user_id" preference.
     */
    public void submitReport(String imgs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("ckid", yardId);
        params.put("code", parkingPlatNumber.getText().toString().trim());
        // The plate number is read from plateNo, which the custom keyboard fills. It is sent
        // without trimming.
        params.put("plateNumber", plateNo.getText().toString());
        if (imgs != null) {
            params.put("img", imgs);
        }
        if (!StringUtils.isTextEmpty(parkingReportMessage)) {
            params.put("remark", parkingReportMessage.getText().toString().trim());
        }
        String url = "/mobile/ratecod/insertIllegalCarToParking";
        presenter.postReport(url, params);

    }


    /**
     * Order matters here: the photo count is refreshed before the picker opens, and the soft
     * keyboard is hidden so it doesn't cover the picker.
     */
    @Override
    public void onAddMedia() {
        countPhotos();
        hideKeyboard();
        takePhoto();
    }

    /**
     * 执行图片加载的异步任务
     */
    static class ImageLoadTask extends AsyncTask {
        /**
         * Holds the activity weakly so a running task doesn't keep a finished screen in memory.
         * onImagesLoaded does nothing further if it was collected.
         */
        private WeakReference<Activity> activityRef;

        public ImageLoadTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadImages((List<String>[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            onImagesLoaded((List<MediaRes>) o);
        }

        /**
         * Compresses each selected path to imageSize and registers the file with the media
         * scanner. It then decodes a thumbnail whose sample size grows with the file size.
         */
        protected List<MediaRes> loadImages(List<String>... listList) {
            List<MediaRes> mediaList = new ArrayList<>();
            for (String imgPath : listList[0]) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 4;
                File imageFile;

                try {
                    imageFile = ImageUtils.compress(imgPath, imageSize);
                    ImageUtils.scanFile(imageFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    // One failed image drops the whole batch. The null result only closes the
                    // progress dialog.
                    return null;
                }

                if (imageFile.length() > 50 * 1024) {
                    // Integer math on the compressed size. A 200 KB file gives 200 / 1 → sqrt(4) =
                    // 2, plus 1 = 3, while a 60 KB file gives sqrt(1) + 1 = 2. Files of 50 KB or
                    // less keep 4.
                    opts.inSampleSize = (int) Math.sqrt(imageFile.length() / 50 / 1024) + 1;
                }
                // The thumbnail is decoded from the compressed file, which is also the item's
                // path.
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), opts);
                MediaRes mediaRes = new MediaRes();
                mediaRes.setType(MediaRes.IMG);
                mediaRes.setFilePath(imageFile.getAbsolutePath());
                mediaRes.setCoverImg(bitmap);
                mediaList.add(mediaRes);
            }
            return mediaList;
        }

        /**
         * Runs on the main thread. It appends the loaded items to the activity's list and redraws
         * the grid.
         */
        protected void onImagesLoaded(List<MediaRes> mediaList) {
            super.onPostExecute(mediaList);
            ParkingReportDetainActivity activity = (ParkingReportDetainActivity) activityRef.get();
            // If the activity is gone, neither the dialog nor the list is touched.
            if (activity == null)
                return;
            activity.dismissProgressDialog();
            if (null == mediaList)
                return;

            activity.mediaList.addAll(mediaList);
            activity.mediaAdapter.setMediaList(activity.mediaList);
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPickerDismissed() {

    }

    @Override
    public void onCameraReady() {
        // Without the camera permission it is asked for, and onRequestPermissionsResult opens the
        // camera once it is granted.
        requestCameraPermissions();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            photoPicker.openCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two request codes given to photoPicker.show: 100 is a camera shot written to
     * imagePath, and 101 is a list of gallery paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    File file = null;
                    try {
                        int degree = ImageUtils.getRotationDegree(imagePath);
                        // The image is scaled to imageSize on both sides and rotated by -90 times
                        // the value read from the file.
                        file = ImageUtils.scaleAndRotate(imagePath, imageSize, imageSize, -90 * degree);
                        if (file == null) {
                            return;
                        }
                        ImageUtils.scanFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog("获取图片失败");
                        return;
                    }

                    Bitmap bitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 keeps the thumbnail at a quarter of the width and height.
                    options.inSampleSize = 4;
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    MediaRes mediaRes = new MediaRes();
                    mediaRes.setType(MediaRes.IMG);
                    mediaRes.setFilePath(file.getAbsolutePath());
                    mediaRes.setCoverImg(bitmap);
                    addMedia(mediaRes);
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    @SuppressWarnings("unchecked")
                    List<String> paths = (List<String>) IntentUtils.getExtra(data, "PhotoListselectPic", null);
                    if (null != paths && !paths.isEmpty()) {
                        showProgressDialog(getResources().getString(R.string.picture_image_loading));
                        // Compression runs off the main thread. The progress dialog shown above is
                        // closed in onImagesLoaded.
                        new ImageLoadTask(this).execute(new List[]{paths});
                    }
                }
                break;
        }
    }

    /**
     * This is the second half of onCameraReady. When the permission it asked for is granted, the
     * camera is opened here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled. The camera opens here once permission is granted.
        if (requestCode == MediaConfig.CAMERA_PERMISSION_REQUEST_CODE) {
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
     * Handles clicks on the submit button, the area field, the yard name and the plate field.
     */
    @OnClick({R.id.submit, R.id.parking_area, R.id.parking_name, R.id.parking_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Fields are checked in order: area, name, spot code, then plate. Only the first
                // missing one is reported.
                if (TextUtils.isEmpty(parkingArea.getText())) {
                    showMessageDialog(getResources().getString(R.string.input_park_area));
                    return;
                }
                if (TextUtils.isEmpty(parkingName.getText())) {
                    showMessageDialog(getResources().getString(R.string.input_park_name));
                    return;
                }
                if (TextUtils.isEmpty(parkingPlatNumber.getText())) {
                    showMessageDialog(getResources().getString(R.string.input_park_number));
                    return;
                }
                if (TextUtils.isEmpty(plateNo.getText())) {
                    showMessageDialog(getResources().getString(R.string.input_plate_number));
                    return;
                }
                // With no photos the report is posted directly. Otherwise every photo is uploaded
                // first as a part named "imgs", and submission continues in onUploadResult.
                if (mediaList == null || mediaList.size() == 0) {
                    submitReport(null);
                } else {
                    List<File> files = new ArrayList<>();
                    // Built in the same order as mediaList, so the returned addresses line up with
                    // the list entries.
                    Pair<String, File>[] fileParts = new Pair[mediaList.size()];
                    for (int i = 0; i < mediaList.size(); i++) {
                        files.add(new File(mediaList.get(i).getFilePath()));
                    }
                    for (int m = 0; m < mediaList.size(); m++) {
                        fileParts[m] = new Pair<>("imgs", files.get(m));
                    }
                    presenter.uploadImages(fileParts);
                }
                break;
            case R.id.parking_area:
                if (null == areaPicker) {
                    areaPicker = new AreaPickerDialog(this, this);
                }
                areaPicker.show();
                break;
            case R.id.parking_name:
                // Yards are loaded by city and district, so an area has to be chosen first.
                if (StringUtils.isBlank(parkingArea.getText().toString())) {
                    showMessageDialog("请选择所在城市");
                    return;
                }
                presenter.loadYards(city, district);

                break;
            case R.id.parking_number:
                // The first tap inflates and wires the keyboard. Every tap then restarts input at
                // position 0 on the provice keys.
                if (keyboardReady) {
                    keyboardReady = false;
                    initViews();
                }
                keyboardView.setKeyboard(new Keyboard(this, R.xml.provice));
                passwordView.setPosition(0);
                // Passing 2 takes the else branch, so each opening resets to 7 characters with
                // plateType 1.
                applyPlateType(2);
                break;
        }
    }
}
