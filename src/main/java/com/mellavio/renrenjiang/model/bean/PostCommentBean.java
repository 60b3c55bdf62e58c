/*
 * Holds one comment on a post as a serializable bean whose fields are read and written only
 * through plain getters and setters, with replies nested as a list of the same type. Three static
 * Data Binding adapters turn bound values into view state: a boolean picks a like or not-like icon
 * for a TextView's left drawable, a URL string is handed to a Fresco view, and an int playback
 * state picks a play, playing or pause icon. The status LiveData carries a changing Integer state
 * that observers and bindings can watch for each comment.
 */
package com.mellavio.renrenjiang.model.bean;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;

import java.io.Serializable;
import java.util.List;

public class PostCommentBean implements Serializable {

    private String avatar;
    private int chosen;
    private int comment_count;
    private String content;
    private long created_at;
    private int direction_count;
    /**
     * Typed as Object, so it takes whatever value is assigned and readers must check its runtime
     * type before treating it as a number.
     */
    private Object exercise_finished_count;
    private int exercise_id;
    private int Grade;
    private int id;
    private boolean is_praise;
    private String nickname;
    private int praise_count;
    private int privacy_mode;
    private int submission_id;
    private int top;
    private long updated_at;
    private int user_id;
    /**
     * Replies to this comment, each a full PostCommentBean that may hold its own nested list; null
     * until set.
     */
    private List<PostCommentBean> refer_comment_list;
    private int newAddCount;
    private int newremove;
    private int unExhibition;

    /**
     * Public and created with the object so bindings can observe it at once; it starts with no
     * value, so observers get nothing until setValue or postValue is called on it.
     */
    public MutableLiveData<Integer> status=new MutableLiveData<>();

    /**
     * Bound to android:drawableLeft with a boolean: false shows the not-like icon and true the
     * like icon, always on the left, with the top, right and bottom drawables cleared.
     */
    @BindingAdapter(value = {"android:drawableLeft"})
    public static void setFollow(TextView textView, boolean is_follow) {
        if (!is_follow) {
            Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_not_like1);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its intrinsic size first; without this the icon would have empty bounds and not
            // appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_like);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Bound to android:src with a String: the URL goes straight to Fresco's setImageURI, which
     * loads it into the view.
     */
    @BindingAdapter(value = {"android:src"})
    public static void setImage(SimpleDraweeView simpleDraweeView, String url){
        simpleDraweeView.setImageURI(url);
    }

    //区分播放的状态
    @BindingAdapter(value = {"android:src", "android:background"}, requireAll = false)
    public static void setImage(SimpleDraweeView simpleDraweeView, int status, boolean nomal) {
        // With requireAll false, a missing binding value arrives as its Java default (0 or false).
        // The view id picks the icon set: the post status view uses the player utility's state
        // constants, and any other view uses raw 0 and 1.
        if (simpleDraweeView.getId() == R.id.iv_post_status) {
            // For the post status view, idle, paused and completed all show the record-player icon
            // and playing shows the playing icon; a status matching none of these four constants
            // leaves the current image unchanged.
            if (status == ShortVideoAudioRecordPlayerUtil.STATE_IDLE) {
                simpleDraweeView.setImageResource(R.drawable.icon_posts_record_player);
            } else if (status == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                simpleDraweeView.setImageResource(R.drawable.icon_playing);
            } else if (status == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                simpleDraweeView.setImageResource(R.drawable.icon_posts_record_player);
            } else if (status == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                simpleDraweeView.setImageResource(R.drawable.icon_posts_record_player);
            }
        } else {
            // For other views only 1 shows player_start; 0 and any other value, for example 2 or
            // -1, show player_pause, so an absent status binding, which defaults to 0, shows the
            // pause icon.
            if (status == 0) {
                simpleDraweeView.setImageResource(R.drawable.player_pause);
            } else if (status == 1) {
                simpleDraweeView.setImageResource(R.drawable.player_start);
            } else {
                simpleDraweeView.setImageResource(R.drawable.player_pause);
            }
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChosen() {
        return chosen;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getDirection_count() {
        return direction_count;
    }

    public Object getExercise_finished_count() {
        return exercise_finished_count;
    }

    public int getExercise_id() {
        return exercise_id;
    }

    public int getGrade() {
        return Grade;
    }

    public int getId() {
        return id;
    }

    public int getNewAddCount() {
        return newAddCount;
    }

    public int getNewremove() {
        return newremove;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPrivacy_mode() {
        return privacy_mode;
    }

    public List<PostCommentBean> getRefer_comment_list() {
        return refer_comment_list;
    }

    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public int getSubmission_id() {
        return submission_id;
    }

    public int getTop() {
        return top;
    }

    public int getUnExhibition() {
        return unExhibition;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChosen(int chosen) {
        this.chosen = chosen;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDirection_count(int direction_count) {
        this.direction_count = direction_count;
    }

    public void setExercise_finished_count(Object exercise_finished_count) {
        this.exercise_finished_count = exercise_finished_count;
    }

    public void setExercise_id(int exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setNewAddCount(int newAddCount) {
        this.newAddCount = newAddCount;
    }

    public void setNewremove(int newremove) {
        this.newremove = newremove;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPrivacy_mode(int privacy_mode) {
        this.privacy_mode = privacy_mode;
    }

    public void setRefer_comment_list(List<PostCommentBean> refer_comment_list) {
        this.refer_comment_list = refer_comment_list;
    }

    /**
     * Replaces the LiveData holder itself rather than its value, so observers attached to the
     * previous holder receive nothing set on the new one.
     */
    public void setStatus(MutableLiveData<Integer> status) {
        this.status = status;
    }

    public void setSubmission_id(int submission_id) {
        this.submission_id = submission_id;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnExhibition(int unExhibition) {
        this.unExhibition = unExhibition;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
