/*
 * Drives a bottom sheet that asks the user to pay a booking guarantee for one park. Calls must
 * come in order: setParkInfo supplies the park, init builds the sheet on first use and fills its
 * name and total, and attachView stores the callback and shows the sheet, which needs the context
 * to be an Activity. Confirming signs and posts the member, park and price. A success reply closes
 * the sheet and passes the reply's data as an int to onBookingResult; any other reply shows a
 * toast.
 */
package com.renmevik.tingche.bocking.presenter.reserve;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * The guarantee of a space booking: a sheet over the booking screen with the park and the total of the chosen
 * times; confirming pays that total from the wallet as the guarantee. The screen hears the outcome and, once the
 * sheet closes, restores its status bar.
 */
public class ReservePresenter {

    public interface ReserveView {
        /** 0: the guarantee is paid. */
        void onBookingResult(int status);

        void setStatusBar();
    }

    /**
     * Inflates the sheet, reads the user_id preference and anchors the sheet to its Activity's
     * window.
     */
    private final Context context;
    private MapPark parkInfo;
    /**
     * Null until attachView; the dismiss listener and the reply both check it.
     */
    private ReserveView view;
    private PopupWindow popup;
    private TextView name;
    private TextView total;

    public ReservePresenter(Context context) {
        this.context = context;
    }

    public void setParkInfo(MapPark parkInfo) {
        this.parkInfo = parkInfo;
    }

    /** Builds the sheet once and fills it from the park info. */
    public void init() {
        // A later init reuses the same sheet and only rewrites the two texts from the current park
        // info.
        if (popup == null) {
            View content = LayoutInflater.from(context).inflate(R.layout.popup_reserve_guarantee, null);
            name = (TextView) content.findViewById(R.id.guaranteeName);
            total = (TextView) content.findViewById(R.id.guaranteePrice);
            content.findViewById(R.id.guaranteeCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            content.findViewById(R.id.guaranteeConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay();
                }
            });
            // Focusable, so the sheet takes key events such as back while it is shown.
            popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            // Any dismissal, whether by cancel, by a successful payment or otherwise, lets the
            // screen restore its status bar.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (view != null) view.setStatusBar();
                }
            });
        }
        name.setText(parkInfo.getCname());
        total.setText("¥" + price() + context.getString(R.string.yuan));
    }

    /** Shows the sheet at the bottom of the screen. */
    public void attachView(ReserveView view) {
        this.view = view;
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private String price() {
        // A null or empty total becomes "0", so the sheet shows ¥0 and the request sends price 0.
        return parkInfo.getTotalprices() == null || parkInfo.getTotalprices().equals("") ? "0" : parkInfo.getTotalprices();
    }

    private void pay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        map.put("ckid", parkInfo.getCkid());
        map.put("cname", parkInfo.getCname());
        // The same price() the sheet shows is sent, so the paid amount matches the displayed
        // total.
        map.put("price", price());
        new RequestSigner().sign(map);
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/member/guaranteeBooking").params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Network errors show the exception message and leave the sheet open.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Only a success reply closes the sheet; otherwise the sheet stays open and the
                // server message is toasted.
                if (ResponseParser.getInstance().isSuccess(response)) {
                    popup.dismiss();
                    if (view != null) view.onBookingResult(ResponseParser.getInstance().getData(response).getAsInt());
                } else {
                    Toast.makeText(context, ResponseParser.getInstance().getMessage(response), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
