package com.mellavio.renrenjiang.ui.widget;

import android.os.Bundle;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.custom.BaseBottomSheetDialogFragment;

public class SaveFileDialog extends BaseBottomSheetDialogFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_save_file;
    }

    private OnItemClickListener listener ;
    public interface OnItemClickListener {
        void onItemClick(boolean isExit);
        void onItemWxClick();
    }

    @Override public void initView(Bundle savedInstanceState) {
        View outLayout  = rootView.findViewById(R.id.layout_wx_send);
        View exitLayout  = rootView.findViewById(R.id.layout_exit);
        View cancelLayout  = rootView.findViewById(R.id.layout_cancel);
        outLayout.setOnClickListener(view -> onWxSend());
        exitLayout.setOnClickListener(view -> onExitApp());
        cancelLayout.setOnClickListener(view -> onCancel());
    }
    /**
     * Cancel reports false through the same callback that exit uses.
     */
    void onCancel(){
        listener.onItemClick(false);
        dismiss();
    }
    /**
     * Unlike cancel and the WeChat send handlers, this one dismisses the sheet before passing true
     * to the listener.
     */
    void onExitApp(){
        dismiss();
        listener.onItemClick(true);
    }

    void onWxSend(){
        listener.onItemWxClick();
        dismiss();
    }
    /**
     * Must be called before the sheet is shown, because every click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener =listener;
    }


}
