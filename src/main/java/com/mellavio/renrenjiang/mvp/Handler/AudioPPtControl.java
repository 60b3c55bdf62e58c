/*
 * Keeps page-position state for a paged slide view and schedules timed messages on a
 * TimingHandler, which initHandler must create before scheduleMessage is called.
 */
package com.mellavio.renrenjiang.mvp.Handler;

public class AudioPPtControl {

    private int currentPage;
    private int pageCount;
    private int pendingMessageId = -1;

    private TimingHandler timingHandler;

    public void initHandler() {
        timingHandler = new TimingHandler();
    }

    public void onPageSelected(int position) {

    }


    /**
     * Cancels any still-pending earlier message first, so at most one scheduled message exists; -1
     * means none.
     */
    private void scheduleMessage(int what, int time) {
        if (pendingMessageId != -1)
            timingHandler.removeMessages(pendingMessageId);
        pendingMessageId = what;
        timingHandler.sendEmptyMessageAtTime(what, time);
    }
}
