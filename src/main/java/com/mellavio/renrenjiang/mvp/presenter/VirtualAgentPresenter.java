/*
 * Fetches an agent's income header and paged income list for one channel and passes the decoded
 * beans to a listener. The caller must call readIntent first, because both request URLs are built
 * from the userId and channelId it stores. setListener must also be called before a response
 * arrives, since both success paths call the listener without a null check. Each request is a
 * string GET through HttpUtils that Gson decodes. A null body or a failure produces no listener
 * call.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualAgentDetailsListener;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.lang.reflect.Type;
import java.util.List;

public class VirtualAgentPresenter extends BasePresenter {

    private Context context;
    /**
     * Both ids are set only by readIntent. They are -1 when the intent lacks the extra, and that
     * value is still put into the URLs.
     */
    private int userId;
    private int channelId;
    private OnVirtualAgentDetailsListener listener;
    private VirtualChannelModel model;

    public VirtualAgentPresenter(Context context) {
        this.context = context;
        model = new VirtualChannelModel();
    }

    public void loadHead() {
        HttpUtils.enqueueStringGet(HttpUtils.distributorIncomeUrl(channelId, userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                // A null body ends the call with no listener callback, the same as the empty
                // onFailure below.
                if (resultStr != null) {
                    VirtualAgentHeadBean bean = new Gson().fromJson(resultStr, VirtualAgentHeadBean.class);
                    listener.onAgentHeadLoaded(bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void readIntent(Intent intent) {
        userId = intent.getIntExtra("user_id", -1);
        channelId = intent.getIntExtra("channel_id", -1);
    }

    public void setListener(OnVirtualAgentDetailsListener listener) {
        this.listener = listener;
    }

    public void loadItems(final int pageFlag) {
        // Only page 1 counts as a refresh. For example, loadItems(1) reports true and loadItems(2)
        // reports false.
        final boolean isRefresh = pageFlag == 1;
        HttpUtils.enqueueStringGet(HttpUtils.distributorIncomeListUrl(channelId, userId, pageFlag), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // VirtualAgentItemBean objects instead of generic maps.
                    Type listType = new TypeToken<List<VirtualAgentItemBean>>(){}.getType();
                    List<VirtualAgentItemBean> list = new Gson().fromJson(resultStr, listType);
                    listener.onAgentItemsLoaded(isRefresh, list);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
