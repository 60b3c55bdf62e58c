/*
 * A bottom sheet offering three rows (wx send, exit and cancel), each of which reports its choice
 * to one optional listener and then closes the sheet. The layout comes from getLayoutResId, and
 * initView wires each row to its handler.
 */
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
        /**
         * isExit is true when the exit row is tapped and false for the cancel row.
         */
        void onItemClick(boolean isExit);
        /**
         * Fired only by the wx-send row.
         */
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
    void onCancel(){
        if (listener != null) listener.onItemClick(false);
        dismiss();
    }
    void onExitApp(){
        // Here the sheet is dismissed before the listener runs, the reverse of the other two
        // handlers.
        dismiss();
        if (listener != null) listener.onItemClick(true);
    }

    void onWxSend(){
        if (listener != null) listener.onItemWxClick();
        dismiss();
    }
    /**
     * Should be called before the sheet is shown; click handlers skip the callback when no
     * listener is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener =listener;
    }


}
