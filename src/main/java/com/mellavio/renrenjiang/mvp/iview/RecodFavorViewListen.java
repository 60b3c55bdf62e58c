package com.mellavio.renrenjiang.mvp.iview;

/**
 * Told by the media controller whether the barrage list got a new message.
 */
public interface RecodFavorViewListen {
    void onBarrageChanged(boolean isNewMessage);
}
