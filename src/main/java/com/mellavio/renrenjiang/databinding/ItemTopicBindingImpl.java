/*
 * Binds an activity's title and a separate subtitle string to two text views in the topic item.
 * The image and radio-button views are only looked up and exposed. setActivity and setSubtitle
 * each store their value, set their own dirty bit (0x1 or 0x2) and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, then rewrites
 * the title under mask 0x5 and the subtitle under mask 0x6. As a result, changing one variable
 * leaves the other view's text untouched.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

public class ItemTopicBindingImpl extends ItemTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // radioButton and iv_topic are found by id at slots 3 and 4. The title and subtitle views
        // at slots 1 and 2 are found by layout tag.
        sViewsWithIds.put(R.id.radioButton, 3);
        sViewsWithIds.put(R.id.iv_topic, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 4 to image, 3 to radioButton, 1 to titleText and 2 to
        // subtitleText.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks, 0x5 and 0x6, so a full invalidation rewrites both
                // texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 12 match what setActivity and setSubtitle pass to notifyPropertyChanged. Other
        // ids return false.
        if (1 == variableId) {
            setActivity((MyTrailerListBean.ActivitiesBean) variable);
        }
        else if (12 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MyTrailerListBean.ActivitiesBean Activity) {
        // The activity is not registered for change callbacks, so a title edited inside the bean
        // shows only after setActivity is called again.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing together keeps a setter that runs during this pass queued
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        MyTrailerListBean.ActivitiesBean activity = mActivity;
        // subtitle
        java.lang.String subtitle = mSubtitle;
        // activity.title
        java.lang.String activityTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity, activityTitle stays null and null is passed as the title
                // text.
                if (activity != null) {
                    // read activity.title
                    activityTitle = activity.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityTitle);
        }
        // 0x6 reacts to the subtitle bit or invalidation. The title-only bit 0x1 is not in this
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
