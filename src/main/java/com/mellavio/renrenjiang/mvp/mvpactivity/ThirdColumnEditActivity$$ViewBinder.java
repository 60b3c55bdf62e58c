/*
 * Looks up each view that ThirdColumnEditActivity needs in the layout, stores it in the matching
 * activity field, and attaches a debounced click listener that forwards every tap to the
 * activity's single onViewClicked handler. bind visits the ids in a fixed sequence and returns an
 * InnerUnbinder that keeps every clickable view, because some of them have no activity field to
 * reach them through later. Calling unbind on that object nulls the activity fields and detaches
 * every listener, and it may run only once per bind.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Generic over subclasses of the activity, so the field writes below compile against any of them;
 * it relies on those fields being visible from this package.
 */
public class ThirdColumnEditActivity$$ViewBinder<T extends ThirdColumnEditActivity> implements ViewBinder<T> {
  /**
   * finder hides how views are found in source; every lookup here is required, so a missing id
   * makes findRequiredView throw and the bind stops partway with the target only partly filled.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused by every lookup; each block overwrites it before reading it.
    View view;
    // The quoted description is only used in the error message raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground'");
    // castView converts to the field's declared type; a layout view of another type raises an
    // error that names rlUploadBackground.
    target.rlUploadBackground = finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
    view = finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground' and method 'onViewClicked'");
    target.ivColumnBackground = finder.castView(view, R.id.iv_column_background, "field 'ivColumnBackground'");
    // Kept on the unbinder rather than read back from the field, since the field is cleared
    // separately and unbinding must still reach the view to drop its listener.
    unbinder.ivColumnBackgroundView = view;
    // Rapid repeated taps are collapsed into one, so onViewClicked does not run twice for a double
    // tap; every listener here calls the same method and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onViewClicked switches on by its id.
        target.onViewClicked(p0);
      }
    });
    // Delete button of the top upload area; its handler clears only that single background.
    view = finder.findRequiredView(source, R.id.iv_column_poster_delete, "field 'ivColumnPosterDelete' and method 'onViewClicked'");
    target.ivColumnPosterDelete = finder.castView(view, R.id.iv_column_poster_delete, "field 'ivColumnPosterDelete'");
    unbinder.ivColumnPosterDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shipinhao poster section: a container plus three image slots, each with its own delete
    // button, all routed to the same handler.
    view = finder.findRequiredView(source, R.id.rl_column_shipinhao_poster_open, "field 'rlColumnShipinhaoPosterOpen'");
    target.rlColumnShipinhaoPosterOpen = finder.castView(view, R.id.rl_column_shipinhao_poster_open, "field 'rlColumnShipinhaoPosterOpen'");
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_background_1, "field 'ivColumnShipinhaoBackground1' and method 'onViewClicked'");
    target.ivColumnShipinhaoBackground1 = finder.castView(view, R.id.iv_column_shipinhao_background_1, "field 'ivColumnShipinhaoBackground1'");
    unbinder.ivColumnShipinhaoBackground1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slots 2 and 3 repeat the pattern of slot 1, each with its own unbinder entry so every
    // listener can be removed separately.
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_background_2, "field 'ivColumnShipinhaoBackground2' and method 'onViewClicked'");
    target.ivColumnShipinhaoBackground2 = finder.castView(view, R.id.iv_column_shipinhao_background_2, "field 'ivColumnShipinhaoBackground2'");
    unbinder.ivColumnShipinhaoBackground2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_background_3, "field 'ivColumnShipinhaoBackground3' and method 'onViewClicked'");
    target.ivColumnShipinhaoBackground3 = finder.castView(view, R.id.iv_column_shipinhao_background_3, "field 'ivColumnShipinhaoBackground3'");
    unbinder.ivColumnShipinhaoBackground3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout ids of these delete buttons contain a double underscore while the field and
    // unbinder names do not, so renames must be searched in both forms.
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_poster__delete1, "field 'ivColumnShipinhaoPosterDelete1' and method 'onViewClicked'");
    target.ivColumnShipinhaoPosterDelete1 = finder.castView(view, R.id.iv_column_shipinhao_poster__delete1, "field 'ivColumnShipinhaoPosterDelete1'");
    unbinder.ivColumnShipinhaoPosterDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_poster__delete2, "field 'ivColumnShipinhaoPosterDelete2' and method 'onViewClicked'");
    target.ivColumnShipinhaoPosterDelete2 = finder.castView(view, R.id.iv_column_shipinhao_poster__delete2, "field 'ivColumnShipinhaoPosterDelete2'");
    unbinder.ivColumnShipinhaoPosterDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_column_shipinhao_poster__delete3, "field 'ivColumnShipinhaoPosterDelete3' and method 'onViewClicked'");
    target.ivColumnShipinhaoPosterDelete3 = finder.castView(view, R.id.iv_column_shipinhao_poster__delete3, "field 'ivColumnShipinhaoPosterDelete3'");
    unbinder.ivColumnShipinhaoPosterDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Xiaohongshu section: one background image and its delete button.
    view = finder.findRequiredView(source, R.id.rl_column_xiaohongshu_poster_open, "field 'rlColumnXiaohongshuPosterOpen'");
    target.rlColumnXiaohongshuPosterOpen = finder.castView(view, R.id.rl_column_xiaohongshu_poster_open, "field 'rlColumnXiaohongshuPosterOpen'");
    view = finder.findRequiredView(source, R.id.iv_column_xiaohongshu_background, "field 'ivColumnXiaohongshuBackground' and method 'onViewClicked'");
    target.ivColumnXiaohongshuBackground = finder.castView(view, R.id.iv_column_xiaohongshu_background, "field 'ivColumnXiaohongshuBackground'");
    unbinder.ivColumnXiaohongshuBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_column_xiaohongshu_poster_delete, "field 'ivColumnXiaohongshuPosterDelete' and method 'onViewClicked'");
    target.ivColumnXiaohongshuPosterDelete = finder.castView(view, R.id.iv_column_xiaohongshu_poster_delete, "field 'ivColumnXiaohongshuPosterDelete'");
    unbinder.ivColumnXiaohongshuPosterDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields with no click handler; only the activity field is set and nothing is
    // stored on the unbinder.
    view = finder.findRequiredView(source, R.id.et_column_class, "field 'etColumnClass'");
    target.etColumnClass = finder.castView(view, R.id.et_column_class, "field 'etColumnClass'");
    view = finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'");
    target.etColumnTitle = finder.castView(view, R.id.et_column_title, "field 'etColumnTitle'");
    view = finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'");
    target.etColumnIntroduction = finder.castView(view, R.id.et_column_introduction, "field 'etColumnIntroduction'");
    view = finder.findRequiredView(source, R.id.et_column_cousernum, "field 'etColumnCousernum'");
    target.etColumnCousernum = finder.castView(view, R.id.et_column_cousernum, "field 'etColumnCousernum'");
    // The row, not the text inside it, receives the tap for the lesson count.
    view = finder.findRequiredView(source, R.id.rl_column_cousernum, "field 'rlColumnCousernum' and method 'onViewClicked'");
    target.rlColumnCousernum = finder.castView(view, R.id.rl_column_cousernum, "field 'rlColumnCousernum'");
    unbinder.rlColumnCousernumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text is both a field and a click target, so it is assigned to the activity and
    // also recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice' and method 'onViewClicked'");
    target.etColumnPrice = finder.castView(view, R.id.et_column_price, "field 'etColumnPrice'");
    unbinder.etColumnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_column_add_activity, "field 'etColumnAddActivity'");
    target.etColumnAddActivity = finder.castView(view, R.id.et_column_add_activity, "field 'etColumnAddActivity'");
    // Tapping the add-activity row opens the course editor; the text field bound just above only
    // shows the count.
    view = finder.findRequiredView(source, R.id.rl_column_add_activity, "field 'rlColumnAddActivity' and method 'onViewClicked'");
    target.rlColumnAddActivity = finder.castView(view, R.id.rl_column_add_activity, "field 'rlColumnAddActivity'");
    unbinder.rlColumnAddActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload_message, "field 'tvUploadMessage'");
    target.tvUploadMessage = finder.castView(view, R.id.tv_upload_message, "field 'tvUploadMessage'");
    // The loading overlay is required like every other view, so the activity's null checks on it
    // only matter before bind or after unbind.
    view = finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.llDialogLoading = finder.castView(view, R.id.ll_dialog_loading, "field 'llDialogLoading'");
    view = finder.findRequiredView(source, R.id.iv_couser_num_line, "field 'ivCouserNumLine'");
    target.ivCouserNumLine = finder.castView(view, R.id.iv_couser_num_line, "field 'ivCouserNumLine'");
    // Douyin account row; the activity's handler refuses edits once an account is already stored.
    view = finder.findRequiredView(source, R.id.rl_douyin_num, "field 'rlDouyinNum' and method 'onViewClicked'");
    target.rlDouyinNum = finder.castView(view, R.id.rl_douyin_num, "field 'rlDouyinNum'");
    unbinder.rlDouyinNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_douyin_num, "field 'etDouyinNum'");
    target.etDouyinNum = finder.castView(view, R.id.et_douyin_num, "field 'etDouyinNum'");
    view = finder.findRequiredView(source, R.id.et_douyin_fans_num, "field 'etDouyinFansNum'");
    target.etDouyinFansNum = finder.castView(view, R.id.et_douyin_fans_num, "field 'etDouyinFansNum'");
    // Bound only as a field; taps on this row reach no handler.
    view = finder.findRequiredView(source, R.id.rl_xiaohongshu_num, "field 'rlXiaohongshuNum'");
    target.rlXiaohongshuNum = finder.castView(view, R.id.rl_xiaohongshu_num, "field 'rlXiaohongshuNum'");
    view = finder.findRequiredView(source, R.id.et_xiaohongshu_num, "field 'etXiaohongshuNum'");
    target.etXiaohongshuNum = finder.castView(view, R.id.et_xiaohongshu_num, "field 'etXiaohongshuNum'");
    view = finder.findRequiredView(source, R.id.et_xiaohongshu_fans_num, "field 'etXiaohongshuFansNum'");
    target.etXiaohongshuFansNum = finder.castView(view, R.id.et_xiaohongshu_fans_num, "field 'etXiaohongshuFansNum'");
    view = finder.findRequiredView(source, R.id.et_xiaohongshu_store, "field 'etXiaohongshuStore'");
    target.etXiaohongshuStore = finder.castView(view, R.id.et_xiaohongshu_store, "field 'etXiaohongshuStore'");
    // Video fans row, which opens the fans range picker in the activity.
    view = finder.findRequiredView(source, R.id.rl_video_num, "field 'rlVideoNum' and method 'onViewClicked'");
    target.rlVideoNum = finder.castView(view, R.id.rl_video_num, "field 'rlVideoNum'");
    unbinder.rlVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_video_fans_num, "field 'etVideoFansNum'");
    target.etVideoFansNum = finder.castView(view, R.id.et_video_fans_num, "field 'etVideoFansNum'");
    // From here on the views are click-only: no activity field exists, so the unbinder entry is
    // the only reference that lets the listener be removed later.
    view = finder.findRequiredView(source, R.id.tv_xhs_rules, "method 'onViewClicked'");
    unbinder.tvXhsRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_douyin_fans_gone, "method 'onViewClicked'");
    unbinder.tvDouyinFansGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xhs_account_add, "method 'onViewClicked'");
    unbinder.tvXhsAccountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xhs_store_gone, "method 'onViewClicked'");
    unbinder.tvXhsStoreGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xhs_fans_gone, "method 'onViewClicked'");
    unbinder.tvXhsFansGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "method 'onViewClicked'");
    unbinder.ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    unbinder.ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    unbinder.tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and introduction rows are click-only here; their text views were bound earlier as
    // plain fields.
    view = finder.findRequiredView(source, R.id.rl_column_title, "method 'onViewClicked'");
    unbinder.rlColumnTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_column_introduction, "method 'onViewClicked'");
    unbinder.rlColumnIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second price target without a field, handled in the activity exactly like et_column_price.
    view = finder.findRequiredView(source, R.id.et_column_price2, "method 'onViewClicked'");
    unbinder.etColumnPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "method 'onViewClicked'");
    unbinder.tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back arrow goes through the same handler, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_column_class, "method 'onViewClicked'");
    unbinder.rlColumnClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_xhs_num, "method 'onViewClicked'");
    unbinder.tvHomeXhsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this object and calls unbind when the views go away; until then every
    // listener holds a reference to the target.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that extends this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind plus the clickable views needed to detach their listeners; the
   * view fields are package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends ThirdColumnEditActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    /**
     * One reference per view that received a click listener, in the same sequence bind attaches
     * them.
     */
    View ivColumnBackgroundView;

    View ivColumnPosterDeleteView;

    View ivColumnShipinhaoBackground1View;

    View ivColumnShipinhaoBackground2View;

    View ivColumnShipinhaoBackground3View;

    View ivColumnShipinhaoPosterDelete1View;

    View ivColumnShipinhaoPosterDelete2View;

    View ivColumnShipinhaoPosterDelete3View;

    View ivColumnXiaohongshuBackgroundView;

    View ivColumnXiaohongshuPosterDeleteView;

    View rlColumnCousernumView;

    View etColumnPriceView;

    View rlColumnAddActivityView;

    View rlDouyinNumView;

    View rlVideoNumView;

    View tvXhsRulesView;

    View tvDouyinFansGoneView;

    View tvXhsAccountAddView;

    View tvXhsStoreGoneView;

    View tvXhsFansGoneView;

    View ivImageView;

    View ivInfoView;

    View tvRulesView;

    View rlColumnTitleView;

    View rlColumnIntroductionView;

    View etColumnPrice2View;

    View tvPriceView;

    View ivBackView;

    View rlColumnClassView;

    View tvHomeXhsNumView;

    /**
     * Keeps only the target; the view fields start null and are filled by bind before this object
     * is returned.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears fields and listeners in the order bind set them. Each stored view gets
     * setOnClickListener(null) without a null check, so this must follow a bind that completed.
     * The click-only views come last because they have no activity field to clear.
     */
    protected void unbindViews(T target) {
      target.rlUploadBackground = null;
      ivColumnBackgroundView.setOnClickListener(null);
      target.ivColumnBackground = null;
      ivColumnPosterDeleteView.setOnClickListener(null);
      target.ivColumnPosterDelete = null;
      target.rlColumnShipinhaoPosterOpen = null;
      ivColumnShipinhaoBackground1View.setOnClickListener(null);
      target.ivColumnShipinhaoBackground1 = null;
      ivColumnShipinhaoBackground2View.setOnClickListener(null);
      target.ivColumnShipinhaoBackground2 = null;
      ivColumnShipinhaoBackground3View.setOnClickListener(null);
      target.ivColumnShipinhaoBackground3 = null;
      ivColumnShipinhaoPosterDelete1View.setOnClickListener(null);
      target.ivColumnShipinhaoPosterDelete1 = null;
      ivColumnShipinhaoPosterDelete2View.setOnClickListener(null);
      target.ivColumnShipinhaoPosterDelete2 = null;
      ivColumnShipinhaoPosterDelete3View.setOnClickListener(null);
      target.ivColumnShipinhaoPosterDelete3 = null;
      target.rlColumnXiaohongshuPosterOpen = null;
      ivColumnXiaohongshuBackgroundView.setOnClickListener(null);
      target.ivColumnXiaohongshuBackground = null;
      ivColumnXiaohongshuPosterDeleteView.setOnClickListener(null);
      target.ivColumnXiaohongshuPosterDelete = null;
      target.etColumnClass = null;
      target.etColumnTitle = null;
      target.etColumnIntroduction = null;
      target.etColumnCousernum = null;
      rlColumnCousernumView.setOnClickListener(null);
      target.rlColumnCousernum = null;
      etColumnPriceView.setOnClickListener(null);
      target.etColumnPrice = null;
      target.etColumnAddActivity = null;
      rlColumnAddActivityView.setOnClickListener(null);
      target.rlColumnAddActivity = null;
      target.tvUploadMessage = null;
      target.llDialogLoading = null;
      target.ivCouserNumLine = null;
      rlDouyinNumView.setOnClickListener(null);
      target.rlDouyinNum = null;
      target.etDouyinNum = null;
      target.etDouyinFansNum = null;
      target.rlXiaohongshuNum = null;
      target.etXiaohongshuNum = null;
      target.etXiaohongshuFansNum = null;
      target.etXiaohongshuStore = null;
      rlVideoNumView.setOnClickListener(null);
      target.rlVideoNum = null;
      target.etVideoFansNum = null;
      tvXhsRulesView.setOnClickListener(null);
      tvDouyinFansGoneView.setOnClickListener(null);
      tvXhsAccountAddView.setOnClickListener(null);
      tvXhsStoreGoneView.setOnClickListener(null);
      tvXhsFansGoneView.setOnClickListener(null);
      ivImageView.setOnClickListener(null);
      ivInfoView.setOnClickListener(null);
      tvRulesView.setOnClickListener(null);
      rlColumnTitleView.setOnClickListener(null);
      rlColumnIntroductionView.setOnClickListener(null);
      etColumnPrice2View.setOnClickListener(null);
      tvPriceView.setOnClickListener(null);
      ivBackView.setOnClickListener(null);
      rlColumnClassView.setOnClickListener(null);
      tvHomeXhsNumView.setOnClickListener(null);
    }

    /**
     * Runs unbindViews once; a second call finds the target already null and throws
     * IllegalStateException instead of touching cleared views.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after the views, so if unbindViews throws, this unbinder still holds the
      // target.
      this.target = null;
    }
  }
}
