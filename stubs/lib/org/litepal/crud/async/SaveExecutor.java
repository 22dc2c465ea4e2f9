// Stand-in for LitePal's org.litepal.crud.async.SaveExecutor (library not served).
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {

    public SaveExecutor(Callable<Boolean> task) {
        super(task);
    }

    /**
     * Unlike LitePal, this does not start the save, which has already been running since
     * construction.
     */
    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected void onResult(SaveCallback listener, Boolean result) {
        listener.onFinish(result != null && result);
    }
}
