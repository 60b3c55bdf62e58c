/*
 * Binds one search-result column into a row and opens that column's detail screen when the row is
 * tapped. The adapter sets the keyword and result bean, then bindColumn fills the images, creator
 * name, subscription count, price, a level badge and a title whose matched text is coloured. A tap
 * looks up the column id from the shared bean by layout position, reports the click with the
 * keyword, fetches the column over HTTP and, on a parsable reply, starts the detail activity with
 * the parsed bean.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SearchTypeBean;
import com.mellavio.renrenjiang.mvp.model.ServerLogModelImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchColumnHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_search_column_backgroud)
    SimpleDraweeView ivSearchColumnBackgroud;
    @BindView(R.id.iv_backgroud_icon_flag)
    SimpleDraweeView ivBackgroudIconFlag;
    @BindView(R.id.tv_search_column_title)
    TextView tvSearchColumnTitle;
    @BindView(R.id.tv_search_column_nickname)
    TextView tvSearchColumnNickname;
    @BindView(R.id.tv_search_column_subscribe)
    TextView tvSearchColumnSubscribe;
    @BindView(R.id.tv_search_column_price)
    TextView tvSearchColumnPrice;
    @BindView(R.id.iv_tea_live)
    ImageView ivTeaLive;
    @BindView(R.id.rl_search_column)
    RelativeLayout rlSearchColumn;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    private final ServerLogModelImp serverLogModel;
    private Context context;
    private HomeSearchBean searchBean;
    private SpannableString iconSpan;
    /**
     * Stays empty unless setSearchTypes is called; whether it is empty decides how a tapped
     * position is turned into a column in the click listener.
     */
    private List<SearchTypeBean> searchTypes = new ArrayList<>();
    private String keyword = "";

    public SearchColumnHolder(View itemView, final Context context) {
        super(itemView);
        // Binding has to happen before rlSearchColumn is used below, or the listener would be set
        // on a null view.
        ButterKnife.bind(this, itemView);
        serverLogModel = new ServerLogModelImp();
        Bitmap bitmap = BitmapFactory.decodeResource(MellavioApplication.getApplication().getResources(), R.drawable.ic_new);
        ImageSpan imageSpan = new ImageSpan(MellavioApplication.getApplication(), bitmap);
        iconSpan = new SpannableString("icon");
        iconSpan.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.context = context;
        rlSearchColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read at tap time, so a later setSearchBean changes which column a
                // row opens.
                if (searchBean != null) {

                    if (searchTypes.isEmpty()) {
                        MobclickAgent.onEvent(context, "search_column", MellavioApplication.extraParams);
                        openColumnDetail(searchBean.getColumns().get(getLayoutPosition()).getId());
                    } else {
                        MobclickAgent.onEvent(context, "search_comprehensive_column", MellavioApplication.extraParams);
                        // Here the layout position indexes searchTypes, and that entry's type
                        // index picks the column, so row 2 whose entry has type index 5 opens
                        // column 5.
                        openColumnDetail(searchBean.getColumns().get(searchTypes.get(getLayoutPosition()).getTypeIndex()).getId());
                    }

                }
            }
        });
    }

    private void highlightKeyword(String title, String key) {
        SpannableString s = new SpannableString(title);
        // Pattern.quote makes the key literal, so characters such as '+' or '.' in a search term
        // match as typed; for title "Java and JavaScript" and key "Java" the loop colours 0 to 4
        // and 9 to 13.
        Pattern p = Pattern.compile(Pattern.quote(key));
        Matcher m = p.matcher(title);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvSearchColumnTitle.setText(s);
    }

    public void bindColumn(HomeSearchBean.ColumnsBean columnsBean, int position) {


        // The divider above a row is hidden for the first item only.
        if (position == 0) {
            ivLine.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
        }

        if (columnsBean.getIcon_flag()) {
            ivBackgroudIconFlag.setVisibility(View.VISIBLE);
            ivBackgroudIconFlag.setImageURI(columnsBean.getIcon_flag_url());
        } else {
            ivBackgroudIconFlag.setVisibility(View.GONE);
        }

        ivSearchColumnBackgroud.setImageURI(columnsBean.getBackground());
        tvSearchColumnNickname.setText(columnsBean.getCreator().getNickname());
        tvSearchColumnSubscribe.setText(columnsBean.getSubscriptions() + "人订阅");
        if (columnsBean.getEstimated_activities() != 0) {
            // With price 99 and 12 estimated activities this shows the currency sign, 99, a slash,
            // 12 and the unit suffix; zero activities drops the per-unit part.
            tvSearchColumnPrice.setText("￥" + columnsBean.getPrice() + "/" + columnsBean.getEstimated_activities() + "节");
        } else {
            tvSearchColumnPrice.setText("￥" + columnsBean.getPrice());
        }

        // Levels 3 and 4 each get their own badge; every other level hides it.
        if (columnsBean.getCreator().getUser_level() == 3) {
            ivTeaLive.setVisibility(View.VISIBLE);
            ivTeaLive.setImageResource(R.drawable.ic_certificate_list);
        } else if (columnsBean.getCreator().getUser_level() == 4) {
            ivTeaLive.setVisibility(View.VISIBLE);
            ivTeaLive.setImageResource(R.drawable.ic_vip_list);
        } else {
            ivTeaLive.setVisibility(View.GONE);
        }
        String title = columnsBean.getTitle();
        // The em fragments are collected from the raw title before the tags are stripped, since
        // stripping removes the markers they are found by; "<em>Java</em> basics" yields ["Java"]
        // and the plain title "Java basics".
        List<String> ems = findEmTags(columnsBean.getTitle(), "em");
        // strip markup tags from the title
        title = title.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "").replaceAll("</[a-zA-Z]+[1-9]?>", "");
        // Keyword match wins; failing that, the first em-marked fragment is highlighted; failing
        // both, the title is shown with its tags stripped.
        if (title.contains(keyword)) {
            highlightKeyword(title, keyword);
        } else {
            if (ems.size() > 0) {
                highlightKeyword(title, ems.get(0));
            } else {
                if (!TextUtils.isEmpty(columnsBean.getTitle())) {
                    tvSearchColumnTitle.setText(title);
                }
            }
        }
    }

    public List<String> findEmTags(String s, String tag) {
        List<String> str = new ArrayList<>();
        // The lazy group stops at the first closing tag, so "<em>a</em>x<em>b</em>" gives ["a",
        // "b"] rather than one match spanning both pairs.
        String reg = "<" + tag + ">(.+?)</" + tag + ">";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            str.add(matcher.group(1));
        }
        return str;
    }

    public void openColumnDetail(final int columnId) {

        // The report's callbacks ignore the outcome, and the detail fetch below starts without
        // waiting for it.
        serverLogModel.reportSearchClick(keyword, "column", "" + AppContext.getUserId(context), new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
        HttpUtils.enqueueStringGet(HttpUtils.columnUrl(columnId),
                new RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            Gson gson = new Gson();
                            try {
                                // The reply must hold a "column" object; it is turned back into
                                // text so Gson can map it onto ColumnBean.ColumnsBean.
                                JSONObject columnsOb = (JSONObject) new JSONObject(result).get("column");
                                Log.e("columnsBean", columnsOb.toString());
                                ColumnBean.ColumnsBean bean = gson.fromJson(columnsOb.toString(), ColumnBean.ColumnsBean.class);
                                Intent intent = new Intent();
                                intent.putExtra("columnBean", bean);
                                SysUtil.startActivityWithIntent(context,
                                        UserColumnDetailActivity.class, intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });


    }

    public void setSearchBean(HomeSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    /**
     * The list must line up with layout positions, one entry per row, for a tap to pick the right
     * column.
     */
    public void setSearchTypes(List<SearchTypeBean> searchTypes) {
        this.searchTypes = searchTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
