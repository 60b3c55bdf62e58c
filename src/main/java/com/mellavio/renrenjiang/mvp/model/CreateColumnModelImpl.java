/*
 * Checks the fields of a paid column and posts them as a multipart form to create or edit it.
 * saveColumnWithTags (create) and saveColumnSettings (edit) read a ColumnBean.ColumnsBean passed
 * in and report problems through the listener. createColumn and updateColumn instead read the
 * shared CreateColumnMessage singleton and report through toasts, so that singleton must be filled
 * in before either is called. Each method stops at the first failing check, copies the fields into
 * a string map, turns each entry into a form part, adds the background, and posts with the
 * Authorization token. The result reaches the caller later through the Executable: the raw body
 * when a response arrives, or null on a network failure.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.mvp.listener.OnColumnCreateListener;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.OKHttpClientManager;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Has no fields, so calls share no state here; the only shared state, used by createColumn and
 * updateColumn, is the CreateColumnMessage singleton.
 */
public class CreateColumnModelImpl implements ICreateColumnModel {
    /**
     * Creates a column from columnsBean plus the chosen tag ids. Checks run in this order: title,
     * background, description, notes, crowd, price, then price of at least 20, then the lecturer
     * when canSelectLecturer is true. The first failure goes to listener.showErrorMessage, and the
     * method returns without any request being sent.
     */
    @Override
    public void saveColumnWithTags(Executable<String> executable, OnColumnCreateListener listener, ColumnBean.ColumnsBean columnsBean, Set<String> strings, boolean canSelectLecturer) {
        String title = columnsBean.getTitle();
        String background = columnsBean.getBackground();
        String description = columnsBean.getDescription();
        String notes = columnsBean.getNotes();
        String crowd = columnsBean.getCrowd();
        String price = columnsBean.getPrice();
        int period = columnsBean.getPeriod();
        double share = columnsBean.getShare_scale();
        // Joins the tags with a trailing comma, so {"3","7"} becomes "3,7," (or "7,3,", since the
        // order follows the Set's iteration). An empty set leaves "", and activity_ids is then
        // left out of the form.
        String activities = "";
        for (String s : strings) {
            activities += s + ",";
        }
        LogUtil.logDebugWithPrefix("activities = " + activities);
        if (TextUtils.isEmpty(title)) {
            listener.showErrorMessage("专栏标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(background)) {
            listener.showErrorMessage("请上传专栏海报");
            return;
        }

        if (TextUtils.isEmpty(description)) {
            listener.showErrorMessage("专栏简介不能为空");
            return;
        }

        if (TextUtils.isEmpty(notes)) {
            listener.showErrorMessage("请填写购买须知");
            return;
        }
        if (TextUtils.isEmpty(crowd)) {
            listener.showErrorMessage("请天使适合购买的人群");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            listener.showErrorMessage("专栏价格不能为空");
            return;
        }

        // The price is parsed only after the emptiness check, so an empty string never reaches
        // parseDouble; "19.9" is rejected here, while "20" passes.
        double v = Double.parseDouble(price);
        if (v < 20) {
            listener.showErrorMessage("专栏价格必须大于20");
            return;
        }
        //有嘉宾
        if (canSelectLecturer) {
            // A lecturer counts as chosen only when the nickname is non-null and non-empty;
            // getLecturer() is dereferenced without a null check, so it must be set whenever
            // canSelectLecturer is true.
            if (null != columnsBean.getLecturer().getNickname() && !"".equals(columnsBean.getLecturer().getNickname())) {

            } else {
                listener.showErrorMessage("请选择邀约讲师");
                return;
            }
            if (0 == columnsBean.getLecturer().getInvited_scale()) {
                columnsBean.getLecturer().setInvited_scale(0);
            }
        }


        // Every value must be a string because each becomes a plain form-data part; for example,
        // period 12 becomes "12" and share 0.3 becomes "0.3".
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("description", description);
        params.put("notes", notes);
        params.put("crowd", crowd);
        params.put("price", price);
        params.put("period", String.valueOf(period));
        params.put("share_scale", String.valueOf(share));
        if (!TextUtils.isEmpty(activities)) {
            params.put("activity_ids", activities);
        }


        // Without a lecturer, lecturer_id and invited_scale are still sent, as empty strings, next
        // to has_lecturer=false; with one, a user id of 42 is sent as "42".
        if (canSelectLecturer) {

            params.put("has_lecturer", "true");
            params.put("lecturer_id", columnsBean.getLecturer().getUser_id() + "");
            params.put("invited_scale", columnsBean.getLecturer().getInvited_scale() + "");
        } else {
            params.put("has_lecturer", "false");
            params.put("lecturer_id", "");
            params.put("invited_scale", "");
        }
        // FORM gives a multipart/form-data body; the map is a HashMap, so the order of the parts
        // in the body is not fixed.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> keyValue : params.entrySet()) {
            builder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
        }
        // background is used as a local file path; the part takes the file's own name and, because
        // the media type passed is null, carries no content type.
        File file = new File(background);
        builder.addFormDataPart("background", file.getName(), RequestBody.create(null, file));


        final Request request = new Request.Builder().
                header("Authorization", AppContext.getHttpToken()).
                url(HttpUtils.columnsCreateUrl()).
                post(builder.build()).
                build();


        // enqueue returns at once; the callbacks run later on an OkHttp worker thread, so
        // executable is called off the caller's thread.
        OKHttpClientManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Prefixing "" turns a null exception message into the text "null" instead of
                // passing null to the toast; executable then gets null to mark the failure.
                ToastUtil.showToast("" + e.getMessage());
                executable.execute(null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The whole body is read as a string whatever the HTTP status, so error bodies
                // reach executable too; string() consumes the body, so it can be read only once.
                final String body = response.body().string();
                LogUtil.logDebugWithPrefix("body" + body);
                executable.execute(body);


            }
        });


    }

    /**
     * Edits the column held in CreateColumnMessage, whose getId() also picks the update URL. Title
     * and price are required. When max_subscription is above 0 (limited mode) the price must be at
     * least upper_limit; otherwise it must be above 0. Failures show a toast and return before any
     * request is built.
     */
    @Override
    public void updateColumn(final Executable<String> executable, OnColumnCreateListener listener, double upper_limit) {
        Map<String, String> map = new HashMap<>();

        //1.名称
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            ToastUtil.showToast("专栏名称不能为空");
            return;
        } else {
            map.put("title", CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        //2.简介
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
            // An empty description is sent as "" rather than left out, so the form always carries
            // the field.
            map.put("description", "");
        } else {
            map.put("description", CreateColumnMessage.getInstance().getColumnBean().getDescription());
        }
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            ToastUtil.showToast("专栏价格不能为空");
            return;
        } else {
            map.put("price", CreateColumnMessage.getInstance().getColumnBean().getPrice());

        }
        //4.模式
        map.put("ctype", CreateColumnMessage.getInstance().getColumnBean().getCtype() + "");
        //4.1 限额模式
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0) {

            if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                ToastUtil.showToast("限额模式上课人数不能为空");
                return;
            }

            if (Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getPrice()) < upper_limit) {
                ToastUtil.showToast("限额模式设定价格至少为" + upper_limit + "元");
                return;
            }

            map.put("period", "0");
            map.put("max_subscription", CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
            //4.2 连续模式
        } else {
            //价格必须大于0
            if (Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getPrice()) <= 0) {
                ToastUtil.showToast("专栏价格大于0元");
                return;
            }

            map.put("period", CreateColumnMessage.getInstance().getColumnBean().getPeriod() + "");
        }

        // Put for both modes: in limited mode it overwrites the same value set above, and in
        // continuous mode it sends the bean's value, for example "0".
        map.put("max_subscription", CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");

        //8.注意事项
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getNotes())) {
            map.put("notes", CreateColumnMessage.getInstance().getColumnBean().getNotes());
        } else {
            map.put("notes", "");
        }
        //9.适合人群
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getCrowd())) {
            map.put("crowd", CreateColumnMessage.getInstance().getColumnBean().getCrowd());
        } else {
            map.put("crowd", "");
        }
        //10.加入标签
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getActivities())) {
            map.put("activity_ids", CreateColumnMessage.getInstance().getColumnBean().getActivities());
        }
        //11.分成比例
        if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0) {
            map.put("share_scale", "0");
        } else {
            map.put("share_scale", CreateColumnMessage.getInstance().getColumnBean().getShare_scale() + "");
        }

        //12.预计更新数量
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            map.put("estimated_activities", CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        } else {
            map.put("estimated_activities", "");
        }
        //13.开课时间
        if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0) {
            map.put("started_at", CreateColumnMessage.getInstance().getColumnBean().getStarted_at() + "");
        }
        //14.结课时间
        if (CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
            map.put("stopped_at", CreateColumnMessage.getInstance().getColumnBean().getStopped_at() + "");
        }
        //16.结束时间
        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0) {
            map.put("subscribe_end_at", CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() + "");
        }

        if (CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
            map.put("activity_allow_buy", "true");
        } else {
            map.put("activity_allow_buy", "false");
        }


        // Here a lecturer counts as present when a user id above 0 is set; createColumn tests the
        // nickname instead.
        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null && CreateColumnMessage.getInstance().getColumnBean().getLecturer().getUser_id() > 0) {
            map.put("has_lecturer", "true");
            map.put("lecturer_id", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getUser_id() + "");
            map.put("invited_scale", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getInvited_scale() + "");
        } else {
            map.put("has_lecturer", "false");
            map.put("lecturer_id", "");
            map.put("invited_scale", "");
        }

        //19.分成比例启用
        map.put("invitescale_switch", "");
        //20.视频流地址
        map.put("video_stream_url", "");


        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        for (Map.Entry<String, String> keyValue : map.entrySet()) {
            builder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
        }

        //是不是上传图片
        if (CreateColumnMessage.getInstance().getColumnBean().isIsupload()) {
            File file = new File(CreateColumnMessage.getInstance().getColumnBean().getBackground());
            builder.addFormDataPart("background", file.getName(), RequestBody.create(null, file));

            builder.addFormDataPart("background_url", "");
        } else {
            builder.addFormDataPart("background_url", CreateColumnMessage.getInstance().getColumnBean().getBackground());

        }

        Request request = new Request.Builder().
                header("Authorization", AppContext.getHttpToken()).
                url(HttpUtils.columnUpdateUrl(CreateColumnMessage.getInstance().getColumnBean().getId())).
                post(builder.build()).
                build();

        // On failure the message is only logged and executable gets null; on a response it gets
        // the raw body.
        OKHttpClientManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.logDebugWithPrefix("edit upload fail " + e.getMessage());
                executable.execute(null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                LogUtil.logDebugWithPrefix("edit body" + json);
                executable.execute(json);
            }
        });

    }

    /**
     * Edits the column whose id is in columnsBean, using the same checks as saveColumnWithTags
     * except that the background may be empty and no tags are sent. Failures go to
     * listener.showErrorMessage and stop the method before any request.
     */
    @Override
    public void saveColumnSettings(Executable<String> executable, OnColumnCreateListener listener, ColumnBean.ColumnsBean columnsBean, boolean canSelectLecturer) {
        String title = columnsBean.getTitle();
        String background = columnsBean.getBackground();
        String description = columnsBean.getDescription();
        String notes = columnsBean.getNotes();
        String crowd = columnsBean.getCrowd();
        String price = columnsBean.getPrice();
        int period = columnsBean.getPeriod();
        double share = columnsBean.getShare_scale();

        if (TextUtils.isEmpty(title)) {
            listener.showErrorMessage("专栏标题不能为空");
            return;
        }


        if (TextUtils.isEmpty(description)) {
            listener.showErrorMessage("专栏简介不能为空");
            return;
        }

        if (TextUtils.isEmpty(notes)) {
            listener.showErrorMessage("注意事项不能为空");
            return;
        }
        if (TextUtils.isEmpty(crowd)) {
            listener.showErrorMessage("请将信息填写完整");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            listener.showErrorMessage("专栏价格不能为空");
            return;
        }

        // Reached only with a non-empty price; values below 20, such as "15", are rejected.
        double v = Double.parseDouble(price);
        if (v < 20) {
            listener.showErrorMessage("专栏价格必须大于20");
            return;
        }
        //有嘉宾
        if (canSelectLecturer) {
            // The lecturer is dereferenced without a null check, so it must be set whenever
            // canSelectLecturer is true.
            if (null != columnsBean.getLecturer().getNickname() && !"".equals(columnsBean.getLecturer().getNickname())) {

            } else {
                listener.showErrorMessage("请选择邀约讲师");
                return;
            }
            if (0 == columnsBean.getLecturer().getInvited_scale()) {
                columnsBean.getLecturer().setInvited_scale(0);
            }
        }


        Map<String, String> params = new HashMap<>();
        // The column id goes both into the form as column_id and into the URL path built below.
        params.put("column_id", columnsBean.getId() + "");
        params.put("title", title);
        params.put("description", description);
        params.put("notes", notes);
        params.put("crowd", crowd);
        params.put("price", price);
        params.put("period", String.valueOf(period));
        params.put("share_scale", String.valueOf(share));
        if (canSelectLecturer) {

            params.put("has_lecturer", "true");
            params.put("lecturer_id", columnsBean.getLecturer().getUser_id() + "");
            params.put("invited_scale", columnsBean.getLecturer().getInvited_scale() + "");
        } else {
            params.put("has_lecturer", "false");
            params.put("lecturer_id", "");
            params.put("invited_scale", "");
        }
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> keyValue : params.entrySet()) {
            builder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
        }

        // The image is optional when editing: an empty background sends no file part and no
        // background_url.
        if (!TextUtils.isEmpty(background)) {
            File file = new File(background);
            builder.addFormDataPart("background", file.getName(), RequestBody.create(null, file));
        }
        LogUtil.logDebugWithPrefix("columnsBean.getId()=> " + columnsBean.getId());

        AppContext.getHttpToken();
        final Request request = new Request.Builder().
                header("Authorization", AppContext.getHttpToken()).
                url(HttpUtils.columnUpdateUrl(columnsBean.getId())).
                post(builder.build()).
                build();


        // Failure is logged and reported as null; a response passes its raw body, whatever the
        // status.
        OKHttpClientManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtil.logDebugWithPrefix("edit upload fail " + e.getMessage());


                executable.execute(null);


            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                LogUtil.logDebugWithPrefix("edit body" + json);


                executable.execute(json);


            }
        });
    }

    /**
     * Creates a column from the CreateColumnMessage singleton with the same title, price and mode
     * checks as updateColumn. It differs in three ways: it sends max_subscription only in limited
     * mode, it leaves out empty notes and crowd, and it detects a lecturer by nickname. Failures
     * show a toast and return.
     */
    @Override
    public void createColumn(final Executable<String> executable, OnColumnCreateListener listener, double upper_limit) {
        Map<String, String> map = new HashMap<>();

        //1.名称
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            ToastUtil.showToast("专栏名称不能为空");
            return;
        } else {
            map.put("title", CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        //2.简介
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
            map.put("description", "");
        } else {
            map.put("description", CreateColumnMessage.getInstance().getColumnBean().getDescription());
        }
        //3.价格
        if (TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            ToastUtil.showToast("专栏价格不能为空");
            return;
        } else {
            map.put("price", CreateColumnMessage.getInstance().getColumnBean().getPrice());

        }
        //4.模式
        map.put("ctype", CreateColumnMessage.getInstance().getColumnBean().getCtype() + "");
        //4.1 限额模式
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0) {

            if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                ToastUtil.showToast("限额模式上课人数不能为空");
                return;
            }

            // With upper_limit 30, a price of "29.5" is rejected and "30" passes.
            if (Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getPrice()) < upper_limit) {
                ToastUtil.showToast("限额模式设定价格至少为" + upper_limit + "元");
                return;
            }

            map.put("period", "0");
            map.put("max_subscription", CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
            //4.2 连续模式
        } else {
            //价格必须大于0
            if (Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getPrice()) <= 0) {
                ToastUtil.showToast("专栏价格不能为0元");
                return;
            }

            map.put("period", CreateColumnMessage.getInstance().getColumnBean().getPeriod() + "");
        }
        //7.注意事项
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getNotes())) {
            map.put("notes", CreateColumnMessage.getInstance().getColumnBean().getNotes());

        }
        //9.开课时间
        if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0) {
            map.put("started_at", CreateColumnMessage.getInstance().getColumnBean().getStarted_at() + "");
        }
        //10.结课时间
        if (CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
            map.put("stopped_at", CreateColumnMessage.getInstance().getColumnBean().getStopped_at() + "");
        }
        //11.结束时间
        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0) {
            map.put("subscribe_end_at", CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() + "");
        }

        //12.适合的人群
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getCrowd())) {
            map.put("crowd", CreateColumnMessage.getInstance().getColumnBean().getCrowd());

        }
        //13.关联活动
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getActivities())) {
            map.put("activity_ids", CreateColumnMessage.getInstance().getColumnBean().getActivities());
        }
        //14.分成比例
        if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0) {
            map.put("share_scale", "0");
        } else {
            map.put("share_scale", CreateColumnMessage.getInstance().getColumnBean().getShare_scale() + "");
        }
        //15.预计更新数量
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            map.put("estimated_activities", CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        } else {
            map.put("estimated_activities", "");
        }

        if (CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
            map.put("activity_allow_buy", "true");
        } else {
            map.put("activity_allow_buy", "false");
        }


        //16.添加嘉宾
        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null && !TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
            map.put("has_lecturer", "true");
            map.put("lecturer_id", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getUser_id() + "");
            map.put("invited_scale", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getInvited_scale() + "");
        } else {
            map.put("has_lecturer", "false");
            map.put("lecturer_id", "");
            map.put("invited_scale", "");
        }

        //17.分成比例启用
        map.put("invitescale_switch", "");
        //18.视频流地址
        map.put("video_stream_url", "");


        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        Log.d("CreateColumnModel",CreateColumnMessage.getInstance().getColumnBean().getBackground());
        for (Map.Entry<String, String> keyValue : map.entrySet()) {
            builder.addFormDataPart(keyValue.getKey(), keyValue.getValue());
        }

        //是不是上传图片
        if (CreateColumnMessage.getInstance().getColumnBean().isIsupload()) {
            File file = new File(CreateColumnMessage.getInstance().getColumnBean().getBackground());
            builder.addFormDataPart("background", file.getName(), RequestBody.create(null, file));

            builder.addFormDataPart("background_url", "");
        } else {
            builder.addFormDataPart("background_url", CreateColumnMessage.getInstance().getColumnBean().getBackground());

        }


        // Posts to the create URL, so no column id is involved, unlike updateColumn.
        Request request = new Request.Builder().
                header("Authorization", AppContext.getHttpToken()).
                url(HttpUtils.columnsCreateUrl()).
                post(builder.build()).
                build();


        // Failure is logged and executable gets null; any response passes its body text.
        OKHttpClientManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

                LogUtil.logDebugWithPrefix("upload fail " + e.getMessage());
                executable.execute(null);


            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String body = response.body().string();
                LogUtil.logDebugWithPrefix("body" + body);


                executable.execute(body);


            }
        });


    }


}
