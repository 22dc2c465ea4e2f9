/*
 * Implements each of the five Transition.TransitionListener callbacks with an empty body, so a
 * subclass overrides only the events it reacts to and needs no super call; the KitKat target
 * matches the level where android.transition begins.
 */
package com.renmevik.tingche.subjoin.bigImg.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition 监听的空实现，按需覆写
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SimpleTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
