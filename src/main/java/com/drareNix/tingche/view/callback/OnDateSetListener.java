package com.drareNix.tingche.view.callback;

import com.drareNix.tingche.view.DateTimeResult;

/**
 * Told the time the user confirmed in a date picker.
 */
public interface OnDateSetListener {
    void onDateSet(DateTimeResult result);
}
