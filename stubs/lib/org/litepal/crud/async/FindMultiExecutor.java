// Stand-in for LitePal's org.litepal.crud.async.FindMultiExecutor (library not served).
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> extends AsyncExecutor<List<T>, FindMultiCallback<T>> {

    public FindMultiExecutor(Callable<List<T>> task) {
        super(task);
    }

    /**
     * Unlike LitePal, listening here does not start the query, which has already been running
     * since construction.
     */
    public void listen(FindMultiCallback<T> callback) {
        setListener(callback);
    }

    @Override
    protected void onResult(FindMultiCallback<T> listener, List<T> result) {
        listener.onFinish(result != null ? result : new ArrayList<T>());
    }
}
