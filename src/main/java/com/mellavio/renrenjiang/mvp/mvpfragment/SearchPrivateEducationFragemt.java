/*
 * Shows private-lesson search results in a vertical list with a footer row and a no-data panel.
 * search stores the keyword and asks HomeSearchMolde for one page. Its callback ignores answers
 * for any keyword other than the latest one. It then passes the body and keyword to SearchAdapter
 * and toggles rlNoData. For each row, SearchHolder builds a title with highlighted text and a
 * status icon, fills in the price, enrolment and class texts, and opens a teacher or student
 * detail screen depending on whether the current user created the lesson.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPrivateEducationFragemt extends BaseMvpFragment {


    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * This stays null until initViews runs, so a search made before that does nothing.
     */
    private HomeSearchMolde searchModel;
    private SearchAdapter adapter;
    /**
     * Holds the most recently requested keyword. A response or failure for an older keyword is
     * dropped, so only the latest search is shown.
     */
    private String keyword = "";

    @Override
    protected BasePresenter createPresenter() {
        // The fragment works without a presenter and talks to HomeSearchMolde directly.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initViews uses rcList, which must already have been bound by ButterKnife in
        // onCreateView.
        searchModel = new HomeSearchMolde();
        adapter = new SearchAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, and the returned view is what binds the
        // @BindView fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the last response body that had a non-null list.
     */
    private MyPrivateTeaBean data;

    /**
     * Searches for one page. The keyword field is set before the request so each callback can
     * compare it with the keyword it was started with. For example, if search(1, "pi") is followed
     * by search(1, "piano"), a late reply for "pi" returns early because the field now holds
     * "piano".
     */
    public void search(int page, String keyword) {
        this.keyword = keyword;
        if (searchModel != null) {
            searchModel.searchTeachers(new Callback<MyPrivateTeaBean>() {
                @Override
                public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                    // Here keyword is the captured method parameter, which hides the field, while
                    // the qualified name reads the field's current value.
                    if (!TextUtils.equals(keyword, SearchPrivateEducationFragemt.this.keyword)) {
                        return;
                    }
                    if (response.body() != null && response.body().getList() != null && adapter != null) {
                        data = response.body();
                        adapter.setData(data, SearchPrivateEducationFragemt.this.keyword);
                        adapter.notifyDataSetChanged();
                        // An empty list gives the adapter zero rows, so the no-data panel is shown
                        // in its place.
                        if (response.body().getList().size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlNoData != null)
                            rlNoData.setVisibility(View.VISIBLE);

                    }


                }

                @Override
                public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                    if (!TextUtils.equals(keyword, SearchPrivateEducationFragemt.this.keyword)) {
                        return;
                    }
                    // Clearing the adapter's data makes getItemCount return 0, which removes the
                    // old rows.
                    if (adapter != null) {
                        adapter.setData(null, keyword);
                        adapter.notifyDataSetChanged();
                    }
                    if (rlNoData != null)
                        rlNoData.setVisibility(View.VISIBLE);
                }
            }, page, keyword);
        }
    }


    /**
     * Turns the response list into rows plus a single footer, and passes the current keyword to
     * each row for highlighting.
     */
    public class SearchAdapter extends RecyclerView.Adapter {
        private MyPrivateTeaBean data;
        private Context context;
        private String keyword ="";

        public SearchAdapter(Context context) {
            this.context = context;
        }

        /**
         * The extra row is the footer. For example, three items give four rows, and position 3 is
         * the footer. A null or empty list gives no rows at all, not even a footer.
         */
        @Override
        public int getItemCount() {
            if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                return data.getList().size()+1;
            } else return 0;
        }

        /**
         * Type 0 is an item, type 1 is the footer, and -1 is returned only when there is no data,
         * when getItemCount is already 0.
         */
        @Override
        public int getItemViewType(int position) {
            // The row after the last item is the footer
            if(data != null && data.getList() != null && !data.getList().isEmpty()){
                if(position>=data.getList().size()){
                    return 1;
                }else return 0;
            }else return -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows have nothing to bind. The keyword is set before bindItem because
            // bindItem reads it when it builds the title.
            if(getItemViewType(position) == 0){
                ((SearchHolder) holder).setKeyword(keyword);
                ((SearchHolder) holder).bindItem(data.getList().get(position),position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 0 or 1 gives null, and such a type is only reported when there
            // are no rows to create.
            if(viewType == 0){
                View view = View.inflate(context, R.layout.item_private_more, null);
                return new SearchHolder(view,context);
            }else if (viewType == 1){
                View view = View.inflate(context, R.layout.item_buttom, null);
                return new ViewHold(view);
            }
            return null;
        }
        public MyPrivateTeaBean getData() {
            return data;
        }

        /**
         * This method does not notify the list, so callers follow it with notifyDataSetChanged.
         */
        public void setData(MyPrivateTeaBean data,String keyword) {
            this.keyword = keyword;
            this.data = data;
        }

        public class SearchHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sd_backegroud)
            SimpleDraweeView sdBackegroud;
            @BindView(R.id.tv_smartcouser_flag)
            TextView tvSmartcouserFlag;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_class_num)
            TextView tvClassNum;
            @BindView(R.id.tv_poplication)
            TextView tvPoplication;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.ll_itemview)
            LinearLayout llItemview;
            @BindView(R.id.iv_separate_line)
            ImageView tvSeparateLine;
            private Context context;

            private SpannableString icon;
            private String keyword = "";
            private MyPrivateTeaBean.ListBean item;

            /**
             * ButterKnife must bind the fields before they are used. The icon span's drawable is
             * sized in the same way as appendIcon, with a left inset of 8.
             */
            public SearchHolder(View itemView, Context context) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_new);
                drawable.setBounds(8,0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
                // Placeholder text shown as the icon image
                icon = new SpannableString("icon");
                icon.setSpan(span,0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.context = context;
            }

            /**
             * Pattern.quote makes characters such as "." or "+" in target match literally. Every
             * match is colored, and matching is case-sensitive, so "Java java" with target "Java"
             * colors only the first word. The result is written straight into tvTitle.
             */
            private void highlight(String text, String target) {
                SpannableString spannableString = new SpannableString(text);
                Pattern p = Pattern.compile(Pattern.quote(target));
                Matcher m = p.matcher(text);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(spannableString);
            }


            public void bindItem(MyPrivateTeaBean.ListBean item, int position) {
                this.item = item;
                String title = item.getTitle();
                // Tags are looked for in the raw title, before they are stripped on the next line.
                List<String> stringList = findTags(item.getTitle(), "em");
                // Removes opening tags such as <em> or <h2 class=x> and closing tags such as
                // </em>, so "<em>Piano</em> basics" becomes "Piano basics".
                title = title.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "").replaceAll("</[a-zA-Z]+[1-9]?>", "");
                // The keyword is tried first. If the stripped title does not contain it, the text
                // of the first em tag is highlighted instead.
                if (title.contains(keyword)) {
                    highlight(title, keyword);
                } else if (stringList.size() > 0) {
                    highlight(title, stringList.get(0));
                } else {
                    tvTitle.setText(title);
                }
                // The styled title is saved and tvTitle is cleared so that a status icon can be
                // placed before the title.
                CharSequence shownTitle = tvTitle.getText();
                tvSeparateLine.setVisibility(View.GONE);
                sdBackegroud.setImageURI(item.getBackground());
                tvTitle.setText("");
                // One lesson shows the price per single lesson. For any other count, for example
                // 10, the text becomes "￥" + price + "/10节".
                if (item.getLesson_number() == 1) {
                    tvPrice.setText("￥" + item.getPrice() + "/单节");
                } else
                    tvPrice.setText("￥" + item.getPrice() + "/" + item.getLesson_number() + "节");
                tvPoplication.setText(item.getSubscriptions() + "人报名");
                //status	Int	状态,1:招生中,0:已满额,-1已停课
                if (item.getStatus() == 1) {
                    //招生中
                    tvClassNum.setText(item.getClass_number() + "班招生中");
                } else {
                    tvClassNum.setText("已开设" + item.getClass_number() + "班");
                }

                //标签 数字,1:一对一,2:小班课
                if (item.getStatus() == 1) {
                    tvTitle.setTextColor(Color.parseColor("#202020"));
                    tvTitle.setText(shownTitle);
                } else if (item.getStatus() == 0) {
                    appendIcon(tvTitle, R.drawable.ic_smart_fullstarffed);
                    tvTitle.setTextColor(Color.parseColor("#ADADAD"));
                    tvTitle.append(TextUtils.concat(" ", shownTitle));

                } else if (item.getStatus() == -1) {
                    appendIcon(tvTitle, R.drawable.ic_smart_couser_stop);
                    tvTitle.setTextColor(Color.parseColor("#ADADAD"));
                    tvTitle.append(TextUtils.concat(" ", shownTitle));
                } else
                    tvTitle.setText(shownTitle);


                // Only a student count of exactly 1 gets the one-to-one label. Every other count
                // shows the small-class label.
                if (item.getStudent_number() == 1) {
                    tvSmartcouserFlag.setText("一对一");
                } else
                    tvSmartcouserFlag.setText("小班课");


                // The listener is set again on each bind. It captures this bind's item parameter,
                // so a recycled row opens the lesson it currently shows.
                llItemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // If the lesson's creator is the logged-in user, the teacher detail screen
                        // opens. Otherwise the student detail screen opens. Both get the lesson id
                        // under "plid", and startActivity is called on the enclosing fragment.
                        if (item.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                            Intent intent = new Intent(context, PrivetaTeaDetailActivity.class);
                            intent.putExtra("plid", item.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PrivetaStuDetailActivity.class);
                            intent.putExtra("plid", item.getId());
                            startActivity(intent);
                        }

                    }
                });


            }


            /**
             * The lazy .+? returns each tag's text in order, so "<em>a</em> and <em>b</em>" gives
             * ["a", "b"]. An empty pair like "<em></em>" is skipped because at least one character
             * is required. tag is inserted into the regex as it is, without quoting.
             */
            public List<String> findTags(String content, String tag) {
                List<String> tagList = new ArrayList<>();
                Pattern pattern = Pattern.compile("<" + tag + ">(.+?)</" + tag + ">");
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    String value = matcher.group(1);
                    tagList.add(value);
                }
                return tagList;
            }


            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * Adds an image span over the four characters "icon" to the end of the text already in
             * tv. The drawable is drawn from x = 8 to 42dp wide and 14dp high, sitting on the text
             * baseline.
             */
            private void appendIcon(TextView tv, int resid) {
                Drawable drawable = ContextCompat.getDrawable(SearchAdapter.this.context, resid);
                drawable.setBounds(8, 0, DensityUtil.dpToPx(SearchAdapter.this.context, 42.0F),
                        DensityUtil.dpToPx(SearchAdapter.this.context, 14.0F));
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                SpannableString spannableString = new SpannableString("icon");
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.append(spannableString, 0, spannableString.length());
            }
        }

        /**
         * The footer holder needs no fields because nothing is bound to the footer row.
         */
        class ViewHold extends RecyclerView.ViewHolder {

            public ViewHold(View itemView) {
                super(itemView);
            }
        }
    }
}
