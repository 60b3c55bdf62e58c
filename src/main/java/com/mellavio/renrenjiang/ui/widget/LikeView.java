package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like button of the short-video screens: shows the default icon while unchecked and the checked
 * icon while checked, with a short pop when it becomes checked. Clicks stay with the owner's
 * listener, which decides the new state.
 */
public class LikeView extends AppCompatImageView {

    private Drawable defaultIcon;
    private Drawable checkedIcon;
    private boolean checked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
        refreshIcon();
    }

    public void setCheckedIcon(Drawable checkedIcon) {
        this.checkedIcon = checkedIcon;
        refreshIcon();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        boolean becameChecked = checked && !this.checked;
        this.checked = checked;
        refreshIcon();
        if (becameChecked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    private void refreshIcon() {
        Drawable icon = checked && checkedIcon != null ? checkedIcon : defaultIcon;
        if (icon != null) {
            setImageDrawable(icon);
        }
    }
}
