/*
 * Shows one row per class with the class name, the enrolled count, a "/max人" label, up to three
 * student avatars, and a fourth head view that appears once a class has three or more students.
 * getView reuses rows by keeping a ViewHolder in the row's tag, and the holder's constructor binds
 * its fields with ButterKnife. For each class, getView sets the visibility of all four head views,
 * so a reused row never keeps avatar slots from the class it showed before. The caller supplies
 * the list through setClasses and can read it back through getClasses.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;

import java.util.List;

public class ClassLecturingAdapter extends BaseAdapter {

    /**
     * Held by reference; null gives no rows.
     */
    private List<MyClassStudentBean.ClassesBean> classes;

    public List<MyClassStudentBean.ClassesBean> getClasses() {
        return classes;
    }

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
        // A new row is inflated and tagged with its holder only when there is nothing to reuse;
        // otherwise the holder comes back from the reused row's tag.
        if (convertView == null) {
            convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_private_teaching, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // convertView is non-null at this point on both branches above, so the block always runs.
        if (convertView != null) {
            MyClassStudentBean.ClassesBean classesBean = classes.get(position);
            // A null entry skips every update, so the row keeps whatever its views last showed.
            if (classesBean != null) {
                // Appending "" turns the value into a String, so a null name shows as the text
                // "null".
                viewHolder.tvClassTitle.setText(classesBean.getName() + "");
                viewHolder.tvLessonStudent.setText(classesBean.getReal_student() + "");
                // With a maximum of 20 this reads "/20人" and sits after the enrolled count set
                // just above.
                viewHolder.tvStudentNum.setText("/" + classesBean.getMax_student() + "人");
                if (classesBean.getStudents() != null) {
                    if (classesBean.getStudents().size() > 0) {
                        // The first slot is visible in both branches: it shows the first student's
                        // avatar, or, when the list is empty, the default head drawable loaded
                        // through a res: URI whose path is the resource id.
                        viewHolder.ivHead1.setImageURI(classesBean.getStudents().get(0).getAvatar());
                        viewHolder.ivHead1.setVisibility(View.VISIBLE);
                    } else {
                        // no students yet: show the default head image
                        Uri uri = new Uri.Builder()
                                .scheme("res")
                                .path(String.valueOf(R.drawable.ic_defalt_head))
                                .build();
                        viewHolder.ivHead1.setImageURI(uri);
                        viewHolder.ivHead1.setVisibility(View.VISIBLE);
                    }
                    // With 2 students, slots 1 and 2 show avatars and slots 3 and 4 are hidden.
                    if (classesBean.getStudents().size() > 1) {
                        viewHolder.ivHead2.setVisibility(View.VISIBLE);
                        viewHolder.ivHead2.setImageURI(classesBean.getStudents().get(1).getAvatar());
                    } else {
                        viewHolder.ivHead2.setVisibility(View.GONE);
                    }
                    if (classesBean.getStudents().size() > 2) {
                        viewHolder.ivHead3.setVisibility(View.VISIBLE);
                        viewHolder.ivHead3.setImageURI(classesBean.getStudents().get(2).getAvatar());
                    } else {
                        viewHolder.ivHead3.setVisibility(View.GONE);
                    }
                    // ivHead4 is only shown or hidden and gets no image here; with 5 students,
                    // only the first three avatars are drawn and ivHead4 appears next to them.
                    if (classesBean.getStudents().size() >= 3) {
                        viewHolder.ivHead4.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivHead4.setVisibility(View.GONE);
                    }

                } else {
                    // no student list: show the default head image, as for an empty class
                    Uri uri = new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.ic_defalt_head))
                            .build();
                    viewHolder.ivHead1.setImageURI(uri);
                    viewHolder.ivHead1.setVisibility(View.VISIBLE);
                    viewHolder.ivHead2.setVisibility(View.GONE);
                    viewHolder.ivHead3.setVisibility(View.GONE);
                    viewHolder.ivHead4.setVisibility(View.GONE);
                }


            }

        }
        return convertView;
    }


    @Override
    public Object getItem(int position) {
        // Always returns null, so row data has to come from getClasses.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so it does not stay with a class when the list changes.
        return position;
    }

    /**
     * Its fields are package-private so that the binder can assign them directly.
     */
    class ViewHolder {
        @BindView(R.id.tv_class_title)
        TextView tvClassTitle;
        @BindView(R.id.iv_head1)
        SimpleDraweeView ivHead1;
        @BindView(R.id.iv_head2)
        SimpleDraweeView ivHead2;
        @BindView(R.id.iv_head3)
        SimpleDraweeView ivHead3;
        @BindView(R.id.iv_head4)
        SimpleDraweeView ivHead4;
        @BindView(R.id.tv_lesson_student)
        TextView tvLessonStudent;
        @BindView(R.id.tv_student_num)
        TextView tvStudentNum;
        @BindView(R.id.iv_add_class)
        TextView ivAddClass;

        /**
         * Binding in the constructor means a holder's fields are filled as soon as it exists,
         * before getView reads them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Takes effect when the list is next redrawn.
     */
    public void setClasses(List<MyClassStudentBean.ClassesBean> classes) {
        this.classes = classes;
    }
}
