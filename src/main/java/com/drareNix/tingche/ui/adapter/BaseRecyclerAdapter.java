package com.drareNix.tingche.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older screens' list adapters (rows of T in holders VH): keeps the host, an inflater and the rows (items, also
 * reachable as dataList, data and mediaList); subclasses make their holders and bind them, calling
 * super.onBindViewHolder so a tap on a row reaches the OnItemClickListener with its item.
 * setItems / setData / setMediaList show the caller's list and redraw.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told which row was tapped. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    protected Activity activity;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();
    protected List<T> dataList = items;
    protected List<T> data = items;
    protected List<T> mediaList = items;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Activity activity) {
        this((Context) activity);
    }

    /** Shows data (the caller's list itself, so later changes show after notifyDataSetChanged). */
    public void setItems(List<T> data) {
        items = data != null ? data : new ArrayList<T>();
        dataList = items;
        this.data = items;
        mediaList = items;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    public void setMediaList(List<T> data) {
        setItems(data);
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Makes a tap on the row report its item to the OnItemClickListener. */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (onItemClickListener != null && p >= 0 && p < items.size()) {
                    onItemClickListener.onItemClick(items.get(p), p);
                }
            }
        });
    }
}
