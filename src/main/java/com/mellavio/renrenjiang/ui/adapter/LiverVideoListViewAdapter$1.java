package com.mellavio.renrenjiang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeActivity;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;

/**
 * Row click handler. Converting items open the subscribe page. Restricted items (member-only,
 * visible 0, or locked) ask the server first. All others open the player directly.
 */
class LiverVideoListViewAdapter$1 implements View.OnClickListener {
    final LiverVideoListViewAdapter adapter;
    final VideoItemBean bean;

    LiverVideoListViewAdapter$1(LiverVideoListViewAdapter adapter, VideoItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (bean.getStatus() == VideoItemBean.VideoStatus.CONVERTING) {
            Intent intent1 = new Intent(adapter.context, TrailerSubscribeActivity.class);
            // The target screens read the item and its creator under these extra keys.
            intent1.putExtra("videoBean", bean);
            intent1.putExtra("userBean", bean.getCreator());
            adapter.context.startActivity(intent1);
        } else {
            // 受限的视频先向服务器确认权限
            if (bean.isMemberVisible() || bean.getVisible() == 0 || bean.isLocked()) {
                adapter.requestVideoAccess(bean.getVideoId(),bean);

            }
            else {
                Intent intent = new Intent(adapter.context, VideoActivity.class);

                intent.putExtra("videoBean", bean);
                intent.putExtra("userBean", bean.getCreator());
                adapter.context.startActivity(intent);
            }
        }
    }
}
