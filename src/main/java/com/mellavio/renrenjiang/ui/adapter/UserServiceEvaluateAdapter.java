/*
 * Supplies evaluation rows to a list widget from a list of EvaluateBean that setBeans replaces and
 * addBeans extends, each followed by notifyDataSetChanged to redraw. getView inflates the row
 * layout only when no recycled view is given and keeps a ButterKnife-bound ViewHolder in the
 * view's tag. It fills each row with the nickname, the content, a labeled mark, a formatted
 * creation date and an avatar loaded by Picasso.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.EvaluateBean;
import com.mellavio.renrenjiang.ui.widget.CustomCircleTransform;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserServiceEvaluateAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until a list is supplied; getCount treats null as zero rows, so getItem and getView are
     * not reached while it is null.
     */
    private List<EvaluateBean> beans;

    public UserServiceEvaluateAdapter(Context context) {
        this.context = context;
    }

    public UserServiceEvaluateAdapter(Context context, List<EvaluateBean> evaluateBeans) {
        this.context = context;
        this.beans = evaluateBeans;
    }

    /**
     * When no list is held yet, the caller's list itself is adopted, so later addBeans and
     * setBeans calls change that same list in place.
     */
    public void addBeans(List<EvaluateBean> evaluateBeans) {
        if (beans == null) {
            beans = evaluateBeans;
        } else {
            beans.addAll(evaluateBeans);
        }
        notifyDataSetChanged();
    }

    public void setBeans(List<EvaluateBean> evaluateBeans) {
        if (beans == null) {
            beans = evaluateBeans;
        } else {
            beans.clear();
            beans.addAll(evaluateBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (beans == null) return 0;
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available: a new row is inflated, and its
        // holder is stored as the tag so reused rows skip the view lookups.
        if (convertView == null) {
            // Inflated without a parent, so the view is not attached here; the list attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_service_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluateBean bean = beans.get(position);
        holder.tvUserServiceEvaluateNickname.setText(bean.getUser_nickname());
        holder.tvUserServiceEvaluateContent.setText(bean.getEvaluate());
        holder.tvUserServiceEvaluateTitle.setText("已购买：" + bean.getMark());
        long timeStamp = System.currentTimeMillis();
        // The pattern yields year-month-day in the device's default time zone; the bean's creation
        // time is passed to Date unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String date = sdf.format(new Date(bean.getCreated_at()));
        holder.tvUserServiceEvaluateDate.setText(date);
        // Picasso loads the avatar asynchronously and applies CustomCircleTransform to it before
        // placing it in the row's image view.
        Picasso.with(context).load(bean.getUser_avatar())
                .transform(new CustomCircleTransform())
                .into(holder.ivUserServiceEvaluateProfile);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_user_service_evaluate_content)
        TextView tvUserServiceEvaluateContent;
        @BindView(R.id.tv_user_service_evaluate_title)
        TextView tvUserServiceEvaluateTitle;
        @BindView(R.id.iv_user_service_evaluate_profile)
        ImageView ivUserServiceEvaluateProfile;
        @BindView(R.id.tv_user_service_evaluate_nickname)
        TextView tvUserServiceEvaluateNickname;
        @BindView(R.id.tv_user_service_evaluate_date)
        TextView tvUserServiceEvaluateDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
