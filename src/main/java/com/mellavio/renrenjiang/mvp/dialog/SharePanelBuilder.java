/*
 * Collects a context, optional click, dismiss and show listeners and a content view, then passes
 * itself to one of four panel constructors, which read them back through the getters. Only the
 * public constructor is callable from outside, and it rejects a null context. The listener setters
 * return the builder for chaining, while setContentView returns nothing. Each build call creates a
 * new panel.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.view.View;

import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;

public class SharePanelBuilder {
    private Context context;
    private  OnPanelClickListener clickListener;
    private  OnPanelDismissListener dismissListener;
    private  OnPanelShowListener showListener;
    private View contentView;

    /**
     * Not callable from outside the class, so other code has to supply a context.
     */
    private SharePanelBuilder() {}

    public SharePanelBuilder setClickListener(OnPanelClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    public EditColumnBottom buildEditColumnBottom(){
        return new EditColumnBottom(this);
    }

    public SharePanelDialog buildSharePanelDialog(){
        return new SharePanelDialog(this);
    }

    public MyTrailerListSharePanel buildMyTrailerListSharePanel(){
        return new MyTrailerListSharePanel(this);
    }

    public Context getContext() {
        return context;
    }

    public OnPanelClickListener getClickListener() {
        return clickListener;
    }

    public OnPanelDismissListener getDismissListener() {
        return dismissListener;
    }

    public OnPanelShowListener getShowListener() {
        return showListener;
    }

    public View getContentView() {
        return contentView;
    }

    public SharePanelBuilder(Context context){
        // A builder made through this constructor therefore never returns null from getContext.
        if(context == null){
            throw new NullPointerException("context cannot be null!");
        }

        this.context = context;
    }

    public  SharePanelBuilder setDismissListener(OnPanelDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns void, unlike the listener setters, so it has to be called as its own statement
     * before a build call.
     */
    public void setContentView(View view){
        this.contentView = view;
    }

    public  SharePanelBuilder setShowListener(  OnPanelShowListener showListener) {
        this.showListener = showListener;
        return this;
    }

    public BottomSharePanel buildBottomSharePanel(){
        return new BottomSharePanel(this);
    }
}
