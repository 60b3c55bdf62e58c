/*
 * Lets the user create an invite for a channel in one of two revenue modes and share the resulting
 * link. Two tabs switch between an extra-share panel and a fixed-share panel; each holds three
 * percentage fields and a month count. On send, the active panel's input is checked, the
 * percentages are turned into four-decimal fractions and passed with the channel id and mode to
 * the presenter. When the invite arrives its bean is stored and its URL is shared to WeChat as a
 * JSON payload. mode and the two selected flags must stay in step with the visible panel, and
 * inviteBean must be set before the share JSON is built. A tap outside a focused text field also
 * closes the soft keyboard.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualInviteAdvancedBean;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualInviteListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannePresenter;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;

public class VirtualInviteAdvancedActivity extends BaseMvpActivity<VirtualChannePresenter> {

    @BindView(R.id.virtual_ia_title_back)
    ImageView virtualIaTitleBack;
    @BindView(R.id.virtual_ia_extra_icon)
    ImageView virtualIaExtraIcon;
    @BindView(R.id.virtual_ia_extra_text)
    TextView virtualIaExtraText;
    @BindView(R.id.virtual_ia_extra)
    RelativeLayout virtualIaExtra;
    @BindView(R.id.virtual_ia_fixation_icon)
    ImageView virtualIaFixationIcon;
    @BindView(R.id.virtual_ia_fixation_text)
    TextView virtualIaFixationText;
    @BindView(R.id.virtual_ia_fixation)
    RelativeLayout virtualIaFixation;
    @BindView(R.id.virtual_ia_extra_trailer)
    EditText virtualIaExtraTrailer;
    @BindView(R.id.virtual_ia_extra_column)
    EditText virtualIaExtraColumn;
    @BindView(R.id.virtual_ia_extra_service)
    EditText virtualIaExtraService;
    @BindView(R.id.virtual_ia_extra_deadline)
    EditText virtualIaExtraDeadline;
    @BindView(R.id.virtual_ia_extra_view)
    LinearLayout virtualIaExtraView;
    @BindView(R.id.virtual_ia_fixation_trailer)
    EditText virtualIaFixationTrailer;
    @BindView(R.id.virtual_ia_fixation_column)
    EditText virtualIaFixationColumn;
    @BindView(R.id.virtual_ia_fixation_service)
    EditText virtualIaFixationService;
    @BindView(R.id.virtual_ia_fixation_deadline)
    EditText virtualIaFixationDeadline;
    @BindView(R.id.virtual_ia_fixation_view)
    LinearLayout virtualIaFixationView;
    @BindView(R.id.virtual_ia_send)
    Button virtualIaSend;
    @BindView(R.id.virtual_ia_desc_type)
    TextView virtualDescType;
    @BindView(R.id.virtual_ia_desc)
    TextView virtualDesc;

    /**
     * extraSelected and fixationSelected are always opposite after a tab click, and they start
     * with the extra tab active to match mode 1.
     */
    private boolean extraSelected = true;
    private boolean fixationSelected = false;
    /**
     * Read only by the send branch to pick the submit method, and passed to the presenter
     * unchanged.
     */
    private int mode = 1;// 1 代表额外分成模式 2 代表固定分成模式
    /**
     * Stays empty unless assigned elsewhere; onNewIntent adds a category only when it is
     * non-empty.
     */
    private String categorySuffix = "";
    /**
     * Set from the presenter callback and read by buildShareJson for the shared URL; it is null
     * until the first invite succeeds.
     */
    private VirtualInviteAdvancedBean inviteBean;
    /**
     * Taken from the launching intent, with -1 when the extra is absent, and sent as is with every
     * invite.
     */
    private int channelId;
    private InputMethodManager inputMethodManager;
    private WXAndWeiboShare shareHelper;
    private String shareBackground;
    private String channelName;

    /**
     * Reads the channel id, share background and channel name from the intent and fills the
     * description with the extra-mode text. It writes to virtualDescType and virtualDesc, so it
     * relies on those views already being bound.
     */
    @Override
    protected void initData() {
        shareHelper = new WXAndWeiboShare();
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channel_id", -1);
        shareBackground = intent.getStringExtra("share_background");
        channelName = intent.getStringExtra("channel_name");
        // Same text as the extra branch of onClick, so the first screen matches the default extra
        // tab.
        virtualDescType.setText("高级代理模式：网校将成为讲师的代理");
        virtualDesc.setText("1. 每次网校直接分销成功，网校主除原有分销收益外，还可享受高级代理人额外分成收益\r\n" +
                "2. 每次网校下属代理人分销成功，下属代理人享受原有分销收益，网校主可享受高级代理人额外分成收益");
    }

    /**
     * Sets the layout, then shows the extra panel with empty fields so the visible panel agrees
     * with mode 1.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_invite_advanced);
        resetExtraView();
    }

    /**
     * Handles the four clickable views by id. A click on the tab that is already selected does
     * nothing, so values the user has typed in that panel are kept.
     */
    @OnClick({R.id.virtual_ia_title_back, R.id.virtual_ia_extra, R.id.virtual_ia_fixation, R.id.virtual_ia_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.virtual_ia_title_back:
                finish();
                break;
            case R.id.virtual_ia_extra:
                if (!extraSelected) {
                    extraSelected = true;
                    fixationSelected = false;
                    virtualDescType.setText("高级代理模式：网校将成为讲师的代理");
                    virtualDesc.setText("1. 每次网校直接分销成功，网校主除原有分销收益外，还可享受高级代理人额外分成收益\r\n" +
                            "2. 每次网校下属代理人分销成功，下属代理人享受原有分销收益，网校主可享受高级代理人额外分成收益");
                    virtualIaExtraIcon.setBackgroundResource(R.drawable.icon_invite_advanced_extra_true);
                    virtualIaExtraText.setTextColor(getResources().getColor(R.color.setting_num_fa5d5c));
                    virtualIaFixationIcon.setBackgroundResource(R.drawable.icon_invite_advanced_fixation_false);
                    virtualIaFixationText.setTextColor(getResources().getColor(R.color.text_535252));
                    // Switching clears the newly shown panel's fields, so returning to a mode
                    // always starts from empty input.
                    resetExtraView();
                    // mode is updated after the panel switch, and it is what the send branch
                    // reads, not the flags.
                    mode = 1;
                }
                break;
            case R.id.virtual_ia_fixation:
                if (!fixationSelected) {
                    extraSelected = false;
                    fixationSelected = true;
                    virtualDescType.setText("合伙人模式：网校将成为讲师的合伙人");
                    virtualDesc.setText("合作期间讲师获得的所有收入（无论是否由网校售卖），网校主都可以获得固定的分成收益");
                    virtualIaExtraIcon.setBackgroundResource(R.drawable.icon_invite_advanced_extra_false);
                    virtualIaExtraText.setTextColor(getResources().getColor(R.color.text_535252));
                    virtualIaFixationIcon.setBackgroundResource(R.drawable.icon_invite_advanced_fixation_true);
                    virtualIaFixationText.setTextColor(getResources().getColor(R.color.setting_num_fa5d5c));
                    resetFixationView();
                    mode = 2;
                }
                break;
            // Dispatches on mode alone: 1 runs submitExtra and any other value runs
            // submitFixation.
            case R.id.virtual_ia_send:
                if (mode == 1) {
                    submitExtra();
                } else {
                    submitFixation();
                }
                break;
        }
    }

    /**
     * Validates the extra panel and sends the invite. The empty-field checks run in field order
     * and stop at the first problem, showing one toast. Parsing then rejects percentages above 90
     * and month counts above 99.
     */
    private void submitExtra() {
        String trailer = virtualIaExtraTrailer.getText().toString();
        String column = virtualIaExtraColumn.getText().toString();
        String service = virtualIaExtraService.getText().toString();
        String deadline = virtualIaExtraDeadline.getText().toString();
        if (TextUtils.isEmpty(trailer)) {
            Toastor.showShort("请填写课程额外比例");
            return;
        }
        if (TextUtils.isEmpty(column)) {
            Toastor.showShort("请填写专栏额外比例");
            return;
        }
        if (TextUtils.isEmpty(service)) {
            Toastor.showShort("请填写服务额外比例");
            return;
        }
        if (TextUtils.isEmpty(deadline)) {
            Toastor.showShort("请填写有效期");
            return;
        }
        // Any text that will not parse, such as "12.5" in the month field where Integer.parseInt
        // is used, lands in the catch and shows a single generic number toast.
        try {
            if (Double.parseDouble(trailer) > 90) {
                Toastor.showShort("课程额外比例不能大于90%");
                return;
            }
            if (Double.parseDouble(column) > 90) {
                Toastor.showShort("专栏额外比例不能大于90%");
                return;
            }
            if (Double.parseDouble(service) > 90) {
                Toastor.showShort("服务额外比例不能大于90%");
                return;
            }
            if (Integer.parseInt(deadline) > 99) {
                Toastor.showShort("分成有效期不能大于99个月");
                return;
            }
        } catch (NumberFormatException e) {
            Toastor.showShort("请填写正确的数字");
            return;
        }
        // The percentages are parsed again here, which cannot fail now because the same strings
        // parsed above; for example, "12.5" becomes 12.5 / 100 = 0.125 and is formatted as
        // "0.1250".
        DecimalFormat df = new DecimalFormat("0.0000");
        final String newTrailer = df.format(Double.parseDouble(trailer) / 100);
        final String newColumn = df.format(Double.parseDouble(column) / 100);
        final String newService = df.format(Double.parseDouble(service) / 100);
        // The deadline string is sent as typed, not as the parsed integer, so a value like "06"
        // keeps its leading zero.
        presenter.sendInvite(new OnVirtualInviteListener() {
            @Override
            public void onInviteLoaded(VirtualInviteAdvancedBean url) {
                // The bean is stored before shareInvite runs because buildShareJson reads its URL.
                inviteBean = url;
                shareInvite();
            }

            @Override
            public void onInviteError(String msg) {
                Toastor.showShort(msg);
            }
        }, channelId, mode, newTrailer, newColumn, newService, deadline);
    }

    /**
     * Same validation and conversion as submitExtra, applied to the fixed panel's fields and its
     * own toast texts.
     */
    private void submitFixation() {
        String trailer = virtualIaFixationTrailer.getText().toString();
        String column = virtualIaFixationColumn.getText().toString();
        String service = virtualIaFixationService.getText().toString();
        String deadline = virtualIaFixationDeadline.getText().toString();
        if (TextUtils.isEmpty(trailer)) {
            Toastor.showShort("请填写课程固定比例");
            return;
        }
        if (TextUtils.isEmpty(column)) {
            Toastor.showShort("请填写专栏固定比例");
            return;
        }
        if (TextUtils.isEmpty(service)) {
            Toastor.showShort("请填写服务固定比例");
            return;
        }
        if (TextUtils.isEmpty(deadline)) {
            Toastor.showShort("请填写有效期");
            return;
        }
        try {
            if (Double.parseDouble(trailer) > 90) {
                Toastor.showShort("课程固定比例不能大于90%");
                return;
            }
            if (Double.parseDouble(column) > 90) {
                Toastor.showShort("专栏固定比例不能大于90%");
                return;
            }
            if (Double.parseDouble(service) > 90) {
                Toastor.showShort("服务固定比例不能大于90%");
                return;
            }
            if (Integer.parseInt(deadline) > 99) {
                Toastor.showShort("分成有效期不能大于99个月");
                return;
            }
        } catch (NumberFormatException e) {
            Toastor.showShort("请填写正确的数字");
            return;
        }
        DecimalFormat df = new DecimalFormat("0.0000");
        final String newTrailer = df.format(Double.parseDouble(trailer) / 100);// 百分比转小数
        final String newColumn = df.format(Double.parseDouble(column) / 100);// 百分比转小数
        final String newService = df.format(Double.parseDouble(service) / 100);// 百分比转小数
        // Logs the converted fractions before sending.
        Log.d("myMessage", "trailer -- > " + newTrailer + "  column -- > " + newColumn + "  service -- > " + newService);
        presenter.sendInvite(new OnVirtualInviteListener() {
            @Override
            public void onInviteLoaded(VirtualInviteAdvancedBean url) {
                inviteBean = url;
                shareInvite();
            }

            @Override
            public void onInviteError(String msg) {
                Toastor.showShort(msg);
            }
        }, channelId, mode, newTrailer, newColumn, newService, deadline);
    }

    /**
     * Shows the extra panel, hides the fixed one and empties the four extra inputs; the fixed
     * inputs are left as they are but stay hidden.
     */
    private void resetExtraView() {
        virtualIaFixationView.setVisibility(View.GONE);
        virtualIaExtraView.setVisibility(View.VISIBLE);
        virtualIaExtraTrailer.setText(null);
        virtualIaExtraColumn.setText(null);
        virtualIaExtraService.setText(null);
        virtualIaExtraDeadline.setText(null);
    }

    /**
     * Mirror of resetExtraView for the fixed panel.
     */
    private void resetFixationView() {
        virtualIaExtraView.setVisibility(View.GONE);
        virtualIaFixationView.setVisibility(View.VISIBLE);
        virtualIaFixationTrailer.setText(null);
        virtualIaFixationColumn.setText(null);
        virtualIaFixationService.setText(null);
        virtualIaFixationDeadline.setText(null);
    }


    /**
     * Shares only to WeChat, and only when the WeChat package is installed; otherwise it shows a
     * toast and the invite is not shared.
     */
    private void shareInvite() {
        if (SysUtil.isAppInstalled("com.tencent.mm")) {
            shareTo(SHARE_MEDIA.WEIXIN, buildShareJson(), shareBackground);
        } else {
            Toastor.showShort("抱歉，您暂未安装该应用！");
        }
    }

    /**
     * Builds a JSON object with wechat, group and weibo entries that carry the same title,
     * description and URL, so shareTo can pick any entry by key. The channel name and invite URL
     * go through escapeJson, while the description is inserted directly.
     */
    public String buildShareJson() {
        String title = "微信高级邀请";
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String shareJson = "{" +
                "\"wechat\":{" +
                "\"title\":\"" + VirtualChannelPresenter.escapeJson(channelName) + "\"," +
                "\"description\":\"" + title + "\"," +
                "\"url\":\"" + VirtualChannelPresenter.escapeJson(inviteBean.getInvited_url()) + "\"" +
                "}," +
                "\"group\":{" +
                "\"title\":\"" + VirtualChannelPresenter.escapeJson(channelName) + "\"," +
                "\"description\":\"" + title + "\"," +
                "\"url\":\"" + VirtualChannelPresenter.escapeJson(inviteBean.getInvited_url()) + "\"" +
                "},\"weibo\":{" +
                "\"title\":\"" + VirtualChannelPresenter.escapeJson(channelName) + "\"," +
                "\"description\":\"" + title + "\"," +
                "\"url\":\"" + VirtualChannelPresenter.escapeJson(inviteBean.getInvited_url()) + "\"" +
                "}" +
                "}";
        return shareJson;
    }

    /**
     * Only ACTION_DOWN is checked, so one tap hides the keyboard once instead of on every move
     * event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus may be null, and isOutsideEditText returns false in that case, so v
            // is never dereferenced when null.
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // 让Activity消化掉这个事件
        return super.dispatchTouchEvent(event);
    }


    /**
     * Adds a category built from categorySuffix to the new intent only when that suffix is
     * non-empty.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(categorySuffix)) {
            intent.addCategory("com.mellavio.renrenjiang." + categorySuffix);
        }
    }

    /**
     * Presenter that receives sendInvite from both submit methods.
     */
    @Override
    protected VirtualChannePresenter createPresenter() {
        return new VirtualChannePresenter(this);
    }

    /**
     * Maps each share target to its key in the JSON from buildShareJson: WEIXIN to "wechat",
     * WEIXIN_CIRCLE to "group" and SINA to "weibo". Any other SHARE_MEDIA value does nothing.
     */
    protected void shareTo(SHARE_MEDIA shareMedia, String shareJson, String background) {
        switch (shareMedia) {
            case WEIXIN:
                shareHelper.shareWebpage(this, shareJson, "wechat", background);
                break;
            case WEIXIN_CIRCLE:
                shareHelper.shareWebpage(this, shareJson, "group", background);
                break;
            case SINA:
                shareHelper.shareWebpage(this, shareJson, "weibo", background);
                break;
        }
    }

    /**
     * 判断触摸区域是否在EditText外部
     *
     * @param view  视图
     * @param event 事件
     * @return 当前焦点是EditText且触摸点在其外部时返回true
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        // Only a focused EditText counts; any other focused view, or no focus, returns false and
        // the keyboard stays.
        if (view != null && (view instanceof EditText)) {
            // 获得当前得到焦点的View的位置
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            // The comparisons are strict, so a view with left 40 and width 200 has right 240, and
            // a touch at x = 240 counts as outside.
            int left = l[0], top = l[1], bottom = top + view.getHeight(), right = left
                    + view.getWidth();
            // 画一个以当前得到焦点的View的左上角为原点的坐标系，然后判断触摸区域是否在这个坐标系内
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to act on, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was forced open rather than shown
            // implicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
