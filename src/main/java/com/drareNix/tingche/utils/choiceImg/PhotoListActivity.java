/*
 * Shows the device's JPEG and PNG images grouped into albums and passes the picked paths back to
 * its caller. loadPhotos queries MediaStore on a worker thread and fills albumPhotos, keyed by the
 * name of each image's parent folder. It then posts message 1 to AlbumLoadHandler, which calls
 * showAlbums on the main thread to build the AlbumItem list and the adapter. albumPhotos is shared
 * by the worker and the UI, and the UI reads it only after that message arrives. Tapping an album
 * opens ShowPhotoImageActivity for a result with that album's paths and the incoming selectType,
 * and an OK result is relayed to this screen's caller.
 */
package com.drareNix.tingche.utils.choiceImg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.choiceImg.adapter.AlbumListAdapter;
import com.drareNix.tingche.utils.choiceImg.model.AlbumItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片相册列表界面
 */
public class PhotoListActivity extends BaseActivity {
    /**
     * Request code for the ShowPhotoImageActivity launch; onActivityResult acts only on results
     * that carry this code.
     */
    private static int REQUEST_SHOW_PHOTO = 0x01;
    private HashMap<String, List<String>> albumPhotos = new HashMap<String, List<String>>();
    private ListView listView;
    /**
     * Reassigned in showAlbums; the click listener indexes it by row position, so it must be the
     * same list, in the same order, that the adapter was given.
     */
    private List<AlbumItem> albumItems = new ArrayList<>();
    /**
     * Created during field initialization on the main thread, so the handler is bound to the main
     * looper and showAlbums runs on the UI thread.
     */
    private final AlbumLoadHandler loadHandler = new AlbumLoadHandler(this);
    private ProgressDialog progressDialog;
    private String selectType;
    private static class AlbumLoadHandler extends Handler {
        /**
         * Held weakly so a queued load message does not keep a finished activity alive;
         * handleMessage drops the message once the activity has been collected.
         */
        private WeakReference<Activity> activityRef;

        public AlbumLoadHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PhotoListActivity activity = (PhotoListActivity) activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // 照片加载完成
                case 1:
                    activity.showAlbums();
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Turns the folder map into one AlbumItem per folder, holding its name, photo count and cover
     * path. Returns null rather than an empty list when no folder was found. Entry order follows
     * HashMap iteration, not the scan order.
     */
    private List<AlbumItem> buildAlbumList(HashMap<String, List<String>> albumPhotos) {
        if (albumPhotos.size() == 0) {
            return null;
        }

        List<AlbumItem> list = new ArrayList<AlbumItem>();
        for (Map.Entry<String, List<String>> entry : albumPhotos.entrySet()) {
            AlbumItem imageAlbum = new AlbumItem();
            String dir = entry.getKey();
            List<String> photos = entry.getValue();
            imageAlbum.setDirName(dir);
            imageAlbum.setCount(photos.size());
            // Every list here holds at least one path, because loadPhotos creates a list only when
            // adding its first path; the cover is the first path the cursor returned for that
            // folder.
            imageAlbum.setCoverPath(photos.get(0));
            list.add(imageAlbum);
        }

        return list;
    }

    /**
     * 获取所有照片文件
     */
    private void loadPhotos() {
        // Without mounted external storage there is nothing to query, so a toast is shown and
        // neither the dialog nor the thread starts.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed in showAlbums once the worker's message arrives.
        progressDialog = ProgressDialog.show(this, null, "正在加载...");

        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                // 只查询jpeg和png的图片
                Cursor cursor = resolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);

                // Rows come sorted by DATE_MODIFIED, so each folder's list keeps that order. A
                // null cursor skips the loop, and the completion message is still posted.
                while (cursor != null && cursor.moveToNext()) {
                    // 获取图片的路径
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // 获取该图片的父路径名
                    File file = new File(path);
                    // Grouping uses only the folder's own name, so /a/Camera/x.jpg and
                    // /b/Camera/y.jpg land in one album named Camera with a count of 2.
                    String parentName = file.getParentFile().getName();
                    String imagePath = file.getAbsolutePath();
                    // 按父目录名分组为相册
                    if (!albumPhotos.containsKey(parentName)) {
                        List<String> photos = new ArrayList<String>();
                        photos.add(imagePath);
                        albumPhotos.put(parentName, photos);
                    } else {
                        albumPhotos.get(parentName).add(imagePath);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Sent after the map is complete and the cursor is closed, so showAlbums sees the
                // finished map.
                loadHandler.sendEmptyMessage(1);
            }
        }).start();
    }
    /**
     * Builds the screen with a cancel button that finishes without setting a result, then starts
     * the album load through initPhotoList.
     */
    @Override
    protected void initData() {
        setContentLayout(AppResources.Layout.activity_photolist);
        showNavigationBar(false);
        this.navigationBar.setTitle("相册");
        TextView cancelButton = (TextView) layoutInflater.inflate(AppResources.Layout.navigation_bar_confirm_button, null);
        cancelButton.setText("取消");
        cancelButton.setTextColor(this.getResources().getColor(AppResources.ColorResources.white));
        this.navigationBar.addRightView(cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initPhotoList();
    }

    /**
     * Called from AlbumLoadHandler after loading. It assigns albumItems in the same expression
     * that builds the adapter, so the click listener and the rows share one list.
     */
    public void showAlbums() {
        progressDialog.dismiss();
        AlbumListAdapter albumListAdapter = new AlbumListAdapter(this,  albumItems = buildAlbumList(albumPhotos),this.listView);
        this.listView.setAdapter(albumListAdapter);
    }
    public void initPhotoList() {
        // Passed on unchanged as "listType" to ShowPhotoImageActivity, where it selects the
        // selection limit.
        this.selectType = IntentUtils.getStringExtra(getIntent(), "selectType");
        this.listView = (ListView) this.findViewById(AppResources.Id.photo_list);
        // Returns at once and fills the list later; the click listener set next can fire only once
        // rows exist.
        this.loadPhotos();
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                List<String> values = albumPhotos.get(albumItems.get(position).getDirName());
                Intent intent = new Intent(PhotoListActivity.this, ShowPhotoImageActivity.class);
                // The cast holds because loadPhotos stores ArrayList instances in albumPhotos.
                intent.putStringArrayListExtra("data",(ArrayList<String>) values);
                intent.putExtra("listType", selectType);
                startActivityForResult(intent, REQUEST_SHOW_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the grid screen is relayed; any other result leaves this album
        // list open.
        if (requestCode == REQUEST_SHOW_PHOTO) {
            if (resultCode == RESULT_OK) {
                List<String> selectPicList = (List<String>) IntentUtils.getExtra(data, "selectPic", null);
                ErrorHandler.getInstance().log("photo selectPicList = " + selectPicList.size());
                Intent intent = new Intent();
                // The grid screen's "selectPic" list is handed to this screen's caller under
                // "PhotoListselectPic".
                IntentUtils.putExtra(intent, "PhotoListselectPic", selectPicList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
