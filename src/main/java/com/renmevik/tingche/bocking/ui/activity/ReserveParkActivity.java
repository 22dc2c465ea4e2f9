/*
 * Reserves a parking space. `initViews` reads the space code and `MapPark` from the intent, fills
 * in the lot details and sets up a custom keyboard that types a licence plate into a
 * `GridPasswordView`, one character at a time. The start-time and end-time pickers reprice the
 * stay from the lot's hourly price each time a valid time is chosen. A booking either posts
 * straight to the server from the displayed fields or goes through `ReservePresenter`, which later
 * calls `onBookingResult`. `carType` and `plateLength` are shared state that must change together,
 * and the text views, not separate fields, hold the values that validation and submission read.
 */
package com.renmevik.tingche.bocking.ui.activity;

import android.inputmethodservice.Keyboard;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.view.DateTimeResult;
import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.callback.OnDateSetListener;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.drareNix.tingche.view.picker.DatePickerView;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.presenter.reserve.ReservePresenter;
import com.squareup.okhttp.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONObject;

public class ReserveParkActivity extends BaseActivity implements ReservePresenter.ReserveView {
    @BindView(R.id.vipnumber)
    TextView vipnumber;
    /**
     * Space number passed in under the "CODE" extra; it is shown in `parkNo` and sent back as
     * `parkingNumber` when booking.
     */
    private String code;
    @BindView(R.id.garageName)
    TextView garageName;
    @BindView(R.id.parkNo)
    TextView parkNo;
    @BindView(R.id.garageAddress)
    TextView garageAddress;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.plateNo)
    TextView plateNo;
    //切换车牌
    @BindView(R.id.change)
    ImageView change;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.guarantee)
    Button guarantee;
    /**
     * Always paired with `plateLength`: type 1 uses 7 plate characters and type 2 uses 8, as both
     * `setPlateType` and the delete toggle keep them.
     */
    private int carType = 1;//1:燃油车；2：新能源；
    ReservePresenter presenter;
    @BindView(R.id.totalprice)
    TextView totalprice;
    //立即预定
    @BindView(R.id.submit)
    Button submit;
    //清空车牌
    @BindView(R.id.cancelKey)
    RelativeLayout cancelKey;
    //键盘布局
    @BindView(R.id.keyLayout)
    LinearLayout keyLayout;
    //输入车牌号-密码样式
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;

    private Animation bottomInAnimation;
    private Animation bottomOutAnimation;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    /**
     * Number of plate cells; the keyboard switching in `onCharacterIndex` computes its
     * last-character and finished ranges from this value.
     */
    private int plateLength = 7;

    /**
     * Created on first use and then reused; `showTimePicker` re-initialises it and replaces its
     * listener on every call.
     */
    private DatePickerView timePicker;
    /**
     * Lot details from the "PARKING_MSG" extra; also the object whose `totalprices` is updated
     * when times change and which is broadcast after a successful booking.
     */
    private MapPark parkInfo;

    @Override
    protected void initData() {
        // The layout must be set before `initViews`, because that method and its helpers read and
        // write the bound views.
        setContentLayout(R.layout.activity_reserve_park);
        StatusBarUtils.setStatusBarColor(ReserveParkActivity.this, getResources().getColor(R.color.app_themeColor));

        initViews();
    }

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("车位预定");

        code = getIntent().getStringExtra("CODE");
        parkInfo = getIntent().getParcelableExtra("PARKING_MSG");
        bottomInAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_in_animation);
        bottomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_out_animation);
        // `setFillAfter` keeps each animation's final frame applied after it ends.
        bottomInAnimation.setFillAfter(true);
        bottomOutAnimation.setFillAfter(true);

        initKeyboard();
        totalprice.setText("¥ 0元");
        fillParkInfo();
    }

    /**
     * 设置车牌类型
     */
    private void setPlateType(int type) {
        // Type 1 selects the 8-character plate with `carType` 2; any other value selects 7
        // characters with `carType` 1, so the argument and the stored type are numbered
        // differently.
        if (type == 1) {
            gpvPlateNumber.setmPasswordLength(8);
            plateLength = 8;
            carType = 2;
        } else {
            gpvPlateNumber.setmPasswordLength(7);
            plateLength = 7;
            carType = 1;
        }
    }

    private void fillParkInfo() {
        garageName.setText(parkInfo.getCname());
        parkNo.setText(code);
        garageAddress.setText(parkInfo.getXxdz());
        vipnumber.setText(SharedPrefUtils.getString(context, "user_id"));
        // The raw `fist_price` string is shown as is; a null or empty price is treated as 0 only
        // when totals are computed or the booking is sent.
        price.setText("¥ " + parkInfo.getFist_price());
        // Defaults the start to the current minute in the same "yyyy-MM-dd HH:mm" pattern that
        // `calculateHours` and the date comparisons parse.
        startTime.setText(DateUtils2.format("yyyy-MM-dd HH:mm"));

    }


    private void initKeyboard() {
        viewKeyboard = (XKeyboardView) findViewById(R.id.view_keyboard);
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.KeyboardListener() {
            @Override
            public void onKeyboardDone() {
                // With no characters typed, the done key closes the plate entry; otherwise it
                // removes the last typed character.
                if (StringUtils.isEmpty(gpvPlateNumber.getPassWord())) {
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);
                } else {
                    gpvPlateNumber.deleteChar();
                }
            }

            @Override
            public void onKeyboardInput(String input) {
                gpvPlateNumber.appendPassword(input);
            }
        });

        plateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the plate field resets entry to the first cell with the province
                // keyboard and switches back to the 7-character type.
                viewKeyboard.setKeyboard(new Keyboard(ReserveParkActivity.this, R.xml.provice));
                gpvPlateNumber.setCurrentIndex(0);
                setPlateType(2);
                change.setImageResource(R.drawable.xinengyuan);
            }
        });

        gpvPlateNumber.init();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                Log.e("ReserveParkActivity", "onTextChanged：" + psw);
            }

            @Override
            public boolean onCharacterIndex(int index) {

                // Chooses a keyboard by cell index. For example, with `plateLength` 7: index 0 is
                // the province, 1 a letter, 2 to 5 the no-Chinese layout, 6 the full qwerty
                // layout, and 7 means every cell is filled. With 8 cells, the middle range becomes
                // 2 to 6.
                if (index == 0) {
                    viewKeyboard.setKeyboard(new Keyboard(ReserveParkActivity.this, R.xml.provice));
                    // Only the first-cell case makes `keyLayout` visible; the later cases assume
                    // it is already showing.
                    keyLayout.setVisibility(View.VISIBLE);
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 1 && index < 2) {
                    viewKeyboard.setKeyboard(new Keyboard(ReserveParkActivity.this, R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 2 && index < (plateLength - 1)) {
                    viewKeyboard.setKeyboard(new Keyboard(ReserveParkActivity.this, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= (plateLength - 1) && index < plateLength) {
                    viewKeyboard.setKeyboard(new Keyboard(ReserveParkActivity.this, R.xml.qwerty));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    keyLayout.setVisibility(View.GONE);
                    viewKeyboard.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.GONE);
                    plateNo.setText(gpvPlateNumber.getPassWord());
                    gpvPlateNumber.clearPassword();
                    return false;
                }
            }

            @Override
            public void onInputFinish(String psw) {
                Log.e("ReserveParkActivity", "onInputFinish：" + psw);
            }
        });
    }


    /**
     * 显示时间控件
     */
    public void showTimePicker(final int type) {
        // `type` 2 edits the end time; any other value edits the start time.
        if (timePicker == null) {
            timePicker = new DatePickerView(this);
        }
        timePicker.init(DateTimeResult.MODE_DATE_TIME, DateUtils2.format("yyyy-MM-dd HH:mm:ss"),
                DateUtils2.format(10),
                DateUtils2.format("yyyy-MM-dd HH:mm:ss"));// 设置当前时间
        timePicker.show();
        timePicker.setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DateTimeResult result) {
                String selectTime = result.format(DateTimeResult.MODE_DATE_TIME);
                if (type == 2) {
                    // 判断结束时间是否大于当前时间
                    if (!DateUtils.compareDates(selectTime, DateUtils2.format("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                            || (!StringUtils.isEmpty(startTime.getText().toString().trim())
                            && !DateUtils.compareDates(selectTime, startTime.getText().toString().trim(), "yyyy-MM-dd HH:mm"))) {
                        showMessageDialog("时间选择有误");
                        endTime.setText("");
                        totalprice.setText("¥ 0元");
                        return;
                    }
                    endTime.setText(selectTime);
                    // The order of the two times passed in does not matter, because
                    // `calculateHours` uses the absolute difference.
                    String totalHours = calculateHours(endTime.getText().toString().trim(), startTime.getText().toString().trim());
                    //如果停车费用为空的话就计算为0
                    if (parkInfo.getFist_price() != null && !parkInfo.equals("")) {
                        // Total = price × hours, cast to int, so fractions are dropped. For
                        // example, a price of "5.5" over 3 hours gives 16.5, shown as 16. A null
                        // or empty price counts as "0". The same value is stored in
                        // `parkInfo.totalprices`.
                        totalprice.setText("¥" + (int) (Double.valueOf(parkInfo.getFist_price() == null || parkInfo.getFist_price().equals("") ? "0" : parkInfo.getFist_price()) * Double.valueOf(totalHours).doubleValue()) + getString(R.string.yuan));
                        parkInfo.setTotalprices((int) (Double.valueOf(parkInfo.getFist_price() == null || parkInfo.getFist_price().equals("") ? "0" : parkInfo.getFist_price()) * Double.valueOf(totalHours).doubleValue()) + "");
                    }
                } else {
                    // 判断开始时间是否小于结束时间
                    if (!DateUtils.compareDates(selectTime, endTime.getText().toString().trim(), "yyyy-MM-dd HH:mm")) {
                        // 判断开始时间是否大于当前时间
                        if (DateUtils.compareDates(selectTime, DateUtils2.format("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
                            startTime.setText(selectTime);
                            // If no end time has been chosen yet, parsing the empty string throws,
                            // `calculateHours` returns "0.0", and the total shows 0 until an end
                            // time is picked.
                            String totalHours = calculateHours(endTime.getText().toString().trim(), startTime.getText().toString().trim());
                            totalprice.setText("¥" + (int) (Double.valueOf(parkInfo.getFist_price() == null || parkInfo.getFist_price().equals("") ? "0" : parkInfo.getFist_price()) * Double.valueOf(totalHours).doubleValue()) + getString(R.string.yuan));
                            parkInfo.setTotalprices((int) (Double.valueOf(parkInfo.getFist_price() == null || parkInfo.getFist_price().equals("") ? "0" : parkInfo.getFist_price()) * Double.valueOf(totalHours).doubleValue()) + "");
                            return;
                        } else {
                            showMessageDialog("时间选择有误");
                            startTime.setText("");
                            totalprice.setText("¥ 0元");
                        }
                    } else {
                        showMessageDialog("时间选择有误");
                        startTime.setText("");
                        totalprice.setText("¥ 0元");
                    }
                }
            }
        });
    }

    /**
     * 计算时间差
     */
    public static String calculateHours(String dateStart, String dateEnd) {
        // Stays 0 when either string fails to parse, so a bad input yields "0.0" rather than an
        // exception.
        double hours = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date d1 = sdf.parse(dateStart);
            Date d2 = sdf.parse(dateEnd);
            long diff = d1.getTime() - d2.getTime();
            // Swaps the order of subtraction so the difference is never negative, whichever
            // argument is later.
            if (d1.getTime() < d2.getTime()) {
                diff = d2.getTime() - d1.getTime();
            }
            // Rounds any part of an hour up to a full hour. For example, 10:00 to 12:30 is 150
            // minutes, or 2.5 hours, which gives 3.0, returned as "3.0".
            hours = Math.ceil(diff / (1000 * 60 * 60.0));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return hours + "";
    }

    /**
     * 提交预定
     */
    public void submitBooking() {
        // Posts the booking built from what the screen currently shows; `onViewClicked` checks
        // beforehand that the plate, start and end are non-empty.
        showProgressDialog(getString(R.string.loading));

        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("cname", garageName.getText().toString().trim());
        params.put("ckid", parkInfo.getCkid());//停车场ID
        params.put("parkingNumber", parkNo.getText().toString());
        params.put("plate_number", plateNo.getText().toString().trim());
        params.put("arrdate", startTime.getText().toString().trim());
        params.put("depdate", endTime.getText().toString().trim());
        // The direct booking always sends `payStatus` "2".
        params.put("payStatus", "2");
        if (StringUtils.isNull(parkInfo.getFist_price())) {
            params.put("price", "0");
        } else {
            params.put("price", parkInfo.getFist_price());
        }


        // The parameters are passed to the signer only after every entry has been added.
        signer.sign(params);
        postRequest("/mobile/member/insertbooking", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error only closes the progress dialog; no message is shown.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // The "data" field selects the outcome: "0" broadcasts the lot info and
                        // closes the screen, "1" reports the order-count limit, and "-1" reports
                        // failure. Any other value shows nothing.
                        if ("0".equals(new JSONObject(response).getString("data"))) {
                            showMessageDialog("预定成功");
                            BroadcastSender.getInstance().send("com.cb.notification.YUDING_CARS_RE", parkInfo);
                            finish();
                        } else if ("1".equals(new JSONObject(response).getString("data"))) {
                            showMessageDialog("当前订单数或当日取消订单超过3笔");
                        } else if ("-1".equals(new JSONObject(response).getString("data"))) {
                            showMessageDialog("预约失败");
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(
                ReserveParkActivity.this, getResources().getColor(R.color.app_themeColor));
    }

    @Override
    public void onBookingResult(int status) {
        // Called back through `ReservePresenter.ReserveView` once the presenter flow ends;
        // whatever the status, the screen closes.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the plate keyboard and drops a partly typed plate without changing
            // `plateNo`; only when the keyboard is hidden does it leave the screen with a
            // slide-out transition.
            if (viewKeyboard.getVisibility() == View.VISIBLE) {
                keyLayout.setVisibility(View.GONE);
                viewKeyboard.setVisibility(View.GONE);
                gpvPlateNumber.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(gpvPlateNumber.getPassWord()))
                    gpvPlateNumber.clearPassword();
            } else {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        // For the back key, this is false in both branches; all other keys get the superclass
        // result.
        return flag;
    }

    @OnClick({R.id.startTime, R.id.endTime, R.id.submit, R.id.guarantee, R.id.delete, R.id.cancelKey})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.startTime) {
            showTimePicker(1);
        } else if (view.getId() == R.id.endTime) {
            showTimePicker(2);
        } else if (view.getId() == R.id.submit) {
            if (StringUtils.isEmpty(plateNo.getText().toString().trim())) {
                showMessageDialog("请输入车牌号");
            } else if (StringUtils.isEmpty(startTime.getText().toString().trim())) {
                showMessageDialog("请选择时间");
            } else if (StringUtils.isEmpty(endTime.getText().toString().trim())) {
                showMessageDialog("请选择时间");
            } else {
                submitBooking();
            }

        } else if (view.getId() == R.id.guarantee) {
            // The guarantee path runs the same checks as submit but hands the booking to
            // `ReservePresenter` instead of posting it here.
            if (StringUtils.isEmpty(plateNo.getText().toString().trim())) {
                showMessageDialog("请输入车牌号");
            } else if (StringUtils.isEmpty(startTime.getText().toString().trim())) {
                showMessageDialog("请选择时间");
            } else if (StringUtils.isEmpty(endTime.getText().toString().trim())) {
                showMessageDialog("请选择时间");
            } else {
                // The presenter is created once and reused, but on each click it gets the current
                // lot info and `init` runs again before the view is attached.
                if (presenter == null) {
                    presenter = new ReservePresenter(context);

                }
                presenter.setParkInfo(parkInfo);
                presenter.init();
                // Dims the status bar with a translucent black while the presenter flow is
                // showing.
                StatusBarUtils.setStatusBarColor(ReserveParkActivity.this, 0xB0000000);
                presenter.attachView(this);
            }
        } else if (view.getId() == R.id.cancelKey) {
            // Discards the typed characters and hides the entry views, leaving any plate already
            // in `plateNo` unchanged.
            gpvPlateNumber.clearPassword();
            keyLayout.setVisibility(View.GONE);
            viewKeyboard.setVisibility(View.GONE);
            gpvPlateNumber.setVisibility(View.GONE);

        } else if (view.getId() == R.id.delete) {

            // Toggles between the 7-character and 8-character plate, updating `carType`,
            // `plateLength`, the grid length and the icon together so that they stay consistent.
            if (carType == 1) {
                gpvPlateNumber.setmPasswordLength(8);
                plateLength = 8;
                change.setImageResource(R.drawable.unxinengyuan);
                showTip(getResources().getString(R.string.car_type));
                carType = 2;
            } else {
                gpvPlateNumber.setmPasswordLength(7);
                plateLength = 7;
                change.setImageResource(R.drawable.xinengyuan);
                showTip(getResources().getString(R.string.car_type1));
                carType = 1;
            }

        }
    }
}
