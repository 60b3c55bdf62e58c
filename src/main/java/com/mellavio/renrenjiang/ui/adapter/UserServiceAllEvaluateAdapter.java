/*
 * Backs a ListView of evaluations. Each row shows the nickname, the evaluation text, "已购买："
 * followed by the mark, the creation date as year-month-day and a circular avatar loaded by
 * Picasso. Rows are recycled by keeping a ViewHolder in the convertView's tag. addEvaluates
 * appends to the current list and setEvaluates replaces its contents, and both then refresh the
 * list.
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

public class UserServiceAllEvaluateAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluateBean> evaluates;

    public UserServiceAllEvaluateAdapter(Context context) {
        this.context = context;
    }

    public UserServiceAllEvaluateAdapter(Context context, List<EvaluateBean> evaluates) {
        this.context = context;
        this.evaluates = evaluates;
    }

    /**
     * With no list yet, the caller's list itself is adopted, not copied, so later additions here
     * change the caller's list too. A null argument is stored as is on the first call but makes
     * addAll throw once a list exists.
     */
    public void addEvaluates(List<EvaluateBean> evaluates) {
        if (this.evaluates == null) {
            this.evaluates = evaluates;
        } else {
            this.evaluates.addAll(evaluates);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces contents in place; if the argument is the very list already held, clear empties it
     * before addAll, leaving it empty.
     */
    public void setEvaluates(List<EvaluateBean> evaluates) {
        if (this.evaluates == null) {
            this.evaluates = evaluates;
        } else {
            this.evaluates.clear();
            this.evaluates.addAll(evaluates);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluates == null ? 0 : evaluates.size();
    }

    @Override
    public Object getItem(int position) {
        // No null check; a ListView asks only for positions below getCount, which is 0 while the
        // list is null.
        return evaluates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_service_all_evaluate, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so a recycled row skips the view lookups in the else
            // branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EvaluateBean bean = evaluates.get(position);
        holder.tvUserServiceEvaluateNickname.setText(bean.getUser_nickname());
        holder.tvUserServiceEvaluateContent.setText(bean.getEvaluate());
        holder.tvUserServiceEvaluateTitle.setText("已购买：" + bean.getMark());

        // Date takes milliseconds since the epoch, so created_at is read as milliseconds and
        // formatted in the device's default time zone.
        long create_at = bean.getCreated_at();
        long now = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(create_at);
        String str = sdf.format(date);
        holder.tvUserServiceEvaluateDate.setText(str);

        // Loading is asynchronous. Picasso targets the recycled ImageView, so a newer request for
        // the same view replaces an earlier one still pending.
        Picasso.with(context).load(bean.getUser_avatar()).transform(new CustomCircleTransform()).into(holder.ivUserServiceEvaluateProfile);

        return convertView;
    }

    /**
     * Holds the row's views so getView reaches them through the tag without another lookup.
     */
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
