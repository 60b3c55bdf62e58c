package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Charge switch of the create-trailer screen: marks the trailer as charged and shows the price
 * input only while it is on.
 */
public class ChargeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final CreateTrailerActivity activity;

    public ChargeSwitchListener(CreateTrailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.charged = isChecked;
        if (activity.priceLayout != null) {
            activity.priceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }
}
