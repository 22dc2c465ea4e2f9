package com.drareNix.tingche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts to choose one from (a NumberPicker showing the texts).
 */
public class WheelChoiceView extends NumberPicker {

    private final List<String> items = new ArrayList<>();

    public WheelChoiceView(Context context) {
        this(context, null);
    }

    public WheelChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows data with the entry at selected chosen. */
    public void setData(List<String> data, int selected) {
        items.clear();
        if (data != null) items.addAll(data);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) setDisplayedValues(items.toArray(new String[0]));
        setValue(Math.max(0, Math.min(selected, items.size() - 1)));
    }

    public int getSeletedIndex() {
        return getValue();
    }

    /** The chosen text, or "" when there is none. */
    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(getValue());
    }
}
