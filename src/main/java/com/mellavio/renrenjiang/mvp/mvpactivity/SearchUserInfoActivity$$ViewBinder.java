/*
 * Binds each of the twelve view fields of SearchUserInfoActivity to the view with the matching
 * layout id, then returns an unbinder that later sets those same fields back to null. bind() needs
 * the activity's layout to be in place already, because every lookup uses findRequiredView, which
 * fails on a missing id and reports the quoted field name. The returned unbinder holds the target
 * until unbind() runs, and unbind() may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class SearchUserInfoActivity$$ViewBinder<T extends SearchUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made through the protected factory, so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each line follows the same pattern: look the view up by id in source, then cast it to the
    // field's declared type. The quoted text only appears in error messages.
    target.ivSearchSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search_search, "field 'ivSearchSearch'"), R.id.iv_search_search, "field 'ivSearchSearch'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.ivClearSearchName = finder.castView(finder.findRequiredView(source, R.id.iv_clear_search_name, "field 'ivClearSearchName'"), R.id.iv_clear_search_name, "field 'ivClearSearchName'");
    target.rlHeader = finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    target.tvSearchSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch'"), R.id.tv_search_search, "field 'tvSearchSearch'");
    target.rlSearchHeader = finder.castView(finder.findRequiredView(source, R.id.rl_search_header, "field 'rlSearchHeader'"), R.id.rl_search_header, "field 'rlSearchHeader'");
    target.tbTablaView = finder.castView(finder.findRequiredView(source, R.id.tb_tabla_view, "field 'tbTablaView'"), R.id.tb_tabla_view, "field 'tbTablaView'");
    target.vpShowfragment = finder.castView(finder.findRequiredView(source, R.id.vp_showfragment, "field 'vpShowfragment'"), R.id.vp_showfragment, "field 'vpShowfragment'");
    target.llDialogLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.rcHistoryAndHot = finder.castView(finder.findRequiredView(source, R.id.rc_history_and_hot, "field 'rcHistoryAndHot'"), R.id.rc_history_and_hot, "field 'rcHistoryAndHot'");
    target.rlHistoryAndHot = finder.castView(finder.findRequiredView(source, R.id.rl_history_and_hot, "field 'rlHistoryAndHot'"), R.id.rl_history_and_hot, "field 'rlHistoryAndHot'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchUserInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same twelve fields that bind() set, so the activity stops referencing its views
     * after unbinding.
     */
    protected void clearFields(T target) {
      target.ivSearchSearch = null;
      target.etSearch = null;
      target.ivClearSearchName = null;
      target.rlHeader = null;
      target.tvSearchSearch = null;
      target.rlSearchHeader = null;
      target.tbTablaView = null;
      target.vpShowfragment = null;
      target.llDialogLoading = null;
      target.rcHistoryAndHot = null;
      target.rlHistoryAndHot = null;
      target.ivBack = null;
    }

    /**
     * Declared final, so a subclass can change what gets cleared through clearFields but not the
     * single-use check.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
