/*
 * Shows one user's dynamics as a paged, pull-to-refresh list and opens a detail screen for a row,
 * its comments or its audio. A refresh sets pageIndex to 1 and a load-more raises it by one;
 * loadData asks SendPostsMolde for that page and the callback replaces or appends rows and ends
 * the matching indicator. Load-more stays off until page 1 has answered, and goes off again
 * whenever a page holds fewer than 10 rows. Detail screens are opened with request code 101, and a
 * result of 101 triggers a fresh refresh. The adapter parses each row's JSON content into text,
 * image and audio parts and shares one audio player across rows.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.DynamicListResults;
import com.mellavio.renrenjiang.model.bean.DynamicTypeBean;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four fields are filled by AllDynamicListActivity$$ViewBinder, so their names and types must
 * match the ids it looks up.
 */
public class AllDynamicListActivity extends BaseMvpCustomStatusBarActivity {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;

    /**
     * 1-based page number; 1 means a full refresh that replaces the list, anything higher appends.
     */
    private int pageIndex = 1;
    /**
     * Read from the "userID" extra in initViews; 0 when the extra is missing.
     */
    private int userId = 0;
    private SendPostsMolde sendPostsModel;
    private AllDynamicListAdapter adapter;//全部动态Adapter
    /**
     * Reads pageIndex when called, so callers set it first. A page of 10 rows keeps load-more on;
     * a page of 7 turns it off, because it is treated as the last page.
     */
    public void loadData() {
        sendPostsModel.getDynamicList(new Callback<DynamicListResults>() {
            @Override
            public void onResponse(Call<DynamicListResults> call, Response<DynamicListResults> response) {
                // A missing body or list only ends the indicator; no rows change, and pageIndex
                // keeps the value it was given for this request.
                if (response.body() != null && response.body().getList() != null) {
                    DynamicListResults dynamicListResults = response.body();
                    if (pageIndex == 1) {
                        adapter.setList(dynamicListResults.getList());
                        // Re-enabled here because onRefresh switched load-more off; the size check
                        // below can switch it off again for a short first page.
                        trlRefresh.setEnableLoadmore(true);
                        trlRefresh.finishRefreshing();
                    } else {
                        adapter.addAll(dynamicListResults.getList());
                        trlRefresh.finishLoadmore();
                    }
                    // Applied to both refresh and load-more, so a short page ends paging either
                    // way.
                    if (dynamicListResults.getList().size() < 10) {
                        trlRefresh.setEnableLoadmore(false);
                    }
                } else if (pageIndex == 1) {
                    trlRefresh.finishRefreshing();
                } else {
                    trlRefresh.finishLoadmore();
                }

            }

            // On failure the list keeps its current rows, the indicator finishes and a failed
            // page is requested again on the next load-more.
            @Override
            public void onFailure(Call<DynamicListResults> call, Throwable t) {
                if (pageIndex == 1) {
                    trlRefresh.finishRefreshing();
                } else {
                    // Undoes the increment made in onLoadMore, so a failed page 3 leaves pageIndex
                    // at 2 and the next load-more asks for 3 again.
                    pageIndex--;
                    trlRefresh.finishLoadmore();
                }
            }
        }, userId,pageIndex);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_dynamic_list);
        userId = getIntent().getIntExtra("userID", 0);
        sendPostsModel = new SendPostsMolde();
        adapter = new AllDynamicListAdapter(AllDynamicListActivity.this);
        rvRecycler.setLayoutManager(new LinearLayoutManager(AllDynamicListActivity.this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.setAdapter(adapter);
        // Keeps up to 100 scrolled-off rows cached without rebinding, so their listeners and shown
        // state survive short scrolls.
        rvRecycler.setItemViewCacheSize(100);
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setHeaderView(headerView);
        trlRefresh.setFloatRefresh(false);
        // Load-more starts disabled; the first successful page-1 response turns it on.
        trlRefresh.setEnableLoadmore(false);
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Assigning the result of ++pageIndex back to pageIndex still raises it by exactly
                // one, for example from 1 to 2.
                pageIndex = ++pageIndex;
                loadData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                loadData();
                // Blocks load-more while page 1 is in flight so a load-more cannot append to a
                // list that is about to be replaced; resetPlayback stops any audio tied to rows
                // that will be rebound.
                trlRefresh.setEnableLoadmore(false);
                adapter.resetPlayback();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                Intent intent = new Intent(AllDynamicListActivity.this, DynamicDetailsActivity.class);
                // The row's id is sent as "exercise_id"; code 101 is the one onActivityResult
                // checks.
                intent.putExtra("exercise_id", adapter.getItem(position).getId());
                startActivityForResult(intent, 101);
            }
        });
        // Runs the first load through the same onRefresh path a pull would use.
        trlRefresh.startRefresh();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 101, so the detail screen has to set result 101 for the list to
        // reload; any other result leaves it as is.
        if (101 == requestCode && 101 == resultCode) {
            //需要刷新
            trlRefresh.startRefresh();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes straight from SendPostsMolde in loadData.
        return null;
    }

    @OnClick({R.id.iv_title_back_button})
    public void onViewClicked(View view) {
        // Only the back button is routed here, by the binder's click listener.
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 全部动态Adapter
     */
    class AllDynamicListAdapter extends BaseRecyclerAdapter<DynamicListBean> {
        /**
         * -1 means no row is playing; the seek listener compares it with a row's bound position.
         */
        private int playingPosition = -1;//正在播放的语音的位置
        private ViewHolder viewHolder;//正在播放的语音所在的Holder
        /**
         * One player shared by every row; its callbacks update only the holder stored in
         * viewHolder.
         */
        private ShortVideoAudioRecordPlayerUtil audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        private ShareUtils shareUtils;

        public AllDynamicListAdapter(Context context) {
            super(context);
            // The player reports through this listener; only playback progress is used, and
            // recording events are ignored.
            audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                @Override
                public void onRecordProgress(int state, long duration) {

                }

                @Override
                public void onPlayProgress(int state, long currentPosition) {

                    //如果当前Holder已经不存在了，重置ViewHolder状态
                    if (viewHolder == null) {
                        //重置播放状态
                        playingPosition = -1;
                        audioPlayer.release3();
                        return;
                    }
                    // currentPosition is cast to int before dividing, so 65432 ms becomes 65
                    // seconds for both the seek bar and the label.
                    if (state == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                        //播放中
                        viewHolder.sbAudioSchedule.setProgress((int) currentPosition / 1000);//单位变成秒
                        viewHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds((int) currentPosition / 1000));
                        viewHolder.audioState = audioPlayer.STATE_PLAYING;
                    } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                        //播放完成
                        viewHolder.sbAudioSchedule.setProgress(0);
                        viewHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                        viewHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        viewHolder.audioState = audioPlayer.STATE_IDLE;
                    } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                        //暂停播放
                        viewHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        viewHolder.audioState = audioPlayer.STATE_PAUSED;
                    } else {
                        //播放异常
                        if (state == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                            ToastUtil.showToast("播放出错");
                        }
                        viewHolder.sbAudioSchedule.setProgress(0);
                        viewHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                        viewHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        viewHolder.audioState = audioPlayer.STATE_IDLE;
                    }
                }
            });
            shareUtils = new ShareUtils();
        }

        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           // Inflated with the parent for layout params but not attached, since RecyclerView
           // attaches rows itself.
           View view=LayoutInflater.from(mContext).inflate(R.layout.layout_dynamic_list_item, parent, false);
            BaseRecyclerViewHolder holder=new ViewHolder(view);
            return holder;

        }

        /**
         * 释放资源
         */
        public void resetPlayback() {
            playingPosition = -1;
            audioPlayer.release3();
            if (viewHolder != null) {
                viewHolder.audioState = audioPlayer.STATE_IDLE;
                viewHolder = null;
            }
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, DynamicListBean item,
                               final int position) {
            final DynamicListBean model = item;
            final AllDynamicListActivity.AllDynamicListAdapter.ViewHolder holder = ( ViewHolder) viewHolder;
            holder.tvDay.setText(DateUtil.formatDayOfMonth(model.getCreated_at()));
            // Both texts come from created_at: the day of the month and a relative time.
            holder.tvTime.setText(DateUtil.formatTimeAgo(model.getCreated_at()));
            holder.expandableTitle.setText(model.getTitle());//标题
            holder.tvShared.setText("分享");
            holder.ivMenu.setVisibility(View.GONE);
            //留评点赞
            if (model.getFinished_count() > 0) {
                // finished_count is shown as the comment count, with the word "评论" when it is zero
                // or less.
                holder.tvComment.setText(model.getFinished_count() + "");
            } else {
                holder.tvComment.setText("评论");
            }
            if (model.getPraise_count() > 0) {
                holder.tvGoods.setText(model.getPraise_count() + "");
            } else {
                holder.tvGoods.setText("点赞");
            }
            //content内容
            List<DynamicTypeBean> listText = new ArrayList<>();
            List<DynamicTypeBean> listImage = new ArrayList<>();
            List<DynamicTypeBean> listAudio = new ArrayList<>();

            // content is a JSON array of parts such as
            // [{"type":"text","content":"hi"},{"type":"image","content":"u1"}], giving one text
            // and one image. Parts with another type or missing keys are skipped; a parse error
            // stops the loop but keeps the parts already collected.
            if (model.getContent() != null) {
                try {
                    JSONArray jsonArray = new JSONArray(model.getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("type")) {
                            String type = jsonObject.getString("type");
                            //text
                            if ("text".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                    dynamicTypeBean.content = jsonObject.getString("content");
                                    dynamicTypeBean.type = "text";
                                    listText.add(dynamicTypeBean);
                                }
                            } else if ("image".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                    dynamicTypeBean.content = jsonObject.getString("content");
                                    dynamicTypeBean.type = "image";
                                    listImage.add(dynamicTypeBean);
                                }
                            } else if ("audio".equals(type)) {
                                // Audio parts need a duration in seconds as well as content;
                                // without it the part is dropped.
                                if (jsonObject.has("content") && jsonObject.has("duration")) {
                                    DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                    dynamicTypeBean.content = jsonObject.getString("content");
                                    dynamicTypeBean.duration = jsonObject.getInt("duration");//秒
                                    dynamicTypeBean.type = "audio";
                                    listAudio.add(dynamicTypeBean);
                                }
                            }

                        }
                    }
                } catch (Exception e) {

                }
            }

            //description
            if (listText.size() > 0) {
                // Only the first text part is shown, whatever the number of text parts.
                holder.rlDescription.setVisibility(View.VISIBLE);
                Paint paint = new Paint();
                paint.setTextSize(holder.expandableText.getTextSize());
                float textPaintWidth = paint.measureText(listText.get(0).content);
                // The budget is twice the screen width less 30 dp, minus a further 70 dp. At 1080
                // px and 3 px per dp that is (1080-90)*2-210 = 1770 px; measured text at or over
                // that is shortened.
                int textViewWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dpToPx(30, mContext)) * 2 - ScreenUtil.dpToPx(70, mContext);
                if (textPaintWidth >= textViewWidth) {//判断是否超长
                    String str1 = listText.get(0).content;
                    // The shortened string is TextSettingUtils.truncateToWidth's result for that
                    // budget with "..." appended, and the arrow beside it signals that the post
                    // continues.
                    String str = TextSettingUtils.truncateToWidth(str1, str1.length(), paint, textViewWidth);
                    str += "...";
                    holder.expandableText.setText(str);
                    Drawable rightDrawable = mContext.getResources().getDrawable(
                            R.drawable.iv_goto_dynamic);
                    // setCompoundDrawables draws nothing without bounds, so the arrow is set to 6
                    // by 10 dp, moved down 1.5 dp.
                    rightDrawable.setBounds(0, ScreenUtil.dpToPx(1.5f, mContext), ScreenUtil.dpToPx(6, mContext), ScreenUtil.dpToPx(11.5f, mContext));
                    holder.expandCollapse.setCompoundDrawables(null, null, rightDrawable, null);
                    holder.expandCollapse.setVisibility(View.VISIBLE);
                } else {
                    holder.expandableText.setText(listText.get(0).content);
                    holder.expandCollapse.setVisibility(View.GONE);
                }


            } else {
                holder.rlDescription.setVisibility(View.GONE);
                // Text is cleared as well as hidden so a recycled row cannot carry over an earlier
                // post's description.
                holder.expandableText.setText("");
                holder.expandCollapse.setVisibility(View.GONE);
            }

            //multi photo
            if (listImage.size() > 0) {
                holder.rlPhoto.setVisibility(View.VISIBLE);
                if (listImage.size() == 1) {
                    holder.llMultiPhotos2.setVisibility(View.GONE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdvMultiPhoto1.getLayoutParams();
                    // The size is set on every bind because a recycled holder may still carry the
                    // 229 dp size from a multi-image row, or the reverse.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                    holder.sdvMultiPhoto1.setImageURI(listImage.get(0).content);

                } else if (listImage.size() == 2) {
                    holder.llMultiPhotos2.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvMultiPhoto3.setVisibility(View.GONE);
                    holder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdvMultiPhoto1.getLayoutParams();
                    layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                    layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                    holder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                    holder.sdvMultiPhoto1.setImageURI(listImage.get(0).content);
                    holder.sdvMultiPhoto2.setImageURI(listImage.get(1).content);
                } else if (listImage.size() == 3) {
                    holder.llMultiPhotos2.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdvMultiPhoto1.getLayoutParams();
                    layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                    layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                    holder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                    holder.sdvMultiPhoto1.setImageURI(listImage.get(0).content);
                    holder.sdvMultiPhoto2.setImageURI(listImage.get(1).content);
                    holder.sdvMultiPhoto3.setImageURI(listImage.get(2).content);
                } else {
                    holder.llMultiPhotos2.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdvMultiPhoto1.getLayoutParams();
                    layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                    layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                    holder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                    holder.sdvMultiPhoto1.setImageURI(listImage.get(0).content);
                    holder.sdvMultiPhoto2.setImageURI(listImage.get(1).content);
                    holder.sdvMultiPhoto3.setImageURI(listImage.get(2).content);
                    holder.tvPhotoAll.setText("共" + listImage.size() + "图");
                }

            } else {
                holder.rlPhoto.setVisibility(View.GONE);
            }

            //audio
            if (listAudio.size() > 0) {
                holder.cvAudio.setVisibility(View.VISIBLE);
                holder.sdvAvatar.setImageURI(model.getAvatar());
                holder.sbAudioSchedule.setMax(listAudio.get(0).duration);//duration单位为秒
                holder.sbAudioSchedule.setProgress(0);
                holder.tvTimeEnd.setText(DateUtil.formatSignedDuration(listAudio.get(0).duration));
                // Progress and the play icon are reset on bind, so a recycled row never shows
                // another row's position.
                holder.tvTimeCurrent.setText(DateUtil.formatSignedDuration(0L));
                holder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);//默认播放图标
            } else {
                holder.cvAudio.setVisibility(View.GONE);
            }

            //点赞图标
            if (model.isIs_praise()) {
                holder.ivHomeGood.setImageResource(R.drawable.icon_like);
            } else {
                holder.ivHomeGood.setImageResource(R.drawable.home_not_goods);
            }
            //点赞
            holder.homeGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.setIs_praise(!model.isIs_praise());
                    SendPostsMolde sendPostsMolde = new SendPostsMolde();
                    sendPostsMolde.likePost(model.getId(), model.isIs_praise());
                    if (model.isIs_praise()) {
                        model.setPraise_count(model.getPraise_count() + 1);
                    } else {
                        model.setPraise_count(model.getPraise_count() - 1);
                    }
                    if (model.getPraise_count() > 0) {
                        holder.tvGoods.setText(model.getPraise_count() + "");
                    } else {
                        holder.tvGoods.setText("点赞");
                    }
                    if (model.isIs_praise()) {
                        holder.ivHomeGood.setImageResource(R.drawable.icon_like);
                    } else {
                        holder.ivHomeGood.setImageResource(R.drawable.home_not_goods);
                    }
                }
            });
            // 分享点击
            holder.llShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The path carries the row id; the link's last argument uses target_id
                    // instead.
                    String path = "pages/postpkg/detail?exerciseId=" + model.getId();
                    shareUtils.shareMiniProgramLink(mContext, model.getAvatar(), AppContext.wechatAppId, AppContext.wechatOriginalId, path, model.getTitle(), "", ("https://h5.example/#/activity?aid=" + model.getTarget_id()));
                }
            });
            //播放
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                  Intent intent=new Intent(mContext, DynamicDetailsActivity.class);
                  intent.putExtra("exercise_id", model.getId());
                  intent.putExtra("isAudioPlay", true);
                  ((Activity)mContext).startActivityForResult(intent,101);
                }
            });

            //seekbar 改变
            holder.sbAudioSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Only user drags act; setProgress calls from the player callback arrive with
                    // fromUser false and are ignored.
                    if (fromUser) {
                        //要seek的是这个Item正在播放的音频
                        if (playingPosition == position) {
                            audioPlayer.seekTo(progress);
                        } else {
                            ToastUtil.showToast("当前音频未开始播放");
                            holder.sbAudioSchedule.setProgress(0);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            holder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //评论点击
            holder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", model.getId());
                    intent.putExtra("isComment", true);
                    ((Activity)mContext).startActivityForResult(intent,101);
                }
            });
        }

        /**
         * Views are filled by the ViewHolder$$ViewBinder when the holder is created.
         */
        class ViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.cv_audio)
            CardView cvAudio;
            @BindView(R.id.tv_day)
            TextView tvDay;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.iv_menu)
            ImageView ivMenu;
            @BindView(R.id.ll_header)
            LinearLayout llHeader;
            @BindView(R.id.sdv_multi_photo_1)
            SimpleDraweeView sdvMultiPhoto1;
            @BindView(R.id.sdv_multi_photo_2)
            SimpleDraweeView sdvMultiPhoto2;
            @BindView(R.id.sdv_multi_photo_3)
            SimpleDraweeView sdvMultiPhoto3;
            @BindView(R.id.ll_multi_photos_2)
            LinearLayout llMultiPhotos2;
            @BindView(R.id.tv_photo_all)
            TextView tvPhotoAll;
            @BindView(R.id.rl_photo)
            RCRelativeLayout rlPhoto;
            @BindView(R.id.expandable_title)
            TextView expandableTitle;
            @BindView(R.id.expandable_text)
            TextView expandableText;
            @BindView(R.id.expand_collapse)
            TextView expandCollapse;
            @BindView(R.id.rl_description)
            RelativeLayout rlDescription;
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.sb_audio_schedule)
            SeekBar sbAudioSchedule;
            @BindView(R.id.tv_time_current)
            TextView tvTimeCurrent;
            @BindView(R.id.tv_time_end)
            TextView tvTimeEnd;
            @BindView(R.id.iv_play)
            ImageView ivPlay;
            @BindView(R.id.tv_shared)
            TextView tvShared;
            @BindView(R.id.ll_shared)
            LinearLayout llShared;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.ll_comment)
            LinearLayout llComment;
            @BindView(R.id.iv_home_good)
            ImageView ivHomeGood;
            @BindView(R.id.tv_goods)
            TextView tvGoods;
            @BindView(R.id.home_goods)
            LinearLayout homeGoods;

            /**
             * Playback state of this row, written by the player callback and by resetPlayback;
             * starts idle.
             */
            int audioState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
