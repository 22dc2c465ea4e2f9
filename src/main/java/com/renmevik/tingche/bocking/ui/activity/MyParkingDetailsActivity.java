/*
 * Shows one of the user's parking spaces, passed in the intent as a MyParking, and arranges the
 * screen by its review state and lease state. initData sets the layout and attaches the presenter,
 * then initParkingInfo fills the header fields. It also picks which sections are visible, sets
 * parkState, and chooses the title-bar right button together with its alertMessage. For an
 * approved space that is idle or leased, it asks the presenter for more details. These come back
 * through showDetails, and a share or delete outcome comes back through onShareSuccess or
 * onDeleteSuccess. The screen closes when the action returned by getPermissions reaches onEvent.
 */
package com.renmevik.tingche.bocking.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.ui.WeiboImgWatchActivity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.contract.ParkDetailsContract;
import com.renmevik.tingche.bocking.bean.MyParking;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;
import com.renmevik.tingche.bocking.presenter.ParkDetailsPresenter;

import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车位详情
 */
public class MyParkingDetailsActivity extends BaseMvpActivity<ParkDetailsPresenter> implements View.OnClickListener, ParkDetailsContract.ParkDetailsView {
    /**
     * Read from the intent in initParkingInfo; its state, tczt, shareid, ckid and id drive every
     * layout choice and every presenter call.
     */
    private MyParking myParking;

    /**
     * Stays 0 unless initParkingInfo sets it: 1 for an approved idle space, 2 for an approved
     * leased one; fillDetails fills the tenant fields only when it is 2.
     */
    private int parkState;

    @BindView(R.id.garageName)
    TextView garageName;
    @BindView(R.id.parkNo)
    TextView parkNo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.releaseTime)
    TextView releaseTime;
    @BindView(R.id.parkprice)
    TextView parkprice;
    @BindView(R.id.parkingLayout)
    LinearLayout parkingLayout;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userphone)
    TextView userphone;
    @BindView(R.id.licensePlate)
    TextView licensePlate;
    @BindView(R.id.leaseTime)
    TextView leaseTime;
    @BindView(R.id.leaseendTime)
    TextView leaseendTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.returnPark)
    TextView returnPark;
    @BindView(R.id.customerService)
    TextView customerService;
    @BindView(R.id.tenantinfo)
    LinearLayout tenantinfo;
    @BindView(R.id.releasePark)
    Button releasePark;
    @BindView(R.id.imageLayout)
    LinearLayout imageLayout;
    @BindView(R.id.mediaGridView)
    MyGridView mediaGridView;
    @BindView(R.id.nopt)
    TextView nopt;
    /**
     * Holds the confirm-dialog text and also acts as the switch for confirmListener: equal to
     * park_alert_msg means share, anything else means delete. It stays empty when no right button
     * is set.
     */
    private String alertMessage = "";
    /**
     * Pixel width budget for the image grid, computed in initParkingInfo and split into thirds per
     * cell by the adapter.
     */
    private int imageWidth;
    ParkingImageAdapter imageAdapter;

    private ParkDetailsPresenter detailsPresenter;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_my_parkdetails);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        // The presenter must exist and be attached before initParkingInfo, because that method may
        // call loadParkDetails straight away.
        detailsPresenter = new ParkDetailsPresenter(this);
        detailsPresenter.attachView(this);
        initParkingInfo();
    }

    /**
     * Presenter callback with loaded details: hides the dialog opened by showLoading, then fills
     * the views.
     */
    @Override
    public void showDetails(ParkdetailsBean parkdetailsBean) {
        dismissProgressDialog();
        fillDetails(parkdetailsBean);
    }


    /**
     * Only the action listed in getPermissions closes the screen; any other action is just passed
     * on to the base class.
     */
    @Override
    protected void onEvent(String action, Object obj) {
        super.onEvent(action, obj);
        if (action.equals("com.cb.notification.YUDING_CARS_RE")) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    /**
     * Each comma-separated image name gets ApiConfig.IMAGE_URL as a prefix, so "a.jpg,b.jpg" gives
     * two URLs and two grid cells. An empty image field shows the nopt text instead of the grid.
     */
    public void fillDetails(ParkdetailsBean parkdetailsBean) {
        List<String> imgs = new ArrayList<>();
        if (!StringUtils.isEmpty(parkdetailsBean.getImg())) {
            if (parkdetailsBean.getImg().contains(",")) {
                for (String image : parkdetailsBean.getImg().split(",")) {
                    imgs.add(ApiConfig.IMAGE_URL + image);
                }
            } else {
                imgs.add(ApiConfig.IMAGE_URL + parkdetailsBean.getImg());
            }
        }
        if (imgs.size() == 0) {
            nopt.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            nopt.setVisibility(View.GONE);
            imageAdapter = new ParkingImageAdapter(imgs);
            mediaGridView.setAdapter(imageAdapter);
        }
        releaseTime.setText(parkdetailsBean.getShareStartTime());
        endTime.setText(parkdetailsBean.getShareEndTime());
        parkprice.setText(parkdetailsBean.getPrice());

        // Tenant fields are filled only for a leased space; for parkState 1, initParkingInfo has
        // already hidden that section.
        if (parkState == 2) {
            username.setText(parkdetailsBean.getUsername());
            userphone.setText(parkdetailsBean.getPhonenum());
            licensePlate.setText(parkdetailsBean.getPlateNumber());
            leaseTime.setText(parkdetailsBean.getUseStartTime());
            leaseendTime.setText(parkdetailsBean.getUseEndTime());
            income.setText(parkdetailsBean.getRevenue() + "元");
        }
    }


    /**
     * 删除成功后的回调
     */
    @Override
    public void onDeleteSuccess() {
        showMessageDialog(getResources().getString(R.string.park_delete_success));
        // The same action is posted after a delete as after a share, so any listener for it reacts
        // alike to both outcomes.
        BroadcastSender.getInstance().post("com.cb.notification.ADD_MY_PARKING");
        finish();
    }

    /**
     * 共享成功后的回调
     */
    @Override
    public void onShareSuccess() {
        showMessageDialog(getResources().getString(R.string.park_share_success));
        BroadcastSender.getInstance().post("com.cb.notification.ADD_MY_PARKING");
        finish();
    }


    @Override
    protected String[] getPermissions() {
        return new String[]{"com.cb.notification.YUDING_CARS_RE"};
    }

    public void initParkingInfo() {

        showNavigationBar(false);
        navigationBar.setTitle("车位详情");

        // The caller must put a MyParking under "myParking"; the lines below call its getters
        // without a null check.
        myParking = (MyParking) IntentUtils.getExtra(getIntent(), "myParking", null);

        // The width is the screen width minus 30dp, then three quarters of that minus another
        // 30dp. For example, with a 1080px screen and dip2px(30) returning 90: 1080-90=990,
        // 990/4=247 (integer division), 247*3=741, and 741-90=651.
        imageWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30);
        imageWidth = (int) (imageWidth / 4) * 3 - DensityUtils.dip2px(context, 30);
        garageName.setText(myParking.getVillagename());
        parkNo.setText(myParking.getParkingNumber());
        address.setText(myParking.getStreet());
        time.setText(myParking.getTime());

        // State "0" (under review) and "-1" (returned) hide the details, tenant and release
        // sections and show only a status line; "-1" also shows the customer-service view.
        if ("0".equals(myParking.getState())) {//审核中
            parkingLayout.setVisibility(View.GONE);
            customerService.setVisibility(View.GONE);
            tenantinfo.setVisibility(View.GONE);
            releasePark.setVisibility(View.GONE);
            returnPark.setText("您的车位正在审核中...");
            returnPark.setVisibility(View.VISIBLE);
        } else if ("-1".equals(myParking.getState())) {//已退回
            releasePark.setVisibility(View.GONE);
            tenantinfo.setVisibility(View.GONE);
            parkingLayout.setVisibility(View.GONE);
            returnPark.setText("车位被退回，请联系客服！");
            customerService.setVisibility(View.VISIBLE);
            returnPark.setVisibility(View.VISIBLE);
        } else if ("1".equals(myParking.getState())) {//审核成功
            customerService.setVisibility(View.GONE);
            returnPark.setVisibility(View.GONE);
            if ("0".equals(myParking.getTczt())) {//没有停车状态
                parkingLayout.setVisibility(View.VISIBLE);
                releasePark.setVisibility(View.VISIBLE);
                tenantinfo.setVisibility(View.GONE);
                releasePark.setText("重新发布");
                parkState = 1;
                detailsPresenter.loadParkDetails(SharedPrefUtils.get(MyParkingDetailsActivity.this, "user_id"), myParking.getShareid());
            } else if ("1".equals(myParking.getTczt())) {//车位已租赁状态
                parkingLayout.setVisibility(View.VISIBLE);
                releasePark.setVisibility(View.GONE);
                tenantinfo.setVisibility(View.VISIBLE);
                parkState = 2;
                detailsPresenter.loadParkDetails(SharedPrefUtils.get(MyParkingDetailsActivity.this, "user_id"), myParking.getShareid());
            } else {
                parkingLayout.setVisibility(View.GONE);
                releasePark.setVisibility(View.VISIBLE);
                tenantinfo.setVisibility(View.GONE);
            }

        }
        // The state must parse as an integer after trimming. A positive state gets the cancel
        // button when tczt is non-empty and not "1", the delete button when tczt is empty, and no
        // button when tczt is "1". A zero or negative state always gets delete.
        if (Integer.parseInt(myParking.getState().trim()) > 0) {
            if (!StringUtils.isEmpty(myParking.getTczt()) && !myParking.getTczt().equals("1")) {
                navigationBar.setRightButton(getString(R.string.park_cancel), this);
                alertMessage = getResources().getString(R.string.park_alert_msg);
            } else if (StringUtils.isEmpty(myParking.getTczt())) {
                navigationBar.setRightButton(getString(R.string.park_delete), this);
                alertMessage = getResources().getString(R.string.park_alert_delete);
            }
        } else {
            navigationBar.setRightButton(getString(R.string.park_delete), this);
            alertMessage = getResources().getString(R.string.park_alert_delete);
        }
        registerEventBus();
    }


    /**
     * Receives the title-bar right button, the only view registered here with this listener;
     * layout buttons go through onViewClicked.
     */
    @Override
    public void onClick(View v) {
        showTitledDialog(alertMessage, "取消", "确定", cancelListener, confirmListener);
    }


    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

    };
    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Decides by the text set in initParkingInfo. The park_alert_msg text, set with the
            // cancel button, calls shareParking with ckid, shareid and parking number. Any other
            // text calls deleteParking with the id as a string. Success returns through
            // onShareSuccess or onDeleteSuccess.
            if (alertMessage.equals(getResources().getString(R.string.park_alert_msg))) {
                detailsPresenter.shareParking(myParking.getCkid(), myParking.getShareid(), myParking.getParkingNumber());
            } else {
                detailsPresenter.deleteParking(myParking.getId() + "");
            }
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }


    @OnClick({R.id.customerService, R.id.releasePark})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Release opens ReleaseParkingActivity with the same MyParking under the same "myParking"
        // key that this screen reads.
        if (id == R.id.releasePark) {
            Intent intent = new Intent(MyParkingDetailsActivity.this, ReleaseParkingActivity.class);
            IntentUtils.putExtra(intent, "myParking", myParking);
            startActivity(intent);
        } else if (id == R.id.customerService) {
            //客服电话
        }
    }


    //我的车位图片
    private class ParkingImageAdapter extends BaseAdapter {
        /**
         * Backs the grid with the full URLs built in fillDetails, one cell per list entry in the
         * same order.
         */
        private List<String> imageUrls;

        public ParkingImageAdapter(List<String> images) {
            this.imageUrls = images;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageViewHolder holder;
            // Holder pattern: a row is inflated only when no recycled view is offered; otherwise
            // the holder stored as its tag is reused.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.weibo_edit_media_item_report, parent, false);
                holder = new ImageViewHolder();
                holder.mediaView = (ImageView) convertView.findViewById(R.id.mediaView);
                holder.deleteView = (ImageView) convertView.findViewById(R.id.delete);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            // The shared item layout includes a delete icon, which is always hidden here; tapping
            // a cell only opens the viewer.
            holder.deleteView.setVisibility(View.GONE);
            // Each cell is a third of imageWidth wide with a 4:3 shape. Continuing the 651px
            // example: width 651/3=217, height 217/4=54, then 54*3=162, rounding down at each
            // step.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth / 3, imageWidth / 3 / 4 * 3);
            layoutParams.setMargins(0, DensityUtils.dip2px(context, 10), 0, 0);
            holder.mediaView.setLayoutParams(layoutParams);
            // Shows default_park while loading and on failure, and caches the decoded, transformed
            // image on disk.
            Glide.with(context).load(imageUrls.get(position)).placeholder(R.drawable.default_park)
                    .error(R.drawable.default_park).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.mediaView);
            // A final copy lets the click listener pass this row's image view as the shared
            // element of the transition.
            final ImageViewHolder clickHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle data = new Bundle();
                    data.putString("imageUrl", imageUrls.get(position));
                    openActivityWithTransition(WeiboImgWatchActivity.class, data, clickHolder.mediaView);

                }
            });
            return convertView;
        }

        private class ImageViewHolder {
            public ImageView mediaView;
            public ImageView deleteView;
        }
    }

}
