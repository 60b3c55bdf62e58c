// Stand-in for Tencent LiteAV UGC's TXRecordCommon (the served LiteAV is native): recorder
// settings, listener and result types.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_FAILED = -1;
    public static final int VIDEO_QUALITY_LOW = 0;
    public static final int VIDEO_QUALITY_MEDIUM = 1;
    public static final int VIDEO_QUALITY_HIGH = 2;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    public static class TXUGCSimpleConfig {
        public int videoQuality = VIDEO_QUALITY_MEDIUM;
        public boolean isFront = true;
        public int minDuration = 5000;
        public int maxDuration = 60000;
    }
}
