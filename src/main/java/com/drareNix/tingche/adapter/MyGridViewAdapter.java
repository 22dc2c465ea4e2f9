/*
 * Shows the media attached to a report as a grid of square cells, with a trailing add cell while
 * fewer than MediaConfig.maxCount items are present. getItemCount decides how many cells exist.
 * bindHolder fills either a media cell (image, delete icon, preview on click) or the add cell, and
 * user actions go out through OnMediaActionListener. The maximum lives in the shared static
 * MediaConfig.maxCount, which the constructor and setReadOnly both write. The index of the last
 * tapped image is published through the static previewPosition.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.config.MediaConfig;
import com.renmevik.tingche.subjoin.bigImg.WatchBigImageActivity;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ImageLoader;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示多媒体文件Adapter
 */

public class MyGridViewAdapter extends BaseRecyclerAdapter<MediaRes, RecyclerView.ViewHolder>{

    /**
     * 1-based index of the tapped image among image-type items, set just before the preview opens
     * and shared by all instances.
     */
    public static int previewPosition;
    private boolean readOnly = false;
    public OnMediaActionListener listener;
    /**
     * Horizontal room for the grid, the screen width minus 52dp, which the holder splits into
     * three equal cells.
     */
    private int availableWidth;

    public MyGridViewAdapter(OnMediaActionListener listener, int maxCount, Activity activity) {
        super(activity);
        this.listener = listener;
        // Overwrites the shared limit, so creating another adapter also changes the add-cell rule
        // for any existing one.
        MediaConfig.maxCount = maxCount;
        availableWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 52.0F);
    }

    //打开全屏查看
    private void showPreview(final ImageView imageView, final MediaRes mediaRes) {
        // With a resource present, its file path is passed as "url" and the tapped view is handed
        // over for the transition. The cast requires the context to be a BaseActivity.
        if (mediaRes != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mediaRes.getFilePath());
            ((BaseActivity) context).openActivityWithTransition(WatchBigImageActivity.class, bundle, imageView);
        } else {
            Toast.makeText(context, "资源路径错误", Toast.LENGTH_SHORT).show();
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.weibo_edit_media_item_report, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Positions past the data are the trailing add tile that getItemCount appends.
        // Only the add tile carries its word.
        holder.itemView.findViewById(R.id.addMediaLabel).setVisibility(position < dataList.size() ? View.GONE : View.VISIBLE);
        if (position < dataList.size()) {  // 绑定数据了
            final MediaRes res = (MediaRes) dataList.get(position);
            final String filePath = res.getFilePath();
            if (res.getType() == MediaRes.IMG){  //显示图片
                Bitmap coverImg = res.getCoverImg();
                // A cover bitmap already in memory is used in preference to loading from the file
                // path.
                if (coverImg != null){
                    holder.mediaView.setImageBitmap(coverImg);
                }else {
                    if (filePath != null){
                        ImageLoader.loadImage((Activity) context, filePath, holder.mediaView);
                    }else {
                        // With neither a cover bitmap nor a path, the cell falls back to a
                        // placeholder drawable.
                        holder.mediaView.setImageResource(com.amap.api.navi.R.drawable.navi_car_circle_grey_preview);
                    }
                }
                // Both states are set on every bind because a recycled holder keeps whatever its
                // previous row set.
                if (!readOnly){  // 非查看
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(true);  //恢复itemView可点击
                }else {  // 查看
                    holder.delete.setVisibility(View.GONE);
                    holder.itemView.setEnabled(false);  //itemView不可点击
                }
            }
            holder.mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview index is counted over image items only, so other types in
                    // dataList do not shift it. For data [image a, other b, image c], tapping c
                    // matches index 1 of the filtered list and sets previewPosition to 2.
                    List<MediaRes> mediaList = new ArrayList<>();
                    for (MediaRes mediaRes : dataList){
                        switch (mediaRes.getType()){
                            case MediaRes.IMG:
                                mediaList.add(mediaRes);
                                break;
                        }
                    }
                    for (int i=0; i<mediaList.size(); i++){
                        // Items match on file path, with two null paths counting as equal. If
                        // paths repeat, the last match wins because the loop does not stop early.
                        if (filePath != null ? filePath.equals(mediaList.get(i).getFilePath()) : mediaList.get(i).getFilePath() == null){
                            previewPosition = i + 1;
                        }
                    }
                    // The preview uses the item at the position captured when this row was bound.
                    showPreview(holder.mediaView, (MediaRes) dataList.get(position));
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete reports the file path rather than the position, so the listener has
                    // to find the item by path.
                    listener.onDeleteMedia(filePath);
                }
            });
        } else { //添加图片
            // Add cell: placeholder image, no delete icon, and a tap asks the listener to add
            // media.
            holder.mediaView.setImageResource(com.amap.api.navi.R.drawable.navi_car_circle_grey_preview);
            holder.delete.setVisibility(View.GONE);
            holder.mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddMedia();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mediaView)
        public ImageView mediaView;
        @BindView(R.id.delete)
        public ImageView delete;
        @BindView(R.id.media_layout)
        RelativeLayout mediaLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams((availableWidth / 3), availableWidth / 3);
            // Each cell is availableWidth / 3 square with a 20dp top margin. For example, an
            // availableWidth of 900 px gives 300 x 300 px cells.
            params.setMargins(0, DensityUtils.dip2px(context, 20.0F), 0, 0);
            mediaLayout.setLayoutParams(params);
        }
    }

    public interface OnMediaActionListener{
        void onDeleteMedia(String filePath);
        void onAddMedia();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        // Also caps the shared limit at the current item count, so getItemCount stops appending
        // the add cell. This happens whichever flag value is passed.
        MediaConfig.maxCount = dataList.size();
    }

    @Override
    public int getItemCount() {
        // With maxCount 3 and two items there are three cells, the last being the add cell. With
        // three items there are three cells and no add cell.
        return dataList.size() < MediaConfig.maxCount ? dataList.size() + 1 : dataList.size();
    }


}
