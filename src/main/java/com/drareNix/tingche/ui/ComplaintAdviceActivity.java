/*
 * Lets a user file a complaint about a parking site, with a report category, free text and
 * optional photos. The parking site comes from the "orderCenter" intent extra. Photos come from
 * the camera (request 100) or a multi-picker (request 101, compressed off the main thread by
 * ImageCompressTask) and go into mediaList, which the grid adapter shares. On submit, the fields
 * are checked in order: with no photos submitComplaint runs at once, otherwise the photos are
 * uploaded first and onImagesUploaded passes the joined URLs to submitComplaint. Presenter replies
 * come in through the ComplaintAdviceCallback methods, which close the progress dialog.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.adapter.MyGridViewAdapter;
import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.contract.ComplaintAdviceContract;
import com.drareNix.tingche.presenter.ComplaintAdvicePresenter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ImageUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.area.AreaPickerDialog;
import com.drareNix.tingche.utils.decoration.GridSpacingDecoration;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.drareNix.tingche.view.AreaPickerView;
import com.drareNix.tingche.view.WheelChoiceView;
import com.drareNix.tingche.view.callback.ChoiceListener;
import com.drareNix.tingche.view.dialog.PhotoPicker;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.renmevik.tingche.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 意见，投诉建议
 */
@Route(path = "/app/ComplaintAdviceActivity", extras = 32)
public class ComplaintAdviceActivity extends BaseMvpActivity<ComplaintAdvicePresenter> implements MyGridViewAdapter.OnMediaActionListener,
        ComplaintAdviceContract.ComplaintAdviceCallback, ChoiceListener, PlateChoiceDialog.OnChoiceListener {

    @BindView(R.id.parking_area)
    TextView parkingArea;//停车区域
    @BindView(R.id.parking_name)
    TextView parkingName;//停车场
    @BindView(R.id.parking_report_message)
    EditText parkingReportMessage;//投诉内容
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.report_model)
    TextView reportModel;//举报模块
    /**
     * Created in initMediaList; the adapter is handed this same list, so it must exist before any
     * add or delete.
     */
    private List<MediaRes> mediaList;//图片
    /**
     * This is the latest picker-compression task; onDestroy cancels it so that a late result does
     * not reach a closed screen.
     */
    private ImageCompressTask imageTask;
    private MyGridViewAdapter mediaAdapter;
    /**
     * Target size handed to every ImageUtils compression call, for both camera and picked images.
     */
    private static int imageSize = 640;
    private AreaPickerDialog areaPicker; //地域选择对话框
    /**
     * One dialog shared by the yard list and the report-category list. Each opening resets its
     * data and listener, so the last opener decides which onChoice runs.
     */
    private PlateChoiceDialog yardPicker;
    private WheelChoiceView modelPicker; //举报模块选择结果
    private List<YardBean> yardList;
    private RecoCenterModel recoCenter;
    /**
     * Filled by initReportModels with the three labels shown when the report_model view is
     * clicked.
     */
    private List<String> reportModels = new ArrayList<>();
    private PhotoPicker photoDialog;//添加图片

    /**
     * Set by takePhoto before the camera opens and read back in onActivityResult for request 100.
     */
    private String photoPath; //拍照照片的路径
    private String selectedCity; //选中的市
    private String selectedDistrict; //选中的区

    /**
     * The adapter is given the same list it already holds, then told to redraw the whole grid.
     */
    private void addMedia(MediaRes item) {
        mediaList.add(item);
        mediaAdapter.setItems(mediaList);
        mediaAdapter.notifyDataSetChanged();
    }

    private void initReportModels() {
        reportModels.add("工作人员服务不足");
        reportModels.add("停车场方面不足");
        reportModels.add("其他");
    }

    /**
     * Counting runs first so that MediaConfig.imageCount is current before the picker opens, and
     * the keyboard is closed before the dialog appears.
     */
    @Override
    public void onAddMedia() {
        countPhotos();
        hideKeyboard();
        takePhoto();
    }

    @Override
    public void onPhotoCancelled() {

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file name is the current time to the second: twelve digits, from a two-digit year to
        // seconds. Two photos taken within the same second therefore get the same path.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String date = format.format(new Date());
        photoPath = AppPaths.PHOTO_DIR + date + ".jpg";
        if (photoDialog == null) {
            photoDialog = new PhotoPicker(ComplaintAdviceActivity.this);
        }
        // Request codes 100 and 101 passed here are the two cases onActivityResult switches on.
        photoDialog.showPicker(ShowPhotoImageActivity.TYPE_COMMODITY_PLAN, 100, 101, photoPath);
    }

    /**
     * Counts only items whose type is 0 and publishes the total in the static
     * MediaConfig.imageCount. An empty list sets it to 0.
     */
    private void countPhotos() {
        // 重新统计已添加的图片数量
        int imagesCnt = 0;
        // 统计图片个数
        Iterator<MediaRes> iter = mediaList.iterator();
        MediaRes item;
        while (iter.hasNext()) {
            item = iter.next();
            switch (item.getType()) {
                case 0:
                    imagesCnt++;
                    break;
            }
        }
        MediaConfig.imageCount = imagesCnt;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no view has focus, getCurrentFocus returns null; the exception that follows is caught
        // and printed, and the keyboard is left as it is.
        if (imm.isActive()) {
            try {
                imm.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        // Order matters: initRecyclerView ends in initMediaList, which creates yardList,
        // mediaList and the adapter. Nothing that touches them may run before this call.
        setContentLayout(R.layout.activity_complaint_advice);
        presenter = new ComplaintAdvicePresenter();
        presenter.attachView(this);
        initRecyclerView();
        initReportModels();
    }

    /**
     * Called by the shared dialog after onYardsLoaded registered this activity. The selected wheel
     * index picks the yard whose name is shown. An empty or unset yard list changes nothing.
     */
    @Override
    public void onChoice(WheelChoiceView wheelView) {
        if (yardList != null && yardList.size() > 0) {
            parkingName.setText(yardList.get(wheelView.getSeletedIndex()).getCname());
            yardList.get(wheelView.getSeletedIndex()).getCkid();
        }
    }

    /**
     * Stores the picked city and district for the later yard lookup and shows them separated by
     * one space. For example, city "A" and district "B" give "A B".
     */
    @Override
    public void onAreaPicked(AreaPickerView area) {
        areaPicker.dismiss();
        String cityCode = areaPicker.getProvince() + areaPicker.getCity() + areaPicker.getDistrict();
        areaPicker.getProvince();
        selectedCity = areaPicker.getCity();
        selectedDistrict = areaPicker.getDistrict();
        parkingArea.setText(String.format("%s %s", selectedCity, selectedDistrict));
    }

    /**
     * Removes only the first item whose file path equals path, so a duplicated path needs one call
     * per copy. A path that is not in the list changes nothing.
     */
    @Override
    public void onDeleteMedia(String path) {

        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i).getFilePath().equals(path)) {
                mediaList.remove(i);
                mediaAdapter.setItems(mediaList);
                mediaAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Replaces the yard list's contents in place, so onChoice indexes the same list the names were
     * built from. The dialog opens with index 0 selected, and this activity becomes its listener.
     */
    @Override
    public void onYardsLoaded(List<YardBean> yards) {
        dismissProgressDialog();
        yardList.clear();
        yardList.addAll(yards);
        List<String> yardNames = new ArrayList<>();
        for (YardBean yard : yardList) {
            yardNames.add(yard.getCname());
        }
        if (yardPicker == null) {
            yardPicker = new PlateChoiceDialog(context);
        }
        //显示选择的
        yardPicker.setData(yardNames, 0);
        yardPicker.showDialog();
        yardPicker.setOnChoiceListener(this);
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void onFailure(String errorMessage) {
        showMessageDialog(errorMessage);
        dismissProgressDialog();
    }

    /**
     * The text in errorMessage is the full server reply. A success status shows the success string
     * and closes the screen; anything else shows the message parsed from the reply. A parse
     * exception is only printed, so no dialog appears.
     */
    @Override
    public void onSubmitResult(String errorMessage) {
        dismissProgressDialog();
        try {
            if (ResponseParser.getInstance().isSuccess(errorMessage)) {
                showMessageDialog(getResources().getString(R.string.commit_complaint_advice_success));
                finish();
            } else {
                showMessageDialog(ResponseParser.getInstance().getMessage(errorMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static, and holds the activity only through a WeakReference, so a running compression does
     * not keep a finished activity alive. The result is applied only if the activity still exists.
     */
    static class ImageCompressTask extends AsyncTask<List<String>, Void, List<MediaRes>> {
        private WeakReference<Activity> activityRef;

        public ImageCompressTask(Activity activity) {
            super();
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        protected List<MediaRes> doInBackground(List<String>... params) {
            return compressImages(params);
        }

        /**
         * Each path in the first list argument is compressed to imageSize and processed, then
         * decoded into a small cover bitmap. A failure on any one path returns null for the whole
         * batch, so none of the picked images is added.
         */
        private List<MediaRes> compressImages(List<String>... params) {
            List<MediaRes> resList = new ArrayList<>();
            for (String path : params[0]) {
                //最大图片大小
                int maxSize = 50;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The default sample size of 4 is kept for files up to 51200 bytes; larger files
                // use the computed size. For example, 100000 bytes gives 100000 / 51200 = 1, then
                // sqrt(1) + 1 = 2.
                opts.inSampleSize = 4;
                File newFile = null;
                try {
                    newFile = ImageUtils.compressImage(path, imageSize);
                    ImageUtils.processFile(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                int fileLength = (int) newFile.length();
                // The sample size comes from the compressed file's length. For example, 204800
                // bytes gives 204800 / 51200 = 4, then sqrt(4) + 1 = 3. That size is used to
                // decode the cover bitmap from the compressed file.
                if (fileLength > maxSize * 1024) {
                    /*图片大于50KB时根据大小计算压缩比例*/
                    int radio = fileLength / (maxSize * 1024);
                    int be = (int) Math.sqrt(radio) + 1;
                    opts.inSampleSize = be;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath(), opts);
                MediaRes res = new MediaRes();
                res.setType(MediaRes.IMG);
                res.setFilePath(newFile.getAbsolutePath());
                res.setCoverImg(bitmap);
                resList.add(res);
            }
            return resList;
        }

        /**
         * Runs on the main thread after the background work, and AsyncTask skips it once the task
         * has been cancelled.
         */
        @Override
        protected void onPostExecute(List<MediaRes> mediaResList) {
            super.onPostExecute(mediaResList);
            onImagesCompressed(mediaResList);
        }

        /**
         * The progress dialog opened for request 101 is closed even when the batch failed; only a
         * non-null list is appended to mediaList.
         */
        private void onImagesCompressed(List<MediaRes> list) {
            ComplaintAdviceActivity activity = (ComplaintAdviceActivity) activityRef.get();
            if (activity == null) return;
            activity.dismissProgressDialog();
            if (null != list) {
                activity.mediaList.addAll(list);
                activity.mediaAdapter.setItems(activity.mediaList);
                activity.mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the parking site from the "orderCenter" extra and fills the area and name fields with
     * its address and name. Without the extra, both fields keep the layout's text and recoCenter
     * stays null, and submitComplaint needs recoCenter to be set.
     */
    public void initMediaList() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderCenter")) {
            recoCenter = bundle.getParcelable("orderCenter");
        }
        if (recoCenter != null) {
            parkingArea.setText(recoCenter.getAddress());
            parkingName.setText(recoCenter.getCname());
        }
        yardList = new ArrayList<>();
        mediaList = new ArrayList<>();
        mediaAdapter = new MyGridViewAdapter(this, 3, this);
        mediaAdapter.setItems(mediaList);
        recyclerView.setAdapter(mediaAdapter);
    }

    /**
     * 图片已上传到服务器
     */
    @Override
    public void onImagesUploaded(String response) {
        // Takes one URL per item in mediaList, in order, joins them with commas and drops the
        // trailing comma; three photos with URLs u1, u2 and u3 give "u1,u2,u3". If the reply has
        // fewer entries or is not a JSON array, the JSONException is printed and nothing is
        // submitted.
        try {
            JSONArray urls = new JSONArray(response);
            StringBuffer urlBuffer = new StringBuffer();
            for (int i = 0; i < mediaList.size(); i++) {
                urlBuffer.append(urls.get(i)).append(",");
            }
            String url = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);

            submitComplaint(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the status bar colour and title and puts the grid on a three-column GridLayoutManager
     * with a spacing decoration. It ends in initMediaList, which attaches the adapter.
     */
    public void initRecyclerView() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.complaint_advice_title));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(6, 3));
        initMediaList();
    }

    /**
     * 提交投诉
     */
    public void submitComplaint(String url) {
        // Reads accid from recoCenter, so the "orderCenter" extra must have supplied it. img is
        // sent only after an upload, and reason only when the text field is not empty.
        HashMap<String, String> modelVals = new HashMap<>();
        modelVals.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        modelVals.put("accid", recoCenter.getAccid());
        if (url != null) {
            modelVals.put("img", url);
        }
        if (!StringUtils.isInputEmpty(parkingReportMessage)) {
            modelVals.put("reason", parkingReportMessage.getText().toString().trim());
        }
        presenter.insertComplaint("/mobile/user/insertUserComplainRecord", modelVals);
    }

    /**
     * Request 100 is a camera shot at photoPath and request 101 is a list of picked paths. Any
     * other code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    File imgFile = null;
                    try {
                        // The camera file is compressed and rotated by the read degree times -90
                        // into a new file. A null result adds nothing, and an exception shows a
                        // failure message. The cover is decoded at sample size 4, a quarter of
                        // each side.
                        int digree = ImageUtils.readPictureDegree(photoPath);
                        imgFile = ImageUtils.compressAndRotate(photoPath, imageSize, imageSize, digree * -90);
                        if (imgFile != null) {
                            ImageUtils.processFile(imgFile);
                        } else {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog("获取图片失败");
                        return;
                    }
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = 4;
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), opts);
                    MediaRes res = new MediaRes();
                    res.setType(MediaRes.IMG);
                    res.setFilePath(imgFile.getAbsolutePath());
                    res.setCoverImg(bitmap);
                    addMedia(res);
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // Picked paths come from the "PhotoListselectPic" extra. An empty or missing
                    // list returns before the progress dialog opens, so the task starts only when
                    // there is something to compress.
                    List<String> pathList = (List<String>) IntentUtils.getExtra(data,
                            "PhotoListselectPic", null);
                    if (pathList == null || pathList.isEmpty()) {
                        return;
                    }
                    showProgressDialog(getResources().getString(R.string.picture_image_loading));
                    imageTask = new ImageCompressTask(this);
                    imageTask.execute(pathList);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageTask != null) {
            imageTask.cancel(true);
            imageTask = null;
        }
    }

    /**
     * Handles clicks by view id. The report_model branch loads the shared yardPicker with the
     * report categories and gives it a listener that shows the chosen category. The parking_name
     * branch needs an area first, then loads yards for the stored city and district.
     */
    @OnClick({R.id.submit, R.id.report_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parking_area://选择停车地点
                if (areaPicker == null) {
                    areaPicker = new AreaPickerDialog(this, this);
                }
                areaPicker.showPicker();
                break;
            case R.id.parking_name://选择停车场
                if (StringUtils.isBlank(parkingArea.getText().toString())) {
                    showMessageDialog("请选择所在城市");
                    return;
                }
                presenter.loadYards(selectedCity, selectedDistrict);
                break;
            case R.id.report_model://选择举报模块
                if (yardPicker == null) {
                    yardPicker = new PlateChoiceDialog(context);
                }
                //显示选择的
                yardPicker.setData(reportModels, 0);
                yardPicker.showDialog();
                yardPicker.setOnChoiceListener(new PlateChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(WheelChoiceView wheelView) {
                        modelPicker = wheelView;
                        reportModel.setText(wheelView.getSeletedItem());
                    }
                });
                break;
            case R.id.submit:
                // Checks run in order: area, parking name, then text; the first empty one shows
                // its prompt and stops. With photos, each file is sent as a pair keyed "imgs" in
                // mediaList order, which is the order onImagesUploaded reads the URLs back in.
                if (StringUtils.isEmpty(parkingArea.getText().toString())) {
                    showMessageDialog(getResources().getString(R.string.input_location_area));
                } else if (StringUtils.isEmpty(parkingName.getText().toString())) {
                    showMessageDialog(getResources().getString(R.string.input_parking_name));
                } else if (StringUtils.isEmpty(parkingReportMessage.getText().toString())) {
                    showMessageDialog(getResources().getString(R.string.input_complaint_content));
                }else if (mediaList == null || mediaList.size() == 0 ) {
                    //没有图片也能提交投诉建议
                    submitComplaint(null);
                }  else {
                    List<File> files = new ArrayList<>();
                    Pair<String, File>[] args = new Pair[mediaList.size()];
                    for (int i = 0; i < mediaList.size(); i++) {
                        File file = new File(mediaList.get(i).getFilePath());
                        files.add(file);
                    }
                    for (int j = 0; j < mediaList.size(); j++) {
                        args[j] = new Pair<>("imgs", files.get(j));
                    }

                    presenter.uploadImages(args);
                }

                break;
        }
    }

}
