/*
 * Binds the nineteen views of the class-detail list header to the fields of a
 * SmartClassTeaDetailActivity.ViewHeadHolder. bind looks each id up in source, which the holder's
 * constructor passes as the inflated header view, casts the view to the field's type and stores
 * it. No click listeners are attached here, so the InnerUnbinder keeps only the target and, on its
 * single allowed unbind, sets every field back to null.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic over T, so a subclass of ViewHeadHolder can be bound by the same code; T needs only the
 * fields assigned below.
 */
public class SmartClassTeaDetailActivity$ViewHeadHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity.ViewHeadHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but the caller gets it only if every lookup
        // below succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds a view in the header by id and casts it; a missing id or a mismatched
        // view type stops binding with an error that quotes the field description, so the header
        // layout and these fields have to change together.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_studentnum, "field 'tvStudentnum'");
        target.tvStudentnum = (TextView) finder.castView(view, R.id.tv_studentnum, "field 'tvStudentnum'");
        view = (View) finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
        target.tvClassNum = (TextView) finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
        view = (View) finder.findRequiredView(source, R.id.sd_class_tea_backgroud, "field 'sdClassTeaBackgroud'");
        target.sdClassTeaBackgroud = (SimpleDraweeView) finder.castView(view, R.id.sd_class_tea_backgroud, "field 'sdClassTeaBackgroud'");
        view = (View) finder.findRequiredView(source, R.id.tv_class_tea_nickname, "field 'tvClassTeaNickname'");
        target.tvClassTeaNickname = (TextView) finder.castView(view, R.id.tv_class_tea_nickname, "field 'tvClassTeaNickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_tea_classnum, "field 'tvTeaClassnum'");
        target.tvTeaClassnum = (TextView) finder.castView(view, R.id.tv_tea_classnum, "field 'tvTeaClassnum'");
        view = (View) finder.findRequiredView(source, R.id.tv_tea_peopelenum, "field 'tvTeaPeopelenum'");
        target.tvTeaPeopelenum = (TextView) finder.castView(view, R.id.tv_tea_peopelenum, "field 'tvTeaPeopelenum'");
        view = (View) finder.findRequiredView(source, R.id.rl_class, "field 'rlClass'");
        target.rlClass = (RelativeLayout) finder.castView(view, R.id.rl_class, "field 'rlClass'");
        view = (View) finder.findRequiredView(source, R.id.rl_all_student, "field 'rlAllStudent'");
        target.rlAllStudent = (RelativeLayout) finder.castView(view, R.id.rl_all_student, "field 'rlAllStudent'");
        view = (View) finder.findRequiredView(source, R.id.tv_student_flag, "field 'tvStudentFlag'");
        target.tvStudentFlag = (TextView) finder.castView(view, R.id.tv_student_flag, "field 'tvStudentFlag'");
        view = (View) finder.findRequiredView(source, R.id.sd_student1, "field 'sdStudent1'");
        // The six avatar slots are bound in order 1 to 6; the activity later adds them to a list
        // in the same order and indexes them 0 to 5.
        target.sdStudent1 = (SimpleDraweeView) finder.castView(view, R.id.sd_student1, "field 'sdStudent1'");
        view = (View) finder.findRequiredView(source, R.id.sd_student2, "field 'sdStudent2'");
        target.sdStudent2 = (SimpleDraweeView) finder.castView(view, R.id.sd_student2, "field 'sdStudent2'");
        view = (View) finder.findRequiredView(source, R.id.sd_student3, "field 'sdStudent3'");
        target.sdStudent3 = (SimpleDraweeView) finder.castView(view, R.id.sd_student3, "field 'sdStudent3'");
        view = (View) finder.findRequiredView(source, R.id.sd_student4, "field 'sdStudent4'");
        target.sdStudent4 = (SimpleDraweeView) finder.castView(view, R.id.sd_student4, "field 'sdStudent4'");
        view = (View) finder.findRequiredView(source, R.id.sd_student5, "field 'sdStudent5'");
        target.sdStudent5 = (SimpleDraweeView) finder.castView(view, R.id.sd_student5, "field 'sdStudent5'");
        view = (View) finder.findRequiredView(source, R.id.sd_student6, "field 'sdStudent6'");
        target.sdStudent6 = (SimpleDraweeView) finder.castView(view, R.id.sd_student6, "field 'sdStudent6'");
        view = (View) finder.findRequiredView(source, R.id.tv_maxstudentnum, "field 'tvMaxstudentnum'");
        target.tvMaxstudentnum = (TextView) finder.castView(view, R.id.tv_maxstudentnum, "field 'tvMaxstudentnum'");
        view = (View) finder.findRequiredView(source, R.id.tv_maxclass_num, "field 'tvMaxclass_num'");
        target.tvMaxclass_num = (TextView) finder.castView(view, R.id.tv_maxclass_num, "field 'tvMaxclass_num'");
        // The assignment has to use the holder's field name exactly as it is declared, underscores
        // included.
        view = (View) finder.findRequiredView(source, R.id.tv_updata_flag, "field 'tv_updata_flag'");
        target.tv_updata_flag = (TextView) finder.castView(view, R.id.tv_updata_flag, "field 'tv_updata_flag'");
        // Only the returned unbinder can release these fields; bind keeps no other reference to
        // them.
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds just the target, because bind attached no listeners that would later need removing.
     */
    protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity.ViewHeadHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls all nineteen fields on the holder; the views themselves are left as they are.
         */
        protected void unbindViews(T target) {
            target.tvTitle = null;
            target.tvStudentnum = null;
            target.tvClassNum = null;
            target.sdClassTeaBackgroud = null;
            target.tvClassTeaNickname = null;
            target.tvTeaClassnum = null;
            target.tvTeaPeopelenum = null;
            target.rlClass = null;
            target.rlAllStudent = null;
            target.tvStudentFlag = null;
            target.sdStudent1 = null;
            target.sdStudent2 = null;
            target.sdStudent3 = null;
            target.sdStudent4 = null;
            target.sdStudent5 = null;
            target.sdStudent6 = null;
            target.tvMaxstudentnum = null;
            target.tvMaxclass_num = null;
            target.tv_updata_flag = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Throws on a second call, because the first call has already cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Clearing target here is what makes this unbinder usable only once.
            this.target = null;
        }
    }
}
