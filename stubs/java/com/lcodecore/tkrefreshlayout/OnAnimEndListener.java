// Stand-in for TwinklingRefreshLayout's OnAnimEndListener (tkrefreshlayout is not served).
package com.lcodecore.tkrefreshlayout;

/** Called by a header when its finishing animation is over. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
