/*
 * Connects each widget of the screen shown by PublishAndEditServiceActivity to its field on that
 * activity, sends clicks on thirteen of them to the activity's single onClick method, and undoes
 * that wiring on request. bind walks the source with a Finder and stores each found view on the
 * target. For each clickable view it also keeps the view on an InnerUnbinder and attaches a
 * debouncing listener. The returned InnerUnbinder holds the target until unbind, which clears
 * those thirteen listeners and nulls every bound field. Unbind works once per bind: a second call
 * finds the target already cleared and throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * Typed on T rather than on the activity class itself, so the same binder accepts an instance of
 * any subclass of PublishAndEditServiceActivity as its target.
 */
public class PublishAndEditServiceActivity$$ViewBinder<T extends PublishAndEditServiceActivity> implements ViewBinder<T> {
  /**
   * Binds in the order of the activity's fields. Each findRequiredView call fails with a message
   * built from its description string when the id is absent from source, so a missing id stops
   * binding at that view and no unbinder is returned. Display-only views are found and cast in one
   * expression, while clickable views go through the shared local so they can be kept for
   * unbinding.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is bound. Going
    // through createInnerUnbinder lets a subclass binder supply its own unbinder type.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    // Reused for every clickable view and holds only the view being wired at that moment, so the
    // matching unbinder field must be set before the local is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onClick'");
    // castView converts the found View to the field's declared type, here ImageView. A layout view
    // of another class makes this conversion fail, and the description string names the field in
    // that error.
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so that unbindViews can detach the listener even after the activity's field has been
    // set to null.
    unbinder.backButtonView = view;
    // The library's debouncing listener drops clicks that arrive before the previous bound click
    // has finished being dispatched, and its enabled flag is shared across listeners, so a fast
    // double tap reaches onClick once. doClick receives the clicked view, and onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this binder sends its click to the same onClick, so what a click
        // does is decided only by the switch on the view id there.
        target.onClick(clickedView);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    // Bound the same way as the back button: the SimpleDraweeView is both a field and a click
    // source, and it shares the image-picking branch of onClick with the photo view below.
    view = finder.findRequiredView(source, R.id.iv_user_service_edit_bg, "field 'ivUserServiceEditBg' and method 'onClick'");
    target.ivUserServiceEditBg = finder.castView(view, R.id.iv_user_service_edit_bg, "field 'ivUserServiceEditBg'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_service_edit_photo, "field 'ivUserServiceEditPhoto' and method 'onClick'");
    target.ivUserServiceEditPhoto = finder.castView(view, R.id.iv_user_service_edit_photo, "field 'ivUserServiceEditPhoto'");
    unbinder.photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditName = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_name, "field 'tvUserServiceEditName'"), R.id.tv_user_service_edit_name, "field 'tvUserServiceEditName'");
    target.tvUserServiceEditNameContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_name_content, "field 'tvUserServiceEditNameContent'"), R.id.tv_user_service_edit_name_content, "field 'tvUserServiceEditNameContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_name, "field 'rlUserServiceEditName' and method 'onClick'");
    target.rlUserServiceEditName = finder.castView(view, R.id.rl_user_service_edit_name, "field 'rlUserServiceEditName'");
    unbinder.nameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditTime = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_time, "field 'tvUserServiceEditTime'"), R.id.tv_user_service_edit_time, "field 'tvUserServiceEditTime'");
    target.tvUserServiceEditTimeContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_time_content, "field 'tvUserServiceEditTimeContent'"), R.id.tv_user_service_edit_time_content, "field 'tvUserServiceEditTimeContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_time, "field 'rlUserServiceEditTime' and method 'onClick'");
    target.rlUserServiceEditTime = finder.castView(view, R.id.rl_user_service_edit_time, "field 'rlUserServiceEditTime'");
    unbinder.timeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditPlace = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_place, "field 'tvUserServiceEditPlace'"), R.id.tv_user_service_edit_place, "field 'tvUserServiceEditPlace'");
    target.tvUserServiceEditPlaceContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_place_content, "field 'tvUserServiceEditPlaceContent'"), R.id.tv_user_service_edit_place_content, "field 'tvUserServiceEditPlaceContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_place, "field 'rlUserServiceEditPlace' and method 'onClick'");
    target.rlUserServiceEditPlace = finder.castView(view, R.id.rl_user_service_edit_place, "field 'rlUserServiceEditPlace'");
    unbinder.placeRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditDetail = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_detail, "field 'tvUserServiceEditDetail'"), R.id.tv_user_service_edit_detail, "field 'tvUserServiceEditDetail'");
    target.tvUserServiceEditDetailContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_detail_content, "field 'tvUserServiceEditDetailContent'"), R.id.tv_user_service_edit_detail_content, "field 'tvUserServiceEditDetailContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_detail, "field 'rlUserServiceEditDetail' and method 'onClick'");
    target.rlUserServiceEditDetail = finder.castView(view, R.id.rl_user_service_edit_detail, "field 'rlUserServiceEditDetail'");
    unbinder.detailRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditPrice = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_price, "field 'tvUserServiceEditPrice'"), R.id.tv_user_service_edit_price, "field 'tvUserServiceEditPrice'");
    target.tvUserServiceEditPriceContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_price_content, "field 'tvUserServiceEditPriceContent'"), R.id.tv_user_service_edit_price_content, "field 'tvUserServiceEditPriceContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_price, "field 'rlUserServiceEditPrice' and method 'onClick'");
    target.rlUserServiceEditPrice = finder.castView(view, R.id.rl_user_service_edit_price, "field 'rlUserServiceEditPrice'");
    unbinder.priceRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditCity = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_city, "field 'tvUserServiceEditCity'"), R.id.tv_user_service_edit_city, "field 'tvUserServiceEditCity'");
    target.tvUserServiceEditCityContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_city_content, "field 'tvUserServiceEditCityContent'"), R.id.tv_user_service_edit_city_content, "field 'tvUserServiceEditCityContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_city, "field 'rlUserServiceEditCity' and method 'onClick'");
    target.rlUserServiceEditCity = finder.castView(view, R.id.rl_user_service_edit_city, "field 'rlUserServiceEditCity'");
    unbinder.cityRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditCategory = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_category, "field 'tvUserServiceEditCategory'"), R.id.tv_user_service_edit_category, "field 'tvUserServiceEditCategory'");
    target.tvUserServiceEditCategoryContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_category_content, "field 'tvUserServiceEditCategoryContent'"), R.id.tv_user_service_edit_category_content, "field 'tvUserServiceEditCategoryContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_category, "field 'rlUserServiceEditCategory' and method 'onClick'");
    target.rlUserServiceEditCategory = finder.castView(view, R.id.rl_user_service_edit_category, "field 'rlUserServiceEditCategory'");
    unbinder.categoryRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditType = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_type, "field 'tvUserServiceEditType'"), R.id.tv_user_service_edit_type, "field 'tvUserServiceEditType'");
    // The three radio buttons and their group get no listeners. The activity reads and sets their
    // checked state directly, and it hands the group to the presenter.
    target.rbCenterServiceOnline = finder.castView(finder.findRequiredView(source, R.id.rb_center_service_online, "field 'rbCenterServiceOnline'"), R.id.rb_center_service_online, "field 'rbCenterServiceOnline'");
    target.rbCenterServiceOffline = finder.castView(finder.findRequiredView(source, R.id.rb_center_service_offline, "field 'rbCenterServiceOffline'"), R.id.rb_center_service_offline, "field 'rbCenterServiceOffline'");
    target.rbCenterServiceMail = finder.castView(finder.findRequiredView(source, R.id.rb_center_service_mail, "field 'rbCenterServiceMail'"), R.id.rb_center_service_mail, "field 'rbCenterServiceMail'");
    target.rgCenterServiceType = finder.castView(finder.findRequiredView(source, R.id.rg_center_service_type, "field 'rgCenterServiceType'"), R.id.rg_center_service_type, "field 'rgCenterServiceType'");
    view = finder.findRequiredView(source, R.id.tv_delete_service, "field 'tvDeleteService' and method 'onClick'");
    target.tvDeleteService = finder.castView(view, R.id.tv_delete_service, "field 'tvDeleteService'");
    unbinder.deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_service_edit_publish, "field 'tvUserServiceEditPublish' and method 'onClick'");
    target.tvUserServiceEditPublish = finder.castView(view, R.id.tv_user_service_edit_publish, "field 'tvUserServiceEditPublish'");
    unbinder.publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvUserServiceEditAttention = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_attention, "field 'tvUserServiceEditAttention'"), R.id.tv_user_service_edit_attention, "field 'tvUserServiceEditAttention'");
    target.tvUserServiceEditAttentionContent = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_edit_attention_content, "field 'tvUserServiceEditAttentionContent'"), R.id.tv_user_service_edit_attention_content, "field 'tvUserServiceEditAttentionContent'");
    view = finder.findRequiredView(source, R.id.rl_user_service_edit_attention, "field 'rlUserServiceEditAttention' and method 'onClick'");
    target.rlUserServiceEditAttention = finder.castView(view, R.id.rl_user_service_edit_attention, "field 'rlUserServiceEditAttention'");
    unbinder.attentionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etUserServiceEditInventory = finder.castView(finder.findRequiredView(source, R.id.et_user_service_edit_inventory, "field 'etUserServiceEditInventory'"), R.id.et_user_service_edit_inventory, "field 'etUserServiceEditInventory'");
    target.llUserServiceEditInventory = finder.castView(finder.findRequiredView(source, R.id.ll_user_service_edit_inventory, "field 'llUserServiceEditInventory'"), R.id.ll_user_service_edit_inventory, "field 'llUserServiceEditInventory'");
    // Bound last and without a listener. The activity only toggles its visibility to show and hide
    // loading.
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The caller must keep this unbinder to undo the bindings, because it alone still holds the
    // clickable views once the activity's fields are cleared.
    return unbinder;
  }

  /**
   * Factory hook called once per bind. Overriding it lets a subclass binder return an
   * InnerUnbinder subclass whose unbindViews clears extra bindings.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the thirteen clickable views from one bind call, and undoes that call's
   * bindings once.
   */
  protected static class InnerUnbinder<T extends PublishAndEditServiceActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks that the bindings are already
     * cleared.
     */
    private T target;

    /**
     * Each of these view fields is set by bind for one clickable view and read only by unbindViews
     * to remove that view's listener. They are package-private so the enclosing binder can assign
     * them directly.
     */
    View backButtonView;

    View backgroundView;

    View photoView;

    View nameRowView;

    View timeRowView;

    View placeRowView;

    View detailRowView;

    View priceRowView;

    View cityRowView;

    View categoryRowView;

    View deleteButtonView;

    View publishButtonView;

    View attentionRowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Every recorded view is dereferenced without a null check. This holds because bind returns
     * the unbinder only after it has set all thirteen. Listeners and fields are cleared in the
     * same order bind set them.
     */
    protected void unbindViews(T target) {
      // Removing the listener means the view no longer holds the anonymous listener and, through
      // it, the target activity.
      backButtonView.setOnClickListener(null);
      // After each field is nulled, the activity sees null for these views, which is why
      // showLoading and hideLoading check llDialogLoading before using it.
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      backgroundView.setOnClickListener(null);
      target.ivUserServiceEditBg = null;
      photoView.setOnClickListener(null);
      target.ivUserServiceEditPhoto = null;
      target.tvUserServiceEditName = null;
      target.tvUserServiceEditNameContent = null;
      nameRowView.setOnClickListener(null);
      target.rlUserServiceEditName = null;
      target.tvUserServiceEditTime = null;
      target.tvUserServiceEditTimeContent = null;
      timeRowView.setOnClickListener(null);
      target.rlUserServiceEditTime = null;
      target.tvUserServiceEditPlace = null;
      target.tvUserServiceEditPlaceContent = null;
      placeRowView.setOnClickListener(null);
      target.rlUserServiceEditPlace = null;
      target.tvUserServiceEditDetail = null;
      target.tvUserServiceEditDetailContent = null;
      detailRowView.setOnClickListener(null);
      target.rlUserServiceEditDetail = null;
      target.tvUserServiceEditPrice = null;
      target.tvUserServiceEditPriceContent = null;
      priceRowView.setOnClickListener(null);
      target.rlUserServiceEditPrice = null;
      target.tvUserServiceEditCity = null;
      target.tvUserServiceEditCityContent = null;
      cityRowView.setOnClickListener(null);
      target.rlUserServiceEditCity = null;
      target.tvUserServiceEditCategory = null;
      target.tvUserServiceEditCategoryContent = null;
      categoryRowView.setOnClickListener(null);
      target.rlUserServiceEditCategory = null;
      target.tvUserServiceEditType = null;
      target.rbCenterServiceOnline = null;
      target.rbCenterServiceOffline = null;
      target.rbCenterServiceMail = null;
      target.rgCenterServiceType = null;
      deleteButtonView.setOnClickListener(null);
      target.tvDeleteService = null;
      publishButtonView.setOnClickListener(null);
      target.tvUserServiceEditPublish = null;
      target.tvUserServiceEditAttention = null;
      target.tvUserServiceEditAttentionContent = null;
      attentionRowView.setOnClickListener(null);
      target.rlUserServiceEditAttention = null;
      target.etUserServiceEditInventory = null;
      target.llUserServiceEditInventory = null;
      target.llDialogLoading = null;
    }

    /**
     * Final so every subclass keeps the single-use check; a subclass changes what gets cleared by
     * overriding unbindViews instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder ends here, because the first call nulled the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews returns, so if clearing throws partway through, the
      // unbinder still holds the target.
      this.target = null;
    }
  }
}
