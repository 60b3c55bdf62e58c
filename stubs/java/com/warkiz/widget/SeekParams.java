// Stand-in for IndicatorSeekBar's SeekParams (the warkiz IndicatorSeekBar library is not served).
package com.warkiz.widget;

/** What OnSeekChangeListener.onSeeking is told: the bar, its progress and whether a user moved it. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
