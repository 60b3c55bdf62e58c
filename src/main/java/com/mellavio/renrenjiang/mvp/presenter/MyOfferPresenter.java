/*
 * Drives a screen that lists column offers. It pages offers from the server through RRJModelImpl
 * into a MyOfferItemAdapter, keeping one page counter and one total per filter type. Item taps
 * open a share popup, long presses open the edit screen, and child clicks ask before deleting.
 * Sharing builds a JSON payload with buildShareJson and a cover URL with getBackgroundUrl. WeChat,
 * Moments, Weibo and mini-program shares run on a lazily created thread pool, while QQ is posted
 * to the main thread. initAdapter must run before any loadData response arrives, because the
 * response handler writes straight into offerAdapter.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.mvp.adapter.MyOfferItemAdapter;
import com.mellavio.renrenjiang.mvp.iview.MyOfferView;
import com.mellavio.renrenjiang.mvp.listener.OnRRJItemClickListener;
import com.mellavio.renrenjiang.mvp.model.RRJModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyOfferCreateActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyOfferFragment;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ThreadManager;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOfferPresenter extends BasePresenter<MyOfferView> {

    private RRJModelImpl model;//model层

    /**
     * Same object as getView() after construction. Every Activity lookup casts it to
     * MyOfferFragment, so the view passed in must be that fragment.
     */
    MyOfferView offerView;

    /**
     * Stays null until the first share-item click creates it; later clicks reuse the same pool.
     */
    ExecutorService executor;//线程池

    private Tencent tencent;
    /**
     * Rebuilt on every shareToQQ call and read when the posted Runnable runs, so a second call
     * before that Runnable runs replaces the bundle it sends.
     */
    private Bundle shareBundle;
    private TencentUIListener uiListener;

    /**
     * Filter type codes. loadData sends the same int to the server as a string and uses it to
     * choose which page counter to read.
     */
    public static final int TYPE_ALL = -1;//全部
    public static final int TYPE_NOT_START = 0;//未开始
    public static final int TYPE_PROCESSING = 1;//进行中
    public static final int TYPE_INVALID = 2;//已失效


    /**
     * Changed only through setCurrentType. initAdapter passes it to the adapter, and loadData's
     * response handler uses it to choose which total to store.
     */
    private int currentType = TYPE_ALL;//当前选择

    /**
     * Page counters per type, starting at 1. incrementPage and resetPage change them, and loadData
     * reads them.
     */
    private int allPageNum = 1;
    private int notStartPageNum = 1;
    private int processingPageNum = 1;
    private int invalidPageNum = 1;


    /**
     * loadData copies the requested type's counter into this field. A type outside the four
     * constants leaves the value from the previous call in place.
     */
    private int requestPage = 1;


    /**
     * Written from the server's total on each successful response. Only the getters below read
     * them in this class.
     */
    private int allTotalNum = 0;
    private int notStartTotalNum = 0;
    private int processingTotalNum = 0;
    private int invalidTotalNum = 0;


    /**
     * Attaches the view first so getView() returns it. It then creates the model, a QQ SDK
     * instance from AppContext.QQ_APP_ID and the application context, and the one listener reused
     * for every QQ share.
     */
    public MyOfferPresenter(MyOfferView offerView) {
        attachView(offerView);
        this.offerView = getView();
        model = new RRJModelImpl();
        tencent = Tencent.createInstance(AppContext.QQ_APP_ID, ContextUtils.getApplicationContext());
        uiListener = new TencentUIListener();
    }

    public static MyOfferPresenter create(MyOfferView offerView) {
        return new MyOfferPresenter(offerView);
    }


    private MyOfferItemAdapter offerAdapter;


    /**
     * Reports each QQ share result with a short toast for success, error or cancel. Warnings are
     * ignored.
     */
    public class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Toastor.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onWarning(int i) {

        }
    }
    /**
     * Fills a QQ share bundle with title, target URL, image and a fixed recommendation summary
     * built around username; for example, username Ann is wrapped in quotes at the start of the
     * summary. The SDK call is posted to the main handler, so it runs on the UI thread even when
     * shareToQQ is called from elsewhere.
     */
    final void shareToQQ(String title, String discription, String url,
                         String imagePath, String username) {
        shareBundle = new Bundle();
        String summary = "\"" + username + "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！";
        shareBundle.putInt("req_type", 1);
        shareBundle.putString("title", title);
        shareBundle.putString("summary", summary);
        shareBundle.putString("targetUrl", url);
        shareBundle.putString("imageUrl", imagePath);
        shareBundle.putString("appName", "示例课堂");

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // offerView is read and cast when the Runnable runs, to reach the hosting
                // Activity.
                tencent.shareToQQ(((MyOfferFragment) offerView).getActivity(), shareBundle, uiListener);
            }
        });

    }
    /**
     * Builds a share popup over the fragment Activity's window and wires one click handler for
     * every share target. It then decides whether the mini-program entry is shown and anchors the
     * popup at clickView.
     */
    private void showSharePopup(View clickView, ColumnOfferBean.OfferBean offer) {
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(((MyOfferFragment) offerView).getActivity().getWindow());
        ShareBottomPopUpWindow window = builder.create();
        window.setViseibleShareCard();
        window.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // The pool is created only once the user actually picks a share target.
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
                // The description uses the signed-in user's nickname, not the creator's. It is set
                // only when the column has a creator.
                if (offer.getColumn().getCreator() != null) {
                    window.setDescription("\"" + AppContext.getNickName(MellavioApplication.getContext())
                            + "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！");
                }
                switch (v.getId()) {
                    case R.id.share_wechat:
                        // The payload and cover URL are built on the pool thread when the Runnable
                        // runs, not when the item is clicked.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToWechat(((MyOfferFragment) offerView).getActivity(), buildShareJson(offer), getBackgroundUrl(offer));
                            }
                        });

                        break;
                    case R.id.share_circle:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToCircle(((MyOfferFragment) offerView).getActivity(), buildShareJson(offer), getBackgroundUrl(offer));
                            }
                        });

                        break;
                    case R.id.share_weibo:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToWeibo(((MyOfferFragment) offerView).getActivity(), buildShareJson(offer), getBackgroundUrl(offer));
                            }
                        });

                        break;
                    // QQ gets the raw background string through StringUtils.getStr rather than the
                    // URL from getBackgroundUrl. It runs on the click thread until shareToQQ posts
                    // to the main handler.
                    case R.id.share_qq:
                        //qq
                        shareToQQ(offer.getColumn().getTitle(), offer.getColumn().getDescription(), offer.getColumn().getShare_url(), StringUtils.getStr(offer.getColumn().getBackground()), AppContext.getNickName(MellavioApplication.getContext()));
                        break;
                    case R.id.share_link:
                        // Copies the share URL synchronously, with no pool involved.
                        SysUtil.copyToClipboard(offer.getColumn().getShare_url());
                        break;
                    case R.id.share_program:
                        // Read into a final local before queuing, so the Runnable uses the path as
                        // it was at click time.
                        final String share_path = offer.getColumn().getGroup_intro_path();
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareWxprogram(((MyOfferFragment) offerView).getActivity(), buildShareJson(offer),
                                        getBackgroundUrl(offer), share_path);
                            }
                        });
                        break;
                    case R.id.share_card://填写邀请函
                        // Opens the invitation editor. The column id becomes a string by
                        // concatenation. columnname is added only for a non-empty title, while
                        // invitionname always carries the title, even when it is null.
                        Intent intent = new Intent(((MyOfferFragment) offerView).getActivity(), InvitingCardActivity.class);
                        intent.putExtra("invitingType", "column");
                        if (offer.getColumn().getTitle() != null && !"".equals(offer.getColumn().getTitle())) {
                            intent.putExtra("columnname", offer.getColumn().getTitle());
                        }
                        intent.putExtra("invitionname", offer.getColumn().getTitle());
                        intent.putExtra("invitingId", offer.getColumn().getId() + "");
                        ((MyOfferFragment) offerView).getActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
                // Runs right after dispatch, so pooled shares may still be working after the popup
                // has closed.
                window.dismiss();
            }
        });

        // The mini-program entry is shown unless the column exists and its ctype is 5. A null
        // column also takes the else branch and shows it.
        boolean showProgram = false;
        if (offer.getColumn() != null && offer.getColumn().getCtype() == 5) { //验证训练营不分享小程序
            window.isXunlianyingShare = true;
        }else {
            window.isXunlianyingShare = false;
            showProgram = true;
        }
        window.isShowshareProgram(showProgram);
        window.show(clickView);
    }

    /**
     * 获取封面图片地址
     */
    public String getBackgroundUrl(ColumnOfferBean.OfferBean bean){
        // A null bean yields null. Any non-null bean must have a non-null column, because
        // getColumn() is dereferenced before the background goes through StringUtils.getStr and
        // HttpUtils.uploadAvatarImage.
        if (bean ==null){
            return null;
        }
        return HttpUtils.uploadAvatarImage(StringUtils.getStr(bean.getColumn().getBackground()));
    }

    /**
     * 生成分享内容
     */
    public String buildShareJson(ColumnOfferBean.OfferBean o) {
        // Builds the JSON by hand as one object with wechat, group and weibo keys, each holding
        // the same title, description and url. Every value passes through escapeJson; for example,
        // the title A"B becomes "title":"A\"B". The description stays empty unless the column has
        // a creator.
        if (o != null) {
            String content = "";
            //若有创建者显示分享描述
            if (o.getColumn().getCreator()!=null){
                content = AppContext.getNickName(MellavioApplication.getContext()) + "向您推荐了一套很棒的精品课程，一次学习，终身受益！";
            }

            return "{" +
                    "\"wechat\":{\"title\":\"" + escapeJson(o.getColumn().getTitle()) + "\",\"description\":\"" + escapeJson(content) + "\",\"url\":" +
                    "\"" + escapeJson(o.getColumn().getShare_url()) + "\"}," +
                    "\"group\":{\"title\":\"" + escapeJson(o.getColumn().getTitle()) + "\",\"description\":\"" + escapeJson(content) + "\",\"url\":" +
                    "\"" + escapeJson(o.getColumn().getShare_url()) + "\"}," +
                    "\"weibo\":{\"title\":\"" + escapeJson(o.getColumn().getTitle()) + "\",\"description\":\"" + escapeJson(content) + "\",\"url\":" +
                    "\"" + escapeJson(o.getColumn().getShare_url()) + "\"}" +
                    "}";
        } else {
            return null;
        }
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped. Reversing the order would double the
        // backslashes just added, so ab"c would become ab\\\"c instead of ab\"c. A null input
        // becomes the text null.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    public void initAdapter() {

        // Creates the adapter for the currentType at the time of the call and hands it to the
        // view. Item taps open sharing, long presses open the editor, and child clicks confirm a
        // delete.
        offerAdapter = new MyOfferItemAdapter(currentType);
        offerAdapter.setItemClickListener(new OnRRJItemClickListener<ColumnOfferBean.OfferBean>() {
            @Override
            public void onItemSelected(View view, ColumnOfferBean.OfferBean offer, int position) {
                showSharePopup(view, offer);
            }

            @Override
            public void onItemLongClick(View view, ColumnOfferBean.OfferBean offer, int position) {
                // Opens the editor in edit mode with the offer itself attached. The result returns
                // to the fragment's Activity under request code 777.
                Intent intent = new Intent(((MyOfferFragment) offerView).getActivity(), MyOfferCreateActivity.class);
                intent.putExtra("isCreate", false);
                intent.putExtra("offerBean", offer);
                ((MyOfferFragment) offerView).getActivity().startActivityForResult(intent, 777);
            }

            @Override
            public void onItemChildClick(View view, ColumnOfferBean.OfferBean o, int position) {
                DialogUtil.showConfirmDialog(((MyOfferFragment) offerView).getActivity(), "是否删除" + o.getColumn().getTitle() + "的限时特惠", "取消", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the offer's column_id as a string. Any body containing ok counts
                        // as success. Any other body, an empty body or a network failure shows the
                        // retry toast.
                        model.deleteColumnOffer(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (!TextUtils.isEmpty(response.body())) {
                                    if (response.body().contains("ok")) {
                                        ToastUtil.showToast("删除成功");
                                        // On success the view reloads every tab from its first
                                        // page.
                                        offerView.showEmptyState();
                                    } else {
                                        ToastUtil.showToast("删除失败，请重试");
                                    }
                                } else {
                                    ToastUtil.showToast("删除失败，请重试");
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtil.showToast("删除失败，请重试");
                            }
                        }, String.valueOf(o.getColumn_id()));
                    }
                });
            }
        });
        // The view receives the adapter only after all three listeners are set.
        offerView.setOfferAdapter(offerAdapter);
    }

    /**
     *增加page
     */
    public void incrementPage(int type) {
        // Advances only the counter for type, then loads that page. An unknown type changes no
        // counter before loadData runs.
        switch (type) {
            case TYPE_ALL:
                allPageNum++;
                break;
            case TYPE_NOT_START:
                notStartPageNum++;
                break;
            case TYPE_PROCESSING:
                processingPageNum++;
                break;
            case TYPE_INVALID:
                invalidPageNum++;
                break;
            default:
                break;
        }
        loadData(type);
    }

    /**
     * 重置page
     */
    public void resetPage(int type) {

        // Resets type's counter to 1, so loadData's response replaces the adapter list instead of
        // appending to it.
        switch (type) {
            case TYPE_ALL:
                allPageNum = 1;
                break;
            case TYPE_NOT_START:
                notStartPageNum = 1;
                break;
            case TYPE_PROCESSING:
                processingPageNum = 1;
                break;
            case TYPE_INVALID:
                invalidPageNum = 1;
                break;
            default:
                break;
        }
        loadData(type);
    }

    /**
     * 加载数据
     */
    public void loadData(int type) {

        // Copies type's counter into requestPage, then requests that page with type sent as a
        // string.
        switch (type) {
            case TYPE_ALL:

                requestPage = allPageNum;
                break;
            case TYPE_NOT_START:
                requestPage = notStartPageNum;
                break;
            case TYPE_PROCESSING:
                requestPage = processingPageNum;
                break;
            case TYPE_INVALID:
                requestPage = invalidPageNum;
                break;
            default:
                break;
        }

        // Captured as a final local, so the callback checks the page this request asked for even
        // if a later loadData overwrites requestPage first. For example, if page 3 is requested
        // and then a reset follows, the page-3 response still appends.
        final int page = requestPage;
        model.getColumnOffers(new Callback<ColumnOfferBean>() {
            @Override
            public void onResponse(Call<ColumnOfferBean> call, Response<ColumnOfferBean> response) {
                // A null body shows an error toast instead of touching the adapter. hideProgress
                // runs on both branches.
                if (response.body() != null) {
                    ColumnOfferBean offerBean = response.body();

                    // The total is filed under currentType as set through setCurrentType, not
                    // under the type argument of loadData.
                    switch (currentType) {
                        case TYPE_ALL:

                            allTotalNum = offerBean.getTotal();
                            break;
                        case TYPE_NOT_START:
                            notStartTotalNum = offerBean.getTotal();
                            break;
                        case TYPE_PROCESSING:
                            processingTotalNum = offerBean.getTotal();
                            break;
                        case TYPE_INVALID:
                            invalidTotalNum = offerBean.getTotal();
                            break;
                        default:
                            break;
                    }
                    List<ColumnOfferBean.OfferBean> offers = offerBean.getList();
                    // A non-empty list calls setRefreshing(false). An empty or null list calls
                    // setRefreshing(true), but only for page 1.
                    if (offers != null && offers.size() > 0) {
                        offerView.setRefreshing(false);
                    } else {
                        if (page == 1) {
                            offerView.setRefreshing(true);
                        }
                    }
                    // page is the value captured when this request was sent. Page 1 replaces the
                    // adapter's list; any later page is appended.
                    if (page == 1) {
                        offerAdapter.setOffers(offers);
                    } else {
                        offerAdapter.addOffers(offers);
                        // A later page that comes back null or empty leads to
                        // setLoadMoreEnabled(false).
                        if (offers == null || offers.size() <= 0) {
                            offerView.setLoadMoreEnabled(false);
                        }
                    }

                } else {
                    ToastUtil.showToast("请求出错！");
                    if (page == 1) {
                        offerView.setRefreshing(true);
                    }
                }
                offerView.hideProgress();
            }

            @Override
            public void onFailure(Call<ColumnOfferBean> call, Throwable t) {
                offerView.showErrorMessage("网络出错!");
                // On a network failure the adapter, counters and totals are left as they were.
                // Only the error message and hideProgress reach the view.
                offerView.hideProgress();
            }
        }, String.valueOf(type), requestPage);
    }


    /**
     * Setters change stored counters and totals directly. None of them triggers a request.
     */
    public void setAllPageNum(int allPageNum) {
        this.allPageNum = allPageNum;
    }

    public void setAllTotalNum(int allTotalNum) {
        this.allTotalNum = allTotalNum;
    }

    public void setInvalidPageNum(int invalidPageNum) {
        this.invalidPageNum = invalidPageNum;
    }

    public void setInvalidTotalNum(int invalidTotalNum) {
        this.invalidTotalNum = invalidTotalNum;
    }

    public void setNotStartPageNum(int notStartPageNum) {
        this.notStartPageNum = notStartPageNum;
    }

    public void setNotStartTotalNum(int notStartTotalNum) {
        this.notStartTotalNum = notStartTotalNum;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setProcessingPageNum(int processingPageNum) {
        this.processingPageNum = processingPageNum;
    }

    public void setProcessingTotalNum(int processingTotalNum) {
        this.processingTotalNum = processingTotalNum;
    }

    /**
     * Getters return counters and totals as last written by a response or setter, and make no
     * request.
     */
    public int getAllPageNum() {
        return allPageNum;
    }

    public int getAllTotalNum() {
        return allTotalNum;
    }

    public int getInvalidPageNum() {
        return invalidPageNum;
    }

    public int getInvalidTotalNum() {
        return invalidTotalNum;
    }

    public int getNotStartPageNum() {
        return notStartPageNum;
    }

    public int getNotStartTotalNum() {
        return notStartTotalNum;
    }

    public int getProcessingPageNum() {
        return processingPageNum;
    }

    public int getProcessingTotalNum() {
        return processingTotalNum;
    }
}
