// Stand-in for com.warkiz.widget.IndicatorSeekBar (the warkiz IndicatorSeekBar library is not served).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose range comes from the layout attributes app:isb_min and app:isb_max (0 to 100
 * when absent) and which reports to an OnSeekChangeListener.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            setMax((int) attrs.getAttributeFloatValue(NAMESPACE, "isb_max", 100f));
            setMin((int) attrs.getAttributeFloatValue(NAMESPACE, "isb_min", 0f));
        }
    }

    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only progress and fromUser are filled; the library also reports float progress
                // and tick data, which this stub's SeekParams lacks.
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = progress;
                params.fromUser = fromUser;
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }
}
