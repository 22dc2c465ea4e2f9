/*
 * Binds the parking report screen's views into the fields of a ParkingReportDetainActivity and
 * routes taps on the area, name, plate-number and submit views to the activity's single
 * onViewClicked handler. The constructor looks up each view in the given source layout and casts
 * it to the field's widget type. For the four clickable views, it also keeps the view in a private
 * field and installs a debouncing listener. unbind undoes both steps: it nulls the activity's
 * fields and detaches the four listeners, and it may run only once per binding.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingReportDetainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private ParkingReportDetainActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners; the other bound
     * views need no such reference.
     */
    private View parkingAreaView;
    private View parkingNameView;
    private View plateNoView;
    private View submitView;

    @UiThread
    public ParkingReportDetainActivity_ViewBinding(final ParkingReportDetainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.parking_area, "field 'parkingArea' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, so a wrong widget type fails here at
        // bind time.
        target.parkingArea = Utils.castView(view, R.id.parking_area, "field 'parkingArea'", TextView.class);
        parkingAreaView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the view to the
        // activity, so the shared handler must tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.parking_name, "field 'parkingName' and method 'onViewClicked'");
        target.parkingName = Utils.castView(view, R.id.parking_name, "field 'parkingName'", TextView.class);
        parkingNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no click handling, so the combined find-and-cast helper is used
        // and no view reference is kept.
        target.parkingPlatNumber = Utils.findRequiredViewAsType(source, R.id.parking_plate_number, "field 'parkingPlatNumber'", EditText.class);
        target.parkingReportMessage = Utils.findRequiredViewAsType(source, R.id.parking_report_message, "field 'parkingReportMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The plateNo field is filled from the parking_number view, not from a view named after
        // the field.
        view = Utils.findRequiredView(source, R.id.parking_number, "field 'plateNo' and method 'onViewClicked'");
        target.plateNo = Utils.castView(view, R.id.parking_number, "field 'plateNo'", TextView.class);
        plateNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a ViewStub, so the field refers to the stub itself; whatever it inflates later
        // is not bound here.
        target.keyboardStub = Utils.findRequiredViewAsType(source, R.id.keyboard_stub, "field 'keyboardStub'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingReportDetainActivity target = this.target;
        // A second unbind fails fast here instead of touching the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer points at the activity once unbind returns.
        this.target = null;

        target.parkingArea = null;
        target.parkingName = null;
        target.parkingPlatNumber = null;
        target.parkingReportMessage = null;
        target.recyclerView = null;
        target.plateNo = null;
        target.keyboardStub = null;
        target.submit = null;

        // The anonymous listeners capture the activity, so removing them cuts each view's path
        // back to it before the view field is nulled.
        parkingAreaView.setOnClickListener(null);
        parkingAreaView = null;
        parkingNameView.setOnClickListener(null);
        parkingNameView = null;
        plateNoView.setOnClickListener(null);
        plateNoView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
