/*
 * Loads a pager screen's channel tabs, a banner of users and a paged item list from
 * IMainPagerModel, and forwards them to MainPagerView. The presenter passes itself as the list
 * listener, so loadChannelItems, refreshPage and loadNextPage report back through the listener
 * overrides below. Banner users come through a separate anonymous listener. refreshPage resets the
 * page counter to 1 and loadNextPage asks for page + 1; the counter advances only when a page
 * actually arrives. bannerBean, kept from the last banner load, is what showUserInfo and
 * openUserDetail index into, so both do nothing before the banner has loaded.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mellavio.renrenjiang.model.bean.ChannelItemBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MainPagerBannerBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.imodel.MainPagerModelImpl;
import com.mellavio.renrenjiang.mvp.iview.MainPagerView;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.IMainPagerModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.MainPagerFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter for the pager page. Every listener result is posted to a Handler on the main looper,
 * so view methods run on the main thread whatever thread the model calls back on. page holds the
 * last list page loaded.
 */
public class MainPagerPresenter extends BasePresenter implements OnListLoadFinishedListener {
    private MainPagerView view;
    private IMainPagerModel model;
    private Handler handler;
    private List<ChannelItemBean> channelList;
    private MainPagerBannerBean bannerBean;
    /**
     * Background image of each non-null banner user, in order, and the list that showPagerTabs
     * receives.
     */
    private List<String> backgrounds = null;

    private int page = 1;

    private String channelString;
    /**
     * Rebuilt from saved state by restoreState; it is not read anywhere else in this presenter.
     */
    private List<ChannelItemBean> channelItems = new LinkedList<>();

    /**
     * The view is registered with BasePresenter and then read back through getView(). The Handler
     * is bound to the main looper here, once, and every callback posts through it.
     */
    public MainPagerPresenter(MainPagerView view){
        attachView(view);
        this.view = (MainPagerView) getView();
        this.model = new MainPagerModelImpl();
        this.handler = new Handler(Looper.getMainLooper());
    }

    //列表成功加载到数据
    @Override
    public void onLoadMoreFinished(final List<? extends ItemBean> beans) {
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(beans != null){
                        page++;
                        view.appendItems(beans);
                    }
                    // finishRefresh is called even when beans is null, so the loading indicator
                    // stops in either case.
                    view.finishRefresh();
                }
            });
        }
    }

    @Override
    public void onRefreshFinished(final List<? extends ItemBean> beans) {
        // showItems replaces the list, whereas onLoadMoreFinished appends to it.
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(beans != null && beans != null){
                        view.showItems(beans);
                    }
                    view.finishRefresh();
                }
            });
        }
    }

    @Override
    public void onLoadFailed(String error) {
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.finishRefresh();
                }
            });
        }
    }

    /**
     * Asks the model to reload pager info without passing any listener.
     */
    public void reloadChannel(){
        model.loadPagerInfo();
    }

    public void loadBannerUsers(){
        if(model != null){
            model.loadBanners(new OnItemLoadFinishedListener() {
                @Override
                public void onItemLoaded(final int position, final ItemBean bean) {
                    if(handler != null && bean != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                bannerBean = (MainPagerBannerBean) bean;
                                if(bannerBean != null){
                                    // The list is rebuilt on each banner load. Null users are
                                    // skipped, so a tab index matches the same index in getUsers()
                                    // only when no user is null.
                                    backgrounds = new ArrayList<String>();
                                    for(MainPagerBannerBean.UsersBean user: bannerBean.getUsers()){
                                        if(user != null){
                                            backgrounds.add(user.getBackground());
                                        }
                                    }
                                    // Tabs are shown only when at least one background was
                                    // collected. An empty banner leaves the earlier tabs in place.
                                    if(backgrounds.size() > 0){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.showPagerTabs(backgrounds);
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onLoadFailed(String error) {
                    if(handler != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.finishRefresh();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Does nothing when the model is null. Results come back through onListLoaded.
     */
    public void loadChannelItems() {
        if(model != null){
            model.loadChannels(this);
        }
    }

    public void loadNextPage(){
        //加载下一页数据
        model.loadListPage(page + 1, this);
    }

    /**
     * Clears the view and resets the counter before the request, so a later loadNextPage asks for
     * page 2. The first page is loaded with loadUserItems rather than loadListPage.
     */
    public void refreshPage(){
        view.showEmpty();
        page = 1;
        //加载第一页数据
        model.loadUserItems(this);
    }

    /**
     * Shows the name and a tip for the banner user at position. The tip uses information and falls
     * back to description when information is null. An out-of-range position is caught and only
     * printed.
     */
    public void showUserInfo(int position){
        try{
            if(bannerBean != null){
                MainPagerBannerBean.UsersBean user = bannerBean.getUsers().get(position);
                if(user != null){
                    view.showPagerError(user.getDisplayname());
                    view.showPagerTip(user.getInformation() == null ? user.getDescription() : user.getInformation());
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onListLoaded(final List<? extends ItemBean> beans) {
        if(handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(beans != null && beans.size() > 0){
                        boolean changed = true;
                        if(channelList != null && channelList.size() == beans.size()){
                            int count = beans.size();
                            changed = false;
                            for(int i = 0; i < count; i++){
                                if(!channelList.get(i).getImages().getIc_c().equals(((ChannelItemBean)beans.get(i)).getImages().getIc_c())){
                                    changed = true;
                                }
                            }
                        }
                        if(changed){
                            // Refills the cached list in place, so the list object already handed
                            // to showPagerItems holds the new entries.
                            if(channelList != null){
                                channelList.clear();
                                channelList.addAll((List<ChannelItemBean>) beans);
                            }else{
                                channelList = (List<ChannelItemBean>) beans;
                            }
                            view.showPagerItems(channelList);
                        }
                    }
                }
            });
        }
    }

    /**
     * 状态恢复备份
     */
    public void restoreState(Bundle bundle){
        String json = bundle.getString("global");
        if(json != null){
            List<UserItemBean> beans = UserItemBean.getBeansFromJsonString(json);
            if(beans != null){
                view.appendItems(beans);
            }
        }

        channelString = bundle.getString("channel");
        channelItems = ChannelItemBean.parseChannelFromStr(channelString);
        ChannelItemBean.getLocalChannelMap(channelItems);
    }

    /**
     * Acts only when the banner has loaded and the view is a MainPagerFragment, whose hosting
     * activity is used to start the user screen. The bean carries only the user id and nickname of
     * the banner user at position.
     */
    public void openUserDetail(int position) {
        if(bannerBean != null && view instanceof MainPagerFragment){
            Context context = ((MainPagerFragment)view).getActivity();
            UserItemBean bean = new UserItemBean();
            bean.setUserId(bannerBean.getUsers().get(position).getUser_id());
            bean.setNickname(bannerBean.getUsers().get(position).getNickname());
            Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
            intent.putExtra("userBean", bean);
            context.startActivity(intent);
        }
    }
}
