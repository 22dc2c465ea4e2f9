/*
 * Drives a form for offering a parking space: the user picks an area and a yard, fills in contact
 * and space fields, and adds images to two grids. Both grids share one picker flow, and the static
 * PickerState.current, set by each grid's adapter just before it calls back, tells every add,
 * remove and load step which list to change (1 for plateImages, 2 for photos). Submitting first
 * uploads all images through the presenter, then onImagesUploaded splits the returned list back
 * into the two groups and submitPark posts the signed form; onSubmitResult closes the screen on a
 * positive result.
 */
package com.renmevik.tingche.bocking.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.YardBean;
import com.drareNix.tingche.bean.YardEntity;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ImageUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.area.AreaPickerDialog;
import com.drareNix.tingche.utils.decoration.GridSpacingDecoration;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.drareNix.tingche.view.PickerResult;
import com.drareNix.tingche.view.WheelChoiceView;
import com.drareNix.tingche.view.callback.ChoiceListener;
import com.drareNix.tingche.view.dialog.PhotoPicker;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.mvp.view.ReleaseParkView;
import com.renmevik.tingche.bocking.state.PickerState;
import com.renmevik.tingche.bocking.bean.MediaResBean;
import com.renmevik.tingche.bocking.presenter.ReleaseParkPresenter;
import com.renmevik.tingche.bocking.ui.adapter.MyGridViewAdapter;

import java.io.File;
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

/**
 * Acts as its own presenter view, dialog listener and grid item listener, so results from the area
 * dialog, yard dialog, adapters and presenter all come back into the methods below.
 */
public class ReleaseParkActivity extends BaseMvpActivity<ReleaseParkPresenter> implements ChoiceListener,
        PlateChoiceDialog.OnChoiceListener, ReleaseParkView, MyGridViewAdapter.ItemActionListener {
    /**
     * These counters are public static, so their values are shared by every instance of this
     * screen and can be read from other classes.
     */
    public static int maxImages = 9;
    private static int targetSize = 640;
    /**
     * Reset and refilled by countImages each time the add tile is tapped, counting only IMG
     * entries in the list chosen by PickerState.current.
     */
    public static int imageCount = 0;
    public static int selectedCount = 0;


    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.userphone)
    EditText userphone;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.garagename)
    TextView garagename;
    @BindView(R.id.garageAddress)
    EditText garageAddress;
    @BindView(R.id.garageNo)
    EditText garageNo;
    @BindView(R.id.plate_recycler)
    RecyclerView plateRecycler;
    private List<YardBean> yards;//车场列表
    private AreaPickerDialog areaPicker;
    private PlateChoiceDialog yardPicker;
    private PhotoPicker photoPicker;
    private String yardId = "";//车场ID
    private String provinceName = "";//省名称
    private String cityName = "";//地市名称
    private String districtName = "";
    private String streetName = "";//街道名称
    private boolean isBusy = false;

    /**
     * Set by openCamera just before the picker opens and read back in onActivityResult for request
     * code 100, so both must see the same value.
     */
    private String photoPath;

    private MyGridViewAdapter photoAdapter;
    private MyGridViewAdapter plateAdapter;


    /**
     * Filled through picker type 2; these entries are uploaded first and their results end up in
     * the ckimg field.
     */
    private List<MediaResBean> photos;
    /**
     * Filled through picker type 1; uploaded after photos, and their results end up in the img
     * field.
     */
    private List<MediaResBean> plateImages;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_release_space);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.app_themeColor));
        // The presenter has to be attached before initViews and setupAdapters run, since later
        // clicks call it directly.
        presenter = new ReleaseParkPresenter();
        presenter.attachView(this);
        initViews();
        setupAdapters();

    }

    /**
     * Called with the yard list for the chosen city and district; the names are copied in the same
     * order as yards, so the wheel index picked later indexes yards directly.
     */
    @Override
    public void onYardsLoaded(YardEntity entity) {
        dismissProgressDialog();
        yards.clear();
        yards.addAll(entity.getYardBeans());
        List<String> yardsList = new ArrayList<>();
        for (YardBean bean : yards) {
            yardsList.add(bean.getCname());
        }
        // The dialog is created once and reused, with its items replaced on each load and the
        // first entry preselected.
        if (yardPicker == null) {
            yardPicker = new PlateChoiceDialog(context);
        }
        yardPicker.setItems(yardsList, 0);
        yardPicker.show();
        yardPicker.setOnChoiceListener(this);
    }
    /**
     * Copies the yard at the wheel's selected index into the form and keeps its ckid for
     * submitPark; with an empty yards list nothing changes.
     */
    @Override
    public void onGarageSelected(WheelChoiceView wheelChoiceView) {
        if (yards != null && yards.size() > 0) {
            garagename.setText(yards.get(wheelChoiceView.getSeletedIndex()).getCname());
            yardId = yards.get(wheelChoiceView.getSeletedIndex()).getCkid();
            // A yard that has a known address fills the address field and locks it; one without an
            // address leaves the field editable.
            if (!StringUtils.isEmpty(yards.get(wheelChoiceView.getSeletedIndex()).getXxdz())) {
                garageAddress.setText(yards.get(wheelChoiceView.getSeletedIndex()).getXxdz());
                garageAddress.setFocusable(false);
            } else {
                // setFocusable(false) also clears touch-mode focus on Android, so both flags must
                // be set again for a tap to bring up the keyboard.
                garageAddress.setFocusable(true);
                garageAddress.setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    public void onAreaSelected(PickerResult pickerResult) {
        areaPicker.dismiss();
        String address = areaPicker.getProvince() + areaPicker.getCity() + areaPicker.getDistrict();
        areaPicker.getProvince();
        // Only the city and district names are kept; submitPark sends them as city and area, and
        // they also drive the yard lookup.
        cityName = areaPicker.getCity();
        districtName = areaPicker.getDistrict();
        city.setText(cityName+" "+districtName);
    }

    @Override
    public void onSubmitResult(String result) {
        // The progress dialog is dismissed before parsing, so it closes even if parsing throws and
        // the exception is only printed.
        dismissProgressDialog();
        try {
            if (ResponseParser.getInstance().isSuccess(result)) {
                // A data value above 0 broadcasts the refresh notice and finishes, -1 shows the
                // already-under-review message, and any other value shows the failure message;
                // e.g. data 0 shows failure.
                if(new JSONObject(result).getInt("data")> 0){
                    showMessageDialog("提交成功");
                    //通知我的分享车位列表刷新
                    org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.ADD_MY_PARKING");
                    finish();
                }else if(new JSONObject(result).getInt("data")== -1){
                    showMessageDialog("该车位已提交审核");
                }else {
                    showMessageDialog("提交失败");
                }
            }else {
                String message = ResponseParser.getInstance().getErrorMessage(result);
                showMessageDialog(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交停车位
     * @param ckimages
     * @param images
     */
    public void submitPark(String ckimages,String images){
        // Builds the form map from the input fields and the two comma-joined URL lists, signs it,
        // and posts it through the presenter, whose response returns through onSubmitResult.
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context,"user_id"));  //账号
        params.put("name", username.getText().toString().trim());
        params.put("ckid",yardId);
        params.put("parkingNumber",garageNo.getText().toString().trim());   //车位编号
        params.put("phonenum",userphone.getText().toString().trim());
        params.put("ckimg", ckimages);
        params.put("img", images);
        // If the user never picked an area, city and area fall back to AppContext's location,
        // which initViews also used to prefill these names.
        if (!StringUtils.isEmpty(cityName)) {
            params.put("city", cityName);
        }else {
            params.put("city", AppContext.getInstance().getLocation().getCity());
        }
        if (!StringUtils.isEmpty(districtName)) {
            params.put("area", districtName);
        }else {
            params.put("area", AppContext.getInstance().getLocation().getDistrict());
        }

        params.put("villagename", garagename.getText().toString().trim());
        params.put("street",garageAddress.getText().toString().trim());
        params.put("note", remarks.getText().toString().trim());
        // Signing runs on the finished map; any new field has to be put above this line.
        signer.sign(params);
        presenter.post("/mobile/ratecod/parkingSharePutIn", params);
    }


    @Override
    public void showSubmitting() {
        showProgressDialog("提交中...");
    }

    /**
     * Receives the upload result as a JSON array in upload order, photos first and plateImages
     * after, and turns it into two comma-joined strings.
     */
    @Override
    public void onImagesUploaded(String result) {
        try {
            JSONArray resultArray = new JSONArray(result);
            StringBuffer ckImages = new StringBuffer();
            StringBuffer images = new StringBuffer();

            // The first photos.size() entries belong to photos; e.g. with 2 photos and 3 plate
            // images, indexes 0 and 1 build "a,b," for ckimg.
            for (int i = 0; i < photos.size(); i++) {
                ckImages.append(resultArray.get(i)).append(",");
            }

            // The remaining indexes, 2 to 4 in that example, build "c,d,e," for img.
            for (int i = photos.size(); i < resultArray.length(); i++) {
                images.append(resultArray.get(i)).append(",");
            }
            // The trailing comma of each string is cut off before both are passed on, giving "a,b"
            // and "c,d,e".
            submitPark(ckImages.toString().substring(0, ckImages.toString().length() - 1), images.toString().substring(0, images.length() - 1));
        } catch (JSONException e) {
            e.printStackTrace();
            dismissProgressDialog();
            showMessageDialog("提交失败");
        }
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("新增车位");
        yards = new ArrayList<>();
        // When a location is known, the city label and both names start from it, so the yard list
        // can load without opening the area picker.
        if (null != AppContext.getInstance().getLocation()) {
            city.setText(AppContext.getInstance().getLocation().getCity()+" "+AppContext.getInstance().getLocation().getDistrict());
            districtName = AppContext.getInstance().getLocation().getDistrict();
            cityName = AppContext.getInstance().getLocation().getCity();
        }
        // Both grids use 3 columns with the same spacing decoration, matching the column count
        // passed to each adapter in setupAdapters.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        recyclerView.addItemDecoration(new GridSpacingDecoration(6, 3));  //间隔
        recyclerView.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManagerPlate = new GridLayoutManager(this, 3);
        plateRecycler.addItemDecoration(new GridSpacingDecoration(6, 3));  //间隔
        plateRecycler.setLayoutManager(gridLayoutManagerPlate);

        // Nested scrolling is turned off on both grids so the enclosing layout handles the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        plateRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Runs when a grid's add tile is tapped, after the adapter has set PickerState.current, so
     * countImages counts the right list before the picker opens.
     */
    @Override
    public void addMedia() {
        countImages();
        hideKeyboard();
        openCamera();
    }

    @Override
    public void removeMedia(String filepath) {
        // Removes only the first item whose file path equals the given one; a path that matches
        // nothing leaves both lists unchanged.
        switch (PickerState.current) {
            case 1:
                for (int i = 0; i < plateImages.size(); i++) {
                    if (plateImages.get(i).getFilePath().equals(filepath)) {
                        plateImages.remove(i);
                        plateAdapter.setData(plateImages);
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).getFilePath().equals(filepath)) {
                        photos.remove(i);
                        photoAdapter.setData(photos);
                        break;
                    }
                }
                break;
        }
    }

    public void setupAdapters() {
        photos = new ArrayList<>();
        plateImages = new ArrayList<>();
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40.0F);

        // The plate grid gets picker type 1 and the photo grid type 2; these values are what the
        // adapters write into PickerState.current.
        plateAdapter = new PhotoGridAdapter(this,3, this, 1);
        plateRecycler.setAdapter(plateAdapter);
        plateAdapter.setData(plateImages);

        photoAdapter = new PhotoGridAdapter(this, 3,this, 2);

        // Sets a shared static column count that other classes using MediaConfig see as well.
        MediaConfig.maxColumns = 3;
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setData(photos);
    }

    /**
     * Picker type 1 counts plateImages; any other value counts photos.
     */
    private void countImages() {
        imageCount = 0;
        List<MediaResBean> list;
        if (PickerState.current == 1) {
            list = plateImages;
        } else {
            list = photos;
        }
        for (MediaResBean resource : list) {
            switch (resource.getType()) {
                case MediaResBean.IMG:
                    imageCount++;
                    break;
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; getCurrentFocus can return
                // null when nothing has focus, and the catch absorbs the resulting exception.
                imm.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {

    }


    /**
     * Prepares a file path for a new photo and opens the picker, whose results come back to
     * onActivityResult as request code 100 or 101.
     */
    private void openCamera() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        // The name comes from the current time down to the second, e.g. a shot at 14:25:30 ends in
        // 142530.jpeg, so two shots in the same second map to the same path.
        photoPath = AppPaths.photoDir + sdf.format(new Date()) + ".jpeg";
        if (photoPicker == null) {
            photoPicker = new PhotoPicker(this);
        }
        photoPicker.open(ShowPhotoImageActivity.TYPE_COMMODITY_PLAN,
                100,
                101,
                photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 reads the single file written to photoPath; 101 reads a list of
        // selected paths from the intent extra.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    int angle;
                    File photo;
                    try {
                        angle = ImageUtils.getOrientation(photoPath);
                        // The value from getOrientation is multiplied by -90 before rotating, so a
                        // return of 1 passes -90; the file is also scaled to targetSize on both
                        // sides.
                        photo = ImageUtils.rotateAndCompress(photoPath, targetSize, targetSize, -90 * angle);
                        // A null result or a thrown error leaves the case early, so no entry is
                        // added.
                        if (photo != null) {
                            ImageUtils.scanFile(photo);
                        } else {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog("获取图片失败");
                        break;
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The preview bitmap is decoded at a quarter of the width and height to keep
                    // memory low; the full file is what gets uploaded.
                    options.inSampleSize = 4;
                    Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
                    MediaResBean resource = new MediaResBean();
                    resource.setType(MediaResBean.IMG);
                    resource.setFilePath(photo.getAbsolutePath());
                    resource.setCoverImg(bitmap);
                    addMedia(resource);
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    List<String> selectedPaths = (List<String>) IntentUtils.getExtra(data, "PhotoListselectPic", null);
                    // An empty or missing selection returns before the progress dialog is shown,
                    // so no dialog is left open.
                    if (selectedPaths == null || selectedPaths.isEmpty()) {
                        return;
                    }
                    showProgressDialog(getResources().getString(R.string.picture_image_loading));
                    //解析选择图片
                    new ImageLoadTask(this).execute(selectedPaths);
                }
                break;
        }
    }

    private void addMedia(MediaResBean resource) {
        // The list to extend comes from PickerState.current at the moment the result arrives.
        switch (PickerState.current) {
            case 2:
                photos.add(resource);
                photoAdapter.setData(photos);
                photoAdapter.notifyDataSetChanged();
                break;

            case 1:
                plateImages.add(resource);
                plateAdapter.setData(plateImages);
                plateAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Compresses the selected files off the main thread and adds them in onPostExecute; being
     * static with only a weak reference, it keeps no strong hold on the activity while it runs.
     */
    static class ImageLoadTask extends AsyncTask<List<String>, Integer, List<MediaResBean>> {
        private WeakReference<Activity> activityRef;

        public ImageLoadTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected List<MediaResBean> doInBackground(List<String>... lists) {
            List<MediaResBean> medias = new ArrayList<>();
            for (String path : lists[0]) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                File file;
                try {
                    // Each selected file is compressed to targetSize before its preview is made,
                    // and every entry stores the compressed path.
                    file = ImageUtils.compressImage(path, targetSize);
                    ImageUtils.scanFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // One failing file drops the whole batch: null is returned, and onPostExecute
                    // only closes the dialog.
                    return null;
                }
                // Files above 51200 bytes get a larger sample size, computed with integer division
                // before the square root; e.g. 512000 bytes gives 10, sqrt 3.16, cast to 3, plus
                // 1, so 4.
                if (file.length() > 50 * 1024) {
                    options.inSampleSize = (int) Math.sqrt(file.length() / 50 / 1024) + 1;
                }
                // The preview is decoded from the compressed file that filePath holds.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                MediaResBean resource = new MediaResBean();
                resource.setType(MediaResBean.IMG);
                resource.setFilePath(file.getAbsolutePath());
                resource.setCoverImg(bitmap);
                medias.add(resource);
            }
            return medias;
        }

        @Override
        protected void onPostExecute(List<MediaResBean> resList) {
            super.onPostExecute(resList);
            ReleaseParkActivity activity = (ReleaseParkActivity) activityRef.get();
            // the activity may already be gone when loading finishes
            if (activity == null) {
                return;
            }
            activity.dismissProgressDialog();
            // The target list is chosen by PickerState.current as it stands when loading ends, not
            // when it started.
            if (resList != null) {
                switch (PickerState.current) {
                    case 1:
                        activity.plateImages.addAll(resList);
                        activity.plateAdapter.setData(activity.plateImages);
                        activity.plateAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        activity.photos.addAll(resList);
                        activity.photoAdapter.setData(activity.photos);
                        activity.photoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Each click is handled by view id; city opens the area dialog, garagename loads yards, and
     * submit validates and uploads.
     */
    @OnClick({R.id.city, R.id.garagename, R.id.submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.city) {
            if (areaPicker == null) {
                areaPicker = new AreaPickerDialog(this, this);
            }
            areaPicker.show();
        } else if (id == R.id.garagename) {
            // The city label must hold text before yards can be requested; the request uses the
            // stored city and district names, not the label.
            if (StringUtils.isEmpty(city.getText().toString())) {
                showMessageDialog("请选择所在城市");
            } else {
                presenter.loadYards(cityName, districtName);
            }
        } else if (id == R.id.submit) {
            // Checks run in order and the first failing one shows its message and stops; both
            // image lists must be non-empty before anything is uploaded.
            if (StringUtils.isEmptyView(username)) {
                showMessageDialog("请输入姓名");
            } else if (StringUtils.isEmptyView(userphone)) {
                showMessageDialog("请输入电话号码");
            }  else if (StringUtils.isEmpty(garagename.getText().toString())) {
                showMessageDialog("请选择车场名称");
            } else if (StringUtils.isEmptyView(garageAddress)) {
                showMessageDialog("请输入详细地址");
            } else if (StringUtils.isEmptyView(garageNo)) {
                showMessageDialog("请输入车位号");
            }
            else if (photos.size() == 0) {
                showMessageDialog("至少添加一张图片");
            }else if(plateImages.size() == 0){
                showMessageDialog("至少需要一张车位相关图片");
            }
            else {
                // photos go first and plateImages after; onImagesUploaded relies on this order to
                // split the result.
                List<MediaResBean> mediaResources = new ArrayList<>();
                mediaResources.addAll(photos);
                mediaResources.addAll(plateImages);

                Pair<String,File>[] imagesCache = new Pair[mediaResources.size()];
                List<File> files = new ArrayList<>();
                for(int i=0; i< mediaResources.size(); i++){
                    File f = new File(mediaResources.get(i).getFilePath());
                    files.add(f);
                }

                // Every file is sent under the same part name imgs, in list order.
                for(int i=0; i< mediaResources.size(); i++){
                    imagesCache[i] = new Pair<>("imgs", files.get(i));
                }

                // The presenter's result comes back through onImagesUploaded, which then calls
                // submitPark.
                presenter.uploadImages(imagesCache);
            }
        }
    }

    /**
     * An inner class, so it reaches listener and mediaList from MyGridViewAdapter and reports back
     * to this activity.
     */
    class PhotoGridAdapter extends MyGridViewAdapter{
        /**
         * Written into PickerState.current before each callback so the activity knows which grid
         * was touched.
         */
        private int pickType;
        public PhotoGridAdapter(ItemActionListener listener, int maxColumns, Activity activity, int pickerType) {
            super(listener, maxColumns, activity);
            this.pickType = pickerType;
        }

        /**
         * 绑定图片资源
         */
        @Override
        public void bindMedia(ViewHolder holder, final int position) {
            super.bindMedia(holder,position);
            // Positions inside mediaList are images with a delete button; the position past the
            // last one is the add tile.
            if(position<mediaList.size()) {
                final String filePath = mediaList.get(position).getFilePath();
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the picker type first is needed because removeMedia picks its
                        // list from PickerState.current.
                        PickerState.current = pickType;
                        listener.removeMedia(filePath);
                    }
                });
            }else{
                holder.mediaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as above for adding, so countImages, addMedia and ImageLoadTask all
                        // target this grid.
                        PickerState.current = pickType;
                        listener.addMedia();
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder is cast to MyGridViewAdapter's ViewHolder, so the adapter must create
            // only that holder type.
            bindMedia((ViewHolder) holder,position);
        }
    }
}
