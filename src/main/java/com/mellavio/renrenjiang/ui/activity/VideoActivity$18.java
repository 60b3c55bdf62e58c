/*
 * Receives the audience query result and pushes it into the slide panel: follower and watcher
 * counts, an audience list and a guest list. The response must hold exactly four entries in that
 * order; anything else is logged and, when retry is set, VideoActivity.updateSlidePanel is called
 * again with true. On success the counts are stored, handler message 8 is posted, the lists are
 * filled, the count views and adapters are updated, and the list views are resized to fit their
 * rows.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.mellavio.renrenjiang.ui.adapter.VideoSlideBottomListViewAdapter;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

import com.mellavio.renrenjiang.utils.LogUtil;
class VideoActivity$18 implements Executable<List<Object>> {
    final VideoActivity activity;
    /**
     * When true, a failed or malformed response triggers another updateSlidePanel call with true;
     * when false, the failure is only logged.
     */
    final boolean retry;

    VideoActivity$18(VideoActivity activity, boolean z) {
        this.activity = activity;
        this.retry = z;
    }

    @Override
    public void execute(List<Object> response) {
        // A null response or a size other than 4 counts as failure; for example, a three-entry
        // list is rejected before any cast.
        if (response == null || response.size() != 4) {
            LogUtil.logDebugMessage("getAudienceListFromServer, 请求数据失败...");
            if (this.retry) {
                VideoActivity.updateSlidePanel(this.activity, true);
            }
            return;
        }
        this.activity.followCount = (Integer) response.get(0);
        this.activity.watchCount = (Integer) response.get(1);
        if (this.activity.handler != null) {
            this.activity.handler.obtainMessage(8, this.activity).sendToTarget();
        }
        // The first result adopts the response's list object; later results refill the existing
        // list in place, so the list handed to an adapter remains the one the activity holds.
        if (this.activity.audienceList == null) {
            this.activity.audienceList = (List) response.get(2);
        } else {
            this.activity.audienceList.clear();
            this.activity.audienceList.addAll((List) response.get(2));
        }
        if (this.activity.guestList == null) {
            this.activity.guestList = (List) response.get(3);
        } else {
            this.activity.guestList.clear();
            this.activity.guestList.addAll((List) response.get(3));
        }
        // Zero or negative counts show the placeholder 无 instead of a number; the label is made
        // visible in both branches, and nothing changes when the count view is absent.
        if (this.activity.followCount <= 0) {
            if (this.activity.followCountView != null) {
                if (this.activity.followCountLabel != null) {
                    this.activity.followCountLabel.setVisibility(View.VISIBLE);
                }
                this.activity.followCountView.setText("无");
            }
        } else if (this.activity.followCountView != null) {
            if (this.activity.followCountLabel != null) {
                this.activity.followCountLabel.setVisibility(View.VISIBLE);
            }
            this.activity.followCountView.setText(String.valueOf(this.activity.followCount));
        }
        if (this.activity.watchCount <= 0) {
            if (this.activity.watchCountView != null) {
                if (this.activity.watchCountLabel != null) {
                    this.activity.watchCountLabel.setVisibility(View.VISIBLE);
                }
                this.activity.watchCountView.setText("无");
            }
        } else if (this.activity.watchCountView != null) {
            if (this.activity.watchCountLabel != null) {
                this.activity.watchCountLabel.setVisibility(View.VISIBLE);
            }
            this.activity.watchCountView.setText(String.valueOf(this.activity.watchCount));
        }
        // An adapter is built only once, and only when its list view exists; after that,
        // notifyDataSetChanged redraws the refilled list.
        if (this.activity.audienceAdapter == null) {
            if (this.activity.audienceListView != null) {
                this.activity.audienceAdapter = new VideoSlideBottomListViewAdapter(this.activity, this.activity.audienceList);
                this.activity.audienceListView.setAdapter(this.activity.audienceAdapter);
            }
        } else {
            this.activity.audienceAdapter.notifyDataSetChanged();
        }
        if (this.activity.guestAdapter == null) {
            if (this.activity.guestListView != null) {
                this.activity.guestAdapter = new VideoSlideBottomListViewAdapter(this.activity, this.activity.guestList);
                this.activity.guestListView.setAdapter(this.activity.guestAdapter);
            }
        } else {
            this.activity.guestAdapter.notifyDataSetChanged();
        }
        if (this.activity.audienceListView != null) {
            ViewGroup.LayoutParams params = this.activity.audienceListView.getLayoutParams();
            // Height is the row count, plus one divider per gap, plus dpToPx of 45 per row; for
            // example, 3 rows, a 2 px divider and dpToPx(135) returning 270 give 3 + 4 + 270 =
            // 277.
            params.height = (this.activity.audienceList.size() + (Math.max(0, this.activity.audienceList.size() - 1) * this.activity.audienceListView.getDividerHeight())) + ScreenUtil.dpToPx(this.activity.audienceList.size() * 45, this.activity.getApplicationContext());
            this.activity.audienceListView.setLayoutParams(params);
            ViewGroup.MarginLayoutParams gParams = (ViewGroup.MarginLayoutParams) this.activity.guestListView.getLayoutParams();
            gParams.height = (this.activity.guestList.size() + (Math.max(0, this.activity.guestList.size() - 1) * this.activity.guestListView.getDividerHeight())) + ScreenUtil.dpToPx(this.activity.guestList.size() * 45, this.activity.getApplicationContext());
            // The guest list uses the same height formula plus a bottom margin of dpToPx(100), and
            // is resized only when the audience list view exists.
            gParams.setMargins(0, 0, 0, ScreenUtil.dpToPx(100, this.activity.getApplicationContext()));
            this.activity.guestListView.setLayoutParams(gParams);
        }
    }
}
