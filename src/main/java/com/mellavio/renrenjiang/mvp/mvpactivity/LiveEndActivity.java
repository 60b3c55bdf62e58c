/*
 * Fills the screen shown after a live stream ends, using getLiveEndList requested in onCreate for
 * the userId extra. Entry 0 of the returned activities supplies the creator's avatar, a nickname
 * of at most five characters, and the title. Entries 1 and 2 fill the left and right course cards.
 * onClick reads the same activities list, so a tap before data arrives, or when there are too few
 * entries, only shows a toast. Leaving through the close image or the back key first posts
 * MessageEvent(1, ...) on the default EventBus.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveEndList;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 直播结束 独立页面（没有继承BaseActivity）
 * */
public class LiveEndActivity extends AppCompatActivity {
    @BindView(R.id.liveErrorImgClose)
    ImageView liveErrorImgClose;
    @BindView(R.id.liveErrorDvHead)
    SimpleDraweeView liveErrorDvHead;
    @BindView(R.id.liveErrorTvHome)
    TextView liveErrorTvHome;
    @BindView(R.id.liveErrorClassName)
    TextView liveErrorClassName;
    @BindView(R.id.liveErrorDvBgLeft)
    SimpleDraweeView liveErrorDvBgLeft;
    @BindView(R.id.liveErrorCvLeft)
    CardView liveErrorCvLeft;
    @BindView(R.id.liveErrorImgLeft)
    ImageView liveErrorImgLeft;
    @BindView(R.id.liveErrorTvCountLeft)
    TextView liveErrorTvCountLeft;
    @BindView(R.id.liveErrorTvContentLeft)
    TextView liveErrorTvContentLeft;
    @BindView(R.id.liveErrorDvBgRight)
    SimpleDraweeView liveErrorDvBgRight;
    @BindView(R.id.liveErrorCv)
    CardView liveErrorCv;
    @BindView(R.id.liveErrorImgRight)
    ImageView liveErrorImgRight;
    @BindView(R.id.liveErrorTvCountRight)
    TextView liveErrorTvCountRight;
    @BindView(R.id.liveErrorTvContentRight)
    TextView liveErrorTvContentRight;
    @BindView(R.id.liveErrorImgShare)
    ImageView liveErrorImgShare;

    /**
     * Starts empty so the size checks in onClick work before any response arrives; it is replaced
     * only by a non-empty server list.
     */
    private List<LiveEndList.ActivitiesBean> activities = new ArrayList<>();

    /**
     * Passes the course id as the "activity_id" extra and starts CourseDetailActivity through
     * SysUtil with the built intent.
     */
    private void openCourseDetail(int id) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("activity_id", id);
        SysUtil.startActivityWithIntent(this, CourseDetailActivity.class, intent);
    }


    private void initData() {
        // A missing userId extra becomes 0, which is sent as the string "0".
        new VideoWatchImp().getLiveEndList(String.valueOf(getIntent().getIntExtra("userId", 0)), 0, 20, new Callback<LiveEndList>() {

            @Override
            public void onFailure(Call<LiveEndList> call, Throwable t) {
                ToastUtil.showToast("结束页面课程信息服务异常");
            }

            @Override
            public void onResponse(Call<LiveEndList> call, Response<LiveEndList> response) {
                // Any exception thrown while reading the body or filling views is caught and ends
                // with the same toast as a failed request.
                try {
                    LiveEndList liveEndList = response.body();
                    // A null body or an empty list leaves the views as the layout defines them and
                    // leaves activities unchanged.
                    if (liveEndList != null && liveEndList.getActivities() != null && liveEndList.getActivities().size() > 0) {
                        activities = liveEndList.getActivities();

                        // Without a creator nothing is filled, including both side cards, even
                        // though activities has already been replaced.
                        if (activities.get(0).getCreator() != null) {
                            liveErrorDvHead.setImageURI(StringUtils.getStr(activities.get(0).getCreator().getAvatar()));
                            String nickname = StringUtils.getStr(activities.get(0).getCreator().getNickname());
                            // Keeps at most the first five characters, so "ABCDEFG" becomes
                            // "ABCDE", and the text reads "ABCDE" followed by the home suffix.
                            nickname = nickname.length() > 5 ? nickname.substring(0, 5) : nickname;
                            liveErrorTvHome.setText(nickname + "的主页");
                            liveErrorClassName.setText(StringUtils.getStr(activities.get(0).getTitle()));

                            // activities.get(1): 左边数据
                            int popularity = activities.size() > 1 ? activities.get(1).getPopularity() : -1;
                            int leftSize = activities.size();
                            String leftCount;
                            if (leftSize > 1 && popularity != -1) {
                                leftCount = String.valueOf(activities.get(1).getPopularity());
                                liveErrorDvBgLeft.setImageURI(StringUtils.getStr(activities.get(1).getBackground()));
                                liveErrorTvContentLeft.setText(StringUtils.getStr(activities.get(1).getTitle()));
                            } else {
                                leftCount = "0";
                            }
                            liveErrorTvCountLeft.setText("" + leftCount);
                            // activities.get(2): 右边数据
                            int rightPopularity = activities.size() > 2 ? activities.get(2).getPopularity() : -1;
                            int rightSize = activities.size();
                            String rightCount = "0";
                            if (rightSize > 2 && rightPopularity != -1) {
                                rightCount = String.valueOf(activities.get(2).getPopularity());
                                liveErrorDvBgRight.setImageURI(StringUtils.getStr(activities.get(2).getBackground()));
                                liveErrorTvContentRight.setText(StringUtils.getStr(activities.get(2).getTitle()));
                            }
                            liveErrorTvCountRight.setText("" + rightCount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("结束页面课程信息服务异常");
                }
            }
        });
    }

    /**
     * ButterKnife routes these five ids here through the generated binder. Each branch checks
     * activities again because a tap may arrive before the data does, or without it.
     */
    @OnClick({R.id.liveErrorCvLeft, R.id.liveErrorDvBgRight, R.id.liveErrorImgClose, R.id.liveErrorImgShare, R.id.liveErrorTvHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liveErrorCvLeft:    //左侧课程 点击
                // An id of -1 counts as no course.
                if (activities != null && activities.size() > 1 && activities.get(1).getId() != -1) {
                    openCourseDetail(activities.get(1).getId());
                } else {
                    ToastUtil.showToast("获取课程信息异常");
                }
                break;
            case R.id.liveErrorDvBgRight:   //右侧课程 点击
                if (activities != null && activities.size() > 2 && activities.get(2).getId() != -1) {
                    openCourseDetail(activities.get(2).getId());
                } else {
                    ToastUtil.showToast("获取课程信息异常");
                }
                break;
            // Posts the same event as the back key, so whatever listens for it is told in both
            // exit paths.
            case R.id.liveErrorImgClose:
                //通知刷新
                EventBus.getDefault().post(new MessageEvent(1, "刷新"));
                // 关闭
                finish();
                break;
            case R.id.liveErrorImgShare:  //分享
                // Sharing needs entry 0 with a user_id other than -1 and a creator, whose avatar
                // is passed to the share call.
                if (activities != null && activities.size() > 0 && activities.get(0).getUser_id() != -1 && activities.get(0).getCreator() != null) {
                    ShareUtils shareUtils = new ShareUtils();
                    // For an entry id of 42, the path ends in "?id=42".
                    String path = "pages/tiktokpkg/shareTiktokPage?id=" + activities.get(0).getId();
                    shareUtils.shareMiniProgramLink(this, StringUtils.getStr(activities.get(0).getCreator().getAvatar()), AppContext.SHARE_MINI_PROGRAM_ID, AppContext.SHARE_WEBPAGE_URL, path,
                            StringUtils.getStr(activities.get(0).getTitle()), "",StringUtils.getStr(activities.get(0).getShare_url()));
                } else {
                    ToastUtil.showToast("分享参数异常");
                }
                break;
            case R.id.liveErrorTvHome:  //主页
                // Opening the home page needs only entry 0's user_id, which a new UserItemBean
                // carries to NewUserInfoMvpActivity.
                if (activities != null && activities.size() > 0 && activities.get(0).getUser_id() != -1) {
                    UserItemBean userBean = new UserItemBean();
                    userBean.setUserId(activities.get(0).getUser_id());
                    Intent intent = new Intent(this, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", userBean);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("获取用户信息主页信息异常");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_end);
        // Binding must follow setContentView so the views exist, and must come before initData
        // because its callback writes to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the refresh event and finishes; super.onKeyDown still runs and its
        // result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //通知刷新
            EventBus.getDefault().post(new MessageEvent(1, "刷新"));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
