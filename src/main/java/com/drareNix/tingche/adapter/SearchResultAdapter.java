package com.drareNix.tingche.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.drareNix.tingche.callback.PoiSelectCallback;

import java.util.List;

/**
 * The point picker's result rows: PoiResultAdapter's rows plus which row is chosen.
 */
public class SearchResultAdapter extends PoiResultAdapter {

    private int selectedPosition;

    public SearchResultAdapter(Context context, PoiSelectCallback listener) {
        super(context, listener);
    }

    public void setPoiItems(List<PoiItem> items) {
        setItems(items);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
