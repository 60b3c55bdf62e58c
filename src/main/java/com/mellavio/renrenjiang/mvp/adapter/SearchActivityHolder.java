/*
 * Renders one search-result row. bindActivity fills the cover, creator, popularity, price, status
 * and creator-level icons, plus a title stripped of HTML-like tags with one term highlighted in
 * red. A row click reports the search through ServerLogModelImp, then opens the lecturer screen
 * when the creator is the signed-in user, or the watch screen otherwise. The adapter supplies the
 * keyword and result bean, and the click handler reads the bean and type list when tapped.
 * formatPopularity shares one static DecimalFormat across all rows.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SearchTypeBean;
import com.mellavio.renrenjiang.mvp.model.ServerLogModelImp;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivityHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_search_activity_backgroud)
    SimpleDraweeView ivSearchActivityBackgroud;
    @BindView(R.id.tv_search_activity_title)
    TextView tvSearchActivityTitle;
    @BindView(R.id.tv_search_activity_nickname)
    TextView tvSearchActivityNickname;
    @BindView(R.id.tv_search_activity_subscribe)
    TextView tvSearchActivitySubscribe;
    @BindView(R.id.tv_search_activity_price)
    TextView tvSearchActivityPrice;
    @BindView(R.id.iv_activity_live)
    ImageView ivActivityLive;
    @BindView(R.id.rl_seach_activity)
    RelativeLayout rlSeachActivity;
    @BindView(R.id.ic_status)
    ImageView icStatus;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    private Context context;
    private String keyword = "";
    private HomeSearchBean searchBean;
    private ServerLogModelImp serverLogModel;
    /**
     * When empty, row positions index the activity list directly. When set, each position is first
     * mapped through getTypeIndex.
     */
    private List<SearchTypeBean> searchTypes = new ArrayList<>();
    /**
     * Shared by every instance and created lazily by formatPopularity.
     */
    private static DecimalFormat decimalFormat;

    public SearchActivityHolder(View itemView,final Context context) {
        super(itemView);
        // Must run before the listener below, which uses rlSeachActivity as filled in here.
        ButterKnife.bind(this,itemView);
        this.context =context;
        this.serverLogModel = new ServerLogModelImp();

        rlSeachActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks before a bean is set are ignored.
                if (searchBean == null){
                    return;
                }

                // An empty type list logs "search_comprehensive_activity" and uses the layout
                // position as the activity index. A non-empty list logs "search_activity" and maps
                // the position through it, e.g. position 2 with typeIndex 5 opens activity 5.
                if (searchTypes.isEmpty()){

                    MobclickAgent.onEvent(context,"search_comprehensive_activity", MellavioApplication.extraParams);

                    openActivity(searchBean.getActivities().get(getLayoutPosition()).getUser_id(), searchBean.getActivities().get(getLayoutPosition()).getId());

                }else {

                    MobclickAgent.onEvent(context,"search_activity", MellavioApplication.extraParams);

                    openActivity(searchBean.getActivities().get(searchTypes.get(getLayoutPosition()).getTypeIndex()).getUser_id(),
                            searchBean.getActivities().get(searchTypes.get(getLayoutPosition()).getTypeIndex()).getId());

                }
            }
        });

    }

    private void highlightKeyword(String title, String keyword) {

        SpannableString spannableString = new SpannableString(title);
        // the keyword is matched as literal text
        Pattern colourPattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = colourPattern.matcher(title);
        // Every non-overlapping occurrence gets its own red span, and matching is case-sensitive.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvSearchActivityTitle.setText(spannableString);
    }

    public void bindActivity(HomeSearchBean.ActivitiesBean activitiesBean,int pos){

        // The first row hides its divider line. Later rows show it.
        if (pos ==0){
            ivLine.setVisibility(View.GONE);
        }else {
            ivLine.setVisibility(View.VISIBLE);
        }

        ivSearchActivityBackgroud.setImageURI(activitiesBean.getBackground());
        tvSearchActivityNickname.setText(activitiesBean.getCreator().getNickname());
        // Above 10000, popularity is shown in units of 万 with one decimal, e.g. 12345 gives 1.2345
        // and "1.2万人气". Exactly 10000 stays "10000人气".
        if (activitiesBean.getPopularity()>10000){
            double popularity = activitiesBean.getPopularity();
            tvSearchActivitySubscribe.setText(formatPopularity(popularity/10000).toString()+"万人气");
        }else{
            tvSearchActivitySubscribe.setText(activitiesBean.getPopularity()+"人气");
        }
        // A price of 0 reads "免费". Any other value is shown as-is after the yuan sign.
        if (activitiesBean.getPrice() == 0){
            tvSearchActivityPrice.setText("免费");
        }else{
            tvSearchActivityPrice.setText("￥"+activitiesBean.getPrice());
        }

        // Only "预设" and "进行中" get a status icon. Every other status hides it.
        if("预设".equals(activitiesBean.getStatus())){
            icStatus.setVisibility(View.VISIBLE);
            icStatus.setImageResource(R.drawable.ic_notice);
        }else if("进行中".equals(activitiesBean.getStatus())){
            icStatus.setVisibility(View.VISIBLE);
            icStatus.setImageResource(R.drawable.ic_search_live);
        }else {
            icStatus.setVisibility(View.GONE);
        }

        // Creator level 3 shows the certificate icon, level 4 the VIP icon, and any other level
        // hides the badge.
        if (activitiesBean.getCreator().getUser_level() == 3){
            ivActivityLive.setVisibility(View.VISIBLE);
            ivActivityLive.setImageResource(R.drawable.ic_certificate_list);
        }else if(activitiesBean.getCreator().getUser_level() == 4){
            ivActivityLive.setVisibility(View.VISIBLE);
            ivActivityLive.setImageResource(R.drawable.ic_vip_list);
        }else{
            ivActivityLive.setVisibility(View.GONE);
        }
        String title = activitiesBean.getTitle();
        // The em contents are taken from the raw title before tags are stripped, e.g.
        // "<em>Java</em>入门" gives ["Java"].
        List<String> contents = findTagContents(activitiesBean.getTitle(),"em");

        // The two patterns remove opening tags, including attributes, and closing tags, e.g.
        // "<em>Java</em>入门" becomes "Java入门".
        String target = "<[a-zA-Z]+[1-9]?[^><]*>";// 替换<td...>或<td>
        String target2 = "</[a-zA-Z]+[1-9]?>";// 替换</td>
        String tite = title.replaceAll(target,"").replaceAll(target2,"");
        // The user's keyword is preferred. If the plain title lacks it, the first <em> text is
        // highlighted instead; with neither, the plain title is shown.
        if(tite.contains(keyword)){
            highlightKeyword(tite,keyword);
        }else if(contents.size()>0){
            // Example: keyword "java" with title "<em>Java</em>入门" fails the case-sensitive
            // contains on "Java入门", so "Java" from the first em pair is highlighted.
            highlightKeyword(tite,contents.get(0));
        }else {
            // With nothing to highlight, the stripped title is set only when the raw title is
            // non-empty.
            if (!TextUtils.isEmpty(activitiesBean.getTitle())){
                tvSearchActivityTitle.setText(tite);
            }

        }

    }

    /**
     * The tag is inserted into the regex unquoted. The lazy group matches each pair separately and
     * needs at least one character, e.g. "<em>a</em>b<em>c</em>" gives ["a","c"].
     */
    public  List<String> findTagContents(String input, String tag) {
        List<String> matchList = new ArrayList<>();
        Pattern pattern = Pattern.compile("<"+tag+">(.+?)</"+tag+">");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            matchList.add(matcher.group(1));
        }
        return matchList;
    }


    private void openActivity(int user_id, int activityId) {

        // The report does not block navigation: both callbacks are empty and the screen opens
        // without waiting. The user id is sent as a string.
        serverLogModel.reportSearchClick(keyword, "activity", AppContext.getUserId(context) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

            }
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
        // Only the creator of the activity goes to the lecturer screen. Both screens receive the
        // id under "activity_id".
        if (user_id == AppContext.getUserId(context)) {

            Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
            intent.putExtra("activity_id", activityId);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
            intent.putExtra("activity_id", activityId);
            context.startActivity(intent);
        }
    }
    public static String formatPopularity(double popularity) {
        // Created once on first use. HALF_UP is reapplied on each call, so 1.25 gives "1.3" and
        // 3.0 gives "3.0".
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
        }
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(popularity);
    }
    /**
     * The adapter calls this after bindActivity. The bean is read only when the row is clicked.
     */
    public void setSearchBean(HomeSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    /**
     * A non-empty list switches clicks to the mapped-index path, so it must have an entry for
     * every row position.
     */
    public void setSearchTypes(List<SearchTypeBean> searchTypes) {
        this.searchTypes = searchTypes;
    }

    /**
     * Must be called before bindActivity, which uses the keyword to choose the highlighted term.
     */
    public void setKeyword(String keyWord){
        this.keyword = keyWord;
    }
}
