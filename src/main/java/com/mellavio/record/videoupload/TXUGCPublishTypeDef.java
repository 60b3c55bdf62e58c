package com.mellavio.record.videoupload;

/**
 * Types of the video uploader (TXUGCPublish): what to upload, what came of it, and its listener.
 */
public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1002;
    public static final int PUBLISH_RESULT_CANCELED = 1003;
    public static final int PUBLISH_RESULT_BAD_ANSWER = 1004;
    public static final int PUBLISH_ERR_BUSY = 1009;
    public static final int PUBLISH_ERR_NO_SIGNATURE = 1010;
    public static final int PUBLISH_ERR_FILE_NOT_FOUND = 1011;

    public static class TXPublishParam {
        /** Upload signature from the backend (VideoDataMgr). */
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        /** File id the backend gave the uploaded video. */
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
