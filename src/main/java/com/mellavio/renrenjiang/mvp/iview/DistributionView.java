/*
 * List view contract that adds a DistributionBean display and a visibility toggle for it.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.DistributionBean;

public interface DistributionView extends IListView {

    void showDistribution(DistributionBean distributions);
    void setDistributionVisible(boolean isVisible);
}
