// Stand-in for IndicatorSeekBar's OnSeekChangeListener (the warkiz IndicatorSeekBar library is not served).
package com.warkiz.widget;

/** Told of each progress change and of the start and end of a drag. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
