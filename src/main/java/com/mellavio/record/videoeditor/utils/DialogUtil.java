package com.mellavio.record.videoeditor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ReceiveCouponBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.InvitationListAdapter;
import com.mellavio.renrenjiang.mvp.dialog.CommodityPurchaseOptionsDialog;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.model.LoginModelImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.presenter.CreateCouponPresenter;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.ui.activity.AgreementActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.service.HomeWatcherReceiver;
import com.mellavio.renrenjiang.utils.ConfigUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogUtil {
    /**
     * Set only by showReceiveCoupon when a coupon's deadline is under an hour away; each such call
     * replaces the previous timer reference.
     */
    private static CountDownTimer countDownTimer;
    /**
     * The loading dialog from the latest showLoading call; it is package-private, and hideLoading
     * dismisses whatever it holds.
     */
    static AlertDialog loading;
    /**
     * The receive-coupon dialog currently tracked; showReceiveCoupon dismisses it if it is still
     * showing before it builds a new one, so this helper keeps at most one on screen.
     */
    private static AlertDialog showReceiveDialog;
    /**
     * Registered on the application context while the one-key bind page is open; a new one is
     * created on each successful page open and removed through unregisterReceiverHomeKeyReceiver.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver;
    //连麦提醒
    public static AlertDialog ConnectMic(Context context, View.OnClickListener onclick) {
        // Back and outside taps do not close this dialog, and the confirm view only runs onclick,
        // so the caller must dismiss the returned dialog from its listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view2 = View.inflate(context, R.layout.dialog_connect_mic, null);
        View iv_i_got_it = view2.findViewById(R.id.iv_i_got_it);
        builder.setCancelable(false);
        iv_i_got_it.setOnClickListener(onclick);

        builder.setView(view2).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }
    /**
     * Shows the agreement prompt: a web page with the short terms, a sentence with two tappable
     * agreement titles, and a confirm button wired to onclick. Neither back nor an outside tap
     * closes it, so that listener is the only way out.
     */
    public static AlertDialog RrjAgreement(Context context, View.OnClickListener onclick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view2 = View.inflate(context, R.layout.dialog_rrj_agreement, null);
        TextView describe = view2.findViewById(R.id.tv_agreement_describe);
        BridgeWebView mWebView = view2.findViewById(R.id.webview);
        TextView iv_i_got_it = view2.findViewById(R.id.tv_ok);
        iv_i_got_it.setOnClickListener(onclick);

        // Enables JavaScript and DOM storage for the page and fits it to the view width, with
        // pinch zoom but no on-screen zoom buttons; LOAD_CACHE_ELSE_NETWORK serves a cached copy
        // whenever one exists, even a stale one, and uses the network only otherwise.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);   // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        settings.setSupportZoom(true);  // 支持缩放
        settings.setBuiltInZoomControls(true);// 设置是否出现缩放工具
        settings.setDisplayZoomControls(false);  // 隐藏webview缩放按钮
        settings.setDomStorageEnabled(true);
        settings.setCacheMode( WebSettings.LOAD_CACHE_ELSE_NETWORK );  //设置 缓存模式
        settings.setAllowFileAccess(true);  //设置可以访问文件

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式

        // The page starts loading before the chrome client and touch listener are set; both are
        // attached before the dialog is shown at the end, so a user touch never reaches the view
        // without them.
        mWebView.loadUrl("https://app.example/privacy_simple.html");

        mWebView.setWebChromeClient(new WebChromeClient());

        // While a finger is on the web page, its parent views are asked not to intercept the
        // gesture, so scrolling inside the page is not taken over by an enclosing view; returning
        // false still lets the WebView handle the event itself.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                mWebView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        // The span offsets count the characters of this exact sentence: the first bracketed title
        // runs from index 10 to 20 and the second from 22 to 30, so the end-exclusive ranges (10,
        // 21) and (22, 31) cover each title with its brackets. Editing the sentence means
        // recomputing both pairs.
        SpannableString spanableInfo = new SpannableString("你可以通过阅读完整版《星学汇用户服务协议》及《星学汇隐私协议》了解全部的条款内容");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first title opens the in-app agreement screen; if starting it throws, the
                // exception is caught and a toast is shown instead.
                Intent webIntent = new Intent(context, AgreementActivity.class);
                try {
                    context.startActivity(webIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toastor.showShort("抱歉，无法打开您的手机浏览器");
                }
            }

            // Overriding updateDrawState replaces the default link look, so the title draws in the
            // coupon red with no underline; the second span does the same.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.coupon_button_bg_red));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The second title opens the generic web activity and passes the url and title
                // extras that activity reads.
                Intent mIntent = new Intent(context, ActionWebActivity.class);
                String url = "https://app.example/privacy.html";
                String sName = "星学汇隐私协议";
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", sName);
                context.startActivity(mIntent);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.coupon_button_bg_red));
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // The flag only matters if the text is edited later; for this fixed string each span
        // covers exactly its start-to-end range.
        spanableInfo.setSpan(span, 10, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(span1, 22, 31, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        describe.setText(spanableInfo);
        //可点击
        describe.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setCancelable(false);
        builder.setView(view2).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * Opens the one-key phone-binding page and drives it by status code. An open with 1000 records
     * the show time and starts watching for the user leaving the app. A login result of 1000
     * exchanges the returned token for a binding, 1011 means the user closed the page, and any
     * other login code is shown as a toast. mContext is not read; all work uses the application
     * context.
     */
    public static void ShowBindPhoneNumDialog(Context mContext) {
        //安卓端图形化定制参考
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.createShanYanUIConfig(MellavioApplication.getContext()), null);
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int code, int subcode, String obj) {
                // Only action code 3 is logged, under click_fast_bind; every other action code is
                // ignored.
                if (code == 3) {
                    new ActivityMoldeImp().logUserBehavior("fast_bind_phone_num","click_fast_bind","点击一键绑定","","","","");
                }
            }
        });
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // 1000 means the page opened; the time saved under app_fast_bind_phonenum_show is
                // what requestBindPhoneNumDialogShow later counts days from.
                if (code == 1000) {
                    //拉起闪验登录页面成功
                    SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("app_fast_bind_phonenum_show",System.currentTimeMillis());
                    // commit writes synchronously, so the time is stored before the receiver is
                    // registered and the exposure is logged.
                    editor.commit();
                    // mHomeKeyReceiver is static and is overwritten on each successful open, so
                    // the earlier receiver is unregistered first.
                    unregisterReceiverHomeKeyReceiver();
                    mHomeKeyReceiver = new HomeWatcherReceiver();
                    mHomeKeyReceiver.setFunctionName("fast_bind_phone_num");
                    mHomeKeyReceiver.setActionName("exit_fast_bind");
                    mHomeKeyReceiver.setActionRemark("绑定手机号弹窗退到后台或者杀掉应用");
                    // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the home or recent-apps key is
                    // pressed, which is how the receiver notices the user leaving while the page
                    // is open.
                    final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    MellavioApplication.getContext().registerReceiver(mHomeKeyReceiver, homeFilter);
                    new ActivityMoldeImp().logUserBehavior("fast_bind_phone_num","fast_bind_num_first_appear","绑定手机号弹窗出现后上报","","","","");
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // On login code 1000 the result is a JSON object and only its token field is used;
                // a result without a token goes no further, and malformed JSON is caught and
                // printed.
                if (code == 1000) {
                    try {
                        final JSONObject job = new JSONObject(result);
                        if (job.has("token")) {
                            String token = job.getString("token");
                            // The token is exchanged through loginByTicket. A body whose result is
                            // ok closes the page, stores the bound number in AppContext and drops
                            // the home-key receiver. A body with another result shows the server
                            // message, and a missing body or a network failure shows a generic
                            // failure toast.
                            new LoginModelImp().loginByTicket(token, new Callback<LoginfoBean>() {
                                @Override
                                public void onResponse(Call<LoginfoBean> call, Response<LoginfoBean> response) {
                                    if(response != null && response.body() !=null){
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                        if(response.body().getResult() != null && "ok".equals(response.body().getResult())){
                                            OneKeyLoginManager.getInstance().finishAuthActivity();
                                            AppContext.setPhone(response.body().getPhone());
                                            ToastUtil.showToast("绑定手机号成功");
                                            unregisterReceiverHomeKeyReceiver();
                                        }else{
                                            ToastUtil.showToast("" + response.body().getMessage());
                                        }
                                    }else{
                                        ToastUtil.showToast("绑定手机号失败");
                                    }
                                }

                                @Override
                                public void onFailure(Call<LoginfoBean> call, Throwable t) {
                                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                    ToastUtil.showToast("绑定手机号失败");
                                }
                            });



                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (code == 1011){
                    // 1011 is the user closing the page: the receiver is dropped first, then the
                    // close is logged.
                    unregisterReceiverHomeKeyReceiver();
                    new ActivityMoldeImp().logUserBehavior("fast_bind_phone_num","click_close","绑定手机号弹窗点击关闭","","","","");

                }else{
                    //其他所有状态码请开发者根据自己的需求设置相应的逻辑UI，面对用户的易理解性
                    ToastUtil.showToast(result);
                    // For any other code the raw result string goes straight to the toast, and the
                    // loading indicator on the page is hidden.
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }
            }
        });
    }

    /**
     * Shows content with one button wired to onclick; the dialog stays cancelable, so back or an
     * outside tap also closes it without calling onclick.
     */
    public static AlertDialog authenticationDialog(Context context, String content, View.OnClickListener onclick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.dialog_authentication, null);
        TextView btn_cancle = view.findViewById(R.id.tv_ok);
        TextView tv_feedback = view.findViewById(R.id.tv_feedback);
        tv_feedback.setText(content);
        btn_cancle.setOnClickListener(onclick);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    public static AlertDialog showLoading(Context context) {
        // Each call replaces loading with the new dialog, so hideLoading closes only the one shown
        // last.
        loading = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(LayoutInflater.from(context)
                        .inflate(R.layout.dialog_loading, null))
                .show();
        return loading;
    }

    //主动隐藏加载Dialog
    public static AlertDialog hideLoading() {
        // Before any showLoading this does nothing and returns null; otherwise it dismisses the
        // last loading dialog and returns it, and the field keeps referring to it afterwards.
        if (loading != null) {
            loading.dismiss();
        }
        return loading;
    }

    /**
     * 显示普通的提示框
     */
    public static AlertDialog showTipsDialog(Context context, String content, View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        // The two buttons only run the given listeners. Nothing here dismisses, and the dialog
        // ignores back and outside taps, so each listener must close the returned dialog itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.dialog_update_phone, null);
        TextView btn_cancle = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView btn_continue = view.findViewById(R.id.tv_ok);
        btn_cancle.setOnClickListener(onCancel);
        btn_continue.setOnClickListener(onConfirm);
        builder.setCancelable(false);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /** What a showContentDialog button reports; the dialog is closed first. */
    public interface ClickListener {
        void sure();

        void cancel();
    }

    /**
     * 显示带两个按钮的提示框，按钮文字由调用方给出
     */
    public static AlertDialog showContentDialog(Context context, String content, String cancelText, String sureText, final ClickListener listener) {
        // The one-element array lets the lambdas reach the dialog that showTipsDialog returns;
        // they run only on a click, and by then dialog[0] is set.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = showTipsDialog(context, content, v -> {
            dialog[0].dismiss();
            listener.cancel();
        }, v -> {
            dialog[0].dismiss();
            listener.sure();
        });
        ((TextView) dialog[0].findViewById(R.id.tv_cancel)).setText(cancelText);
        ((TextView) dialog[0].findViewById(R.id.tv_ok)).setText(sureText);
        // The button labels are changed after the dialog is already showing, through the dialog's
        // own findViewById, because showTipsDialog shows the dialog before it returns.
        return dialog[0];
    }

    /**
     * 显示普通的提示框
     */
    public static AlertDialog showTipsDialog1(Context context, String content, View.OnClickListener onConfirm) {
        // Single-button variant: it ignores back and outside taps, and onConfirm must dismiss the
        // returned dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.dialog_no_phone, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        TextView btn_continue = view.findViewById(R.id.tv_ok);
        btn_continue.setOnClickListener(onConfirm);
        builder.setCancelable(false);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * 显示带输入框的提示框
     */
    public static AlertDialog showTipsDialog2(Context context, String content, final OnCancellationListener listener, View.OnClickListener onclick) {
        // content is parsed as HTML, so any markup in it is rendered rather than shown as text.
        // Confirm passes the typed text, possibly empty, to listener.OnCancellationSuccess and
        // leaves the dialog open; cancel only runs onclick, and the dialog stays cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.cancellation_phone, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        final EditText edit_content = view.findViewById(R.id.edit_content);
        tv_content.setText(Html.fromHtml(content));
        TextView btn_confirm = view.findViewById(R.id.tv_ok);
        TextView btn_cancle = view.findViewById(R.id.tv_cancel);
        btn_cancle.setOnClickListener(onclick);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancellationSuccess(edit_content.getText().toString());
            }
        });
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * 显示普通的提示框
     */
    public static AlertDialog showptDialog(Activity context, String title, String mssage, String btnText, View.OnClickListener onclick) {
        // Uses the default theme rather than MyDialogStyle. The confirm button calls onclick with
        // a null view and then dismisses, so the listener must not read its argument; the close
        // icon only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);// 自定义dialog
        View v = View.inflate(context, R.layout.dialog_buy_smart_column, null);
        //自定义dialog的样式
        TextView btn_sure = v.findViewById(R.id.tv_sure);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        ImageView iv_backgroud = v.findViewById(R.id.iv_backgroud);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_tips = v.findViewById(R.id.tv_tips);
        iv_backgroud.setBackgroundResource(R.drawable.ic_couser_smart_private);
        tv_title.setText(title);
        tv_tips.setText(mssage);
        btn_sure.setText(btnText);
        AlertDialog alertDialog = builder.create();
        alertDialog.setView(v);
        alertDialog.setCancelable(false);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(null);
                alertDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return alertDialog;

    }

    //上课提醒
    public static AlertDialog liveTips(Context context, final TimerListener timerListener, View.OnClickListener onclick) {
        // The countdown runs on a plain background thread, starting at 5. The listener receives 5,
        // 4, 3 and so on about once a second and stops the loop by returning false. Because it is
        // called off the main thread, it has to post any change to the view it is given.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
        View view2 = View.inflate(context, R.layout.dialog_live_tips, null);
        final TextView iv_i_got_it = view2.findViewById(R.id.iv_i_got_it);
        final int[] seconds = {5};
        new Thread() {
            @Override
            public void run() {
                super.run();
                // OnTimerSeek is called before each sleep, so the first value, 5, arrives at once;
                // an interrupted sleep is printed and the count still drops by one, so that tick
                // comes early.
                while (timerListener.OnTimerSeek(iv_i_got_it, seconds[0])) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    seconds[0]--;
                }
            }
        }.start();

        builder.setCancelable(false);
        iv_i_got_it.setOnClickListener(onclick);
        builder.setView(view2).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * Decides whether to offer phone binding. The bind_phone flag defaults to true and is set to
     * false right away, so the very first call asks the server switch
     * app_fast_bind_phonenum_exitwxlogin_show and every later call asks
     * app_fast_bind_phonenum_show. Each answer is read in a Retrofit callback that may open
     * ShowBindPhoneNumDialog.
     */
    public static void requestBindPhoneNumDialogShow(Context mContext) {
        SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Activity.MODE_PRIVATE);
        boolean bind_phone = preferences.getBoolean("bind_phone", true);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("bind_phone", false);
        editor.commit();
        String phone = AppContext.getPhone();
        String loginType = AppContext.getLoginType();
        // The prompt is considered only for a WeChat login with no phone on record and
        // AppContext.phoneInfoReady set (the one-key login has the number). Otherwise nothing is requested.
        if (TextUtils.isEmpty(phone) && "wechat".equals(loginType) && AppContext.phoneInfoReady) {
            AppSwitchIml appSwitchIml = new AppSwitchIml();
            // On the first call, a switch value of 1 opens the page and any other value does not;
            // a null body, a JSON error or a network failure shows nothing.
            if (bind_phone) {
                appSwitchIml.postSwitchValue("" + AppContext.getUserId(mContext), "app_fast_bind_phonenum_exitwxlogin_show", new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.body() == null) return;
                            JSONObject jsonObject = new JSONObject(response.body());
                            int appFastBindPhoneNumExitWxLoginShow = jsonObject.getInt("app_fast_bind_phonenum_exitwxlogin_show");
                            if (appFastBindPhoneNumExitWxLoginShow == 1) {
                                ShowBindPhoneNumDialog(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
            } else {
                appSwitchIml.postSwitchValue("" + AppContext.getUserId(mContext), "app_fast_bind_phonenum_show", new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.body() == null) return;
                            JSONObject jsonObject = new JSONObject(response.body());
                            SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Activity.MODE_PRIVATE);
                            long app_fast_bind_phonenum_show = sharedPreferences.getLong("app_fast_bind_phonenum_show",0L);
                            long currentTime = System.currentTimeMillis();
                            int appFastBindPhoneNumShow = jsonObject.getInt("app_fast_bind_phonenum_show");
                            // On later calls the switch is the minimum number of days since the
                            // page last opened: with a switch of 3 and a gap of 4 days, 3 <= 4
                            // opens it; with a gap of 2 it stays closed.
                            int dayDiff = DateUtil.daysBetween(currentTime, app_fast_bind_phonenum_show);
                            if (appFastBindPhoneNumShow <= dayDiff) {
                                ShowBindPhoneNumDialog(mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * The amount is shown truncated to whole units, and the minimum spend is twice the amount,
     * also truncated: prece 10.9 shows 10 and a threshold of (int) 21.8 = 21.
     */
    public static void showFollowTheRedEnvelopeDialog(Activity context, double prece, View.OnClickListener onclick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View v = View.inflate(context, R.layout.dialog_follow_the_red_envelope, null);
        final TextView tv_prece = v.findViewById(R.id.amount);
        final TextView tv_ok = v.findViewById(R.id.tv_ok);
        // This view id comes from another library's R class, so the inflated layout has to contain
        // a view with that id for the title to be set.
        TextView title = v.findViewById(com.jaren.lib.R.id.title);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        SimpleDraweeView sv_background = v.findViewById(R.id.sv_background);
        sv_background.setImageURI("https://image.app.example/images/202011/red-packet.png");
        tv_prece.setText("" + (int) prece);
        title.setText("满" + (int) (prece * 2) + "元可用");
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(v);
        // An outside tap does not close the dialog, but back still does, since only
        // setCanceledOnTouchOutside is changed; confirm runs onclick with the button view and then
        // dismisses.
        alertDialog.setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onClick(v);
                alertDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    //音频
    public static androidx.appcompat.app.AlertDialog showDialog1(Context context, final View.OnClickListener photographListener, final View.OnClickListener recordListener) {
        // Uses the androidx AlertDialog type, unlike the other helpers; the two options only run
        // the given listeners, so callers close the returned dialog.
        final androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(context);
        //自定义dialog的样式
        View v = View.inflate(context, R.layout.dialog_video, null);
        TextView tv_video = v.findViewById(R.id.tv_shot);
        TextView takealbum = v.findViewById(R.id.tv_album);
        tv_video.setOnClickListener(photographListener);
        takealbum.setOnClickListener(recordListener);
        b.setView(v).create();
        androidx.appcompat.app.AlertDialog dialog = b.show();
        return dialog;
    }

    /**
     * Cancelable by default; both buttons only run their listeners and leave the returned dialog
     * open.
     */
    public static AlertDialog showGiveDialog(Context context, View.OnClickListener onclick_cancle, View.OnClickListener onclick_give) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.dialog_give, null);
        TextView cancle = view.findViewById(R.id.btn_cancel);
        TextView give = view.findViewById(R.id.btn_give);
        cancle.setOnClickListener(onclick_cancle);
        give.setOnClickListener(onclick_give);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * 显示赠送提醒框
     */
    public static AlertDialog showGiveTishiDialog(Context context, View.OnClickListener onclick_cancle, View.OnClickListener onclick_give) {
        // Same wiring as showGiveDialog, but the cancel control is an image.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.dialog_give_tishi, null);
        ImageView cancel = view.findViewById(R.id.btn_cancel);
        TextView give = view.findViewById(R.id.btn_give);
        cancel.setOnClickListener(onclick_cancle);
        give.setOnClickListener(onclick_give);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        return dialog;
    }

    /**
     * Fetches the service details for serviceId, then shows the purchase-options sheet with them.
     * When activity is null the sheet goes into the child fragment manager of context, otherwise
     * into the activity's, so one of the two must be non-null. A response without a body, or a
     * network failure, only shows a toast.
     */
    public static void showCommodityPurchaseOptionsDialog(FragmentActivity activity, Fragment context, int videoId, int serviceId, boolean isShowDetail, int related_activity_id) {
        new HomeSearchMolde().getServiceDetails(new Callback<ServicesDetailsBean>() {
            @Override
            public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
                if (response.body() != null) {
                    CommodityPurchaseOptionsDialog commodityPurchaseOptionsDialog = new CommodityPurchaseOptionsDialog();
                    commodityPurchaseOptionsDialog.setServiceId(serviceId);
                    commodityPurchaseOptionsDialog.setVideoId(videoId);
                    commodityPurchaseOptionsDialog.setServiceDetail(response.body());
                    commodityPurchaseOptionsDialog.setRelatedActivityId(related_activity_id);
                    commodityPurchaseOptionsDialog.setActivityInfoEnabled(isShowDetail);
                    if (activity == null) {
                        commodityPurchaseOptionsDialog.show(context.getChildFragmentManager());
                    } else {
                        commodityPurchaseOptionsDialog.show(activity.getSupportFragmentManager());
                    }
                }else{
                    ToastUtil.showToast("请求出错");
                }
            }

            @Override
            public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }
        }, serviceId);

    }

    /**
     * 显示关闭
     */
    public static AlertDialog showCloseCoupon(Context context, final AlertDialog dialog) {
        // Confirmation shown before leaving a coupon unclaimed: the not-used option closes both
        // this dialog and the coupon dialog passed in, while use closes only this one, so the
        // coupon dialog stays open.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_close, null);
        View tv_use = view.findViewById(R.id.tv_use);
        View tv_not_used = view.findViewById(R.id.tv_not_used);
        builder.setView(view).create();
        AlertDialog show = builder.show();
        tv_not_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                show.dismiss();
            }
        });
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        return show;
    }

    /**
     * 直播间创建优惠券
     */
    public static AlertDialog showCreateCoupon(Context context, NewLiveSalesShopBean.ListBean columnsBean, OnLiveCouponView onLiveCouponView, View.OnClickListener onclick, boolean showDistribute) {
        // Coupon form for a live-room product: the user picks an amount, a count capped at 500 and
        // one of six validity periods, and the values go to onLiveCouponView. Neither create
        // button dismisses the dialog; iv_close runs onclick, which must close the returned
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_create_live_coupon_info, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_prece = view.findViewById(R.id.tv_prece);
        EditText et_coupon_money = view.findViewById(R.id.et_coupon_money);
        View tv_money_20 = view.findViewById(R.id.tv_money_20);
        View tv_money_30 = view.findViewById(R.id.tv_money_30);
        View tv_money_50 = view.findViewById(R.id.tv_money_50);
        TextView tv_create = view.findViewById(R.id.tv_create);
        TextView tv_create_and_distribute = view.findViewById(R.id.tv_create_and_distribute);
        EditText et_live_coupon_count = view.findViewById(R.id.et_live_coupon_count);
        RadioGroup rg_effective_time = view.findViewById(R.id.rg_effective_time);
        RadioButton tv_effective_time_10 = view.findViewById(R.id.tv_effective_time_10);
        RadioButton tv_effective_time_30 = view.findViewById(R.id.tv_effective_time_30);
        RadioButton tv_effective_time_60 = view.findViewById(R.id.tv_effective_time_60);
        RadioButton tv_effective_time_120 = view.findViewById(R.id.tv_effective_time_120);
        RadioButton tv_effective_time_180 = view.findViewById(R.id.tv_effective_time_180);
        RadioButton tv_effective_time_240 = view.findViewById(R.id.tv_effective_time_240);
        // Holds the label of the chosen period, which is sent as effectiveTime; it starts at the
        // 10-minute label, so a form where no period is tapped sends that.
        final String[] text = {"10分钟"};

        // Each period button unchecks the other five by hand and records its own label; the
        // selection is driven by these listeners, and the RadioGroup's own checked state is not
        // read here.
        tv_effective_time_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(true);
                tv_effective_time_30.setChecked(false);
                tv_effective_time_60.setChecked(false);
                tv_effective_time_120.setChecked(false);
                tv_effective_time_180.setChecked(false);
                tv_effective_time_240.setChecked(false);
                text[0] = "10分钟";
            }
        });
        tv_effective_time_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(false);
                tv_effective_time_30.setChecked(true);
                tv_effective_time_60.setChecked(false);
                tv_effective_time_120.setChecked(false);
                tv_effective_time_180.setChecked(false);
                tv_effective_time_240.setChecked(false);
                text[0] = "30分钟";
            }
        });
        tv_effective_time_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(false);
                tv_effective_time_30.setChecked(false);
                tv_effective_time_60.setChecked(true);
                tv_effective_time_120.setChecked(false);
                tv_effective_time_180.setChecked(false);
                tv_effective_time_240.setChecked(false);
                text[0] = "1小时";
            }
        });
        tv_effective_time_120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(false);
                tv_effective_time_30.setChecked(false);
                tv_effective_time_60.setChecked(false);
                tv_effective_time_120.setChecked(true);
                tv_effective_time_180.setChecked(false);
                tv_effective_time_240.setChecked(false);
                text[0] = "2小时";
            }
        });
        tv_effective_time_180.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(false);
                tv_effective_time_30.setChecked(false);
                tv_effective_time_60.setChecked(false);
                tv_effective_time_120.setChecked(false);
                tv_effective_time_180.setChecked(true);
                tv_effective_time_240.setChecked(false);
                text[0] = "3小时";
            }
        });
        tv_effective_time_240.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_effective_time_10.setChecked(false);
                tv_effective_time_30.setChecked(false);
                tv_effective_time_60.setChecked(false);
                tv_effective_time_120.setChecked(false);
                tv_effective_time_180.setChecked(false);
                tv_effective_time_240.setChecked(true);
                text[0] = "4小时";
            }
        });
        SimpleDraweeView sdv_background = view.findViewById(R.id.sdv_background);
        TextView tv_coupon_effective_50 = view.findViewById(R.id.tv_coupon_effective_50);
        TextView tv_coupon_effective_150 = view.findViewById(R.id.tv_coupon_effective_150);
        TextView tv_coupon_effective_300 = view.findViewById(R.id.tv_coupon_effective_300);
        tv_title.setText(columnsBean.getTitle());
        tv_prece.setText("¥" + columnsBean.getPrice());
        sdv_background.setImageURI(columnsBean.getBackground());
        iv_close.setOnClickListener(onclick);
        if (!showDistribute) {
            tv_create_and_distribute.setVisibility(View.GONE);
        } else {
            tv_create_and_distribute.setVisibility(View.VISIBLE);
        }
        et_live_coupon_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps the count: typing 600 parses to 600 > 500, so the text is replaced with
                // 500, which calls this method again with 500, and it stops there.
                if (!TextUtils.isEmpty(s)) {
                    int number = Integer.parseInt(s.toString());
                    if (number > 500) {
                        et_live_coupon_count.setText("500");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The preset amounts only fill the field; the value still goes through the same checks
        // when a create button is tapped.
        tv_money_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_coupon_money.setText("20");
            }
        });
        tv_money_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_coupon_money.setText("30");
            }
        });
        tv_money_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_coupon_money.setText("50");
            }
        });
        tv_coupon_effective_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_live_coupon_count.setText("50");
            }
        });
        tv_coupon_effective_150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_live_coupon_count.setText("150");
            }
        });
        tv_coupon_effective_300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_live_coupon_count.setText("300");
            }
        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: amount empty, amount over
                // half the price, count empty, amount not whole. With a price of 99 the limit is
                // 49.5, so 50 is refused; 49.5 passes the half test but fails the whole-number
                // test; 49 is sent as the int 49.
                if (TextUtils.isEmpty(et_coupon_money.getText())) {
                    ToastUtil.showToast("优惠金额不可为空!");
                    return;
                }
                if (Double.parseDouble(et_coupon_money.getText().toString()) > columnsBean.getPrice() / 2.0) {
                    ToastUtil.showToast("优惠金额不大于50%!");
                    return;
                }
                if (TextUtils.isEmpty(et_live_coupon_count.getText())) {
                    ToastUtil.showToast("发放数量不可为空!");
                    return;
                }
                if (Double.parseDouble(et_coupon_money.getText().toString()) % 1 != 0) {
                    ToastUtil.showToast("优惠金额须为整数!");
                    return;
                }
                onLiveCouponView.OnCreateLiveCoupon(columnsBean.getProduct_id(), false, tv_title.getText().toString(), text[0], Integer.parseInt(et_live_coupon_count.getText().toString()), (int) Double.parseDouble(et_coupon_money.getText().toString()));
            }
        });
        tv_create_and_distribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as plain create; after sending with distribution set to true, both
                // fields are cleared so the next coupon starts empty, while plain create keeps the
                // values.
                if (TextUtils.isEmpty(et_coupon_money.getText())) {
                    ToastUtil.showToast("优惠金额不可为空!");
                    return;
                }
                if (Double.parseDouble(et_coupon_money.getText().toString()) > columnsBean.getPrice() / 2.0) {
                    ToastUtil.showToast("优惠金额不大于50%!");
                    return;
                }
                if (TextUtils.isEmpty(et_live_coupon_count.getText())) {
                    ToastUtil.showToast("发放数量不可为空!");
                    return;
                }
                if (Double.parseDouble(et_coupon_money.getText().toString()) % 1 != 0) {
                    ToastUtil.showToast("优惠金额须为整数!");
                    return;
                }
                onLiveCouponView.OnCreateLiveCoupon(columnsBean.getProduct_id(), true, tv_title.getText().toString(), text[0], Integer.parseInt(et_live_coupon_count.getText().toString()), (int) Double.parseDouble(et_coupon_money.getText().toString()));
                et_live_coupon_count.setText("");
                et_coupon_money.setText("");
            }
        });
        builder.setView(view).create();
        AlertDialog dialog = builder.show();

        return dialog;
    }

    /**
     * Callbacks from showCreateCoupon. OnCreateLiveCoupon receives the product id, whether to
     * distribute at once, the product title, the chosen period label, the count and a whole
     * amount.
     */
    public interface OnLiveCouponView {
        void OnCreateLiveCoupon(int productId, boolean distribution, String title, String effectiveTime, int count, int price);

        void OnCreateSuccess();
    }

    /**
     * 创建抽奖
     */
    public static AlertDialog showCreateLottery(Context context, OnLiveLotteryView onLiveLotteryView, boolean showDistribute) {
        // Lottery form: the prize title and winner count go to onLiveLotteryView. When
        // showDistribute is false only the plain create button remains, restyled as the solid
        // primary action. The dialog ignores back and outside taps; close, create and
        // create-and-draw all dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.layout_create_live_lottery_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        EditText et_lottery_title = view.findViewById(R.id.et_lottery_title);
        EditText et_lottery_num = view.findViewById(R.id.et_lottery_num);
        View tv_lottery_people_3 = view.findViewById(R.id.tv_lottery_people_3);
        View tv_lottery_people_5 = view.findViewById(R.id.tv_lottery_people_5);
        View tv_lottery_people_10 = view.findViewById(R.id.tv_lottery_people_10);
        TextView tv_create = view.findViewById(R.id.tv_create);
        TextView tv_create_and_distribute = view.findViewById(R.id.tv_create_and_draw);
        if (!showDistribute) {
            tv_create_and_distribute.setVisibility(View.GONE);
            tv_create.setBackgroundResource(R.drawable.solid_fa5d5c_20dp);
            tv_create.setText("创建奖项");
            tv_create.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_create_and_distribute.setVisibility(View.VISIBLE);
        }
        et_lottery_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The preset buttons fill the winner count with 3, 5 or 10.
        tv_lottery_people_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("3");
            }
        });
        tv_lottery_people_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("5");
            }
        });
        tv_lottery_people_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("10");
            }
        });
        builder.setView(view).create();
        // The dialog is shown before the close and create listeners are attached, because those
        // listeners capture the shown instance in order to dismiss it.
        AlertDialog dialog = builder.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLiveLotteryView.OnCreateLotteryClose();
                dialog.dismiss();
            }
        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: count empty, count below 1 (so 0 and 0.5 are refused while 1.5
                // passes), title empty. The count is passed on as the typed text, not as a number.
                if (TextUtils.isEmpty(et_lottery_num.getText())) {
                    ToastUtil.showToast("奖项名额不可为空!");
                    return;
                }
                if (Double.parseDouble(et_lottery_num.getText().toString()) < 1) {
                    ToastUtil.showToast("奖项名额不等于0!");
                    return;
                }
                if (TextUtils.isEmpty(et_lottery_title.getText())) {
                    ToastUtil.showToast("奖项名称不可为空!");
                    return;
                }
                onLiveLotteryView.OnCreateLiveLottery(et_lottery_title.getText().toString(), et_lottery_num.getText().toString(), false);
                dialog.dismiss();
            }
        });

        tv_create_and_distribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as plain create, then OnCreateLiveLottery is called with the flag
                // set to true.
                if (TextUtils.isEmpty(et_lottery_num.getText())) {
                    ToastUtil.showToast("奖项名额不可为空!");
                    return;
                }
                if (Double.parseDouble(et_lottery_num.getText().toString()) < 1) {
                    ToastUtil.showToast("奖项名额不等于0!");
                    return;
                }
                if (TextUtils.isEmpty(et_lottery_title.getText())) {
                    ToastUtil.showToast("奖项名称不可为空!");
                    return;
                }
                onLiveLotteryView.OnCreateLiveLottery(et_lottery_title.getText().toString(), et_lottery_num.getText().toString(), true);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 显示编辑项
     */
    public static AlertDialog showEditLottery(Context context, OnLiveLotteryView onLiveLotteryView, int id, String title, String num) {
        // Reuses the create layout for editing: the plain create button becomes cancel and the
        // create-and-draw button becomes save, with the current title and count filled in. Save
        // runs the same checks as creation and sends id with the new values through
        // OnUpdateLiveLottery.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.layout_create_live_lottery_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        EditText et_lottery_title = view.findViewById(R.id.et_lottery_title);
        EditText et_lottery_num = view.findViewById(R.id.et_lottery_num);
        View tv_lottery_people_3 = view.findViewById(R.id.tv_lottery_people_3);
        View tv_lottery_people_5 = view.findViewById(R.id.tv_lottery_people_5);
        View tv_lottery_people_10 = view.findViewById(R.id.tv_lottery_people_10);
        TextView tv_create = view.findViewById(R.id.tv_create);
        TextView tv_save = view.findViewById(R.id.tv_create_and_draw);
        tv_dialog_title.setText("编辑抽奖");
        tv_create.setText("取消");
        tv_save.setText("保存");
        et_lottery_title.setText(title);
        et_lottery_num.setText(num);
        et_lottery_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_lottery_people_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("3");
            }
        });
        tv_lottery_people_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("5");
            }
        });
        tv_lottery_people_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_lottery_num.setText("10");
            }
        });
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLiveLotteryView.OnCreateLotteryClose();
                dialog.dismiss();
            }
        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; unlike iv_close, it does not call OnCreateLotteryClose.
                dialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_lottery_num.getText())) {
                    ToastUtil.showToast("奖项名额不可为空!");
                    return;
                }
                if (Double.parseDouble(et_lottery_num.getText().toString()) < 1) {
                    ToastUtil.showToast("奖项名额不等于0!");
                    return;
                }
                if (TextUtils.isEmpty(et_lottery_title.getText())) {
                    ToastUtil.showToast("奖项名称不可为空!");
                    return;
                }
                onLiveLotteryView.OnUpdateLiveLottery(id, et_lottery_title.getText().toString(), et_lottery_num.getText().toString());
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 开始抽奖
     */
    public static AlertDialog showBeginLotteryDialog(FragmentActivity context, String title, int num, int ActivityId, int LotteryId) {
        // Confirmation before drawing: begin opens the winners-list dialog fragment for ActivityId
        // and LotteryId in the activity's fragment manager and closes this dialog; cancel only
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.layout_lottery_begin_dialog, null);
        TextView tv_lottery_people_num = view.findViewById(R.id.tv_lottery_people_num);
        TextView tv_lottery_notes = view.findViewById(R.id.tv_lottery_notes);

        TextView tv_lottery_begin = view.findViewById(R.id.tv_lottery_begin);
        TextView tv_cence = view.findViewById(R.id.tv_cence);
        TextView tv_lottery_title = view.findViewById(R.id.tv_lottery_title);
        tv_lottery_people_num.setText("奖项名额：" + num + "个");
        tv_lottery_title.setText(title);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        tv_cence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_lottery_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveLotteryWinningListDialog liveLotteryWinningListDialog = new LiveLotteryWinningListDialog();
                liveLotteryWinningListDialog.setActivityId(ActivityId);
                liveLotteryWinningListDialog.setLotteryId(LotteryId);
                liveLotteryWinningListDialog.show(context.getSupportFragmentManager(), "");
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Callbacks from showCreateLottery and showEditLottery; counts arrive as the text typed into
     * the field.
     */
    public interface OnLiveLotteryView {
        void OnCreateLiveLottery(String title, String count, boolean merbers);

        void OnUpdateLiveLottery(int id, String title, String count);

        void OnCreateLotteryClose();
    }

    /**
     * 中奖提示框
     */
    public static AlertDialog showLotteryWinningDialog(Activity context, String title) {
        // Shows the winner's credential text with a save button that captures the dialog window as
        // a PNG in the device's camera folder and registers the file with the media store.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.layout_lottery_watcher_winnig_dialog, null);
        TextView tv_lottery_credential = view.findViewById(R.id.tv_lottery_credential);
        TextView tv_lottery_save = view.findViewById(R.id.tv_lottery_save);
        TextView tv_cence = view.findViewById(R.id.tv_cence);
        tv_lottery_credential.setText(title);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        tv_cence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_lottery_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decor view's drawing cache is copied with createBitmap, so the image holds
                // the whole dialog window as it appears on screen.
                View mDecorView = dialog.getWindow().getDecorView();
                mDecorView.setDrawingCacheEnabled(true);
                mDecorView.buildDrawingCache();
                Bitmap bmp = Bitmap.createBitmap(mDecorView.getDrawingCache());
                try {
                    if (bmp != null) {
                        String dirName;
                        // The target folder depends on Build.MANUFACTURER: two makers get their
                        // own folder paths, and every other device uses the Camera folder under
                        // DCIM.
                        if (Build.MANUFACTURER.toLowerCase().contains("vivo")) {
                            dirName = Environment.getExternalStorageDirectory().getPath() + File.separator + "相机";
                        } else if (Build.MANUFACTURER.toLowerCase().contains("meizu")) {
                            dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                                    File.separator + "Pictures";
                        } else {
                            dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                                    File.separator + "Camera";
                        }
                        File dir = new File(dirName);
                        boolean success = true;
                        if (!dir.exists()) {
                            // mkdir creates only the last path element, so success is false when a
                            // parent folder is also missing.
                            success = dir.mkdir();
                        }
                        if (success) {
                            // The file name uses whole seconds: a time of 12,345,678 ms becomes
                            // "12345", which is turned back into 12,345,000 ms for the date. Two
                            // saves within the same second therefore get the same name, and the
                            // later file replaces the earlier one.
                            String timesamp = String.valueOf(System.currentTimeMillis() / 1000);
                            String date = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Long.valueOf(timesamp + "000")));
                            String picName = String.format("ren_%s_lottery_winning.png", date);
                            String picPath = dirName + File.separator + picName;
                            File file = new File(picPath);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            //保存图片后发送广播通知更新数据库
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picPath)));
                            MediaScannerConnection.scanFile(context, new String[]{picPath}, new String[]{"image/png"}, null);
                            ToastUtil.showToast("图片保存完成");
                        } else {
                            // If the folder cannot be created, this returns before dismiss and
                            // leaves the dialog open. Any exception during the save shows a failure
                            // toast, and the dialog still closes.
                            ToastUtil.showToast("文件夹创建失败");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("图片保存失败");
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 显示取消领用
     */
    public static AlertDialog showNotUseCoupon(Context context) {
        // Ignores back and outside taps; its single button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_not_use, null);
        View tv_ok = view.findViewById(R.id.tv_ok);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 显示领券成功
     */
    public static AlertDialog showReceiveCouponSuccess(Context context, ReceiveCouponBean receiveCouponBean, int activityId, long deadline) {
        // Shown after a coupon is received, with the expiry date taken from deadline in ms. Not
        // used opens showNotUseCoupon and closes this dialog; use opens payment for the coupon's
        // column.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_receiver_success, null);
        View tv_use = view.findViewById(R.id.tv_use);
        View tv_not_used = view.findViewById(R.id.tv_not_used);
        TextView tv_coupon_time = view.findViewById(R.id.tv_coupon_time);
        tv_coupon_time.setText("有效期至：" + DateUtil.formatDateOnly(deadline));
        builder.setView(view).create();
        AlertDialog dialog = builder.show();

        tv_not_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotUseCoupon(context);
                dialog.dismiss();
            }
        });
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner of the target column is stopped before the payment intent is built;
                // the dialog stays open after the toast.
                if (receiveCouponBean.getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                    Toastor.showShort("不能订阅自己的专栏哦");
                    return;
                }
                Intent intent = new Intent(context, ConfirmPaymentActivity.class);
                intent.putExtra("intent_2payconfirm_paytype", "column");
                // A ColumnsBean is built from the coupon's target fields for the payment screen,
                // with the price turned into text (99.0 becomes "99.0"); SINGLE_TOP reuses the
                // payment screen if it is already on top.
                ColumnBean.ColumnsBean columnsBeanTmp = new ColumnBean.ColumnsBean();
                columnsBeanTmp.setTitle(receiveCouponBean.getTitle());
                columnsBeanTmp.setPrice(Double.toString(receiveCouponBean.getTarget_price()));
                columnsBeanTmp.setBackground(receiveCouponBean.getTarget_background());
                columnsBeanTmp.setSubscriptions(receiveCouponBean.getTarget_subscriptions());
                columnsBeanTmp.setId(receiveCouponBean.getTarget_id());
                intent.putExtra("columnBean", columnsBeanTmp);
                intent.putExtra("related_activity_id", activityId);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public static AlertDialog showDistributeCoupon(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_distribute, null);
        View tv_ok = view.findViewById(R.id.tv_ok);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 显示领取优惠券
     */
    public static AlertDialog showReceiveCoupon(Context context, ReceiveCouponBean receiveCouponBean, int activityId) {
        // Only one receive dialog is tracked: one that is still showing is dismissed first, which
        // also runs its dismiss listener.
        if (showReceiveDialog != null && showReceiveDialog.isShowing()) {
            showReceiveDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_receive_coupon, null);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_exemption_scale = view.findViewById(R.id.tv_exemption_scale);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_validity = view.findViewById(R.id.tv_validity);
        TextView iv_receive = view.findViewById(R.id.iv_receive);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_amount = view.findViewById(R.id.ll_amount);
        LinearLayout ll_exemption_scale = view.findViewById(R.id.ll_exemption_scale);
        // close becomes true once a receive attempt is refused, and from then on iv_close
        // dismisses at once instead of asking through showCloseCoupon; finalClose refers to the
        // same array.
        boolean[] close = new boolean[]{false};
        // A positive amount shows a fixed discount. Otherwise the discount is the exemption scale
        // turned into tenths: a scale of 0.2 gives (1 - 0.2) * 10 = 8.0. Building the BigDecimal
        // from the string form keeps 1 - 0.7 at 0.3 instead of the double 0.30000000000000004.
        if (receiveCouponBean.getAmount() > 0) {
            ll_amount.setVisibility(View.VISIBLE);
            ll_exemption_scale.setVisibility(View.GONE);
            tv_money.setText("" + receiveCouponBean.getAmount());
        } else {
            ll_amount.setVisibility(View.GONE);
            ll_exemption_scale.setVisibility(View.VISIBLE);
            tv_exemption_scale.setText(String.valueOf(BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(receiveCouponBean.getExemption_scale()))).multiply(BigDecimal.TEN).doubleValue()));
        }
        tv_title.setText(receiveCouponBean.getTarget_title());
        tv_count.setText("限量: " + receiveCouponBean.getNum());

        // The deadline arrives in seconds and is converted to ms. With less than one hour
        // (3,600,000 ms) left, a timer ticks every second: a deadline 1,500 s away gives 1,500,000
        // ms and starts the countdown, while one 7,200 s away shows a fixed expiry time. A
        // deadline already past also takes the countdown branch.
        long deadline = receiveCouponBean.getDeadline() * 1000L;
        long timeMillis = deadline - DateUtil.currentTimeMillis();
        if (timeMillis < 3600 * 1000) {
            countDownTimer = new CountDownTimer(timeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes the remaining time from the deadline and DateUtil's
                    // clock instead of using millisUntilFinished, and passes whole seconds to the
                    // formatter.
                    long l = receiveCouponBean.getDeadline() * 1000L - DateUtil.currentTimeMillis();
                    tv_validity.setText("仅限在直播时使用，有效期倒计时: " + DateUtil.formatSignedDuration(l / 1000));
                }

                @Override
                public void onFinish() {

                }
            }.start();
        } else {
            tv_validity.setText("仅限在直播时使用，有效期 " + DateUtil.formatDateTimeLocale(receiveCouponBean.getDeadline() * 1000L));
        }
        builder.setView(view).create();
        // The dialog is stored in the static field before the listeners are attached, and the
        // callbacks read that field when they run, so they act on whichever dialog it holds at
        // that moment.
        showReceiveDialog = builder.show();
        boolean[] finalClose = close;
        iv_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any answer turns the button grey. An ok result closes this dialog and opens the
                // success dialog with the same deadline in ms; any other result shows the server
                // message on the button and marks the coupon as refused.
                new CreateCouponPresenter().receiveCoupon(receiveCouponBean.getId(), new CreateCouponPresenter.OnReceiveCouponView() {
                    @Override
                    public void receiveSuccess(String ok, String message) {
                        iv_receive.setBackgroundResource(R.drawable.solid_bababa_20dp);
                        if (ok.equals("ok")) {
                            showReceiveDialog.dismiss();
                            showReceiveCouponSuccess(context, receiveCouponBean, activityId, deadline);
                            ToastUtil.showToast("领取成功!");
                        } else {
                            iv_receive.setText(message);
                            finalClose[0] = true;
                        }
                    }
                });
            }
        });
        // countDownTimer is static and shared, so the timer it holds now is kept for this dialog.
        // Cancelling that timer on dismiss stops ticks into the closed dialog's views, however
        // the dialog was closed, including from showCloseCoupon.
        final CountDownTimer dialogTimer = countDownTimer;
        showReceiveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogTimer != null) {
                    dialogTimer.cancel();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finalClose[0]) {
                    showCloseCoupon(context, showReceiveDialog);
                } else {
                    showReceiveDialog.dismiss();
                }
            }
        });
        return showReceiveDialog;
    }

    /**
     * 显示退出预览结束
     */
    public static AlertDialog showPreViewEnd(final NewVideoActivity newVideoCateatorActivity, View.OnClickListener onClickListener) {
        // Full-screen dialog shown when a trial viewing ends. Sign-up runs onClickListener. Close
        // stops the presenter's preview timer and reports the watched duration when the presenter
        // holds a trial, then finishes the activity in every case; the activity's presenter must
        // be a VideoPresenter for the casts.
        AlertDialog.Builder builder = new AlertDialog.Builder(newVideoCateatorActivity, R.style.MyFullDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        RelativeLayout dialogView = (RelativeLayout) View.inflate(newVideoCateatorActivity, R.layout.dialog_preview_end, null);

        TextView tv_sign_up = dialogView.findViewById(R.id.tv_sign_up);
        ImageView ic_close = dialogView.findViewById(R.id.ic_close);
        tv_sign_up.setOnClickListener(onClickListener);
        ic_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (((VideoPresenter) newVideoCateatorActivity.presenter).tryItBean != null) {
                    if (((VideoPresenter) newVideoCateatorActivity.presenter).previewTimer != null) {
                        ((VideoPresenter) newVideoCateatorActivity.presenter).previewTimer.cancel();
                    }
                    new TrailerSubscribeWatchPresenter(null).loadByIdAndTime(((VideoPresenter) newVideoCateatorActivity.presenter).activityId, ((VideoPresenter) newVideoCateatorActivity.presenter).watchDuration);
                }
                newVideoCateatorActivity.finish();
            }
        });
        builder.setView(dialogView).create();
        AlertDialog alertDialog = builder.show();
        return alertDialog;
    }

    /**
     * 显示退出预览结束
     */
    public static AlertDialog showPreViewEnd(final Activity newVideoCateatorActivity, View.OnClickListener onClickListener, View.OnClickListener onclick) {
        // Same layout without the built-in close handling: both controls run the caller's
        // listeners, and neither back nor an outside tap closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(newVideoCateatorActivity, R.style.MyFullDialogStyle);// 自定义dialog
        builder.setCancelable(false);
        RelativeLayout dialogView = (RelativeLayout) View.inflate(newVideoCateatorActivity, R.layout.dialog_preview_end, null);

        TextView tv_sign_up = dialogView.findViewById(R.id.tv_sign_up);
        ImageView ic_close = dialogView.findViewById(R.id.ic_close);
        tv_sign_up.setOnClickListener(onClickListener);
        ic_close.setOnClickListener(onclick);
        builder.setView(dialogView).create();
        AlertDialog alertDialog = builder.show();
        return alertDialog;
    }

    /**
     * 显示老师信息
     */
    public static AlertDialog showTeacherInfoDialog(Activity context, ShowBean showBean, View.OnClickListener addTeacoperator, View.OnClickListener gotoTeoprator) {
        // Returns null without showing anything when showBean is null, so callers must check the
        // result.
        if (showBean == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.layout_live_teatcher_info_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        SimpleDraweeView sdv_avatar = view.findViewById(R.id.sdv_avatar);
        TextView tv_nickname = view.findViewById(R.id.tv_nickname);
        TextView tv_description = view.findViewById(R.id.tv_description);
        TextView tv_fellow = view.findViewById(R.id.tv_fellow);
        TextView tv_fellow_num = view.findViewById(R.id.tv_fellow_num);
        TextView tv_class_num = view.findViewById(R.id.tv_class_num);
        TextView tv_cloumn_num = view.findViewById(R.id.tv_cloumn_num);
        TextView tv_go_teacher_home = view.findViewById(R.id.tv_go_teacher_home);
        sdv_avatar.setImageURI(showBean.getAvatar());
        tv_nickname.setText(showBean.getNickname());
        tv_description.setText(showBean.getDescription());
        tv_fellow_num.setText(showBean.getFans_count() + "");
        tv_class_num.setText(showBean.getActivities_count() + "");
        tv_cloumn_num.setText(showBean.getColumns_count() + "");
        // The follow label reflects is_followed only at the moment the dialog is shown; tapping it
        // runs addTeacoperator and closes the dialog.
        if (showBean.isIs_followed()) {
            tv_fellow.setText("已关注");
        } else {
            tv_fellow.setText("关注");
        }

        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_fellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTeacoperator.onClick(v);
                dialog.dismiss();
            }
        });
        tv_go_teacher_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入老师主页
                gotoTeoprator.onClick(v);
                // gotoTeoprator runs first; then the teacher's home page is opened for a result
                // from context with a fixed request code, so the reply arrives in that activity's
                // onActivityResult.
                UserItemBean userItemBean = new UserItemBean();
                userItemBean.setUserId(showBean.getUser_id());
                Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                intent.putExtra("userBean", userItemBean);
                context.startActivityForResult(intent, 20488);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 显示抽奖须知
     */
    public static AlertDialog showLotteryNotesDialog(Context context) {
        // Notes dialog: its ok button closes it, and it is also cancelable by back or an outside
        // tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View view = View.inflate(context, R.layout.layout_show_lottery_notes_dialog, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        builder.setView(view).create();
        AlertDialog dialog = builder.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Receives the text typed in showTipsDialog2 when confirm is tapped; the text may be empty.
     */
    public interface OnCancellationListener {
        public void OnCancellationSuccess(String content);
    }

    /**
     * Called by liveTips from a background thread with the seconds left; return true to keep
     * counting and false to end the thread.
     */
    public interface TimerListener {
        public boolean OnTimerSeek(TextView v, int second);
    }

    //邀请好友弹窗
    public static AlertDialog showInvitation(Context context, int activityId, int userId, InviteMembersBean inviteMembersBean) {
        // Invite list: the members passed in fill a 4-column grid, and pulling up loads later
        // pages of 20 through NewVideoPresenter. When there are no members the grid is hidden and
        // the empty text is shown instead. Back and outside taps are ignored; ok closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);// 自定义dialog
        View dialog_view = View.inflate(context, R.layout.dialog_invitation, null);
        RecyclerView rv_invitation = dialog_view.findViewById(R.id.rv_invitation);
        TwinklingRefreshLayout srl_main_Refresh = dialog_view.findViewById(R.id.srl_main_Refresh);
        View tv_ok = dialog_view.findViewById(R.id.tv_ok);
        TextView tv_empty = dialog_view.findViewById(R.id.tv_empty);
        builder.setCancelable(false);
        // page counts the pages loaded so far; the caller's bean is page 1, so the first load-more
        // asks for page 2.
        int[] page = new int[1];
        page[0] = 1;
        if (inviteMembersBean.getMembers().size() != 0) {
            rv_invitation.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 4);
            ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
            rv_invitation.setLayoutManager(layoutManager);
            InvitationListAdapter invitationListAdapter = new InvitationListAdapter(context);
            rv_invitation.setAdapter(invitationListAdapter);
            invitationListAdapter.setList(inviteMembersBean.getMembers());

            NewVideoPresenter newVideoPresenter = new NewVideoPresenter();
            // Pull-to-refresh is turned off; only load-more is used.
            srl_main_Refresh.setEnableRefresh(false);
            srl_main_Refresh.setOnRefreshListener(new RefreshListenerAdapter() {
                //加载下一页
                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    page[0]++;
                    newVideoPresenter.loadInviteMembers(activityId, userId, page[0], 20, new NewVideoPresenter.OnRankingListListener() {
                        @Override
                        public void GetInviteMembersSuccess(InviteMembersBean inviteMembersBean) {
                            // A full page of 20 keeps load-more enabled, a page of 13 is appended
                            // and turns it off, and an empty or null page appends nothing and
                            // leaves it on.
                            if (inviteMembersBean != null && inviteMembersBean.getMembers() != null && inviteMembersBean.getMembers().size() > 0) {
                                invitationListAdapter.addAll(inviteMembersBean.getMembers());
                                if (inviteMembersBean.getMembers().size() < 20) {
                                    srl_main_Refresh.setEnableLoadmore(false);
                                }
                            }
                        }
                        @Override
                        public void GetRankingListSuccess(RankingListBean rankingListBean) {

                        }
                    });
                    srl_main_Refresh.finishLoadmore();
                }
            });
        } else {
            rv_invitation.setVisibility(View.INVISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }
        builder.setView(dialog_view).create();
        AlertDialog dialog = builder.show();

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 提示框
     */
    public static void showToastDialog(Context context, String content, int delayMillis) {
        // 自定义dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Shows content in a dialog that ignores back and outside taps and closes itself after
        // delayMillis ms; 2000, for example, closes it two seconds later. new Handler() binds to
        // the calling thread's Looper, so the call must come from a thread that has one, normally
        // the main thread.
        View view = View.inflate(context, R.layout.layout_toact_dialog, null);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(content);
        AlertDialog alertDialog = builder.setView(view).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
            }
        }, delayMillis);
    }

    /**
     * 显示提示框
     */
    public static void showDialog(Context context, String title, String message, View.OnClickListener onClickListener) {
        // Plain Dialog using ConfirmDialogStyle, with its views found after setContentView. Ok
        // dismisses first, then runs onClickListener if it is not null.
        final Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_ugc_tip, null));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);
        tv_title.setText(title);
        tv_msg.setText(message);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });
        dialog.show();
    }

    /**
     * 显示消息框
     */
    public static void showNoticeDialog(Activity mContext, String title, String content, View.OnClickListener onClickListener) {
        // 创建对话框的构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Cancel only dismisses; confirm runs onClickListener, which must be non-null, and then
        // dismisses. Outside taps are ignored, but back still closes the dialog.
        View view = View.inflate(mContext, R.layout.dialog_noline_hascontent, null);
        TextView tv_notice_title = (TextView) view.findViewById(R.id.tv_notice_title);
        TextView tv_notice_content = (TextView) view.findViewById(R.id.tv_notice_content);
        TextView btn_dialog_negative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        TextView btn_dialog_positive = (TextView) view.findViewById(R.id.btn_dialog_positive);
        // 设置默认显示文本
        tv_notice_title.setText(title);
        tv_notice_content.setText(content);
        // 构造一个对话框
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        // 设置点击取消
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // 设置点击确定
        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    // 结束直播弹窗
    public static AlertDialog stopLiveDialog(Context context, int liveSec, VideoItemBean currentVideo
            , View.OnClickListener onClickListener, boolean isAddDolt, int isAddHint, String content) {
        // Builds the end-of-live summary but does not show it, so the caller must show the
        // returned dialog. The confirm and close controls both run onClickListener. The hint
        // appears only when isAddHint is non-zero, the connect-mic row only when isAddDolt is
        // true, and a null currentVideo shows 0 viewers.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyFullDialogStyle);
        View dialogLayout = View.inflate(context, R.layout.dialog_stop_live, null);
        TextView tv_hint = dialogLayout.findViewById(R.id.tv_hint);
        ImageView iv_cancel_record_activity = dialogLayout.findViewById(R.id.iv_cancel_record_activity);
        if (isAddHint != 0) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText(content);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        TextView liveTime = dialogLayout.findViewById(R.id.tv_live_time);
        TextView audienceCount = dialogLayout.findViewById(R.id.tv_audience_count);
        TextView got_it = dialogLayout.findViewById(R.id.iv_i_got_it);
        TextView mConnect = dialogLayout.findViewById(R.id.connect_mic);
        if (isAddDolt) {
            mConnect.setVisibility(View.VISIBLE);
        } else {
            mConnect.setVisibility(View.GONE);
        }
        got_it.setOnClickListener(onClickListener);
        iv_cancel_record_activity.setOnClickListener(onClickListener);
        liveTime.setText(SysUtil.formatSecondsHms(liveSec));
        if (currentVideo != null) {
            audienceCount.setText(String.valueOf(currentVideo.getNowWatchers()));
        } else {
            audienceCount.setText(String.valueOf(0));
        }

        builder.setView(dialogLayout);
        return builder.create();
    }


    /**
     * 取消注册监听Home键的广播事件
     */
    public static void unregisterReceiverHomeKeyReceiver() {
        // The field stays set after unregistering, so a later call tries again; the
        // IllegalArgumentException that unregisterReceiver throws for a receiver that is not
        // registered is swallowed, and repeated calls do nothing visible.
        if (mHomeKeyReceiver != null) {
            try {
                MellavioApplication.getContext().unregisterReceiver(mHomeKeyReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Asks a yes/no question; the positive button closes the dialog and runs onConfirm, the
     * negative one only closes it.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String cancelText, String confirmText, final View.OnClickListener onConfirm) {
        // Both buttons get null listeners at build time, and the positive one is replaced after
        // show(), because getButton returns null until the dialog is shown. A listener set on the
        // button itself skips AlertDialog's automatic dismissal, so dismiss is called explicitly
        // before onConfirm, which may be null; the negative button keeps the default and just
        // closes.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .setCancelable(false)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onConfirm != null) onConfirm.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * Add (push == null) or edit a stream push: title, push URL and push code, sent through
     * ApiVideoPushImp; onChanged runs once the server answers "ok", else its message is shown.
     */
    public static AlertDialog changeVideoPush(Context context, com.mellavio.renrenjiang.model.bean.PushVideoBean.ListBean push, final Runnable onChanged) {
        // The three fields sit in a vertical LinearLayout built in code; editing fills only the
        // title, so the URL and code fields start empty in both modes.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etTitle = new EditText(context);
        etTitle.setHint("推流名称");
        if (push != null) etTitle.setText(push.getTitle());
        final EditText etUrl = new EditText(context);
        etUrl.setHint("推流地址");
        final EditText etCode = new EditText(context);
        etCode.setHint("推流码");
        layout.addView(etTitle);
        layout.addView(etUrl);
        layout.addView(etCode);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(push == null ? "添加推流" : "修改推流")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // As in showConfirmDialog, the positive listener is replaced after show(). The dialog
        // therefore stays open while the title is empty, when the server refuses the change and on
        // a network error; only an ok result closes it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("请输入推流名称");
                    return;
                }
                retrofit2.Callback<com.mellavio.renrenjiang.model.bean.UseRequestResult> callback = new retrofit2.Callback<com.mellavio.renrenjiang.model.bean.UseRequestResult>() {
                    @Override
                    public void onResponse(retrofit2.Call<com.mellavio.renrenjiang.model.bean.UseRequestResult> call, retrofit2.Response<com.mellavio.renrenjiang.model.bean.UseRequestResult> response) {
                        // A body whose result is not ok and whose message is empty shows nothing.
                        if (response.body() != null && "ok".equals(response.body().getResult())) {
                            dialog.dismiss();
                            if (onChanged != null) onChanged.run();
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<com.mellavio.renrenjiang.model.bean.UseRequestResult> call, Throwable t) {
                        ToastUtil.showToast("网络出错");
                    }
                };
                com.mellavio.renrenjiang.mvp.dialog.ApiVideoPushImp api = new com.mellavio.renrenjiang.mvp.dialog.ApiVideoPushImp();
                // push == null selects create, otherwise the push is updated by its id; the URL
                // and code are sent trimmed and may be empty.
                if (push == null) {
                    api.createVideoPush(title, etUrl.getText().toString().trim(), etCode.getText().toString().trim(), callback);
                } else {
                    api.updatePush(push.getId(), title, etUrl.getText().toString().trim(), etCode.getText().toString().trim(), callback);
                }
            }
        });
        return dialog;
    }

    /** The achievement card dialogs that are open (null when none), so a card opens only once. */
    public static AlertDialog showMorningDialog;
    public static AlertDialog showEveningDialog;
    public static AlertDialog showknobDialog;
    public static AlertDialog showStudyDaysCard;

    /** The "good morning" achievement card. */
    public static AlertDialog showMorning(Activity activity, com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail card, boolean cancelOutside) {
        // Type 1 tells showAchievementCard's dismiss listener to clear showMorningDialog; the card
        // is already showing when the field is assigned here.
        showMorningDialog = showAchievementCard(activity, "早安", card, null, cancelOutside, 1);
        return showMorningDialog;
    }

    /** The "good night" achievement card. */
    public static AlertDialog showEveningDialog(Activity activity, com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail card, boolean cancelOutside) {
        // Type 2 makes the dismiss listener clear showEveningDialog; with a null count, the card's
        // message is shown.
        showEveningDialog = showAchievementCard(activity, "晚安", card, null, cancelOutside, 2);
        return showEveningDialog;
    }

    /** The card for the number of lessons studied. */
    public static AlertDialog showStudyClassCard(Activity activity, com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail card, boolean cancelOutside) {
        // The lesson count from getStudyKnob is shown in place of the card message unless it is
        // null or empty; card must be non-null because it is read here.
        showknobDialog = showAchievementCard(activity, "学习节数", card, card.getStudyKnob(), cancelOutside, 3);
        return showknobDialog;
    }

    /** The card for the days studied in a row. */
    public static AlertDialog showStudyDaysCard(Activity activity, com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail card, boolean cancelOutside) {
        // Type 4 clears showStudyDaysCard on dismissal; any type other than 1 to 3 does the same
        // in showAchievementCard.
        showStudyDaysCard = showAchievementCard(activity, "连续学习天数", card, card.getContinuousStudy(), cancelOutside, 4);
        return showStudyDaysCard;
    }

    /** The lecturer's announcement popup that is showing (null when none). */
    public static android.widget.PopupWindow mAnnouncementPop;

    /**
     * Shows the announcement that the lecturer userId is running, if there is one, in a popup at
     * the top of the page, widthDp wide and marginDp from the top left corner. A tap on it closes
     * it; with cancelOutside a tap outside does too.
     */
    public static void showAnnouncement(final Activity activity, final int marginDp, final int widthDp, String userId, final boolean cancelOutside) {
        // The request is asynchronous and the popup is built in the callback, only if the activity
        // is not finishing and the answer has non-empty content; a failure shows nothing.
        new com.mellavio.renrenjiang.mvp.model.AnnouncementImpl().getActiveAnnouncement(new retrofit2.Callback<com.mellavio.renrenjiang.model.bean.AnnouncementContentBean>() {
            @Override
            public void onResponse(retrofit2.Call<com.mellavio.renrenjiang.model.bean.AnnouncementContentBean> call, retrofit2.Response<com.mellavio.renrenjiang.model.bean.AnnouncementContentBean> response) {
                com.mellavio.renrenjiang.model.bean.AnnouncementContentBean bean = response.body();
                if (activity.isFinishing() || bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getContent())) {
                    return;
                }
                // When an earlier popup is replaced, its dismiss listener finds it is still the
                // tracked one and clears the field; the new popup is tracked a few lines below.
                if (mAnnouncementPop != null && mAnnouncementPop.isShowing()) {
                    mAnnouncementPop.dismiss();
                }
                // Sizes are given in dp and converted to px by density: with a density of 3,
                // widthDp 300 gives 900 px, marginDp 16 gives 48 px and the 10 dp padding gives 30
                // px; the casts drop fractions, so 2.625 * 10 = 26.25 becomes 26.
                float density = activity.getResources().getDisplayMetrics().density;
                TextView text = new TextView(activity);
                String title = bean.getData().getTitle();
                text.setText(TextUtils.isEmpty(title) ? bean.getData().getContent() : title + "\n" + bean.getData().getContent());
                text.setTextColor(Color.WHITE);
                // 0xCC000000 is black at alpha 0xCC (204 of 255, about 80 percent), a translucent
                // backdrop for the white text.
                text.setBackgroundColor(0xCC000000);
                int padding = (int) (10 * density);
                text.setPadding(padding, padding, padding, padding);
                final android.widget.PopupWindow pop = new android.widget.PopupWindow(text, (int) (widthDp * density), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside-touch closing and focus both follow cancelOutside. A focusable popup
                // with outside touch enabled closes on a tap outside it and takes the back key;
                // without them, taps outside go to the page beneath.
                pop.setOutsideTouchable(cancelOutside);
                pop.setFocusable(cancelOutside);
                text.setOnClickListener(v -> pop.dismiss());
                pop.setOnDismissListener(() -> {
                    // The identity check stops a late dismissal of an older popup from clearing
                    // the field after a newer popup has been stored.
                    if (mAnnouncementPop == pop) {
                        mAnnouncementPop = null;
                    }
                });
                mAnnouncementPop = pop;
                int margin = (int) (marginDp * density);
                // TOP | START applies the margin from the top edge and the start edge, which is
                // the left edge in left-to-right layouts.
                pop.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.TOP | android.view.Gravity.START, margin, margin);
            }

            @Override
            public void onFailure(retrofit2.Call<com.mellavio.renrenjiang.model.bean.AnnouncementContentBean> call, Throwable t) {
            }
        }, userId);
    }

    /** Shows a card's picture and its count (or message); closing it clears the open-card field of its type. */
    private static AlertDialog showAchievementCard(Activity activity, String title,
                                                   com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail card,
                                                   String count, boolean cancelOutside, final int type) {
        // The card is built in code: an optional background image, full width and 600 px tall,
        // followed by the text line.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail.DataBean data = card.getData();
        // getBackground is passed through String.valueOf, so any non-null value is used as the
        // text of the image URI.
        if (data != null && data.getBackground() != null) {
            SimpleDraweeView image = new SimpleDraweeView(activity);
            image.setImageURI(String.valueOf(data.getBackground()));
            content.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        }
        TextView message = new TextView(activity);
        // count is shown when it is non-empty; the morning and evening cards pass null, so they
        // show card.getMessage().
        message.setText(TextUtils.isEmpty(count) ? card.getMessage() : count);
        content.addView(message);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton("关闭", null)
                .create();
        // Outside taps close the card only when cancelOutside is set; back and the close button,
        // whose null listener falls back to AlertDialog's default dismissal, always close it.
        dialog.setCanceledOnTouchOutside(cancelOutside);
        // Types 1 to 3 clear their own field, and every other value clears showStudyDaysCard, so
        // each of the four public fields goes back to null when its card closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (type == 1) showMorningDialog = null;
                else if (type == 2) showEveningDialog = null;
                else if (type == 3) showknobDialog = null;
                else showStudyDaysCard = null;
            }
        });
        dialog.show();
        return dialog;
    }
}
