/*
 * Bottom-anchored popup that offers two invite choices, common and advanced, and dims the host
 * window while open. Builder collects the optional Window, and the private constructor calls
 * initView to inflate and bind the rows. Each row click reaches onClick, which passes the popup
 * and the tapped view to the listener. show displays the popup and halves the window alpha. The
 * dismiss listener set in show brings the alpha back to 1 however the popup closes.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class VirtualInviteWxPopUpWindow implements View.OnClickListener {

    private PopupWindow operationPopUpWindow;
    private OnOperationItemClickListener itemClickListener;
    public static class Builder{
        public Builder setWindow(Window window) {
            this.window = window;
            return this;
        }
        private Window window;
        private PopupWindow popupWindow;
        public VirtualInviteWxPopUpWindow create(){
            return new VirtualInviteWxPopUpWindow(this);
        }
    }

    /**
     * Null unless Builder.setWindow was called; while it is null, showing and dismissing leave the
     * window's alpha alone.
     */
    private Window mWindow;

    private void backgroundAlpha(float bgAlpha) {
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha;
            mWindow.setAttributes(lp);
        }

    }
    /**
     * Inflation, holder binding and click wiring run only when no PopupWindow was supplied. The
     * input, focus and touch settings after the block run every time.
     */
    private void initView(){
        if (operationPopUpWindow==null){
            LayoutInflater layoutInflater = (LayoutInflater) MellavioApplication.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_virtual_invite_popup,null);
            // Binding must happen before the listeners are attached, because the holder's fields
            // are null until ButterKnife.bind fills them.
            holder = new ViewOperationHolder(view);
            holder.common.setOnClickListener(this);
            holder.advanced.setOnClickListener(this);

            operationPopUpWindow = new PopupWindow(view);
            operationPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            operationPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            operationPopUpWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }
        operationPopUpWindow.setInputMethodMode( PopupWindow.INPUT_METHOD_NEEDED);
        operationPopUpWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable lets the popup take key events and the soft keyboard, and with ADJUST_RESIZE
        // the content resizes to stay visible.
        operationPopUpWindow.setFocusable(true);
        operationPopUpWindow.setOutsideTouchable(true);
        operationPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismiss(){
        if (operationPopUpWindow!=null){
            operationPopUpWindow.dismiss();
        }

    }
    public void setOnItemClickListener(OnOperationItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        // The listener must identify the row from view, for example by its id, and dismiss the
        // popup itself if needed.
        if (itemClickListener!=null&&operationPopUpWindow!=null){
            itemClickListener.onItemClick(operationPopUpWindow,view);
        }
    }

    public interface OnOperationItemClickListener{
        void onItemClick(PopupWindow operationPopUpWindow,View view);
    }

    public void show(View view){
        if (operationPopUpWindow!=null){
            operationPopUpWindow.showAtLocation(view,Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            // The dismiss listener is attached on the first show and replaced on each later call,
            // so only one listener restores the alpha.
            operationPopUpWindow.setOnDismissListener(new PopOnDismissListener());
        }

    }
    private class PopOnDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    private VirtualInviteWxPopUpWindow(Builder builder){
        if (builder==null) throw new NullPointerException("pop window's builder cannot be null");
        mWindow = builder.window;
        operationPopUpWindow = builder.popupWindow;
        initView();
    }

    public ViewOperationHolder holder;
    public static class ViewOperationHolder{
        @BindView(R.id.ll_virtual_invite_common)
        public LinearLayout common;
        @BindView(R.id.ll_virtual_invite_advanced)
        public LinearLayout advanced;
        ViewOperationHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
