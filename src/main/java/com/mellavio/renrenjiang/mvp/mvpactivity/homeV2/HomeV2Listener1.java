/*
 * Callbacks for the home tab list, or for a failed load.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import com.mellavio.renrenjiang.model.bean.HomeV2TabBean;

public interface HomeV2Listener1 {
    void onTabsLoaded(HomeV2TabBean result);
    void onLoadError();
}
