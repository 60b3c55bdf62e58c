/*
 * Concrete binding for the reply screen. The constructor gathers 25 views into an array, passes
 * them to the base class and clears their binding tags; from then on every change flows through
 * the dirty-flag word mDirtyFlags. Variable setters and the observed content LiveData each set a
 * bit and request a rebind, and executeBindings takes and clears the bits under the lock and
 * updates only the views whose inputs changed. The content EditText is bound both ways:
 * executeBindings writes the LiveData value into it, and contentListener writes user edits back
 * into that LiveData.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;

public class ActivityCommentReplyBindingImpl extends ActivityCommentReplyBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots 8 to 24 of the bindings
     * array, while slots 0 to 7 are the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.rl_layout_user4statusbar, 9);
        sViewsWithIds.put(R.id.iv_title_back_button, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.point, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.complete, 15);
        sViewsWithIds.put(R.id.pb_progress, 16);
        sViewsWithIds.put(R.id.tv_current_time, 17);
        sViewsWithIds.put(R.id.tv_total, 18);
        sViewsWithIds.put(R.id.iv_close2, 19);
        sViewsWithIds.put(R.id.iv_video, 20);
        sViewsWithIds.put(R.id.icon_status, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.iv_photo, 23);
        sViewsWithIds.put(R.id.iv_close1, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the bindings array, one slot for each index from 0 to 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of locally observed fields, namely the content LiveData that
        // executeBindings registers as field 0. The casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.SeekBar) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // These eight views were located through their binding tags, which are cleared now that
        // mapping is done.
        this.cardPanel.setTag(null);
        this.replyLayout.setTag(null);
        this.contentEdit.setTag(null);
        this.linkView.setTag(null);
        this.avatar.setTag(null);
        this.thumbnail.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on the same view can find it.
        setRootTag(root);
        // Starts with a full bind; see invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (15 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setPostsInfo((com.mellavio.renrenjiang.model.bean.PostsInfoModel) variable);
        }
        else if (16 == variableId) {
            setShowReply((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setPostsRecord((com.mellavio.renrenjiang.model.bean.PostsRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPostsInfo(@Nullable com.mellavio.renrenjiang.model.bean.PostsInfoModel PostsInfo) {
        this.mPostsInfo = PostsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShowReply(@Nullable Boolean ShowReply) {
        this.mShowReply = ShowReply;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPostsRecord(@Nullable com.mellavio.renrenjiang.model.bean.PostsRecordBean PostsRecord) {
        this.mPostsRecord = PostsRecord;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePostsInfoPostsContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostsInfoPostsContent(androidx.lifecycle.MutableLiveData<java.lang.String> PostsInfoPostsContent, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id is ignored and returns false.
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
        // Copying and zeroing the word under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value set after this read also
        // leaves a dirty bit for the next pass.
        java.lang.Integer type = mType;
        PostsInfoModel postsInfo = mPostsInfo;
        java.lang.Boolean showReply = mShowReply;
        PostsRecordBean postsRecord = mPostsRecord;

        int typeSafeUnbox = 0;
        java.lang.String postsInfoPostsContent = null;
        LiveData<java.lang.String> postsInfoPostsContent1 = null;
        boolean showReplySafeUnbox = false;
        boolean postsRecordNull = false;
        int postsRecordNotNullViewGONEViewVISIBLE = 0;
        int postsRecordNotNullShowReplyViewVISIBLEViewGONE = 0;
        int showReplyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x22L) != 0) {
            // A null type unboxes to 0.
            typeSafeUnbox = ViewDataBinding.safeUnbox(type);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With no postsInfo the LiveData stays null, and registering null as field 0 drops any
            // earlier LiveData registration.
            if (postsInfo != null) {
                postsInfoPostsContent1 = postsInfo.mPostsContent;
            }
            // LiveData changes reach onFieldChange only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, postsInfoPostsContent1);
            if (postsInfoPostsContent1 != null) {
                postsInfoPostsContent = postsInfoPostsContent1.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null showReply counts as false.
            showReplySafeUnbox = ViewDataBinding.safeUnbox(showReply);
            postsRecordNull = postsRecord == null;
            boolean postsRecordNotNull = postsRecord != null;
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= postsRecordNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= postsRecordNull ? 0x2000L : 0x1000L;
            }
            // linkView is GONE when a record exists and VISIBLE when it is null.
            postsRecordNotNullViewGONEViewVISIBLE = ((dirtyFlags & 0x30L) != 0 && !postsRecordNull) ? View.GONE : View.VISIBLE;
            // cardPanel is shown only when a record exists and showReply is true.
            boolean postsRecordNotNullShowReply = postsRecordNotNull & showReplySafeUnbox;
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= postsRecordNotNullShowReply ? 0x80L : 0x40L;
            }
            postsRecordNotNullShowReplyViewVISIBLEViewGONE = postsRecordNotNullShowReply ? View.VISIBLE : View.GONE;
        }
        // Resulting visibility: with a null record, cardPanel and replyLayout are both GONE. A
        // record with showReply true gives cardPanel VISIBLE and replyLayout GONE. A record with
        // showReply false or null gives cardPanel GONE and replyLayout VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {
            // without a record the reply layout is hidden as well
            if (postsRecordNull) {
                showReplySafeUnbox = true;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= showReplySafeUnbox ? 0x800L : 0x400L;
            }
            showReplyViewGONEViewVISIBLE = showReplySafeUnbox ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.cardPanel.setVisibility(postsRecordNotNullShowReplyViewVISIBLEViewGONE);
            this.replyLayout.setVisibility(showReplyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The adapter returns early when the text is unchanged. Text that contentListener
            // wrote back therefore does not reset the EditText or its cursor when it returns
            // through the LiveData.
            TextViewBindingAdapter.setText(this.contentEdit, postsInfoPostsContent);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the full bind flagged by 0x20, so the watcher that calls
            // contentListener is attached once rather than on every content change.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.linkView.setVisibility(postsRecordNotNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The unboxed type, 0 when null, goes to static adapter methods on the bean classes
            // for all three image views.
            PostsRecordBean.setSrc(this.avatar, typeSafeUnbox);
            PostsRecordBean.setSrc(this.thumbnail, typeSafeUnbox);
            PostCommentBean.setImage(this.image, typeSafeUnbox, true);
        }
    }
    // Writes the edited text back into postsInfo.mPostsContent
    private androidx.databinding.InverseBindingListener contentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in contentEdit and reads the current text as a String.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            com.mellavio.renrenjiang.model.bean.PostsInfoModel postsInfo = mPostsInfo;
            androidx.lifecycle.MutableLiveData<java.lang.String> postsInfoPostsContent = null;
            boolean postsInfoPostsContentJavaLangObjectNull = false;

            // An edit is dropped when postsInfo or its content LiveData is null. setValue must run
            // on the main thread, which holds here because text watchers fire on the UI thread,
            // and the change comes back through onFieldChange as bit 0x1.
            if (postsInfo != null) {
                postsInfoPostsContent = postsInfo.mPostsContent;
                postsInfoPostsContentJavaLangObjectNull = (postsInfoPostsContent) != (null);
                if (postsInfoPostsContentJavaLangObjectNull) {
                    postsInfoPostsContent.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: 0x1 postsInfo.mPostsContent, 0x2 type, 0x4 postsInfo, 0x8 showReply, 0x10 postsRecord, 0x20 listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
