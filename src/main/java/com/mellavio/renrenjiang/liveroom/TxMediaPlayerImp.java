/*
 * Process-wide holder for one lazily built TxMediaPlayer plus an int useStatus that callers read
 * and set; destroy clears the player and the holder, so useStatus is back to 0 after the next
 * getInstance.
 */
package com.mellavio.renrenjiang.liveroom;

import android.content.Context;

public class TxMediaPlayerImp {


    private TxMediaPlayer txMediaPlayer;
    private int useStatus = 0;
    private static TxMediaPlayerImp txMediaPlayerImp;
    private TxMediaPlayerImp() {

    }


    public synchronized static TxMediaPlayerImp getInstance() {
        if (txMediaPlayerImp == null) {
            txMediaPlayerImp = new TxMediaPlayerImp();
        }
        return txMediaPlayerImp;

    }

    public void destroy() {
        txMediaPlayer = null;
        txMediaPlayerImp = null;
    }

    public TxMediaPlayer getTxMediaPlayer(Context context){
        // A null context never creates the player, so this returns null until a non-null context
        // has been passed once.
        if (txMediaPlayer == null&&context!=null) {
            txMediaPlayer = new TxMediaPlayer(context);
        }
        return txMediaPlayer;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
}
