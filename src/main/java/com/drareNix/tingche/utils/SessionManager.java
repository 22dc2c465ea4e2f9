/*
 * Maps a User bean onto SharedPrefUtils keys in saveUser, and removes every listed key in clear.
 * Each getInstance call builds a new manager. Values go through SharedPrefUtils, so each key lands
 * in whichever preferences file it routes that key to.
 */
package com.drareNix.tingche.utils;

import android.content.Context;

import com.drareNix.tingche.bean.User;

/**
 * Keeps the signed-in member's profile in SharedPrefUtils (user_id, user_phone, user_name,
 * user_image, user_wallet, user_integral, user_coupon_num; user_pay_pass only while a pay password
 * is set) and forgets it on sign-out.
 */
public class SessionManager {

    /**
     * clear removes each of these. The list also covers user_quarters, which saveUser does not
     * write.
     */
    private static final String[] KEYS = {"user_id", "user_phone", "user_name", "user_image", "user_wallet",
            "user_integral", "user_coupon_num", "user_pay_pass", "user_quarters"};

    private final Context context;

    private SessionManager(Context context) {
        // Holding the application context when there is one keeps the manager from holding on to
        // an Activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public void saveUser(User user) {
        if (user == null) return;
        // Id, phone and image are written only when non-empty, so a partial User keeps the stored
        // values. The name is always overwritten, with "" for null.
        if (!StringUtils.isEmpty(user.getHyid())) SharedPrefUtils.putString(context, "user_id", user.getHyid());
        if (!StringUtils.isEmpty(user.getPhonenum())) SharedPrefUtils.putString(context, "user_phone", user.getPhonenum());
        SharedPrefUtils.putString(context, "user_name", StringUtils.emptyIfNull(user.getUsername()));
        if (!StringUtils.isEmpty(user.getImg())) SharedPrefUtils.putString(context, "user_image", user.getImg());
        // A null or empty wallet is stored as "0".
        SharedPrefUtils.putString(context, "user_wallet", StringUtils.defaultIfEmpty(user.getZhye(), "0"));
        // put stores these under their runtime type, or as text for other types.
        SharedPrefUtils.put(context, "user_integral", user.getHyjf());
        SharedPrefUtils.put(context, "user_coupon_num", user.getCouponCount());
        // The pay-pass key holds true only while a pay password is set; otherwise it is absent.
        if (user.isPaypwdisnull()) SharedPrefUtils.remove(context, "user_pay_pass");
        else SharedPrefUtils.put(context, "user_pay_pass", true);
    }

    public void clear() {
        for (String key : KEYS) SharedPrefUtils.remove(context, key);
    }
}
