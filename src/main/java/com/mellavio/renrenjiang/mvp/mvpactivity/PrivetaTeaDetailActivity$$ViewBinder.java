/*
 * Wires the views of PrivetaTeaDetailActivity into its fields and its click handling. bind looks
 * up each view by id in source, casts it to the field's declared type and assigns it to the
 * matching field on target. For eight of those views it also installs a listener that forwards the
 * click to target.onViewClicked, and it records those views in the returned InnerUnbinder. Calling
 * unbind on that object detaches the eight listeners and sets every field bind assigned back to
 * null, so the activity no longer holds view references. A second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyListView;

/**
 * Accepts the activity or any subclass of it. The activity's view fields are package-private, so
 * bind can write them directly from this same package.
 */
public class PrivetaTeaDetailActivity$$ViewBinder<T extends PrivetaTeaDetailActivity> implements ViewBinder<T> {
  /**
   * Assigns the fields in layout order and returns the unbinder the caller must keep to undo the
   * binding. findRequiredView throws when an id is missing from source, and its message names the
   * field (and the method) from the description string. castView throws when a view's class does
   * not match the field type. The layout and the field types therefore have to stay in step.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as the method goes. createUnbinder is the hook a subclass can override to
    // supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the failure message. Here it names both the field and
    // the click method because this view gets both.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onViewClicked'");
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    // The view is kept on the unbinder because unbindViews needs the view itself to remove the
    // listener after target.ivTitleBackIv has been set to null.
    unbinder.backView = view;
    // DebouncingOnClickListener uses an enabled flag shared by all its instances. After a click it
    // ignores further clicks until the main thread runs the re-enable it posts, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener installed here forwards to the same onViewClicked, which tells the views
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only looked up, cast and assigned; nothing is recorded on
    // the unbinder for them.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_smart_flag, "field 'ivSmartFlag'");
    target.ivSmartFlag = finder.castView(view, R.id.iv_smart_flag, "field 'ivSmartFlag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_recruit_flag, "field 'tvRecruitFlag'");
    target.tvRecruitFlag = finder.castView(view, R.id.tv_recruit_flag, "field 'tvRecruitFlag'");
    view = finder.findRequiredView(source, R.id.tv_class_index, "field 'tvClassIndex'");
    target.tvClassIndex = finder.castView(view, R.id.tv_class_index, "field 'tvClassIndex'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    target.tvPeoplenum = finder.castView(view, R.id.tv_peoplenum, "field 'tvPeoplenum'");
    view = finder.findRequiredView(source, R.id.tv_smart_upper, "field 'tvSmartUpper'");
    target.tvSmartUpper = finder.castView(view, R.id.tv_smart_upper, "field 'tvSmartUpper'");
    view = finder.findRequiredView(source, R.id.iv_smart_status, "field 'ivSmartStatus'");
    target.ivSmartStatus = finder.castView(view, R.id.iv_smart_status, "field 'ivSmartStatus'");
    view = finder.findRequiredView(source, R.id.rl_smart_upper, "field 'rlSmartUpper' and method 'onViewClicked'");
    target.rlSmartUpper = finder.castView(view, R.id.rl_smart_upper, "field 'rlSmartUpper'");
    unbinder.smartUpperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_couser_flag, "field 'tvCouserFlag'");
    target.tvCouserFlag = finder.castView(view, R.id.tv_couser_flag, "field 'tvCouserFlag'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.cv_smart_card, "field 'cvSmartCard'");
    target.cvSmartCard = finder.castView(view, R.id.cv_smart_card, "field 'cvSmartCard'");
    view = finder.findRequiredView(source, R.id.rl_class_return, "field 'rlClassReturn'");
    target.rlClassReturn = finder.castView(view, R.id.rl_class_return, "field 'rlClassReturn'");
    view = finder.findRequiredView(source, R.id.tv_smart_detail, "field 'tvSmartDetail'");
    target.tvSmartDetail = finder.castView(view, R.id.tv_smart_detail, "field 'tvSmartDetail'");
    view = finder.findRequiredView(source, R.id.wx_introduction, "field 'wxIntroduction'");
    target.wxIntroduction = finder.castView(view, R.id.wx_introduction, "field 'wxIntroduction'");
    view = finder.findRequiredView(source, R.id.rl_detail_delat, "field 'rlDetailDelat'");
    target.rlDetailDelat = finder.castView(view, R.id.rl_detail_delat, "field 'rlDetailDelat'");
    view = finder.findRequiredView(source, R.id.tv_tea_detail_delat, "field 'tvTeaDetailDelat' and method 'onViewClicked'");
    target.tvTeaDetailDelat = finder.castView(view, R.id.tv_tea_detail_delat, "field 'tvTeaDetailDelat'");
    unbinder.teaDetailDelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tea_detail_delat, "field 'rlTeaDetailDelat'");
    target.rlTeaDetailDelat = finder.castView(view, R.id.rl_tea_detail_delat, "field 'rlTeaDetailDelat'");
    view = finder.findRequiredView(source, R.id.rl_syllabus, "field 'rlSyllabus'");
    target.rlSyllabus = finder.castView(view, R.id.rl_syllabus, "field 'rlSyllabus'");
    view = finder.findRequiredView(source, R.id.tv_syllabus, "field 'tvSyllabus'");
    target.tvSyllabus = finder.castView(view, R.id.tv_syllabus, "field 'tvSyllabus'");
    view = finder.findRequiredView(source, R.id.iv_tea_gre_line, "field 'ivTeaGreLine'");
    target.ivTeaGreLine = finder.castView(view, R.id.iv_tea_gre_line, "field 'ivTeaGreLine'");
    view = finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_arrows, "field 'trilerSubscribeWatchLecturer2Arrows'");
    target.trilerSubscribeWatchLecturer2Arrows = finder.castView(view, R.id.triler_subscribe_watch_lecturer2_arrows, "field 'trilerSubscribeWatchLecturer2Arrows'");
    view = finder.findRequiredView(source, R.id.rl_tea, "field 'rlTea' and method 'onViewClicked'");
    target.rlTea = finder.castView(view, R.id.rl_tea, "field 'rlTea'");
    unbinder.teaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tea_head, "field 'ivTeaHead'");
    target.ivTeaHead = finder.castView(view, R.id.iv_tea_head, "field 'ivTeaHead'");
    view = finder.findRequiredView(source, R.id.tv_teaname, "field 'tvTeaname'");
    target.tvTeaname = finder.castView(view, R.id.tv_teaname, "field 'tvTeaname'");
    view = finder.findRequiredView(source, R.id.iv_flow, "field 'ivFlow' and method 'onViewClicked'");
    target.ivFlow = finder.castView(view, R.id.iv_flow, "field 'ivFlow'");
    unbinder.flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tea_introduction, "field 'tvTeaIntroduction'");
    target.tvTeaIntroduction = finder.castView(view, R.id.tv_tea_introduction, "field 'tvTeaIntroduction'");
    view = finder.findRequiredView(source, R.id.rl_tea_card, "field 'rlTeaCard'");
    target.rlTeaCard = finder.castView(view, R.id.rl_tea_card, "field 'rlTeaCard'");
    view = finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tvButtomText'");
    target.tvButtomText = finder.castView(view, R.id.tv_buttom_text, "field 'tvButtomText'");
    view = finder.findRequiredView(source, R.id.sv_column_detail, "field 'svColumnDetail'");
    target.svColumnDetail = finder.castView(view, R.id.sv_column_detail, "field 'svColumnDetail'");
    view = finder.findRequiredView(source, R.id.tr_refresh, "field 'trRefresh'");
    target.trRefresh = finder.castView(view, R.id.tr_refresh, "field 'trRefresh'");
    // Both edit rows follow the same pattern as the other clickable views: the field is assigned,
    // the view is saved on the unbinder, and a forwarding listener is set.
    view = finder.findRequiredView(source, R.id.rl_private_edit, "field 'rlPrivateEdit' and method 'onViewClicked'");
    target.rlPrivateEdit = finder.castView(view, R.id.rl_private_edit, "field 'rlPrivateEdit'");
    unbinder.privateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_class_edit, "field 'rlClassEdit' and method 'onViewClicked'");
    target.rlClassEdit = finder.castView(view, R.id.rl_class_edit, "field 'rlClassEdit'");
    unbinder.classEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    // The returned unbinder keeps a reference to target until its unbind runs.
    return unbinder;
  }

  /**
   * Only creates the unbinder bound to target; all view recording happens in bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the eight views that received listeners. The target field also serves as
   * the "still bound" marker that unbind checks.
   */
  protected static class InnerUnbinder<T extends PrivetaTeaDetailActivity> implements Unbinder {
    private T target;

    /**
     * These listener-view fields are assigned by bind right after each listener is installed. They
     * are read back only in unbindViews.
     */
    View backView;

    View shareView;

    View smartUpperView;

    View teaDetailDelatView;

    View teaView;

    View flowView;

    View privateEditView;

    View classEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view, removes the listener through the saved view and then sets the
     * matching target field to null. Every other field bind assigned is also set to null. It is
     * reached only from unbind, with a target that is not null.
     */
    protected void unbindViews(T target) {
      // Passing null replaces the forwarding listener, which drops that listener's reference to
      // target.
      backView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      shareView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.ivBackground = null;
      target.ivSmartFlag = null;
      target.tvTitle = null;
      target.tvRecruitFlag = null;
      target.tvClassIndex = null;
      target.tvClassNum = null;
      target.tvPrice = null;
      target.tvPeoplenum = null;
      target.tvSmartUpper = null;
      target.ivSmartStatus = null;
      smartUpperView.setOnClickListener(null);
      target.rlSmartUpper = null;
      target.tvCouserFlag = null;
      target.lvListview = null;
      target.cvSmartCard = null;
      target.rlClassReturn = null;
      target.tvSmartDetail = null;
      target.wxIntroduction = null;
      target.rlDetailDelat = null;
      teaDetailDelatView.setOnClickListener(null);
      target.tvTeaDetailDelat = null;
      target.rlTeaDetailDelat = null;
      target.rlSyllabus = null;
      target.tvSyllabus = null;
      target.ivTeaGreLine = null;
      target.trilerSubscribeWatchLecturer2Arrows = null;
      teaView.setOnClickListener(null);
      target.rlTea = null;
      target.ivTeaHead = null;
      target.tvTeaname = null;
      flowView.setOnClickListener(null);
      target.ivFlow = null;
      target.tvTeaIntroduction = null;
      target.rlTeaCard = null;
      target.tvButtomText = null;
      target.svColumnDetail = null;
      target.trRefresh = null;
      privateEditView.setOnClickListener(null);
      target.rlPrivateEdit = null;
      classEditView.setOnClickListener(null);
      target.rlClassEdit = null;
      target.ivLine = null;
    }

    @Override
    public final void unbind() {
      // Copying target into a local and checking it makes unbind single-use. A second call throws
      // IllegalStateException before any view is touched.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // target is cleared only after unbindViews finishes. This marks the binding as released and
      // drops the unbinder's reference to the activity.
      this.target = null;
    }
  }
}
