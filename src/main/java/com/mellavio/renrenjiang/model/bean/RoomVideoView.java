/*
 * Binds one video view and one title label to a user slot, and toggles both views' visibility and
 * the label text together through setUsed. The constructor and setUsed dereference the two views,
 * so they must be non-null.
 */
package com.mellavio.renrenjiang.model.bean;

import android.view.View;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

@SuppressWarnings("unused")
public class RoomVideoView {
    private TXCloudVideoView videoView;
    private TextView titleView;

    /**
     * Both strings start empty rather than null, so setUsed(true) without a name shows an empty
     * label instead of failing.
     */
    private String userID          = "";
    private String userName        = "";
    private boolean       isUsed          = false;

    @SuppressWarnings("WeakerAccess")
    public RoomVideoView(TXCloudVideoView view, TextView text) {
        this.videoView = view;
        // A new slot starts hidden with a blank label, matching isUsed = false.
        this.videoView.setVisibility(View.GONE);

        this.titleView = text;
        this.titleView.setText("");

        this.isUsed = false;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public String getUserID() {
        return this.userID;
    }

    public String getUserName() {
        return this.userName;
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * Swaps only the reference; the new label's visibility and text are left unchanged until the
     * next setUsed.
     */
    public void setTitleView(TextView view) {
        this.titleView = view;
    }

    /**
     * The label text is read from userName at this moment, so call setUserName before
     * setUsed(true); renaming afterwards does not update the visible label.
     */
    public void setUsed(boolean isUsed) {
        videoView.setVisibility(isUsed ? View.VISIBLE : View.GONE);
        titleView.setVisibility(isUsed ? View.VISIBLE : View.GONE);

        titleView.setText(isUsed ? userName : "");
        this.isUsed = isUsed;
    }

    public void setUserID(String user) {
        this.userID = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Replaces the reference without changing visibility; the new view reflects isUsed only after
     * setUsed is called again.
     */
    public void setVideoView(TXCloudVideoView view) {
        this.videoView = view;
    }
}
