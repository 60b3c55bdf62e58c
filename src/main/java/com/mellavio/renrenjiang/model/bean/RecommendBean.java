/*
 * Holds one list of MainRecommndChannelBean entries; the list reference is stored and returned as
 * is.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class RecommendBean {

    private List<MainRecommndChannelBean> channelItemBeanList;

    public List<MainRecommndChannelBean> getChannelItemBeanList() {
        return channelItemBeanList;
    }

    public void setChannelItemBeanList(List<MainRecommndChannelBean> channelItemBeanList) {
        this.channelItemBeanList = channelItemBeanList;
    }
}
