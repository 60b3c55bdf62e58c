/*
 * A bottom dialog for asking to join a voice or video link, cancelling that request, or ending the
 * link; its layout depends on linkMode. bindView wires three buttons. Each one closes the dialog
 * first and then checks the IM login. If the check passes, the voice and video buttons report the
 * chosen type through typeListenner, and the action button calls onclick. bindView reads linkMode
 * and isSHowAudioButtn only when it runs, so call setLinkMode and setSHowAudioButtn before the
 * view is bound. Set both listeners before any tap.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.listener.LinkApplyTypeListenner;
import com.mellavio.renrenjiang.mvp.listener.Onclick;
import com.mellavio.renrenjiang.tximcore.ui.DialogActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.imsdk.TIMManager;

public class LinkBottomDialog  extends BaseBottomDialog{


    /**
     * Meaning: true means a link request is pending. setLinkMode sets this to true only for mode
     * 2, and setIscancel writes it directly.
     */
    private boolean isApplyLink = false;//true 已经申请，false 还未申请
    /**
     * Read only in bindView. A value other than 1, 2 or 3 leaves both panels as the layout defines
     * them.
     */
    private int linkMode=1;//1 未连麦,2 申请连麦,3 连麦成功
    private Onclick onclick;
    private LinearLayout   llLinkApply;
    private RelativeLayout rlLinkCannel;
    private ImageView  ivLinkVideo;
    private ImageView  ivLinkAudio;
    private RelativeLayout rlApplyLinkAudio;
    private LinkApplyTypeListenner typeListenner;
    /**
     * The link type chosen most recently, true for voice. A button sets it just before
     * typeListenner is called.
     */
    private boolean isTypeLinkAudio=false;
    private boolean isSHowAudioButtn=true;//判断是否显示语音连麦按钮
    /**
     * Returns true when the IM SDK has no login user, or when its user equals the stored user id
     * as text. For example, stored id 42 and IM user "42" give true. When the two differ, it opens
     * DialogActivity and returns false, so the caller skips its action.
     */
    private boolean islogin(){
        String sessionUser = TIMManager.getInstance().getLoginUser();
        // Concatenating with "" turns the numeric user id into a string so it can be compared with
        // the SDK's user id.
        boolean islogin = sessionUser != null && (!(AppContext.getUserId(MellavioApplication.getContext()) + "").equals(sessionUser));
        if(islogin){
            //如果被顶号先跳转
            Intent intent = new Intent();
            intent.setClass(MellavioApplication.getContext(), DialogActivity.class);
            // This flag is needed because the activity is started from the application Context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MellavioApplication.getContext().startActivity(intent);
        }
        return !islogin;
    }
    public void SetTypeLinkListenner(LinkApplyTypeListenner listenner){
        this.typeListenner=listenner;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_link_bottom;
    }

    @Override
    public void bindView(View v) {
        ImageView ivLinkAction = v.findViewById(R.id.iv_link_action);
        TextView tvLinkAction = v.findViewById(R.id.tv_link_action);
        rlLinkCannel = v.findViewById(R.id.rl_link_cancel);
        llLinkApply = v.findViewById(R.id.ll_link_apply);
        ivLinkAudio= v.findViewById(R.id.iv_link_audio);

        ivLinkVideo = v.findViewById(R.id.iv_link_video);
        rlApplyLinkAudio=v.findViewById(R.id.rl_apply_link_audio);
        // This is the only place the flag is read, so it hides the whole voice row only if it was
        // set before binding.
        if(!isSHowAudioButtn){
            rlApplyLinkAudio.setVisibility(View.GONE);
        }
        v.findViewById(R.id.rl_apply_link_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the login check, so it is gone even when the check
                // fails and redirects.
                dismiss();
                if(islogin()){
                    isTypeLinkAudio=true;
                    // There is no null check here; SetTypeLinkListenner must have been called
                    // before this tap.
                    typeListenner.onApplyTypeChanged(isTypeLinkAudio);
                }
            }
        });
        v.findViewById(R.id.view_apply_link_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(islogin()){
                    isTypeLinkAudio=false;
                    typeListenner.onApplyTypeChanged(isTypeLinkAudio);
                }

            }
        });

        // The same button either cancels the request or ends the link; only the label and icon set
        // below differ, and onclick decides what happens.
        ivLinkAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(islogin()){
                    onclick.onItemClick();
                }

            }
        });

        // Mode 1 shows the apply panel. Modes 2 and 3 show the cancel panel with their own text
        // and icon.
        if (linkMode == 1) {
            //未申请连麦个状态
            rlLinkCannel.setVisibility(View.GONE);
            llLinkApply.setVisibility(View.VISIBLE);

        }else if(linkMode==2){
            rlLinkCannel.setVisibility(View.VISIBLE);
            llLinkApply.setVisibility(View.GONE);
            tvLinkAction.setText("取消连麦申请");

            ivLinkAction.setImageResource(R.drawable.ic_link_cancel_apply);
        }else if(linkMode==3){
            tvLinkAction.setText("结束连麦");
            llLinkApply.setVisibility(View.GONE);
            rlLinkCannel.setVisibility(View.VISIBLE);

            ivLinkAction.setImageResource(R.drawable.ic_link_end);
        }

    }

    public int getLinkMode() {
        return linkMode;
    }

    public boolean isApplyLink() {
        return isApplyLink;
    }

    public boolean isTypeLinkAudio() {
        return isTypeLinkAudio;
    }

    /**
     * Despite its name, this writes isApplyLink directly: true marks a request as pending.
     */
    public void setIscancel(boolean iscancel) {
        isApplyLink = iscancel;
    }

    /**
     * Keeps isApplyLink in step with the mode: true for mode 2 only, false for 1, 3 and any other
     * value.
     */
    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
        if(linkMode==2){
            isApplyLink=true;
        }else{
            isApplyLink=false;
        }
    }

    public void setSHowAudioButtn(boolean SHowAudioButtn) {
        isSHowAudioButtn = SHowAudioButtn;
    }

    public void setonclickListenner(Onclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void show(FragmentManager fragmentManager) {

    }
}
