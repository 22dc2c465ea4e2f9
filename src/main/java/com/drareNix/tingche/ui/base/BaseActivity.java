/*
 * Base screen for the app's activities. onCreate builds a shared frame with a hidden navigation
 * bar and a content area, runs the subclass's initData through initialize, registers the activity
 * with the application and subscribes it to broadcast events. Subclasses fill the content area
 * with setContentLayout and use the shared helpers for network posts, progress and message
 * dialogs, confirmation dialogs and screen changes. The network helpers prefix paths with
 * ApiConfig.BASE_URL, log failures, show a message for connection errors and pass the outcome on
 * to the caller's callback. onDestroy undoes the registrations and cancels the tracked request.
 */
package com.drareNix.tingche.ui.base;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drareNix.tingche.application.SampleApplicationLike;
import com.drareNix.tingche.config.MediaConfig;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.tools.NavigationBar;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.PermissionHelper;
import com.drareNix.tingche.view.ToastUtils;
import com.drareNix.tingche.view.TipDialog;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.notify.center.core.sender.BroadcastSender;
import org.notify.center.core.sender.BroadcastSender.Subscriber;
import org.notify.center.core.sender.BroadcastSender.Event;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Created once in registerEventBus and reused if registration runs again; its key comes from
     * getInstanceKey, the same key unregisterEventBus uses.
     */
    private EventSubscriber eventSubscriber;
    /**
     * Created in registerEventBus, so events are only delivered once onCreate has reached that
     * step; onReceive reposts each event through it.
     */
    protected Handler handler;
    /**
     * Set to this activity in onCreate; loadImage and showConfirmDialog use it, so they only work
     * after onCreate.
     */
    public Context context;
    protected LayoutInflater layoutInflater;
    /**
     * Content container from the base layout; setContentLayout clears it and inflates each
     * screen's layout into it.
     */
    protected RelativeLayout mainLayout;
    protected NavigationBar navigationBar;
    /**
     * Replaced by a new instance on every showMessageDialog call.
     */
    protected ToastUtils alertDialog;
    protected TipDialog tipDialog;
    /**
     * The bundle passed to onCreate, kept for subclasses; null on a fresh start.
     */
    protected Bundle savedState;
    /**
     * Partly transparent blue with alpha 60 of 255.
     */
    protected static final int overlayColor = Color.argb(60, 3, 145, 255);
    protected static final int dimColor = Color.argb(30, 0, 0, 100);
    /**
     * Set to true in onSaveInstanceState.
     */
    private boolean stateSaved;
    /**
     * The progress dialog, built lazily by showProgressDialog and set back to null by
     * dismissProgressDialog, so the next show builds a fresh one.
     */
    private Dialog loadingDialog;
    /**
     * Attached to the navigation bar in initialize after initData runs, but only when they are not
     * null.
     */
    private View.OnClickListener backClickListener, rightClickListener;
    /**
     * The last request started by requestParams; a new call cancels it first, and onDestroy
     * cancels it.
     */
    protected RequestBuilder currentRequest;
    /**
     * Read from the intent extra "checkPermission" in onCreate, before registerEventBus, and used
     * by getActions to size the action array.
     */
    boolean checkPermission = false;
    Dialog currentDialog;

    /**
     * Hides the soft keyboard for the window that owns the token; a null token does nothing.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null)
            ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(token, 2);
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    private boolean isOutsideEditText(View view, MotionEvent event) {
        // Non-EditText views and a null focus return false, so the keyboard is left alone.
        boolean result = false;
        if ((view != null) && (view instanceof EditText)) {
            int[] location = {0, 0};
            // Example: an EditText at window position (100, 200) that is 300 by 50 gives left 100,
            // right 400, top 200, bottom 250.
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside; with the
            // example above, a touch at (150, 260) is below the bottom and returns true.
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom))
                result = false;
            else
                result = true;

        }

        return result;
    }

    /**
     * Always returns false, so EventSubscriber passes every event on to onEvent.
     */
    private boolean handleEvent(String action, Object data, String extra) {
        boolean result = false;
        return result;
    }

    /**
     * Joins toString and hashCode, which stay the same for the life of the object, so the
     * subscriber registers and unregisters under the same key.
     */
    private String getInstanceKey() {
        return this.toString() + "_" + this.hashCode();
    }

    /**
     * Subclass setup. It runs inside initialize during onCreate after the base layout, navigation
     * bar and tip dialog exist, so it may call setContentLayout and showTip.
     */
    protected abstract void initData();

    public void showGpsDialog(DialogInterface.OnClickListener onNo, DialogInterface.OnClickListener onYes) {
        // currentDialog is shared by showGpsDialog, showNavigationDialog and showTitledDialog. The
        // button listeners act on the dialog they belong to.
        currentDialog = new Dialog(this, AppResources.StyleRes.Theme_dialog);
        // The listeners capture this local copy, so each one dismisses its own dialog even after
        // currentDialog is replaced.
        final Dialog dialog = currentDialog;
        currentDialog.setCanceledOnTouchOutside(false);
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View layout = getLayoutInflater().inflate(AppResources.Layout.dialog_gps_layout, null);
        TextView no = (TextView) layout.findViewById(AppResources.Id.no);
        TextView yes = (TextView) layout.findViewById(AppResources.Id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is given the dialog and 0 as the button index; a null listener only
                // dismisses.
                if (onNo != null)
                    onNo.onClick(dialog, 0);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onYes != null) {
                    onYes.onClick(dialog, 0);
                }
            }
        });
        currentDialog.setContentView(layout);
        currentDialog.show();
    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        this.startActivity(intent);
    }

    /**
     * On API 21 and later the given view becomes a shared element under its transition name; on
     * older systems an empty options bundle is passed, which gives a normal start.
     */
    public void openActivityWithTransition(Class<?> cls, Bundle bundle, View view) {
        Bundle options = new Bundle();
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ActivityOptions ao = ActivityOptions.makeSceneTransitionAnimation(this, view, ViewCompat.getTransitionName(view));
            options = ao.toBundle();
        }
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        this.startActivity(intent, options);
    }

    protected void loadImage(String url, ImageView imageView) {
        // The relative path is appended to IMAGE_BASE_URL; the same drawable is shown while
        // loading and on failure, and the decoded result is cached on disk.
        Glide.with(context).load(ApiConfig.IMAGE_BASE_URL + url).placeholder(AppResources.DrawableResources.default_park).error(AppResources.DrawableResources.default_park).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * Hook for broadcast events, called on the handler's thread; the default ignores them.
     */
    protected void onEvent(String action, Object data) {
    }

    public void showNavigationDialog(String title, String subTitle, DialogInterface.OnClickListener toGo, DialogInterface.OnClickListener onCome) {
        currentDialog = new Dialog(this, AppResources.StyleRes.Theme_dialog);
        final Dialog dialog = currentDialog;
        currentDialog.setCanceledOnTouchOutside(false);
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View layout = getLayoutInflater().inflate(AppResources.Layout.dialog_comm_nav, null);
        TextView titleView = (TextView) layout.findViewById(AppResources.Id.name);
        titleView.setText(title);
        TextView subTitleView = (TextView) layout.findViewById(AppResources.Id.address);
        subTitleView.setText(subTitle);
        // The nav button calls toGo and the come button calls onCome, each after dismissing the
        // dialog.
        Button right = (Button) layout.findViewById(AppResources.Id.nav);
        Button left = (Button) layout.findViewById(AppResources.Id.come);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (toGo != null)
                    toGo.onClick(dialog, 0);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCome != null) {
                    onCome.onClick(dialog, 0);
                }
            }
        });
        currentDialog.setContentView(layout);
        currentDialog.show();
    }

    /**
     * Posts a raw string body without tracking it in currentRequest, so calls can overlap and are
     * not cancelled in onDestroy.
     */
    public void postBody(String url, String body, ResultCallback callback) {
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).content(body).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().logError(e);
                // The timeout checks come before the IOException check because both timeout types
                // are IOException subclasses and would otherwise get the network message. Other
                // errors show nothing, but the caller's callback is still told.
                if (e instanceof ConnectTimeoutException) {
                    showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                } else if (e instanceof SocketTimeoutException) {
                    showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                } else if (e instanceof IOException) {
                    showMessageDialog(getString(AppResources.StringRes.network_anomaly));
                }
                callback.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                // Every response is logged with the same fixed prefix whatever the endpoint, then
                // passed on unchanged.
                ErrorHandler.getInstance().log("response login response !" + response);
                callback.onResponse(response);
            }
        });
    }

    /**
     * Unlike the other dialogs it uses a local dialog and leaves currentDialog alone;
     * setCancelable(false) means only its two buttons close it.
     */
    public void showConfirmDialog(String title, String no, String yes, final DialogInterface.OnClickListener onNo, final DialogInterface.OnClickListener onYes) {
        final Dialog dialog = new Dialog(context, AppResources.StyleRes.Theme_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View layout = getLayoutInflater().inflate(AppResources.Layout.dialog_comm_single, null);
        TextView header = (TextView) layout.findViewById(AppResources.Id.title);
        header.setText(title);
        TextView cancel = (TextView) layout.findViewById(AppResources.Id.no);
        TextView ok = (TextView) layout.findViewById(AppResources.Id.yes);
        cancel.setText(no);
        ok.setText(yes);
        dialog.setCancelable(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onNo != null) {
                    onNo.onClick(dialog, 0);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onYes != null) {
                    onYes.onClick(dialog, 0);
                }
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Summary comes first and title second; the shorter overloads below rely on that order.
     */
    public void showTitledDialog(String summary, String title, String noText, String yesText, DialogInterface.OnClickListener no,
                                 DialogInterface.OnClickListener yes) {
        currentDialog = new Dialog(this, AppResources.StyleRes.Theme_dialog);
        final Dialog dialog = currentDialog;
        currentDialog.setCanceledOnTouchOutside(false);
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View layout = getLayoutInflater().inflate(AppResources.Layout.dialog_comm_two, null);
        TextView titleTV = (TextView) layout.findViewById(AppResources.Id.title);
        titleTV.setText(title);
        TextView summaryTV = (TextView) layout.findViewById(AppResources.Id.summary);
        summaryTV.setText(summary);
        Button left = (Button) layout.findViewById(AppResources.Id.no);
        Button right = (Button) layout.findViewById(AppResources.Id.yes);
        left.setText(noText);
        right.setText(yesText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (no != null)
                    no.onClick(dialog, 0);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (yes != null)
                    yes.onClick(dialog, 0);
            }
        });
        currentDialog.setContentView(layout);
        currentDialog.show();
    }

    /**
     * Posts through requestParams with no tag, so it also cancels any request still running from
     * an earlier call.
     */
    public void postParams(String url, HashMap<String, String> map, ResultCallback callback) {
        requestParams(url, map, null, callback);
    }

    public void requestParams(String url, HashMap<String, String> map, String tag, ResultCallback callback) {
        // Only one tracked request runs at a time; starting a new one cancels the previous.
        if (currentRequest != null)
            currentRequest.cancel();
        currentRequest = new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).params(map).tag(tag).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().logError(e);
                // An error whose text contains "closed", such as a cancelled call, is only logged:
                // no message and no callback. Any other error shows a message chosen by type, with
                // get_data_failed as the fallback, and then reaches the callback.
                if (!e.toString().contains("closed")) {
                    if (e instanceof ConnectTimeoutException) {
                        showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                    } else if (e instanceof SocketTimeoutException) {
                        showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                    } else if (e instanceof IOException) {
                        showMessageDialog(getString(AppResources.StringRes.network_anomaly));
                    } else {
                        showMessageDialog(getString(AppResources.StringRes.get_data_failed));
                    }
                    callback.onError(request, e);
                }
            }

            @Override
            public void onResponse(String s) {
                ErrorHandler.getInstance().log("response login response !" + s);
                callback.onResponse(s);
            }
        });
    }

    /**
     * Views must be inflated before binding, because ButterKnife looks up its fields in the
     * inflated layout and ARouter then injects route extras into the same object.
     */
    protected void setContentLayout(int resourceId) {
        this.mainLayout.removeAllViews();
        this.layoutInflater.inflate(resourceId, this.mainLayout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Like postBody but sends the map as form parameters; it is untracked, so concurrent calls all
     * run to the end.
     */
    public void postForm(String url, HashMap<String, String> form, ResultCallback callback) {
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).params(form).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().logError(e);
                if (e instanceof ConnectTimeoutException) {
                    showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                } else if (e instanceof SocketTimeoutException) {
                    showMessageDialog(getString(AppResources.StringRes.connection_timed_out));
                } else if (e instanceof IOException) {
                    showMessageDialog(getString(AppResources.StringRes.network_anomaly));
                }
                callback.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                ErrorHandler.getInstance().log("response login response !" + response);
                callback.onResponse(response);
            }
        });
    }

    // The same helpers under the names the screens call them by.
    public void sendRequest(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    /**
     * Each map is copied into a new HashMap before being handed to postForm.
     */
    public void postRequest(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    public void postRequest(String url, String body, ResultCallback callback) { postBody(url, body, callback); }
    public void postRequest(String url, HashMap<String, String> map, String tag, ResultCallback callback) { requestParams(url, map, tag, callback); }
    /**
     * Also a form POST through postForm.
     */
    public void getRequest(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    public void submitRequest(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    public void sendUserRequest(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    public void requestApi(String url, Map<String, String> map, ResultCallback callback) { postForm(url, new HashMap<>(map), callback); }
    public void requestData(String url, String body, ResultCallback callback) { postBody(url, body, callback); }
    public void post(String url, String body, ResultCallback callback) { postBody(url, body, callback); }
    public void showToast(String message) { showMessageDialog(message); }
    /**
     * Closes any progress dialog before showing the message.
     */
    public void showError(String message) { dismissProgressDialog(); showMessageDialog(message); }
    public void showLoading(String message) { showProgressDialog(message); }
    public void showLoadingDialog(String message) { showProgressDialog(message); }
    public void dismissLoading() { dismissProgressDialog(); }
    public void dismissLoadingDialog() { dismissProgressDialog(); }
    public void initNavigationBar(boolean animated) { showNavigationBar(animated); }
    public void checkCameraPermission() { requestCameraPermissions(); }
    /**
     * Uses the loading string as the progress text.
     */
    public void showProgressDialog() { showProgressDialog(getString(AppResources.StringRes.loading)); }
    /**
     * Maps to showTitledDialog with the message as summary and the platform cancel and ok labels.
     */
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener onNo, DialogInterface.OnClickListener onYes) { showTitledDialog(message, title, getString(android.R.string.cancel), getString(android.R.string.ok), onNo, onYes); }
    /**
     * Same dialog with an empty title.
     */
    public void showTitledDialog(String summary, String noText, String yesText, DialogInterface.OnClickListener no, DialogInterface.OnClickListener yes) { showTitledDialog(summary, "", noText, yesText, no, yes); }

    public void showNavigationBar(boolean animated) {
        // Does nothing when the bar is already visible. In the animated case the bar turns visible
        // when the animation starts and the animation is cleared when it ends.
        if (this.navigationBar.getVisibility() != View.VISIBLE)
            if (!animated) {
                this.navigationBar.setVisibility(View.VISIBLE);
            } else {
                Animation showAnimation = AnimationUtils.loadAnimation(this, AppResources.AnimResources.navigation_bar_show);
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        navigationBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        navigationBar.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                this.navigationBar.startAnimation(showAnimation);
            }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is always passed to the
        // superclass so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentView = getCurrentFocus();
            if (isOutsideEditText(currentView, ev)) {
                hideKeyboard(currentView.getWindowToken());
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    public void showProgressDialog(String message) {
        // When the activity is finishing, any open progress dialog is closed instead of showing a
        // new one.
        if (this.isFinishing())
            this.dismissProgressDialog();
        else {
            // The dialog and its frame animation are built once; later calls only change the text.
            if (this.loadingDialog == null) {
                this.loadingDialog = new Dialog(this, AppResources.StyleRes.CustomProgressDialog);
                this.loadingDialog.setContentView(AppResources.Layout.progress_dialog_submit);
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.setCanceledOnTouchOutside(false);
                ImageView loadingImage = (ImageView) this.loadingDialog.getWindow().findViewById(AppResources.Id.loadingImageView);
                ((AnimationDrawable) loadingImage.getBackground()).start();
            }
            TextView loadingText = (TextView) this.loadingDialog.getWindow().findViewById(AppResources.Id.id_tv_loadingmsg);
            loadingText.setText(message);
            // It is built as non-cancelable, but each show turns cancel on, so the back key can
            // close it.
            this.loadingDialog.setCancelable(true);
            // show can throw if the window is already gone; the error is printed and ignored.
            try {
                this.loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses return the event actions they subscribe to; the default of none leaves getActions
     * with only its empty slots.
     */
    protected String[] getPermissions() {
        return new String[0];
    }

    public void showMessageDialog(String message) {
        alertDialog = ToastUtils.create(this, "");
        alertDialog.setMessage(message);
        alertDialog.show();
    }

    /**
     * Reuses the tip dialog made in onCreate, so calling it before onCreate has run would hit a
     * null field.
     */
    public void showTip(String message) {
        tipDialog.setMessage(message);
        tipDialog.show();
    }

    protected void initialize() {
        // Any Throwable from initData is printed and the activity is finished. An OutOfMemoryError
        // also logs a message. The navigation bar listeners are still attached afterwards.
        try {
            initData();
        } catch (Throwable e) {
            e.printStackTrace();
            if (e instanceof OutOfMemoryError) {
                ErrorHandler.getInstance().log("内存不足，请您清理内存后再试");
            }
            finish();
        }
        if (this.backClickListener != null) {
            this.navigationBar.setBackButtonOnClickListener(backClickListener);
        }
        if (this.rightClickListener != null)
            this.navigationBar.setRightOnClickListener(rightClickListener);
    }

    public void finishWithAnimation() {
        // Finishes with no enter animation and a slide out to the right, the same as
        // onBackPressed.
        this.finish();
        this.overridePendingTransition(0, AppResources.AnimResources.slide_out_right);
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            try {
                this.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so the next showProgressDialog starts from a new
            // dialog.
            this.loadingDialog = null;
        }
    }

    protected void registerEventBus() {
        handler = new Handler();
        if (eventSubscriber == null) {
            eventSubscriber = new EventSubscriber();
        }
        // Registers the reused subscriber with the default BroadcastSender.
        BroadcastSender.getDefault().register(eventSubscriber);
    }

    protected void unregisterEventBus() {
        if (eventSubscriber != null) {
            // Unregisters by the instance key the subscriber was built with, not by the object.
            BroadcastSender.getDefault().unregister(getInstanceKey());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(0, AppResources.AnimResources.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        // Must run before setContentView, which follows a few lines down.
        this.requestWindowFeature(1);
        checkPermission = getIntent().getBooleanExtra("checkPermission", false);
        this.context = this;
        this.overridePendingTransition(AppResources.AnimResources.slide_in_left, AppResources.AnimResources.slide_out_left);
        this.layoutInflater = LayoutInflater.from(this);
        // The base layout gives the frame; mainLayout and navigationBar must be found before
        // initialize because initData and setContentLayout use them.
        this.setContentView(AppResources.Layout.base);
        this.mainLayout = (RelativeLayout) this.findViewById(AppResources.Id.mainRelativeLayout);
        this.navigationBar = (NavigationBar) this.findViewById(AppResources.Id.navigationBar);
        // The bar starts hidden; showNavigationBar or initNavigationBar shows it.
        this.navigationBar.setVisibility(View.GONE);
        // Built before initialize so initData can call showTip.
        tipDialog = TipDialog.create(this, "");
        tipDialog.setGravity(Gravity.CENTER, 0, 0);
        this.initialize();
        Log.e("Activity", this.getClass().getSimpleName());
        // The application keeps a list of live activities; onDestroy removes this one again.
        SampleApplicationLike.getInstance().addActivity(this);
        // Runs last, so events only arrive once initData has finished.
        this.registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event is reposted to a destroyed
        // activity.
        unregisterEventBus();
        SampleApplicationLike.getInstance().removeActivity(this);
        if (currentRequest != null)
            currentRequest.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Umeng page tracking uses the package name as the page name, so every screen reports
        // under the same page.
        MobclickAgent.onPageEnd(this.getPackageName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getPackageName());
        super.onResume();
    }

    // Only records that the state was saved; the superclass is not called
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        this.stateSaved = true;
    }

    /**
     * The left button only closes the dialog; the right one opens the app's settings page through
     * PermissionHelper so the user can grant the permission there.
     */
    protected void showPermissionDeniedDialog() {
        String title = "温馨提示";
        String summary = "缺少应用程序必须的权限";
        String cancelText = getResources().getString(AppResources.StringRes.cancel);
        String ok = "重新获取";
        DialogInterface.OnClickListener leftClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener rightClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionHelper.getInstance().openSettings(BaseActivity.this);
            }
        };
        showTitledDialog(summary, title, cancelText, ok, leftClick, rightClick);
    }

    public class EventSubscriber
            extends Subscriber {

        public EventSubscriber() {
            // Registered under the activity's instance key, with null as the second argument.
            super(getInstanceKey(), null);
        }

        @Override
        public void onReceive(final Event event) {
            // Reposts the event to the handler created in registerEventBus so handling runs on
            // that handler's thread.
            handler.post(new Runnable() {
                public void run() {
                    if (!handleEvent(event.getAction(), event.getData(), event.getExtra())) {
                        BaseActivity.this.onEvent(event.getAction(), event.getData());
                    }
                }
            });
        }

        // Subscribed actions, followed by one or two empty slots
        @Override
        public String[] getActions() {
            String[] permissions = getPermissions();
            // Example: three permissions with checkPermission false give four slots, the last
            // empty; with it true, five slots, the last two empty.
            String[] strings = new String[checkPermission ? permissions.length + 2 : permissions.length + 1];
            System.arraycopy(permissions, 0, strings, 0, permissions.length);
            return strings;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    protected void requestCameraPermissions() {
        // Only on API 23 and later, and only when CAMERA is not yet granted; storage is not
        // checked on its own.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Both branches ask for the same three permissions with the same request code, so
                // the result returns to onRequestPermissionsResult under
                // CAMERA_PERMISSION_REQUEST_CODE.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(BaseActivity.this, permissions, MediaConfig.CAMERA_PERMISSION_REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, MediaConfig.CAMERA_PERMISSION_REQUEST_CODE);
                }
            }
        }
    }
}
