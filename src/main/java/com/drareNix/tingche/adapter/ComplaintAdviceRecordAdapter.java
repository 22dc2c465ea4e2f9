/*
 * Lists complaint and advice records as cards showing the parking name, a reply-state label, the
 * text and the submission time. Items come from the base adapter's list as ComplaintAdviceBean
 * objects. Each bind also reapplies the card margins, so spacing depends on the position rather
 * than on which recycled holder is reused.
 */
package com.drareNix.tingche.adapter;

import android.app.Activity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.bean.ComplaintAdviceBean;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.tingche.R;

import java.util.Locale;

public class ComplaintAdviceRecordAdapter extends BaseRecyclerAdapter {

    /**
     * 12dp in pixels, computed once and used for every card margin.
     */
    private final int margin;

    public ComplaintAdviceRecordAdapter(Activity activity) {
        super(activity);
        margin = DensityUtils.dp2px(activity, 12.0F);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_complaint_advice_record_item, parent, false));
    }

    public void bindItemHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each item must be a ComplaintAdviceBean with a non-null state, since equals is called on
        // that state.
        ComplaintAdviceBean bean = (ComplaintAdviceBean) items.get(position);
        holder.parkingName.setText(bean.getCname());
        // State "0" shows the replied label; other states show the label text from the layout.
        if (bean.getState().equals("0")){
            holder.type.setText(activity.getResources().getString(R.string.state_reply));
        } else {
            holder.type.setText(holder.defaultType);
        }
        holder.content.setText(bean.getReason());
        // The time is inserted into the complaint_advice_time format string using the device
        // locale.
        holder.releaseTime.setText(String.format( Locale.getDefault(), activity.getResources().getString(R.string.complaint_advice_time), bean.getTime()));
        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) holder.cardView.getLayoutParams();
        // The first card gets a full top margin and every other card half, with half at the
        // bottom, so neighbours are spaced by two halves. With a margin of 36px the first card's
        // top is 36 and each gap is 18 + 18 = 36.
        cardParams.setMargins(margin, position == 0 ? margin : margin / 2, margin, margin / 2);
        holder.cardView.setLayoutParams(cardParams);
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

        @BindView(R.id.parking_name)
        TextView parkingName;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.release_time)
        TextView releaseTime;
        @BindView(R.id.card_view)
        CardView cardView;
        CharSequence defaultType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read before any bind changes the label, so it keeps the layout's original text for
            // states other than "0".
            defaultType = type.getText();

            // These starting margins are replaced by bindItemHolder for the real position on each
            // bind.
            int position = getAdapterPosition();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
            if(position==0){
                layoutParams.setMargins(margin, margin, margin, margin/2);
            }else{
                layoutParams.setMargins(margin, margin/2, margin, margin/2);
            }
            cardView.setLayoutParams(layoutParams);

        }
    }

}
