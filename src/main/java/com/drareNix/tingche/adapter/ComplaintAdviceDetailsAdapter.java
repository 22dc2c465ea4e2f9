/*
 * Shows complaint media as half-width square thumbnails with an optional delete button, and opens
 * a full-screen viewer or reports a deletion when one is tapped. setMediaSize must run before
 * binding to supply the item size and the read-only flag. setItems replaces the list and rewrites
 * the shared static MediaConfig.maxSize that getItemCount compares against. A thumbnail tap stores
 * its place among the image items in the static currentIndex before starting the viewer.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.renmevik.tingche.subjoin.bigImg.WatchBigImageActivity;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ImageLoader;
import com.drareNix.tingche.utils.IntentUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdviceDetailsAdapter extends BaseRecyclerAdapter {

    private int itemSize;
    private boolean readOnly = false;
    public static int currentIndex = 0;

    private DeleteListener deleteListener;

    public interface DeleteListener {
        void onDelete(String filePath);
    }

    public ComplaintAdviceDetailsAdapter(DeleteListener deleteListener, int maxSize, Activity activity) {
        super(activity);
        this.deleteListener = deleteListener;
        // Writes the static MediaConfig.maxSize, which is shared with any other reader, until
        // setItems overwrites it with the list size.
        MediaConfig.maxSize = maxSize;
    }

    /**
     * A null item only shows a short error toast; otherwise its file path is passed to
     * WatchBigImageActivity as the "url" extra.
     */
    private void openMedia(MediaRes mediaRes) {
        if (mediaRes != null) {
            Intent intent = new Intent(activity, WatchBigImageActivity.class);
            IntentUtils.putExtra(intent, "url", mediaRes.getFilePath());
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "资源路径错误", Toast.LENGTH_SHORT).show();
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.weibo_edit_media_item_report, parent, false));
    }

    //根据屏幕宽度设置条目大小及是否只读
    public void setMediaSize(int screenWidth, boolean readOnly) {
        // With a 1080px screen and 16dp equal to 48px, itemSize is 1032 and each thumbnail is 516
        // by 516; before this call itemSize is 0.
        this.itemSize = screenWidth - DensityUtils.dp2px(activity, 16.0F);
        this.readOnly = readOnly;
    }

    //数据源
    @Override
    public void setItems(List data) {
        items = data;
        // From here on maxSize equals the list size, so getItemCount reports exactly the item
        // count.
        MediaConfig.maxSize = items.size();
        notifyDataSetChanged();
    }

    public void bindItemHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize / 2, itemSize / 2);
        layoutParams.setMargins(0, 0, 0, 0);
        holder.mediaView.setLayoutParams(layoutParams);
        MediaRes mediaRes = (MediaRes) items.get(position);
        String thumbPath = mediaRes.getFilePath();
        int type = mediaRes.getType();
        // Only MediaRes.IMG items are filled in; other types leave the holder as a previous bind
        // left it.
        switch (type) {
            case MediaRes.IMG:
                // Image source order: the in-memory cover bitmap, then the file path loaded from
                // ApiConfig.baseUrl, then a fixed placeholder drawable.
                Bitmap mBitmap = mediaRes.getCoverImg();
                if (mBitmap != null) {
                    holder.mediaView.setImageBitmap(mBitmap);
                } else if (thumbPath != null) {
                    ImageLoader.display(activity, ApiConfig.baseUrl + thumbPath, holder.mediaView);
                } else {
                    holder.mediaView.setImageResource(com.amap.api.navi.R.drawable.navi_car_circle_grey_preview);
                }
                if (!readOnly) {
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);
                } else {
                    // Read-only hides the delete button and disables the item, so taps on it no
                    // longer reach the listener that opens the viewer.
                    holder.delete.setVisibility(View.GONE);
                    holder.itemView.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        // Adds one slot when the list is non-empty and shorter than maxSize: 3 items with maxSize
        // 5 give 4, while 0 or 5 items give the count itself.
        return size > 0 && size < MediaConfig.maxSize ? items.size() + 1 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mediaView)
        ImageView mediaView;
        @BindView(R.id.delete)
        ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    List<MediaRes> mediaList = new ArrayList<>();
                    for (Object item : items) {
                        MediaRes m = (MediaRes) item;
                        switch (m.getType()) {
                            case MediaRes.IMG:
                                mediaList.add(m);
                                break;
                        }
                    }
                    // Matches by file path, so with duplicate paths the last match wins; for
                    // images A, B, C, tapping B sets currentIndex to 2.
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (TextUtils.equals(mediaList.get(i).getFilePath(), ((MediaRes) items.get(position)).getFilePath())) {
                            currentIndex = i + 1;
                        }
                    }
                    openMedia((MediaRes) items.get(position));
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Only reports the path; the adapter itself removes nothing.
                    deleteListener.onDelete(((MediaRes) items.get(position)).getFilePath());
                }
            });
        }
    }

}
