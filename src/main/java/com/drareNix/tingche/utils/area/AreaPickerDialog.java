/*
 * Builds the dialog's layout in code: a vertical LinearLayout with an AreaPickerView above an OK
 * button, pinned to the bottom at full width. The getters read the current wheel values straight
 * from the picker, so they reflect the choice at the moment of the call. The OK handler does not
 * dismiss the dialog.
 */
package com.drareNix.tingche.utils.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drareNix.tingche.view.AreaChoice;
import com.drareNix.tingche.view.AreaPickerView;
import com.drareNix.tingche.view.callback.ChoiceListener;

/**
 * A bottom dialog with province, city and district wheels and a confirm button; confirm tells the
 * listener, which reads the choice with getProvince/getCity/getDistrict and dismisses.
 */
public class AreaPickerDialog {

    private final Dialog dialog;
    private final AreaPickerView picker;

    public AreaPickerDialog(Context context, ChoiceListener listener) {
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or Android refuses the call.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        picker = new AreaPickerView(context);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // The choice is captured once, before any callback runs, so the two choice callbacks
            // receive the same values.
            AreaChoice choice = new AreaChoice(getProvince(), getCity(), getDistrict());
            // On every tap the callbacks run in this order: the picker itself first, then the
            // captured choice twice.
            listener.onAreaPicked(picker);
            listener.onAreaChosen(choice);
            listener.onAreaSelected(choice);
        });
        root.addView(ok);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        // getWindow can return null, so bottom gravity and full width are applied only when a
        // window exists.
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public String getProvince() {
        return picker.getProvince();
    }

    public String getCity() {
        return picker.getCity();
    }

    public String getDistrict() {
        return picker.getDistrict();
    }

    public void show() {
        dialog.show();
    }

    public void showPicker() {
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
