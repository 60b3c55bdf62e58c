/*
 * Shows an invitation card and lets the user pick a card template from a horizontal list, then
 * saves the card as an image and shares it. initData asks the presenter to read the intent and
 * load the templates; the view callbacks then fill the screen: showAllCards fills the template
 * list and showCard writes the card's creator, title, time and QR code into both card views. A tap
 * on a template goes through onItemClick to applyTemplate. applyTemplate shows either the plain
 * card rllInviteCard with the template's background or rlAddView, with each element placed from
 * the template's JSON layout. A long press or any share panel choice first calls
 * saveAddViewAsImage on whichever card is visible. The share icon opens the panel only after
 * storage permission is granted. templates, currentIndex and invitingCard are shared between these
 * callbacks and stay null or 0 until the data arrives.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.model.bean.InvitingCardBean;
import com.mellavio.renrenjiang.model.bean.LayoutBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.adapter.InviteCashRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.InvitingCardView;
import com.mellavio.renrenjiang.mvp.iview.RecycleOnItemclickListener;
import com.mellavio.renrenjiang.mvp.presenter.InvitingCardPresent;
import com.mellavio.renrenjiang.ui.widget.InvitedCard.InvitedCradUtil;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements InvitingCardView for the presenter's results and RecycleOnItemclickListener for taps
 * on the template list.
 */
public class InvitingCardActivity extends BaseMvpActivity<InvitingCardPresent> implements InvitingCardView, RecycleOnItemclickListener {
    /**
     * These fields are assigned by ButterKnife.bind. The sd/tv views without "add" are filled for
     * the plain card. The sdadd/tvadd views are filled for the template card, and applyTemplate
     * resizes and restyles only those.
     */
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.rl_invite_card)
    RecyclerView rlInviteCard;
    @BindView(R.id.sd_invite_card_backgroud)
    SimpleDraweeView sdInviteCardBackgroud;
    @BindView(R.id.sd_invite_card_head)
    SimpleDraweeView sdInviteCardHead;
    @BindView(R.id.tv_invite_card_name)
    TextView tvInviteCardName;
    @BindView(R.id.tv_invite_card_displayname)
    TextView tvInviteCardDisplayname;
    @BindView(R.id.tv_invite_card_description)
    TextView tvInviteCardDescription;
    @BindView(R.id.tv_invite_card_time)
    TextView tvInviteCardTime;
    @BindView(R.id.tv_invite_card_title)
    TextView tvInviteCardTitle;
    @BindView(R.id.sd_invite_card_code)
    SimpleDraweeView sdInviteCardCode;
    @BindView(R.id.rll_invite_card)
    RelativeLayout rllInviteCard;
    @BindView(R.id.rl_addView)
    RelativeLayout rlAddView;
    @BindView(R.id.sdadd_invite_card_backgroud)
    SimpleDraweeView sdaddInviteCardBackgroud;
    @BindView(R.id.sdadd_invite_card_head)
    SimpleDraweeView sdaddInviteCardHead;
    @BindView(R.id.tvadd_invite_card_name)
    TextView tvaddInviteCardName;
    @BindView(R.id.tvadd_invite_card_displayname)
    TextView tvaddInviteCardDisplayname;
    @BindView(R.id.tvadd_invite_card_description)
    TextView tvaddInviteCardDescription;
    @BindView(R.id.tvadd_invite_card_time)
    TextView tvaddInviteCardTime;
    @BindView(R.id.tvadd_invite_card_title)
    TextView tvaddInviteCardTitle;
    @BindView(R.id.sdadd_invite_card_code)
    SimpleDraweeView sdaddInviteCardCode;
    @BindView(R.id.sdadd_invite_card_poser)
    SimpleDraweeView sdaddInviteCardPoser;
    @BindView(R.id.tvadd_invite_card_anchorname)
    TextView tvaddInviteCardAnchorname;
    @BindView(R.id.tvadd_invite_card_code)
    TextView tvaddInviteCardCode;
    private String logTag = "InvitingCardActivity";
    /**
     * Created in initViews; adjustAddViewSize, showCard and applyTemplate all dereference it.
     */
    private InvitedCradUtil cardLayoutUtil;
    /**
     * Null until showAllCards runs; applyTemplate and the share handlers index it by position.
     */
    private List<AllInvitingCardBean.TemplatesBean> templates;
    /**
     * Position of the last tapped template; the share handlers use it to pick the template id sent
     * to the presenter.
     */
    private int currentIndex = 0;
    private AllInvitingCardBean cardsBean;
    private SharePanelDialog sharePanel;
    private ShareUtils shareUtils;
    /**
     * Written by each saveAddViewAsImage call and read right after it by the toast and by every
     * share call.
     */
    private String shareImagePath;
    /**
     * Stored by showCard; the QR download thread reads its QR code URL, so that download needs
     * showCard to have run.
     */
    private InvitingCardBean invitingCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);//绑定控件
    }

    @Override
    protected void initData() {
        presenter.readIntentExtras(getIntent());
        presenter.loadAllInvitingCards();
        // The share panel's click handlers use this instance for every share target.
        shareUtils = new ShareUtils();
    }

    @Override
    protected void initViews() {
        // The layout must be set before any bound view below is touched.
        setContentView(R.layout.activity_inviting_card);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        // Horizontal orientation lays the templates out as a single scrolling row.
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlInviteCard.setLayoutManager(linearLayout);
        ivTitleShare.setVisibility(View.VISIBLE);
        tvTitleName.setText("邀请卡");
        initSharePanel();

        ((SimpleItemAnimator) rlInviteCard.getItemAnimator()).setSupportsChangeAnimations(false);
        //长安生成图片
        rlAddView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveAddViewAsImage();
                ToastUtil.showToast("请到" + shareImagePath + "目录下查看邀请卡");
                return false;
            }
        });
        // Must come before adjustAddViewSize, which reads getDp from it.
        cardLayoutUtil = new InvitedCradUtil(this);
        adjustAddViewSize();
    }

    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binder, so a click on any other view falls
        // through the switch.
        switch (view.getId()) {
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                // The share panel opens only when the storage permission is granted; a denial does
                // nothing.
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        sharePanel.show();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                    }
                });
                break;
        }
    }

    @Override
    public void showCard(InvitingCardBean invitingCard) {
        this.invitingCard = invitingCard;
        //邀请卡
        sdInviteCardHead.setImageURI(invitingCard.getCreator().getAvatar());
        tvInviteCardName.setText(invitingCard.getCreator().getNickname());
        if (presenter.getInvitionName() != null && !"".equals(presenter.getInvitionName())) {
            tvInviteCardDescription.setText(presenter.getInvitionName());
        }
        if (presenter.getColumnName() != null && !"".equals(presenter.getColumnName())) {
            tvInviteCardTitle.setText(presenter.getColumnName());
        }
        // A start time of 0 means there is no time to show. Other values are in seconds and are
        // formatted with pattern type 1.
        if (invitingCard.getStarted_at() != 0) {
            String invitetime = formatTime(1, invitingCard.getStarted_at());
            tvInviteCardTime.setText(invitetime);
        }
        tvInviteCardTitle.setText(invitingCard.getColumn_title());
        sdInviteCardCode.setImageURI(invitingCard.getQrcode_url());
        //邀请卡模版
        if (invitingCard.getBackground() != null && !"".equals(invitingCard.getBackground())) {
            sdaddInviteCardPoser.setImageURI(invitingCard.getBackground());
        }
        sdaddInviteCardHead.setImageURI(invitingCard.getCreator().getAvatar());
        tvaddInviteCardName.setText(AppContext.getNickName(this));
        // For the "activity" type the template card's title prefers the invitation name and falls
        // back to the column name; every other type uses only the column name. When neither value
        // is set, the title text stays unchanged.
        if (presenter.getInvitingType() != null && "activity".equals(presenter.getInvitingType())) {
            if (presenter.getInvitionName() != null && !"".equals(presenter.getInvitionName())) {
                tvaddInviteCardTitle.setText(presenter.getInvitionName());
            } else {
                if (presenter.getColumnName() != null && !"".equals(presenter.getColumnName())) {
                    tvaddInviteCardTitle.setText(presenter.getColumnName());
                }
            }
        } else {
            if (presenter.getColumnName() != null && !"".equals(presenter.getColumnName())) {
                tvaddInviteCardTitle.setText(presenter.getColumnName());
            }
        }
        if (invitingCard.getStarted_at() != 0) {
            String addinvitetime = formatTime(1, invitingCard.getStarted_at());
            tvaddInviteCardTime.setText(addinvitetime);
        }
        tvaddInviteCardAnchorname.setText(invitingCard.getCreator().getNickname());
        //判断二维码
        if (invitingCard.getWxlite() != null && "1".equals(invitingCard.getWxlite())) {
            sdaddInviteCardCode.setImageURI(invitingCard.getQrcode_url());
        } else {
            cardLayoutUtil.CutFresco(sdaddInviteCardCode, invitingCard.getQrcode_url());
        }


    }

    @Override
    public void showAllCards(AllInvitingCardBean allInvitingCard) {
        // Each call keeps the full response and builds a new adapter over its template list.
        cardsBean = allInvitingCard;
        templates = cardsBean.getTemplates();
        InviteCashRecyclerAdapter inviteCashRecyclerAdapter = new InviteCashRecyclerAdapter(templates, this, this);
        rlInviteCard.setAdapter(inviteCashRecyclerAdapter);

    }

    @Override
    public void showResult(ResultBean result) {

    }

    @Override
    public void onItemClick(int postion) {
        // Stored before the template is applied, so a later share refers to the template the user
        // tapped last.
        currentIndex = postion;
        applyTemplate(postion);
    }

    /**
     * Sizes the template card and its background to 250 × 445 multiplied by getDp and truncated to
     * int. For example, a factor of 2.0 gives 500 × 890 pixels. Both casts need the views' parents
     * to be RelativeLayouts. The background gets the same size so it covers the whole card.
     */
    private void adjustAddViewSize() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlAddView.getLayoutParams();
        params.width = (int) (250.0 * cardLayoutUtil.getDp());
        params.height = (int) (445.0 * cardLayoutUtil.getDp());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlAddView.setLayoutParams(params);
        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) sdaddInviteCardBackgroud.getLayoutParams();
        backgroundParams.width = (int) (250.0 * cardLayoutUtil.getDp());
        backgroundParams.height = (int) (445.0 * cardLayoutUtil.getDp());
        sdaddInviteCardBackgroud.setLayoutParams(backgroundParams);

    }

    /**
     * A position outside the list throws. A non-empty layout string switches to rlAddView: the
     * JSON is parsed into a LayoutBean and each element is placed from its width, height, origin,
     * top and left values. Text elements are also given colour, font and alignment. The title, QR
     * code, code text and poster use the setLayoutParams overload without alignment, and the
     * avatar passes null. The layout JSON must contain every element read below, or the matching
     * call fails. An empty or missing layout shows the plain card with the template's background
     * instead.
     */
    private void applyTemplate(int postion) {
        if (templates != null && !templates.isEmpty()) {
            if (templates.get(postion).getLayout() != null && !"".equals(templates.get(postion).getLayout())) {
                // The visibility set here also decides which card saveAddViewAsImage captures.
                rllInviteCard.setVisibility(View.GONE);
                rlAddView.setVisibility(View.VISIBLE);
                sdaddInviteCardBackgroud.setImageURI(templates.get(postion).getBackground());
                Log.d("layout", templates.get(postion).getLayout());
                Gson gson = new Gson();
                LayoutBean layoutBean = gson.fromJson(templates.get(postion).getLayout(), LayoutBean.class);
                LayoutBean.NicknameBean nickname = layoutBean.getNickname();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardName, nickname.getWidth(), nickname.getHeight(), nickname.getOrigin(), nickname.getTop(), nickname.getLeft(), nickname.getAlign())
                        .setTextColorAndSize(tvaddInviteCardName, nickname.getColor(), nickname.getFont(), nickname.getAlign());
                LayoutBean.YqnxxBean yqnxx = layoutBean.getYqnxx();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardDisplayname, yqnxx.getWidth(), yqnxx.getHeight(), yqnxx.getOrigin(), yqnxx.getTop(), yqnxx.getLeft(), yqnxx.getAlign())
                        .setTextColorAndSize(tvaddInviteCardDisplayname, yqnxx.getColor(), yqnxx.getFont(), yqnxx.getAlign());
                LayoutBean.TitleBean title = layoutBean.getTitle();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardTitle, title.getWidth(), title.getHeight(), title.getOrigin(), title.getTop(), title.getLeft())
                        .setTextColorAndSize(tvaddInviteCardTitle, title.getColor(), title.getFont(), title.getAlign());
                LayoutBean.QrcodeBean qrcode = layoutBean.getQrcode();
                cardLayoutUtil.setLayoutParams(sdaddInviteCardCode, qrcode.getWidth(), qrcode.getHeight(), qrcode.getOrigin(), qrcode.getTop(), qrcode.getLeft());
                LayoutBean.CnyqmBean cnyqm = layoutBean.getCnyqm();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardCode, cnyqm.getWidth(), cnyqm.getHeight(), cnyqm.getOrigin(), cnyqm.getTop(), cnyqm.getLeft())
                        .setTextColorAndSize(tvaddInviteCardCode, cnyqm.getColor(), cnyqm.getFont(), cnyqm.getAlign());
                LayoutBean.StartBean start = layoutBean.getStart();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardTime, start.getWidth(), start.getHeight(), start.getOrigin(), start.getTop(), start.getLeft(), start.getAlign())
                        .setTextColorAndSize(tvaddInviteCardTime, start.getColor(), start.getFont(), start.getAlign());
                LayoutBean.PosterBean poster = layoutBean.getPoster();
                cardLayoutUtil.setLayoutParams(sdaddInviteCardPoser, poster.getWidth(), poster.getHeight(), poster.getOrigin(), poster.getTop(), poster.getLeft());
                LayoutBean.RoomBean room = layoutBean.getRoom();
                cardLayoutUtil.setLayoutParams(tvaddInviteCardAnchorname, room.getWidth(), room.getHeight(), room.getOrigin(), room.getTop(), room.getLeft(), room.getAlign())
                        .setTextColorAndSize(tvaddInviteCardAnchorname, room.getColor(), room.getFont(), room.getAlign());
                LayoutBean.AvatarBean avatar = layoutBean.getAvatar();
                cardLayoutUtil.setLayoutParams(sdaddInviteCardHead, avatar.getWidth(), avatar.getHeight(), avatar.getOrigin(), avatar.getTop(), avatar.getLeft(), null);
            } else {
                // The plain card keeps whatever showCard wrote and only changes its background.
                rllInviteCard.setVisibility(View.VISIBLE);
                rlAddView.setVisibility(View.GONE);
                sdInviteCardBackgroud.setImageURI(templates.get(postion).getBackground());
            }
        }


    }

    @Override
    protected InvitingCardPresent createPresenter() {
        return new InvitingCardPresent(this);
    }

    //格式化时间
    public String formatTime(int type, long time) {
        SimpleDateFormat sdf;
        if (type == 1) {
            sdf = new SimpleDateFormat("yyyy/MM/dd/ HH:mm");
        } else if (type == 0) {
            sdf = new SimpleDateFormat("HH:mm");
        } else {
            sdf = new SimpleDateFormat("MM-dd HH:mm");
        }
        return sdf.format(new Date(time * 1000L));
    }

    /**
     * Renders the card currently on screen (rlAddView or rllInviteCard) at its current size and
     * saves it, storing the path in shareImagePath. The view must already be laid out, because a
     * width or height of 0 makes createScaledBitmap throw.
     */
    public void saveAddViewAsImage() {
        if (rlAddView == null) {
            return;
        }
        // Captures the template card when it is visible and the plain card otherwise.
        RelativeLayout cardView = rlAddView.getVisibility() == View.VISIBLE ? rlAddView : rllInviteCard;
        cardView.buildDrawingCache();
        cardView.setDrawingCacheEnabled(true);
        Bitmap bitmap = cardView.getDrawingCache();
        Bitmap bmp  = Bitmap.createScaledBitmap(bitmap, cardView.getWidth(), cardView.getHeight(), true);
        // The returned path is what the toast and the share calls use.
        shareImagePath = ImageTools.saveBitmapToPictures(bmp);
        if (null != bmp && !bmp.isRecycled()) {
            bmp.recycle();
        }
        // Frees the drawing cache so the next capture redraws the card's current content.
        cardView.destroyDrawingCache();
    }

    /**
     * Sets the opacity of the whole window, from 0 (transparent) to 1 (opaque).
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The panel and its listeners are built only once, while the field is still null, but
     * showSharePanel runs on every call.
     */
    private void initSharePanel() {
        if (sharePanel == null) {
            sharePanel = SharePanelDialog.newSharePanel(this).setClickListener(new OnPanelClickListener() {

                @Override
                public void onPanelClick(Object object, final View clickView) {
                    // Handlers use the panel passed in with the event, which shadows the field of
                    // the same name.
                    final SharePanelDialog sharePanel = (SharePanelDialog) object;
                    sharePanel.isCurrentIsRightPanel();
                    // Every choice saves the card first, even copy-address and QR download, which
                    // do not use the saved image.
                    saveAddViewAsImage();
                    switch (clickView.getId()) {
                        case R.id.ll_share_wechat:
                            // presenter.getInvitingId is parsed with Integer.parseInt, so a null
                            // or non-numeric id throws NumberFormatException before the share
                            // starts. The template id sent to clearInvitingCard comes from
                            // currentIndex, which is 0 until a template is tapped.
                            shareUtils.shareImage(InvitingCardActivity.this, SHARE_MEDIA.WEIXIN, "", shareImagePath, true, Integer.parseInt(presenter.getInvitingId()), "");
                            presenter.clearInvitingCard(templates.get(currentIndex).getId() + "");

                            sharePanel.dismiss();
                            break;
                        case R.id.ll_share_group:
                            shareUtils.shareImage(InvitingCardActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, "", shareImagePath, true, Integer.parseInt(presenter.getInvitingId()), "");
                            presenter.clearInvitingCard(templates.get(currentIndex).getId() + "");

                            sharePanel.dismiss();
                            break;
                        case R.id.ll_share_qq:
                            shareUtils.shareImage(InvitingCardActivity.this, SHARE_MEDIA.QQ, "", shareImagePath, true, Integer.parseInt(presenter.getInvitingId()), "");
                            presenter.clearInvitingCard(templates.get(currentIndex).getId() + "");

                            sharePanel.dismiss();
                            break;
                        case R.id.ll_share_weibo:
                            shareUtils.shareImage(InvitingCardActivity.this, SHARE_MEDIA.SINA, "", shareImagePath, true, Integer.parseInt(presenter.getInvitingId()), "");
                            presenter.clearInvitingCard(templates.get(currentIndex).getId() + "");

                            sharePanel.dismiss();
                            break;
                        // Copy-address only closes the panel.
                        case R.id.ll_copy_address:
                            sharePanel.dismiss();
                            break;
                        case R.id.ll_download_qr:
                            // The QR image is fetched on a new background thread so the network
                            // call does not block the UI thread. The resulting path is posted to
                            // the main looper because the toast must be shown from there. On any
                            // exception the stack trace is printed and no toast appears.
                            CustomThreadFactory customThreadFactory = new CustomThreadFactory(getClass().getSimpleName());
                            Thread thread = customThreadFactory.newThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        final String path = HttpUtils.fetchEncodedImage(invitingCard.getQrcode_url());
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast("请到" + path + "目录下查看二维码");
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                            // The panel is closed at once, without waiting for the download to
                            // finish.
                            sharePanel.dismiss();
                            break;
                    }
                }
            }).setDismissListener(new OnPanelDismissListener() {
                @Override
                public void onPanelDismiss(Object panelObject) {
                }
            }).setShowListener(new OnPanelShowListener() {
                @Override
                public void onPanelShow(Object object) {
                }
            }).buildSharePanelDialog();
        }
        sharePanel.showSharePanel(2);
    }
}
