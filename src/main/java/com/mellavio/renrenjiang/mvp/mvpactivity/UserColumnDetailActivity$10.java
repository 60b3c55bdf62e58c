/*
 * Handles a tap on an item in the column detail screen's share popup. It creates the activity's
 * cached thread pool on first use and sets the popup's description from the column creator's
 * nickname. It then branches on the tapped view's id. Most share targets pass the presenter's
 * share JSON and background URL to a window share method on that pool. The QQ, card and copy-link
 * items run directly on the calling thread. The popup is dismissed after every tap, including
 * unknown ids.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.concurrent.Executors;

class UserColumnDetailActivity$10 implements ShareBottomPopUpWindow.OnShareItemClickListener {
    final UserColumnDetailActivity activity;
    final ShareBottomPopUpWindow window;

    UserColumnDetailActivity$10(UserColumnDetailActivity activity, ShareBottomPopUpWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onItemClick(View v) {
        // The executor is stored on the activity and created only on the first tap, so later taps
        // reuse the same pool; handleShareClick relies on it being non-null.
        if (activity.executor == null) {
            activity.executor = Executors.newCachedThreadPool();
        }
        handleShareClick(v);
    }

    private void handleShareClick(View v) {
        // The description is set before dispatch so the share calls below see it. If getColumn2()
        // or getCreator() returns null, this throws before the popup is dismissed.
        window.setDescription("\"" + activity.presenter.getColumn2().getCreator().getNickname() +
              "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！");
        switch (v.getId()) {
            case R.id.ll_share_wechat:
              activity.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        window.shareToWechat(activity, activity.presenter.getColumnShareJson(), activity.presenter.getBackgroundUrl());
                    }
                });
                break;
            case R.id.ll_share_group:
                activity.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        window.shareToCircle(activity, activity.presenter.getColumnShareJson(), activity.presenter.getBackgroundUrl());
                    }
                });
                break;
            case R.id.ll_column_share_wxprog:
                // The intro path is read at tap time and captured as final. The share JSON and
                // background URL, by contrast, are read only when the background task runs.
                final String group_intro_path  = activity.presenter.getColumn2().getGroup_intro_path();
                activity.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        window.shareWxprogram(activity, activity.presenter.getColumnShareJson(), activity.presenter.getBackgroundUrl(),group_intro_path);
                    }
                });
                break;
            case R.id.ll_share_qq:
                // Unlike the other share targets, this call runs synchronously on the tapping
                // thread instead of the executor.
                activity.shareToQQ(activity.presenter.getColumn2().getTitle(),
                        activity.presenter.getColumn2().getDescription(), activity.presenter.getColumn2().getShare_url(),
                        activity.presenter.getColumn2().getBackground());
                break;
            case R.id.ll_share_weibo:

                activity.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        window.shareToWeibo(activity, activity.presenter.getColumnShareJson(), activity.presenter.getBackgroundUrl());
                    }
                });
                break;
            case R.id.ll_column_share_cord:
                Intent intent = new Intent(activity, InvitingCardActivity.class);
                intent.putExtra("invitingType", "column");
                // columnname is added only for a non-null, non-empty title, while invitionname
                // below always receives the title, which may be null.
                if(activity.presenter.getColumn2().getTitle() != null&& !"".equals( activity.presenter.getColumn2().getTitle())){
                    intent.putExtra("columnname", activity.presenter.getColumn2().getTitle());
                }
                intent.putExtra("invitionname", activity.presenter.getColumn2().getTitle());
                // Concatenating with "" passes the id as its string form.
                intent.putExtra("invitingId", activity.presenter.getColumn2().getId()+"");
                activity.startActivity(intent);
                break;
            case R.id.ll_copy_address:
                SysUtil.copyLinkWithToast(activity.presenter.getShareUrl());
                break;
            default:
                break;
        }
        // Runs after every branch, so the popup closes at once while queued share tasks may still
        // be running.
        window.dismiss();
    }
}
