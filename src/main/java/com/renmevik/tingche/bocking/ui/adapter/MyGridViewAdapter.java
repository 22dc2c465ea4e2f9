/*
 * Shows a grid of picked media. Image items get a thumbnail and a delete icon, and one trailing
 * add cell appears while the count is below the cap. The constructor writes the cap into the
 * shared MediaConfig.maxCount, which getItemCount reads, so constructing another adapter changes
 * the cap for every instance. Adding and deleting are only reported to ItemActionListener; the
 * caller must change data itself and refresh the list. Tapping an image stores its 1-based rank
 * among image items in previewIndex and then opens the preview activity.
 */
package com.renmevik.tingche.bocking.ui.adapter;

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

import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.ui.WeiboImgWatchActivity;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ImageLoader;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.MediaResBean;

import java.util.ArrayList;
import java.util.List;

public class MyGridViewAdapter extends BaseRecyclerAdapter<MediaResBean, RecyclerView.ViewHolder> {
    /**
     * 1-based rank of the last tapped image among type-0 items. It is static, so all instances
     * share it, and it keeps its old value if no path matches.
     */
    public static int previewIndex;
    public ItemActionListener listener;
    /**
     * Screen width minus 52dp. Each cell is a third of this value.
     */
    private int gridWidth;
    /**
     * 是否锁定不允许删除播放操作
     */
    private boolean locked = false;
    public MyGridViewAdapter(ItemActionListener itemActionListener,int maxCount,Activity context){
        super(context);
        listener = itemActionListener;
        MediaConfig.maxCount = maxCount;
        // Uses this.context, which the superclass constructor has already set from the context
        // argument.
        gridWidth = DensityUtils.getScreenWidth(this.context)-DensityUtils.dp2px(this.context,52);
    }
    private void showPreview(ImageView imageView, MediaResBean resBean){
        if(resBean!=null){
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl",resBean.getFilePath());
            ((BaseActivity)context).openActivityWithTransition(WeiboImgWatchActivity.class,bundle,imageView);
        }else{
            Toast.makeText(context, "资源路径错误", Toast.LENGTH_SHORT).show();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mediaView)
        public ImageView mediaView;
        @BindView(R.id.delete)
        public ImageView delete;
        @BindView(R.id.media_layout)
        RelativeLayout mediaLayout;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // Square cells of gridWidth/3. For example, a 1080px-wide screen at density 3 gives
            // 1080 - 156 = 924, so cells are 308px with a 60px top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gridWidth/3,gridWidth/3);
            layoutParams.setMargins(0,DensityUtils.dp2px(context,20),0,0);
            // LinearLayout params take effect only if mediaLayout's parent in the item layout is a
            // LinearLayout.
            mediaLayout.setLayoutParams(layoutParams);
        }
    }

    public ViewHolder createMediaHolder(ViewGroup viewGroup, int type){
        View view = inflater.inflate(R.layout.weibo_edit_media_item_report, viewGroup, false);
        return new ViewHolder(view);
    }
    public void bindMedia(ViewHolder holder, int position){
        super.onBindViewHolder(holder,position);
        // position == data.size() is the add cell, which getItemCount only appends below the cap.
        // Only the add cell carries its word.
        holder.itemView.findViewById(R.id.addMediaLabel).setVisibility(position < data.size() ? View.GONE : View.VISIBLE);
        if(position<data.size()){
            final MediaResBean resBean = data.get(position);
            final String filePath = resBean.getFilePath();
            // Only type 0 sets an image, delete visibility and enablement. Other types leave
            // whatever the recycled holder showed last.
            switch (resBean.getType()){
                case 0://图像(显示缩略图)

                    // Order of preference: the in-memory cover bitmap, then loading from the path,
                    // then the placeholder.
                    Bitmap bitmap = resBean.getCoverImg();
                    if(bitmap!=null){
                        holder.mediaView.setImageBitmap(bitmap);
                    }else if(filePath!=null){
                        ImageLoader.loadImage((Activity) context,filePath,holder.mediaView);
                    }else{
                        holder.mediaView.setImageResource(R.drawable.placeholderimage);
                    }
                    if(!locked){
                        holder.delete.setVisibility(View.VISIBLE);
                        holder.itemView.setEnabled(true);
                    }else{
                        holder.delete.setVisibility(View.GONE);
                        holder.itemView.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
            //图片播放
            holder.mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MediaResBean> mediaResBeans = new ArrayList<>();
                    // Collects the image items in data order, so the preview rank ignores items of
                    // other types.
                    for (MediaResBean bean : data) {
                        switch (bean.getType()) {
                            case 0:
                                mediaResBeans.add(bean);
                                break;
                        }
                    }
                    for(int i =0;i< mediaResBeans.size(); i++) {
                        // Compares paths null-safely, and the last match wins when paths repeat.
                        // Example: data [image a, type 1, image b]; tapping b gives the list [a,
                        // b], the match at i=1, and previewIndex 2.
                        if(filePath!=null ? filePath.equals(mediaResBeans.get(i).getFilePath()) : mediaResBeans.get(i).getFilePath()==null) {
                            previewIndex =i + 1;
                        }
                    }
                    showPreview(holder.mediaView,data.get(position));
                }
            });
            //删除选中图片
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the captured path, which may be null; the listener is responsible for
                    // removing the item and refreshing the grid.
                    listener.removeMedia(filePath);
                }
            });
        }else{
            // This branch is the add cell. The placeholder and the hidden delete icon overwrite
            // any state left from a recycled image cell.
            holder.mediaView.setImageResource(R.drawable.placeholderimage);
            //删除按钮隐藏
            holder.delete.setVisibility(View.GONE);
            holder.mediaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addMedia();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example with a cap of 9: 3 items give 4 cells including the add cell, while 9 or more
        // items give exactly data.size() cells and no add cell.
        if(data.size()< MediaConfig.maxCount){
            //最多可显示按钮
            return data.size()+1;
        }
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindMedia((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMediaHolder(parent,viewType);
    }

    /**
     * 媒体文件操作
     */
    public interface ItemActionListener{
        /**
         * Receives the item's file path (possibly null), not just a file name.
         */
        void removeMedia(String fileName); //删除媒体文件
        void addMedia(); //新增媒体文件
    }
}
