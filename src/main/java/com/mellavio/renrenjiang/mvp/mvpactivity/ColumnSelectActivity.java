/*
 * Lists columns for the user to pick from, with a swipe refresh, an XListView that loads more on
 * demand, and an empty-state panel. The presenter builds the adapter from the launching intent,
 * and the swipe and list listeners send refresh and loadMore calls to it. The view-interface
 * methods below switch the progress, empty-state and footer visibility. The screen ends through
 * setResult with code 359 and finish. It returns either a boolean 'unbind' extra or, after the
 * user confirms a dialog, the chosen column under 'columnBean'.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.iview.IColumnSelectView;
import com.mellavio.renrenjiang.mvp.presenter.ColumnSelectPresenter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;

import me.maxwin.view.XListView;

public class ColumnSelectActivity extends BaseMvpActivity<ColumnSelectPresenter> implements
        IColumnSelectView,
        XListView.IXListViewListener {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_select_column)
    XListView lvSelectColumn;
    @BindView(R.id.srl_select_column)
    SwipeRefreshLayout srlSelectColumn;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    private View footerView;
    private ViewHolder viewHolder;


    @Override
    protected ColumnSelectPresenter createPresenter() {
        return ColumnSelectPresenter.newInstance(this);
    }

    @Override
    protected void initData() {
        presenter.initAdapter(getIntent());

    }

    @Override
    protected void initViews() {
        // The content view is set before the title, empty-state texts and refresh colors are
        // applied to the bound views.
        setContentView(R.layout.activity_column_selected);
        tvTitleName.setText("选择专栏");
        showError("没有专栏");
        showNotice("~赶快去创建新专栏吧~");
        srlSelectColumn.setColorSchemeColors(refreshRed);
        srlSelectColumn.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        // The footer is inflated without a parent and wrapped in a ViewHolder so setRefreshing can
        // toggle its introduction text; it must exist before initListView adds it.
        footerView = getLayoutInflater().inflate(R.layout.layout_bind_column_intro, null);
        viewHolder = new ViewHolder(footerView);
        initListView();

    }

    @Override
    protected void executeAsyncTask() {
        presenter.refresh();
    }

    private void initListView() {
        // Pull-to-refresh is left to the SwipeRefreshLayout; the list itself only loads more,
        // calling onLoadMore on this activity.
        lvSelectColumn.setPullRefreshEnable(false);
        lvSelectColumn.setPullLoadEnable(true);
        lvSelectColumn.setXListViewListener(this);
        lvSelectColumn.addFooterView(footerView);

    }

    @Override
    public void setColumnAdapter(UserInfoColumnListViewAdapter columnAdapter) {
        lvSelectColumn.setAdapter(columnAdapter);

    }

    @Override
    public void showProgress() {
        // The loading layout is null-checked, so calls that arrive while it is not bound are
        // ignored.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showError(String error) {
        tvNoDataTitle.setText(error);

    }

    @Override
    public void showNotice(String notice) {
        tvNoDataTip.setText(notice);

    }

    @Override
    public void showToast(String toast) {

    }

    /**
     * Shows the empty-state view and hides the footer introduction while it is shown.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // With refreshing true the panel is VISIBLE and the footer text GONE; false reverses both.
        rlNoData.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        try {
            // The holder and its text view are null-checked, and any exception from the visibility
            // change is caught and printed rather than passed to the caller.
            if (viewHolder != null && viewHolder.tvBindColumnIntroduction != null)
                viewHolder.tvBindColumnIntroduction.setVisibility(refreshing ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void hideProgress() {
        // The resets below run only when the loading layout is bound: besides hiding the panel,
        // they stop the swipe spinner and the list's refresh and load-more states.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
            srlSelectColumn.setRefreshing(false);
            lvSelectColumn.stopRefresh();
            lvSelectColumn.stopLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();

    }

    @Override
    public void onNoMoreData() {

    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.ll_unbind})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id has no effect.
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();

                break;
            case R.id.ll_unbind:
                // Result code 359 with 'unbind' set to true; the column path below uses the same
                // code, so a caller tells the two apart by their extras.
                Intent intent = new Intent();
                intent.putExtra("unbind", true);
                setResult(359, intent);
                finish();

                break;


        }
    }

    @OnClick({R.id.iv_title_signup_back_button})
    public void onClick() {
        finish();
    }

    @Override
    public void selectColumn(final ColumnBean.ColumnsBean columnsBean, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_noline_hascontent, null);
        TextView tvNoticeTitle = view.findViewById(R.id.tv_notice_title);
        TextView tvNoticeContent = view.findViewById(R.id.tv_notice_content);
        TextView btnNegative = view.findViewById(R.id.btn_dialog_negative);
        TextView btnPositive = view.findViewById(R.id.btn_dialog_positive);
        tvNoticeTitle.setText("绑定专栏");
        // The column title is quoted inside the confirmation message.
        tvNoticeContent.setText("是否将课程绑定到\"" + columnsBean.getTitle() + "\"的专栏");
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        // Outside taps cannot dismiss the dialog; only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // The chosen ColumnsBean goes back as an extra, which putExtra accepts only for
                // Serializable or Parcelable values.
                intent.putExtra("columnBean", columnsBean);
                setResult(359, intent);
                finish();
            }
        });
        dialog.show();

    }

    /**
     * Holds the footer's introduction text; binding runs in its constructor through the generated
     * ViewHolder binder, so the field is set once construction returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_bind_column_introduction)
        TextView tvBindColumnIntroduction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
