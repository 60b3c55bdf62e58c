/*
 * Binds the mood list RecyclerView and the close ImageView of MoodActivity by id from source into
 * the target's fields, failing if either view is missing or has another type. The returned
 * InnerUnbinder nulls both fields on its first unbind and throws if unbind is called again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MoodActivity$$ViewBinder<T extends MoodActivity>  implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
        MoodActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.rvMood = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_mood, "field 'rvMood'"), R.id.rv_mood, "field 'rvMood'");
        target.moodImgClose = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.mood_img_close, "field 'moodImgClose'"), R.id.mood_img_close, "field 'moodImgClose'");
        return unbinder;
    }
   protected MoodActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MoodActivity$$ViewBinder.InnerUnbinder(target);
    }
   protected static class InnerUnbinder<T extends MoodActivity> implements Unbinder {
        private T target;
       protected InnerUnbinder(T target) {
            this.target = target;
        }
       /**
        * bind sets no listeners, so nulling the two fields is the whole undo.
        */
       protected void clearFields(T target) {
            target.rvMood = null;
            target.moodImgClose = null;
        }
       @Override
       public final void unbind() {
            Object target = this.target;
            // The target is null after a previous unbind, so a second call is rejected.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields((T) target);
                this.target = null;
            }
        }
    }
}
