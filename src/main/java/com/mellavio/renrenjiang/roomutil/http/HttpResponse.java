package com.mellavio.renrenjiang.roomutil.http;

import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.roomutil.commondef.RoomInfo;

import java.util.List;

/**
 * Replies of the room service: every reply carries code (0 is success) and message; the nested
 * classes add the members of one request's reply, under the JSON names the service sends.
 */
public class HttpResponse {
    public static final int CODE_OK = 0;

    public int code;
    public String message;

    /** login: the user id the service knows this member by, and the token of later requests. */
    public static class LoginResponse extends HttpResponse {
        public String userID;
        public String token;
    }

    /** get_room_list */
    public static class RoomList extends HttpResponse {
        public List<RoomInfo> rooms;
    }

    /** get_push_url */
    public static class PushUrl extends HttpResponse {
        public String pushURL;
    }

    /** create_room: the id of the room created. */
    public static class CreateRoom extends HttpResponse {
        public String roomID;
    }

    /** get_pushers: one room and the members pushing in it. */
    public static class PusherList extends HttpResponse {
        public String roomID;
        public String roomInfo;
        public String roomCreator;
        public String mixedPlayURL;
        public List<PusherInfo> pushers;
    }
}
