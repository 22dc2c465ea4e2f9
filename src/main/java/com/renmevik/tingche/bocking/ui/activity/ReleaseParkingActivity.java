/*
 * Lets the user post one of their parking spaces for shared use and sends it to the server as a
 * form. The screen starts from the MyParking passed in the Intent, shows its fields, and keeps a
 * start and end time that the time picker checks against each other and against now. Photos, taken
 * or picked, go into mediaList, and the grid adapter draws them with an add cell at the end.
 * Submitting checks the price and time order, posts the parameters, and on a positive "data" value
 * broadcasts a notice and closes. mediaList is saved as file paths and rebuilt from them when the
 * activity is recreated.
 */
package com.renmevik.tingche.bocking.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.ui.WeiboImgWatchActivity;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ImageUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ConfirmDialog;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.drareNix.tingche.view.DateTimeResult;
import com.drareNix.tingche.view.MyGridView;
import com.drareNix.tingche.view.callback.OnDateSetListener;
import com.drareNix.tingche.view.datetime.DateTimeType;
import com.drareNix.tingche.view.dialog.PhotoPicker;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.MediaResBean;
import com.renmevik.tingche.bocking.bean.MyParking;
import com.squareup.okhttp.Request;
import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReleaseParkingActivity extends BaseActivity {


    @BindView(R.id.garageName)
    TextView garageName;
    @BindView(R.id.parkNo)
    TextView parkNo;
    @BindView(R.id.garageAddress)
    TextView garageAddress;
    @BindView(R.id.mystartTime)
    TextView mystartTime;
    @BindView(R.id.myendTime)
    TextView myendTime;

    @BindView(R.id.totalprice)
    EditText totalprice;

    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.mediaGridView)
    MyGridView mediaGridView;
    @BindView(R.id.releasePark)
    Button releasePark;
    /**
     * Read from the "myParking" Intent extra in initViews; fillParkInfo and submitRelease both
     * read it without a null check.
     */
    private MyParking parking;
    /**
     * Pixel width that the three grid columns share: screen width minus 40dp, split three ways in
     * getView.
     */
    private int cellSize;
    private MediaAdapter mediaAdapter;
    /**
     * Paths returned by the multi-photo picker, which ImageLoadTask captures when it is built.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * Photos attached so far; MediaAdapter reads this field on every call, so replacing the list
     * (as onRestoreInstanceState does) is picked up by the next notifyDataSetChanged.
     */
    private ArrayList<MediaResBean> mediaList = new ArrayList<>();
    private PhotoPicker photoPicker;
    /**
     * Camera output path chosen in takePhoto and read back in onActivityResult case 2; it is saved
     * with the instance state so it survives recreation while the camera is open.
     */
    private String photoPath;
    private final int imageSize = 640;
    /**
     * Static, so it is shared by every instance of this screen; it goes up when photos are added
     * and down on delete.
     */
    public static int selectedCount = 0;
    /**
     * One-based position of the tapped photo among the IMG items, set just before a preview opens.
     */
    public static int selectedIndex = 0;
    /**
     * Grid cap: once mediaList holds this many items the add cell is no longer shown.
     */
    public static int maxMediaCount = 3;


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_releaseparking);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("发布车位");
        parking = (MyParking) IntentUtils.get(getIntent(), "myParking", null);
        // For example, a 1080px-wide screen at density 3 gives 1080 - 120 = 960, so each cell is
        // 320px square.
        cellSize = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40.0F);
        mediaAdapter = new ReleaseParkingActivity.MediaAdapter();
        mediaGridView.setAdapter(mediaAdapter);
        fillParkInfo();

    }

    public void fillParkInfo() {
        garageName.setText(parking.getVillagename());
        parkNo.setText(parking.getParkingNumber());
        garageAddress.setText(parking.getStreet());
        // The start time shows the current time as "yyyy-MM-dd HH:mm", the same pattern that every
        // later comparison parses.
        mystartTime.setText(DateUtils2.format("yyyy-MM-dd HH:mm"));
        myendTime.setText(DateUtils2.now());
    }


    /**
     * The release button checks the price first and the time order second; only when both pass
     * does it post, so only one error dialog shows per tap.
     */
    @OnClick({R.id.mystartTime, R.id.myendTime, R.id.releasePark})
    public void onViewClicked(View view) {
        int id = view.getId();
        // 开始时间
        if (id == R.id.mystartTime) {
            showTimePicker(1);
            // 结束时间
        } else if (id == R.id.myendTime) {
            showTimePicker(2);
        } else if (id == R.id.releasePark) {
            if (StringUtils.isEmpty(totalprice)) {
                showMessageDialog("请输入价格");
            }else if (DateUtils.isAfter(mystartTime.getText().toString().trim(), myendTime.getText().toString().trim(), "yyyy-MM-dd HH:mm")) {
                showMessageDialog("开始时间不能大于结束时间");
            } else {
                submitRelease(true);
            }
        }
    }

    private ConfirmDialog confirmDialog;

    /**
     * One ConfirmDialog is created lazily and reused for both fields; type 2 edits the end time
     * and any other value edits the start time.
     */
    public void showTimePicker(final int type) {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show("", DateTimeType.YEAR_MONTH_DAY_HOUR_MIN, null, "2030-12-30 12:12:12", DateUtils.now(), new OnDateSetListener() {
            @Override
            public void onDateSet(DateTimeResult result) {
                String start_date = result.getTime(DateTimeType.YEAR_MONTH_DAY_HOUR_MIN);
                // An end time is refused if the start is after it, and a start time is refused if
                // it is after the end; in both cases the chosen time must also be after the
                // current minute or it is rejected.
                if (type == 2) {


                    if (DateUtils.isAfter(mystartTime.getText().toString().trim(), start_date, "yyyy-MM-dd HH:mm")) {
                        showMessageDialog("时间选择有误");
                    } else {
                        if (DateUtils.isAfter(start_date, DateUtils2.format("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
                            myendTime.setText(start_date);

                            // The return value of calculateHours is not used here, so the shown
                            // text changes only through setText.
                            ReserveParkActivity.calculateHours(mystartTime.getText().toString().trim(), start_date);
                        } else {
                            showMessageDialog("时间选择有误");
                        }
                    }

                } else {
                    if (DateUtils.isAfter(start_date, myendTime.getText().toString().trim(), "yyyy-MM-dd HH:mm")) {
                        showMessageDialog("时间选择有误");
                    } else {
                        if (DateUtils.isAfter(start_date, DateUtils2.format("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
                            mystartTime.setText(start_date);
                            ReserveParkActivity.calculateHours(mystartTime.getText().toString().trim(), start_date);
                        } else {
                            showMessageDialog("时间选择有误");
                        }
                    }
                }
            }
        });

    }

    /**
     * getCurrentFocus() returns null when no view has focus; the catch absorbs the exception that
     * would follow, so the photo flow continues.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                imm.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Feeds the photo grid: one cell per item in mediaList, then one add cell while the list is
     * below maxMediaCount.
     */
    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            int size = mediaList.size();
            // With 2 photos this returns 3 (two photos plus the add cell); with 3 photos it
            // returns 3 and the add cell disappears.
            return size < maxMediaCount? size + 1 : size;
        }

        @Override
        public Object getItem(int position) {
            // Item and id are both the position; the cells read mediaList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.weibo_edit_media_item_report,
                        parent, false);

                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.mediaView);
                holder.deleteView = (ImageView)convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Layout params are set on every bind, not only on inflate, so recycled views also get
            // the cellSize/3 square and the 10dp top margin.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(cellSize/3, cellSize/3);
            imageParams.setMargins(0, DensityUtils.dp2px(context, 10.0F), 0, 0);
            holder.imageView.setLayoutParams(imageParams);

            // Positions below mediaList.size() are photos; the one past the end is the add cell.
            // Only the add cell carries its word.
            convertView.findViewById(R.id.addMediaLabel).setVisibility(position < mediaList.size() ? View.GONE : View.VISIBLE);
            if(position < mediaList.size()) {
                final MediaResBean res = mediaList.get(position);
                final String path = res.getFilePath();

                // Only IMG items get a thumbnail and a visible delete button.
                if (res.getType() == MediaResBean.IMG) {
                    Bitmap bitmap = res.getCoverImg();

                    if (bitmap != null) {
                        holder.imageView.setImageBitmap(bitmap);
                    } else {
                        holder.imageView.setImageResource(R.drawable.placeholderimage);
                    }
                    holder.deleteView.setVisibility(View.VISIBLE);
                }


                // Finds the photo's place among IMG items by matching the file path, giving
                // selectedIndex 1 for the first, then opens a preview of that item.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<MediaResBean> mediaPicItems = new ArrayList<>();
                        for(MediaResBean media : mediaList) {
                            switch (media.getType()) {
                                case MediaResBean.IMG:
                                    mediaPicItems.add(media);
                                    break;
                            }
                        }

                        for (int i = 0; i < mediaPicItems.size(); i++) {
                            if (mediaPicItems.get(i).getFilePath().equals(path)) {
                                selectedIndex = i + 1;
                                break;
                            }
                        }
                        previewImage(mediaList.get(position));
                    }
                });
                // Deletion matches by file path among IMG items and removes that index from
                // mediaList; the index in the filtered list equals the index in mediaList only
                // while every item is IMG.
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<MediaResBean> mediaPicItems = new ArrayList<>();
                        for(MediaResBean media : mediaList) {
                            switch (media.getType()) {
                                case MediaResBean.IMG:
                                    mediaPicItems.add(media);
                                    break;
                            }
                        }

                        for (int i = 0; i < mediaPicItems.size(); i++) {
                            if (mediaPicItems.get(i).getFilePath().equals(path)) {
                                mediaList.remove(i);
                                selectedCount--;
                                mediaAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                });
            } else {
                // The add cell has no delete button and opens the photo picker after closing the
                // keyboard, so the soft keyboard does not cover the picker.
                holder.imageView.setImageResource(R.drawable.maintenance_photo);
                holder.deleteView.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                        takePhoto();
                    }
                });
            }

            return convertView;
        }


        /**
         * Sends only the tapped item, not the full list, under the "watch_imagelist" key; a null
         * item shows an error dialog instead.
         */
        private void previewImage(MediaResBean media) {
            if(media!=null) {
                Intent intent = new Intent(context, WeiboImgWatchActivity.class);
                IntentUtils.put(intent, "watch_imagelist", media);
                startActivity(intent);
            }else {
                showMessageDialog("资源路径出错");
            }
        }

        private class ViewHolder {
            public ImageView imageView;
            public ImageView deleteView;
        }
    }

    /**
     * hyid comes from the stored "user_id". The site is taken from the address label, which
     * fillParkInfo filled from the street, and the remarks go under note, as the space form sends
     * them. The progress dialog is shown after the request is queued, and both onError and
     * onSuccess dismiss it.
     */
    public void submitRelease(boolean reseve) {
        // Times go out as the displayed text, so they use the picker's "yyyy-MM-dd HH:mm" form;
        // the price is sent as typed, checked only for being non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context,"user_id"));
        params.put("cname",parking.getVillagename());
        params.put("startTime", mystartTime.getText().toString().trim());
        params.put("endTime" , myendTime.getText().toString().trim());
        params.put("parkingNumber", parking.getParkingNumber());
        params.put("site", garageAddress.getText().toString().trim());
        params.put("price", totalprice.getText().toString().trim());
        params.put("note", remarks.getText().toString().trim());
        params.put("ckid", parking.getCkid());
                // The request is tagged "releaseParking" and answered through the callback field
                // below.
                postRequest("/mobile/ratecod/addShareInFormations", params,
                "releaseParking", callback);
        showProgressDialog("正在发布...");
    }
    // 发布信息 start
    private ResultCallback<String> callback = new BaseResultCallback<String>() {

        @Override
        public void onProgress(float progress) {
            ErrorHandler.getInstance().log("stringResultCallback onResponse , progress = " + progress);
        }

        // On a network error the dialog is dismissed and the exception is only logged; no message
        // is shown to the user.
        @Override
        public void onError(Request request, Exception e) {
            dismissProgressDialog();
            ErrorHandler.getInstance().log("stringResultCallback onError , e = " + e.getMessage());
        }

        // The dialog is dismissed first, so it closes even if the body is empty or fails to parse.
        @Override
        public void onSuccess(String responseContent) {
            dismissProgressDialog();
            if(!StringUtils.isEmpty(responseContent)) {
                try {
                    if (ResponseParser.getInstance().isSuccess(responseContent)) {
                       JSONObject re  = new JSONObject(responseContent);
                       // A positive "data" count means the post succeeded; zero or a negative
                       // value shows the failure dialog and keeps the screen open.
                       int data = re.getInt("data");
                      if(data>0){
                          showMessageDialog("发布成功");
                          // Other screens listening for this action can refresh before this one
                          // finishes.
                          BroadcastSender.getInstance().send("com.cb.notification.YUDING_CARS_RE");
                          finish();
                      }else{
                          showMessageDialog("发布失败");
                      }
                    }else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(responseContent));
                    }
                } catch (Exception e) {
                    // A parse failure, such as a missing "data" key, is only printed, so the user
                    // sees no dialog.
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Both overrides only call super; the class is abstract, so the callback field is an anonymous
     * subclass that supplies the rest.
     */
    public abstract class BaseResultCallback <T> extends ResultCallback<T> {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onRequest(Request request) {
            super.onRequest(request);
        }
    }



    /**
     * Counts the current photos, builds a timestamped .jpg path under the image directory, and
     * opens the picker with that path so the camera result lands where onActivityResult case 2
     * looks.
     */
    private void takePhoto() {
        countPhotos();
        // The name has second resolution, from a "yyyyMMddHHmmss" timestamp.
        photoPath = AppPaths.IMAGE_DIR + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        if(null == photoPicker) {
            photoPicker = new PhotoPicker(this);
        }
        photoPicker.open(ShowPhotoImageActivity.TYPE_COMMODITY_PLAN, 2, 1, photoPath);
    }

    /**
     * Static count of IMG items, reset and recounted by countPhotos each time before the picker
     * opens.
     */
    public static int photoCount = 0;
    private void countPhotos() {
        photoCount = 0;
        for(MediaResBean mediaRes : mediaList) {
            switch (mediaRes.getType()) {
                case MediaResBean.IMG:
                    photoCount = photoCount + 1;
                    break;
            }
        }
    }

    /**
     * Request code 1 brings a list of chosen gallery paths, loaded off the main thread; request
     * code 2 means the camera wrote to photoPath, handled inline.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // A null or empty list starts no task, so the grid stays as it was.
                    picPaths = (List<String>) IntentUtils.get(data, "PhotoListselectPic",null);
                    if(picPaths != null && !picPaths.isEmpty()) {
                        new ReleaseParkingActivity.ImageLoadTask(this).execute();
                    }

                }
                break;
            case 2:
                if(resultCode == RESULT_OK) {
                    File imageFile = null;
                    Bitmap bitmap = null;
                    try {
                        // The file's rotation is read before compressing, and -90 times that value
                        // is passed on to compressImage with a 640 by 640 bound.
                        int degree = ImageUtils.getBitmapDegree(photoPath);

                        imageFile = ImageUtils.compressImage(photoPath, 640, 640, -90*degree);

                        if (imageFile != null) {
                            ImageUtils.notifyGallery(imageFile);
                        }else {
                            // Leaving the case here when compression gives no file means no item
                            // is added and no dialog is shown.
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessageDialog("获取图片失败");
                        break;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The thumbnail decodes at 1/7 of each side to keep the grid bitmap small.
                    options.inSampleSize = 7;
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                    File file = new File(imageFile.getAbsolutePath());
                    if(file.length() > 50*1024) {
                        options.inSampleSize = (int)Math.sqrt(file.length()/50/1024)+1;
                    }

                    MediaResBean media = new MediaResBean();
                    media.setType(MediaResBean.IMG);
                    media.setFilePath(imageFile.getAbsolutePath());
                    media.setCoverImg(bitmap);
                    // The stored path is the compressed file, so later saves and previews use it
                    // rather than the raw camera output.
                    mediaList.add(media);
                    selectedCount++;

                    mediaAdapter.notifyDataSetChanged();

                }
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the list from the saved file paths, so photos survive recreation.
        photoPath = savedInstanceState.getString("photoPath");
        // Every item comes back as IMG, because only file paths were saved and thumbnails are
        // decoded again at 1/7 scale.
        ArrayList<String> paths = savedInstanceState.getStringArrayList("media");
        if (paths != null) {
            mediaList = new ArrayList<>();
            for (String path : paths) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 7;
                MediaResBean media = new MediaResBean();
                media.setType(MediaResBean.IMG);
                media.setFilePath(path);
                media.setCoverImg(BitmapFactory.decodeFile(path, options));
                mediaList.add(media);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the file paths and photoPath are stored, because Bitmaps are not kept in the
        // Bundle.
        super.onSaveInstanceState(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        for (MediaResBean media : mediaList) {
            paths.add(media.getFilePath());
        }
        savedInstanceState.putStringArrayList("media", paths);
        savedInstanceState.putString("photoPath", photoPath);
    }

    /**
     * Compresses and thumbnails the picked images off the main thread, then adds them to the grid.
     * execute() is called with no arguments; the paths come from the activity at construction
     * time.
     */
    static class ImageLoadTask extends AsyncTask<List<String>, Integer, List<MediaRes> > {

        /**
         * A weak reference lets the activity be collected if it finishes while images load;
         * handleResult then does nothing.
         */
        private WeakReference<ReleaseParkingActivity> activityRef;
        private final List<String> paths;
        private final List<MediaResBean> loaded = new ArrayList<>();

        public ImageLoadTask(ReleaseParkingActivity activity) {
            activityRef = new WeakReference<>(activity);
            // This is the same list object as picPaths, not a copy.
            paths = activity.picPaths;
        }

        @Override
        protected List<MediaRes> doInBackground(List<String>... params) {
            return loadImages(params);
        }

        @Override
        protected void onPostExecute(List<MediaRes> mediaResList) {
            handleResult(mediaResList);
        }

        /**
         * The params argument is ignored; results build up in loaded, not in the return value,
         * which is always null.
         */
        protected List<MediaRes> loadImages(List<String>... params) {
            for (String picPath : paths) {

                Bitmap bitmap = null;

                File imageFile = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 5;

                try {
                    imageFile = ImageUtils.compressImage(picPath, 640);
                    ImageUtils.notifyGallery(imageFile);
                    // Stops at the first file that fails to compress. Images handled before it
                    // are still added to mediaList and shown by onPostExecute.
                    if (imageFile == null) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                // The sample size grows with the compressed size: a 200KB file gives
                // 204800/50/1024 = 4, sqrt 4 = 2, plus 1 = 3; files of 50KB or less keep 5.
                if(imageFile.length() > 50*1024) {
                    options.inSampleSize = (int)Math.sqrt(imageFile.length()/50/1024)+1;
                }
                ErrorHandler.getInstance().log("filelength = "+imageFile.length()+", "+options.inSampleSize);
                // The thumbnail is decoded from the original picked path, with a sample size based
                // on the compressed file's length.
                bitmap = BitmapFactory.decodeFile(picPath, options);

                MediaResBean media = new MediaResBean();
                media.setType(MediaResBean.IMG);
                media.setFilePath(imageFile.getAbsolutePath());
                media.setCoverImg(bitmap);
                loaded.add(media);
            }
            return null;
        }

        /**
         * Runs on the main thread through onPostExecute, so adding to mediaList and refreshing the
         * adapter happen on the UI thread.
         */
        protected void handleResult(List<MediaRes> mediaResList) {
            super.onPostExecute(mediaResList);
            ReleaseParkingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Images loaded before a failure are still added, and selectedCount grows by the same
            // number.
            activity.mediaList.addAll(loaded);
            selectedCount += loaded.size();
            activity.mediaAdapter.notifyDataSetChanged();
        }
    }
}
