/*
 * Shows service search results in a vertical list with a no-data panel. loadServices records the
 * keyword and asks HomeSearchMolde for a page; its callback hands the response and keyword to
 * SearchAdapter, then shows or hides the panel. SearchAdapter renders one row per service plus a
 * trailing footer row. Each row strips tags from the title, colors the keyword or the first <em>
 * fragment, formats price and unit, loads the background and opens ServiceDetailActivity on click.
 * loadServices does nothing until initViews has created the model.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellavio.renrenjiang.model.bean.AllServiceBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchServiceFragemt extends BaseMvpFragment {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private SearchAdapter adapter;
    /**
     * Holds the last response whose body and service list were non-null; a later failure clears
     * the adapter but leaves this field unchanged.
     */
    private AllServiceBean services;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private HomeSearchMolde model;
    private String keyword = "";


    /**
     * No presenter is created; searches go straight through model in loadServices.
     */
    @Override
    protected SearchComprehensivePresenter createPresenter() {
        return null;
    }
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Until this runs, model is null and loadServices returns without sending a request.
        model = new HomeSearchMolde();
        adapter = new SearchAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(adapter);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container only supplies layout params, and the view is not attached here. Binding fills
        // rcList, which must be set before initViews gives it a layout manager and adapter.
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
     * pageNo is only forwarded to searchServices. Each successful response replaces the adapter's
     * data instead of appending to it.
     */
    public void loadServices(int pageNo, String keyword){
        // Stored before the request so each callback can tell whether its search is still the
        // latest one. Responses to older searches are dropped.
        this.keyword = keyword;
        if(model != null){
            model.searchServices(new Callback<AllServiceBean>() {
                @Override
                public void onResponse(Call<AllServiceBean> call, Response<AllServiceBean> response) {
                    // Example: loadServices(1, "a") then loadServices(1, "ab"). The "a" response
                    // sees "ab" in the field and returns. Only the keyword is compared, so two
                    // pages of the same keyword both pass, and whichever arrives last fills the
                    // list.
                    if(!TextUtils.equals(keyword, SearchServiceFragemt.this.keyword)) {
                        return;
                    }
                    // A missing body or service list shows the no-data panel but leaves the
                    // adapter's earlier rows in place.
                    if(response.body() == null || response.body().getServices() == null || adapter == null) {
                        if (rlNoData != null) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    services = response.body();
                    adapter.setData(services, SearchServiceFragemt.this.keyword);
                    adapter.notifyDataSetChanged();
                    // An empty list also makes getItemCount return 0, so neither rows nor the
                    // footer remain beside the panel.
                    if(response.body().getServices().size() > 0){
                        rlNoData.setVisibility(View.GONE);
                    }else{
                        rlNoData.setVisibility(View.VISIBLE);
                    }

                }

                // A failure of the latest search clears the list and shows the no-data panel.
                @Override
                public void onFailure(Call<AllServiceBean> call, Throwable t) {
                    if(!TextUtils.equals(keyword, SearchServiceFragemt.this.keyword) || adapter == null) {
                        return;
                    }
                    // Null data makes getItemCount return 0, which removes all rows and the
                    // footer.
                    adapter.setData(null, keyword);
                    adapter.notifyDataSetChanged();
                    if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }, pageNo, keyword);
        }

    }
    /**
     * Raw adapter with two view types: 0 for a service row and 1 for the footer after the last
     * service.
     */
    public class SearchAdapter extends RecyclerView.Adapter{
        private Context context;
        private AllServiceBean data;
        private String keyword = "";
        public SearchAdapter(Context context){
            this.context = context;
        }
        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_user_service_item_bg)
            SimpleDraweeView ivUserServiceItemBg;
            @BindView(R.id.tv_user_service_item_title)
            TextView tvUserServiceItemTitle;
            @BindView(R.id.tv_user_service_item_description)
            TextView tvUserServiceItemDescription;
            @BindView(R.id.tv_user_service_item_money)
            TextView tvUserServiceItemMoney;
            @BindView(R.id.tv_user_service_item_unit)
            TextView tvUserServiceItemUnit;
            @BindView(R.id.rl_item_userinfo_service)
            RelativeLayout rlItemUserinfoService;
            private Context context;
            private ServiceBean service;
            private SpannableString iconText;
            private String keyword = "";

            public SearchHolder(View itemView, Context context) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.ic_new);
                mDrawable.setBounds(8, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                ImageSpan mSpan = new ImageSpan(mDrawable, ImageSpan.ALIGN_BASELINE);
                iconText = new SpannableString("icon");
                iconText.setSpan(mSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.context = context;
            }

            /**
             * Pattern.quote makes the keyword match literally, and each non-overlapping occurrence
             * gets its own color span. For content "a+b a+b" and keyword "a+b", that colors 0 to 3
             * and 4 to 7. An empty keyword matches only zero-length spots, so nothing is colored.
             */
            private void highlightKeyword(String content, String keyword){
                SpannableString spannableString = new SpannableString(content);
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvUserServiceItemTitle.setText(spannableString);
            }

            public void bind(ServiceBean item, final int pos){
               service = item;
               String title = item.getTitle();
               // Fragments are read from the raw title, before the tags are removed below.
               List<String> emList = findTagContents(title, "em");
               // The first pattern drops opening tags, attributes included; the second drops
               // closing tags. A tag name may end in one digit from 1 to 9. "Car <em>wash</em>"
               // becomes "Car wash", with emList ["wash"].
               title = item.getTitle().replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "").replaceAll("</[a-zA-Z]+[1-9]?>", "");
               // Priority is the typed keyword, then the first server-marked <em> fragment, then
               // the plain title.
               if(title.contains(keyword)) {
                   // An empty keyword is contained in every title, so this branch then always wins
                   // and the <em> fallback is never reached.
                   highlightKeyword(title, keyword);
               }else if(emList.size() > 0){
                   highlightKeyword(title, emList.get(0));
               }else{
                tvUserServiceItemTitle.setText(title);
               }
                tvUserServiceItemDescription.setText(item.getDescription());
                // Price is compared as text. "0", "0.0" and "0.00" show the free label, while
                // other zero spellings such as "0.000" get the currency sign.
                if(item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")){
                    tvUserServiceItemMoney.setText("免费");
                } else{
                    tvUserServiceItemMoney.setText("￥"+item.getPrice());
                }
                // Both branches set visibility because holders are recycled; otherwise a row
                // without a unit could keep the previous row's unit.
                if(!TextUtils.isEmpty(item.getUnit())){
                    tvUserServiceItemUnit.setVisibility(View.VISIBLE);
                    tvUserServiceItemUnit.setText(" / "+item.getUnit());
                }else{
                    tvUserServiceItemUnit.setVisibility(View.GONE);
                }

                try{
                    // A malformed or null background value is logged, clears the image and does
                    // not stop the row from binding.
                    ivUserServiceItemBg.setImageURI(Uri.parse(item.getBackground()));
                }catch (Exception e){
                    e.printStackTrace();
                    ivUserServiceItemBg.setImageURI((Uri) null);
                }
                // A new listener on each bind ties the click to the item just bound, not to what
                // the recycled holder showed before. The ServiceBean travels under the extra key
                // "intent_2service_detail".
                rlItemUserinfoService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item != null) {
                            Intent intent = new Intent();
                            intent.putExtra("intent_2service_detail", item);
                            SysUtil.startActivityWithIntent(context, ServiceDetailActivity.class, intent);
                        }
                    }
                });
            }
            // 查找内容中指定标签包裹的文本
            public List<String> findTagContents(String xmlContent, String tagName) {
                List<String> contents = new ArrayList<>();
                // The lazy (.+?) stops at the first closing tag, so "<em>a</em>b<em>c</em>" gives
                // ["a", "c"]. An empty pair is skipped because at least one character is needed,
                // and tagName is read as regex, not quoted.
                String regex = "<" + tagName + ">(.+?)</" + tagName + ">";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(xmlContent);
                while (matcher.find()) {
                    contents.add(matcher.group(1));
                }
                return contents;
            }

            /**
             * bind reads this field, so it must be set first; onBindViewHolder does this for every
             * row.
             */
            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }
        public AllServiceBean getData() {
            return data;
        }
        @Override
        public int getItemCount() {
            // n services give n + 1 items, the last being the footer. For example, 3 services give
            // rows at positions 0 to 2 and the footer at 3. Null or empty data gives 0, with no
            // footer.
            return data==null|| data.getServices() == null || data.getServices().isEmpty()? 0 : data.getServices().size() + 1;
        }
        @Override
        public int getItemViewType(int position){
            // -1 marks no data; since getItemCount is then 0, no view of this type is requested.
            return data == null|| data.getServices() == null|| data.getServices().isEmpty() ? -1 : (position < data.getServices().size() ? 0 : 1);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(getItemViewType(position) == 0) {
                SearchHolder holder1 = ((SearchHolder) holder);
                holder1.setKeyword(keyword);
                holder1.bind(data.getServices().get(position), position);
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType == 0){
                View view = View.inflate(context, R.layout.item_userinfo_service,null);
                return new SearchHolder(view, context);
            }else if(viewType == 1){
                View view = View.inflate(context, R.layout.item_buttom,null);
                return new ViewHold(view);
            }
            return null;
        }
        /**
         * Does not notify the list, so callers must call notifyDataSetChanged afterwards, as
         * loadServices does.
         */
        public void setData(AllServiceBean data, String keyword) {
            this.keyword = keyword;
            this.data = data;
        }
        class ViewHold extends RecyclerView.ViewHolder{
            public ViewHold(View itemView) {
                super(itemView);
            }
        }
    }
}
