/*
 * Fills the four view fields of FileListAdapter.ViewHolder by resource id, using findRequiredView
 * so that a missing view fails binding at once. It returns an unbinder that sets those fields back
 * to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class FileListAdapter$ViewHolder$$ViewBinder<T extends FileListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
        // The unbinder is made before the fields are set, and a subclass may supply its own
        // through createUnbinder.
        InnerUnbinder<T> inner = createUnbinder(target);

        // Each lookup both finds the view and casts it to the field's type; the quoted field name
        // is used only in the error text when the view is absent or of the wrong type.
        target.thumb = (com.facebook.drawee.view.SimpleDraweeView)finder.castView( (View)finder.findRequiredView(source, R.id.iv_file_thumb, "field 'thumb'"), R.id.iv_file_thumb, "field 'thumb'" );
        target.fileName = (android.widget.TextView)finder.castView( (View)finder.findRequiredView(source, R.id.tv_file_name, "field 'fileName'"), R.id.tv_file_name, "field 'fileName'" );
        target.fileDate = (android.widget.TextView)finder.castView( (View)finder.findRequiredView(source, R.id.tv_file_date, "field 'fileDate'"), R.id.tv_file_date, "field 'fileDate'" );
        target.moreButton = (android.widget.ImageView)finder.castView( (View)finder.findRequiredView(source, R.id.iv_more, "field 'moreButton'"), R.id.iv_more, "field 'moreButton'" );


        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target){
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FileListAdapter.ViewHolder> implements butterknife.Unbinder{
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once per bind; a second call throws because target was nulled by the
            // first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            target = null;
        }

        protected void clearFields(T target){
            target.thumb = null;
            target.fileName = null;
            target.fileDate = null;
            target.moreButton = null;

        }
    }
}
