// Stand-in for TwinklingRefreshLayout's IBottomView (tkrefreshlayout is not served).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The pull-up footer: told how far it is pulled, when loading starts and when it ends. */
public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
