/*
 * A bottom-sheet dialog that asks the user to confirm logging out. Cancel tells the listener
 * false, logs a tracking event when tracking is on, and dismisses. Exit first saves bind_phone as
 * true in the "pref" preferences, then tells the listener true. It then clears the cached
 * friendship data and deletes matching files in the external storage root, and lastly logs its own
 * event. The exit path does not call dismiss. Both paths call the listener without a null check,
 * so setOnItemClickListener must be called before either button can be tapped.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.ui.custom.BaseBottomSheetDialogFragment;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.File;

public class ConfirmExitDialog extends BaseBottomSheetDialogFragment {

    private OnItemClickListener listener;

    public ConfirmExitDialog() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_confirm_exit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rootView.findViewById(R.id.view_confirm_exit_sure).setOnClickListener(v -> onExitApp());
        rootView.findViewById(R.id.view_confirm_exit_cancel).setOnClickListener(v -> onCancel());
    }

    public void onCancel() {
        listener.onItemClick(false);
        if (AppContext.behaviorTrackingEnabled) {
            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_logout_cancel", "学员我的页面退出登录弹窗关闭", "", "", "", "");
        }
        dismiss();
    }

    public void onExitApp() {
        SharedPreferences settings = MellavioApplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("bind_phone", true);
        // commit writes synchronously, so the flag is stored before the listener reacts to the
        // exit.
        editor.commit();
        listener.onItemClick(true);
        deleteLog();
        if (AppContext.behaviorTrackingEnabled) {
            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_logout_sure", "学员我的页面退出登录弹窗点击退出账号", "", "", "", "");
        }
    }

    //清除好友信息和log文件
    private void deleteLog() {
        FriendshipInfo.getInstance().clear();
        String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        File file = new File(pathStr);
        File[] allLogFile = file.listFiles();
        // listFiles returns null when the path is not a readable directory; nothing is deleted
        // then.
        if (allLogFile == null) return;
        for (File value : allLogFile) {
            // Only top-level entries are checked, and a name matches by substring. For example,
            // "rrj_log.txt" is deleted while "notes.txt" is kept; a non-empty directory that
            // matches is not removed by File.delete.
            if ((value.getName()).contains("rrj")) {
                value.delete();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * @param isConfirm 退出登录 true / 返回 false
         */
        void onItemClick(boolean isConfirm);
    }
}
