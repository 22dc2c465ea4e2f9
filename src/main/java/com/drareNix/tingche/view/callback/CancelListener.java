package com.drareNix.tingche.view.callback;

/**
 * Told when a picker closes without a choice. The photo picker and the wheel dialog both call it
 * onCancel; a screen listening to both gets this one method.
 */
public interface CancelListener {
    default void onCancel() {
    }
}
