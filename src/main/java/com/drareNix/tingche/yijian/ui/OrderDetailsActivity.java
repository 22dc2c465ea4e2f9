/*
 * Shows one parking order passed in as a Parcelable RecoCenterModel and lets the user cancel it,
 * rate the park or file a complaint. initData creates an OrderDetailsPresenter and attaches it to
 * this view, then initViews reads the model from the extras, installs the delete action and fills
 * the text fields. Results come back through the OrderDetailsView callbacks at the end of the
 * class, and a successful cancellation broadcasts a notice and closes the screen.
 */
package com.drareNix.tingche.yijian.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.yijian.mvp.view.OrderDetailsView;
import com.drareNix.tingche.yijian.presenter.OrderDetailsPresenter;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.renmevik.park.manager.bean.ParkingBean;
import com.renmevik.tingche.R;
import org.notify.center.core.sender.BroadcastSender;

@Route(path = "/otherlibrary/OrderDetailsActivity", extras = 32)
public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OrderDetailsView{
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderState)
    TextView orderState;
    @BindView(R.id.garageAddress)
    TextView garageAddress;
    @BindView(R.id.garageName)
    TextView garageName;
    @BindView(R.id.carNo)
    TextView carNo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.long_parking)
    TextView longParking;

    /**
     * Set only from the "centerModel" extra; fillOrderInfo and the click handlers dereference it
     * without a null check, so callers must supply that extra.
     */
    private RecoCenterModel model;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_orderdetails);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));

        // The presenter must exist and be attached before initViews, because the delete action
        // calls it.
        presenter = new OrderDetailsPresenter(this);
        presenter.attachView(this);

        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.order_detain_title));

        initViews();
    }

    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("centerModel")){
                    model = bundle.getParcelable("centerModel");
                }
            }
        }

        navigationBar.setRightText(getResources().getString(R.string.delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定取消订单?", "否", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this second listener acts. It sends the current user id and the
                        // order's int id as a string; for example, id 37 is sent as "37".
                        presenter.cancelOrder(AppContext.getInstance().getUserId(), String.valueOf(model.getId()));
                    }
                });
            }
        });

         fillOrderInfo();
    }

    public void fillOrderInfo() {
        orderNo.setText(model.getAccid());
        // Status 0 shows arrears, 1 shows completed and -1 shows evaded; any other value leaves
        // the text the layout set.
        if (model.getPayStatus() == 0) {
            orderState.setText("欠费");
        } else if (1 == model.getPayStatus()) {
            orderState.setText("完成");
        } else if (-1 == model.getPayStatus()) {
            orderState.setText("逃费");
        }

        garageName.setText(model.getCname());
        garageAddress.setText(model.getAddress());
        carNo.setText(model.getPlatenumber());
        // Appends the yuan sign, so a payment of "12.5" shows as "12.5元", and a null payment shows
        // as "null元".
        price.setText(model.getPayment()+"元");
        startTime.setText(model.getBeginTime());
        endTime.setText(model.getEndTime());
        longParking.setText(model.getTlsc());
    }

    @OnClick({R.id.evaluate_parking, R.id.complaint_parking})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.evaluate_parking) {
            // The evaluation screen reads the park (ckid, name, address) as "parkingBean" and the order as
            // "serialno". The complaint screen below gets the whole model as a Parcelable under "orderCenter".
            Bundle evaluate = new Bundle();
            // emptyIfNull guards only the name; ckid and address pass through as they are.
            evaluate.putParcelable("parkingBean", new ParkingBean(model.getCkid(), StringUtils.emptyIfNull(model.getCname()), model.getAddress()));
            evaluate.putString("serialno", model.getAccid());
            Router.getInstance().navigate(this, "/app/ParkingEvaluateActivity", evaluate);
        } else if (id == R.id.complaint_parking) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderCenter", model);
            // Goes through ARouter directly rather than the Router wrapper used for evaluation.
            ARouter.getInstance().build("/app/ComplaintAdviceActivity").with(bundle).navigation();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void showLoadError(String message) {
        // Closes the progress dialog opened by showLoading before the error message is shown.
        dismissProgressDialog();
        showMessageDialog(message);
    }

    @Override
    public void onCancelSuccess(String message) {
        dismissProgressDialog();
        // The broadcast is posted before finish so that other screens can learn of the
        // cancellation; the message argument is not displayed.
        BroadcastSender.getInstance().post("com.cb.notification.QUXIAO_ORDER");
        finish();
    }
}
