package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * Playback controls of the column and short-video pages: the recorded-video controls, shown
 * against a reference view of the page rather than over the player.
 */
public class ColumnCustomMediaController extends CustomMediaController {

    public ColumnCustomMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    /**
     * The view the controls are placed against.
     */
    public void setReferenceView(View view) {
        setAnchorView(view);
    }
}
