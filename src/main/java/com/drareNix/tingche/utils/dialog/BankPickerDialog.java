package com.drareNix.tingche.utils.dialog;

import android.content.Context;

import com.drareNix.tingche.view.WheelChoiceView;
import com.drareNix.tingche.view.callback.ChoiceListener;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;

import java.util.Arrays;

/**
 * Picks the bank where a card's account was opened from BANKS (a wheel with a confirm button); confirm tells the
 * listener the bank's name.
 */
public class BankPickerDialog {

    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行", "中国邮政储蓄银行"};

    public interface OnBankSelectListener {
        void showOpenBank(String openBank);
    }

    private final PlateChoiceDialog dialog;
    private OnBankSelectListener listener;

    public BankPickerDialog(Context context) {
        dialog = new PlateChoiceDialog(context);
        dialog.setData(Arrays.asList(BANKS), 0);
        dialog.setOnChoiceListener(new ChoiceListener() {
            @Override
            public void onChoice(WheelChoiceView wheel) {
                if (listener != null) listener.showOpenBank(wheel.getSeletedItem());
            }
        });
    }

    public void setOnBankSelectListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
