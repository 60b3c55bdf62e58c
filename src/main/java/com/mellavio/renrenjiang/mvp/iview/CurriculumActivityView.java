/*
 * List view contract that adds hot and boutique lists on top of IListView; each call carries an
 * isRefresh flag beside the items.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;

import java.util.List;

public interface CurriculumActivityView extends IListView{

    void showHotList(boolean isRefresh, List<MainHotBean.HotBean> hotBeens);
    void showBoutiqueList(boolean isRefresh, List<MainBoutiqueBean.BoutiqueBean> boutiqueBeen);
}
