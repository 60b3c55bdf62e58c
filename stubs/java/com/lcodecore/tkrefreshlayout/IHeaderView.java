// Stand-in for TwinklingRefreshLayout's IHeaderView (tkrefreshlayout is not served).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The pull-down header: told how far it is pulled, when refreshing starts and when it ends. */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** Must call animEndListener.onAnimEnd() once its closing animation is over. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
