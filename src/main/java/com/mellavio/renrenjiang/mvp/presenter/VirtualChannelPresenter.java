/*
 * Presenter for one virtual channel ("网校"). It keeps the channel's VirtualBean, which
 * loadFromIntent, initVirtualBeanWithId, setVirtualBean or the asynchronous loadVirtualBean fills.
 * Every model call except enableLecturer sends that bean's id, so the bean must be set first.
 * createModel must also run before any model call, because the model field starts out null.
 * Lecturer lists, lecturer state changes and income go to lecturerListener, and agent lists go to
 * agentListener. The two remove methods close the hosting VirtualChannelEditActivity with result
 * 119. The three JSON builders make share payloads with wechat, group and weibo entries from bean
 * fields, and each value passes through escapeJson.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualAgentBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualAgentListener;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualLecturerListener;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel.VirtualChannelEditActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualChannelPresenter extends BasePresenter{

    /**
     * Used for AppContext.getUserId and cast to VirtualChannelEditActivity in removeAgent and
     * removeLecturer, so screens that call those two methods must pass that activity here.
     */
    private Context context;
    /**
     * Shared state read by nearly every method. It stays null until one of the setters or loaders
     * assigns it, and getShareJson alone checks for that.
     */
    private VirtualBean virtualBean;
    /**
     * Null until createModel runs, so any load, enable, disable or remove call made before then
     * has no model to use.
     */
    private VirtualChannelModel model;
    private OnVirtualLecturerListener lecturerListener;
    private OnVirtualAgentListener agentListener;

    public VirtualChannelPresenter(Context context) {
        this.context = context;
    }


    /**
     * 网校课讲师列表
     * @param page
     */
    public void loadLecturers(int page) {
        // Page 1 means the listener should replace its list; any other page means append. For
        // example, page 1 gives true and page 3 gives false.
        final boolean isRefresh = (page == 1);
        // The arguments after the callback are the current user id, the channel id taken from
        // virtualBean, and the page number.
        model.getChannelUsers(new Callback<VirtualLecturerListBean>() {
                    @Override
                    public void onResponse(Call<VirtualLecturerListBean> call, Response<VirtualLecturerListBean> response) {
                        VirtualLecturerListBean virtualLecturerListBean = response.body();
                        // A missing body, such as from an error status, is dropped silently, and
                        // onFailure is empty too, so on those paths the listener never hears back.
                        if (virtualLecturerListBean == null) {
                            return;
                        }
                        lecturerListener.onLecturersLoaded(isRefresh, virtualLecturerListBean.getUsers());
                    }

                    @Override
                    public void onFailure(Call<VirtualLecturerListBean> call, Throwable t) {

                    }
        }, AppContext.getUserId(context), virtualBean.getId(), page);
    }

    /**
     * 网校代理列表
     * @param page
     */
    public void loadAgents(int page) {
        final boolean isRefresh = (page == 1);
        // Unlike the lecturer list, this request sends no user id, only the channel id and page.
        // The listener receives the whole bean rather than a list.
        model.getChannelDistributors(new Callback<VirtualAgentBean>() {
            @Override
            public void onResponse(Call<VirtualAgentBean> call, Response<VirtualAgentBean> response) {
                VirtualAgentBean virtualAgentBean = response.body();
                if (virtualAgentBean == null) {
                    return;
                }
                agentListener.onAgentLoaded(isRefresh, virtualAgentBean);
            }

            @Override
            public void onFailure(Call<VirtualAgentBean> call, Throwable t) {

            }
        }, virtualBean.getId(), page);
    }

    /**
     * This uses the same model.removeChannelUser call as removeLecturer. Only the callback differs:
     * it reports status false instead of closing the screen.
     */
    public void disableLecturer(String lecturerId) {
        model.removeChannelUser(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                // Only a result of exactly "ok" reports the change. Any other result, or a null
                // body, leaves the listener unaware.
                if (itemBean != null && itemBean.getResult().equals("ok")) {
                    lecturerListener.onLecturerStateChanged(false);
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, virtualBean.getId(), lecturerId, AppContext.getUserId(context));
    }

    public void enableLecturer(int lecturerId, int channelId) {
        // The channel comes from the channelId parameter, not from virtualBean, so this call works
        // even before a bean is set.
        model.addChannelUser(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if (itemBean != null && itemBean.getResult().equals("ok")) {
                    lecturerListener.onLecturerStateChanged(true);
                }

            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, lecturerId, channelId, AppContext.getUserId(context));
    }

    /**
     * 加载网校课 VirtualBean
     */
    public void loadVirtualBean() {
        // This fetch replaces virtualBean asynchronously. A getVirtualBean call made right after
        // it still returns the old value until onSuccess has run.
        String url = HttpUtils.myAgentUrl();
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                // A result that is null or has no "image" text is ignored, and virtualBean keeps
                // its previous value.
                if (result != null && result.contains("image")) {
                    Gson gson = new Gson();
                    virtualBean = gson.fromJson(result, VirtualBean.class);

                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void initVirtualBeanWithId(int id) {
        // Every field except the id stays unset, which is enough for the id-based model calls. The
        // JSON builders would then write null text for the name, description and URLs.
        virtualBean = new VirtualBean();
        virtualBean.setId(id);
    }

    public VirtualBean getVirtualBean() {
        return virtualBean;
    }

    public void removeAgent(String agentId) {
        model.removeChannelDistributors(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                // The result code is set before finish() so that the screen which started this
                // activity receives 119.
                if (itemBean != null && itemBean.getResult().equals("ok")) {
                    ((VirtualChannelEditActivity) context).setResult(119);
                    ((VirtualChannelEditActivity) context).finish();
                }else {
                    Toastor.showShort("移除代理失败");
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, virtualBean.getId(), agentId);
    }

    public void removeLecturer(String lecturerId) {
        model.removeChannelUser(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if (itemBean != null && itemBean.getResult().equals("ok")) {
                    ((VirtualChannelEditActivity) context).setResult(119);
                    ((VirtualChannelEditActivity) context).finish();
                }else {
                    Toastor.showShort("移除讲师失败");
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, virtualBean.getId(), lecturerId, AppContext.getUserId(context));
    }

    // 转义后才能放进JSON字符串: a quote, backslash or newline in the name or description would
    // otherwise break the share JSON. A null value stays the text null, as before.
    public static String escapeJson(String value) {
        // fastjson turns the string into a quoted JSON literal, and the substring drops the outer
        // quotes. For example, a"b becomes "a\"b", which returns a\"b.
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 获取网校分享内容
     */
    public String getShareJson() {
        // Returns null when no bean is set. The two invite builders below have no such branch, so
        // they need a bean first.
        if (virtualBean != null) {
            String str_wechat;
            String title_wechat;
            // The description is cut to its first 50 chars, counted as UTF-16 units. An 80-char
            // text keeps 50; a null, empty or short text passes through unchanged.
            String invite_content = virtualBean.getDescription();
            if (!TextUtils.isEmpty(invite_content) && invite_content.length() > 50)
                invite_content = invite_content.substring(0, 50);
            title_wechat = virtualBean.getName();
            // All three entries use the same untruncated name, the capped description and
            // share_url.
            str_wechat = "{\"wechat\":{\"title\":\""+escapeJson(title_wechat)+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getShare_url())+"\"}"
                    +",\"group\":{\"title\":\""+escapeJson(title_wechat)+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getShare_url())+"\"}"
                    +",\"weibo\":{\"title\":\""+escapeJson(title_wechat)+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getShare_url())+"\"}"+"}";

            return str_wechat;
        }else {
            return null;
        }
    }

    /**
     * 获取邀请讲师jsonString
     * @return jsonString
     */
    public String getLecturerInviteJson() {
        //微信标题只取网校名称的前14个字
        String str_wechat;
        String title_wechat;
        // Precondition: virtualBean must be non-null here.
        String invite_content = virtualBean.getDescription();
        if (!TextUtils.isEmpty(invite_content) && invite_content.length() > 50)
            invite_content = invite_content.substring(0, 50);

        title_wechat = virtualBean.getName();
        // Only the wechat title is cut to 14 chars before it is wrapped in the invite phrase. A
        // 20-char name keeps its first 14. The group and weibo entries use the full name with no
        // phrase.
        if (!TextUtils.isEmpty(title_wechat) && title_wechat.length() >14)
            title_wechat = title_wechat.substring(0, 14);
        title_wechat = "来自网校“"+title_wechat+"”的入驻邀请";
        // Unlike the share JSON, every URL here is invited_url.
        str_wechat = "{\"wechat\":{\"title\":\""+escapeJson(title_wechat)+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getInvited_url())+"\"}"
                +",\"group\":{\"title\":\""+escapeJson(virtualBean.getName())+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getInvited_url())+"\"}"
                +",\"weibo\":{\"title\":\""+escapeJson(virtualBean.getName())+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getInvited_url())+"\"}"+"}";
        return str_wechat;
    }

    /**
     * 获取邀请代理jsonString
     * @return jsonString
     */
    public String getAgentInviteJson() {
        String str_wechat;

        String title_wechat;
        String invite_content = virtualBean.getDescription();
        if (!TextUtils.isEmpty(invite_content) && invite_content.length() > 50)
            invite_content = invite_content.substring(0, 50);

        // Builds the same title as in getLecturerInviteJson, but uses the agent phrase and
        // distributor_url.
        title_wechat = virtualBean.getName();
        if (!TextUtils.isEmpty(title_wechat) && title_wechat.length() >14)
            title_wechat = title_wechat.substring(0, 14);
        title_wechat = "来自网校“"+title_wechat+"”的代理邀请";
        str_wechat = "{\"wechat\":{\"title\":\""+escapeJson(title_wechat)+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getDistributor_url())+"\"}"
                +",\"group\":{\"title\":\""+escapeJson(virtualBean.getName())+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getDistributor_url())+"\"}"
                +",\"weibo\":{\"title\":\""+escapeJson(virtualBean.getName())+"\",\"description\":\""+escapeJson(invite_content)+"\",\"url\":\""+escapeJson(virtualBean.getDistributor_url())+"\"}"+"}";
        return str_wechat;
    }

    public void setVirtualBean(VirtualBean virtualBean) {
        this.virtualBean = virtualBean;
    }

    public void loadChannelIncome() {
        model.getChannelIncome(new Callback<VirtualChannelIncomeBean>() {
            @Override
            public void onResponse(Call<VirtualChannelIncomeBean> call, Response<VirtualChannelIncomeBean> response) {
                VirtualChannelIncomeBean incomeBean = response.body();
                if (incomeBean == null) {
                    return;
                }
                // Income goes through lecturerListener, so setLecturerListener must be called
                // before this response arrives, or it is lost.
                lecturerListener.onIncomeLoaded(incomeBean);
            }

            @Override
            public void onFailure(Call<VirtualChannelIncomeBean> call, Throwable t) {

            }
        }, virtualBean.getId());
    }

    public void setLecturerListener(OnVirtualLecturerListener lecturerListener) {
        this.lecturerListener = lecturerListener;
    }

    public void setAgentListener(OnVirtualAgentListener agentListener) {
        this.agentListener = agentListener;
    }

    public void loadFromIntent(Intent intent) {
        // If the extra is missing, the flag defaults to false and the non-create path is taken.
        boolean isCreate = intent.getBooleanExtra("isCreate", false);
        //根据intent参数确定virtualBean
        if (isCreate) {
            VirtualChanneCreateBean createBean;
            virtualBean = new VirtualBean();
            // The create path copies only id, name, image, agent_id, description, share_url and
            // status. invited_url and distributor_url stay unset on the new bean.
            createBean = (VirtualChanneCreateBean) intent.getSerializableExtra("virtualCreateBean");
            virtualBean.setId(createBean.getId());
            virtualBean.setName(createBean.getName());
            virtualBean.setImage(createBean.getImage());
            virtualBean.setAgent_id(createBean.getAgent_id());
            virtualBean.setDescription(createBean.getDescription());
            virtualBean.setShare_url(createBean.getShare_url());
            virtualBean.setStatus(createBean.getStatus());
        }else {
            // If the intent carries no "virtualBean" extra, the field becomes null.
            virtualBean = (VirtualBean) intent.getSerializableExtra("virtualBean");
        }
    }

    public void createModel() {
        model = new VirtualChannelModel();
    }


}
