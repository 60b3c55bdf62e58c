/*
 * Drives a paged service list and the sharing of one chosen service. Paging calls go through
 * loadPage to IServiceModel, with this presenter as the OnServiceListListener. The refresh and
 * load-more callbacks push rows into the view, and each of the four also ends the request with
 * onRequestFinished. Sharing depends on stored state: setServiceBean caches the share URL and a
 * JSON share text, and setShareId stores the id. shareTo and copyShareLink read those fields
 * later, so both setters must run before sharing. The search and action callbacks do nothing here.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.iview.ServiceListProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnServiceListListener;
import com.mellavio.renrenjiang.mvp.model.IServiceModel;
import com.mellavio.renrenjiang.mvp.model.ServiceModelImpl;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ServiceListPresenter extends BasePresenter<ServiceListProgressView> implements OnServiceListListener {

    /**
     * Last page requested. It is 1 after reload, raised by nextPage and rolled back by
     * onLoadMoreFailed.
     */
    private int pageNo = 1;
    /**
     * JSON text handed to WXAndWeiboShare, rebuilt by buildShareText whenever setServiceBean gets
     * a non-null bean.
     */
    private String shareText;
    private String shareUrl;
    private String shareId;
    private Context context;
    private ServiceBean serviceBean;
    /**
     * Cached from getView() right after attachView, so the callbacks use it without looking it up
     * again.
     */
    private ServiceListProgressView view;

    private IServiceModel model;
    private WXAndWeiboShare share;

    public ServiceListPresenter(ServiceListProgressView view, Context context) {
        attachView(view);
        this.context = context;
        this.view = getView();
        model = new ServiceModelImpl();
        share = new WXAndWeiboShare();
    }

    public void initTitle() {
        view.setTitle("服务列表");
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * Advances the page before asking the model and passes 1 as nextId; e.g. after reload pageNo
     * goes from 1 to 2 and loadPage(1, 2) runs. The result arrives in onLoadMoreSuccess or
     * onLoadMoreFailed.
     */
    public void nextPage() {
        ++pageNo;
        loadPage(1,pageNo);
    }

    /**
     * Resets to page 1 and passes 0 as nextId, where nextPage passes 1; the result arrives in
     * onRefreshSuccess or onRefreshFailed.
     */
    public void reload() {
        pageNo = 1;
        loadPage(0,pageNo);
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public String getShareId() {
        return shareId;
    }

    @Override
    public void onRefreshFailed(String error) {
        view.onRequestFinished();
    }

    @Override
    public void onLoadMoreFailed(String error) {
        // Undoes the increment from nextPage so the next call asks for the same page again: pageNo
        // 3 fails and drops to 2, and the following nextPage asks for 3 again. The floor of 2
        // keeps it from going below 1.
        if (pageNo >= 2) {
            --pageNo;
        }
        view.onRequestFinished();
    }

    /**
     * Puts title, description and share URL into one JSON object under the keys wechat, group and
     * weibo, which are the channel names shareTo passes. It also stores the text in the shareText
     * field; a null bean returns null and leaves the field alone.
     */
    private String buildShareText(ServiceBean serviceBean) {
        if(serviceBean != null){
            shareText = "{" +
                    "\"wechat\":{\"title\":\"" + serviceBean.getTitle() + "\"," +
                    "\"description\":\"" + serviceBean.getDescription() + "\"," +
                    "\"url\":\"" + serviceBean.getShare_url() + "\"}," +
                    "\"group\":{\"title\":\"" + serviceBean.getTitle() + "\"," +
                    "\"description\":\"" + serviceBean.getDescription() + "\"," +
                    "\"url\":\"" + serviceBean.getShare_url() + "\"}," +
                    "\"weibo\":{\"title\":\"" + serviceBean.getTitle() + "\"," +
                    "\"description\":\"" + serviceBean.getDescription() + "\"," +
                    "\"url\":\"" + serviceBean.getShare_url() + "\"}}";
            return shareText;
        }
        return null;
    }

    /**
     * Hands both values straight to the model with this presenter as listener; results come back
     * through the OnServiceListListener methods.
     */
    public void loadPage(int nextId, int percount) {
        model.loadServicePage(nextId,percount,this);
    }

    @Override
    public void onSearchSuccess(List<ServiceBean> serviceBeans) {}

    @Override
    public void onRefreshSuccess(List<ServiceBean> serviceBeans) {
        view.refreshData(serviceBeans);
        view.onRequestFinished();
    }

    @Override
    public void onLoadMoreSuccess(List<ServiceBean> serviceBeans) {
        view.appendData(serviceBeans);
        view.onRequestFinished();
    }

    /**
     * Passes serviceId to the model with this presenter as listener; results reach the search
     * callbacks, which do nothing here.
     */
    public void requestShare(Executable<String> executable, String serviceId) {
        model.loadServicesByKeyword(serviceId,this);
    }

    @Override
    public void onSearchFailed(String message) {}

    @Override
    public void onActionSuccess(String message) {}

    @Override
    public void onActionFailed(String message) {}

    // 分享
    public void copyShareLink() {
        // isEmpty is checked first, so the clipboard is only touched once setServiceBean has
        // cached a URL. An empty URL and a failed copy both give the failure toast.
        if (!TextUtils.isEmpty(shareUrl) && SysUtil.copyToClipboard(shareUrl))
            Toastor.showShort("分享链接复制成功");
        else
            Toastor.showShort("分享链接复制失败，请重试！");
    }

    /**
     * Caches the bean plus its share URL and share text for later shareTo and copyShareLink calls.
     * A null bean clears serviceBean but keeps the previous URL and text.
     */
    public void setServiceBean(ServiceBean response) {
        try {
            serviceBean = response;
            if (response != null) {
                shareUrl = response.getShare_url();
                shareText = buildShareText(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each handled media first checks that its app package is installed, then shares on a new
     * background thread. The thread only shares once setServiceBean and setShareId have both
     * supplied values, and it prints any exception. Media without a case do nothing.
     */
    public void shareTo(final Activity activity, SHARE_MEDIA share_media) {
        switch (share_media) {
            case WEIXIN:
                {
                    if (SysUtil.isAppInstalled("com.tencent.mm")) {
                        new CustomThreadFactory(ServiceListPresenter.class.getSimpleName()).newThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (null != serviceBean && null != shareId) {
                                        share.shareWebpage(activity, shareText, "wechat", shareId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        Toastor.showShort("抱歉，您暂未安装该应用！");
                    }
                    break;
                }
            case WEIXIN_CIRCLE:
                {
                    if (SysUtil.isAppInstalled("com.tencent.mm")) {
                        new CustomThreadFactory(ServiceListPresenter.class.getSimpleName()).newThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (null != serviceBean && null != shareId) {
                                        share.shareWebpage(activity, shareText, "group", shareId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        Toastor.showShort("抱歉，您暂未安装该应用！");
                    }
                    break;
                }
            case SINA:
                {
                    if (SysUtil.isAppInstalled("com.sina.weibo")) {
                        new CustomThreadFactory(ServiceListPresenter.class.getSimpleName()).newThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (null != serviceBean && null != shareId) {
                                        share.shareWebpage(activity, shareText, "weibo", shareId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        Toastor.showShort("抱歉，您暂未安装该应用！");
                    }
                }
                return;
        }
    }

}
