package com.mellavio.renrenjiang.roomutil.commondef;

/**
 * What a live room login needs: the IM account (sdkAppID, accType, userID, userSig) that the
 * backend hands out, and the name and avatar shown to the others in the room.
 */
public class LoginInfo {
    public long sdkAppID;
    public String accType;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;

    public LoginInfo() {
    }

    public LoginInfo(long sdkAppID, String accType, String userID, String userSig, String userName, String userAvatar) {
        this.sdkAppID = sdkAppID;
        this.accType = accType;
        this.userID = userID;
        this.userSig = userSig;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
