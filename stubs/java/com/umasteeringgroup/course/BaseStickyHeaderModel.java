// Stand-in for the sticky-header helper's BaseStickyHeaderModel (the helper library is not served).
package com.umasteeringgroup.course;

import android.content.Context;
import android.view.View;

/** Makes the view that sticks on top of the list for one kind of item, and shows an item in it. */
public abstract class BaseStickyHeaderModel<T> {
    T data;

    public abstract void onBindView(View view, T data);

    public abstract View getStickyView(Context context);
}
