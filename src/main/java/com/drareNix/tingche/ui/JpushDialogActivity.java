/*
 * Shows a fixed notice asking the user to log in again. When its button is tapped, it logs the
 * user out and opens the login screen. The title and button texts are set in code, not taken from
 * resources. The Back key is swallowed, so the button is the only way out.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.LoginActivity;

public class JpushDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_jpush_dialog);
        ErrorHandler.getInstance().log("jpush JpushDialogActivity start...");
        TextView title = (TextView) this.findViewById(R.id.title);
        Button yes = (Button) this.findViewById(R.id.yes);
        title.setText("尊敬的用户你已成功升级为消费商，请重新登录");
        yes.setText("确定");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the four stored user values and clears the in-memory user id, then
                // broadcasts the logout action before the login screen is started.
                SharedPrefUtils.remove(JpushDialogActivity.this, "user_quarters");
                SharedPrefUtils.remove(JpushDialogActivity.this, "user_name");
                SharedPrefUtils.remove(JpushDialogActivity.this, "user_id");
                SharedPrefUtils.remove(JpushDialogActivity.this, "user_image");
                AppContext.getInstance().setUserId("");
                org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.OUT_LOGIN_SUCCESS");
                Intent loginIntent = new Intent(JpushDialogActivity.this, LoginActivity.class);
                JpushDialogActivity.this.startActivity(loginIntent);
                // Finishing removes this notice from the back stack, so it does not show again on
                // return from login.
                JpushDialogActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the Back press is not passed on, so it does
        // not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
