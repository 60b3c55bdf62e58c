/*
 * Screen for a trailer's extra options: binding a service, binding a column, inviting a teacher
 * with a share percentage, a preview switch, and an invite coupon. Each switch listener shows or
 * hides its detail row and writes the choice into TrailerCreateAdvancedPresenter, which holds all
 * the state. Tapping a detail row opens a picker for result. The presenter receives that result,
 * then calls back through the TrailerCreateView methods to fill in names and set switches. Service
 * and column exclude each other: turning one on while the other is on opens a confirm dialog. The
 * screen also serves paged lists to a DialogAddShop sheet and binds a column or service tapped
 * there.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogAddShop;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.iview.TrailerCreateView;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.TrailerCreateAdvancedPresenter;
import com.mellavio.renrenjiang.ui.activity.ChooseTeacherActivity;
import com.mellavio.renrenjiang.ui.activity.CreateShareRedPackageActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceSelectActivity;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerCreateAdvancedActivity extends BaseMvpActivity<TrailerCreateAdvancedPresenter>
        implements TrailerCreateView, OnSalesShopEventListener {
    /**
     * Tells showSwitchConfirmDialog which switch opened it, so both buttons act on that switch.
     */
    private static final int DIALOG_BIND_SERVICE = 0;
    private static final int DIALOG_INVITE_TEACHER = 1;
    private static final int DIALOG_INVITE_COLUMN = 2;

    /**
     * Bounds for watchInviteRatioLimit; -1 in either one turns its checks off.
     */
    private int minInviteRatio = 0;
    private int maxInviteRatio = 99;
    /**
     * Set true by setTeacherInfo when the text is present; no shown code resets it to false.
     */
    private boolean hasTeacherInfo;
    /** The field that watchProportionRange has already registered a watcher on, or null. */
    private EditText proportionWatchedField;
    /**
     * Set true whenever the column switch is turned on, and false on every activity result.
     */
    private boolean shouldRefreshColumn = true;

    /*0 可开启试看，1 课程免费，2 课程已结束*/
    private int tryItState = 0;

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.switch_trailer_service)
    ToggleButton switchTrailerService;
    @BindView(R.id.rl_trailer_bindservice)
    RelativeLayout rlTrailerBindservice;
    @BindView(R.id.tv_trailer_bindservice_name)
    TextView tvTrailerBindserviceName;
    @BindView(R.id.rl_trailer_bindservice_name)
    RelativeLayout rlTrailerBindserviceName;
    @BindView(R.id.switch_trailer_invite_teacher)
    ToggleButton switchTrailerInviteTeacher;
    @BindView(R.id.rl_trailer_invite_teacher)
    RelativeLayout rlTrailerInviteTeacher;
    @BindView(R.id.tv_trailer_invite_teacher_name)
    TextView tvTrailerInviteTeacherName;
    @BindView(R.id.rl_trailer_invite_teacher_name)
    RelativeLayout rlTrailerInviteTeacherName;
    @BindView(R.id.et_trailer_invite_teacher_proportional_division)
    EditText etTrailerInviteTeacherProportionalDivision;
    @BindView(R.id.ll_trailer_invite)
    LinearLayout llTrailerInvite;
    @BindView(R.id.switch_invite_column)
    ToggleButton switchInviteColumn;
    @BindView(R.id.tv_invite_column_name)
    TextView tvInviteColumnName;
    @BindView(R.id.rl_invite_column_name)
    RelativeLayout rlInviteColumnName;
    @BindView(R.id.switch_try_it)
    ToggleButton switchTryIt;
    @BindView(R.id.rl_try_it)
    RelativeLayout llTryIt;
    @BindView(R.id.tv_try_description)
    TextView tvTryDescription;
    @BindView(R.id.switch_invite_coupon)
    ToggleButton switchInviteCoupon;
    @BindView(R.id.tv_invite_coupon_name)
    TextView tvInviteCouponName;
    @BindView(R.id.rl_invite_coupon_name)
    RelativeLayout rlInviteCouponName;
    @BindView(R.id.iv_new_features)
    ImageView ivNewFeatures;


    private void initDefaultState() {
        // Runs after bindToggleListeners in initViews, so the listeners are already attached when
        // the teacher switch is set off here.
        tvTitleName.setText("高级设置");
        switchTrailerInviteTeacher.setToggleOff();
    }

    /**
     * Attaches the listeners for the five switches. Each listener updates its row's visibility and
     * the presenter; for service and column, the listener first checks whether the other one is
     * already on.
     */
    private void bindToggleListeners() {
        switchTrailerInviteTeacher.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (b) {
                    // Turning the teacher switch on does not mark the teacher as chosen here. Only
                    // the dialog's keep button calls setTeacherChosen(true).
                    showSwitchConfirmDialog
                            (getResources().getString(R.string.trailer_create_choose_teacher),
                                    getResources().getString(R.string.trailer_create_choose_teacher_toast),
                                    DIALOG_INVITE_TEACHER);
                } else {
                    presenter.setTeacherChosen(b);
                }

                // The share-percentage row follows the switch right away, even while the dialog is
                // still open.
                setVisibleFlag(llTrailerInvite, b);
                // watchProportionRange adds a watcher only the first time for a given field, so
                // running this on every toggle leaves one watcher in place.
                watchProportionRange(etTrailerInviteTeacherProportionalDivision, 0, 90);
            }
        });

        switchTrailerService.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (b) {
                    // Column is already bound, so turning service on needs a choice between the
                    // two before it takes effect.
                    if (switchInviteColumn.isToggleOn()) {
                        showSwitchConfirmDialog
                                (getResources().getString(R.string.trailer_create_bind_service),
                                        "绑定专栏和绑定服务二选一",
                                        DIALOG_BIND_SERVICE);
                    } else {
                        rlTrailerBindserviceName.setVisibility(View.VISIBLE);
                        presenter.setHasService(true);
                    }
                } else {
                    // Turning service off resets the presenter's service id to -1 and its title to
                    // empty, and clears the shown name, so no earlier selection remains.
                    presenter.setHasService(b);
                    rlTrailerBindserviceName.setVisibility(View.GONE);
                    presenter.setHasService(false);
                    presenter.setServiceSelectId(-1);
                    presenter.setServiceTitle("");
                    tvTrailerBindserviceName.setText("");
                }
            }
        });

        switchTryIt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                // In state 0 the presenter takes the new value. States 1 and 2 show why preview
                // cannot be used and force the switch back off, leaving the presenter unchanged.
                switch (tryItState) {
                    case 0:
                        presenter.setLivePreview(b);
                        break;
                    case 1:
                        ToastUtil.showToast("课程价格免费,无法开启");
                        switchTryIt.setToggleOff();
                        break;
                    case 2:
                        ToastUtil.showToast("课程已结束,无法开启");
                        switchTryIt.setToggleOff();
                        break;
                }
            }
        });


        switchInviteColumn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (b) {
                        /*开启绑定专栏*/
                    shouldRefreshColumn = true;
                    // Service is already bound, so column waits for the dialog's decision.
                    if (switchTrailerService.isToggleOn()) {
                        showSwitchConfirmDialog
                                ("绑定专栏", "绑定专栏和绑定服务二选一", DIALOG_INVITE_COLUMN);
                    } else {
                        switchInviteColumn.setToggleOn();
                        rlInviteColumnName.setVisibility(View.VISIBLE);
                    }
                } else {
                        /*关闭绑定专栏*/
                    rlInviteColumnName.setVisibility(View.GONE);
                    // Turning column off clears the column id to -1 and the name as well as the
                    // flag.
                    presenter.setHasColumn(false);
                    presenter.setColumnId(-1);
                    presenter.setColumnName("");
                    tvInviteColumnName.setText("");
                }

                // Runs on both branches. After turning on, the presenter counts the column as
                // bound even while the confirm dialog is still open.
                presenter.setHasColumn(b);
            }
        });

        switchInviteCoupon.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {

                if (b) {
                    rlInviteCouponName.setVisibility(View.VISIBLE);
                } else {
                    rlInviteCouponName.setVisibility(View.GONE);
                }

                // The coupon switch has no dialog; the presenter takes every change directly.
                presenter.setInviteCouponSwitch(b);

            }
        });
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.rl_trailer_invite_teacher_name,
            R.id.rl_trailer_bindservice_name, R.id.rl_invite_coupon_name, R.id.rl_invite_column_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_signup_back_button:
                // The presenter's result intent is returned as RESULT_OK before finishing, so the
                // calling screen gets the settings.
                setResult(RESULT_OK, presenter.buildResultIntent());
                finish();
                break;
            case R.id.rl_trailer_invite_teacher_name:
                startActivityForResult(new Intent(this, ChooseTeacherActivity.class), 8193);
                break;
            case R.id.rl_trailer_bindservice_name:
                startActivityForResult(new Intent(this, ServiceSelectActivity.class), 12292);
                break;
            case R.id.rl_invite_coupon_name:
                Intent createCouponIntent = new Intent(this, CreateShareRedPackageActivity.class);
                // Passes the presenter's current coupon deadline and amount as extras to the
                // coupon screen.
                createCouponIntent.putExtra("invitecoupon_deadline", presenter.getInviteCouponDeadline());
                createCouponIntent.putExtra("invitecoupon_amount", presenter.getInviteCouponAmount());
                startActivityForResult(createCouponIntent, 12339);
                break;
            case R.id.rl_invite_column_name:
                startActivityForResult(new Intent(this, ColumnSelectActivity.class), 352);
                break;
            default:
                break;
        }
    }

    @Override
    protected TrailerCreateAdvancedPresenter createPresenter() {
        // The presenter gets this activity as its view, so its callbacks land in the
        // TrailerCreateView methods below.
        return TrailerCreateAdvancedPresenter.create(this);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bind looks up every @BindView id in the current content view and fails on any missing
        // one, so the layout must be in place by this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Must run first, because the checks below read what the presenter took from the intent.
        presenter.initFromIntent(getIntent());

        //设置试看状态
        if (presenter.isLivePreview()) {
            switchTryIt.setToggleOn();
        } else {
            switchTryIt.setToggleOff();
        }
        //课程免费时无法开启试看
        if (!presenter.isActivityPrice() && !presenter.isActivityPassword()) {
            tryItState = 1;
            switchTryIt.setToggleOff();
        } else {
            tryItState = 0;
        }

        if (AppContext.showAppNewFeature) {
            ivNewFeatures.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initViews() {

        // The layout is set before the listeners are attached and the defaults applied, since both
        // use the bound views.
        setContentView(R.layout.activity_trailer_create_advanced);
        bindToggleListeners();
        initDefaultState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from each picker started in onClick.
        presenter.loadData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before the presenter handles the result, so anything the presenter calls back
        // during handling already sees false.
        shouldRefreshColumn = false;
        presenter.handleActivityResult(requestCode, resultCode, data);
    }


    /*
    * 以下为 TrailerCreateView 的方法
    * */

    @Override
    public void setTeacherInfo(String s) {
        /*判断是否显示为邀请讲师*/
        if (!("null".equals(s)) && !("".equals(s))) {
            // The literal text "null" counts as no teacher, as does an empty string.
            hasTeacherInfo = true;
        }
    }

    @Override
    public void showInviteCouponInfo(long deadline, int amount) {
        // The deadline is read as epoch milliseconds, through new Date(long), and formatted by
        // SysUtil.
        tvInviteCouponName.setText("优惠金额" + amount + "  截止时间" + SysUtil.formatDate(new Date(deadline)));
    }

    @Override
    public void showBindTeacher(boolean bindTeacher, int activityId, int inviteseatId) {

    }

    @Override
    public void showBindActivityName(String bindActName) {

    }

    @Override
    public void showInviteCoupon(boolean couponFlag) {
        // Switch and row are set together so that the row's visibility matches the switch.
        if (couponFlag) {
            switchInviteCoupon.setToggleOn();
            rlInviteCouponName.setVisibility(View.VISIBLE);
        } else {
            switchInviteCoupon.setToggleOff();
            rlInviteCouponName.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProportionValue(long value) {
        // The value is shown as a plain whole number with no percent sign.
        etTrailerInviteTeacherProportionalDivision.setText(value + "");
    }

    @Override
    public void showActivityName(String activityName) {

    }

    @Override
    public void showIcon(String icon) {

    }

    @Override
    public void showName(String name) {

    }

    @Override
    public void showItem(ItemBean item) {

    }

    @Override
    public void showSpeakerMobile(String speakerMobile) {

    }

    @Override
    public void setFree(boolean isFree) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void showColumnName(String columnName) {
        // The presenter is marked as having a column even when service is on. In that case the
        // column switch is turned off and its row hidden, keeping the two exclusive on screen, but
        // the name text is still set.
        presenter.setHasColumn(true);
        tvInviteColumnName.setText(columnName);
        if (switchTrailerService.isToggleOn()) {
            switchInviteColumn.toggleOff();
            rlInviteColumnName.setVisibility(View.GONE);
        } else {
            switchInviteColumn.setToggleOn();
            rlInviteColumnName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSeatName(String seatName) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showInviteTeacherName(String inviteTeacherPhone) {
        tvTrailerInviteTeacherName.setText(inviteTeacherPhone);
        // A teacher name from the presenter turns the switch on and shows the share row, without
        // going through the confirm dialog.
        switchTrailerInviteTeacher.setToggleOn();
        llTrailerInvite.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBindServiceVisible(boolean isFree) {

        // Despite the parameter name, true shows the whole service row and false removes it.
        rlTrailerBindservice.setVisibility(isFree ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCourseFinished(boolean isOver) {
        // Hides the preview row and blocks the switch whatever the argument is; state 2 makes any
        // later toggle show the finished message.
        llTryIt.setVisibility(View.GONE);
        tryItState = 2;
    }

    @Override
    public void setStarted(boolean isStart) {

    }

    @Override
    public void setEnded(boolean isOver) {

    }

    @Override
    public void showInviteProportion(String proportion) {
        // Registered before setText, so the value set below passes through the range watcher.
        watchProportionRange(etTrailerInviteTeacherProportionalDivision, 0, 90);
        // The proportion arrives as a fraction and is stored as a whole percent, truncated. For
        // example, "0.35" gives 35, and "0.355" gives 35.5, cast to 35. Text that Double.valueOf
        // cannot parse throws NumberFormatException.
        presenter.setProportionalDivision((int) Arith.mul(Double.valueOf(proportion), 100) + "");
        etTrailerInviteTeacherProportionalDivision.setText((int) (Arith.mul(Double.valueOf(proportion), 100)) + "");
    }

    @Override
    public void showServiceName(String serviceName) {
        // Both the outer service row and the name row are shown, so a service bound from the shop
        // sheet appears even if the service row was hidden.
        tvTrailerBindserviceName.setText(serviceName);
        switchTrailerService.setToggleOn();
        rlTrailerBindservice.setVisibility(View.VISIBLE);
        rlTrailerBindserviceName.setVisibility(View.VISIBLE);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setCanSend(boolean canSend) {

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, which finishes the activity.
        setResult(RESULT_OK, presenter.buildResultIntent());
        super.onBackPressed();
        finish();
    }

    @Override
    public void showTryDescription(String msg) {
        tvTryDescription.setText(msg);
    }

    /**
     * Guards the share field so the presenter gets a value only when it lies between minRange and
     * maxRange; -1 in either bound turns the checks off. Only one field is remembered, so passing
     * a different field replaces it. For example, with 0 to 90, typing "45" passes "45" to the
     * presenter. Typing "95" clears the field and shows a toast, and the clearing passes an empty
     * string on.
     */
    public void watchProportionRange(EditText editText, final double minRange, final double maxRange) {
        if (editText == proportionWatchedField) return;
        proportionWatchedField = editText;
        editText.addTextChangedListener(new TextWatcher() {
            String inputString;
            boolean firstFlag = true;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the change starts at index 2 or later, that is, from the third
                // character onward.
                if (start > 1 && minRange != -1 && maxRange != -1) {
                    double inputValue = Double.parseDouble(s.toString());
                    if (!(inputValue < maxRange)) {
                        if (inputValue < minRange) {
                            s = String.valueOf(minRange);
                            editText.setText(s);
                        }
                    }
                    // Keeps the cursor at the end of the text after each such change.
                    editText.setSelection(s.length());

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("") && minRange != -1 && maxRange != -1) {
                    double inputValue = 0;
                    try {
                        // Empty text stays 0, which is inside a range starting at 0, so it is
                        // passed to the presenter as is. Other unparsable text counts as out of range.
                        inputValue = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // NaN fails both bound comparisons, so non-numeric text always takes the
                        // out-of-range branch.
                        if (s.length() > 0) inputValue = Double.NaN;
                    }
                    if (inputValue <= maxRange && inputValue >= minRange) {
                        presenter.setProportionalDivision(s.toString());
                    } else {
                        // Only the first out-of-range value takes this step: it removes the first
                        // character from the editable and keeps the rest in inputString. Later
                        // out-of-range values just clear the field.
                        if (firstFlag) {
                            inputString = s.delete(0, 1).toString();
                            firstFlag = false;
                        }
                        // Clearing re-enters this watcher with empty text, which counts as 0 and
                        // so passes an empty string to the presenter.
                        editText.setText("");
                        ToastUtil.showToast("邀约分成比例在0到90");
                    }
                }
            }
        });
    }

    private void setVisibleFlag(View view, boolean flag) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        view.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /*dialogType：0 绑定服务，1 邀约讲师，2 绑定专栏*/
    public void showSwitchConfirmDialog(String title, String content, final int dialogType) {
        // Builds a custom-layout dialog with two buttons. The view with the negative id acts as
        // confirm, which turns the switch off. The view with the positive id keeps the switch on.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_noline_hascontent, null);
        TextView tvNoticeTitle = (TextView) layout.findViewById(R.id.tv_notice_title);
        TextView tvNoticeContent = (TextView) layout.findViewById(R.id.tv_notice_content);
        TextView tvConfirm = (TextView) layout.findViewById(R.id.btn_dialog_negative);
        TextView tvCancel = (TextView) layout.findViewById(R.id.btn_dialog_positive);

        tvNoticeTitle.setText(title);
        tvNoticeContent.setText(content);

        // The custom view is set on the created dialog rather than on the builder.
        final android.app.AlertDialog dialog = builder.create();
        dialog.setView(layout);
        // Neither a touch outside nor the back key dismisses the dialog, so one of the two buttons
        // settles the switch.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirm does not update the presenter. It only calls toggleOff() on the switch that
                // opened the dialog.
                switch (dialogType) {
                    case DIALOG_BIND_SERVICE:
                        switchTrailerService.toggleOff();
                        break;
                    case DIALOG_INVITE_TEACHER:
                        switchTrailerInviteTeacher.toggleOff();
                        break;
                    case DIALOG_INVITE_COLUMN:
                        switchInviteColumn.toggleOff();
                        break;
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Keeping the switch rechecks exclusion at the moment of the click. For service,
                // if column is on by then, service is still turned off; otherwise the row is shown
                // and the presenter updated.
                switch (dialogType) {
                    case DIALOG_BIND_SERVICE:
                        if (switchInviteColumn.isToggleOn()) {
                            switchTrailerService.toggleOff();
                        } else {
                            switchTrailerService.setToggleOn();
                            rlTrailerBindserviceName.setVisibility(View.VISIBLE);
                            presenter.setHasService(true);
                        }
                        break;
                    case DIALOG_INVITE_TEACHER:
                        // The only shown path that marks a teacher as chosen in the presenter.
                        switchTrailerInviteTeacher.setToggleOn();
                        llTrailerInvite.setVisibility(View.VISIBLE);
                        presenter.setTeacherChosen(true);
                        break;
                    case DIALOG_INVITE_COLUMN:
                        // No presenter call is made here; the column listener already set the
                        // column flag when the switch was turned on.
                        if (switchTrailerService.isToggleOn()) {
                            switchInviteColumn.toggleOff();
                        } else {
                            switchInviteColumn.setToggleOn();
                            rlInviteColumnName.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Shown without waiting: the switch listener returns at once, and the buttons settle the
        // switch later.
        dialog.show();
    }

    /** Pages of the four lists of the sales-shop sheet (DialogAddShop), counted from 1. */
    private int columnPage = 1, servicePage = 1, privatePage = 1, packagePage = 1;

    /** The sales-shop sheet shown over this screen, or null. */
    private DialogAddShop findShopDialog() {
        // Searched again on every use because the sheet may be closed while a request is still
        // running; the first DialogAddShop found is returned.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogAddShop) return (DialogAddShop) fragment;
        }
        return null;
    }

    public void closeShopDialog() {
        DialogAddShop shopDialog = findShopDialog();
        // Does nothing when no sheet is showing.
        if (shopDialog != null) shopDialog.dismiss();
    }

    /**
     * Events of the sheet's tabs: 11/21/41/51 load the first page of columns, services, private
     * lessons and packages, 12/22/42/52 the next page. Tapping a column (13, 14) or a service
     * (23, 24) binds it to the trailer, as the column and service pickers do.
     */
    @Override
    public void onSalesShopEvent(int type, int id) {
        String userId = "" + AppContext.getUserId(this);
        switch (type) {
            case 11:
            case 12:
                // A first-page event resets the counter to 1, and a next-page event raises it
                // before the request, so the request asks for the new page. For example, events
                // 11, 12 and 12 leave columnPage at 3.
                columnPage = type == 11 ? 1 : columnPage + 1;
                new UserInfoModelImpl().loadUserDetailPage(userId, new RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty response gives a null list, which is neither set nor appended,
                        // but the tab is still reset and the loading indicator hidden.
                        List<ColumnBean.ColumnsBean> list = TextUtils.isEmpty(s) ? null : ColumnBean.parseColumnListFromJson(s);
                        DialogAddShop shopDialog = findShopDialog();
                        // If the sheet has been closed, the response is dropped.
                        if (shopDialog == null) return;
                        // The first page replaces the list and later pages append to it.
                        // columnPage is read when the response arrives, not when the request was
                        // made.
                        if (list != null && columnPage == 1) shopDialog.setColumnData(list);
                        else if (list != null) shopDialog.appendColumnData(list);
                        shopDialog.resetColumnFragment();
                        shopDialog.hideLoading();
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.showToast("网络出错！");
                        // A failed next page steps the counter back, so the next request asks for
                        // the same page again.
                        if (type == 12) columnPage--;
                        if (findShopDialog() != null) findShopDialog().resetColumnFragment();
                    }
                }, columnPage);
                break;
            case 21:
            case 22:
                servicePage = type == 21 ? 1 : servicePage + 1;
                new UserInfoModelImpl().loadUserInfoByType(userId, new RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Same page handling as columns: page 1 replaces, later pages append.
                        List<ServiceBean> list = TextUtils.isEmpty(s) ? null : ServiceBean.getListFromString(s);
                        DialogAddShop shopDialog = findShopDialog();
                        if (shopDialog == null) return;
                        if (list != null && servicePage == 1) shopDialog.setServiceData(list);
                        else if (list != null) shopDialog.appendServiceData(list);
                        shopDialog.resetServiceFragment();
                        shopDialog.hideLoading();
                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtil.showToast("网络出错！");
                        if (findShopDialog() != null) findShopDialog().resetServiceFragment();
                    }
                }, servicePage);
                break;
            case 41:
            case 42:
                privatePage = type == 41 ? 1 : privatePage + 1;
                new SmartCouserModelimp().loadPrivateTeacher(userId, privatePage, new Callback<MyPrivateTeaBean>() {
                    @Override
                    public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                        DialogAddShop shopDialog = findShopDialog();
                        if (shopDialog == null) return;
                        // Retrofit calls onResponse for error statuses too. body() is then null,
                        // so nothing is set, but the tab is still reset.
                        if (response.body() != null && privatePage == 1) shopDialog.setPrivateData(response.body().getList());
                        else if (response.body() != null) shopDialog.appendPrivateData(response.body().getList());
                        shopDialog.resetPrivateFragment();
                        shopDialog.hideLoading();
                    }

                    @Override
                    public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错！");
                        if (findShopDialog() != null) findShopDialog().resetPrivateFragment();
                    }
                });
                break;
            case 51:
            case 52:
                packagePage = type == 51 ? 1 : packagePage + 1;
                // Unlike the other three lists, this request takes only the page and no user id.
                new LiveSalesShopMgr().loadPromotionalPackage(packagePage, new Callback<PromotionalPackageBean>() {
                    @Override
                    public void onResponse(Call<PromotionalPackageBean> call, Response<PromotionalPackageBean> response) {
                        DialogAddShop shopDialog = findShopDialog();
                        if (shopDialog == null) return;
                        if (response.body() != null && packagePage == 1) shopDialog.setPackageData(response.body().getList());
                        else if (response.body() != null) shopDialog.appendPackageData(response.body().getList());
                        shopDialog.resetPackageFragment();
                        shopDialog.hideLoading();
                    }

                    @Override
                    public void onFailure(Call<PromotionalPackageBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错！");
                        if (findShopDialog() != null) findShopDialog().resetPackageFragment();
                    }
                });
                break;
            case 13:
            case 14:
                if (findShopDialog() == null) break;
                // Looks the tapped id up among the columns the sheet has loaded. On a match, the
                // id and title go to the presenter and showColumnName updates the screen.
                for (ColumnBean.ColumnsBean column : findShopDialog().getColumnData()) {
                    if (column.getId() == id) {
                        presenter.setColumnId(id);
                        presenter.setColumnName(column.getTitle());
                        showColumnName(column.getTitle());
                    }
                }
                // The sheet closes even when no loaded column matched the id.
                closeShopDialog();
                break;
            case 23:
            case 24:
                if (findShopDialog() == null) break;
                // Same lookup as for columns, applied to the sheet's loaded services;
                // showServiceName then turns the service switch on.
                for (ServiceBean service : findShopDialog().getServiceData()) {
                    if (service.getId() == id) {
                        presenter.setServiceSelectId(id);
                        presenter.setServiceTitle(service.getTitle());
                        showServiceName(service.getTitle());
                    }
                }
                closeShopDialog();
                break;
        }
    }

    private void watchInviteRatioLimit(EditText editText) {
        // Caps an integer field at maxInviteRatio. For example, with a cap of 99, "120" shows a
        // toast and is replaced with "99". That replacement re-enters the watcher with 99, which
        // is not above the cap, so it stops there.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1 && minInviteRatio != -1 && maxInviteRatio != -1) {
                    int inputValue = Integer.parseInt(s.toString());
                    if (inputValue > maxInviteRatio) {
                        s = String.valueOf(maxInviteRatio);
                        editText.setText(s);
                    } else if (inputValue < minInviteRatio) {
                        s = String.valueOf(minInviteRatio);
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("") && minInviteRatio != -1 && maxInviteRatio != -1) {
                    int inputValue = 0;
                    try {
                        // Text that is not an integer leaves inputValue at 0, which never exceeds
                        // the cap, so that text is left as typed.
                        inputValue = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    if (inputValue > maxInviteRatio) {
                        Toastor.showShort("分销比例不能大于等于" + maxInviteRatio);
                        editText.setText(String.valueOf(maxInviteRatio));
                    }
                }
            }
        });
    }

}
