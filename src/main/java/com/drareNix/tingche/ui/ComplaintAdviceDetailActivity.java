/*
 * Shows one complaint record passed in the "adviceBean" intent extra. Its site name, id, time,
 * reason and reply go into text views, and its comma-separated image string becomes a grid of
 * media items. The adapter is given its size only after the grid has been laid out, because the
 * width is not known before then. Without the extra, the screen keeps the layout's defaults.
 */
package com.drareNix.tingche.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.adapter.ComplaintAdviceDetailsAdapter;
import com.drareNix.tingche.bean.ComplaintAdviceBean;
import com.drareNix.tingche.bean.MediaRes;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见，投诉建议
 */
@Route(path = "/app/ComplaintAdviceDetailActivity", extras = 32)
public class ComplaintAdviceDetailActivity extends BaseActivity implements ComplaintAdviceDetailsAdapter.DeleteListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parking_name)
    TextView parkingName;
    @BindView(R.id.complaint_id)
    TextView complaintId;
    @BindView(R.id.complaint_time)
    TextView complaintTime;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.replay_content)
    TextView replayContent;
    private ComplaintAdviceDetailsAdapter mediaAdapter;
    private List<MediaRes> mediaList;
    private ComplaintAdviceBean complaintBean;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_complaint_advice_detail);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initToolbar();
        readIntentData();
    }

    /**
     * mediaList is created before the bean is read, so showComplaint can append to it.
     */
    private void readIntentData() {
        mediaList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("adviceBean")) {
            complaintBean = bundle.getParcelable("adviceBean");
        }
        if (complaintBean != null) {
            showComplaint(complaintBean);
        }
    }

    public void showComplaint(ComplaintAdviceBean bean) {
        parkingName.setText(bean.getCname());
        complaintId.setText(bean.getTsid());
        complaintTime.setText(bean.getTime());
        remarks.setText(bean.getReason());
        replayContent.setText(bean.getReplyContent());
        String imgUrl = bean.getImg();
        mediaAdapter = new ComplaintAdviceDetailsAdapter(this, 3, this);
        recyclerView.setAdapter(mediaAdapter);
        // A null or empty img string leaves the adapter with no items and adds no layout listener.
        // Otherwise each comma-separated part becomes one item's path; for example, "a.jpg,b.jpg"
        // gives two items.
        if (imgUrl != null && !imgUrl.equals("")) {
            String str[] = imgUrl.split(",");
            for (int i = 0; i < str.length; i++) {
                MediaRes res = new MediaRes();
                res.setFilePath(str[i]);
                mediaList.add(res);
            }
            mediaAdapter.setItems(mediaList);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the width is measured and passed to
                    // setMediaSize only once, on the first layout pass.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = recyclerView.getWidth();
                    mediaAdapter.setMediaSize(width, true);
                    mediaAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void initToolbar() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.complaint_advice_detail_title));
        // The grid uses two columns; the recycler's adapter is attached later in showComplaint.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Required by DeleteListener; a delete request from the adapter does nothing on this screen.
     */
    @Override
    public void onDelete(String path) {

    }

}
