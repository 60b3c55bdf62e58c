package com.mellavio.record.login;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * The signed-in user as the video tools see it: the app's account (AppContext).
 */
public class TCUserMgr {
    private static TCUserMgr instance;

    public static synchronized TCUserMgr getInstance() {
        if (instance == null) {
            instance = new TCUserMgr();
        }
        return instance;
    }

    /** Id of the signed-in user, as text. */
    public String getUserId() {
        return String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
    }
}
