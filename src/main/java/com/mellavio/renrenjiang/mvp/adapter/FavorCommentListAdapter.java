/*
 * Feeds a live-room comment list from either favorComments or userComments, chosen by
 * useFavorList. It renders comment rows (view type 0) and join notices (type 1). When clicking is
 * enabled on the favor list, tapping a row fills one shared dialog with that user's avatar, name
 * and ID and queries their comment-ban status. The dialog's button then bans the user or lifts the
 * ban through ForbidCommentModelImp, and a toast reports the result. loadForbidStatus sets the
 * forbidden flag that toggleForbid reads, so the status must arrive before the button is pressed.
 * The button stays disabled until then.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.model.ForbidCommentModelImp;
import com.mellavio.renrenjiang.ui.widget.MyDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavorCommentListAdapter extends BaseAdapter{
	
	private int startPosition = 0 ;

	/**
	 * Raw lists; each element is cast to CommentBean wherever it is read.
	 */
	private List favorComments;
	private List userComments;
	private int pageCount = 0;


	private int defaultType = 1;
	
	/**
	 * Decides which list getCount, getItem, getItemViewType and bindHolder read; each setter
	 * overwrites it.
	 */
	private boolean useFavorList = true;
	
	/**
	 * Affects comment rows only when they are inflated, so recycled rows keep the layout they were
	 * created with.
	 */
	private boolean portrait = true;
	
	/**
	 * Scratch beans reset at the start of each bindHolder; only the one from the active list is
	 * set.
	 */
	private CommentBean favorComment;
	private CommentBean userComment;
	
	
	/**
	 * Rows whose position is below this value are inflated but not filled. At 0 every row is
	 * bound.
	 */
	private int threshold = 0;
	
	private SimpleDraweeView dialogAvatar;
	
	private TextView dialogName;

	private TextView dialogId;

	/**
	 * Set together with roomId by setRoom; click listeners for the ban dialog are attached only
	 * while it is true.
	 */
	private boolean clickEnabled = false;

	// 禁言好包含的信息
	private String roomId;
	/**
	 * One dialog shared by all rows. Its child views are looked up once in the constructor and
	 * rewritten on each tap.
	 */
	private final MyDialog dialog;
	private final TextView commentButton;

	private final ForbidCommentModelImp forbidModel;
	/**
	 * Last ban status reported by loadForbidStatus; it stays false until a query returns a body.
	 */
	private boolean forbidden = false;
	private final TextView forbidMessage;
	
	/**
	 * userComments stays null until setUserComments runs, so the default useFavorList of true is
	 * what keeps the first reads on favorComments.
	 */
	public FavorCommentListAdapter(List favorComments, Context context){
		this.favorComments = favorComments;
		View dialogView = View.inflate(context, R.layout.dialog_forbidden, null);
		dialog = new MyDialog(context, dialogView, new int[]{R.id.tv_comment});
		dialogAvatar = (SimpleDraweeView) dialog.getDialogView().findViewById(R.id.iv_forbidden_heand);
		dialogName = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_name);
		dialogId = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_id);
		commentButton = (TextView) dialog.getDialogView().findViewById(R.id.tv_comment);
		forbidMessage = (TextView) dialog.getDialogView().findViewById(R.id.tv_forbidden_message);
		ImageView close = (ImageView) dialog.getDialogView().findViewById(R.id.iv_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		forbidModel = new ForbidCommentModelImp();
	}
	
	@Override
	public int getCount() {
		// Counts whichever list is active, so switching lists through a setter changes the row
		// count.
		if(useFavorList) {
			return favorComments.size();
		}else {
			return userComments.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if(useFavorList) {
			return favorComments.get(position);
		}else {
			return userComments.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	/**
	 * The bean's own getCommentType picks the layout: 0 for a comment row, 1 for a join notice.
	 */
	@Override
	public int getItemViewType(int position) {
		if(useFavorList) {
			return ((CommentBean) favorComments.get(position)).getCommentType();
		}else {
			return ((CommentBean) userComments.get(position)).getCommentType();
		}

	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FavorHolder holder;
		// The type selects which layout is inflated and which FavorHolder fields are filled. A
		// convertView handed back for the same type already carries the matching holder.
		int type = getItemViewType(position);
		
		if(convertView == null) {
			holder = new FavorHolder();
			switch(type) {
			case 0 :
				if(portrait) {
					// Inflated with the application context and no parent, in portrait or
					// landscape form depending on the portrait flag.
					convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_user_comment, null);
				}else {
					convertView = View.inflate(MellavioApplication.getContext(), R.layout.land_item_user_comment, null);
				}
				holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_comment_userhead);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_item__comment_username);
				holder.contentText = (TextView) convertView.findViewById(R.id.tv_item__comment_content);
				holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_comment);
				break;
			case 1 :
				convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_favor_userjoin, null);
				holder.joinText = (TextView) convertView.findViewById(R.id.tv_item__comment_joincomment);
				break;
			}
			convertView.setTag(holder);
		}else {
			holder = (FavorHolder) convertView.getTag();
		}
		// Rows below threshold are inflated but keep whatever content they had.
		if(this.threshold <= position) {
			bindHolder(holder, position, type);
		}
		return convertView;
	}
	
	
	/**
	 * Neither this setter nor setUserComments calls notifyDataSetChanged, so the list redraws only
	 * when the caller triggers it.
	 */
	public void setFavorComments(List favorComments, boolean isFavorList) {
		this.favorComments = favorComments;
		this.useFavorList = isFavorList;
	}

	public void setRoom(String roomId, boolean clickEnabled) {
		this.roomId = roomId;
		this.clickEnabled = clickEnabled;
	}

	public void setUserComments(List userComments, boolean isFavorList) {
		this.useFavorList = isFavorList;
		this.userComments = userComments;
	}

	public void setPortrait(boolean portrait) {
		this.portrait = portrait;
	}
	
	
	private void bindHolder(FavorHolder holder, final int position, int type) {
		favorComment = null;
		userComment = null;
		if(useFavorList) {
			favorComment = (CommentBean) favorComments.get(position);	
		}else {
			userComment = (CommentBean) userComments.get(position);
		}
		
		try {
			switch(type) {
			case 0:
				if(useFavorList) {
					holder.contentText.setText(favorComment.getComment());
					holder.nameText.setText(favorComment.getNickname());
					// The avatar's tag stores the address last loaded, so a recycled row showing
					// the same user skips reloading. TextUtils.equals treats two nulls as equal.
					if(!TextUtils.equals(favorComment.getAvatar(), (String) holder.avatar.getTag())){
						Uri uri = favorComment.getAvatar() == null ? null : Uri.parse(favorComment.getAvatar());
						holder.avatar.setImageURI(uri);
						holder.avatar.setTag(favorComment.getAvatar());
					}
					// The old listener is cleared first, so a recycled row that was clickable
					// before does not stay clickable when it now shows a BUYSERVICES or REWARD
					// comment.
					holder.rowLayout.setOnClickListener(null);
					// Purchase and reward comments are drawn in yellow and never open the dialog;
					// all other comments are white.
					if("BUYSERVICES".equals(favorComment.getAct())||"REWARD".equals(favorComment.getAct())){
						holder.contentText.setTextColor(Color.parseColor("#F9D345"));
					}else {
						holder.contentText.setTextColor(Color.parseColor("#FFFFFF"));
						if(clickEnabled) {
							holder.rowLayout.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The bean is read again at click time by the captured
									// position, so the dialog shows whatever entry sits at that
									// position when tapped.
									dialogAvatar.setImageURI(((CommentBean) favorComments.get(position)).getAvatar());
									dialogName.setText(((CommentBean) favorComments.get(position)).getNickname());
									dialogId.setText("ID:"+((CommentBean) favorComments.get(position)).getUser_id());
									// The ban status loads asynchronously. The dialog may appear
									// with the previous button state, disabled until the response arrives.
									loadForbidStatus(((CommentBean) favorComments.get(position)).getUser_id()+"");
									// The listener is replaced on every tap, so the button always
									// acts on the user the dialog currently shows.
									commentButton.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// toggleForbid reads the forbidden value left by the
											// latest status response, not a value captured when
											// the row was bound.
											dialog.dismiss();
											toggleForbid(((CommentBean) favorComments.get(position)).getUser_id()+"");
										}
									});
									dialog.show();
								}
							});
						}
					}
					
				}else {
					// In the user-list branch the avatar reloads on every bind without the tag
					// check, and no click listener is attached.
					Uri uri = userComment.getAvatar() == null ? null : Uri.parse(userComment.getAvatar());
					holder.avatar.setImageURI(uri);
					holder.contentText.setText(userComment.getComment());
					holder.nameText.setText(userComment.getNickname());
					if("BUYSERVICES".equals(userComment.getAct())||"REWARD".equals(userComment.getAct())){
						holder.contentText.setTextColor(Color.parseColor("#F9D345"));
					}else {
						holder.contentText.setTextColor(Color.parseColor("#FFFFFF"));
					}
				}

				break;
			case 1 :
				if(useFavorList) {
					// Quotes the nickname before the join text, e.g. a nickname Tom gives
					// "\"Tom\"进入直播间".
					holder.joinText.setText("\""+favorComment.getNickname()+"\"进入直播间");
					// Join notices open the same dialog as comments, using the same status query
					// and toggle.
					if(clickEnabled) {
						holder.joinText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogAvatar.setImageURI(((CommentBean) favorComments.get(position)).getAvatar());
								dialogName.setText(((CommentBean) favorComments.get(position)).getNickname());
								dialogId.setText("ID:"+((CommentBean) favorComments.get(position)).getUser_id());
								loadForbidStatus(((CommentBean) favorComments.get(position)).getUser_id()+"");
								commentButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										toggleForbid(((CommentBean) favorComments.get(position)).getUser_id()+"");
									}
								});

								dialog.show();
							}
						});
					}
				}else {
					holder.joinText.setText("\""+userComment.getNickname()+"\"进入直播间");
				}
				break;
			}	
		}catch(Exception e) {}
	}

	/**
	 * When forbidden is true this sends a lift request, otherwise a ban request. Both pass roomId,
	 * the current user's ID from AppContext and the target userId. Only a non-null body whose
	 * result equals "ok" counts as success; anything else, or a network failure, shows the failure
	 * toast. The forbidden flag is not updated here.
	 */
	private void toggleForbid(final String userId) {
		if (forbidden) {
			// 解除禁言
			forbidModel.liftCommentBanFor(roomId, AppContext.getUserId(MellavioApplication.getContext()) + "", userId, new Callback<ResultBean>() {
				@Override
				public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
					if (response.body() == null || TextUtils.isEmpty(response.body().getResult()) || !"ok".equals(response.body().getResult())) {
						ToastUtil.showToast("解除禁言失败");
					} else {
						ToastUtil.showToast("解除禁言成功");
					}
				}

				@Override
				public void onFailure(Call<ResultBean> call, Throwable t) {
					ToastUtil.showToast("解除禁言失败");
				}
			});
		} else {
			// 加到禁言列表
			forbidModel.banCommentFor(roomId, AppContext.getUserId(MellavioApplication.getContext()) + "", userId, new Callback<ResultBean>() {
				@Override
				public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
					if (response.body() == null || TextUtils.isEmpty(response.body().getResult()) || !"ok".equals(response.body().getResult())) {
						ToastUtil.showToast("禁言失败");
					} else {
						ToastUtil.showToast("禁言成功");
					}
				}

				@Override
				public void onFailure(Call<ResultBean> call, Throwable t) {
					ToastUtil.showToast("禁言失败");
				}
			});
		}
	}
	
	/**
	 * Comment rows fill contentText, nameText, avatar and rowLayout; join rows fill only joinText.
	 */
	class FavorHolder{
		TextView joinText;
		
		TextView contentText;
		TextView nameText;
		SimpleDraweeView avatar;
		RelativeLayout rowLayout;
	}

	/** 加载是否被禁言过*/
	private void loadForbidStatus(String authorId) {
		// The button is disabled so it cannot act on a stale forbidden value. It is re-enabled
		// only by a response that has a body.
		commentButton.setEnabled(false);
		forbidModel.banComment(authorId, new Callback<ResultBean>() {
			@Override
			public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
				// A response without a body leaves the button disabled and the flag unchanged.
				if (response.body() == null) {
					return;
				}
				commentButton.setEnabled(true);
				// A banned user gets an outlined button offering to lift the ban. Otherwise a
				// filled button offers the ban, and forbidMessage explains the effect of the
				// action.
				if (response.body().isIs_forbid()) {
					forbidden = true;
					commentButton.setBackgroundResource(R.drawable.bg_stroke_redfa5);
					commentButton.setText("解除禁言");
					commentButton.setTextColor(Color.parseColor("#fa5d5c"));
					forbidMessage.setText("对学员解除禁言后，该学员可以继续发送弹幕消息");
				} else {
					forbidden = false;
					commentButton.setBackgroundResource(R.drawable.bg_cirale_red1);
					commentButton.setText("禁止学员发言");
					commentButton.setTextColor(Color.parseColor("#ffffff"));
					forbidMessage.setText("对学员设置禁言后，学员将在直播中无法发送弹幕消息");
				}
			}

			// On failure nothing changes. The flag keeps its previous state and the button stays disabled.
			@Override
			public void onFailure(Call<ResultBean> call, Throwable t) {

			}
		});
	}
}
