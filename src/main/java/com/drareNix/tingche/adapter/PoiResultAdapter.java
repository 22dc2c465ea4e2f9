/*
 * Feeds a list of map search results (PoiItem) to a ListView-style widget, one row per item
 * showing its title and a joined address. setItems replaces the backing list without notifying
 * observers, so the caller has to request a refresh itself. getView reuses recycled row views
 * through a ViewHolder kept in the view's tag.
 */
package com.drareNix.tingche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.drareNix.tingche.callback.PoiSelectCallback;
import com.renmevik.tingche.R;

import java.util.List;

public class PoiResultAdapter extends BaseAdapter {

    private Context context;
    private List<PoiItem> items;

    public PoiResultAdapter(Context context, PoiSelectCallback listener) {
        this.context = context;
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before any
        // search returns.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag. A recycled row hands back that
        // same holder, so the views are not looked up again.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_show_address_detain, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        PoiItem item = items.get(i);
        StringBuilder sb = new StringBuilder();
        // Province, city, district and snippet are joined with no separator. StringBuilder appends
        // any null part as the text "null".
        sb.append(item.getProvinceName()).append(item.getCityName()).append(item.getAdName()).append(item.getSnippet());
        holder.address.setText(sb.toString());
        holder.addressName.setText(item.getTitle());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.addressName)
        TextView addressName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
