// Stand-in for the customcardview library's CardView (not served): a card built on androidx CardView.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;

/** A rounded, raised card around its children. */
public class CardView extends androidx.cardview.widget.CardView {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
