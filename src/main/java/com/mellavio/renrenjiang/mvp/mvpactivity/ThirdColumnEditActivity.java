/*
 * Edits a column listing for one of three platforms, chosen by the presenter's edit type
 * ("shipinhao", "doudian" or "xhs"), and keeps every value in the data object returned by
 * presenter.getColumnBean(). Each tap goes to onViewClicked, which either opens a small dialog
 * whose confirm handler writes straight into that data object and the matching label, or starts
 * another screen whose result is passed on to the presenter. refreshViews copies the data object
 * back into labels and images; it runs on every resume and after onEditCancelled reshapes the
 * loaded data. The presenter calls back into the view methods to toggle sections, show loading and
 * report the submit outcome, after which the activity opens a status web page and closes.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.ColumnClassDialog;
import com.mellavio.renrenjiang.mvp.dialog.ColumnDouyinNumDialog;
import com.mellavio.renrenjiang.mvp.dialog.ColumnXhsNumDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.ListSelectDialog;
import com.mellavio.renrenjiang.mvp.iview.ThirdColumnEditView;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.presenter.ThirdColumnEditPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.activity.ThirdEditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.web.ActionWebActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view and as the class picker's listener, so onClassSelected receives
 * the chosen channels.
 */
public class ThirdColumnEditActivity extends BaseMvpCustomStatusBarActivity<ThirdColumnEditPresenter> implements ThirdColumnEditView, ColumnClassDialog.SelectClassCallBackListener {


    /**
     * These fields are filled by ThirdColumnEditActivity$$ViewBinder during ButterKnife.bind and
     * set to null by its unbinder, so they cannot be private and hold views only between those two
     * calls.
     */
    @BindView(R.id.iv_column_shipinhao_background_1)
    SimpleDraweeView ivColumnShipinhaoBackground1;
    @BindView(R.id.iv_column_shipinhao_poster__delete1)
    ImageView ivColumnShipinhaoPosterDelete1;
    @BindView(R.id.iv_column_shipinhao_background_2)
    SimpleDraweeView ivColumnShipinhaoBackground2;
    @BindView(R.id.iv_column_shipinhao_poster__delete2)
    ImageView ivColumnShipinhaoPosterDelete2;
    @BindView(R.id.iv_column_shipinhao_background_3)
    SimpleDraweeView ivColumnShipinhaoBackground3;
    @BindView(R.id.iv_column_shipinhao_poster__delete3)
    ImageView ivColumnShipinhaoPosterDelete3;
    /**
     * The et... labels are TextViews, not inputs; their text is set from dialog results and is
     * never typed into directly.
     */
    @BindView(R.id.et_column_class)
    TextView etColumnClass;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.et_column_introduction)
    TextView etColumnIntroduction;
    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.rl_column_cousernum)
    RelativeLayout rlColumnCousernum;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.et_column_add_activity)
    TextView etColumnAddActivity;
    @BindView(R.id.rl_column_add_activity)
    RelativeLayout rlColumnAddActivity;
    @BindView(R.id.tv_upload_message)
    TextView tvUploadMessage;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.rl_column_shipinhao_poster_open)
    RelativeLayout rlColumnShipinhaoPosterOpen;
    @BindView(R.id.iv_couser_num_line)
    ImageView ivCouserNumLine;
    @BindView(R.id.rl_douyin_num)
    RelativeLayout rlDouyinNum;
    @BindView(R.id.et_douyin_num)
    TextView etDouyinNum;
    @BindView(R.id.et_douyin_fans_num)
    TextView etDouyinFansNum;
    @BindView(R.id.rl_xiaohongshu_num)
    RelativeLayout rlXiaohongshuNum;
    @BindView(R.id.et_xiaohongshu_num)
    TextView etXiaohongshuNum;
    @BindView(R.id.et_xiaohongshu_fans_num)
    TextView etXiaohongshuFansNum;
    @BindView(R.id.rl_column_xiaohongshu_poster_open)
    RelativeLayout rlColumnXiaohongshuPosterOpen;
    @BindView(R.id.iv_column_xiaohongshu_background)
    SimpleDraweeView ivColumnXiaohongshuBackground;
    @BindView(R.id.iv_column_xiaohongshu_poster_delete)
    ImageView ivColumnXiaohongshuPosterDelete;
    @BindView(R.id.et_xiaohongshu_store)
    TextView etXiaohongshuStore;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;
    @BindView(R.id.iv_column_poster_delete)
    ImageView ivColumnPosterDelete;
    @BindView(R.id.rl_video_num)
    RelativeLayout rlVideoNum;
    @BindView(R.id.et_video_fans_num)
    TextView etVideoFansNum;
    /**
     * Shared by the shop and fans pickers; each opening replaces it with a new dialog.
     */
    private ListSelectDialog listSelectDialog;

    /**
     * Created once in initViews; the callback attached in setupTitleCallback copies a non-empty
     * message into the title.
     */
    private DialogColumnCreate columnCreateDialog;
    /**
     * Each CenterDialog field is replaced by a new instance every time its dialog opens; the field
     * only lets the button handlers dismiss the current one. accountDialog is shared by the
     * Xiaohongshu and Douyin account inputs.
     */
    private CenterDialog titleDialog;
    private CenterDialog priceDialog;
    private CenterDialog infoDialog;
    private CenterDialog lessonCountDialog;
    private CenterDialog imageDialog;
    private CenterDialog accountDialog;
    private CenterDialog rulesDialog;

    private static final String TAG = "ThirdColumnEditActivity";

    /**
     * Current class selections, used to preselect entries when the class picker reopens;
     * refreshViews can rebuild firstChannel from teach_channel with only a name set.
     */
    private ColumnTeachChannelBean.MainRecommndChannelBean firstChannel;
    private ColumnTeachChannelBean.MainRecommndChannelBean secondChannel;
    /**
     * Passes this activity to the presenter factory in both argument positions.
     */
    @Override
    protected ThirdColumnEditPresenter createPresenter() {
        return ThirdColumnEditPresenter.create(this,this);
    }

    /**
     * Sets the layout and creates the title dialog holder; both the view binding in onCreate and
     * setupTitleCallback depend on what is created here.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_third_column_edit);
        columnCreateDialog = new DialogColumnCreate();
    }

    /**
     * 输入标题弹窗
     */
    private void showTitleDialog() {
        // Builds a fresh dialog on each call; the listener wires the dialog's own views and
        // prefills the stored product name when there is one.
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_column_title);
        titleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                EditText editText = v.findViewById(R.id.et_content);

                // TextWatcherUtils caps input at 30 characters; the 8-character minimum is checked
                // only on confirm.
                TextWatcherUtils.limitTextLength(editText, 30, "请填写专栏标题，标题字数规定8-30个字");
                TextView cancel = v.findViewById(R.id.tv_cancel);
                TextView confirm = v.findViewById(R.id.tv_confirm);
                TextView tvTips = v.findViewById(R.id.tv_tips);
                tvTips.setText(Html.fromHtml("提示：<br>1.必须含有教学领域<br>2.简洁、体现核心知识内容<br>3.不得仅使用无意义的数字或字母" +
                        "<br>示例：五合一声乐视频课"));
                if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getProduct_name())) {
                    editText.setText(presenter.getColumnBean().getData().getProduct_name());
                }
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String teachMode = presenter.getEditType();


                        if (teachMode.equals("xhs")) {

                        }
                        // Empty input keeps the dialog open and changes nothing; 1 to 7 characters
                        // shows a toast and also keeps it open. For example, a 5-character title
                        // is rejected, while an 8-character one is written to both the label and
                        // product_name and the dialog closes.
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            return;
                        }else {
                            if (editText.getText().length() < 8) {
                                ToastUtil.showToast("少于8个字，请修改后再保存");
                                return;
                            }

                            titleDialog.dismiss();
                            etColumnTitle.setText(editText.getText().toString());
                            presenter.getColumnBean().getData().setProduct_name(editText.getText().toString());
                        }

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                    }
                });
            }
        });
        titleDialog.show(getSupportFragmentManager());
    }

    /**
     * 价格弹窗
     */
    private void showPriceDialog() {
        // The price is entered in yuan but stored in min_price as a number of cents written from a
        // double.
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_column_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                EditText editText = v.findViewById(R.id.et_content);
                TextView cancels = v.findViewById(R.id.tv_cancel);
                TextView tvUnit = v.findViewById(R.id.tv_unit);
                TextView confirm = v.findViewById(R.id.tv_confirm);
                // Besides the range limit, addDecimalWatcher trims input to two decimals and fixes
                // leading zeros.
                TextWatcherUtils.limitNumberRange(editText, 0, 1000000, "价格输入不能超过1000000");
                tvTitle.setText("专栏价格");
                tvUnit.setText("元");
                addDecimalWatcher(editText);
                editText.setHint("请输入专栏价格");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                        // Empty input clears both the label and min_price. Otherwise the label
                        // shows the raw text and the stored value is in cents: "12.5" is formatted
                        // as "12.50", multiplied to 1250.0 and saved as the string "1250.0".
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            etColumnPrice.setText("￥ "+editText.getText().toString());
                            String format = String.format("%.2f",Double.parseDouble(editText.getText().toString()));
                            // Formatting to two decimals before multiplying keeps binary error out
                            // of the cents value; for example 0.29 * 100 on its own is
                            // 28.999999999999996, and Math.round still yields 29.
                            double v1 = Math.round(Double.parseDouble(format) * 100);
                            presenter.getColumnBean().getData().setMin_price(""+v1);

                        } else {
                            etColumnPrice.setText("");
                            presenter.getColumnBean().getData().setMin_price("");
                        }

                    }
                });
                cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                    }
                });

                // Reopening converts the value back: "1250.0" becomes "1250.00", then 1250.0 / 100
                // = 12.5, shown as "12.5".
                if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getMin_price())) {
                    String format = String.format("%.2f",Double.parseDouble(presenter.getColumnBean().getData().getMin_price()));
                    double v1 = Double.parseDouble(format) / 100;
                    editText.setText(String.valueOf(v1));
                }

            }
        });
        priceDialog.show(getSupportFragmentManager());

    }

    /**
     * 介绍弹窗
     */
    private void showInfoDialog() {

        // Shows a fixed explanation layout; the only control wired to anything is the close icon.
        infoDialog = new CenterDialog();
        infoDialog.setLayoutRes(R.layout.dialog_column_info);
        infoDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {

                ImageView ivClose = v.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        infoDialog.dismiss();
                    }
                });
            }
        });
        infoDialog.show(getSupportFragmentManager());
    }

    /**
     * 总课时
     */
    private void showLessonCountDialog() {


        // Edits the total lesson count in ea_count, stored as the entered text rather than as a
        // number.
        lessonCountDialog = new CenterDialog();
        lessonCountDialog.setLayoutRes(R.layout.dialog_column_lesson_count);
        lessonCountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                EditText editText = v.findViewById(R.id.et_content);
                TextView cancels = v.findViewById(R.id.tv_cancel);
                TextView tvUnit = v.findViewById(R.id.tv_unit);
                TextView confirm = v.findViewById(R.id.tv_confirm);
                tvTitle.setText("总课时");
                tvUnit.setText("节");
                TextWatcherUtils.limitNumberRange(editText, 0, 1000000, "输入最大数值为999999");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes on every confirm, including when the value is
                        // rejected.
                        lessonCountDialog.dismiss();

                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            // Only the exact text "0" is rejected, with a toast, and the stored
                            // count stays as it was.
                            if ("0".equals(editText.getText().toString())) {
                                ToastUtil.showToast("总课时不能设置为0");
                            }else {
                                etColumnCousernum.setText(editText.getText().toString());
                                presenter.getColumnBean().getData().setEa_count(editText.getText().toString());
                            }

                        } else {
                            // Empty input clears the count rather than keeping the previous one.
                            etColumnCousernum.setText("");
                            presenter.getColumnBean().getData().setEa_count("");
                        }

                    }
                });
                cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lessonCountDialog.dismiss();
                    }
                });
              if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getEa_count())) {
                  editText.setText(presenter.getColumnBean().getData().getEa_count());
              }


            }
        });
        lessonCountDialog.show(getSupportFragmentManager());
    }

    /**
     * 编辑商品数据
     */
    @Override
    public void onEditCancelled() {

        // Spreads loaded data into the fields this screen edits, then redraws. For shipinhao the
        // first three head_img entries fill background slots 1 to 3 in order; a two-image list
        // fills slots 1 and 2 and leaves slot 3 as it was. doudian and xhs take only the first
        // entry, into slot 1, and any other type copies nothing.
        String teachMode = presenter.getEditType();
        if (teachMode.equals("shipinhao")) {
            if (presenter.getColumnBean().getData().getHead_img() != null && presenter.getColumnBean().getData().getHead_img().size() >= 3) {
                presenter.getColumnBean().getData().setShipinhaoBackground1(presenter.getColumnBean().getData().getHead_img().get(0));
                presenter.getColumnBean().getData().setShipinhaoBackground2(presenter.getColumnBean().getData().getHead_img().get(1));
                presenter.getColumnBean().getData().setShipinhaoBackground3(presenter.getColumnBean().getData().getHead_img().get(2));
            } else if (presenter.getColumnBean().getData().getHead_img() != null && presenter.getColumnBean().getData().getHead_img().size() >= 2) {
                presenter.getColumnBean().getData().setShipinhaoBackground1(presenter.getColumnBean().getData().getHead_img().get(0));
                presenter.getColumnBean().getData().setShipinhaoBackground2(presenter.getColumnBean().getData().getHead_img().get(1));
            } else if (presenter.getColumnBean().getData().getHead_img() != null && presenter.getColumnBean().getData().getHead_img().size() >= 1) {
                presenter.getColumnBean().getData().setShipinhaoBackground1(presenter.getColumnBean().getData().getHead_img().get(0));
            }
        } else if (teachMode.equals("doudian") || teachMode.equals("xhs")) {
            if (presenter.getColumnBean().getData().getHead_img() != null && presenter.getColumnBean().getData().getHead_img().size() >= 1) {
                presenter.getColumnBean().getData().setShipinhaoBackground1(presenter.getColumnBean().getData().getHead_img().get(0));
            }
        }

        // A description with inline images is split into text and an image list: each piece
        // containing an img tag with src= adds its URL to desc_info's imgs, and the other pieces
        // are joined into the new desc.
        if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getDesc_info().getDesc()) && presenter.getColumnBean().getData().getDesc_info().getDesc().contains("<img")) {
            // 包含图片
            String richHtmlContent = presenter.getColumnBean().getData().getDesc_info().getDesc();
            List<String> strings = StringUtils.cutStringByImgTag(richHtmlContent);
            StringBuilder sb = new StringBuilder();
            for (String s : strings) {
                if (s.contains("<img") && s.contains("src=")) {
                    String imageUrl = StringUtils.getImgSrc(s);
                    presenter.getColumnBean().getData().getDesc_info().getImgs().add(imageUrl);
                } else {
                    // Only one tag kind is removed per piece: a piece containing <p> loses every
                    // <p> but keeps any </p>, and only pieces without <p> lose their </p>.
                    if (s.contains("<p>")) {
                        sb.append(removeSubstring(s, "<p>"));
                    } else if (s.contains("</p>")) {
                        sb.append(removeSubstring(s, "</p>"));
                    } else {
                        sb.append(s);
                    }
                }
            }
            // The image URLs were appended to the existing imgs list, which therefore must not be
            // null for such descriptions.
            presenter.getColumnBean().getData().getDesc_info().setDesc(sb.toString());
        }
        refreshViews();
    }

    /**
     * String.replace removes every occurrence, e.g. removeSubstring("<p>a<p>b", "<p>") returns
     * "ab".
     */
    public static String removeSubstring(String original, String substringToRemove) {
        return original.replace("" + substringToRemove, "");
    }

    /**
     * Only switches which sections are visible for the edit type. doudian shows the single
     * background and the Douyin account rows and hides the poster grid, lesson count and
     * add-activity rows; xhs swaps in the Xiaohongshu poster and account rows; shipinhao only
     * reveals the video fans row; any other type changes nothing.
     */
    @Override
    public void onSaveSuccess() {
        String teachMode = presenter.getEditType();
        switch (teachMode) {
            case "doudian":
                rlColumnShipinhaoPosterOpen.setVisibility(View.GONE);
                rlUploadBackground.setVisibility(View.VISIBLE);
                rlColumnCousernum.setVisibility(View.GONE);
                ivCouserNumLine.setVisibility(View.GONE);
                rlDouyinNum.setVisibility(View.VISIBLE);
                rlColumnAddActivity.setVisibility(View.GONE);
                break;
            case "shipinhao":
                rlVideoNum.setVisibility(View.VISIBLE);
                break;
            case "xhs":
                rlColumnShipinhaoPosterOpen.setVisibility(View.GONE);
                rlUploadBackground.setVisibility(View.GONE);
                rlColumnXiaohongshuPosterOpen.setVisibility(View.VISIBLE);
                rlColumnCousernum.setVisibility(View.GONE);
                ivCouserNumLine.setVisibility(View.GONE);
                rlXiaohongshuNum.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The presenter reads its state from the launching intent before the title callback is
     * registered, because that callback writes into presenter.getColumnBean().
     */
    @Override
    protected void initData() {
        presenter.init(getIntent());
        setupTitleCallback();
    }

    /**
     * 刷新界面
     */
    private void refreshViews() {
        // Returns without drawing while there is no column bean, so calls made before data exists
        // leave the views as laid out.
        if (presenter.getColumnBean() == null) return;

        if (presenter.getEditType().equals("shipinhao")) {
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getShipinhaoBackground1())) {
                if (presenter.getColumnBean().getData().isShipinhaoUpload1()) {
                    ivColumnShipinhaoBackground1.setImageURI("file://" + presenter.getColumnBean().getData().getShipinhaoBackground1());
                } else {
                    ivColumnShipinhaoBackground1.setImageURI(presenter.getColumnBean().getData().getShipinhaoBackground1());

                }

                ivColumnShipinhaoPosterDelete1.setVisibility(View.VISIBLE);
            } else {
                ivColumnShipinhaoPosterDelete1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getShipinhaoBackground2())) {
                if (presenter.getColumnBean().getData().isShipinhaoUpload2()) {
                    ivColumnShipinhaoBackground2.setImageURI("file://" + presenter.getColumnBean().getData().getShipinhaoBackground2());
                } else {
                    ivColumnShipinhaoBackground2.setImageURI(presenter.getColumnBean().getData().getShipinhaoBackground2());

                }
                ivColumnShipinhaoPosterDelete2.setVisibility(View.VISIBLE);
            } else {
                ivColumnShipinhaoPosterDelete2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getShipinhaoBackground3())) {
                if (presenter.getColumnBean().getData().isShipinhaoUpload3()) {
                    ivColumnShipinhaoBackground3.setImageURI("file://" + presenter.getColumnBean().getData().getShipinhaoBackground3());
                } else {
                    ivColumnShipinhaoBackground3.setImageURI(presenter.getColumnBean().getData().getShipinhaoBackground3());

                }
                ivColumnShipinhaoPosterDelete3.setVisibility(View.VISIBLE);
            } else {
                ivColumnShipinhaoPosterDelete3.setVisibility(View.GONE);
            }
            // Empty or zero values are skipped, so their labels keep whatever text they already
            // show.
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getEa_count())) {
                etColumnCousernum.setText(presenter.getColumnBean().getData().getEa_count());
            }
            // Fans values are stored range ids that fansRangeLabel turns into text.
            int wx_fans = presenter.getColumnBean().getData().getWx_fans();
            if (wx_fans > 0) {
                etVideoFansNum.setText(fansRangeLabel(wx_fans+""));
            }
        } else if (presenter.getEditType().equals("doudian")) {
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getShipinhaoBackground1())) {
                if (presenter.getColumnBean().getData().isShipinhaoUpload1()) {
                    ivColumnBackground.setImageURI("file://" + presenter.getColumnBean().getData().getShipinhaoBackground1());
                } else {
                    ivColumnBackground.setImageURI(presenter.getColumnBean().getData().getShipinhaoBackground1());

                }

                ivColumnPosterDelete.setVisibility(View.VISIBLE);
            } else {
                ivColumnPosterDelete.setVisibility(View.GONE);
            }

            // The lesson count is shown only when positive, e.g. 3 gives "已添加3节课".
            if (presenter.getColumnBean().getData().getStream_count() > 0) {
                etColumnAddActivity.setText("已添加" + presenter.getColumnBean().getData().getStream_count() + "节课");
            }

            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getTt_account())) {
                etDouyinNum.setText(presenter.getColumnBean().getData().getTt_account());
            }
            int ttFans = presenter.getColumnBean().getData().getTt_fans();
            if (ttFans > 0) {
                etDouyinFansNum.setText(fansRangeLabel(ttFans+""));
            }

        } else {
            // Every edit type other than shipinhao and doudian, xhs included, is drawn by this
            // branch.
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getShipinhaoBackground1())) {
                if (presenter.getColumnBean().getData().isShipinhaoUpload1()) {
                    ivColumnXiaohongshuBackground.setImageURI("file://" + presenter.getColumnBean().getData().getShipinhaoBackground1());
                } else {
                    ivColumnXiaohongshuBackground.setImageURI(presenter.getColumnBean().getData().getShipinhaoBackground1());

                }

                ivColumnXiaohongshuPosterDelete.setVisibility(View.VISIBLE);
            } else {
                ivColumnXiaohongshuPosterDelete.setVisibility(View.GONE);
            }

            int xhsFans = presenter.getColumnBean().getData().getXhs_fans();
            if (xhsFans > 0) {
                etXiaohongshuFansNum.setText(fansRangeLabel(xhsFans+""));
            }

            // xhs_shop is 2 or 1 once picked; 0 means nothing was chosen and shows no text.
            int xhsShop = presenter.getColumnBean().getData().getXhs_shop();
            if (xhsShop > 0) {
                etXiaohongshuStore.setText(yesNoLabel(xhsShop+""));
            }
            if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getXhs_account())) {
                etXiaohongshuNum.setText(presenter.getColumnBean().getData().getXhs_account());
            }
        }

        // Rebuilds firstChannel from the stored name alone so the class picker can preselect it;
        // secondChannel is not restored here.
        if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getTeach_channel())) {
            etColumnClass.setText(presenter.getColumnBean().getData().getTeach_channel());
            ColumnTeachChannelBean.MainRecommndChannelBean mainRecommndChannelBean = new ColumnTeachChannelBean.MainRecommndChannelBean();
            mainRecommndChannelBean.setName(presenter.getColumnBean().getData().getTeach_channel());
            firstChannel = mainRecommndChannelBean;
        }
        if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getProduct_name())) {
            etColumnTitle.setText(presenter.getColumnBean().getData().getProduct_name());

        }
        // The introduction label only reports that content exists, either text or at least one
        // image.
        if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getDesc_info().getDesc())
        || (presenter.getColumnBean().getData().getDesc_info().getImgs() != null && presenter.getColumnBean().getData().getDesc_info().getImgs().size() > 0)) {
            etColumnIntroduction.setText("详情已填写");
        }

        // min_price holds cents, so "1250.0" is shown as "￥ 12.5"; an empty value clears the
        // label.
        if (!TextUtils.isEmpty(presenter.getColumnBean().getData().getMin_price())) {
            String format = String.format("%.2f",Double.parseDouble(presenter.getColumnBean().getData().getMin_price()));
            double v1 = Double.parseDouble(format) / 100;
            etColumnPrice.setText("￥ " +v1);
        }else {
            etColumnPrice.setText("");
        }
    }


    /**
     * 上传背景图
     * 0   1   2
     */
    private void openPhotoSelect(int selectNumber) {
        // Request codes 1296, 1297 and 1298 tell the three background slots apart when the result
        // is passed to the presenter; any number outside 0 to 2 falls back to 1296.
        Intent intent = new Intent();
        intent.putExtra("isShipinhaoBackgournd", true);
        intent.setClass(this, PhotoSelectActivity.class);

        int requestCode = 1296;

        switch (selectNumber) {
            case 0:
                requestCode = 1296;
                break;
            case 1:
                requestCode = 1297;
                break;
            case 2:
                requestCode = 1298;
                break;
        }

        startActivityForResult(intent, requestCode);

    }

    /**
     * Every result, including codes 1296 to 1299 and 12290, is forwarded to the presenter after
     * the base class has seen it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Request code for the course editor started from the add-activity row, next to the photo
     * codes 1296 to 1298 without overlapping them.
     */
    public static final int REQUEST_COURSE_EDIT = 1299;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupUploadMessageClick();
        hideLoading();
    }

    /**
     * The callback fires from columnCreateDialog; empty messages are ignored so they cannot erase
     * the title.
     */
    private void setupTitleCallback() {
        columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String message) {
                if (!TextUtils.isEmpty(message)) {
                    etColumnTitle.setText(message);
                    presenter.getColumnBean().getData().setProduct_name(message);
                }
            }
        });
    }

    /**
     * 上传信息按钮点击
     */
    private void setupUploadMessageClick() {
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a burst of
        // taps sends one submit. Each accepted tap sets teach_mode to 2 before asking the
        // presenter to check the status.
        RxView.clicks(tvUploadMessage).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                presenter.getColumnBean().getData().setTeach_mode(2);
                presenter.checkStatus(true);
            }

            // After an error the stream ends, and later taps on the button reach nothing.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Normalizes decimal input while it is typed. Setting text inside onTextChanged runs this
     * watcher again with the corrected text, which then passes every check.
     */
    public void addDecimalWatcher(final EditText edtKeyword) {
        edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts everything past two decimals, e.g. for "3.456" the dot is at index 1
                    // and 5 - 1 - 1 = 3 > 2, so the text becomes "3.45" with the cursor at the
                    // end.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        edtKeyword.setText(s);
                        edtKeyword.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edtKeyword.setText(s);
                    edtKeyword.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to "0", e.g. "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtKeyword.setText(s.subSequence(0, 1));
                        edtKeyword.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * Each id listed here has a matching listener in the binder, and all of them end up in this
     * one method.
     */
    @OnClick({R.id.et_column_price, R.id.iv_back, R.id.iv_column_background,
            R.id.iv_column_poster_delete, R.id.rl_column_add_activity, R.id.rl_column_class,
            R.id.rl_column_introduction, R.id.iv_column_shipinhao_background_1,
            R.id.iv_column_shipinhao_poster__delete1, R.id.iv_column_shipinhao_background_2,
            R.id.iv_column_shipinhao_poster__delete2, R.id.iv_column_shipinhao_background_3,
            R.id.iv_column_shipinhao_poster__delete3,
            R.id.iv_column_xiaohongshu_background,
            R.id.iv_column_xiaohongshu_poster_delete,
            R.id.rl_column_title, R.id.rl_column_cousernum,
            R.id.tv_price, R.id.et_column_price2, R.id.rl_douyin_num, R.id.rl_video_num, R.id.tv_home_xhs_num, R.id.tv_douyin_fans_gone, R.id.tv_xhs_account_add, R.id.tv_xhs_store_gone, R.id.tv_xhs_fans_gone, R.id.iv_image, R.id.iv_info, R.id.tv_xhs_rules, R.id.tv_rules})
    public void onViewClicked(View view) {
        // Dispatches by view id. Several ids share one dialog: the three price targets open
        // showPriceDialog, and tv_douyin_fans_gone, tv_xhs_fans_gone and rl_video_num all open the
        // fans picker, which picks the value to edit by edit type.
        switch (view.getId()) {
            case R.id.tv_rules:
                showRulesDialog();
                break;
            case R.id.tv_xhs_rules:
                ColumnXhsNumDialog columnXhsNumDialog = new ColumnXhsNumDialog();
                columnXhsNumDialog.show(getSupportFragmentManager(),"");
                break;
            case R.id.iv_image:
                showImageDialog();
                break;
            case R.id.iv_info:
                showInfoDialog();
                break;
            case R.id.tv_xhs_fans_gone:
                Log.d(TAG, "onViewClicked: 小红书账号添加粉丝数");
                showFansSelectDialog();
                break;
            case R.id.tv_xhs_store_gone:
                Log.d(TAG, "onViewClicked: 小红书是否有店铺");
                showShopSelectDialog();
                break;
            case R.id.tv_xhs_account_add:
                showXhsAccountDialog();
                Log.d(TAG, "onViewClicked: 小红书账号添加");
                break;
            case R.id.tv_douyin_fans_gone:
                Log.d(TAG, "onViewClicked: 抖音粉丝数");
                showFansSelectDialog();
                break;
            case R.id.tv_home_xhs_num:
                ColumnDouyinNumDialog columnDouyinNumDialog = new ColumnDouyinNumDialog();
                columnDouyinNumDialog.show(getSupportFragmentManager(),"");
                break;
            case R.id.et_column_price:
                showPriceDialog();
                break;
            case R.id.tv_price:
                showPriceDialog();
                break;
            case R.id.et_column_price2:
                showPriceDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_column_background:
                // Uses the same request code as openPhotoSelect(0), so the presenter receives it
                // exactly as a first-slot pick.
                Intent intent1 = new Intent();
                intent1.putExtra("isShipinhaoBackgournd", true);
                intent1.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent1, 1296);
                break;
            // Clears the background on CreateColumnMessage's column bean and on
            // presenter.getColumnBean().
            case R.id.iv_column_poster_delete:
                ivColumnBackground.setImageURI("");

                presenter.getColumnBean().getData().setShipinhaoBackground1(null);
                presenter.getColumnBean().getData().setShipinhaoBackground1_url(null);
                presenter.getColumnBean().getData().setShipinhaoUpload1(false);

                CreateColumnMessage.getInstance().getColumnBean().setBackground(null);
                CreateColumnMessage.getInstance().getColumnBean().setBackground_url(null);
                CreateColumnMessage.getInstance().getColumnBean().setIsupload(false);

                ivColumnPosterDelete.setVisibility(View.GONE);
                break;
            case R.id.rl_column_add_activity:

                // The course editor receives a column stub holding only the presenter's column id
                // and the current title, plus a Douyin flag; its result returns under
                // REQUEST_COURSE_EDIT.
                Intent activityColumn = new Intent(this, CourseInsTrainEditActivity.class);
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                columnsBean.setId(presenter.getColumnId());
                columnsBean.setTitle(presenter.getColumnBean().getData().getProduct_name());
                activityColumn.putExtra("columnBean", columnsBean);
                activityColumn.putExtra("isFromDouyin", true);
                startActivityForResult(activityColumn, REQUEST_COURSE_EDIT);
                break;
            case R.id.rl_column_class:
                ColumnClassDialog columnClassDialog = new ColumnClassDialog();

                // Previous selections are passed only while the class label shows text. shipinhao
                // and xhs get a one-level "wechat" list, and every other type gets a two-level
                // "doudian" list.
                if (etColumnClass.getText().toString().length() > 0) {

                    if (firstChannel != null && firstChannel.getName() != null) {
                        columnClassDialog.setFirstSelectClassName(firstChannel.getName());
                    }
                    if (secondChannel != null && secondChannel.getName() != null) {
                        columnClassDialog.setSecondSelectClassName(secondChannel.getName());
                    }
                }
                if (presenter.getEditType().equals("shipinhao") || presenter.getEditType().equals("xhs")) {
                    columnClassDialog.setChannelType("wechat");
                    columnClassDialog.setIsContainSecond(false);
                } else {
                    columnClassDialog.setChannelType("doudian");
                    columnClassDialog.setIsContainSecond(true);
                }

                columnClassDialog.setCallBackListener(this);
                columnClassDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_column_introduction:
                // The description editor receives the desc_info object, and its result comes back
                // under 12290 through the presenter.
                Intent descActivity = new Intent(this, ThirdEditDescriptionSynchysisActivity.class);
                descActivity.putExtra("descInfo", presenter.getColumnBean().getData().getDesc_info());
                startActivityForResult(descActivity, 12290);
                break;
            case R.id.iv_column_shipinhao_background_1:
                openPhotoSelect(0);
                break;
            case R.id.iv_column_shipinhao_background_2:
                openPhotoSelect(1);
                break;
            case R.id.iv_column_shipinhao_background_3:
                openPhotoSelect(2);
                break;
            case R.id.iv_column_shipinhao_poster__delete1:
                // Each delete clears the slot's image, stored path, URL and upload flag together,
                // so refreshViews keeps the slot empty afterwards.
                ivColumnShipinhaoBackground1.setImageURI("");

                presenter.getColumnBean().getData().setShipinhaoBackground1(null);
                presenter.getColumnBean().getData().setShipinhaoBackground1_url(null);
                presenter.getColumnBean().getData().setShipinhaoUpload1(false);

                ivColumnShipinhaoPosterDelete1.setVisibility(View.GONE);

                break;
            case R.id.iv_column_shipinhao_poster__delete2:
                ivColumnShipinhaoBackground2.setImageURI("");

                presenter.getColumnBean().getData().setShipinhaoBackground2(null);
                presenter.getColumnBean().getData().setShipinhaoBackground2_url(null);
                presenter.getColumnBean().getData().setShipinhaoUpload2(false);

                ivColumnShipinhaoPosterDelete2.setVisibility(View.GONE);
                break;
            case R.id.iv_column_shipinhao_poster__delete3:
                ivColumnShipinhaoBackground3.setImageURI("");

                presenter.getColumnBean().getData().setShipinhaoBackground3(null);
                presenter.getColumnBean().getData().setShipinhaoBackground3_url(null);
                presenter.getColumnBean().getData().setShipinhaoUpload3(false);

                ivColumnShipinhaoPosterDelete3.setVisibility(View.GONE);
                break;
            case R.id.iv_column_xiaohongshu_background:
                // Xiaohongshu uses background slot 1, so it shares request code 1296 with the
                // other first-slot pickers.
                openPhotoSelect(0);
                // 选择新图后再替换当前背景
                break;
            case R.id.iv_column_xiaohongshu_poster_delete:
                ivColumnXiaohongshuBackground.setImageURI("");

                presenter.getColumnBean().getData().setShipinhaoBackground1(null);
                presenter.getColumnBean().getData().setShipinhaoBackground1_url(null);
                presenter.getColumnBean().getData().setShipinhaoUpload1(false);

                ivColumnXiaohongshuPosterDelete.setVisibility(View.GONE);


                break;
            case R.id.rl_column_title:

                showTitleDialog();
                break;
            case R.id.rl_column_cousernum:
                showLessonCountDialog();
                break;
            case R.id.rl_douyin_num:
                // A stored Douyin account locks the field: the dialog opens only while tt_account
                // is empty, otherwise a toast says it cannot be changed.
                if (presenter.getColumnBean() != null && presenter.getColumnBean().getData() != null &&
                        !TextUtils.isEmpty(presenter.getColumnBean().getData().getTt_account())) {

                    ToastUtil.showToast("抖音号已提交，暂无法更改，如需更改请联系客服人员");
                }else {
                    showDouyinNumDialog();
                }

                break;
            case R.id.rl_video_num:
                showFansSelectDialog();
                break;

        }
    }

    /**
     * Like showInfoDialog and showRulesDialog, a read-only dialog whose only wired control closes
     * it.
     */
    private void showImageDialog() {
        imageDialog = new CenterDialog();
        imageDialog.setLayoutRes(R.layout.dialog_column_image);
        imageDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                ImageView ivClose = v.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageDialog.dismiss();
                    }
                });

            }
        });
        imageDialog.show(getSupportFragmentManager());
    }

    private void showRulesDialog() {
        rulesDialog = new CenterDialog();
        rulesDialog.setLayoutRes(R.layout.dialog_column_rules);
        rulesDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                ImageView iv_close = v.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rulesDialog.dismiss();
                    }
                });
            }
        });
        rulesDialog.show(getSupportFragmentManager());
    }

    /**
     * Confirm closes the dialog and writes the text to both the label and xhs_account; empty input
     * clears both.
     */
    private void showXhsAccountDialog() {
        accountDialog = new CenterDialog();
        accountDialog.setLayoutRes(R.layout.dialog_account_input);
        accountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                EditText editText = v.findViewById(R.id.et_content);
                TextView cancels = v.findViewById(R.id.tv_cancel);
                TextView confirm = v.findViewById(R.id.tv_confirm);
                editText.setHint("请输入您的小红书号");
                tvTitle.setText("填写您的小红书号");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountDialog.dismiss();
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            etXiaohongshuNum.setText(editText.getText().toString());
                            presenter.getColumnBean().getData().setXhs_account(editText.getText().toString());
                        } else {
                            etXiaohongshuNum.setText("");
                            presenter.getColumnBean().getData().setXhs_account("");
                        }

                    }
                });
                cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountDialog.dismiss();
                    }
                });

            }
        });
        accountDialog.show(getSupportFragmentManager());
    }

    /**
     * Shares accountDialog and its layout with showXhsAccountDialog but leaves the title and hint
     * as the layout defines them.
     */
    private void showDouyinNumDialog() {
        accountDialog = new CenterDialog();
        accountDialog.setLayoutRes(R.layout.dialog_account_input);
        accountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {

                EditText editText = v.findViewById(R.id.et_content);
                TextView cancels = v.findViewById(R.id.tv_cancel);
                TextView confirm = v.findViewById(R.id.tv_confirm);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountDialog.dismiss();
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            etDouyinNum.setText(editText.getText().toString());
                            presenter.getColumnBean().getData().setTt_account(editText.getText().toString());
                        } else {
                            etDouyinNum.setText("");
                            presenter.getColumnBean().getData().setTt_account("");
                        }

                    }
                });
                cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountDialog.dismiss();
                    }
                });

            }
        });
        accountDialog.show(getSupportFragmentManager());
    }

    /**
     * The work is posted with runOnUiThread so the presenter may call this from any thread.
     * isSuccess chooses which status page opens, with channel and id added as query parameters;
     * the activity then finishes, so going back does not return to the editor.
     */
    @Override
    public void onSaveResult(boolean isSuccess,String channel,int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    Toastor.showShort("提交审核成功");

                    Intent activity = new Intent(ThirdColumnEditActivity.this, ActionWebActivity.class);
                    activity.putExtra("url", isSuccess ?
                            "https://html.app.example/teacherApply/examineStatus.html?from=app"+"&"+"way="+channel+"&"+"cid="+id :
                            "https://html.app.example/teacherApply/columnCharts.html?from=app"+"&"+"way="+channel+"&"+"cid="+id);
                    startActivity(activity);


                finish();
            }
        });
    }

    /**
     * llDialogLoading is null before binding and after unbinding; the check keeps these calls from
     * throwing at those times.
     */
    @Override
    public void showLoading() {
        if (llDialogLoading != null) llDialogLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (llDialogLoading != null) llDialogLoading.setVisibility(View.GONE);
    }



    /**
     * 选择分类
     *
     * @param mainRecommndChannelBean      一级标签
     * @param secondMainRecommndChannelBean 二级标签
     */
    @Override
    public void onClassSelected(ColumnTeachChannelBean.MainRecommndChannelBean mainRecommndChannelBean, ColumnTeachChannelBean.MainRecommndChannelBean secondMainRecommndChannelBean) {
        // The label and teach_channel follow the deepest level passed. With both levels named "A"
        // and "B", the label reads "A/B" and teach_channel becomes "B". A second level whose name
        // is null leaves the label as it was and sets teach_channel to null. firstChannel is
        // replaced only when a first level was passed.
        if (secondMainRecommndChannelBean != null) {
            if (secondMainRecommndChannelBean.getName() != null) {
                if (mainRecommndChannelBean != null) {
                    if (mainRecommndChannelBean.getName() != null) {
                        etColumnClass.setText(mainRecommndChannelBean.getName() + "/" + secondMainRecommndChannelBean.getName());
                    } else {
                        etColumnClass.setText(secondMainRecommndChannelBean.getName());
                    }
                    firstChannel = mainRecommndChannelBean;
                } else {
                    etColumnClass.setText(secondMainRecommndChannelBean.getName());
                }
            }
            secondChannel = secondMainRecommndChannelBean;
            presenter.getColumnBean().getData().setTeach_channel(secondChannel.getName());
        } else {
            // With only a first level, its name goes to both the label and teach_channel; if both
            // levels are null nothing changes.
            if (mainRecommndChannelBean != null) {
                if (mainRecommndChannelBean.getName() != null) {
                    etColumnClass.setText(mainRecommndChannelBean.getName());
                }
                firstChannel = mainRecommndChannelBean;
                presenter.getColumnBean().getData().setTeach_channel(firstChannel.getName());
            }
        }
    }

    private void showShopSelectDialog() {
        int xhsShop = 0;
        // Only xhs reads its current shop value; shipinhao and doudian return at once, and any
        // other type opens the picker with 0 as the current value.
        switch (presenter.getEditType()) {
            case "shipinhao":
            case "doudian":
                return;
            case "xhs":
                xhsShop = presenter.getColumnBean().getData().getXhs_shop();
                break;
        }
        listSelectDialog = new ListSelectDialog();
        listSelectDialog.setCallBackListener(listSelectItem -> {
            onShopSelected(listSelectItem);
        });
        ArrayList<ListSelectDialog.ListSelectItem> shopSelectItems = new ArrayList<ListSelectDialog.ListSelectItem>() {
            {
                // Ids "2" and "1" are the values stored in xhs_shop for yes and no.
                add(new ListSelectDialog.ListSelectItem("2",yesNoLabel("2")));
                add(new ListSelectDialog.ListSelectItem("1",yesNoLabel("1")));
            }
        };
        // The second argument carries only the current id, e.g. "0" when nothing has been chosen
        // yet.
        listSelectDialog.setDataSource(shopSelectItems,new ListSelectDialog.ListSelectItem(""+xhsShop,null));
        listSelectDialog.show(getSupportFragmentManager());

    }

    private void showFansSelectDialog() {
        // The active platform's stored fans value is passed as the currently selected id.
        int selectIndex = 0;
        switch (presenter.getEditType()) {
            case "shipinhao":
                selectIndex = presenter.getColumnBean().getData().getWx_fans();
                break;
            case "doudian":
                selectIndex = presenter.getColumnBean().getData().getTt_fans();
                break;
            case "xhs":
                selectIndex = presenter.getColumnBean().getData().getXhs_fans();
                break;
        }
        listSelectDialog = new ListSelectDialog();
        listSelectDialog.setCallBackListener(listSelectItem -> {
            onFansSelected(listSelectItem);
        });
        ArrayList<ListSelectDialog.ListSelectItem> fansSelectItems = new ArrayList<ListSelectDialog.ListSelectItem>() {
            {
                // Each id is the lower bound of its range and is stored as an int, e.g. picking
                // the second item saves 1001 and labels it "1000~1万粉丝".
                add(new ListSelectDialog.ListSelectItem("1",fansRangeLabel("1")));
                add(new ListSelectDialog.ListSelectItem("1001",fansRangeLabel("1001")));
                add(new ListSelectDialog.ListSelectItem("10001",fansRangeLabel("10001")));
                add(new ListSelectDialog.ListSelectItem("100001",fansRangeLabel("100001")));
            }
        };
        listSelectDialog.setDataSource(fansSelectItems,new ListSelectDialog.ListSelectItem(""+selectIndex,null));
        listSelectDialog.show(getSupportFragmentManager());
    }

    /**
     * Writes the picked id into xhs_shop only for xhs; Integer.parseInt relies on the numeric ids
     * built in showShopSelectDialog.
     */
    private void onShopSelected(ListSelectDialog.ListSelectItem item) {
        Log.d(TAG, "returnSelectClass: ");
        switch (presenter.getEditType()) {
            case "shipinhao":
            case "doudian":

                break;
            case "xhs":
                presenter.getColumnBean().getData().setXhs_shop(Integer.parseInt(item.getId()));
                etXiaohongshuStore.setText(yesNoLabel(item.getId()));
                break;
        }

    }

    /**
     * Sends the picked range to wx_fans, tt_fans or xhs_fans by edit type and updates that
     * platform's label; other types ignore the pick.
     */
    private void onFansSelected(ListSelectDialog.ListSelectItem item) {
        Log.d(TAG, "returnSelectClass: ");
        switch (presenter.getEditType()) {
            case "shipinhao":
                presenter.getColumnBean().getData().setWx_fans(Integer.parseInt(item.getId()));
                etVideoFansNum.setText(fansRangeLabel(item.getId()));
                break;
            case "doudian":
                presenter.getColumnBean().getData().setTt_fans(Integer.parseInt(item.getId()));
                etDouyinFansNum.setText(fansRangeLabel(item.getId()));
                break;
            case "xhs":
                presenter.getColumnBean().getData().setXhs_fans(Integer.parseInt(item.getId()));
                etXiaohongshuFansNum.setText(fansRangeLabel(item.getId()));
                break;
        }
    }

    /**
     * Maps the four stored range ids to their labels; any other value, 0 included, gives null.
     */
    private String fansRangeLabel(String range) {
        String result = null;
        switch (range) {
            case "1":
                result = "0~1000粉丝";
                break;
            case "1001":
                result = "1000~1万粉丝";
                break;
            case "10001":
                result = "1万~10万粉丝";
                break;
            case "100001":
                result = "10万以上粉丝";
                break;
        }
        return result;
    }

    /**
     * "2" maps to yes and "1" to no; anything else gives null.
     */
    private String yesNoLabel(String whether) {
        String result = null;
        switch (whether) {
            case "2":
                result = "是";
                break;
            case "1":
                result = "否";
                break;
        }
        return result;
    }

    /**
     * Redraws from the column bean on every resume, so values changed while another screen was
     * open appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshViews();
    }
}
