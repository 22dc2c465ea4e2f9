package com.drareNix.tingche.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by ARouter path ("/app/...", "/paymentLibrary/...", ...), with an optional Bundle
 * or one text extra. The result is what ARouter's navigation returns (null when the path has no
 * route).
 */
public class Router {

    /** Path of the older sign-in screen. */
    public static final String LOGIN = "/app/LoginActivity";

    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public Object navigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public Object navigate(Context context, String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public Object navigateWithBundle(Context context, String path, Bundle bundle) {
        return navigate(context, path, bundle);
    }

    public Object openWithBundle(Context context, String path, Bundle bundle) {
        return navigate(context, path, bundle);
    }

    /** Opens path with one text extra key=value. */
    public Object navigateTo(String path, Context context, String key, String value) {
        return ARouter.getInstance().build(path).withString(key, value).navigation(context);
    }

    public Object open(String path, Context context, String key, String value) {
        return navigateTo(path, context, key, value);
    }

    public Object toLogin() {
        return navigate(LOGIN);
    }
}
