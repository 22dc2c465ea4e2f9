// Stand-in for LitePal's async executors (library not served): runs the work on a background thread at once and
// hands the result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Starts the task on a new thread as soon as it is built, unlike LitePal, which starts it only
 * when listen is called; a result that finishes first is held until a listener is set.
 */
public abstract class AsyncExecutor<R, L> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private R result;
    private boolean done;
    private L listener;

    protected AsyncExecutor(final Callable<R> task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                R value = null;
                try {
                    value = task.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (AsyncExecutor.this) {
                    result = value;
                    done = true;
                }
                deliver();
            }
        }, "litepal-async").start();
    }

    protected void setListener(L listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void deliver() {
        final L l;
        final R r;
        synchronized (this) {
            if (!done || listener == null) return;
            l = listener;
            r = result;
            listener = null;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onResult(l, r);
            }
        });
    }

    protected abstract void onResult(L listener, R result);
}
