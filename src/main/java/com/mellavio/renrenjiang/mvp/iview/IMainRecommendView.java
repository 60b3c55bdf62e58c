/*
 * Callbacks through which presenters hand each section of the home recommend page to the screen,
 * each taking the parsed bean or list for that one section. Short videos split their pages over
 * two methods, showShortVideos and appendShortVideos, rather than a page flag. The hot items reach
 * the screen through several callbacks that take the same HotBean list type: some with a page flag
 * and some without.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.entity.MainActivityBean;

import java.util.List;

/**
 * The recommend (home) page: one callback per section the presenters load. The boolean of the list
 * sections tells whether the list is a first page (refresh) or a following page.
 */
public interface IMainRecommendView {
    /**
     * Takes the whole banner bean, not a list, so the screen reads the banner entries out of it.
     */
    void showBanners(MainRecommendBannerBean banners);

    void showActivityImage(MainActivityBean.ImageBean imageBean);

    void showChannels(List<MainRecommndChannelBean> channels);

    /**
     * Unlike the other paged sections, this one passes the whole LiveListBean rather than a list
     * of items.
     */
    void showLiveList(boolean firstPage, LiveListBean liveListBean);

    void showHotList(boolean firstPage, List<MainHotBean.HotBean> hotList);

    void showForeshowList(boolean firstPage, List<MainForeshowBean.ForeshowBean> foreshowList);

    void showHotPage(boolean firstPage, List<MainHotBean.HotBean> hotList);

    /**
     * showHotSection, showHotGrid and showHotRanking take the same list type with no page flag, so
     * each call stands for the whole content of its section.
     */
    void showHotSection(List<MainHotBean.HotBean> hotList);

    void showHotGrid(List<MainHotBean.HotBean> hotList);

    void showHotRanking(List<MainHotBean.HotBean> hotList);

    void showActivities(List<ActivitiesBean> activities);

    void showShortVideos(List<ShortVideoBean> shortVideos);

    void appendShortVideos(List<ShortVideoBean> shortVideos);

    void showBoutiqueList(List<MainBoutiqueBean.BoutiqueBean> boutiqueList);

    void showHomeBoutique(HomepageBoutiqueBean homepageBoutiqueBean);

    void showComingSoon(ComingSoonResult comingSoonResult);

    void showPrivateHome(HomePrivateBean homePrivateBean);
}
