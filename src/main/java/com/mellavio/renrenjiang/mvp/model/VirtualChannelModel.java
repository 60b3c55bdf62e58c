/*
 * Wraps the channel-management endpoints of ApiVirtualChanneService through the shared
 * RetrofitManager instance. Every method enqueues one request, returns at once and delivers its
 * result through the given Callback; the class keeps no state. Many of the calls append the fixed
 * platform string "android" as their last plain argument. Of those, updateChannel, createChannel,
 * addChannelBanners and updateChannelBanners also send a RequestBody after it. The invitation,
 * distributor, income and search calls send no platform string. Several methods reorder their
 * parameters before calling the service, so the method's own parameter order is not always the
 * wire order.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentHeadBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerAlterBean;
import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualInviteAdvancedBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.model.bean.VirtualSearchBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import okhttp3.RequestBody;

import retrofit2.Callback;

public class VirtualChannelModel {


    /**
     * user_ids is a String, so several users can go in one call; channel_ids is still a single
     * int.
     */
    public void removeChannelUser(Callback<ItemBean> listener,int tenant_id,String user_ids,int channel_ids) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .removeChannelUser(
                        tenant_id,
                        user_ids,
                        channel_ids,
                        "android")
                .enqueue(listener);
    }

    /**
     * Sent as user, tenant, channel, then "android".
     */
    public void displayChannelUser(Callback<ItemBean> listener,int user_id,int tenant_id,int channel_id) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .displayChannelUser(
                        user_id,
                        tenant_id,
                        channel_id,
                        "android")
                .enqueue(listener);
    }

    /**
     * The body is sent after "android", and its content is built by the caller.
     */
    public void updateChannel(Callback<VirtualChanneCreateBean> listener,int user_id,int tenant_id, RequestBody body) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .updateChannel(
                        user_id,
                        tenant_id,
                        "android",
                        body)
                .enqueue(listener);
    }

    public void getChannelUsers(Callback<VirtualLecturerListBean> listener, int type,int tenant_id,int distributor_id) {

        // The parameter order is rearranged here: the method takes type, tenant_id, distributor_id
        // but sends tenant_id, distributor_id, type. Callers must follow the method's order, not
        // the service's.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .getChannelUsers(
                        tenant_id,
                        distributor_id,
                        type,
                        "android")
                .enqueue(listener);
    }

    public void addChannelUser(Callback<ItemBean> listener,int user_id,int tenant_id,int channel_id) {
        // Sent as user, tenant, channel, then "android", the same order as displayChannelUser.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .addChannelUser(user_id,
                        tenant_id,
                        channel_id,
                        "android")
                .enqueue(listener);
    }

    public void sendChannelInvitations(Callback<VirtualInviteAdvancedBean> listener,
                              int type,
                              int user_tenant_op_id,
                              String role,
                              String push_id,
                              String device_num,
                              String default_share) {

        // No platform string is added; the six values are forwarded in the method's order.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .sendChannelInvitations(type,
                        user_tenant_op_id,
                        role,
                        push_id,
                        device_num,
                        default_share)
                .enqueue(listener);
    }

    public void addChannelBanners(Callback<VirtualBannerAlterBean> listener, int user_id,int tenant_id,RequestBody body) {
        // The body follows "android", as in updateChannel.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .addChannelBanners(user_id,
                        tenant_id,
                        "android",
                        body)
                .enqueue(listener);
    }

    public void addChannelActivities(Callback<ItemBean> listener,int tenant_id,String banner_ids,int channel_id) {
        // banner_ids is a String while channel_id is an int.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .addChannelActivities(tenant_id,
                        banner_ids,
                        channel_id,
                        "android")
                .enqueue(listener);
    }

    public void createChannel(Callback<VirtualChanneCreateBean> listener,int user_id,RequestBody body) {
        // No tenant id is sent, unlike updateChannel; only user_id, "android" and the body.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .createChannel(
                        user_id,
                        "android",
                        body)
                .enqueue(listener);
    }

    public void getChannelDistributors(Callback<VirtualAgentBean> listener,int tenant_id,int channel_id){
        // Only tenant and channel are sent, with no platform string.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .getChannelDistributors(
                        tenant_id,
                        channel_id)
                .enqueue(listener);
    }

    public void removeChannelDistributors(Callback<ItemBean> listener,int tenant_id,String user_ids) {
        // No channel id and no platform string; user_ids is one String.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .removeChannelDistributors(
                        tenant_id,
                        user_ids)
                .enqueue(listener);
    }
    public void removeChannelActivities(Callback<ItemBean> listener,int tenant_id,String channel_ids,int activity_id) {
        // Here the ids String names channels, and the single int is the activity.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .removeChannelActivities(tenant_id,
                        channel_ids,
                        activity_id,
                        "android")
                .enqueue(listener);
    }


    public void updateChannelBanners(Callback<VirtualBannerAlterBean> listener,int distributor_id,int user_id,int banner_id,RequestBody body) {
        // Five values: three ids, "android", then the body.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .updateChannelBanners(distributor_id,
                        user_id,
                        banner_id,
                        "android",
                        body)
                .enqueue(listener);
    }
    public void addChannelColumns(Callback<ItemBean> listener,int tenant_id,String ids,int column_id) {
        // ids is a String and column_id a single int, sent before "android".
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .addChannelColumns(
                        tenant_id,
                        ids,
                        column_id,
                        "android")
                .enqueue(listener);
    }

    public void getDistributorIncome(Callback<VirtualAgentHeadBean> listener,int tenant_id,int channel_id) {
        // Returns the header summary as VirtualAgentHeadBean; the list itself comes from
        // getDistributorIncomeList.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .getDistributorIncome(
                        tenant_id,
                        channel_id)
                .enqueue(listener);
    }
    public void getDistributorIncomeList(Callback<VirtualAgentItemBean> listener,int tenant_id,int agent_tenant_id,int channel_id) {
        // agent_tenant_id sits between tenant_id and channel_id.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .getDistributorIncomeList(
                        tenant_id,
                        agent_tenant_id,
                        channel_id)
                .enqueue(listener);
    }

    public void removeChannelColumns(Callback<ItemBean> listener,int tenant_id,String column_ids,int channel_id) {
        // column_ids is a String and channel_id a single int.
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .removeChannelColumns(
                        tenant_id,
                        column_ids,
                        channel_id,
                        "android")
                .enqueue(listener);
    }

    /**
     * banner_ids: the ids joined with commas. Sent as channel, ids, user, then "android".
     */
    public void removeChannelBanners(Callback<ItemBean> listener, int channel_id, String banner_ids, int user_id) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .removeChannelBanners(
                        channel_id,
                        banner_ids,
                        user_id,
                        "android")
                .enqueue(listener);
    }

    /**
     * Same argument order as removeChannelBanners, with the title in place of the ids.
     */
    public void updateChannelTitle(Callback<ItemBean> listener, int channel_id, String title, int user_id) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .updateChannelTitle(
                        channel_id,
                        title,
                        user_id,
                        "android")
                .enqueue(listener);
    }

    /**
     * Needs only the channel id.
     */
    public void getChannelIncome(Callback<VirtualChannelIncomeBean> listener, int channel_id) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .getChannelIncome(channel_id)
                .enqueue(listener);
    }

    /**
     * sales is forwarded as a String between tenant and channel.
     */
    public void addChannelDistributors(Callback<ItemBean> listener,int tenant_id,String sales,int channel_id) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .addChannelDistributors(
                        tenant_id,
                        sales,
                        channel_id,
                        "android")
                .enqueue(listener);
    }

    /**
     * Parses into virtualSearchNewBean from this package rather than a bean from the model.bean
     * package.
     */
    public void searchLecturers(Callback<virtualSearchNewBean>listener,String keyword){
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .searchLecturers(keyword)
                .enqueue(listener);
    }

    /**
     * Unlike searchLecturers, this also sends user_id before the keyword.
     */
    public void searchChannelTeacher(Callback<VirtualSearchBean> listener, int user_id,String keyword) {
        RetrofitManager.getInstance().create(ApiVirtualChanneService.class)
                .searchChannelTeacher(user_id,keyword)
                .enqueue(listener);
    }
}
