// Stand-in for LitePal's org.litepal.crud.callback.FindMultiCallback (library not served).
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {

    void onFinish(List<T> list);
}
