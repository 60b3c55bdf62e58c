/*
 * Drives the edit screen for a column published to one of three outside platforms, chosen by the
 * edit type. init (or the setters) fixes the column id, edit type and a shared ThirdColumnBean;
 * picker results in onActivityResult and upload callbacks keep filling that bean. A save starts at
 * checkStatus(true), which routes by review status to a direct submit, a confirm dialog or a
 * server check. Each platform's submit method checks the bean's fields in a fixed order, stopping
 * at the first gap with a toast, and then posts a create or update request. A successful save
 * calls checkStatus(false) to report the result to the view.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.model.bean.ThirdColumnBean;
import com.mellavio.renrenjiang.mvp.iview.ThirdColumnEditView;
import com.mellavio.renrenjiang.mvp.model.EditTrailerDescriptionImageModel;
import com.mellavio.renrenjiang.mvp.model.RRJModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.util.CategoryDrawer;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.util.PosterDrawer;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdColumnEditPresenter extends BasePresenter<ThirdColumnEditView> {
    /**
     * Taken from getView() right after attachView, so every later view callback goes to the view
     * passed to create().
     */
    private ThirdColumnEditView view;
    /**
     * Needed only to build and inflate the confirm dialog in showSubmitDialog.
     */
    private Activity activity;
    private RRJModelImpl model;
    /**
     * The three values of editType that submit, updateColumn, getTypeCode and getTypeName branch
     * on.
     */
    public static final String EDIT_TYPE_SHIPINHAO = "shipinhao";
    public static final String EDIT_TYPE_DOUDIAN = "doudian";
    public static final String EDIT_TYPE_XHS = "xhs";
    /**
     * The one bean that all steps read and mutate: loading, picker results, upload callbacks,
     * validation and request building. It stays null until init or setColumnBean runs, and most
     * methods dereference getData() without a check.
     */
    private ThirdColumnBean columnBean = null;
    private String editType = "";
    /**
     * -1 until setColumnId or init runs; init stores 0 when the intent has no "columnId" extra.
     * onSubmitResponse only copies a server-issued id into the bean when this is 0 or less.
     */
    private int columnId = -1;
    /**
     * Written only by the doudian check in checkDetectAndSubmit and never reset here, so a later
     * save in the same presenter sees the last result.
     */
    private boolean detected = false;

    private static final Log LOG = LogFactory.getLog(ThirdColumnEditPresenter.class);

    /**
     * Private, so instances come from create(). attachView must run before getView() so the cached
     * view is not null.
     */
    private ThirdColumnEditPresenter(ThirdColumnEditView view, Activity activity) {
        this.attachView(view);
        this.view = this.getView();
        this.activity = activity;
        model = new RRJModelImpl();
    }

    // 加载专栏信息
    private void loadColumnInfo() {
        // The callback fills columnBean and swaps a null head_img for an empty list, so the submit
        // methods can call set/add on it. A null body and a transport failure both show only a
        // toast, and the bean keeps its earlier value.
        model.getThirdColumn(new Callback<ThirdColumnBean>() {
            @Override
            public void onFailure(Call<ThirdColumnBean> call, Throwable t) {
                ToastUtil.showToast("请求出错！");
            }

            @Override
            public void onResponse(Call<ThirdColumnBean> call, Response<ThirdColumnBean> response) {
                if (response.body() != null) {
                    ThirdColumnBean bean = response.body();
                    setColumnBean(bean);
                    if (columnBean.getData().getHead_img() == null)
                        columnBean.getData().setHead_img(new ArrayList<>());
                    onDataLoaded();
                } else {
                    ToastUtil.showToast("请求出错！");
                }
            }
        }, columnId, editType);
    }

    /**
     * Called by init before any data is loaded, so the view is told about save success before the
     * column exists.
     */
    private void refreshView() {
        view.onSaveSuccess();
    }

    // 提示弹窗
    private void showSubmitDialog(String title, String message) {
        // The dialog is built from a shared layout: the amount field is hidden and only title,
        // message and two buttons show. Confirm runs submit() before dismissing, so all validation
        // toasts and the request start from this button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialog_paycolumn = inflater.inflate(R.layout.dialog_submit_prompt, null);
        TextView tv_dialog_title = (TextView) dialog_paycolumn.findViewById(R.id.tv_prompt_dialog_title);
        TextView tv_message = (TextView) dialog_paycolumn.findViewById(R.id.tv_prompt_dialog_message);
        EditText et_money = (EditText) dialog_paycolumn.findViewById(R.id.et_prompt_dialog_money);
        TextView btn_cancle = (TextView) dialog_paycolumn.findViewById(R.id.tv_prompt_dialog_cancel);
        TextView btn_buy = (TextView) dialog_paycolumn.findViewById(R.id.tv_prompt_dialog_confirm);

        try {
            tv_dialog_title.setText(title);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            tv_message.setText(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        btn_buy.setText("继续提交");
        btn_cancle.setText("取消");

        AlertDialog dialog = builder.create();
        dialog.setView(dialog_paycolumn);
        dialog.setCanceledOnTouchOutside(false);
        tv_message.setVisibility(View.VISIBLE);
        et_money.setVisibility(View.GONE);
        btn_cancle.setVisibility(View.VISIBLE);
        btn_buy.setVisibility(View.VISIBLE);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 提交专栏信息（整合）
    private void submit() {
        // Only the shipinhao and doudian values are checked; any other editType, including an
        // empty one, goes to the xhs path.
        if (editType.equals(EDIT_TYPE_SHIPINHAO)) {
            submitShipinhao();
        } else if (editType.equals(EDIT_TYPE_DOUDIAN)) {
            submitDoudian();
        } else {
            submitXhs();
        }
    }

    // 提交抖音
    private void submitDoudian() {
        // 专栏海报
        if (columnBean.getData().isShipinhaoUpload1()) {
            // If a poster was picked but its upload has not returned a URL, this starts the upload
            // again and stops. The user must tap submit once more after the URL arrives; nothing
            // resubmits on its own.
            if (TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground1_url())) {
                ToastUtil.showToast("专栏海报正在上传，请稍等");
                uploadImage(1296, columnBean.getData().getShipinhaoBackground1());
                return;
            } else {
                // The uploaded poster always takes slot 0 of head_img: it replaces the first image
                // if one exists, otherwise it becomes the first.
                if (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() > 0) {
                    columnBean.getData().getHead_img().set(0, columnBean.getData().getShipinhaoBackground1_url());
                } else {
                    columnBean.getData().getHead_img().add(columnBean.getData().getShipinhaoBackground1_url());
                }
            }
        }

        // Checks run in this order and the first gap wins: poster, teaching category, title,
        // details, price, account, fans. Details pass if either the text or at least one image is
        // present.
        if (columnBean.getData().getHead_img() == null ||
                (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() < 1)) {
            ToastUtil.showToast("专栏海报尚未上传，请上传后提交");
            return;
        }

        // 教学门类
        if (TextUtils.isEmpty(columnBean.getData().getTeach_channel())) {
            ToastUtil.showToast("教学门类尚未填写，请填写后提交");
            return;
        }

        // 专栏标题
        if (TextUtils.isEmpty(columnBean.getData().getProduct_name())) {
            ToastUtil.showToast("专栏标题尚未填写，请填写后提交");
            return;
        }

        // 专栏详情
        if (TextUtils.isEmpty(columnBean.getData().getDesc_info().getDesc()) &&
                (columnBean.getData().getDesc_info().getImgs() == null ||
                        (columnBean.getData().getDesc_info().getImgs() != null && columnBean.getData().getDesc_info().getImgs().size() <= 0))) {
            ToastUtil.showToast("专栏详情尚未填写，请填写后提交");
            return;
        }

        // 专栏价格
        if (!TextUtils.isEmpty(columnBean.getData().getMin_price())) {
            if (Double.parseDouble(columnBean.getData().getMin_price()) <= 0) {
                ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
                return;
            }
        } else {
            ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
            return;
        }

        // 抖音号
        if (TextUtils.isEmpty(columnBean.getData().getTt_account())) {
            ToastUtil.showToast("抖音号尚未填写，请填写后提交");
            return;
        }
        // tt_fans is a picked option; any value below 1 counts as no choice made.
        if (columnBean.getData().getTt_fans() < 1) {
            ToastUtil.showToast("请选择粉丝数");
            return;
        }

        // Unlike the other two types, doudian always goes through createColumn, never
        // updateColumn.
        view.showLoading();
        createColumn();
    }

    // 提交视频号
    private void submitShipinhao() {
        // 专栏海报
        if (columnBean.getData().isShipinhaoUpload1() && TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground1_url())) {
            // Each of the three covers waits on its own upload in turn. A pending cover starts its
            // upload again and ends this call, so a later cover is not checked until an earlier
            // one has its URL.
            ToastUtil.showToast("视频号封面正在上传，请稍等");
            uploadImage(1296, columnBean.getData().getShipinhaoBackground1());
            return;
        }
        if (columnBean.getData().isShipinhaoUpload2() && TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground2_url())) {
            ToastUtil.showToast("视频号封面正在上传，请稍等");
            uploadImage(1297, columnBean.getData().getShipinhaoBackground2());
            return;
        }
        if (columnBean.getData().isShipinhaoUpload3() && TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground3_url())) {
            ToastUtil.showToast("视频号封面正在上传，请稍等");
            uploadImage(1298, columnBean.getData().getShipinhaoBackground3());
            return;
        }

        // Cover URLs map to head_img slots 0, 1 and 2, replacing when the slot exists and
        // appending when it does not. Example: head_img [a] with all three URLs set becomes [u1]
        // after set(0), then [u1,u2], then [u1,u2,u3] through two appends.
        if (!TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground1_url())) {
            if (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() > 0) {
                columnBean.getData().getHead_img().set(0, columnBean.getData().getShipinhaoBackground1_url());
            } else {
                columnBean.getData().getHead_img().add(columnBean.getData().getShipinhaoBackground1_url());
            }
        }

        if (!TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground2_url())) {
            if (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() > 1) {
                columnBean.getData().getHead_img().set(1, columnBean.getData().getShipinhaoBackground2_url());
            } else {
                columnBean.getData().getHead_img().add(columnBean.getData().getShipinhaoBackground2_url());
            }
        }

        if (!TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground3_url())) {
            if (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() > 2) {
                columnBean.getData().getHead_img().set(2, columnBean.getData().getShipinhaoBackground3_url());
            } else {
                columnBean.getData().getHead_img().add(columnBean.getData().getShipinhaoBackground3_url());
            }
        }
        // 合成头像和专栏图片，作为 qua_img 提交
        PosterDrawer posterDrawer = new PosterDrawer();
        // qua_img is rebuilt from the user's avatar and nickname and from the description text on
        // every attempt, and it is stored before the checks below. A submit that fails validation
        // still leaves the new qua_img in the bean.
        String teacherLogoUrl = posterDrawer.buildPosterUrl(AppContext.getAvatar(MellavioApplication.getContext()), AppContext.getNickName(MellavioApplication.getContext()));
        android.util.Log.e("13456", "啦啦啦合成头像：" + teacherLogoUrl);
        List<String> desList = new ArrayList<>();
        desList.add(columnBean.getData().getDesc_info().getDesc());
        CategoryDrawer categoryDrawer = new CategoryDrawer();
        String categoryUrl = categoryDrawer.buildWatermarkUrl(desList);
        android.util.Log.e("13456", "啦啦啦合成专栏：" + categoryUrl);
        List<String> qua_img = new ArrayList<>();
        qua_img.add(teacherLogoUrl);
        qua_img.add(categoryUrl);
        columnBean.getData().setQua_img(qua_img);

        // Three covers are required; head_img with fewer than 3 entries stops the submit.
        if (columnBean.getData().getHead_img() == null ||
                (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() < 3)) {
            ToastUtil.showToast("视频号封面尚未上传，请上传三张封面");
            return;
        }

        // 教学门类
        if (TextUtils.isEmpty(columnBean.getData().getTeach_channel())) {
            ToastUtil.showToast("教学门类尚未填写，请填写后提交");
            return;
        }

        // 专栏标题
        if (TextUtils.isEmpty(columnBean.getData().getProduct_name())) {
            ToastUtil.showToast("专栏标题尚未填写，请填写后提交");
            return;
        }

        // 专栏详情
        if (TextUtils.isEmpty(columnBean.getData().getDesc_info().getDesc()) &&
                (columnBean.getData().getDesc_info().getImgs() == null ||
                        (columnBean.getData().getDesc_info().getImgs() != null && columnBean.getData().getDesc_info().getImgs().size() <= 0))) {
            ToastUtil.showToast("专栏详情尚未填写，请填写后提交");
            return;
        }

        // 总课时
        if (!TextUtils.isEmpty(columnBean.getData().getEa_count())) {
            // ea_count is a string that must parse as an integer above zero; "0" counts as
            // missing.
            if (Integer.parseInt(columnBean.getData().getEa_count()) <= 0) {
                ToastUtil.showToast("总课时尚未填写，请填写后提交");
                return;
            }
        } else {
            ToastUtil.showToast("总课时尚未填写，请填写后提交");
            return;
        }

        // 专栏价格
        if (!TextUtils.isEmpty(columnBean.getData().getMin_price())) {
            if (Double.parseDouble(columnBean.getData().getMin_price()) <= 0) {
                ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
                return;
            }
        } else {
            ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
            return;
        }

        // 视频号粉丝数
        if (columnBean.getData().getWx_fans() < 1) {
            ToastUtil.showToast("请选择视频号粉丝数");
            return;
        }

        // Loading is shown before the title is changed and the request is sent; onSubmitResponse
        // or onSubmitError hides it.
        view.showLoading();
        // A fixed suffix is appended to the title only when it is not already there, so repeated
        // saves do not add it twice. The change is written into the bean, so the screen's title
        // value changes as well.
        if (!columnBean.getData().getProduct_name().contains("线上视频课")) {
            columnBean.getData().setProduct_name(columnBean.getData().getProduct_name() + "线上视频课");
        }
        updateColumn();
    }

    // 提交小红书
    private void submitXhs() {
        // 专栏海报
        if (columnBean.getData().isShipinhaoUpload1() && TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground1_url())) {
            // Only one cover is used for xhs; its handling matches the first shipinhao cover,
            // including the restart-and-return while the upload is pending.
            ToastUtil.showToast("小红书封面正在上传，请稍等");
            uploadImage(1296, columnBean.getData().getShipinhaoBackground1());
            return;
        }

        if (!TextUtils.isEmpty(columnBean.getData().getShipinhaoBackground1_url())) {
            if (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() > 0) {
                columnBean.getData().getHead_img().set(0, columnBean.getData().getShipinhaoBackground1_url());
            } else {
                columnBean.getData().getHead_img().add(columnBean.getData().getShipinhaoBackground1_url());
            }
        }

        // At least one head_img entry is required, whether it came from this upload or from loaded
        // data.
        if (columnBean.getData().getHead_img() == null ||
                (columnBean.getData().getHead_img() != null && columnBean.getData().getHead_img().size() < 1)) {
            ToastUtil.showToast("小红书封面尚未上传，请上传一张封面");
            return;
        }

        // 教学门类
        if (TextUtils.isEmpty(columnBean.getData().getTeach_channel())) {
            ToastUtil.showToast("教学门类尚未填写，请填写后提交");
            return;
        }

        // 专栏标题
        if (TextUtils.isEmpty(columnBean.getData().getProduct_name())) {
            ToastUtil.showToast("专栏标题尚未填写，请填写后提交");
            return;
        } else if (!TextWatcherUtils.hasMinLength(columnBean.getData().getProduct_name())) {
            // The length rule belongs to TextWatcherUtils.hasMinLength; only its boolean result is
            // used here.
            ToastUtil.showToast("专栏标题字符不能少于16个");
            return;
        }

        // 专栏详情
        if (TextUtils.isEmpty(columnBean.getData().getDesc_info().getDesc()) &&
                (columnBean.getData().getDesc_info().getImgs() == null ||
                        (columnBean.getData().getDesc_info().getImgs() != null && columnBean.getData().getDesc_info().getImgs().size() <= 0))) {
            ToastUtil.showToast("专栏详情尚未填写，请填写后提交");
            return;
        }

        // 专栏价格
        if (!TextUtils.isEmpty(columnBean.getData().getMin_price())) {
            if (Double.parseDouble(columnBean.getData().getMin_price()) <= 0) {
                ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
                return;
            }
        } else {
            ToastUtil.showToast("专栏价格尚未填写，请填写后提交");
            return;
        }

        // 小红书号
        if (TextUtils.isEmpty(columnBean.getData().getXhs_account())) {
            ToastUtil.showToast("小红书号尚未填写，请填写后提交");
            return;
        }

        // 小红书号粉丝数
        if (columnBean.getData().getXhs_fans() < 1) {
            ToastUtil.showToast("请选择粉丝数");
            return;
        }

        // 是否有小红书店铺
        if (columnBean.getData().getXhs_shop() < 1) {
            ToastUtil.showToast("请选择是否有小红书店铺");
            return;
        }

        view.showLoading();
        updateColumn();
    }

    // 抖音专栏需先调接口检测，再决定是否弹窗
    private void checkDetectAndSubmit() {
        // Only doudian asks the server first, sending the current min_price, and the body must be
        // JSON with a boolean "detect". A failure shows an error toast; after it, or after an empty
        // body, nothing follows: no dialog and no submit. The other types never set detected here,
        // so it keeps its earlier value, which is false unless a doudian check set it.
        if (editType.equals(EDIT_TYPE_DOUDIAN)) {
            model.applyColumnPrice(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (!TextUtils.isEmpty(response.body())) {
                        // The body is parsed as a JSON object and its "detect" flag is written to
                        // the shared field before the next step reads it.
                        boolean temp_detect = JSON.parseObject(response.body()).getBoolean("detect");
                        detected = temp_detect;
                        submitAfterDetect();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showToast("请求出错！");
                }
            }, columnId, editType, columnBean.getData().getMin_price());
        } else {
            submitAfterDetect();
        }
    }

    /**
     * A true detected skips both dialog and submit and reports the save as not done (first
     * argument false). Otherwise the user is warned that submitting sends the passed column back
     * for review.
     */
    private void submitAfterDetect() {
        if (detected) {
            view.onSaveResult(false, editType, columnBean.getData().getTarget_id());
        } else {
            showSubmitDialog("该专栏" + getTypeName() + "已过审", "提交本次修改内容将会重新审核");
        }
    }

    // 修改三方专栏（视频号、抖音、小红书）
    private void updateColumn() {
        // Builds the update body from the bean. Fields common to all three types come first; the
        // switch below adds each platform's own fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()));
        map.put("target_id", columnBean.getData().getTarget_id());
        map.put("head_img", columnBean.getData().getHead_img());
        map.put("teach_channel", columnBean.getData().getTeach_channel());
        map.put("product_name", columnBean.getData().getProduct_name());
        HashMap<String, Object> desc_info = new HashMap<>();
        desc_info.put("desc", columnBean.getData().getDesc_info().getDesc());
        desc_info.put("imgs", columnBean.getData().getDesc_info().getImgs());
        map.put("desc_info", desc_info);
        // The price is rounded to a whole number string, for example "12.5" gives 13 and "12.4"
        // gives 12. The submit methods have already checked that the value parses and is above
        // zero.
        map.put("min_price", String.valueOf((int) Math.round(Double.parseDouble(columnBean.getData().getMin_price()))));
        map.put("qua_img", columnBean.getData().getQua_img());

        // editType must equal one of the three constants for platform fields to be added; any
        // other value sends only the common fields.
        switch (editType) {
            case EDIT_TYPE_SHIPINHAO:
                map.put("teach_mode", columnBean.getData().getTeach_mode());
                map.put("ea_count", columnBean.getData().getEa_count());
                map.put("wx_fans", columnBean.getData().getWx_fans());
                break;
            case EDIT_TYPE_DOUDIAN:
                map.put("tt_account", columnBean.getData().getTt_account());
                map.put("tt_fans", columnBean.getData().getTt_fans());
                break;
            case EDIT_TYPE_XHS:
                map.put("xhs_account", columnBean.getData().getXhs_account());
                map.put("xhs_fans", columnBean.getData().getXhs_fans());
                map.put("xhs_shop", columnBean.getData().getXhs_shop());
                break;
        }

        // product_id is sent only when the bean has one, so a column without it is not sent an
        // empty id.
        if (!TextUtils.isEmpty(columnBean.getData().getProduct_id()))
            map.put("product_id", columnBean.getData().getProduct_id());

        // The type code from getTypeCode goes with the map, so the same call serves all three
        // platforms.
        model.updateThirdColumn(new Callback<ThirdColumnBean>() {
            @Override
            public void onFailure(Call<ThirdColumnBean> call, Throwable t) {
                onSubmitError();
            }

            @Override
            public void onResponse(Call<ThirdColumnBean> call, Response<ThirdColumnBean> response) {
                onSubmitResponse(response);
            }
        }, getTypeCode(), map);
    }

    // 创建专栏
    private void createColumn() {
        // The create body uses other key names than updateColumn: name, price, pic and
        // description. Image lists are also flattened into strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()));
        map.put("head_img", columnBean.getData().getHead_img());
        map.put("teach_channel", columnBean.getData().getTeach_channel());
        // The image URLs are joined with "|", for example [a, b] becomes "a|b". Empty lists leave
        // the key out. This needs head_img and the description image list to be non-null.
        if (!columnBean.getData().getHead_img().isEmpty()) {
            map.put("pic", String.join("|", columnBean.getData().getHead_img()));
        }
        if (!columnBean.getData().getDesc_info().getImgs().isEmpty()) {
            map.put("description", String.join("|", columnBean.getData().getDesc_info().getImgs()));
        }
        map.put("name", columnBean.getData().getProduct_name());
        map.put("target_id", columnBean.getData().getTarget_id());
        // Same rounding as the update price, for example "9.6" gives "10".
        map.put("price", String.valueOf((int) Math.round(Double.parseDouble(columnBean.getData().getMin_price()))));
        map.put("target_type", "column");

        if (!TextUtils.isEmpty(columnBean.getData().getShop_id())) {
            map.put("shop_id", columnBean.getData().getShop_id());
        }
        if (!TextUtils.isEmpty(columnBean.getData().getProduct_id())) {
            map.put("product_id", columnBean.getData().getProduct_id());
        }

        // Create and update share the same response handling, so a created column also ends in
        // checkStatus(false).
        model.createThirdColumn(new Callback<ThirdColumnBean>() {
            @Override
            public void onFailure(Call<ThirdColumnBean> call, Throwable t) {
                onSubmitError();
            }

            @Override
            public void onResponse(Call<ThirdColumnBean> call, Response<ThirdColumnBean> response) {
                onSubmitResponse(response);
            }
        }, map);
    }

    // ======================= 业务函数 =======================

    private void onDataLoaded() {
        // Runs only after a loaded bean is stored, so the view can read getColumnBean() from here
        // on.
        view.onEditCancelled();
    }

    // 接口所用的类型code
    private String getTypeCode() {
        // Maps edit types to the codes the update request uses: shipinhao gives "sph", doudian
        // gives "doudian", and any other non-empty value gives "xhs". An empty or null type gives
        // "".
        if (!TextUtils.isEmpty(editType)) {
            if (editType.equals(EDIT_TYPE_SHIPINHAO)) {
                return "sph";
            } else if (editType.equals(EDIT_TYPE_DOUDIAN)) {
                return "doudian";
            } else {
                return "xhs";
            }
        }
        return "";
    }

    // 弹窗专栏名称
    private String getTypeName() {
        // Feeds the passed-status dialog title; its fallback rules match getTypeCode.
        if (!TextUtils.isEmpty(editType)) {
            if (editType.equals(EDIT_TYPE_SHIPINHAO)) {
                return "视频号";
            } else if (editType.equals(EDIT_TYPE_DOUDIAN)) {
                return "抖音";
            } else {
                return "小红书";
            }
        }
        return "";
    }

    /**
     * Rejected (status -1): before saving it submits with no prompt; after saving it reports
     * success to the view.
     */
    private void handleRejectedStatus(boolean isBeforSubmit) {
        if (isBeforSubmit) {
            // 提交前：直接提交
            submit();
        } else {
            // 提交后：进入下一步
            view.onSaveResult(true, editType, columnBean.getData().getTarget_id());
        }
    }

    /**
     * Under review (status 0): before saving it asks for confirmation, since submitting again
     * replaces what is being reviewed.
     */
    private void handleReviewingStatus(boolean isBeforSubmit) {
        if (isBeforSubmit) {
            // 提交前：弹窗提醒
            showSubmitDialog("当前专栏正在审核中", "再次提审，仅会审核当前内容");
        } else {
            // 提交后：进入下一步
            view.onSaveResult(true, editType, columnBean.getData().getTarget_id());
        }
    }

    /**
     * Passed: before saving it goes through the detect step, which may show a dialog or end the
     * save.
     */
    private void handlePassedStatus(boolean isBeforSubmit) {
        if (isBeforSubmit) {
            // 提交前：检测后弹窗提醒
            checkDetectAndSubmit();
        } else {
            // 提交后：进入下一步
            view.onSaveResult(true, editType, columnBean.getData().getTarget_id());
        }
    }

    /**
     * Shared by create and update failures; it hides the loading view shown by the submit methods.
     */
    private void onSubmitError() {
        ToastUtil.showToast("请求出错");
        view.hideLoading();
    }

    /**
     * Loading is hidden first, whatever the outcome. Only a result of "ok" counts as success; any
     * other result shows the server's message, or a generic toast when it sends none.
     */
    private void onSubmitResponse(Response<ThirdColumnBean> response) {
        view.hideLoading();
        if (response.body() != null) {
            ThirdColumnBean bean = response.body();
            if (bean.getResult().equals("ok")) {
                // For a new column (columnId 0 or less) the server's positive target_id is copied
                // into the bean, so later saves and the view's result carry the new id. The
                // columnId field itself is not changed.
                if (bean.getData() != null && bean.getData().getTarget_id() > 0 && columnId <= 0) {
                    // 专栏保存成功，获取服务器返回的专栏id
                    columnBean.getData().setTarget_id(bean.getData().getTarget_id());
                }
                // After a save, checkStatus with false only reports the result and never submits
                // again.
                checkStatus(false);
            } else {
                if (!TextUtils.isEmpty(bean.getMessage())) {
                    ToastUtil.showToast(bean.getMessage());
                } else {
                    ToastUtil.showToast("提交失败");
                }
            }
        } else {
            ToastUtil.showToast("请求出错！");
        }
    }

    // ======================= 业务接口函数 =======================

    // 工具函数：创建实例对象
    public static ThirdColumnEditPresenter create(ThirdColumnEditView view, Activity activity) {
        // The only way to get an instance; the view is attached by the private constructor.
        return new ThirdColumnEditPresenter(view, activity);
    }

    // 专栏id
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    // 修改类型
    public void setEditType(String editType) {
        this.editType = editType;
    }

    // 专栏数据
    public void setColumnBean(ThirdColumnBean columnBean) {
        // Replaces the shared bean outright; head_img and the description lists are not normalized
        // here, unlike in loadColumnInfo and init.
        this.columnBean = columnBean;
    }

    // 上传图片
    public void uploadImage(int requestCode, String url) {
        // url is a local file path; the file is sent as a multipart part named "image" along with
        // a plain text part.
        File file = new File(url);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/image/jpeg"), file);
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/image/jpeg"), "image");
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        // A separate upload model is used for images; it shadows the model field inside this
        // method.
        EditTrailerDescriptionImageModel model = new EditTrailerDescriptionImageModel();
        model.uploadImage(new Callback<GetImageUrl>() {
            @Override
            public void onResponse(Call<GetImageUrl> call, Response<GetImageUrl> response) {
                GetImageUrl imageUrl = response.body();
                // The request code picks which cover URL to fill: 1296 the first, 1297 the second,
                // 1298 the third. Any other code, a null body or a null URL changes nothing.
                switch (requestCode) {
                    case 1296:
                        if (imageUrl != null && imageUrl.getUrl() != null) {
                            columnBean.getData().setShipinhaoBackground1_url(imageUrl.getUrl());
                        }
                        break;
                    case 1297:
                        if (imageUrl != null && imageUrl.getUrl() != null) {
                            columnBean.getData().setShipinhaoBackground2_url(imageUrl.getUrl());
                        }
                        break;
                    case 1298:
                        if (imageUrl != null && imageUrl.getUrl() != null) {
                            columnBean.getData().setShipinhaoBackground3_url(imageUrl.getUrl());
                        }
                        break;
                }
            }

            // A failed upload is ignored, so the URL stays empty and the next submit starts the
            // upload again.
            @Override
            public void onFailure(Call<GetImageUrl> call, Throwable t) {
            }
        }, description, body);
    }

    // 判断审核状态
    public void checkStatus(boolean isBeforSubmit) {
        // shelf_status "1" counts as passed, whatever status says. Otherwise status decides: -1
        // rejected, 0 reviewing, 1 passed. Example: shelf "0" with status "0" before a save shows
        // the reviewing dialog. Codes outside these do nothing. Both values must parse as integers
        // when not empty.
        if (!TextUtils.isEmpty(columnBean.getData().getShelf_status())) {
            if (Integer.parseInt(columnBean.getData().getShelf_status()) == 1) {
                handlePassedStatus(isBeforSubmit);
            } else {
                // With a shelf_status that is not "1" and no status, the column is still treated
                // as passed.
                if (!TextUtils.isEmpty(columnBean.getData().getStatus())) {
                    switch (Integer.parseInt(columnBean.getData().getStatus())) {
                        case -1:
                            handleRejectedStatus(isBeforSubmit);
                            break;
                        case 0:
                            handleReviewingStatus(isBeforSubmit);
                            break;
                        case 1:
                            handlePassedStatus(isBeforSubmit);
                            break;
                    }
                } else {
                    handlePassedStatus(isBeforSubmit);
                }
            }
        } else {
            // With neither value, the column is treated as new: before a save it submits directly,
            // and after a save it reports success.
            if (!TextUtils.isEmpty(columnBean.getData().getStatus())) {
                switch (Integer.parseInt(columnBean.getData().getStatus())) {
                    case -1:
                        handleRejectedStatus(isBeforSubmit);
                        break;
                    case 0:
                        handleReviewingStatus(isBeforSubmit);
                        break;
                    case 1:
                        handlePassedStatus(isBeforSubmit);
                        break;
                }
            } else if (isBeforSubmit) {
                submit();
            } else {
                view.onSaveResult(true, editType, columnBean.getData().getTarget_id());
            }
        }
    }

    // 专栏id
    public int getColumnId() {
        return columnId;
    }

    // 修改类型
    public String getEditType() {
        return editType;
    }

    // 专栏数据
    public ThirdColumnBean getColumnBean() {
        return columnBean;
    }

    // 初始化数据
    public void init(Intent intent) {
        // A null intent does nothing and leaves columnBean null. editType may come back null when
        // the extra is missing.
        if (intent != null) {
            columnId = intent.getIntExtra("columnId", 0);
            editType = intent.getStringExtra("editType");
            refreshView();
            // A positive id loads the column from the server. Otherwise an empty bean is built
            // with empty head_img and description image lists, so list calls in the submit and
            // create paths do not hit null.
            if (columnId > 0) {
                // 若专栏id大于0，加载专栏信息
                loadColumnInfo();
            } else {
                // 否则创建空对象防止空指针
                ThirdColumnBean bean = new ThirdColumnBean();
                ThirdColumnBean.ThirdColumnDataBean dataBean = new ThirdColumnBean.ThirdColumnDataBean();
                ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean desInfoBean = new ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean();
                // target_id starts at columnId (0 or less here) until onSubmitResponse copies the
                // server's id in.
                dataBean.setTarget_id(columnId);
                dataBean.setHead_img(new ArrayList<>());
                desInfoBean.setImgs(new ArrayList<>());
                dataBean.setDesc_info(desInfoBean);
                bean.setData(dataBean);
                setColumnBean(bean);
            }
        }
    }

    // 处理 onActivityResult
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cover picks (1296 to 1298) need resultCode 1 and a non-empty photoPath. They store the
        // local path, set the matching upload flag and start the upload. That flag is what makes
        // the submit methods wait for the URL.
        switch (requestCode) {
            case 1296:
                // 上传的图片
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String photoPath = data.getStringExtra("photoPath");
                    if (!TextUtils.isEmpty(photoPath)) {
                        columnBean.getData().setShipinhaoBackground1(photoPath);
                        columnBean.getData().setShipinhaoUpload1(true);
                        // 上传图片
                        uploadImage(requestCode, photoPath);
                    }
                }
                break;
            case 1297:
                // 上传的图片
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String photoPath = data.getStringExtra("photoPath");
                    if (!TextUtils.isEmpty(photoPath)) {
                        columnBean.getData().setShipinhaoBackground2(photoPath);
                        columnBean.getData().setShipinhaoUpload2(true);
                        // 上传图片
                        uploadImage(requestCode, photoPath);
                    }
                }
                break;
            case 1298:
                // 上传的图片
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String photoPath = data.getStringExtra("photoPath");
                    if (!TextUtils.isEmpty(photoPath)) {
                        columnBean.getData().setShipinhaoBackground3(photoPath);
                        columnBean.getData().setShipinhaoUpload3(true);
                        // 上传图片
                        uploadImage(requestCode, photoPath);
                    }
                }
                break;
            case 12290:
                // 专栏详情
                if (resultCode == 20485) {
                    if (data == null) {
                        return;
                    }
                    // The description screen returns a whole desc_info object, which replaces the
                    // bean's one; a null extra keeps the old one.
                    ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean desInfoBean = (ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean) data.getSerializableExtra("desInfo");
                    if (desInfoBean != null) {
                        columnBean.getData().setDesc_info(desInfoBean);
                    }
                }
                break;
            case 1299:
                // 总课时
                if (data == null) {
                    return;
                }
                // Unlike the other cases, this one does not check resultCode. The count is stored
                // in stream_count only when it parses to a number above zero, and a non-numeric
                // string throws NumberFormatException.
                String activitiesCount = data.getStringExtra("activitiesCount");
                if (!TextUtils.isEmpty(activitiesCount) && Integer.parseInt(activitiesCount) > 0) {
                    columnBean.getData().setStream_count(Integer.parseInt(activitiesCount));
                }
                break;
        }
    }
}
