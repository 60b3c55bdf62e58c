/*
 * Shows a course detail page: course header and price, teacher card, student avatars, an HTML
 * introduction, a paged list of classes, and buttons to buy, sign up, enter a class, follow or
 * chat with the teacher, and share. The presenter made in createPresenter answers through the
 * ClassTeaDetailView methods implemented here. onResume and pull-to-refresh request the course and
 * page 1 of the class list, while load-more requests the following pages. showSmartCourse stores
 * couserBean, which setRefreshing, updateClassInfo, showClassInfo, sharing, chat, follow and the
 * teacher card all read, so those need it to have run first. isSubscribed, set in setRefreshing,
 * chooses between the subscribed and unsubscribed layouts in the later class callbacks and in the
 * join-card tap.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.adapter.ClassStudentFullAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogSmartCouserBought;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.ClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.listener.Onclick;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.presenter.ClassTeaDetailPresenter;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.MyListView;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.utils.NoDoubleClickListener;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ClassTeaDetailView, so the presenter returned by createPresenter pushes its results
 * into this activity through the overridden view methods below.
 */
public class PrivetaStuDetailActivity extends BaseMvpCustomStatusBarActivity<ClassTeaDetailPresenter>
		implements ClassTeaDetailView {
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
	@BindView(R.id.iv_background)
	SimpleDraweeView ivBackground;
	@BindView(R.id.iv_smart_flag)
	ImageView ivSmartFlag;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_peoplenum)
	TextView tvPeoplenum;
	@BindView(R.id.iv_head1)
	SimpleDraweeView ivHead1;
	@BindView(R.id.iv_head2)
	SimpleDraweeView ivHead2;
	@BindView(R.id.iv_head3)
	SimpleDraweeView ivHead3;
	@BindView(R.id.iv_head4)
	SimpleDraweeView ivHead4;
	@BindView(R.id.tv_lesson_student)
	TextView tvLessonStudent;
	@BindView(R.id.tv_student_num)
	TextView tvStudentNum;
	@BindView(R.id.cv_smart_card)
	CardView cvSmartCard;
	@BindView(R.id.wx_introduction)
	WebView wxIntroduction;
	@BindView(R.id.tv_syllabus)
	TextView tvSyllabus;
	@BindView(R.id.triler_subscribe_watch_lecturer2_arrows)
	ImageView trilerSubscribeWatchLecturer2Arrows;
	@BindView(R.id.rl_tea)
	RelativeLayout rlTea;
	@BindView(R.id.iv_tea_head)
	SimpleDraweeView ivTeaHead;
	@BindView(R.id.tv_teaname)
	TextView tvTeaname;
	@BindView(R.id.iv_flow)
	ImageView ivFlow;
	@BindView(R.id.tv_tea_introduction)
	TextView tvTeaIntroduction;
	@BindView(R.id.tv_full_class)
	TextView tvFullClass;
	@BindView(R.id.lv_listview)
	MyListView lvListview;
	@BindView(R.id.sv_column_detail)
	ScrollView svColumnDetail;
	@BindView(R.id.tr_refresh)
	TwinklingRefreshLayout trRefresh;
	@BindView(R.id.tv_class_title)
	TextView tvClassTitle;
	@BindView(R.id.tv_class_num)
	TextView tvClassNum;
	@BindView(R.id.tv_my_class)
	TextView tvMyClass;
	@BindView(R.id.tv_couser_flag)
	TextView tvCouserFlag;
	@BindView(R.id.rl_card_people)
	RelativeLayout rlCardPeople;
	@BindView(R.id.rl_syllabus)
	RelativeLayout rlSyllabus;
	@BindView(R.id.ll_subscribed)
	LinearLayout llSubscribed;
	@BindView(R.id.tv_buy)
	TextView tvBuy;
	@BindView(R.id.tv_enter_class)
	TextView tvEnterClass;
	@BindView(R.id.rl_send_message)
	RelativeLayout rlSendMessage;
	@BindView(R.id.tv_subscribe)
	TextView tvSubscribe;
	@BindView(R.id.tv_recruit_flag)
	TextView tvRecruitFlag;
	@BindView(R.id.tv_class_index)
	TextView tvClassIndex;
	@BindView(R.id.tv_smart_detail)
	TextView tvSmartDetail;
	@BindView(R.id.tv_unsubscribed)
	LinearLayout tvUnsubscribed;
	@BindView(R.id.ll_subscribed_flag)
	LinearLayout llSubscribedFlag;
	@BindView(R.id.tv_buttom_text)
	TextView tvButtomText;
	@BindView(R.id.tv_pt_flag)
	TextView tvPtFlag;
	@BindView(R.id.iv_pt_flag)
	ImageView ivPtFlag;
	@BindView(R.id.rl_detail_delat)
	RelativeLayout rl_detail_delat;
	@BindView(R.id.rl_tea_card)
	RelativeLayout rlTeaCard;
	/**
	 * Starts true so the first class-list page after launch replaces classList instead of being
	 * appended to it. onResume and onRefresh set it true again, and finishRefreshAnimation clears
	 * it.
	 */
	private boolean isRefreshing = true;
	/**
	 * Copied from the argument of setRefreshing. It decides which class detail the join card opens
	 * and which branch updateClassInfo and showClassInfo take, so it carries meaning only after
	 * setRefreshing has run.
	 */
	private boolean isSubscribed;
	/**
	 * One-based page of the class list. onResume and onRefresh reset it to 1, and each load-more
	 * request raises it by one first.
	 */
	private int pageNum = 1;
	private ClassStudentFullAdapter studentAdapter;
	/**
	 * Holds all pages loaded so far, in order. The adapter receives this same list, so item
	 * positions in lvListview index straight into it.
	 */
	private List<MyClassManageBean.ClassesBean> classList = new ArrayList<>();
	/**
	 * Set by updateClassInfo; the join-card tap opens its class when the user is not subscribed.
	 */
	private ClassDetailInfoBean normalClassDetail;
	/**
	 * Set by showClassInfo. The join card uses it when the user is subscribed, and the enter-class
	 * button and the past-classes branch of onSubscribeClick use it as well.
	 */
	private ClassDetailInfoBean enrolledClassDetail;
	private boolean isLoadingMore;
	/**
	 * Taken from the "plid" extra, or 0 when the extra is absent. It is sent to every presenter
	 * request as a decimal string.
	 */
	private int plId;
	private MyClassManageBean classManageBean;
	private webviewUtils introWebHelper;
	private ShareUtils shareUtils;
	private SharePanelDialog sharePanel;
	private SmortCouserBean couserBean;
	private ContentModelimpl contentModel;
	private DialogSmartCouserBought boughtDialog;
	/**
	 * Set when a started screen returns result code 8192. The next showSmartCourse clears it and
	 * shows boughtDialog.
	 */
	private boolean needRefreshAfterPay = false;
	/**
	 * Read from the launching intent, or 0 when absent, and passed on unchanged to
	 * ConfirmPaymentActivity.
	 */
	private int relatedActivityId = 0;

	/**
	 * 结束刷新动画
	 */
	private void finishRefreshAnimation() {
		// Each flag is checked on its own, so only an animation that was actually started gets
		// stopped. Clearing isRefreshing here also means the next showClassManage appends its page
		// instead of replacing the list.
		if (isRefreshing) {
			trRefresh.finishRefreshing();
			isRefreshing = false;
		}
		if (isLoadingMore) {
			isLoadingMore = false;
			trRefresh.finishLoadmore();
		}

	}

	/**
	 * 初始化分享面板
	 */
	private void setupSharePanel() {
		// The dialog is built on the first call and reused afterwards. Its click listener reads
		// couserBean only when a share target is tapped, so it can be built before the course
		// loads, but a tap needs showSmartCourse to have set couserBean first.
		if (sharePanel == null) {
			sharePanel = SharePanelDialog.newSharePanel(this).setClickListener(new OnPanelClickListener() {
				@Override
				public void onPanelClick(Object panelObj, View view) {
					SharePanelDialog sharePanelDialog = (SharePanelDialog) panelObj;
					sharePanelDialog.isCurrentIsRightPanel();
					// Content, image, title and link are read from the current course on every
					// tap, so a course reloaded by onResume is reflected in later shares.
					String content = couserBean.getPrivateteach().getCreator().getNickname() + "向您推荐了一套很棒的私教课程，一次学习，终身受益！";
					String image = couserBean.getPrivateteach().getBackground();
					String title = couserBean.getPrivateteach().getTitle();
					String url = couserBean.getPrivateteach().getShare_url();

					// The four share targets pass the same arguments and differ only in the
					// SHARE_MEDIA value. The copy-address and download-QR entries only close the
					// panel.
					switch (view.getId()) {
					case R.id.ll_share_wechat:
						shareUtils.shareWebPage(PrivetaStuDetailActivity.this, SHARE_MEDIA.WEIXIN, content, image, title, url);
						sharePanelDialog.dismiss();
						break;

					case R.id.ll_share_group:
						shareUtils.shareWebPage(PrivetaStuDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, content, image, title, url);
						sharePanelDialog.dismiss();
						break;

					case R.id.ll_share_qq:
						shareUtils.shareWebPage(PrivetaStuDetailActivity.this, SHARE_MEDIA.QQ, content, image, title, url);
						sharePanelDialog.dismiss();
						break;

					case R.id.ll_share_weibo:
						shareUtils.shareWebPage(PrivetaStuDetailActivity.this, SHARE_MEDIA.SINA, content, image, title, url);
						sharePanelDialog.dismiss();
						break;

					case R.id.ll_copy_address:
						sharePanelDialog.dismiss();
						break;

					case R.id.ll_download_qr:
						sharePanelDialog.dismiss();
						break;

					default:
						break;
					}
				}
			}).setDismissListener(new OnPanelDismissListener() {
				@Override
				public void onPanelDismiss(Object panelObj) {

				}
			}).setShowListener(new OnPanelShowListener() {
				@Override
				public void onPanelShow(Object panelObj) {

				}
			}).buildSharePanelDialog();
		}

		// showSharePanel(1) is called on every call of this method, the first call from initViews
		// included, not only when the dialog is first built.
		sharePanel.showSharePanel(1);
	}

	/**
	 * 报名或查看往期班级
	 */
	private void onSubscribeClick() {
		// 未报名状态: 点击报名
		if ("报名".equals(tvSubscribe.getText().toString().trim())) {
			// This branch runs only when the button text is "报名". That text is set in
			// setRefreshing, so the two must change together. The full and closed labels set there
			// match neither branch here, so tapping the button while it shows them does nothing.
			Intent intent = new Intent(PrivetaStuDetailActivity.this, ConfirmPaymentActivity.class);
			intent.putExtra("intent_2payconfirm_paytype", "privateteach");
			intent.putExtra("smortCouserBean", couserBean);
			intent.putExtra("related_activity_id", relatedActivityId);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 101 is not checked when the screen returns; onActivityResult looks only
			// at the result code.
			startActivityForResult(intent, 101);
		} else if ("查看往期班级".equals(tvSubscribe.getText().toString().trim())) {
			// Nothing opens until showClassInfo has stored a detail that has class info.
			if (enrolledClassDetail != null) {
				if (enrolledClassDetail.getClass_info() != null) {
					Intent intent = new Intent(PrivetaStuDetailActivity.this, SmartClassStuDetailActivity.class);
					intent.putExtra("classid", enrolledClassDetail.getClass_info().getId() + "");
					startActivity(intent);
				}
			}

		}

	}
	/**
	 * Logs an analytics event, then asks the friendship presenter to add the teacher as a friend
	 * when they are not one already. It then opens a one-to-one ChatActivity with the teacher's
	 * id, nickname and avatar. The friendship callbacks are empty, so the chat opens without
	 * waiting for the add request to finish.
	 */
	private void openChatWithTeacher() {

		MobclickAgent.onEvent(this, "privatedes_contact",MellavioApplication.extraParams);

		FriendshipManageView friendviewimpl = new FriendshipManageView() {
			@Override
			public void onAddFriend(TIMFriendStatus firended) {

			}

			@Override
			public void onDelFriend(TIMFriendStatus firended) {

			}

			@Override
			public void onChangeGroup(TIMFriendStatus status, String one) {

			}
		};
		FriendshipManagerPresenter presenter = new FriendshipManagerPresenter(friendviewimpl);

		if (!FriendshipInfo.getInstance().isFriend("" + couserBean.getPrivateteach().getCreator().getUser_id())) {
			presenter.addFriend("" + couserBean.getPrivateteach().getCreator().getUser_id(),
					couserBean.getPrivateteach().getCreator().getNickname(), "", "订单好友");
		}
		Intent intent = new Intent(PrivetaStuDetailActivity.this, ChatActivity.class);
		intent.putExtra("identify", couserBean.getPrivateteach().getCreator().getUser_id() + "");
		intent.putExtra("type", TIMConversationType.C2C);
		intent.putExtra("titlename", couserBean.getPrivateteach().getCreator().getNickname() + "");
		intent.putExtra("headimg", couserBean.getPrivateteach().getCreator().getAvatar());
		startActivity(intent);
	}

	/**
	 * Fetches the user record for t_id asynchronously, parses the JSON body into a UserItemBean
	 * and opens NewUserInfoMvpActivity with it. On failure nothing is shown and the page stays as
	 * it is.
	 */
	public void openTeacherInfo(String t_id) {
		contentModel.loadUserInfo(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				UserItemBean mRenRenJiangUserItemBean = UserItemBean.createFromJsonString(response.body());
				Intent intent = new Intent(PrivetaStuDetailActivity.this, NewUserInfoMvpActivity.class);
				intent.putExtra("userBean", mRenRenJiangUserItemBean);
				startActivity(intent);
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		}, t_id + "");
	}
	@Override
	protected ClassTeaDetailPresenter createPresenter() {
		return ClassTeaDetailPresenter.newInstance(this, this);
	}

	@Override
	protected void initData() {
		// Both ids default to 0 when the launching intent lacks them.
		Intent intent = getIntent();
		plId = intent.getIntExtra("plid", 0);
		relatedActivityId = intent.getIntExtra("related_activity_id", 0);
	}

	@Override
	protected void initViews() {

		setContentView(R.layout.activity_class_stu_detail);
		ivTitleShare.setVisibility(View.VISIBLE);
		tvTitleName.setTextColor(Color.parseColor("#535353"));
		tvTitleName.setText("私教详情");
		introWebHelper = new webviewUtils();
		// The helper is created here because showSmartCourse loads the course description through
		// it and onDestroy destroys the web view through it.
		introWebHelper.initWebView(wxIntroduction, this);
		studentAdapter = new ClassStudentFullAdapter();
		lvListview.setAdapter(studentAdapter);
		contentModel = new ContentModelimpl();
		lvListview.setFocusable(false);
		wxIntroduction.setFocusable(false);
		lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows map to classList by position, the same list handed to the adapter in
				// showClassManage. The size check only stops a lookup when the list is empty.
				if (classList != null) {
					if (classList.size() > 0) {
						String classid = classList.get(position).getId() + "";
						Intent intent = new Intent(PrivetaStuDetailActivity.this, SmartClassStuDetailActivity.class);
						intent.putExtra("classid", classid);
						startActivity(intent);
					}
				}

			}
		});
		shareUtils = new ShareUtils();

		setupSharePanel();
		RRJHeaderView mRRJHeaderView = new RRJHeaderView(this);
		RRJBottomView rrjBottomView = new RRJBottomView(this);
		trRefresh.setHeaderView(mRRJHeaderView);
		trRefresh.setBottomView(rrjBottomView);
		trRefresh.setFloatRefresh(false);
		trRefresh.setEnableRefresh(true);
		trRefresh.setOverScrollRefreshShow(false);
		boughtDialog = new DialogSmartCouserBought();
		// Tapping the dialog's item opens the teacher chat, the same action as the send-message
		// row.
		boughtDialog.setListener(new Onclick() {
			@Override
			public void onItemClick() {
				openChatWithTeacher();
			}
		});
		// The teacher card uses its own NoDoubleClickListener instead of onViewClicked. It reads
		// couserBean at tap time, so it needs the course to have loaded.
		rlTeaCard.setOnClickListener(new NoDoubleClickListener(){

			@Override
			protected void onDebouncedClick(View v) {
				openTeacherInfo("" + couserBean.getPrivateteach().getCreator().getUser_id());
			}
		});
		trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onLoadMore(TwinklingRefreshLayout p1) {
				// pageNum is raised before the request so the presenter is asked for the next
				// page. isLoadingMore tells finishRefreshAnimation to stop the load-more animation
				// when that page arrives.
				isLoadingMore = true;
				pageNum++;
				presenter.loadClassManage(plId + "", pageNum);
			}

			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// A refresh reloads the course and page 1 and turns load-more back on, because a
				// short earlier page in showClassManage may have turned it off.
				isRefreshing = true;
				pageNum = 1;
				presenter.loadCourse(plId + "");
				presenter.loadClassManage(plId + "", pageNum);
				trRefresh.setEnableLoadmore(true);
			}
		});
	}

	@Override
	public void setStudentsVisible(boolean hasFollowed) {
		// Only swaps the ivFlow icon between the followed and not-followed images.
		if (hasFollowed) {
			ivFlow.setImageResource(R.drawable.triler_subscribe_watch_followed);
		} else {
			ivFlow.setImageResource(R.drawable.ic_couser_follow);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is compared, so any screen started for a result that returns 8192
		// sets the flag. The dialog then appears on the next showSmartCourse call.
		if (resultCode == 8192) {
			needRefreshAfterPay = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields are bound after super.onCreate. The EventBus registration here is undone in
		// onDestroy, so the bus does not keep delivering events to a destroyed activity.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the introduction web view through the helper made in initViews.
		introWebHelper.destroyWebView(wxIntroduction);
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Event code 103 closes the page; any other code is ignored.
		if (event.pos == 103) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground starts again from page 1 with isRefreshing set, so
		// showClassManage replaces the list instead of adding to it.
		pageNum = 1;
		isRefreshing = true;
		presenter.loadCourse(plId + "");
		presenter.loadClassManage(plId + "", pageNum);
	}

	@OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.rl_tea, R.id.iv_flow, R.id.tv_card_join_class,
		R.id.tv_subscribe, R.id.rl_send_message, R.id.tv_buy, R.id.tv_enter_class})
	public void onViewClicked(View view) {

		// The view id picks the action. Several cases read state loaded earlier, such as
		// couserBean for follow and the two class details for the class buttons.
		switch (view.getId()) {
		case R.id.iv_flow://关注创建者
			presenter.toggleFollow(couserBean.getPrivateteach().getCreator().getUser_id());
			break;
		case R.id.iv_title_back_iv://返回
			finish();
			break;
		case R.id.iv_title_share://分享
			// Shows the panel built in initViews without rebuilding it.
			sharePanel.show();
			break;
		case R.id.rl_smart_upper:
			presenter.toggleCollect("" + plId);
			break;
		case R.id.rl_send_message://发消息给老师
			openChatWithTeacher();
			break;
		case R.id.rl_tea://打开创建者主页
			presenter.openCreatorInfo();
			break;
		case R.id.tv_card_join_class://进班级页面
			// The subscription state picks which class to open: the enrolled one from
			// showClassInfo or the recruiting one from updateClassInfo. If that detail or its
			// class info has not arrived yet, the tap does nothing.
			if (isSubscribed) {
				MobclickAgent.onEvent(this, "privatedes_enterclass",MellavioApplication.extraParams);
				if (enrolledClassDetail != null) {
					if (enrolledClassDetail.getClass_info() != null) {
						Intent intent = new Intent(PrivetaStuDetailActivity.this, SmartClassStuDetailActivity.class);
						intent.putExtra("classid", enrolledClassDetail.getClass_info().getId() + "");
						startActivity(intent);
					}
				}

			} else {
				if (normalClassDetail != null) {
					if (normalClassDetail.getClass_info() != null) {
						Intent intent = new Intent(PrivetaStuDetailActivity.this, SmartClassStuDetailActivity.class);
						intent.putExtra("classid", normalClassDetail.getClass_info().getId() + "");
						startActivity(intent);
					}
				}

			}
			break;
		case R.id.tv_buy://购买
			MobclickAgent.onEvent(this, "privatedes_enroll",MellavioApplication.extraParams);
			// Uses the same extras, flag and request code as the sign-up path in onSubscribeClick,
			// so both return through onActivityResult the same way.
			Intent intent = new Intent(PrivetaStuDetailActivity.this, ConfirmPaymentActivity.class);
			intent.putExtra("intent_2payconfirm_paytype", "privateteach");
			intent.putExtra("smortCouserBean", couserBean);
			intent.putExtra("related_activity_id", relatedActivityId);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivityForResult(intent, 101);
			break;
		case R.id.tv_subscribe://报名
			onSubscribeClick();
			break;
		case R.id.tv_enter_class://进班
				// Opens the enrolled class whatever label showClassInfo has put on this button.
				if (enrolledClassDetail != null && enrolledClassDetail.getClass_info() != null) {
						Intent intent1 = new Intent(PrivetaStuDetailActivity.this, SmartClassStuDetailActivity.class);
						intent1.putExtra("classid", enrolledClassDetail.getClass_info().getId() + "");
						startActivity(intent1);
				}
			break;
		default:
			break;
		}
	}

	/**
	 * The argument is stored as the subscription state. True requests loadClassDetail and shows
	 * the class card. False requests loadClassInfo, shows the sign-up button and labels it by
	 * course status: 0 gives "私教已满员" and -1 gives "招生已截止", both grey, and any other value gives
	 * "报名" in the main color. The false branch reads couserBean, so showSmartCourse must already
	 * have run.
	 */
	@Override
	public void setRefreshing(boolean isRefreshing) {
		isSubscribed = isRefreshing;
		if (isRefreshing) {
			presenter.loadClassDetail(plId + "");
			cvSmartCard.setVisibility(View.VISIBLE);

		} else {
			presenter.loadClassInfo(plId + "");

			llSubscribed.setVisibility(View.GONE);
			tvSubscribe.setVisibility(View.VISIBLE);
			if (couserBean.getPrivateteach().getStatus() == 0) {
				tvSubscribe.setText("私教已满员");
				tvSubscribe.setBackgroundResource(R.color.ADADAD);
			} else if(couserBean.getPrivateteach().getStatus() == -1) {
				tvSubscribe.setText("招生已截止");
				tvSubscribe.setBackgroundResource(R.color.ADADAD);
			}else {
				tvSubscribe.setText("报名");
				tvSubscribe.setBackgroundResource(R.color.main_global_message);
			}
		}
	}

	@Override
	public void setManageVisible(boolean isVisible) {

	}

	@Override
	public void updateClassInfo(ClassDetailInfoBean classInfo) {
		// Course status 0 or -1 hides the class card. Otherwise the card is shown, with the
		// recruiting tag, only when the class has at least one student.
		normalClassDetail = classInfo;

		if (couserBean.getPrivateteach().getStatus() == 0 || couserBean.getPrivateteach().getStatus() == -1) {
			cvSmartCard.setVisibility(View.GONE);
		} else {
			if (classInfo == null || classInfo.getStudents() == null ||  classInfo.getStudents().size() == 0) {
				cvSmartCard.setVisibility(View.GONE);
			} else {
				cvSmartCard.setVisibility(View.VISIBLE);
				tvMyClass.setText("当前班级正在招生");
				tvCouserFlag.setVisibility(View.VISIBLE);
				tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_yellow);
				tvCouserFlag.setText("招生中");
			}
		}

		if (!isSubscribed) {
			//未报名
			if (classInfo != null && classInfo.getClass_info() != null) {
				tvLessonStudent.setText(classInfo.getClass_info().getReal_student() + "");
				tvStudentNum.setText("/" + classInfo.getClass_info().getMax_student() + "人");
				tvClassTitle.setText(classInfo.getClass_info().getName());
				// Example: with 2 students, ivHead1 and ivHead2 show their pictures and ivHead3
				// and ivHead4 are hidden. With 3 or more, the first three show pictures and
				// ivHead4 appears without an image being set here. An empty list still shows
				// ivHead1, using the default head image.
				if (classInfo.getStudents() != null) {
					if (classInfo.getStudents().size() > 0) {
						ivHead1.setImageURI(classInfo.getStudents().get(0).getAvatar());
						ivHead1.setVisibility(View.VISIBLE);
					} else {

						// A Uri with the res scheme and a drawable id as its path makes the drawee
						// load that app resource instead of a network image.
						Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.ic_defalt_head)).build();
						ivHead1.setImageURI(uri);
						ivHead1.setVisibility(View.VISIBLE);
					}
					if (classInfo.getStudents().size() > 1) {
						ivHead2.setVisibility(View.VISIBLE);
						ivHead2.setImageURI(classInfo.getStudents().get(1).getAvatar());
					} else {
						ivHead2.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() > 2) {
						ivHead3.setVisibility(View.VISIBLE);
						ivHead3.setImageURI(classInfo.getStudents().get(2).getAvatar());
					} else {
						ivHead3.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() >= 3) {
						ivHead4.setVisibility(View.VISIBLE);
					} else {
						ivHead4.setVisibility(View.GONE);
					}
				}
			}

		} else {

			// In this branch classInfo is used without a null check, so the caller must pass a
			// non-null detail when the user is subscribed. An empty student list hides ivHead1
			// here, unlike in the unsubscribed branch.
			if (classInfo.getClass_info() != null) {
				tvLessonStudent.setText(classInfo.getClass_info().getReal_student() + "");
				tvStudentNum.setText("人/" + classInfo.getClass_info().getMax_lesson() + "人");
				if (classInfo.getStudents() != null) {
					if (classInfo.getStudents().size() > 0) {
						ivHead1.setImageURI(classInfo.getStudents().get(0).getAvatar());
						ivHead1.setVisibility(View.VISIBLE);
					} else {
						ivHead1.setVisibility(View.GONE);
					}
					if (classInfo.getStudents().size() > 1) {
						ivHead2.setVisibility(View.VISIBLE);
						ivHead2.setImageURI(classInfo.getStudents().get(1).getAvatar());
					} else {
						ivHead2.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() > 2) {
						ivHead3.setVisibility(View.VISIBLE);
						ivHead3.setImageURI(classInfo.getStudents().get(2).getAvatar());
					} else {
						ivHead3.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() >= 3) {
						ivHead4.setVisibility(View.VISIBLE);
					} else {
						ivHead4.setVisibility(View.GONE);
					}
				}
			}

		}

	}

	@Override
	public void setJoinEnabled(boolean isEnabled) {

	}

	@Override
	public void showClassManage(MyClassManageBean manage) {
		// Example: a refresh returning 10 classes fills the list with 10 and leaves load-more on.
		// A following load-more page of 4 makes 14 entries, and because 4 is under 10, load-more
		// is turned off and the end text is shown. Null or empty responses turn load-more off too.
		// classManageBean keeps only the last non-empty response.
		if (manage != null && manage.getClasses() != null) {
			if (manage.getClasses().size() > 0) {
				classManageBean = manage;
				if (isRefreshing) {
					classList.clear();
				}
				classList.addAll(manage.getClasses());
				studentAdapter.setClasses(classList);
				studentAdapter.notifyDataSetChanged();
				if (manage.getClasses().size() < 10) {
					trRefresh.setEnableLoadmore(false);
					tvButtomText.setVisibility(View.VISIBLE);
				}
			} else {
				trRefresh.setEnableLoadmore(false);
				tvButtomText.setVisibility(View.VISIBLE);
			}

		} else {
			trRefresh.setEnableLoadmore(false);
			tvButtomText.setVisibility(View.VISIBLE);
		}
		// Runs for every response, empty or not, so the refresh or load-more animation stops in
		// each case.
		finishRefreshAnimation();
	}

	@Override
	public void showClassStudents(MyClassStudentBean tudent) {

	}

	@Override
	public void showClassError(String errorInfo) {

	}

	@Override
	public void showSmartCourse(SmortCouserBean mCouserBean) {
		// Stores the course that the later callbacks and tap handlers read. The views below are
		// filled only when the private-teach part is present.
		this.couserBean = mCouserBean;
		if (couserBean.getPrivateteach() != null) {
			tvTitle.setText(couserBean.getPrivateteach().getTitle());
			ivBackground.setImageURI(couserBean.getPrivateteach().getBackground());
			tvPrice.setText("￥" + couserBean.getPrivateteach().getPrice());
			// Subscriptions is compared as a string: "0" shows "暂无报名", and any other value is
			// shown with "人报名" appended.
			if ("0".equals(couserBean.getPrivateteach().getSubscriptions())) {
				tvPeoplenum.setText("暂无报名");
			} else {
				tvPeoplenum.setText(couserBean.getPrivateteach().getSubscriptions() + "人报名");
			}

			if (TextUtils.isEmpty(couserBean.getPrivateteach().getDescription())) {
				wxIntroduction.setVisibility(View.GONE);
				rl_detail_delat.setVisibility(View.VISIBLE);
			} else {
				rl_detail_delat.setVisibility(View.GONE);
				introWebHelper.loadContent(wxIntroduction, couserBean.getPrivateteach().getDescription());
			}
			tvTeaname.setText(couserBean.getPrivateteach().getCreator().getNickname());
			ivTeaHead.setImageURI(couserBean.getPrivateteach().getCreator().getAvatar());
			tvTeaIntroduction.setText(couserBean.getPrivateteach().getCreator().getDescription());
			tvClassNum.setText(couserBean.getPrivateteach().getLesson_number() + "节课");
			// Passes the current user id and the teacher's id, both as strings, to the presenter's
			// followCourse.
			presenter.followCourse(AppContext.getUserId(MellavioApplication.getContext()) + "",
							couserBean.getPrivateteach().getCreator().getUser_id() + "");

			// Only a student number of exactly "1" selects the one-to-one icons and labels; an
			// empty value or any other value gets the small-class ones.
			if (!TextUtils.isEmpty(couserBean.getPrivateteach().getStudent_number())
					&& "1".equals(couserBean.getPrivateteach().getStudent_number())) {
				ivSmartFlag.setImageResource(R.drawable.ic_smart_oto);
				tvSmartDetail.setText("一对一详情");
				tvPtFlag.setText("一对一教学");
				ivPtFlag.setImageResource(R.drawable.ic_oto_ftf);

			} else {
				ivSmartFlag.setImageResource(R.drawable.ic_smart_couser);
				tvSmartDetail.setText("小班课详情");
				tvPtFlag.setText("小班教学");
				ivPtFlag.setImageResource(R.drawable.ic_pt_home);
			}

			if (!TextUtils.isEmpty(couserBean.getPrivateteach().getSyllabus())) {
				tvSyllabus.setVisibility(View.VISIBLE);
				rlSyllabus.setVisibility(View.VISIBLE);
				tvSyllabus.setText(couserBean.getPrivateteach().getSyllabus());
			} else {
				tvSyllabus.setVisibility(View.GONE);
				rlSyllabus.setVisibility(View.GONE);
			}
			// Course status 0 shows the full labels and -1 shows the closed labels. Any other
			// value shows the recruiting tag with "当前第N班", where N is the class number.
			if (couserBean.getPrivateteach().getStatus() != 0) {
				if(couserBean.getPrivateteach().getStatus() == -1){
					tvRecruitFlag.setText("已截止");
					tvClassIndex.setText("该私教暂停招生");
				}else{
					tvRecruitFlag.setText("招生中");
					tvClassIndex.setText("当前第" + couserBean.getPrivateteach().getClass_number() + "班");
				}

			} else {
				tvRecruitFlag.setText("已满员");
				tvClassIndex.setText("该私教已满员");
			}
		}
		presenter.deleteClass(plId + "");

		// The flag is cleared before the dialog is shown, so one payment result produces one
		// dialog even if the course loads again.
		if (needRefreshAfterPay) {
			needRefreshAfterPay = false;
			boughtDialog.setTitle("【" + mCouserBean.getPrivateteach().getClassname() + "】");
			boughtDialog.show(getSupportFragmentManager());
		}

	}

	@Override
	public void showClassInfo(ClassDetailInfoBean classInfo) {
		// Stores the enrolled class detail used by the enter-class and join-card taps. It then
		// fills the title, counts and avatars and picks the button layout from the class status
		// together with the course status.
		enrolledClassDetail = classInfo;
		if (classInfo != null && classInfo.getClass_info() != null) {
			tvClassTitle.setText(classInfo.getClass_info().getName());

			//报名状态更新
			if (classInfo.getClass_info().getStatus() == 2) {
				// Class status 2 shows tvBuy here; the branch below hides it again when the course
				// status is 0 or -1.
				tvBuy.setVisibility(View.VISIBLE);
			} else {
				tvBuy.setVisibility(View.GONE);
			}
			if (classInfo.getClass_info() != null) {
				tvLessonStudent.setText(classInfo.getClass_info().getReal_student() + "");
				tvStudentNum.setText("/" + classInfo.getClass_info().getMax_student() + "人");
				if (classInfo.getStudents() != null) {
					if (classInfo.getStudents().size() > 0) {
						ivHead1.setImageURI(classInfo.getStudents().get(0).getAvatar());
						ivHead1.setVisibility(View.VISIBLE);
					} else {
						ivHead1.setVisibility(View.GONE);
					}
					if (classInfo.getStudents().size() > 1) {
						ivHead2.setVisibility(View.VISIBLE);
						ivHead2.setImageURI(classInfo.getStudents().get(1).getAvatar());
					} else {
						ivHead2.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() > 2) {
						ivHead3.setVisibility(View.VISIBLE);
						ivHead3.setImageURI(classInfo.getStudents().get(2).getAvatar());
					} else {
						ivHead3.setVisibility(View.GONE);
					}

					if (classInfo.getStudents().size() >= 3) {
						ivHead4.setVisibility(View.VISIBLE);
					} else {
						ivHead4.setVisibility(View.GONE);
					}
				}
			}
			// Button layout: class status 2 with course status 0 or -1 hides buying and labels the
			// enter button "查看往期班级". Class status 2 with any other course status labels it "往期班级".
			// Class status 0 hides buying and shows "报名成功，进入班级". Any other class status shows
			// buying with "进入班级" only when the course status is 1.
			if (enrolledClassDetail.getClass_info().getStatus() == 2) {
				if (couserBean.getPrivateteach().getStatus() == 0) {
					llSubscribed.setVisibility(View.VISIBLE);
					tvSubscribe.setVisibility(View.GONE);
					tvCouserFlag.setVisibility(View.GONE);
					tvBuy.setVisibility(View.GONE);
					tvEnterClass.setText("查看往期班级");
				} else if(couserBean.getPrivateteach().getStatus() == -1){
					llSubscribed.setVisibility(View.VISIBLE);
					tvSubscribe.setVisibility(View.GONE);
					tvBuy.setVisibility(View.GONE);
					tvCouserFlag.setVisibility(View.GONE);
					tvEnterClass.setText("查看往期班级");
				}else {
					llSubscribed.setVisibility(View.VISIBLE);
					tvSubscribe.setVisibility(View.GONE);
					tvEnterClass.setText("往期班级");
				}
			} else if (classInfo.getClass_info().getStatus() == 0) {
				llSubscribed.setVisibility(View.VISIBLE);
				tvSubscribe.setVisibility(View.GONE);
				tvBuy.setVisibility(View.GONE);
				tvEnterClass.setText("报名成功，进入班级");
			} else {
				if (couserBean.getPrivateteach().getStatus() == 1) {
					llSubscribed.setVisibility(View.VISIBLE);
					tvSubscribe.setVisibility(View.GONE);
					tvBuy.setVisibility(View.VISIBLE);
					tvEnterClass.setText("进入班级");
				} else {
					llSubscribed.setVisibility(View.VISIBLE);
					tvSubscribe.setVisibility(View.GONE);
					tvBuy.setVisibility(View.GONE);
					tvEnterClass.setText("报名成功，进入班级");
				}


			}

			// Subscribed users get the "我的班级" card and a status tag. Class status 1 shows "授课中"
			// and 2 shows "已结课". Class status 0 shows "招生中", unless the course status is -1, in
			// which case the tag is hidden.
			if (isSubscribed) {
				cvSmartCard.setVisibility(View.VISIBLE);
				tvMyClass.setText("我的班级");
				if (classInfo.getClass_info().getStatus() == 0) {
					if(couserBean.getPrivateteach().getStatus() == -1){
						tvCouserFlag.setVisibility(View.GONE);
					}else if(couserBean.getPrivateteach().getStatus() == 1) {
						tvCouserFlag.setVisibility(View.VISIBLE);
						tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_yellow);
						tvCouserFlag.setText("招生中");
					}
					else if(classInfo.getClass_info().getStatus() == 0){
						tvCouserFlag.setVisibility(View.VISIBLE);
						tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_yellow);
						tvCouserFlag.setText("招生中");
					}else if (classInfo.getClass_info().getStatus() == 1) {
						tvCouserFlag.setVisibility(View.VISIBLE);
						tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_4fd2bb);
						tvCouserFlag.setText("授课中");
					} else if (classInfo.getClass_info().getStatus() == 2) {
						tvCouserFlag.setVisibility(View.VISIBLE);
						tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_gre);
						tvCouserFlag.setText("已结课");
					}
				} else if (classInfo.getClass_info().getStatus() == 1) {
					tvCouserFlag.setVisibility(View.VISIBLE);
					tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_4fd2bb);
					tvCouserFlag.setText("授课中");
				} else if (classInfo.getClass_info().getStatus() == 2) {
					tvCouserFlag.setVisibility(View.VISIBLE);
					tvCouserFlag.setBackgroundResource(R.drawable.bg_cirle_4_gre);
					tvCouserFlag.setText("已结课");
				}
			}
		}
	}
}
