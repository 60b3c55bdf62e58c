/*
 * Binds the six header views of MainPagerFragment.ViewHolder: banner, search bar, two banner
 * texts, banner header row and channel grid. The ViewHolder constructor passes the inflated header
 * view as the source. Each lookup is required, so a header layout missing any of these ids fails
 * at bind time rather than leaving a null field. The returned unbinder holds the holder until
 * unbind nulls every bound field, and a repeated unbind throws. Nothing here adds listeners, so
 * unbinding only clears references.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mellavio.renrenjiang.R;

public class MainPagerFragment$ViewHolder$$ViewBinder<T extends MainPagerFragment.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // A protected factory lets a subclass return its own InnerUnbinder, for example one that
    // clears extra fields in unbindViews.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field goes through findRequiredView and then castView. The field name in the message
    // identifies which binding failed if the id is absent or has the wrong view type.
    target.cbMainPagerBanner =
        (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.cb_main_pager_banner, "field 'cbMainPagerBanner'"), R.id.cb_main_pager_banner, "field 'cbMainPagerBanner'");
    target.rlGlobalSearch =
        (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_global_search, "field 'rlGlobalSearch'"), R.id.rl_global_search, "field 'rlGlobalSearch'");
    target.tvMainPagerBannerTitle =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_main_pager_banner_title, "field 'tvMainPagerBannerTitle'"), R.id.tv_main_pager_banner_title, "field 'tvMainPagerBannerTitle'");
    target.tvMainPagerBannerDescription =
        (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_main_pager_banner_description, "field 'tvMainPagerBannerDescription'"), R.id.tv_main_pager_banner_description, "field 'tvMainPagerBannerDescription'");
    target.llMainPagerBannerHeader =
        (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_main_pager_banner_header, "field 'llMainPagerBannerHeader'"), R.id.ll_main_pager_banner_header, "field 'llMainPagerBannerHeader'");
    target.rvGridChannels =
        (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_grid_channels, "field 'rvGridChannels'"), R.id.rv_grid_channels, "field 'rvGridChannels'");
    // The fragment keeps its headerHolder but not this return value, so these bindings stay in
    // place for the life of the holder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainPagerFragment.ViewHolder> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The check runs before anything is cleared, so a second call throws without touching the
      // holder's fields.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);


      this.target = null;
    }

    /**
     * All six bound fields are nulled here, one for each assignment in bind. A new binding added
     * to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.cbMainPagerBanner = null;
      target.rlGlobalSearch = null;
      target.tvMainPagerBannerTitle = null;
      target.tvMainPagerBannerDescription = null;
      target.llMainPagerBannerHeader = null;
      target.rvGridChannels = null;
    }
  }
}
