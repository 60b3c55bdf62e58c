/*
 * Shows one announcement fetched by the id passed in the starting intent and lets the user take it
 * down, put it back up, or open the edit screen. initViews installs the layout, and initData
 * relies on the views bound from it: it sets the header, starts the asynchronous load and wires
 * the click handlers. The loaded bean is kept in announcementData, which the edit buttons and the
 * shelf dialog share. Its status drives the screen: 1 and -1 choose a badge and button background,
 * and -2 hides the usual buttons and shows btnAll instead.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AnnouncementContentBean;
import com.mellavio.renrenjiang.mvp.model.AnnouncementImpl;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowAnnouncementActivity extends BaseMvpActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.show_tv_title)
    TextView showTvTitle;

    @BindView(R.id.show_tv_time)
    TextView showTvTime;

    @BindView(R.id.show_tv_content)
    EditText showTvContent;

    @BindView(R.id.show_tv_end_time)
    TextView showTvEndTime;

    @BindView(R.id.show_btn_sold)
    Button showBtnSold;

    @BindView(R.id.show_btn_compile)
    Button showBtnCompile;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @BindView(R.id.btn_all)
    Button btnAll;

    /**
     * Stays null until a response arrives with a data body. While null, the edit buttons send no
     * "content" extra and showShelfDialog returns at once.
     */
    private AnnouncementContentBean.DataBean announcementData;

    /**
     * Announcement id from the "id" extra; the same value is sent by the load, take-down and
     * put-up requests.
     */
    int id;

    @Override
    protected void initViews() {
        initStatusBarColor();
        setContentView(R.layout.activity_show_announcement);
    }

    @Override
    protected void initData() {

        title.setText("公告");
        // If the extra is absent, the id defaults to 0 and is still sent with the request.
        id = getIntent().getIntExtra("id",0);

        // The load is asynchronous, so the listeners below are wired before any data arrives; that
        // is why each handler checks announcementData for null.
        loadAnnouncement();

        //点击监听
        bindClickListeners();
    }


    ///下架、编辑公告以及返回
    private void bindClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        showBtnSold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShelfDialog();
            }
        });
        // Opens the edit screen with compileStatus true, adding the loaded bean as "content" only
        // when one exists.
        showBtnCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowAnnouncementActivity.this, CreateAnnouncementActivity.class);
                if (announcementData != null) {
                    intent.putExtra("content", announcementData);
                }
                intent.putExtra("compileStatus",true);
                startActivity(intent);
            }
        });
        // Does the same as the edit button; in this class btnAll is made visible only in the
        // status -2 branch.
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShowAnnouncementActivity.this, CreateAnnouncementActivity.class);
                if (announcementData != null) {
                    intent.putExtra("content", announcementData);
                }
                intent.putExtra("compileStatus",true);
                startActivity(intent);
            }
        });

    }

    //加载公告
    private void loadAnnouncement() {
        AnnouncementImpl impl = new AnnouncementImpl();
        impl.getAnnouncementInfo(new Callback<AnnouncementContentBean>() {
            @Override
            public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                // A missing response, body or data falls through to showContent, so the loading
                // overlay is cleared and the buttons appear even when nothing was loaded.
                if (response != null && response.body() != null) {
                    announcementData = response.body().getData();
                    if (announcementData != null) {
                        int status = announcementData.getStatus();

                        Drawable drawableLeft = null;
                        // Status 1 gives the shangjia badge and infochoice2 background, and -1
                        // gives xiajia and infochoice1. Any other value except -2 leaves
                        // drawableLeft null, so the title shows no badge.
                        if (status == 1) {
                            drawableLeft = getResources().getDrawable(R.drawable.shangjia);
                            showBtnSold.setBackgroundResource(R.drawable.infochoice2);
                        }
                        if (status == -1) {
                            drawableLeft = getResources().getDrawable(R.drawable.xiajia);
                            showBtnSold.setBackgroundResource(R.drawable.infochoice1);
                        }

                        //未通过的添加编辑按钮
                        if (status == -2) {
                            // Hides the overlay here because showContent is skipped for -2;
                            // calling it would show the sold and edit buttons again.
                            rlLoading.setVisibility(View.GONE);
                            showBtnSold.setVisibility(View.GONE);
                            showBtnCompile.setVisibility(View.GONE);
                            btnAll.setVisibility(View.VISIBLE);
                            drawableLeft = getResources().getDrawable(R.drawable.no_pass);
                        }

                        if (drawableLeft != null) {
                            // setCompoundDrawables draws a drawable using its own bounds, so the
                            // badge is sized here to 45dp by 20dp.
                            drawableLeft.setBounds(0, 0, ScreenUtil.dpToPx(45, ShowAnnouncementActivity.this), ScreenUtil.dpToPx(20, ShowAnnouncementActivity.this));
                        }
                        // Despite its name, drawableLeft goes in the right-hand slot; passing null
                        // removes any badge.
                        showTvTitle.setCompoundDrawables(null, null, drawableLeft, null);
                        showTvTitle.setText(StringUtils.getStr(announcementData.getTitle()));

                        showTvTime.setText(DateUtil.formatWithDefaultLocale(announcementData.getUpdated_at(), "yyyy年MM月dd日"));

                        showTvContent.setText(StringUtils.getStr(announcementData.getContent()));
                        showTvEndTime.setText("公告结束于" + DateUtil.formatWithDefaultLocale(announcementData.getDeadline(), "yyyy年MM月dd日"));

                        // Skipped for -2 so that the sold and edit buttons hidden above stay
                        // hidden.
                        if (status != -2) {
                            showContent();
                        }
                    } else {
                        showContent();
                    }
                } else {
                    showContent();
                }

            }

            @Override
            public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                // A failed request only reveals the screen; no error message is shown and the text
                // fields stay empty.
                showContent();
            }
        }, id);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    //显示内容
    private void showContent() {
        rlLoading.setVisibility(View.GONE);
        showBtnSold.setVisibility(View.VISIBLE);
        showBtnCompile.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a request only for status 1 or -1. With null data or any other status it does nothing
     * and leaves the dialog open.
     */
    private void toggleShelfStatus(final BottomSheetDialog dialog) {

        if (null != announcementData) {
            // Status 1 means the announcement is up, so confirming takes it down.
            if (announcementData.getStatus() == 1) {
                AnnouncementImpl impl = new AnnouncementImpl();
                impl.cancelAnnouncement(new Callback<AnnouncementContentBean>() {
                    @Override
                    public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                        // A response with no body leaves the activity and dialog open. A network
                        // failure is logged and shown in a toast, and the activity still closes.
                        if (response != null && response.body() != null) {
                            ToastUtil.showToast("下架成功");
                            dialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                        Log.e("下架公告", "下架公告服务异常");
                        ToastUtil.showToast("下架失败");
                        dialog.dismiss();
                        finish();
                    }
                }, id);
            } else if (announcementData.getStatus() == -1) {
                AnnouncementImpl impl = new AnnouncementImpl();
                // Status -1 means it is down, so confirming puts it back up; the responses are
                // handled as in the take-down branch above.
                impl.confirmAnnouncement(new Callback<AnnouncementContentBean>() {
                    @Override
                    public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                        if (response != null && response.body() != null) {
                            ToastUtil.showToast("上架成功");
                            dialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                        Log.e("上架公告", "上架公告服务异常");
                        ToastUtil.showToast("上架失败");
                        dialog.dismiss();
                        finish();
                    }
                }, id);
            }

        }
    }

    private void showShelfDialog() {
        // nothing to take down or put up before the announcement has loaded
        if (announcementData == null) {
            return;
        }
        // Inflated with no parent; the bottom sheet supplies the container once setContentView is
        // called.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_course_valid, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        ((FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet)).setBackgroundColor(getResources().getColor(R.color.bottom_sheet_bg));

        TextView tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        // Other statuses, such as -2, keep the layout's default notice text, and pressing confirm
        // then does nothing in toggleShelfStatus.
        if(announcementData.getStatus() ==1){
            tvNotice.setText("确认是否下架");
        }else if(announcementData.getStatus()==-1){
            tvNotice.setText("确认是否上架");
        }

        //确定
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed in so that the request callbacks can dismiss it before
                // finishing the activity.
                toggleShelfStatus(dialog);
            }
        });
        //取消
        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is showing, so a repeated tap does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
