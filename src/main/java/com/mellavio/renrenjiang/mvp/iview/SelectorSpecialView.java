package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;

/**
 * The course-area blocks: the whole-area videos and the guide list.
 */
public interface SelectorSpecialView {
    void getOverAllSuccess(SelectiveBean overVideoBean);

    void guide(GuideListBean guideListBean);
}
