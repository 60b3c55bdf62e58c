/*
 * Keeps the send-post screen in step with a PostsInfoModel. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and redoes only the view updates whose bits are set. Six LiveData slots
 * (record, video, image list, title, content and the record's avatar) are observed through
 * updateLiveDataRegistration, and onFieldChange maps each slot back to its bit. Text typed into
 * the title and content fields flows the other way, through two inverse listeners. The LiveData
 * updates only arrive once a lifecycle owner is set on the binding.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PhotoBean;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;

import java.util.List;

public class ActivitySendPostsBindingImpl extends ActivitySendPostsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. The views in slots 9 to 21 are found by id,
     * while slots 0 to 8 are found through binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.rl_layout_user4statusbar, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.pb_progress, 13);
        sViewsWithIds.put(R.id.tv_current_time, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.tv_text_count, 17);
        sViewsWithIds.put(R.id.rl_column, 18);
        sViewsWithIds.put(R.id.tv_topic_icon, 19);
        sViewsWithIds.put(R.id.iv_more, 20);
        sViewsWithIds.put(R.id.tv_topic_name, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views have no public field and only executeBindings touches them. mboundView2 and
     * mboundView8 swap on whether a record exists, and mboundView7 follows the record, video and
     * image combination.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mPostsInfo at each change rather than capturing it, so replacing the model through
        // setPostsInfo needs no new listener. A null model or null LiveData drops the edit
        // silently. LiveData.setValue must run on the main thread, which holds for text watcher
        // callbacks.
        @Override
        public void onChange() {
            // writes the edited text back to postsInfo.mPostsContent
            String contentText = TextViewBindingAdapter.getTextString(contentEdit);
            PostsInfoModel postsInfo = mPostsInfo;
            if (postsInfo != null) {
                MutableLiveData<String> postsContent = postsInfo.mPostsContent;
                if (postsContent != null) {
                    postsContent.setValue(contentText);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the content listener. Both listeners are attached only in the
     * full-invalidate branch of executeBindings.
     */
    private InverseBindingListener titleEdittitleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to postsInfo.mPostsTitle
            String titleText = TextViewBindingAdapter.getTextString(titleEdit);
            PostsInfoModel postsInfo = mPostsInfo;
            if (postsInfo != null) {
                MutableLiveData<String> postsTitle = postsInfo.mPostsTitle;
                if (postsTitle != null) {
                    postsTitle.setValue(titleText);
                }
            }
        }
    };

    /**
     * Resolves all 22 view slots from the inflated tree in one pass, then hands the array to the
     * private constructor.
     */
    public ActivitySendPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySendPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, matching the six slots handled in onFieldChange. Each
        // index must match sViewsWithIds or the layout's binding tags; for example, bindings[6] is
        // the content field and bindings[5] the title field.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.contentEdit.setTag(null);
        this.titleEdit.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.imageList.setTag(null);
        this.topicIcon.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind call on the same view
        // finds it.
        setRootTag(root);
        // The first pass then sets every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the bit. 0x100 alone already matches every mask tested in
        // executeBindings (0x1bf, 0x1a7, 0x181, 0x1a1, 0x187, 0x186, 0x188, 0x190, 0x100, 0x140),
        // so no other bit is needed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 15 and 6 are handled here. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (15 == variableId) {
            setImageType((int) variable);
        }
        else if (6 == variableId) {
            setPostsInfo((com.mellavio.renrenjiang.model.bean.PostsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x80, which every model-derived mask includes, so the next pass re-reads all six
     * LiveData objects and moves the observers to the new model's LiveData.
     */
    @Override
    public void setPostsInfo(@Nullable com.mellavio.renrenjiang.model.bean.PostsInfoModel PostsInfo) {
        this.mPostsInfo = PostsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets only 0x40, so the next pass redoes just the cover image (mask 0x140) and leaves text
     * and visibility alone.
     */
    @Override
    public void setImageType(int ImageType) {
        this.mImageType = ImageType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and fieldId 0 means
        // the LiveData value itself changed. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onPostsRecordChanged((androidx.lifecycle.MutableLiveData<com.mellavio.renrenjiang.model.bean.PostsRecordBean>) object, fieldId);
            case 1 :
                return onPostsVideoChanged((androidx.lifecycle.MutableLiveData<com.mellavio.renrenjiang.model.bean.PostsRecordBean>) object, fieldId);
            case 2 :
                return onImageListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.mellavio.renrenjiang.model.bean.PhotoBean>>) object, fieldId);
            case 3 :
                return onPostsTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPostsContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onAvatarChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPostsRecordChanged(androidx.lifecycle.MutableLiveData<com.mellavio.renrenjiang.model.bean.PostsRecordBean> PostsInfoModelPostsRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostsVideoChanged(androidx.lifecycle.MutableLiveData<com.mellavio.renrenjiang.model.bean.PostsRecordBean> PostsInfoModelPostsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.mellavio.renrenjiang.model.bean.PhotoBean>> PostsInfoModelImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostsTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PostsInfoModelPostsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostsContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PostsInfoModelPostsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The avatar LiveData lives inside the current record value, so its slot 5 is registered again
     * whenever the record or the model changes.
     */
    private boolean onAvatarChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PostsRecordBeanAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works from one snapshot.
        int imageType = mImageType;
        com.mellavio.renrenjiang.model.bean.PostsInfoModel postsInfo = mPostsInfo;
        java.lang.String postsRecordBeanAvatar = null;
        java.lang.String postsInfoModelPostsContentValue = null;
        java.lang.String postsInfoModelPostsTitleValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> postsInfoModelPostsContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> postsInfoModelPostsTitle = null;
        // visibility of mboundView8, shown while there is no record
        int recordMissingVisibility = 0;
        // visibility of mboundView2, shown while there is a record
        int recordVisibility = 0;
        // visibility of mboundView7
        int mediaBarVisibility = 0;
        int imageListVisibility = 0;

        // 0x1bf is every mapped bit except 0x40, so the model is read for every change except an
        // image-type-only one.
        if ((dirtyFlags & 0x1bfL) != 0) {
            boolean hasRecord = false;

            // 0x1a7 contains every bit of 0x187, so this block always runs whenever the later
            // 0x187 block does. That is why hasRecord, which that block needs, is computed here.
            if ((dirtyFlags & 0x1a7L) != 0) {
                LiveData<PostsRecordBean> postsInfoModelPostsRecord = null;
                PostsRecordBean postsRecrodValue = null;

                if (postsInfo != null) {
                    // read postsInfo.mPostsRecord
                    postsInfoModelPostsRecord = postsInfo.mPostsRecord;
                }
                // Registering null in slot 0 when there is no model removes the observer left on a
                // previous model's record.
                updateLiveDataRegistration(0, postsInfoModelPostsRecord);

                if (postsInfoModelPostsRecord != null) {
                    // read postsInfo.mPostsRecord.getValue()
                    postsRecrodValue = postsInfoModelPostsRecord.getValue();
                }

                // mboundView8 shows only without a record and mboundView2 only with one, so
                // exactly one of the two is visible.
                if ((dirtyFlags & 0x181L) != 0) {
                    boolean recordIsNull = postsRecrodValue == null;
                    if (recordIsNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    recordMissingVisibility = recordIsNull ? View.VISIBLE : View.GONE;
                    recordVisibility = recordIsNull ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x1a1L) != 0) {
                    LiveData<String> postsRecordBeanAvatarData = null;
                    if (postsRecrodValue != null) {
                        // read postsInfo.mPostsRecord.getValue().mAvatar
                        postsRecordBeanAvatarData = postsRecrodValue.mAvatar;
                    }
                    updateLiveDataRegistration(5, postsRecordBeanAvatarData);
                    if (postsRecordBeanAvatarData != null) {
                        // read postsInfo.mPostsRecord.getValue().mAvatar.getValue()
                        postsRecordBeanAvatar = postsRecordBeanAvatarData.getValue();
                    }
                }
                // When only the avatar bit 0x20 is set, this stays false. That is harmless,
                // because the 0x187 block that reads it is then skipped.
                hasRecord = (dirtyFlags & 0x187L) != 0 && postsRecrodValue != null;
            }
            if ((dirtyFlags & 0x187L) != 0) {
                LiveData<PostsRecordBean> postsInfoModelPostsVideo = null;
                LiveData<List<PhotoBean>> postsInfoModelImageList = null;
                PostsRecordBean postsVideoValue = null;
                List<PhotoBean> imageListValue = null;

                if (postsInfo != null) {
                    // read postsInfo.mPostsVideo
                    postsInfoModelPostsVideo = postsInfo.mPostsVideo;
                    // read postsInfo.mPostsImageContent
                    postsInfoModelImageList = postsInfo.mPostsImageContent;
                }
                // Slots 1 and 2 are registered together because both feed the visibility of
                // mboundView7 and the image list.
                updateLiveDataRegistration(1, postsInfoModelPostsVideo);
                updateLiveDataRegistration(2, postsInfoModelImageList);

                if (postsInfoModelPostsVideo != null) {
                    // read postsInfo.mPostsVideo.getValue()
                    postsVideoValue = postsInfoModelPostsVideo.getValue();
                }
                if (postsInfoModelImageList != null) {
                    // read postsInfo.mPostsImageContent.getValue()
                    imageListValue = postsInfoModelImageList.getValue();
                }
                boolean hasVideo = postsVideoValue != null;
                int imageListSize = 0;
                if (imageListValue != null) {
                    imageListSize = imageListValue.size();
                }
                // A null list counts as size 0, so it is treated the same as an empty one.
                boolean imageListEmpty = (dirtyFlags & 0x186L) != 0 && imageListSize == 0;
                // hidden when there is a record, a video and at least one image
                boolean hideMediaBar = hasRecord & (imageListSize != 0) & hasVideo;
                // Example: a record, a video and two images give true, which hides mboundView7.
                // Without the video, or with an empty list, the result is false and mboundView7
                // shows.
                if (hideMediaBar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                mediaBarVisibility = hideMediaBar ? View.GONE : View.VISIBLE;

                // Example: no images and no video hide the image list, while a video alone keeps
                // it visible even with zero images.
                if ((dirtyFlags & 0x186L) != 0) {
                    // hidden when there are neither images nor a video
                    boolean hideImageList = imageListEmpty & !hasVideo;
                    if (hideImageList) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    imageListVisibility = hideImageList ? View.GONE : View.VISIBLE;
                }
            }
            // Runs on a title change, a new model or a full invalidate; a null model leaves the
            // title value null.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (postsInfo != null) {
                        // read postsInfo.mPostsTitle
                        postsInfoModelPostsTitle = postsInfo.mPostsTitle;
                    }
                    updateLiveDataRegistration(3, postsInfoModelPostsTitle);


                    if (postsInfoModelPostsTitle != null) {
                        // read postsInfo.mPostsTitle.getValue()
                        postsInfoModelPostsTitleValue = postsInfoModelPostsTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (postsInfo != null) {
                        // read postsInfo.mPostsContent
                        postsInfoModelPostsContent = postsInfo.mPostsContent;
                    }
                    updateLiveDataRegistration(4, postsInfoModelPostsContent);


                    if (postsInfoModelPostsContent != null) {
                        // read postsInfo.mPostsContent.getValue()
                        postsInfoModelPostsContentValue = postsInfoModelPostsContent.getValue();
                    }
            }
        }
        // A null model or null content value passes null to setText.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, postsInfoModelPostsContentValue);
        }
        // Text watchers are attached only on a full invalidate, which happens once after
        // construction unless invalidateAll is called again. Later passes keep the same listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEdittitleAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, postsInfoModelPostsTitleValue);
        }
        // The cover image depends only on imageType and is redrawn on setImageType or a full
        // invalidate.
        if ((dirtyFlags & 0x140L) != 0) {

            PostCommentBean.setImage(this.coverImage, imageType, false);
        }
        // Both views share mask 0x181 because both depend only on whether the record value is
        // null.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView2.setVisibility(recordVisibility);
            this.mboundView8.setVisibility(recordMissingVisibility);
        }
        if ((dirtyFlags & 0x187L) != 0) {

            this.mboundView7.setVisibility(mediaBarVisibility);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            this.imageList.setVisibility(imageListVisibility);
        }
        // The topic icon follows the record's avatar; a null record or avatar passes null to
        // setImageUri.
        if ((dirtyFlags & 0x1a1L) != 0) {

            StartTalkViewModel.setImageUri(this.topicIcon, postsRecordBeanAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: postsInfo.mPostsRecord
        0x2L: postsInfo.mPostsVideo
        0x4L: postsInfo.mPostsImageContent
        0x8L: postsInfo.mPostsTitle
        0x10L: postsInfo.mPostsContent
        0x20L: postsInfo.mPostsRecord.getValue().mAvatar
        0x40L: imageType
        0x80L: postsInfo
        0x100L: invalidate all
    */
}
