/*
 * Builds a no-title dialog pinned to the bottom of the screen, with a wheel above an OK button.
 * Callers fill the wheel with setData, set a listener and then show it; the listener gets the
 * wheel itself and reads the chosen entry from it.
 */
package com.drareNix.tingche.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drareNix.tingche.view.WheelChoiceView;
import com.drareNix.tingche.view.callback.CancelListener;
import com.drareNix.tingche.view.callback.ChoiceListener;

import java.util.List;

/**
 * A bottom dialog with one wheel of texts (plates, yards, months) and a confirm button; confirm
 * closes it and tells the listener the wheel.
 */
public class PlateChoiceDialog {

    /** The dialog's listener: a ChoiceListener, also told when the dialog is cancelled (back or outside). */
    public interface OnChoiceListener extends ChoiceListener, CancelListener {
    }

    private final Dialog dialog;
    private final WheelChoiceView wheel;
    private ChoiceListener listener;

    public PlateChoiceDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheel = new WheelChoiceView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        // The dialog closes first. Then each of the five callback names is called in this order
        // with the same wheel, so a listener that overrides several of them hears one confirm
        // several times.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onChoice(wheel);
                listener.onChoose(wheel);
                listener.onYardChosen(wheel);
                listener.onGarageSelected(wheel);
                listener.onMonthSelected(wheel);
            }
        });
        root.addView(ok);
        // This runs on back or a touch outside, not on the dismiss from OK. A listener that is
        // only a ChoiceListener hears nothing here.
        dialog.setOnCancelListener(d -> {
            if (listener instanceof OnChoiceListener) ((OnChoiceListener) listener).onCancel();
        });
        dialog.setContentView(root);
        // getWindow may return null, hence the check. Bottom gravity and full width make the
        // dialog a panel along the bottom edge.
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnChoiceListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * The list and index are passed to the wheel unchanged; setItems is the same call under
     * another name.
     */
    public void setData(List<String> data, int selected) {
        wheel.setData(data, selected);
    }

    public void setItems(List<String> data, int selected) {
        setData(data, selected);
    }

    /**
     * Gives callers the wheel, so they can read the choice outside the callbacks too.
     */
    public WheelChoiceView getWheel() {
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
