/*
 * Shows a purchased activity or column with its cover, creator avatar, name and title, and lets
 * the buyer share a gift link to WeChat. initData reads either a WatchActivityBean or a ColumnBean
 * from the Intent, fills the views from whichever is present and asks the presenter for the gift
 * list. The presenter calls back showGiveList, which keeps the first gift. The give button runs
 * share, which uploads the cover image on a worker thread, stores the returned thumbnail and posts
 * to shareHandler, whose handler builds the share JSON and passes it to WXAndWeiboShare.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.iview.TrailerSubscribeWatchView;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONObject;

import java.util.List;

public class BuySuccessActivity extends BaseActivity implements TrailerSubscribeWatchView {


    @BindView(R.id.btn_give)
    Button btnGive;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdvCover;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The gift being shared; null until showGiveList runs, and buildShareJson returns an empty
     * string while it is null.
     */
    GiveBean.ListBean give;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    private TrailerSubscribeWatchPresenter presenter;
    private ColumnBean.ColumnsBean column;
    private WatchActivityBean watchActivity;
    /**
     * Written by the worker thread in share before it posts its message, and read by shareHandler
     * after that message arrives.
     */
    private String thumbnail;

    /**
     * Built with the no-argument Handler constructor during field setup, so it uses the looper of
     * the thread creating the activity, and the share call runs on that thread.
     */
    Handler shareHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the WeChat id is handled; a message with any other what value does nothing.
            if (msg.what== R.id.ll_share_wechat){
                WXAndWeiboShare share = new WXAndWeiboShare();
                share.shareWebpage(BuySuccessActivity.this,buildShareJson(),"wechat",thumbnail);
            }

        }
    };

    /**
     * what is passed through unchanged as the message code, so onClick passes R.id.ll_share_wechat
     * to reach the WeChat branch of the handler.
     */
    public void share(final int  what){
        if(watchActivity!=null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upload is a network call, so it runs off the handler's thread; its
                    // result becomes the share thumbnail.
                    thumbnail = HttpUtils.uploadAvatarImage(watchActivity.getActivity().getBackground());
                    shareHandler.sendEmptyMessage(what);
                }
            }).start();
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    thumbnail = HttpUtils.uploadAvatarImage(column.getBackground());
                    shareHandler.sendEmptyMessage(what);
                }
            }).start();
        }

    }

    // Escapes a value for use inside a JSON string literal.
    private static String jsonEscape(String value) {
        // JSONObject.quote escapes the value and wraps it in double quotes; for a"b it gives
        // "a\"b", and the substring drops the first and last characters to leave a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Puts the same title, description and URL under three keys, wechat, group and weibo, by
     * string concatenation. The title is a sender nickname plus one fixed phrase when the gift's
     * target type equals "Column" and another phrase otherwise; the description wraps the activity
     * or column title in book-title marks.
     */
    public String buildShareJson() {
        String shareString = "";
        if (give==null) return shareString;
        // With an activity, the sender name is the logged-in user's nickname from AppContext; with
        // a column it is the column creator's nickname.
        if(watchActivity!=null){
            String title="";
            if(give.getTarget_type().equals("Column")){
                title = AppContext.getNickName(MellavioApplication.getContext())+ "送你一套精品课程，点击领取";
            }else{
                title = AppContext.getNickName(MellavioApplication.getContext())+ "送你一节精品好课，点击领取";
            }
            String description = "《"+watchActivity.getActivity().getTitle()+"》一次学习，终身受益";
            // Escaping comes after the text is assembled so quotes or backslashes in a nickname or
            // title cannot end the JSON string early.
            title = jsonEscape(title);
            description = jsonEscape(description);
            shareString = "{\"wechat\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"},\"group\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"},\"weibo\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"}}";
        }else {
            String title="";
            if(give.getTarget_type().equals("Column")){
                title = column.getCreator().getNickname() + "送你一套精品课程，点击领取";
            }else{
                title = column.getCreator().getNickname() + "送你一节精品好课，点击领取";
            }
            String description = "《"+column.getTitle()+"》一次学习，终身受益";
            title = jsonEscape(title);
            description = jsonEscape(description);
            shareString = "{\"wechat\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"},\"group\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"},\"weibo\":{\"title\":\""+title+"\",\"description\":\""+description+"\",\"url\":\""+give.getShare_url()+"\"}}";

        }

        return shareString;
    }


    @Override
    protected void initData() {
        // Whether watchActivity is null decides, here and in share and buildShareJson, which bean
        // supplies the data; when it is null the column branches read columnBean instead.
        watchActivity = (WatchActivityBean) getIntent().getSerializableExtra("watchActivityBean");
        column = (ColumnBean.ColumnsBean) getIntent().getSerializableExtra("columnBean");
        presenter = new TrailerSubscribeWatchPresenter(this);
        tvTitle.setText("赠送给好友");
        if (watchActivity!=null){
            sdvCover.setImageURI(watchActivity.getActivity().getBackground());
            sdvAvatar.setImageURI(watchActivity.getActivity().getCreator().getAvatar());
            tvName.setText(watchActivity.getActivity().getCreator().getNickname());
            tvDescribe.setText(watchActivity.getActivity().getTitle());
            // Activities and columns use different presenter loads, refreshGiveList and
            // loadGiveList, each keyed by the matching id.
            presenter.refreshGiveList(watchActivity.getActivity().getId());
        }else {
            sdvCover.setImageURI(column.getBackground());
            sdvAvatar.setImageURI(column.getCreator().getAvatar());
            tvName.setText(column.getCreator().getNickname());
            tvDescribe.setText(column.getTitle());
            presenter.loadGiveList(column.getId());
        }
    }

    @Override
    protected void initViews() {
        // Sets the layout whose views ButterKnife binds in onCreate.
        setContentView(R.layout.activity_buy_success);
    }



    /**
     * The back icon and the wait text both just close the screen.
     */
    @OnClick({R.id.iv_title_back_button,R.id.btn_give,R.id.tv_wait})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case  R.id.btn_give:
                share(R.id.ll_share_wechat);
                break;
            case R.id.tv_wait:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; findRequiredView needs the layout already set
        // as content view, and the bound fields stay null until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * The view callbacks with empty bodies are required by TrailerSubscribeWatchView but have no
     * effect on this screen.
     */
    @Override
    public void hideGiveList() {

    }

    @Override
    public void showPresentEntry() {

    }

    @Override
    public void onTryItFailed() {

    }

    @Override
    public void showTryIt(TryItBean try_it) {

    }

    @Override
    public void showGiveList() {
        // Takes the first entry of the presenter's subscribeList as the gift to share.
        give = presenter.subscribeList.get(0);
    }

    @Override
    public void showActivities(List<ActivitiesBean> list) {

    }
}
