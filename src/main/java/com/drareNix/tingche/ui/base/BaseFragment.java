/*
 * Base fragment that gives subclasses shared helpers: a lazily built loading dialog and submit
 * dialog, toasts, two-button alert dialogs, an image viewer launcher, activity-starting shortcuts
 * and a network call wrapper. In onCreate it captures the host activity as context, creates a
 * Handler and registers an inner NotificationMediator with BroadcastSender, and onDestroy
 * unregisters it under the same observer name. Incoming notifications are posted through that
 * Handler to processNotifications, and subclasses choose which names they hear by overriding
 * observeNotifications. requestServer prepends ApiConfig.BASE_URL, shows a toast for network
 * failures and then forwards every result to the caller's callback.
 */
package com.drareNix.tingche.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.renmevik.tingche.subjoin.bigImg.WatchBigImageActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.view.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.notify.center.core.sender.BroadcastSender.NotificationObserver;
import org.notify.center.core.sender.BroadcastSender;
import org.notify.center.core.sender.BroadcastSender.Notification;

public class BaseFragment extends Fragment {

    /**
     * Host activity captured in onCreate; it is null until onCreate runs.
     */
    protected Context context;

    protected LayoutInflater layoutInflater;

    /**
     * The toast last created by showToastMessage; hideToastMessage cancels only this one.
     */
    protected ToastUtils toast;

    private final String TAG = "INFO";

    /**
     * Built on the first showLoadDialog call and then reused, with only its message text changing,
     * until closeLoadDialog sets it back to null.
     */
    private Dialog loadDialog;

    /**
     * Observer registered in onCreate; its name comes from getNotificationObserverName, which is
     * also the key passed when unregistering.
     */
    NotificationMediator activityMediator;

    /**
     * Created in onCreate, so it posts to the looper of the thread that ran onCreate; notification
     * callbacks are routed through it.
     */
    Handler handler;

    /**
     * Same lazy lifecycle as loadDialog but built by showSubmitDialog; isDialogShow reports on
     * this dialog only.
     */
    private Dialog submitDialog;

    // Unique observer name for this fragment instance
    private String getNotificationObserverName() {
        // The name is built the same way at registration and at unregistration, so both calls
        // refer to the same observer for one instance.
        return toString() + "_" + hashCode();
    }

    /**
     * Dismiss can throw when the dialog's activity is already gone; the error is printed and
     * swallowed, and the field is nulled either way so the next showLoadDialog builds a fresh
     * dialog.
     */
    public void closeLoadDialog() {
        if (loadDialog != null) {

            try {//防止之前的activity被销毁，dialog关闭异常
                loadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                System.err.println("之前的activity被销毁，dialog关闭异常。该报错可以忽略");
            }
            loadDialog = null;
        }

    }

    /**
     * Same handling as closeLoadDialog, applied to the submit dialog.
     */
    public void closeSubmitDialog() {
        if (submitDialog != null) {
            try {//防止之前的activity被销毁，dialog关闭异常
                submitDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                System.err.println("之前的activity被销毁，dialog关闭异常。该报错可以忽略");
            }
            submitDialog = null;
        }

    }


    public void hideToastMessage() {
        toast.cancel();
    }

    public void i(String message) {
        Log.i(TAG, message);
    }

    public boolean isDialogShow() {
        return submitDialog != null && submitDialog.isShowing();
    }

    /**
     * A null view, or text that is only whitespace, counts as empty; for example "  " trims to ""
     * and returns true.
     */
    public boolean isInputEmpty(TextView view) {
        return view == null || "".equals(view.getText().toString().trim());
    }

    /**
     * Default is no names; subclasses return the notification names the mediator subscribes to.
     */
    protected String[] observeNotifications() {
        return new String[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are set before registerNotification because the mediator's callbacks post
        // through handler.
        context = getActivity();
        layoutInflater = LayoutInflater.from(context);
        handler = new Handler();
        registerNotification();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterNotification();
        super.onDestroy();
    }

    /**
     * Hook run on the handler's thread for each received notification; it does nothing by default.
     */
    protected void processNotifications(String name, Object value) {
    }

    public void w(String message) {
        Log.w(TAG, message);
    }

    /**
     * The mediator is created only once, so repeated calls register the same observer object
     * again.
     */
    public void registerNotification() {
        if (activityMediator == null) {
            activityMediator = new NotificationMediator();
        }
        BroadcastSender.getInstance().register(activityMediator);
    }

    public void requestServer(String url, HashMap<String, String> params, final ResultCallback callback) {
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + url).params(params).execute(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ErrorHandler.getInstance().logException(e);
                // Both timeout types are IOExceptions, so they are tested before the IOException
                // branch; otherwise they would get the generic network message. Errors that are
                // not IOExceptions get no toast, and the caller's onError runs in every case after
                // any toast.
                if (e instanceof ConnectTimeoutException) {
                    showToastMessage("连接已超时");
                } else if (e instanceof SocketTimeoutException) {//响应超时
                    showToastMessage("连接已超时");
                } else if (e instanceof IOException) {
                    showToastMessage("网络异常，请检查网络连接");
                }
                callback.onError(request, e);
            }

            @Override
            public void onResponse(String response) {
                // Successful responses are logged and passed on unchanged.
                ErrorHandler.getInstance().logMessage("response login response !" + response);
                callback.onResponse(response);
            }
        });
    }

    /**
     * Alert built from the single-button layout. The view with id no runs listenerNo and the view
     * with id yes runs listenerYes; each click dismisses the dialog first, then calls the listener
     * if it is non-null, passing 0. Touching outside the dialog does not close it.
     */
    public void showAlertDialog(String title, final DialogInterface.OnClickListener listenerYes, final DialogInterface.OnClickListener listenerNo) {
        final Dialog dialog = new Dialog(getActivity(), AppResources.StyleRes.Theme_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // 加载布局
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View lay = inflater.inflate(AppResources.Layout.dialog_comm_single, null);
        TextView titlestr = (TextView) lay.findViewById(AppResources.Id.title);
        titlestr.setText(title);
        Button btnyes = (Button) lay.findViewById(AppResources.Id.no);
        Button btnno = (Button) lay.findViewById(AppResources.Id.yes);
        btnyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerNo != null) {
                    listenerNo.onClick(dialog, 0);
                }
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerYes != null) {
                    listenerYes.onClick(dialog, 0);
                }
            }
        });
        // 设置布局
        dialog.setContentView(lay);
        dialog.show();
    }

    /**
     * Same as the other overload but uses the two-button layout; yesStr becomes the text of the
     * id-no view, whose click runs listenerNo, and noStr becomes the text of the id-yes view,
     * whose click runs listenerYes.
     */
    public void showAlertDialog(String title, String yesStr, String noStr, final DialogInterface.OnClickListener listenerYes, final DialogInterface.OnClickListener listenerNo) {
        final Dialog dialog = new Dialog(getActivity(), AppResources.StyleRes.Theme_dialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // 加载布局
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View lay = inflater.inflate(AppResources.Layout.dialog_comm, null);
        TextView titlestr = (TextView) lay.findViewById(AppResources.Id.title);
        titlestr.setText(title);
        Button btnyes = (Button) lay.findViewById(AppResources.Id.no);
        Button btnno = (Button) lay.findViewById(AppResources.Id.yes);
        btnyes.setText(yesStr);
        btnyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerNo != null) {
                    listenerNo.onClick(dialog, 0);
                }
            }
        });
        btnno.setText(noStr);
        btnno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listenerYes != null) {
                    listenerYes.onClick(dialog, 0);
                }
            }
        });
        // 设置布局
        dialog.setContentView(lay);
        dialog.show();
    }

    public void showImageDetail(int position, ArrayList<String> imglist) {
        // The viewer opens only for a non-empty list and an index inside it: with three URLs,
        // positions 0 to 2 open and 3 or -1 do nothing.
        if ((imglist != null && imglist.size() > 0) && position >= 0 && position <= imglist.size() - 1) {
            Intent intent = new Intent(getActivity().getApplicationContext(), WatchBigImageActivity.class);
            intent.putExtra("url", imglist.get(position));
            intent.putExtra("position", position);
            intent.putExtra("imagelist", imglist);
            startActivity(intent);
        }
    }

    public void showImageDetail(String imgurl) {
        // A URL that DateUtils.isEmpty reports as empty is ignored; otherwise it is shown as a
        // one-item list at position 0.
        if (!DateUtils.isEmpty(imgurl)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(imgurl);
            showImageDetail(0, list);
        }
    }

    // loading等待框
    public void showLoadDialog(Context context, String msgStr) {
        // context must be an Activity or the cast throws; if that activity is finishing, its
        // dialog is closed instead of shown.
        if (((Activity) context).isFinishing()) {
            closeLoadDialog();
        } else {
            // The animation starts only when the dialog is built; later calls just replace the
            // message and show the dialog again.
            if (loadDialog == null) {
                loadDialog = new Dialog(context, AppResources.StyleRes.CustomProgressDialog);
                loadDialog.setContentView(AppResources.Layout.dialog_progress_dialog_customprogress);
                loadDialog.setCancelable(true);
                ImageView imgView = (ImageView) loadDialog.getWindow().findViewById(AppResources.Id.loadingImageView);
                AnimationDrawable drawable = (AnimationDrawable) imgView.getBackground();
                drawable.start();
            }
            TextView msgText = (TextView) loadDialog.getWindow().findViewById(AppResources.Id.id_tv_loadingmsg);
            msgText.setText(msgStr);
            // Showing can fail if the window is no longer valid; the exception is printed and
            // ignored.
            try {
                loadDialog.show();
            } catch (Exception e) {
                System.out.println("loading框show方法出错，异常被捕获");
                e.printStackTrace();
            }
        }
    }

    public void showSubmitDialog(String msgStr) {
        // Works like showLoadDialog but is always tied to getActivity(). Once built, the dialog is
        // not closed by touching outside it, though the back key can still cancel it.
        if (getActivity().isFinishing()) {
            closeSubmitDialog();
        } else {
            if (submitDialog == null) {
                submitDialog = new Dialog(getActivity(), AppResources.StyleRes.CustomProgressDialog);
                submitDialog.setContentView(AppResources.Layout.progress_dialog_submit);
                submitDialog.setCancelable(true);
                submitDialog.setCanceledOnTouchOutside(false);//点击空白处不允许关闭窗口
                ImageView imgView = (ImageView) submitDialog.getWindow().findViewById(AppResources.Id.loadingImageView);
                AnimationDrawable drawable = (AnimationDrawable) imgView.getBackground();
                drawable.start();
            }
            TextView msgText = (TextView) submitDialog.getWindow().findViewById(AppResources.Id.id_tv_loadingmsg);
            msgText.setText(msgStr);
            try {
                submitDialog.show();
            } catch (Exception e) {
                System.out.println("loading框show方法出错，异常被捕获");
                e.printStackTrace();
            }
        }
    }

    public void showToastMessage(String message) {
        // A new toast is created on every call, replacing the reference that hideToastMessage
        // cancels.
        toast = ToastUtils.create(getActivity(), "");
        toast.setMessage(message);
        toast.show();
    }

    public void startActivity(Class<?> cls) {
        this.startActivity(new Intent(this.getActivity(), cls));
    }

    /**
     * Every entry of bundle is copied into the intent's extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this.getActivity(), cls);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    public void unregisterNotification() {
        // If registerNotification never ran, there is nothing to remove.
        if (activityMediator != null) {
            BroadcastSender.getInstance().unregister(getNotificationObserverName());
        }
    }

    /**
     * Links BroadcastSender to this fragment: it subscribes under the fragment's observer name to
     * the names returned by observeNotifications.
     */
    public class NotificationMediator extends NotificationObserver {
        public NotificationMediator() {
            super(BaseFragment.this.getNotificationObserverName(), null);
        }

        @Override
        public void onReceive(final Notification notification) {
            // Delivery moves onto the handler's thread before processNotifications runs, so
            // subclasses can touch views there when that thread is the main one.
            BaseFragment.this.handler.post(new Runnable() {

                @Override
                public void run() {
                    BaseFragment.this.processNotifications(notification.getName(), notification.getValue());
                }
            });
        }

        @Override
        public String[] getNotificationNames() {
            return BaseFragment.this.observeNotifications();
        }
    }

}
