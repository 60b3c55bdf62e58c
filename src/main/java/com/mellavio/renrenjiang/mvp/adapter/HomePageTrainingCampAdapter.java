/*
 * Shows a two-column list of training camp columns. setItems supplies the data, and
 * onBindViewHolder sizes each card to half the usable screen width and fills in the cover, badge,
 * title, creator and price. A tap on a card fetches that column's full details over HTTP and only
 * then opens the detail screen. The holder is an inner class, so its click handler reads the
 * adapter's current list and activity.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageTrainingCampAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<HomepageBoutiqueBean.BoutiquecolumnBean> list = new ArrayList<>();

    public HomePageTrainingCampAdapter(Activity mContext) {
        this.activity = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomePageTrainingCampHolder mHolder = (HomePageTrainingCampHolder) holder;

        // The cast requires the card's parent in item_home_training_camp to be a RelativeLayout;
        // any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.cdItem.getLayoutParams();
        // Two cards share a row: screen width minus 50dp of margins, halved. For example, on a
        // 1080px screen where 50dp comes to 150px, each card is (1080 - 150) / 2 = 465px wide.
        layoutParams.width = (ScreenUtil.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 50.0F))/2;
        mHolder.cdItem.setLayoutParams(layoutParams);

        mHolder.ivBackgroud.setImageURI(list.get(position).getBackground());

        // Both branches set visibility because holders are recycled; without the GONE branch a
        // badge from an earlier item would stay on screen.
        if (list.get(position).getIcon_flag()) {
            mHolder.ivBackgroudIconFlag.setVisibility(View.VISIBLE);
            mHolder.ivBackgroudIconFlag.setImageURI(list.get(position).getIcon_flag_url());
        }else {
            mHolder.ivBackgroudIconFlag.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) mHolder.ivBackgroud.getLayoutParams();
        // The cover takes the card's width, so a 465px card gets (int)(465 * 0.5625) = 261px of
        // height, with the fraction dropped.
        layoutParams1.width= (ScreenUtil.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 50.0F))/2;
        // 按16:9设置封面高度
        layoutParams1.height= (int) (layoutParams1.width*0.5625);
        mHolder.ivBackgroud.setLayoutParams(layoutParams1);
        mHolder.tvTitle.setText(list.get(position).getTitle());
        mHolder.tvName.setText(list.get(position).getCreator().getNickname());
        mHolder.tvPrice.setText("￥ "+list.get(position).getPrice());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_home_training_camp, null);
        HomePageTrainingCampHolder holder = new HomePageTrainingCampHolder(view);
        return holder;
    }

    /**
     * 添加数据
     */
    public void setItems(List<HomepageBoutiqueBean.BoutiquecolumnBean> list) {
        // A null list is ignored and the previous data stays; otherwise the caller's list object
        // itself is kept and the whole list is redrawn.
        if(list!=null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }


    class HomePageTrainingCampHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_backgroud)
        SimpleDraweeView ivBackgroud;
        @BindView(R.id.iv_backgroud_icon_flag)
        SimpleDraweeView ivBackgroudIconFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.cd_item)
        LinearLayout cdItem;

        public HomePageTrainingCampHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cdItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The position is read at tap time, so the id comes from whatever item this
                   // recycled holder currently shows.
                   loadColumn(list.get(getLayoutPosition()).getId());

                }
            });
        }

        /**
         * Requests the column by id. On success the callback parses the response and starts
         * UserColumnDetailActivity; onFailure has an empty body, so no screen opens.
         */
        public void loadColumn(final int columnId) {
            HttpUtils.enqueueStringGet(HttpUtils.columnUrl(columnId), new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String response) {

                    if (response!=null) {
                        final Gson   gson = new Gson();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Throws JSONException when the response has no "column" key, which
                            // goes to the catch below and skips navigation.
                            JSONObject columnobject= (JSONObject) object.get("column");
                            final ColumnBean.ColumnsBean columnsBean = gson.fromJson(columnobject.toString(), ColumnBean.ColumnsBean.class);
                            // runOnUiThread makes startActivity run on the main thread, whichever
                            // thread delivers the HTTP callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                        Intent intent = new Intent(activity, UserColumnDetailActivity.class);
                                        // The parsed bean is passed under the key "columnBean".
                                        intent.putExtra("columnBean", columnsBean);
                                        activity.startActivity(intent);


                                }
                            });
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
    }
}
