package com.mellavio.renrenjiang.roomutil.commondef;

import android.content.Context;
import android.os.Handler;

import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * What the live rooms share: the room service's address on the app's backend and the callbacks of
 * the room steps. A room's callbacks are called on the main thread.
 */
public abstract class BaseRoom {

    /**
     * Base of the room service, ending with "/": rooms live under "live_room", the IM login info
     * under "utils/get_login_info_debug".
     */
    public static final String ROOM_SERVICE_DOMAIN = AppContext.apiUrl + "/weapp/";

    public static final int ROOM_LOGIN_ERROR = -80001;
    public static final int ROOM_NOT_LOGGED_IN = -80002;
    public static final int ROOM_CREATE_ERROR = -80003;

    /**
     * Result of a whole room operation; onSuccess carries the room id.
     */
    public interface MainCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    public interface CreateRoomCallback extends MainCallback {
    }

    public interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String userID);
    }

    public interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface PusherStreamCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface AddPusherCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface JoinGroupCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface RemoteViewPlayCallback {
        void onPlayBegin();

        void onPlayError();
    }

    protected final Context mContext;
    protected final Handler mHandler;

    protected BaseRoom(Context context) {
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mHandler = new Handler(this.mContext.getMainLooper());
    }

    /**
     * Posts r to the main thread, even when called there, so it runs after the current call.
     */
    protected void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }
}
