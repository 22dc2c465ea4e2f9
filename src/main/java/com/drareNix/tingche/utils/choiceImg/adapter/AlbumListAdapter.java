/*
 * Builds each row in code the first time and reuses it through convertView afterwards, filling it
 * from the AlbumItem at that position. The first child of the row is the cover ImageView and the
 * second is the label TextView. getView finds them by index, so the order of the addView calls
 * must stay as it is.
 */
package com.drareNix.tingche.utils.choiceImg.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.choiceImg.model.AlbumItem;

import java.io.File;
import java.util.List;

/**
 * Rows of the picture-folder list: the folder's cover picture, then its name and picture count
 * ("Camera (12)").
 */
public class AlbumListAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<AlbumItem> items;

    public AlbumListAdapter(Activity activity, List<AlbumItem> items, ListView listView) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // Padding of 8 dp and a 64 dp square cover, converted to pixels for this screen.
            int pad = DensityUtils.dip2px(activity, 8);
            int size = DensityUtils.dip2px(activity, 64);
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(activity);
            name.setPadding(pad * 2, 0, 0, 0);
            // A width of 0 with weight 1 lets the label take the space left after the cover.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        AlbumItem item = items.get(position);
        // Only the last path segment is shown, e.g. "/sdcard/DCIM/Camera" gives "Camera"; a null
        // dir gives an empty name.
        String dir = item.getDirName() == null ? "" : new File(item.getDirName()).getName();
        ((TextView) row.getChildAt(1)).setText(dir + " (" + item.getCount() + ")");
        // Glide loads the cover asynchronously into the reused ImageView. Binding the same view
        // again replaces its earlier request, so a recycled row does not show the previous
        // folder's cover.
        Glide.with(activity).load(item.getCoverPath()).into((ImageView) row.getChildAt(0));
        return row;
    }
}
