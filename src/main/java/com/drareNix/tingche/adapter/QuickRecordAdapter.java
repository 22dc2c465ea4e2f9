/*
 * Lists saved plate numbers in a ListView-style widget, each row with a delete icon that reports
 * its row position to an OnRecordDeleteListener. setRecords swaps the list without notifying
 * observers. setListener must be called before any delete tap, because the click handler calls the
 * listener directly. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.ParkPlateBean;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuickRecordAdapter extends BaseAdapter {

    private Context context;
    private List<ParkPlateBean> records;
    public OnRecordDeleteListener listener;

    public QuickRecordAdapter(Activity context) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        // get() is called straight away, so the field holds an ordinary reference to the activity.
        this.context = activityWeakReference.get();
    }

    public void setListener(OnRecordDeleteListener listener) {
        this.listener = listener;
    }

    public void setRecords(List<ParkPlateBean> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        return records != null && records.size() > 0 ? records.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null){
                // The layout inflater is fetched from the context's system services.
                view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quick_parking_history_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }
            ParkPlateBean record = records.get(position);
            holder.plateNumber.setText(record.getPlateNumber());
            // The click listener is replaced on every getView call, so a recycled row reports its
            // current position rather than the one it first showed.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(position);
                }
            });
        return view;
    }

    /**
     * Receives the index into records of the tapped row. The adapter itself neither removes the
     * record nor refreshes, so the implementer has to do both.
     */
    public interface OnRecordDeleteListener{
        void onDelete(int position);
    }

    class ViewHolder{

        @BindView(R.id.plate_number)
        TextView plateNumber;
        @BindView(R.id.delete)
        ImageView delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
