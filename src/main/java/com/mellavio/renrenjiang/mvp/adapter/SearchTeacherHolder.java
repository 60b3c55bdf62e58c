/*
 * Shows one teacher from a search result as a RecyclerView row and opens that teacher's profile on
 * tap. bindData fills in the avatar, ID, lesson and follower counts, a level badge and a title
 * with search matches colored, and appends an image for new teachers. Tapping the row maps its
 * layout position to an entry in searchResult's teacher list, logs an analytics event and reports
 * the click to the server. It then fetches the profile over HTTP and starts NewUserInfoMvpActivity
 * with it. The owner supplies shared state through setSearchResult, setSearchTypes and setKeyword;
 * taps do nothing until a search result is set.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SearchTypeBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ServerLogModelImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchTeacherHolder extends RecyclerView.ViewHolder {
    /**
     * Used for every click report sent from this holder.
     */
    private final ServerLogModelImp serverLogModel;

    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_activity_num)
    TextView tvActivityNum;
    @BindView(R.id.tv_flow_num)
    TextView tvFlowNum;
    @BindView(R.id.tv_tea_live)
    ImageView tvTeaLive;
    @BindView(R.id.rl_search_teacher)
    RelativeLayout rlSearchTeacher;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    private HomeSearchBean searchResult;
    private String keyword = "";
    /**
     * An empty list means rows match the teacher list one to one; otherwise each row has an entry
     * whose typeIndex points into the teacher list.
     */
    private List<SearchTypeBean> searchTypes = new ArrayList<>();
    /**
     * Built once in the constructor and reused on every bind, where it is appended to the title.
     */
    private SpannableString newIconText;
    private Context context;

    public SearchTeacherHolder(View itemView, final Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        serverLogModel = new ServerLogModelImp();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_new);
        // The left bound of 8 shifts the image right, leaving a gap after the title text. The
        // span's width comes from the right bound, which is the intrinsic width.
        drawable.setBounds(8, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        newIconText = new SpannableString("icon");
        // The span covers all four characters of the placeholder, so the word is drawn as the
        // image instead of as text.
        newIconText.setSpan(imageSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.context = context;
        rlSearchTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchResult != null) {
                    if (searchTypes.isEmpty()) {
                        MobclickAgent.onEvent(context, "search_lecture", MellavioApplication.extraParams);
                        // Here row n opens teacher n, so the rows must follow the order of
                        // getTeachers.
                        openTeacherInfo(searchResult.getTeachers().get(getLayoutPosition()).getId());
                    } else {
                        MobclickAgent.onEvent(context, "search_comprehensive_lecture", MellavioApplication.extraParams);
                        // In the mixed list, the row first picks its SearchTypeBean; for example,
                        // row 3 with typeIndex 1 opens getTeachers().get(1).
                        openTeacherInfo(searchResult.getTeachers().get(searchTypes.get(getLayoutPosition()).getTypeIndex()).getId());
                    }

                }

            }
        });

    }

    private void highlightTitle(String title, String keyword) {
        SpannableString ss = new SpannableString(title);
        // Quoting makes the keyword literal, so characters such as '.' or '(' match themselves
        // instead of acting as regex syntax.
        Pattern p= Pattern.compile(Pattern.quote(keyword));
        Matcher m= p.matcher(title);
        // Every occurrence gets its own span; for title abab and keyword ab, the spans cover 0 to
        // 2 and 2 to 4.
        while(m.find()){
            int start=m.start();
            int end=m.end();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(ss);
    }

    public void setSearchTypes(List<SearchTypeBean> searchTypes) {
        // Kept by reference, so later changes made by the caller show up on the next tap.
        this.searchTypes = searchTypes;
    }

    public void setSearchResult(HomeSearchBean searchResult) {
        this.searchResult = searchResult;
    }

    /**
     * pos only decides whether the divider shows; all data comes from teachersBean. Every view is
     * set on each call because a recycled holder still shows the previous teacher's state.
     */
    public void bindData(HomeSearchBean.TeachersBean teachersBean, int pos) {
        if (pos == 0) {
            ivLine.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
        }
        ivHead.setImageURI(teachersBean.getAvatar());
        tvTitle.setText(teachersBean.getNickname());
        tvId.setText("ID:" + teachersBean.getUid());

        tvActivityNum.setText(teachersBean.getActivities_count()+"节课");
        tvFlowNum.setText(teachersBean.getFans_count()+"人关注");
        // Reset to visible first, since an earlier bind may have hidden the badge.
        tvTeaLive.setVisibility(View.VISIBLE);
        // Levels 2, 3 and 4 each get their own badge; any other level hides it.
        if (teachersBean.getUser_level() == 2) {
            tvTeaLive.setImageResource(R.drawable.ic_flag_vlist);
        } else if (teachersBean.getUser_level() == 3) {
            tvTeaLive.setImageResource(R.drawable.ic_certificate_list);
        } else if (teachersBean.getUser_level() == 4) {
            tvTeaLive.setImageResource(R.drawable.ic_vip_list);
        } else {
            tvTeaLive.setVisibility(View.GONE);
        }
        String title = teachersBean.getNickname();
        // The em contents are read from the raw nickname before the tags are stripped below.
        List<String> keywords = extractTagContents(teachersBean.getNickname(), "em");
        // Removes opening tags, with or without attributes, and closing tags. For <em>Li</em> Wei,
        // the title becomes Li Wei and keywords holds Li.
        title = title.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "")
                .replaceAll("</[a-zA-Z]+[1-9]?>", "");

        // The keyword set on the holder is tried first. The first em text from the server is the
        // fallback, and otherwise the stripped title is shown without color.
        if (title.contains(keyword)) {
            highlightTitle(title, keyword);
        }else if (keywords.size()>0) {
            highlightTitle(title, keywords.get(0));
        } else if (!TextUtils.isEmpty(teachersBean.getNickname())) {
            tvTitle.setText(title);
        }
        // Appended last so the image follows whichever title text was set above.
        if (teachersBean.isNew_teacher()) {
            //在标题后面追加"icon"
            tvTitle.append(newIconText);
        }
    }

    /**
     * The lazy (.+?) makes each tag pair match on its own, in order; <em>a</em>b<em>c</em> gives a
     * and c. tagName goes into the pattern unquoted, so any regex characters in it act as syntax.
     */
    public List<String> extractTagContents(String str, String tagName){
        List<String> tagContents = new ArrayList<String>();
        Matcher m = Pattern.compile("<" + tagName + ">(.+?)</" + tagName + ">").matcher(str);
        while(m.find()){
            tagContents.add(m.group(1));
        }
        return tagContents;
    }

    /**
     * Starts two independent async requests: the click report, whose reply is ignored, and the
     * profile fetch. Only a non-null profile body starts NewUserInfoMvpActivity, with the parsed
     * UserItemBean under the userBean extra; a failed fetch does nothing.
     */
    public void openTeacherInfo(int uid) {
        // The current user's id is turned into a string by concatenation, and the report is tagged
        // user.
        serverLogModel.reportSearchClick(keyword, "user", AppContext.getUserId(context) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
        // The int uid is widened to long for the URL builder.
        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) uid), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (null != result) {
                    UserItemBean bean = UserItemBean.createFromJsonString(result);
                    Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", bean);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        }, new String[0]);
    }

    /**
     * The keyword is used both for highlighting in bindData and as the search term sent with click
     * reports; it stays empty until set.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
