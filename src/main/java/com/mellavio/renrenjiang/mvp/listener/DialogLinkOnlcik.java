/*
 * Link click callback carrying a room id, an int type and a home id.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface DialogLinkOnlcik {
    void onLinkClick(String roomId,int type,String homeId);
}
