/*
 * Lets the user pick or type a vehicle plate and query its parking record. initData binds the
 * views and creates the plate presenter. initView then prepares the car lists, the custom keyboard
 * and the event bus, and initRecordList installs the history list and asks the presenter for saved
 * plates. A plate reaches the plateNo text by typing on the grid with the key panel, by tapping a
 * history row, or by choosing one of the user's cars in a wheel dialog. A query comes back through
 * onVehicleQueried, which opens the vehicle details route. The length toggle and the keyboard's
 * position logic share plateLength and plateType.
 */
package com.drareNix.tingche.ui;

import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.adapter.QuickRecordAdapter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CarBean;
import com.drareNix.tingche.bean.ParkPlateBean;
import com.drareNix.tingche.bean.VehicleBean;
import com.drareNix.tingche.contract.PlateQueryView;
import com.drareNix.tingche.presenter.PlateQueryPresenter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.WheelChoiceView;
import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path so the screen can be opened by path.
 */
@Route(path = "/app/QuickPaymentActivity")
public class QuickPaymentActivity extends BaseMvpActivity<PlateQueryPresenter> implements AdapterView.OnItemClickListener,
        QuickRecordAdapter.OnRecordDeleteListener, PlateQueryView.PlateQueryCallback
        , PlateChoiceDialog.OnChoiceListener {
    @BindView(R.id.change)
    ImageView change;
    /**
     * Separate from the base class's presenter field; every presenter call in this class goes
     * through this one.
     */
    private PlateQueryPresenter plateQueryPresenter;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.keyLayout)
    LinearLayout keyLayout;
    @BindView(R.id.cancelKey)
    RelativeLayout cancelKey;
    @BindView(R.id.plateNo)
    TextView plateNo;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.selectPlate)
    TextView selectPlate;
    /**
     * Created on first need and reused; its items are reset each time it is shown.
     */
    private PlateChoiceDialog plateChoiceDialog;
    /**
     * The history footer's text view, visible only while history exists; its text and click clear
     * the history.
     */
    private TextView moreHistoryView;
    private QuickRecordAdapter recordAdapter;
    private List<CarBean> carList;
    /**
     * Plate strings taken from carList in the same order and used as the dialog's items; while
     * non-empty, the select-plate button skips loading cars.
     */
    private List<String> plateNumbers;
    /**
     * The same list instance is handed to the adapter, so row positions index straight into it.
     */
    private List<ParkPlateBean> parkPlates;
    /**
     * Number of grid cells; 7 goes with plateType 1 and 8 with plateType 2, and the two always
     * change together.
     */
    private int plateLength = 7;
    private int plateType = 1;

    /**
     * 切换车牌样式
     *
     * @param type 为1时切换为8位车牌，否则为7位车牌
     */
    private void switchPlateType(int type) {
        // plateType ends as 2 in 8-cell mode and 1 in 7-cell mode, so the delete case in
        // onViewClicked reads it as the current mode.
        if (type == 1) {
            gpvPlateNumber.setmPasswordLength(8);
            plateLength = 8;
            change.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
            plateType = 2;
        } else {
            gpvPlateNumber.setmPasswordLength(7);
            plateLength = 7;
            change.setImageResource(R.drawable.setting_radio_item_selector_day);
            plateType = 1;
        }
    }

    /**
     * 初始化软键盘
     */
    private void initKeyboard() {
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.KeyboardListener() {
            @Override
            public void onBackspace() {
                // Backspace on an empty grid closes the whole entry panel instead of deleting a
                // character.
                if (StringUtils.isEmpty(gpvPlateNumber.getPassWord())) {
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);
                } else {
                    gpvPlateNumber.deleteLast();
                }
            }

            @Override
            public void onKeyInput(String text) {
                ErrorHandler.getInstance().log("jdoe text = " + text);
                gpvPlateNumber.append(text);
            }
        });
        gpvPlateNumber.setup();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public boolean onPositionChanged(int position) {
                boolean result = true;
                ErrorHandler.getInstance().log("jdoe position = " + position);
                // The key layout follows the cell about to be filled. With plateLength 7: cell 0
                // gets province keys, cell 1 letters, cells 2 to 5 the set without Chinese keys
                // and cell 6 the full set, and 7 means every cell is filled. With 8, the middle
                // range is 2 to 6 and the last cell is 7.
                if (position == 0) {
                    Keyboard keyboard = new Keyboard(QuickPaymentActivity.this, R.xml.provice);
                    viewKeyboard.setKeyboard(keyboard);
                    // Only this branch shows keyLayout; the later cells rely on it already being
                    // visible.
                    keyLayout.setVisibility(View.VISIBLE);
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                } else if (position >= 1 && position < 2) {
                    Keyboard keyboard = new Keyboard(QuickPaymentActivity.this, R.xml.english);
                    viewKeyboard.setKeyboard(keyboard);
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                } else if (position >= 2 && position < plateLength - 1) {
                    Keyboard keyboard = new Keyboard(QuickPaymentActivity.this, R.xml.qwerty_without_chinese);
                    viewKeyboard.setKeyboard(keyboard);
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                } else if (position >= plateLength - 1 && position < plateLength) {
                    Keyboard keyboard = new Keyboard(QuickPaymentActivity.this, R.xml.qwerty);
                    viewKeyboard.setKeyboard(keyboard);
                    viewKeyboard.setVisibility(View.VISIBLE);

                    gpvPlateNumber.setVisibility(View.VISIBLE);
                } else {
                    // Past the last cell, the typed plate is copied to plateNo, the grid is
                    // emptied and the panel hidden; this is the only branch that returns false.
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);

                    plateNo.setText(gpvPlateNumber.getPassWord());
                    gpvPlateNumber.clear();
                    result = false;
                }

                return result;
            }

            @Override
            public void onInputFinish(String psw) {
                Log.e(QuickPaymentActivity.class.getSimpleName(), "onInputFinish：" + psw);
            }
        });
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_quick_payment);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        // Views must be bound before initView and initRecordList, which both use them.
        ButterKnife.bind(this);
        // plateQueryPresenter must exist before initRecordList, because that method starts loading history
        // right away.
        plateQueryPresenter = new PlateQueryPresenter();
        plateQueryPresenter.attachView((PlateQueryView.PlateQueryCallback) this);
        initView();
        initRecordList();
    }

    @Override
    public void onDelete(int pos) {
        // pos comes from the adapter, which shares parkPlates, so it indexes the record shown in
        // that row.
        plateQueryPresenter.deleteParkPlate(getApplicationContext(), parkPlates.get(pos));
    }

    @Override
    public void onVehicleQueried(VehicleBean vehicle) {
        dismissProgressDialog();
        // A null vehicle means no parking record, which is shown as a message instead of opening
        // details.
        if (vehicle != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("vehicleBean", vehicle);
            ARouter.getInstance().build("/paymentLibrary/VehicleDetailsActivity").with(bundle).navigation();
            plateQueryPresenter.queryVehicle(getApplicationContext(), vehicle.getPlatenumber());
        } else {
            showMessageDialog(getResources().getString(R.string.car_has_not_stopped));
        }
    }


    @Override
    public void onChoose(WheelChoiceView wheelChoiceView) {
        // The wheel index is applied to carList because plateNumbers was filled from carList in
        // the same order.
        plateNo.setText(carList.get(wheelChoiceView.getSeletedIndex()).getPlate_number());
    }

    @Override
    protected void onEvent(String tag, Object obj) {
        super.onEvent(tag, obj);
    }

    @Override
    public void onParkPlatesLoaded(List<ParkPlateBean> plateBeans) {
        // The list is cleared and refilled in place, so the adapter, which holds this same list,
        // sees the new records.
        parkPlates.clear();
        if (plateBeans != null && plateBeans.size() > 0) {
            parkPlates.addAll(plateBeans);
            moreHistoryView.setVisibility(View.VISIBLE);
            // The first saved plate is prefilled into plateNo, so a query can be sent without
            // typing.
            plateNo.setText(parkPlates.get(0).getPlateNumber());
        } else {
            moreHistoryView.setVisibility(View.GONE);
        }
        recordAdapter.setRecords(parkPlates);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    @Override
    public void onError(String message) {
        showMessageDialog(message);
        // Also closes any progress dialog opened by showLoading.
        dismissProgressDialog();
    }

    @Override
    public void onCarsLoaded(List<CarBean> list) {
        dismissProgressDialog();
        // The cars replace carList, but their plates are appended to plateNumbers.
        carList.clear();
        carList.addAll(list);
        if (!carList.isEmpty()) {
            for (CarBean carBean : carList) {
                plateNumbers.add(carBean.getPlate_number());
            }
            if (plateChoiceDialog == null) {
                plateChoiceDialog = new PlateChoiceDialog(context);
            }
            // Each show resets the dialog to these items with the first one selected.
            plateChoiceDialog.setItems(plateNumbers, 0);
            plateChoiceDialog.show();
            plateChoiceDialog.setOnChoiceListener(this);
        } else {
            showMessageDialog("暂无车辆信息");
        }
    }


    @Override
    public void onRefresh() {
        plateQueryPresenter.loadParkPlates(getApplicationContext());
    }

    public void initRecordList() {
        parkPlates = new ArrayList<>();
        recordAdapter = new QuickRecordAdapter(this);
        listView.setAdapter(recordAdapter);
        recordAdapter.setListener(QuickPaymentActivity.this);
        listView.setOnItemClickListener(this);
        // The footer row comes after the adapter rows, so its ListView position equals
        // parkPlates.size().
        View view = layoutInflater.inflate(R.layout.footer_select_search_item, null);
        listView.addFooterView(view);
        moreHistoryView = (TextView) view.findViewById(R.id.more_history);
        moreHistoryView.setText(getResources().getString(R.string.clear_his));
        moreHistoryView.setBackgroundResource(R.color.app_backgroud);
        view.findViewById(R.id.more_history).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                plateQueryPresenter.clearHistory(getApplicationContext());
            }
        });
        // History is requested last, after the adapter and footer exist, because
        // onParkPlatesLoaded writes to both.
        plateQueryPresenter.loadParkPlates(getApplicationContext());
    }

    @Override
    protected String[] getPermissions() {
        String[] permissions = {"com.cb.notification.SELECT_CITY_SUCCESS", "com.cb.notification.SELECT_LOCATION_ADDRESS"};
        return permissions;
    }

    public void initView() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.home_grid_title_pay));
        // Created before the presenter is asked for anything, because onCarsLoaded and
        // onViewClicked use these lists without null checks.
        carList = new ArrayList<>();
        plateNumbers = new ArrayList<>();
        initKeyboard();
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus();
    }

    @Override
    public void onRetry() {
        plateQueryPresenter.loadParkPlates(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Null-checked because the presenter exists only once initData has run.
        if (plateQueryPresenter != null) {
            plateQueryPresenter.detachView();
        }
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap fills plateNo, queries that plate and marks it as selected through the presenter.
        if (parkPlates != null && parkPlates.size() > 0) {
            plateNo.setText(parkPlates.get(position).getPlateNumber());
            plateQueryPresenter.queryPlate(AppContext.getInstance().getUserId(), parkPlates.get(position).getPlateNumber());
            plateQueryPresenter.selectParkPlate(getApplicationContext(), parkPlates.get(position));
        }
    }

    @OnClick({R.id.plateNo, R.id.cancelKey, R.id.delete, R.id.selectPlate, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plateNo:
                // Tapping the plate text starts fresh typing: province keys, focus on the first
                // cell, and 7-cell mode through switchPlateType(2).
                viewKeyboard.setKeyboard(new Keyboard(this, R.xml.provice));
                gpvPlateNumber.focusAt(0);
                switchPlateType(2);
                break;
            case R.id.cancelKey:
                // Cancel discards the typed cells and hides the panel; plateNo keeps its previous
                // text.
                gpvPlateNumber.clear();
                keyLayout.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.GONE);
                break;
            case R.id.delete:
                // Toggles between 7 and 8 cells like switchPlateType, but also shows a tip naming
                // the new plate type.
                if (plateType == 1) {
                    gpvPlateNumber.setmPasswordLength(8);
                    plateLength = 8;
                    change.setImageResource(R.drawable.ns_preference_highway_preferred_selector_day);
                    showTip(getResources().getString(R.string.car_type));
                    plateType = 2;
                } else {
                    gpvPlateNumber.setmPasswordLength(7);
                    plateLength = 7;
                    change.setImageResource(R.drawable.setting_radio_item_selector_day);
                    showTip(getResources().getString(R.string.car_type1));
                    plateType = 1;
                }
                break;
            case R.id.selectPlate:
                // Cars are requested only while no plates are cached; in that case the dialog
                // opens from onCarsLoaded.
                if (plateNumbers.size() == 0) {
                    plateQueryPresenter.loadCars(AppContext.getInstance().getUserId());
                } else {
                    if (plateChoiceDialog == null) {
                        plateChoiceDialog = new PlateChoiceDialog(context);
                    }
                    plateChoiceDialog.setItems(plateNumbers, 0);
                    plateChoiceDialog.show();
                    plateChoiceDialog.setOnChoiceListener(this);
                }
                break;
            case R.id.query:
                // The trimmed plate text is what gets queried; when it is empty, a prompt is shown
                // instead.
                if (StringUtils.isEmpty(plateNo.getText().toString().trim())) {
                    showMessageDialog(getString(R.string.select_plate_number));
                } else {
                    plateQueryPresenter.queryPlate(AppContext.getInstance().getUserId(), plateNo.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }


}
