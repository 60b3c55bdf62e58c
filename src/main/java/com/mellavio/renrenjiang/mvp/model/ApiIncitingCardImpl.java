/*
 * Wraps ApiInvitingCard calls so that callers pass only a Callback. Each method creates the
 * service from RetrofitManager.getInstance(), fills in any fixed arguments, and enqueues the call
 * asynchronously. The response or failure reaches the given callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.model.bean.InvitingCardBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ApiIncitingCardImpl {
    //获取邀请卡面请求接口
    public void loadInvitingCard(Callback<InvitingCardBean> callback, String channel_id, String managerID) {
        // Always sends apptype=android, and managerID fills the type query.
        RetrofitManager.getInstance().create(ApiInvitingCard.class)
                .getInvitingCardTemplateInfo(channel_id, managerID, "android")
                .enqueue(callback);
    }

    //邀请卡被选中接口
    public void loadInvitingCardById(Callback<ResultBean> callback, String cardTemplate_id) {
        // cardTemplate_id becomes the template_id query.
        RetrofitManager.getInstance().create(ApiInvitingCard.class)
                .selectInvitingCardTemplate(cardTemplate_id)
                .enqueue(callback);
    }

    //获取所有的邀请卡片的接口
    public void loadAllInvitingCards(Callback<AllInvitingCardBean> callback) {
        // Pins the version query to "2".
        RetrofitManager.getInstance().create(ApiInvitingCard.class).
                getInvitingCardTemplatesByVersion("2").enqueue(callback);
    }
}
