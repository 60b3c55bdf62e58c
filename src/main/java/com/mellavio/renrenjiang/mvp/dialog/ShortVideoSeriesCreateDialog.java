/*
 * Dialog for naming a new short-video series and picking at most one of two optional types before
 * sending it to the server. onViewClicked keeps selectedType and the two choice icons in step, so
 * the types act as a toggle group. Confirming builds a request from the title text and
 * selectedType through ShortVideoListMgr. A response body containing "ok" notifies the listener,
 * dismisses the dialog and shows a success toast. Bindings made in bindView are released in
 * onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoSeriesCreateDialog extends BaseDialog {
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    @BindView(R.id.iv_short_video_series_punch)
    ImageView ivShortVideoSeriesPunch;
    @BindView(R.id.ll_short_video_series_punch)
    LinearLayout llShortVideoSeriesPunch;
    @BindView(R.id.iv_short_video_series_pass_punch)
    ImageView ivShortVideoSeriesPassPunch;
    @BindView(R.id.ll_short_video_series_pass_punch)
    LinearLayout llShortVideoSeriesPassPunch;
    @BindView(R.id.tv_short_video_series_cence)
    TextView tvShortVideoSeriesCence;
    @BindView(R.id.tv_short_video_series_ok)
    TextView tvShortVideoSeriesOk;
    @BindView(R.id.et_short_video_series_add_tltte)
    EditText etShortVideoSeriesAddTltte;
    @BindView(R.id.rl_short_video_series_add_series)
    RelativeLayout rlShortVideoSeriesAddSeries;
    Unbinder unbinder;

    /**
     * Codes sent as the request's second argument; typeNone is both the starting value and the
     * value after a type is deselected.
     */
    private final int typeNone = 1;
    private final int typePunch = 2;
    private final int typePassPunch = 3;
    /**
     * Mirrors the icons: with typePunch only the first icon shows chosen, with typePassPunch only
     * the second, and with typeNone neither.
     */
    private int selectedType = typeNone;
    /**
     * Notified only after a successful create, so it must be set before a confirm can succeed.
     */
    private OnShortVideoClickListenner listener;

    @Override
    public void bindView(View contentView) {
        unbinder= ButterKnife.bind(this, contentView);

    }

    public void setListener(OnShortVideoClickListenner listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_series_setting_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_short_video_series_punch, R.id.ll_short_video_series_pass_punch, R.id.tv_short_video_series_cence,R.id.tv_short_video_series_ok, R.id.rl_short_video_series_add_series})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_short_video_series_punch:
                // Tapping the type that is already chosen clears it back to typeNone; otherwise
                // this type is chosen and the other is unchecked. For example, typePassPunch
                // followed by a tap here gives typePunch with only the first icon chosen.
                if (selectedType == typePunch) {
                    ivShortVideoSeriesPunch.setImageResource(R.drawable.ic_unchosen);
                    selectedType =typeNone;
                } else {
                    ivShortVideoSeriesPunch.setImageResource(R.drawable.ic_chosen);
                    ivShortVideoSeriesPassPunch.setImageResource(R.drawable.ic_unchosen);
                    selectedType = typePunch;
                }
                break;
            case R.id.ll_short_video_series_pass_punch:
                if (selectedType == typePassPunch) {
                    ivShortVideoSeriesPassPunch.setImageResource(R.drawable.ic_unchosen);
                    selectedType =typeNone;
                } else {
                    ivShortVideoSeriesPunch.setImageResource(R.drawable.ic_unchosen);
                    ivShortVideoSeriesPassPunch.setImageResource(R.drawable.ic_chosen);
                    selectedType = typePassPunch;
                }
                break;
            // Cancel dismisses without sending anything.
            case R.id.tv_short_video_series_cence:
                dismiss();
                break;
            case R.id.tv_short_video_series_ok:
                // The dialog stays open while the request is in flight; only a successful response
                // dismisses it.
                submitSeries();
                break;
        }
    }

    /**
     * 按输入的标题和所选类型创建系列
     */
    private void submitSeries() {
        ShortVideoListMgr shortVideoListMgr = new ShortVideoListMgr();
        // An empty title is replaced by a fixed default string; a title of only spaces is not
        // empty and is sent as typed.
        String key = etShortVideoSeriesAddTltte.getText().toString().isEmpty() ? "系列" : etShortVideoSeriesAddTltte.getText().toString();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // When response.body() is null, no toast is shown and the dialog stays open.
                if (response.body() != null) {
                    // Success is judged by a substring match, so any body containing "ok" anywhere
                    // counts.
                    if (response.body().contains("ok")) {
                        // Fixed literal arguments whose meaning is set by the listener; the
                        // listener runs before the dismiss.
                        listener.onShortVideoClick(30,0,null);
                        dismiss();
                        ToastUtil.showToast("创建系列成功");
                    } else {
                        ToastUtil.showToast("创建系列失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure only shows a toast and leaves the dialog open
                // for another try.
                ToastUtil.showToast("网络出错！");
            }
        };

        // The call returns at once and the result arrives through callback; the title and the
        // current selectedType are taken at this moment.
        shortVideoListMgr.loadStringByKey(key,selectedType,callback);
    }
}
