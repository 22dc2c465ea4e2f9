/*
 * Shows a session-ended dialog whose single button logs the user out. Tapping yes removes the
 * stored user id, quarters, name and image, and turns isOpenForeground off. It then opens
 * LoginActivity, broadcasts the logout action and closes the dialog. The back key does not close
 * this dialog.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.utils.SharedPrefUtils;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.LoginActivity;

import org.notify.center.core.sender.BroadcastSender;

public class OfflineUserDialogActivity extends Activity {
    @BindView(R.id.yes)
    Button yes;
    @BindView(androidx.core.R.id.title)
    TextView title;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update_dialog);
        ButterKnife.bind(this);
        // An alpha of 100 out of 255 leaves the layout background about 39% opaque.
        mainLayout.getBackground().setAlpha(100);

    }
    @OnClick(R.id.yes)
    public void onViewClicked() {

        SharedPrefUtils.remove(this,"user_id");
        Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show();
        SharedPrefUtils.remove(this,"user_quarters");
        SharedPrefUtils.remove(this,"user_name");
        SharedPrefUtils.remove(this,"user_image");
        SharedPrefUtils.put(this,"isOpenForeground",false);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        BroadcastSender.getInstance().send("com.cb.notification.OUT_LOGIN_SUCCESS");
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the platform's back handling, so the dialog
        // stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK)  {
            return false;
        }return super.onKeyDown(keyCode, event);
    }
}
