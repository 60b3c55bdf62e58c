/*
 * Shows a column's introduction, suitable audience and purchase notes. setColumn must supply a
 * column before onActivityCreated runs, because onActivityCreated fetches that column again by its
 * id through ContentModelimpl. The fetched column, or the earlier one when the request fails, is
 * passed through bindViews into bindColumn. bindViews also creates the WebView helper, which
 * onDestroy uses to destroy the WebView.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.utils.webviewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentColumnBrief extends Fragment {

    @BindView(R.id.rl_column_detial_no)
    RelativeLayout rlColumnDetialNo;

    /**
     * Set from outside by setColumn, and replaced by the fetched copy when the response holds a
     * column object.
     */
    private ColumnBean.ColumnsBean column;

    @BindView(R.id.wx_column_introduction)
    WebView wxColumnIntroduction;
    private webviewUtils webViewHelper;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout llSuitableCrowd;
    @BindView(R.id.tv_suitable_crowds)
    TextView tvSuitableCrowds;
    @BindView(R.id.tv_purchase_note_title)
    TextView tvPurchaseNoteTitle;
    @BindView(R.id.tv_purchase_note)
    TextView tvPurchaseNote;
    @BindView(R.id.tv_column_introduction_title)
    TextView tvColumnIntroductionTitle;

    private View rootView;

    /********
     * 设置简介
     ********/
    private void bindColumn(ColumnBean.ColumnsBean column) {
        //展示 课程简介
        if (!TextUtils.isEmpty(column.getDescription())) {
            // The description is rendered in the WebView through the helper. With text present,
            // rlColumnDetialNo is hidden and the heading shown; otherwise the reverse.
            webViewHelper.loadContent(wxColumnIntroduction, column.getDescription());
            rlColumnDetialNo.setVisibility(View.GONE);
            tvColumnIntroductionTitle.setVisibility(View.VISIBLE);
        } else {
            rlColumnDetialNo.setVisibility(View.VISIBLE);
            tvColumnIntroductionTitle.setVisibility(View.GONE);
        }
        //展示 课程适合人群
        if (!TextUtils.isEmpty(column.getCrowd())) {
            // With no crowd text the whole llSuitableCrowd row is hidden, not only its text view.
            tvSuitableCrowds.setText(column.getCrowd());
            llSuitableCrowd.setVisibility(View.VISIBLE);
        } else {
            llSuitableCrowd.setVisibility(View.GONE);
        }
        // 展示 购买须知.
        if (!TextUtils.isEmpty(column.getNotes())) {
            // The purchase-note title and text are always shown or hidden together.
            tvPurchaseNote.setText(column.getNotes());
            tvPurchaseNoteTitle.setVisibility(View.VISIBLE);
            tvPurchaseNote.setVisibility(View.VISIBLE);
        } else {
            tvPurchaseNoteTitle.setVisibility(View.GONE);
            tvPurchaseNote.setVisibility(View.GONE);
        }
    }

    /**
     * The helper is created only here, so onDestroy tears down the WebView only if this ran. An
     * answer that comes after the fragment has left its activity binds nothing.
     */
    private void bindViews() {
        if (getActivity() == null)
            return;
        webViewHelper = new webviewUtils();
        webViewHelper.initWebView(wxColumnIntroduction, getActivity());

        bindColumn(column);
    }

    public ColumnBean.ColumnsBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean.ColumnsBean column) {
        this.column = column;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Without a column there is no id to request, so nothing is fetched and nothing is bound.
        if (column != null) {
            // The request is keyed by the column id as a string, e.g. 12 becomes "12".
            new ContentModelimpl().loadColumn(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A null body binds nothing, whereas a failure still binds the column set
                    // earlier.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // If the JSON has no column key, the column given to setColumn is kept
                            // and still bound.
                            if (jsonObject.has("column")) {
                                JSONObject courseObj = (JSONObject) jsonObject.get("column");
                                column = gson.fromJson(courseObj.toString(), ColumnBean.ColumnsBean.class);
                            }
                            bindViews();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    bindViews();
                }
            }, column.getId() + "");
        }


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here on every call, while the fetch that fills them starts later, in
        // onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_column_brief, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no answer ever reached bindViews, for example when the fragment closes
        // before the request returns.
        if (webViewHelper != null && wxColumnIntroduction != null)
            webViewHelper.destroyWebView(wxColumnIntroduction);
    }
}
