package com.drareNix.tingche.view.callback;

import com.drareNix.tingche.view.AreaChoice;
import com.drareNix.tingche.view.AreaPickerView;
import com.drareNix.tingche.view.PickerResult;
import com.drareNix.tingche.view.WheelChoiceView;

/**
 * Told the wheel once the user confirms a choice. The screens name this callback differently
 * (onChoice, onChoose, onYardChosen, onGarageSelected, onMonthSelected); each name is called and
 * does nothing unless overridden. The area picker's confirm is told likewise (onAreaPicked,
 * onAreaChosen, onAreaSelected).
 */
public interface ChoiceListener {
    default void onChoice(WheelChoiceView wheel) {
    }

    default void onChoose(WheelChoiceView wheel) {
    }

    default void onYardChosen(WheelChoiceView wheel) {
    }

    default void onGarageSelected(WheelChoiceView wheel) {
    }

    default void onMonthSelected(WheelChoiceView wheel) {
    }

    default void onAreaPicked(AreaPickerView area) {
    }

    default void onAreaChosen(AreaChoice area) {
    }

    default void onAreaSelected(PickerResult area) {
    }
}
