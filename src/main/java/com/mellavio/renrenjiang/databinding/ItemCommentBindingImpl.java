/*
 * Fills a comment list item from a PostCommentBean and a string. Setters store the value, set a
 * dirty bit and request a rebind. The comment's status is a LiveData registered as local field 0,
 * so its changes set bit 0x1 through onChangeCommentStatus. executeBindings takes and clears the
 * bits under the lock, then updates only the views whose inputs changed: the cover follows the
 * status, the avatar and follow label follow the comment, and the more label follows the text.
 */
package com.mellavio.renrenjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;

public class ItemCommentBindingImpl extends ItemCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 17 are views that only need references, slots 1 to 4 (avatar, more label, follow
    // label, cover) are the views whose tags the constructor clears, and slot 0 is the root,
    // giving 18 slots in all.
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_content, 7);
    sViewsWithIds.put(R.id.ll_image_and_video, 8);
    sViewsWithIds.put(R.id.fl_video, 9);
    sViewsWithIds.put(R.id.iv_video, 10);
    sViewsWithIds.put(R.id.icon_status, 11);
    sViewsWithIds.put(R.id.fl_image, 12);
    sViewsWithIds.put(R.id.iv_photo, 13);
    sViewsWithIds.put(R.id.cv_audio, 14);
    sViewsWithIds.put(R.id.pb_progress, 15);
    sViewsWithIds.put(R.id.tv_current_time, 16);
    sViewsWithIds.put(R.id.tv_total, 17);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 18 passed to mapBindings must exceed the highest slot number, which is 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder slots into the superclass's parameter order, which differs from slot
    // order. For example, slot 4 becomes ivCover and slot 1 becomes rcivAvatar.
    super(bindingComponent, root, 1
        , (CardView) bindings[14]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[11]
        , (SimpleDraweeView) bindings[13]
        , (SimpleDraweeView) bindings[4]
        , (SimpleDraweeView) bindings[10]
        , (View) bindings[5]
        , (LinearLayout) bindings[8]
        , (SeekBar) bindings[15]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[17]
        );
    // Tags are cleared only on the root and the four views that take binding expressions.
    this.ivCover.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rcivAvatar.setTag(null);
    this.tvFollow.setTag(null);
    this.tvMore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside each of the three masks tested in executeBindings (0xb, 0xa, 0xc), so the
      // next pass rebinds every bound view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 11 and 12 match the ids that the two setters pass to notifyPropertyChanged.
    if (11 == variableId) {
      setComment((PostCommentBean) variable);
    } else if (12 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable PostCommentBean Comment) {
    this.mComment = Comment;
    synchronized (this) {
      // Bit 0x2 selects the avatar, follow and cover updates through masks 0xa and 0xb.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized (this) {
      // Bit 0x4 falls only in mask 0xc, so a new text rebinds the more label and nothing else.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 holds the comment status registered in executeBindings, and the cast relies on
        // that registration.
        return onChangeCommentStatus((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  // Marks comment.status dirty when the observed LiveData reports a change.
  private boolean onChangeCommentStatus(MutableLiveData<Integer> commentStatus, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Because the bits are read and cleared under the lock, a setter that runs during the bind
    // sets fresh bits for the next pass instead of losing them.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Integer> commentStatus = null;
    boolean commentIsPraise = false;
    PostCommentBean comment = mComment;
    String text = mText;
    String commentAvatar = null;
    Integer commentStatusGetValue = null;
    int javaLangIntegerUnboxCommentStatusGetValue = 0;

    // Mask 0xb covers the status, the comment and the full-refresh bit. For example, a status-only
    // change (0x1) enters here but skips the 0xa block, so the avatar and praise values are not
    // reread.
    if ((dirtyFlags & 0xbL) != 0) {

      if ((dirtyFlags & 0xaL) != 0) {
        if (comment != null) {
          // read comment.IsPraise
          commentIsPraise = comment.isIs_praise();
          // read comment.avatar
          commentAvatar = comment.getAvatar();
        }
      }
      // The status is reread for a new comment or a status change, so the observer always follows
      // the current comment's LiveData.
      if (comment != null) {
        // read comment.status
        commentStatus = comment.getStatus();
      }

      // Registering null when there is no comment drops the observer from the previous comment's
      // status.
      updateLiveDataRegistration(0, commentStatus);

      // A null LiveData or a null value is unboxed by safeUnbox to 0, so the cover is then set
      // with status 0.
      if (commentStatus != null) {
        // read comment.status.getValue()
        commentStatusGetValue = commentStatus.getValue();
      }

      // read safeUnbox(comment.status.getValue())
      javaLangIntegerUnboxCommentStatusGetValue = ViewDataBinding.safeUnbox(commentStatusGetValue);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Runs for a status change, a comment change or a full refresh, with the unboxed status and
      // true passed to the bean's static adapter.
      PostCommentBean.setImage(this.ivCover, javaLangIntegerUnboxCommentStatusGetValue, true);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // With a null comment, the avatar stays null and praise stays false, and both are still
      // passed to the adapters, so a recycled row receives them.
      StartTalkViewModel.setImageUri(this.rcivAvatar, commentAvatar);
      PostCommentBean.setFollow(this.tvFollow, commentIsPraise);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Runs only when the text changed or on a full refresh; a null text is passed to the adapter
      // as is.
      TextViewBindingAdapter.setText(this.tvMore, text);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comment.status
      flag 1 (0x2L): comment
      flag 2 (0x4L): text
      flag 3 (0x8L): null
  flag mapping end*/
}
