package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;

/**
 * Binds the start-talk video of the view model (its cover into avatar through the model's
 * android:src adapter, its title into nameText) and the title string into descText. The video
 * LiveData is observed, so a new value rebinds once a lifecycle owner is set.
 */
public class ActivityStartTalkBindingImpl extends ActivityStartTalkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // avatar, nameText and descText show bound values and carry the tags binding_1, binding_2
        // and binding_3 in the layout. The other views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_start, 4);
        sViewsWithIds.put(R.id.ll_end, 5);
        sViewsWithIds.put(R.id.iv_first_icon, 6);
        sViewsWithIds.put(R.id.iv_second_icon, 7);
        sViewsWithIds.put(R.id.iv_third_icon, 8);
        sViewsWithIds.put(R.id.iv_fourth_icon, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }
    // views
    @NonNull
    private final com.mellavio.renrenjiang.ui.widget.PercentageRelativeLayout mboundView0;

    public ActivityStartTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStartTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model's video LiveData.
        super(bindingComponent, root, 1
            , (com.mellavio.renrenjiang.ui.widget.PercentageLinearLayout) bindings[4]
            , (com.mellavio.renrenjiang.ui.widget.PercentageLinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (com.mellavio.renrenjiang.ui.widget.PercentageRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setViewModel((StartTalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StartTalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoItem((MutableLiveData<VideoItemBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVideoItem(MutableLiveData<VideoItemBean> ViewModelVideoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // title
        java.lang.String title = mTitle;
        // viewModel
        StartTalkViewModel viewModel = mViewModel;
        // viewModel.videoItem
        MutableLiveData<VideoItemBean> viewModelVideoItem = null;
        // viewModel.videoItem.getValue()
        VideoItemBean viewModelVideoItemGetValue = null;
        // viewModel.videoItem.getValue().activityBackground
        java.lang.String viewModelVideoItemActivityBackground = null;
        // viewModel.videoItem.getValue().title
        java.lang.String viewModelVideoItemTitle = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new video value, a new view model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.videoItem
                    viewModelVideoItem = viewModel.getVideoItem();
                }
                updateLiveDataRegistration(0, viewModelVideoItem);

                if (viewModelVideoItem != null) {
                    // read viewModel.videoItem.getValue()
                    viewModelVideoItemGetValue = viewModelVideoItem.getValue();
                }
                if (viewModelVideoItemGetValue != null) {
                    viewModelVideoItemActivityBackground = viewModelVideoItemGetValue.getActivityBackground();
                    viewModelVideoItemTitle = viewModelVideoItemGetValue.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            StartTalkViewModel.setImageUri(this.avatar, viewModelVideoItemActivityBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelVideoItemTitle);
        }
        // 0xa is 0x2 | 0x8: a new title or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoItem
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
