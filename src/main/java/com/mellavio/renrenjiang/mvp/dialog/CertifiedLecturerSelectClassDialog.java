/*
 * Dialog for choosing a class name from a three-column grid of names given by setClassNames. A
 * second panel lets the user type a new name instead. The chosen text goes to a
 * ResultMessageListenner, and then the dialog closes. setContext, setClassNames, setSelectedIndex
 * and setResultListener take effect only if called before bindView, which builds the adapter from
 * those values. The adapter reports grid taps, and onViewClicked handles the buttons and the outer
 * layout.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.CertifiedLecturerClassAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.listener.ResultMessageListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

import java.util.List;

public class CertifiedLecturerSelectClassDialog extends BaseDialog {
    Unbinder unbinder;
    @BindView(R.id.rv_certified_lecturer_class)
    RecyclerView rvCertifiedLecturerClass;
    @BindView(R.id.ll_certified_lecturer_class)
    LinearLayout llCertifiedLecturerClass;
    @BindView(R.id.bt_certified_lecturer_add_class_no)
    Button btCertifiedLecturerAddClassNo;
    @BindView(R.id.bt_certified_lecturer_add_class_ok)
    Button btCertifiedLecturerAddClassOk;
    @BindView(R.id.ll_certified_lecturer_add_class)
    LinearLayout llCertifiedLecturerAddClass;
    @BindView(R.id.rl_certified_lecturer)
    RelativeLayout rlCertifiedLecturer;
    private Context context;
    private List<String> classNames;
    private CertifiedLecturerClassAdapter adapter;
    ResultMessageListenner listener;
    /**
     * -1 means no grid item is preselected. The value is passed to the adapter in bindView and
     * reset to -1 whenever entry mode opens or a typed name is confirmed.
     */
    private int selectedIndex = -1;
    @BindView(R.id.et_certified_lecturer_add_class)
    EditText etCertifiedLecturerAddClass;

    @Override
    public void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        adapter = new CertifiedLecturerClassAdapter(context);
        adapter.setSelectedPosition(selectedIndex);
        adapter.setList(classNames);
        // Three columns with vertical scrolling and no reversal, so nine names fill three rows.
        rvCertifiedLecturerClass.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvCertifiedLecturerClass.setAdapter(adapter);
        adapter.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                // A negative position switches to entering a custom class name
                if (position >= 0) {
                    // The reported text comes from adapter.getSelectedItem(), not from position.
                    listener.onResultMessage(adapter.getSelectedItem());
                    dismiss();
                    // Remembered so that a later bindView passes it to the new adapter.
                    selectedIndex = position;
                } else {
                    // Swaps the grid panel for the text-entry panel; the no button case in
                    // onViewClicked swaps them back.
                    llCertifiedLecturerClass.setVisibility(View.GONE);
                    llCertifiedLecturerAddClass.setVisibility(View.VISIBLE);
                    selectedIndex = -1;
                }
            }
        });
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_certified_lecturer_add_class_no, R.id.bt_certified_lecturer_add_class_ok, R.id.ll_certified_lecturer_add_class, R.id.rl_certified_lecturer, R.id.ll_certified_lecturer_class})
    public void onViewClicked(View view) {
        // ll_certified_lecturer_add_class and ll_certified_lecturer_class are listed in @OnClick
        // but have no case, so taps on them are taken with no effect.
        switch (view.getId()) {
            case R.id.bt_certified_lecturer_add_class_no:
                llCertifiedLecturerClass.setVisibility(View.VISIBLE);
                llCertifiedLecturerAddClass.setVisibility(View.GONE);
                break;
            case R.id.bt_certified_lecturer_add_class_ok:
                // Sends the typed text as it is, even when empty, and clears the grid selection.
                listener.onResultMessage(etCertifiedLecturerAddClass.getText().toString());
                selectedIndex = -1;
                dismiss();
                break;
            case R.id.rl_certified_lecturer:
                // Tapping the outer layout reports the adapter's current selected item, the same
                // source a grid tap uses.
                listener.onResultMessage(adapter.getSelectedItem());
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_certified_lecturer_select_class_dialog;
    }

    public void setClassNames(List<String> classNames) {
        this.classNames = classNames;
    }

    public void setResultListener(ResultMessageListenner listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
