/*
 * Per-video requests: the audience list goes through an item listener, and share content goes
 * through its own listener.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnGetShareContentListener;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;

public interface IVideoAudienceModel extends BaseModel {

    void loadAudienceList(int videoId, OnItemLoadFinishedListener listener);

    void loadShareContent(int videoId, OnGetShareContentListener listener);
}
