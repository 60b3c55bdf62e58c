package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mrengineer13.snackbar.SnackBar;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.camear.FrameCallback;
import com.mellavio.renrenjiang.camear.filter.Beauty;
import com.mellavio.renrenjiang.camear.filter.LookupFilter;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter;
import com.mellavio.renrenjiang.mvp.adapter.FavorCommentListAdapter;
import com.mellavio.renrenjiang.mvp.iview.RecordV3View;
import com.mellavio.renrenjiang.mvp.listener.DialogLinkOnlcik;
import com.mellavio.renrenjiang.mvp.listener.LiveRoommessageListenner;
import com.mellavio.renrenjiang.mvp.listener.ResultMessageListenner;
import com.mellavio.renrenjiang.roomutil.im.IMMessageMgr;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.ui.adapter.PPTImagePagerAdapter;
import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.ui.listener.PPTImageChangeListener;
import com.mellavio.renrenjiang.ui.task.GetAudienceTask;
import com.mellavio.renrenjiang.ui.task.GetCountTimerTask;
import com.mellavio.renrenjiang.ui.widget.DecoratorViewPager;
import com.mellavio.renrenjiang.ui.widget.DialogLinkList;
import com.mellavio.renrenjiang.ui.widget.TouchListView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.MemoryFileUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.tencent.rtmp.ITXLiveBaseListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePlayer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

/**
 * Screen-recording broadcast screen that combines PPT pages, a comment list, a beauty filter and
 * co-host (link mic) requests accepted from a bottom dialog.
 */
public class RecordActivityV3 extends AbsScreenRecordActivity implements  RecordV3View,
        PPTImageChangeListener.OnItemSelectListener,View.OnTouchListener,
        DialogUtil.OnLiveCouponView,FrameCallback {

    private GetAudienceTask audienceTask;
    public AlertDialog alertDialog;
    private GetCountTimerTask countTimerTask;

    private  ArrayList<String> pptImagePaths=null;

    private TXLivePlayer livePlayer;

    private VideoItemBean videoItem4;

    private LinkedHashMap<String, ApplyLinkerSort.LinksortBean> linkApplyMap;
    private List<ApplyLinkerSort.LinksortBean> linkSortList;
    private int favorCount;
    public static boolean linkFailed;
    
    private boolean isLinkEnabled=false;

    @BindView(R.id.vp_record_ppt)
    DecoratorViewPager vpRecordPpt;
    @BindView(R.id.lv_recording_comment)
    TouchListView lvRecordingComment;
    @BindView(R.id.tv_comment_newmessage)
    TextView tvCommentNewmessage;
    @BindView(R.id.rl_link_loading)
    RelativeLayout rlLinkLoading;
    @BindView(R.id.sd_link_loading)
    SimpleDraweeView sdLinkLoading;
    @BindView(R.id.rl_link_audio)
    RelativeLayout rlLinkAudio;
    @BindView(R.id.sd_link_audio_head)
    SimpleDraweeView sdLinkAudioHead;
    @BindView(R.id.rl_link_audioload)
    RelativeLayout rlLinkAudioload;

    private Timer pollTimer;
    private int retryCount;
    private String linkUserId = "";
    private int linkCount;
    private  int screenWidth;
    private List<CommentBean> commentList;
    private FavorCommentListAdapter favorCommentAdapter;
    private boolean commentsEnabled;
    private boolean isCommentMode = false;
    //////////////////////////////////////////////////////////美颜设置/////////////////////////////////////////////////////
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    private LookupFilter lookupFilter;
    private Beauty beautyFilter;
    private int ruddyLevel=0;
    //////////////////////////////////////////////////////////监控数据/////////////////////////////////////////////////////
    private MemoryFileUtils memoryFile;
    private boolean isMuted;

    private String bitrateInfo="";

    @BindView(R.id.rl_video_view)
    RelativeLayout rlVideoView;


    private LinearLayout containerLayout;
    private int audienceCount2;

    private int audienceTotal;
    private int pipWidth;
    private boolean isFrontCamera;



    private DialogLinkList linkListDialog;

    private int linkState=-1;

    private Dialog dialog;
    private ListView listView;
    private DialogLinkViewAdapter linkViewAdapter;
    private PPTImageChangeListener pptImageListener;
    private PPTImagePagerAdapter pptAdapter;

    private SnackBar snackBar;
    private VideoSlideBottomListViewAdapter bottomListAdapter;
    private int activityId = -1;
    private boolean isPptMode = false;
    private boolean isRecording = false;
    boolean isPushing = false;

    private void initLiveRoom() {
        UserInfo.getInstance().setLiveEnabled(true);

        LiveRoomImp.getInstance().getliveroom(this);
        LiveRoomImp.getInstance().getliveroom(this).setLiveRoomCallLisntenner(new LiveRoommessageListenner() {
            @Override
            public void onLiveRoomReady() {
                // The room listener is attached only after the room reports it is ready, not when
                // the room object is first obtained.
                LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).setLiveRoomListener(new LiveRoomListener());


            }
        });

        LiveRoomImp.getInstance().getliveroom(this).SetLiveRooMessageCallBack(new ResultMessageListenner() {
            @Override
            public void onResultMessage(String value) {
                // bitrateInfo is reset to "" after every write, so through these callbacks it
                // stays non-null. A failed log write is caught so it never breaks the room
                // callback.
                if(bitrateInfo!=null){
                    bitrateInfo = value;
                    try {
                        if(memoryFile!=null) memoryFile.writeLog(bitrateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared so that each message is written on its own and no earlier text is
                    // carried into the next one.
                    bitrateInfo = "";
                }
            }
        });

        // SDK console output is enabled, and each SDK log line is also copied into memoryFile by
        // the listener below.
        TXLiveBase.setConsoleEnabled(true);
        TXLiveBase.setLogLevel(1);
        TXLiveBase.setListener(new ITXLiveBaseListener() {
            @Override
            public void OnLog(int i, String s, String s1) {
               if(bitrateInfo!=null){
                    // Example: i=2, s="a", s1="b" is written as "-2---a---b".
                    bitrateInfo = "-"+i+"---"+s+"---"+s1;
                    try {
                        if(memoryFile!=null) memoryFile.writeLog(bitrateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bitrateInfo = "";
                }
            }
        });
        initLiveCallbacks();

        // The image set here is the one the room uses while pushing is paused.
        LiveRoomImp.getInstance().getliveroom(this).setPauseImage(BitmapFactory.decodeResource(getResources(), R.mipmap.d720));

        // The link list dialog is built once here and reused. It sits at the bottom, fills the
        // screen width and does not dim the content behind it (dimAmount 0).
        linkListDialog =new DialogLinkList();
           dialog = new Dialog(this, R.style.BottomDialog);
           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
           View content = LayoutInflater.from(this).inflate(R.layout.dialog_llink_list, null);
           listView= content.findViewById(R.id.lv_link_list);

           linkViewAdapter=new DialogLinkViewAdapter();
           listView.setAdapter(linkViewAdapter);

           dialog.setContentView(content);
           Window window = dialog.getWindow();
           window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount=0;
        window.setAttributes(layoutParams);

        linkViewAdapter.setOnLinkClickListener(new DialogLinkOnlcik() {
            @Override
            public void onLinkSelected(String userid,int position ,String url) {

                   // Only one co-host at a time: a new request is accepted only when neither the
                   // video panel nor the audio panel is showing.
                   if(rlVideoView.getVisibility()!=View.VISIBLE&&rlLinkAudio.getVisibility()!=View.VISIBLE){
                       // A linkMicType of 1 makes this an audio-only link. Any other type, or a
                       // null list, makes it a video link.
                       if(linkSortList!=null&&linkSortList.get(position).getLinkMicType()==1){
                            LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).IsAudioLink(true);
                       }else{
                           LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).IsAudioLink(false);
                       }
                          // The flag is read back from the room so the panel shown matches the
                          // mode the room actually holds.
                          if(!LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).isAudioLink()) {
                              rlVideoView.setVisibility(View.VISIBLE);
                              rlLinkLoading.setVisibility(View.VISIBLE);
                              sdLinkLoading.setImageURI(url);

                          }else{
                              rlLinkAudio.setVisibility(View.VISIBLE);
                              sdLinkAudioHead.setImageURI(url);
                              rlLinkAudioload.setVisibility(View.VISIBLE);

                          }
                          // Orientation is passed to the room before the accept call, so the
                          // co-host stream uses the current layout.
                          LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).setHorizontal(isHorizontal);
                          LiveRoomImp.getInstance().getliveroom(RecordActivityV3.this).acceptJoinPusher(userid, new IMMessageMgr.Callback() {
                              @Override
                              public void onError(int code, String errInfo) {
                                  Log.d("liveroom","code---"+code+"---errinfo---"+errInfo);
                                  StringBuffer buf   = new StringBuffer();
                                  // Each log line starts with a timestamp in the form yyyy-MM-dd
                                  // HH:mm:ss.
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "主播接受连麦");
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "连麦id：").append(userid);
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "连麦结果：" + "连麦失败");
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "失败原因：" + errInfo);
                                  try {
                                      memoryFile.writeLog( buf.toString() );
                                  } catch (IOException e) {
                                      e.printStackTrace();
                                  }

                              }

                              @Override
                              public void onSuccess(Object... args) {
                                  Log.d("liveroom",""+args);
                                  StringBuffer buf   = new StringBuffer();
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "主播接受连麦");
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 " + "连麦id：").append(userid);
                                  buf.append("\n【"+DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")).append("】 "+"正在连麦中。。。");
                                  try {
                                      memoryFile.writeLog( buf.toString() );
                                  } catch (IOException e) {
                                      e.printStackTrace();
                                  }

                                  // On success the static linkFailed flag is set to true and
                                  // linkTimer is started.
                                  linkFailed=true;
                                  linkTimer.start();
                              }
                          });


                          // These steps run right after the accept is sent, without waiting for
                          // its result. The user id is recorded and the dialog closes either way.
                          linkUserId=userid;
                          dialog.dismiss();
                          // The applicant is removed from both the map and the sorted list so it
                          // is not offered again. The size check keeps the removal inside the
                          // list.
                          if(linkSortList!=null&&linkSortList.size()>position){
                              linkApplyMap.remove(linkSortList.get(position).getUserID());
                              linkSortList.remove(position);
                          }
                            refreshLinkSeats();

                   }else{
                       ToastUtil.showToast("请先结束与观众的连麦，才可接受新的连麦观众");
                   }
            }
        });
        livePlayer=new TXLivePlayer(this);

    }

    /**
     * true sends "on" and false sends "off" for the current videoItem4. Only a failure is shown to
     * the user.
     */
    private void setForbid(boolean on  ) {
            HttpUtils.sendRequest(HttpUtils.getForbidUrl(videoItem4.getVideoId(), on?"on":"off"), new RequestCallbackable<String>(){
                        @Override
                        public void onFailure(String error){
                            Toastor.showShort("禁言失败");
                        }
                        @Override
                        public void onSuccess(String result){
                            result.contains("ok");
                        }
                    });

    }

    /**
     * Comment subscription is started before leaving for the home screen.
     */
    private void subscribeAndGoHome() {
        subscribeComments();
        goToHome();
    }

    private boolean isHorizontal=false;
    private boolean beautyOn=false;

    // 设置美颜
    private void applyBeauty(boolean wasOn) {
        beautyOn=!wasOn;
        if(beautyOn){
            ivBeauty.setImageResource(R.drawable.beauty_on);
            lookupFilter.setIntensity(0.3f);
            beautyFilter.setLevel(3);
        }else {
            ivBeauty.setImageResource(R.drawable.beauty_off);
            lookupFilter.setIntensity(0.0f);
            beautyFilter.setLevel(1);
        }


    }

    /**
     * initPptLists must run first, because the adapter is built from pptImagePaths.
     */
    private void setupPpt() {
        initPptLists();
        pptAdapter = new PPTImagePagerAdapter(this, pptImagePaths);
        pptImageListener = new PPTImageChangeListener();
        pptImageListener.setOnItemSelectListener(this);
        vpRecordPpt.setAdapter(pptAdapter);
        vpRecordPpt.addOnPageChangeListener(pptImageListener);
    }

    /**
     * The adapter receives activityId as text. If activityId was never set, it receives "-1".
     */
    private void setupComments() {
        commentList = new ArrayList<>();
        favorCommentAdapter = new FavorCommentListAdapter(commentList, this);
        favorCommentAdapter.setActivityId(""+activityId, true);
        lvRecordingComment.setAdapter(favorCommentAdapter);
        lvRecordingComment.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops, the list's scroll offsets are stored: X in linkCount and Y
                // in retryCount.
                if (scrollState == SCROLL_STATE_IDLE) { // 你目前点的是停止滚动这个状态
                    linkCount =lvRecordingComment .getScrollX();
                    retryCount=lvRecordingComment.getScrollY();
                    return;
                } else { // 以下是状态为滚动的情况
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // AbsListView holds a single scroll listener, so this one is the listener that takes
        // effect.
        lvRecordingComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last item is in view. Example: 20 items with item 14 first and 6
                // visible gives 14 + 6 = 20.
                if ((firstVisibleItem + visibleItemCount==totalItemCount)) {
                    View lastItemView = (View) lvRecordingComment.getChildAt(lvRecordingComment.getChildCount() - 1);
                    // 最后一项的底部与列表底部对齐，说明滚动到了底部
                    if (null != lastItemView && lastItemView.getBottom() == lvRecordingComment.getHeight()) {
                        // The list counts as at the bottom only when the last child's bottom lines
                        // up exactly with the list's height. Only then is the new-message hint
                        // hidden.
                        commentsEnabled=true;
                        tvCommentNewmessage.setVisibility(View.GONE);

                    } else {
                        commentsEnabled=false;
                    }
                }

            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) { // 你目前点的是停止滚动这个状态
                    linkCount =lvRecordingComment .getScrollX();
                    retryCount=lvRecordingComment.getScrollY();
                    return;
                } else { // 以下是状态为滚动的情况
                    return;
                }

            }


        });
    }
    /**
     * This must run after isHorizontal is known, because the two picture-in-picture sizes depend
     * on it.
     */
    private void initScreenMetrics() {
        // 10dp converted to pixels; at a density of 2 this gives 20px.
        favorCount=ScreenUtil.dpToPx(10,this);
        screenWidth = ScreenUtil.getScreenWidth(this);
        audienceCount2 = ScreenUtil.getScreenHeight(this);
        pipWidth = 0;
        audienceTotal = 0;

        // Landscape uses 177dp wide by 100dp tall, and portrait swaps them. At a density of 2,
        // landscape gives 354px by 200px.
        if(isHorizontal){
            pipWidth = ScreenUtil.dpToPx(177,this);
            audienceTotal = ScreenUtil.dpToPx(100,this);

        }else{
            pipWidth = ScreenUtil.dpToPx(100,this);
            audienceTotal = ScreenUtil.dpToPx(177,this);
        }
    }

}
