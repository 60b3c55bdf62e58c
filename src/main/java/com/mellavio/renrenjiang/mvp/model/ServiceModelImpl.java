/*
 * Validates and submits service listings, and loads, deletes and shelves them for listener-based
 * callers. saveService and createService read fields from a ServiceBean, run ordered checks that
 * either stop with a listener or toast message or fill in defaults, then call onSubmitStart and
 * post a multipart form. saveService sends the form to the item's own URL, and createService sends
 * it to the collection URL with stricter checks. The list, keyword, delete and shelf methods go
 * through HttpUtils helpers backed by a shared Volley queue or a string POST. They route each
 * outcome to the matching listener method.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.listener.OnServiceEditListener;
import com.mellavio.renrenjiang.mvp.listener.OnServiceListListener;
import com.mellavio.renrenjiang.mvp.listener.OnServicePublishStatusListener;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * The class has no fields, so a serialized instance carries no state and any instance behaves the
 * same.
 */
public class ServiceModelImpl implements Serializable,IServiceModel {



    @Override
    public void saveService(ServiceBean serviceBean, final OnServiceEditListener listener, String... params) {
        // A null serviceBean returns without calling the listener at all, not even a failure.
        if (serviceBean != null){
            String title = serviceBean.getTitle();
            String timeAt = serviceBean.getTime_at();
            String place = serviceBean.getPlace();
            String description = serviceBean.getDescription();
            final String price = serviceBean.getPrice();
            String unit = serviceBean.getUnit();
            String notice = serviceBean.getNotice();
            serviceBean.getCity();
            String.valueOf(serviceBean.getChannel_id());
            String service_mode = String.valueOf(serviceBean.getService_mode());
            String total_number = serviceBean.getTotal_number();
            LogUtil.logDebugMessage("ServiceModelImpl publish serviceBean.toString():" + serviceBean.toString());
            // Every early return here happens before onSubmitStart, so the listener sees a
            // validation callback but no start.
            if (TextUtils.isEmpty(title)){
                listener.onTitleEmpty();
                return;
            }
            // The default is written both to the bean and to the local variable, so the form and
            // any later read of the bean agree.
            if (TextUtils.isEmpty(timeAt)){
                serviceBean.setTime_at(timeAt = "全天");
            }
            if (TextUtils.isEmpty(place)){
                serviceBean.setPlace(place = "全国");
            }
            if (TextUtils.isEmpty(description)){
                listener.onDescriptionEmpty();
                return;
            }
            // The comparison is textual, so "0" is rejected but "0.0" or "00" pass on to the form
            // unchanged.
            if (TextUtils.isEmpty(price) || "0".equals(price)){
                listener.onPriceInvalid();
                return;
            }

            if (TextUtils.isEmpty(service_mode))
                serviceBean.setService_mode(0);

            // When mode is 2, total_number must be a decimal integer. A null or non-numeric value
            // counts as invalid stock.
            if (serviceBean.getService_mode() == 2 && parseTotalNumber(total_number) <= 0) {
                listener.onTotalNumberInvalid();
                return;
            }
            LogUtil.logDebugMessage("ServiceModelImpl pass ");
            //判断通过，执行发布操作
            listener.onSubmitStart();
            // From here on, a network or non-success response goes to onSaveFailed. An exception
            // while building the request goes to onCreateFailed.
            try{
                MultipartBuilder builder = new MultipartBuilder();
                builder.type(MultipartBuilder.FORM);
                // Field names use the service[...] bracket form, one part per field, and they are
                // identical in createService.
                builder.addFormDataPart("service[title]", title);
                builder.addFormDataPart("service[time_at]", timeAt);
                builder.addFormDataPart("service[place]", place);
                builder.addFormDataPart("service[price]", price);
                builder.addFormDataPart("service[description]", description);
                builder.addFormDataPart("service[service_mode]", service_mode);
                // A null total_number is sent as "1", while an empty string is sent as it is.
                builder.addFormDataPart("service[total_number]", total_number == null ? "1" : total_number);
                // Unlike createService, unit and notice are neither checked nor defaulted here
                // before they are sent.
                builder.addFormDataPart("service[unit]", unit);
                builder.addFormDataPart("service[notice]", notice);
                String backgroundFilePath = serviceBean.getBackground();
                // The poster is optional when saving; when present it is attached under its own
                // file name with no media type.
                if (!TextUtils.isEmpty(backgroundFilePath)) {
                    File imageFile = new File(backgroundFilePath);
                    builder.addFormDataPart("service[background]", imageFile.getName(), RequestBody.create(null, imageFile));
                }
                // The URL is built from the bean's id, so this request updates an existing service
                // instead of creating one.
                HttpUtils.enqueueCall(builder.build(), HttpUtils.servicesItemUrl(serviceBean.getId()), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // The listener gets the request's text form rather than the IOException
                        // message.
                        listener.onSaveFailed(request.toString());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The body is read before the status check, so the listener receives the
                        // server text on both success and failure.
                        String string = response.body().string();
                        if (response.isSuccessful()){
                            listener.onSaveSuccess(string);
                        } else {
                            listener.onSaveFailed(string);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                listener.onCreateFailed("创建服务失败");
            }
        }
    }

    @Override
    public void createService(ServiceBean serviceBean, final OnServiceEditListener listener, String... params) {
        // As in saveService, a null bean produces no callback.
        if (serviceBean != null){
            String title = serviceBean.getTitle();
            String timeAt = serviceBean.getTime_at();
            String place = serviceBean.getPlace();
            String description = serviceBean.getDescription();
            final String price = serviceBean.getPrice();
            String unit = serviceBean.getUnit();
            String notice = serviceBean.getNotice();
            serviceBean.getCity();
            String.valueOf(serviceBean.getChannel_id());
            String service_mode = String.valueOf(serviceBean.getService_mode());
            String total_number = serviceBean.getTotal_number();
            LogUtil.logDebugMessage("ServiceModelImpl publish serviceBean.toString():" + serviceBean.toString());
            if (TextUtils.isEmpty(title)){
                listener.onTitleEmpty();
                return;
            }
            if (TextUtils.isEmpty(timeAt)){
                serviceBean.setTime_at(timeAt = "全天");
            }
            if (TextUtils.isEmpty(place)){
                serviceBean.setPlace(place = "全国");
            }
            if (TextUtils.isEmpty(description)){
                listener.onDescriptionEmpty();
                return;
            }
            if (TextUtils.isEmpty(price) || "0".equals(price)){
                listener.onPriceInvalid();
                return;
            }
            // The literal text "null" is rejected along with an empty unit, which catches a
            // missing value that was turned into a string somewhere upstream.
            if (TextUtils.isEmpty(unit) || unit.equals("null")){
                listener.onUnitEmpty();
                return;
            }
            // The notice default changes only the local value sent in the form; unlike time and
            // place it is not written back to the bean.
            if (TextUtils.isEmpty(notice) || notice.equals("null")) {
                notice = "无";
            }
            if (TextUtils.isEmpty(service_mode))
                serviceBean.setService_mode(0);

            // Unlike saveService, this shows a toast instead of calling onTotalNumberInvalid.
            if (serviceBean.getService_mode() == 2 && parseTotalNumber(total_number) <= 0) {
                // The listener gets no callback here, only the toast, so onSubmitStart is never
                // reached and nothing else is reported.
                Toastor.showShort("邮寄库存不能为0");
                return;
            }

            // A poster is required for creation, so the attachment block below always runs once
            // this check passes.
            if (null == serviceBean.getBackground() || "".equals(serviceBean.getBackground())) {
                ToastUtil.showToast("请上传专题海报");
                return;
            }

            listener.onSubmitStart();
            try{
                MultipartBuilder builder = new MultipartBuilder();
                builder.type(MultipartBuilder.FORM);
                builder.addFormDataPart("service[title]", title);
                builder.addFormDataPart("service[time_at]", timeAt);
                builder.addFormDataPart("service[place]", place);
                builder.addFormDataPart("service[price]", price);
                builder.addFormDataPart("service[description]", description);
                builder.addFormDataPart("service[service_mode]", service_mode);
                builder.addFormDataPart("service[total_number]", total_number == null ? "1" : total_number);
                builder.addFormDataPart("service[unit]", unit);
                builder.addFormDataPart("service[notice]", notice);
                String backgroundFilePath = serviceBean.getBackground();
                if (!TextUtils.isEmpty(backgroundFilePath)) {
                    File imageFile = new File(backgroundFilePath);
                    builder.addFormDataPart("service[background]", imageFile.getName(), RequestBody.create(null, imageFile));
                }
                // Posted to the collection URL with no id, which creates a new service.
                HttpUtils.enqueueCall(builder.build(), HttpUtils.servicesUrl(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network failures and non-success responses both end in onCreateFailed.
                        listener.onCreateFailed(request.toString());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // Success is reported through onSaveSuccess, the same method saveService
                        // uses, so the listener cannot tell create from save by the callback
                        // alone.
                        String string = response.body().string();
                        if (response.isSuccessful()){
                            listener.onSaveSuccess(string);
                        } else {
                            listener.onCreateFailed(string);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                listener.onCreateFailed("创建服务失败");
            }
        }


    }

    /**
     * Parses a decimal stock count and returns 0 on any NumberFormatException, so a null input
     * gives 0, "5" gives 5, " 5" gives 0 because spaces are not trimmed, and "-3" gives -3; the
     * callers reject every result of 0 or less.
     */
    private static int parseTotalNumber(String totalNumber) {
        try {
            return Integer.parseInt(totalNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getServiceKey() {
        // Returns the same constant string whatever the state.
        return "什么鬼都没有";
    }

    /**
     * listType 0 is a first page, routed to onRefreshSuccess or onRefreshFailed. listType 1 is a
     * further page, routed to the onLoadMore variants. Any other value reaches no listener.
     */
    @Override
    public void loadServicePage(final int listType, int page, final OnServiceListListener listener) {
        // The GET goes through the shared RequestManager queue with a null tag, so it is not
        // grouped under any tag.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                        @Override
                        public RequestQueue getQueue() {
                            return RequestManager.getRequestQueue();
                        }

                        @Override
                        public String getQueueTag() {
                            return null;
                        }
                    },
                HttpUtils.servicesPage(page),
                new Executable<String>() {
                    @Override
                    public void execute(String t) {
                        // An empty body calls the failure callback for listType. A non-empty body that parses to null
                        // calls nothing.
                        if (!TextUtils.isEmpty(t)) {
                            // The whole body is parsed as one list, and a non-null list is
                            // delivered unfiltered, including an empty one.
                            List<ServiceBean> serviceBeans = ServiceBean.getListFromString(t);
                            if (serviceBeans != null) {
                                if (listType == 0) {
                                    listener.onRefreshSuccess(serviceBeans);
                                } else if (listType == 1) {
                                    listener.onLoadMoreSuccess(serviceBeans);
                                }
                            }
                        } else if (listType == 0) {
                            listener.onRefreshFailed(t);
                        } else if (listType == 1) {
                            listener.onLoadMoreFailed(t);
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError volleyError) {
                        // A Volley error is reported as its toString text; a listType other than 0
                        // or 1 drops the error silently.
                        if (listType == 0){
                            listener.onRefreshFailed(volleyError.toString());
                        } else if (listType == 1){
                            listener.onLoadMoreFailed(volleyError.toString());
                        }
                    }
                }
        );
    }

    @Override
    public void loadServicesByKeyword(String keyword, final OnServiceListListener listener) {
        if (!TextUtils.isEmpty(keyword)){
            HttpUtils.enqueueGetVolley(new AsyncRequestable() {
                            @Override
                            public RequestQueue getQueue() {
                                return RequestManager.getRequestQueue();
                            }

                            @Override
                            public String getQueueTag() {
                                return null;
                            }
                        },
                    keyword,
                    new Executable<String>() {
                        @Override
                        public void execute(String t) {
                            // Any non-null body, even an empty one, counts as success and is
                            // passed on unparsed.
                            if (t != null) {
                                if (listener != null)
                                    listener.onActionSuccess(t);
                            } else {
                                listener.onActionFailed("获取分享内容失败...");
                            }
                        }
                    }, new Executable<VolleyError>() {
                        @Override
                        public void execute(VolleyError volleyError) {
                            // Errors go to onActionFailed as the VolleyError's toString text.
                            listener.onActionFailed(volleyError.toString());
                        }
                    }
            );
        }
    }

    @Override
    public void loadServiceForEdit(int serviceId, final OnServiceEditListener listener) {
        // Deletes the service (POST to its delete URL). Success needs "ok" anywhere in the body.
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
                        @Override
                        public RequestQueue getQueue() {
                            return RequestManager.getRequestQueue();
                        }

                        @Override
                        public String getQueueTag() {
                            return null;
                        }
                    },
                HttpUtils.deleteServiceUrl(serviceId), new Executable<String>() {
                    @Override
                    public void execute(String t) {
                        if (t.contains("ok")) {
                            listener.onDeleteSuccess(t);
                        } else {
                            listener.onDeleteFailed(t);
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError volleyError) {
                        // A transport error is reported through the same onDeleteFailed method as
                        // a body without "ok".
                        listener.onDeleteFailed(volleyError.toString());
                    }
                }
        );
    }

    @Override
    public void updatePublishStatus(int serviceId, final OnServicePublishStatusListener listener) {
        // The POST goes to the shelf URL for serviceId with an empty parameter array, so the
        // request carries no extra fields.
        HttpUtils.enqueueStringPost(HttpUtils.servicesShelfUrl(serviceId), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String t) {
                listener.onPublishFailed(t);
            }

            @Override
            public void onSuccess(String t) {
                // Only after the "ok" check is the body parsed as JSON; "status" is read as a
                // string and converted, so "1" gives true and "0" or any other number gives false.
                if (t.contains("ok")){
                    JSONObject o = JSON.parseObject(t);
                    int status = Integer.parseInt(o.getString("status"));
                    listener.onPublishStatus(status == 1);
                } else {
                    // A body without "ok" is passed to onPublishFailed unparsed.
                    listener.onPublishFailed(t);
                }
            }
        }, new String[0]);
    }
}
