/*
 * Supplies rows for the city list from a list of CitySortModel and shows a letter header on the
 * first row of each letter group. getView asks getPositionForSection for the first index of its
 * own letter and shows the header only when that index is its own position, so headers come out
 * right only while rows of one letter sit together. updateList swaps the whole list and redraws.
 */
package com.drareNix.tingche.view.widget.side;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmevik.tingche.R;

import java.util.List;

/**
 * Rows of the city list; the first city of each letter shows the letter above its name.
 */
public class CityListAdapter extends BaseAdapter {

    private final Context context;
    private List<CitySortModel> list;

    public CityListAdapter(Context context, List<CitySortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another list (a filtered one). */
    public void updateList(List<CitySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first row whose letter is section, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            // section is compared as a char code, so a caller passes e.g. 'B' (66) to find the
            // first B row.
            if (list.get(i).getSortLetters().charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused as is; visibility and texts are set again below on every
            // call.
            view = LayoutInflater.from(context).inflate(R.layout.item_city_sort, parent, false);
        }
        CitySortModel model = list.get(position);
        TextView letter = view.findViewById(R.id.catalog);
        // A linear scan per row: with cities A, A, B, row 1 finds 0 and hides its letter, and row
        // 2 finds 2 and shows "B".
        boolean first = position == getPositionForSection(model.getSortLetters().charAt(0));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(model.getSortLetters());
        ((TextView) view.findViewById(R.id.title)).setText(model.getName());
        return view;
    }
}
