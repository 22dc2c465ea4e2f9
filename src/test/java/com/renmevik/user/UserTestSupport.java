package com.renmevik.user;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.user.utils.UserPrefsUtils;

import com.renmevik.tingche.AppTestSupport;
import backend.BackendServer;
import backend.Call;

/**
 * What the user tests add to AppTestSupport: no user logged in at first, and their own helpers. A click returns once
 * its request and callback have run (Rx on the calling thread).
 */
final class UserTestSupport extends AppTestSupport {
    UserTestSupport() {
        super(0);
    }

    BackendServer setUp() {
        BackendServer s = begin(false);
        UserPrefsUtils.Companion.getUserPrefsUtils().putUserInfo(null);
        return s;
    }

    /** The user 10001 of the seed, logged in with its seeded token. */
    public static void loginAs10001() {
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
        p.putString("sp_user_mobile", "13800000001");
        p.putString("sp_user_name", "张伟");
    }

    static String prefs(String key) {
        return AppPrefsUtils.Companion.getAppPrefsUtils().getString(key, "");
    }

    /** The userid the backend holds for token, or null. */
    static String userOfToken(String token) {
        return new Call("/", new JsonObject(), token, server().store()).userOrNull();
    }

    static JsonObject user(String id) {
        return server().store().find("users", "id", id);
    }

    /** The live SMS code the backend issued for phone and type (what the text message would carry). */
    static String smsCode(String phone, String type) {
        for (JsonObject r : server().store().where("smscodes", "phonenum", phone))
            if (type.equals(r.get("msgtype").getAsString())) return r.get("code").getAsString();
        throw new AssertionError("no " + type + " code sent to " + phone);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }
}
