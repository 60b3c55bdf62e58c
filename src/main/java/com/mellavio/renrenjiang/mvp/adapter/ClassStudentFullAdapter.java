/*
 * Shows each class as a row with its title, a status label and a progress count, chosen from the
 * class status (0 pre-start, 1 started, 2 finished). For status 0 the label depends on the
 * enrollment status and the count is enrolled over maximum students; for statuses 1 and 2 the
 * count is updated over maximum lessons. getView reuses rows through a ViewHolder kept in the
 * row's tag and bound with ButterKnife, and the caller supplies the list through setClasses.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;

import java.util.List;

public class ClassStudentFullAdapter extends BaseAdapter {
    public List<MyClassManageBean.ClassesBean> getClasses() {
        return classes;
    }

    /**
     * Held by reference; null gives no rows.
     */
    private List<MyClassManageBean.ClassesBean> classes;

    @Override
    public int getCount() {
        if (classes == null) {
            return 0;
        }
        return classes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only when there is no row to reuse is one inflated and tagged with a new holder;
        // otherwise the holder comes back from the tag.
        if (convertView==null) {
            convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_class_full,null);
            viewHolder = new ViewHolder(convertView);
          convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // A status other than 0, 1 or 2 sets only the title, so a reused row keeps the previous
        // label and count.
        if (convertView!=null) {
            viewHolder.tvTitle.setText(classes.get(position).getName());
            if (classes.get(position).getStatus() == 0) {//状态 0预开班 1已开班 2已结束
                // getPrivateteach() is read only for status 0, so such classes need a non-null
                // value there; any enrollment status other than 1 shows the closed label.
                if (classes.get(position).getPrivateteach().getStatus() == 1) {//报名状态 1招生中
                    viewHolder.idClassStatus.setText("招生中");
                }else {
                    viewHolder.idClassStatus.setText("已截止");
                }
                // With 5 enrolled out of 30 this reads "已报名5/30人".
                viewHolder.idClassNum.setText("已报名" + classes.get(position).getReal_student() + "/" + classes.get(position).getMax_student() + "人");
            }else if (classes.get(position).getStatus() == 1) {
                viewHolder.idClassStatus.setText("授课中");
                // With 3 of 10 lessons updated this reads "已更新3/10节"; status 2 below uses the same
                // format.
                viewHolder.idClassNum.setText("已更新" + classes.get(position).getReal_lesson() + "/" + classes.get(position).getMax_lesson() + "节");
            }else if (classes.get(position).getStatus() == 2) {
                viewHolder.idClassStatus.setText("已结课");
                viewHolder.idClassNum.setText("已更新" + classes.get(position).getReal_lesson() + "/" + classes.get(position).getMax_lesson() + "节");
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.id_class_status)
        TextView idClassStatus;
        @BindView(R.id.tv_flage)
        TextView tvFlage;
        @BindView(R.id.id_class_num)
        TextView idClassNum;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so row data has to come from getClasses.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position and does not stay with a class when the list changes.
        return position;
    }

    /**
     * Stores the caller's list without copying it; the new data appears when the list is next
     * redrawn.
     */
    public void setClasses(List<MyClassManageBean.ClassesBean> data) {
        this.classes= data;
    }
}
