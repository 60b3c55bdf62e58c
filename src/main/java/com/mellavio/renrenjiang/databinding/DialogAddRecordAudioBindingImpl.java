package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;

/**
 * Shows the record buttons for the state: play (ivFirst) and re-record (ivSecond) only once a
 * recording exists (state 2), and the record button (ivThird) selected while recording (state 1),
 * so its selector shows the stop icon.
 */
public class DialogAddRecordAudioBindingImpl extends DialogAddRecordAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_first, iv_second and iv_third carry the tags binding_1, binding_2 and binding_3 in
        // the layout, because their state is bound. The two text views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_complete, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddRecordAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddRecordAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (13 == variableId) {
            setState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable java.lang.Integer State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // state
        java.lang.Integer state = mState;
        // androidx.databinding.ViewDataBinding.safeUnbox(state)
        int androidxDatabindingViewDataBindingSafeUnboxState = 0;
        // state == 2 ? View.VISIBLE : View.INVISIBLE
        int stateInt2ViewVISIBLEViewINVISIBLE = 0;
        // state == 1
        boolean stateInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(state); null counts as 0 (idle)
                androidxDatabindingViewDataBindingSafeUnboxState = androidx.databinding.ViewDataBinding.safeUnbox(state);
                stateInt2ViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxState == 2 ? View.VISIBLE : View.INVISIBLE;
                stateInt1 = androidxDatabindingViewDataBindingSafeUnboxState == 1;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFirst.setVisibility(stateInt2ViewVISIBLEViewINVISIBLE);
            this.ivSecond.setVisibility(stateInt2ViewVISIBLEViewINVISIBLE);
            this.ivThird.setSelected(stateInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
