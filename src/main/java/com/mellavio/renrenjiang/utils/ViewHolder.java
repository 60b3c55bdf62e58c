/*
 * A RecyclerView holder that looks up child views by id and caches them, with setters for text,
 * color, background, click listener and visibility. Instances come only from inflate2, which
 * inflates a layout, or from wrap, which takes an existing view.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private SparseArray<View> viewCache;

    private ViewHolder(View convertView) {
        super(convertView);
        this.rootView = convertView;
        viewCache = new SparseArray<View>();
    }

    public static ViewHolder inflate2(Context context, int layout, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    public static ViewHolder wrap(View view) {
        return new ViewHolder(view);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The root must be a ViewGroup or the cast fails. It returns the second child only when there
     * are exactly two children, and null otherwise.
     */
    public View getSecondChild() {
        ViewGroup vg = (ViewGroup) rootView;
        if (vg.getChildCount() == 2)
            return vg.getChildAt(1);
        else return null;
    }

    public void setViewBackgroundColor(int viewId,int color) {
        View view=this.getView(viewId);
        view.setBackgroundColor(color);
    }

    /**
     * The int is used as a drawable or resource id despite its name.
     */
    public void setViewBackgroundResource(int viewId,int color) {
        View view=this.getView(viewId);
        view.setBackgroundResource(color);
    }


    public void setViewOnClickListener(int viewId, View.OnClickListener listener) {
        View view=this.getView(viewId);
        view.setOnClickListener(listener);
    }

    /**
     * 注意findViewById的性能!
     *
     * @return View
     */
    public <T extends View> T getView(int viewId) {

        // A cached null counts as a miss, so an id not found in the tree is searched again on
        // every call.
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        // The cast is unchecked. A wrong target type fails only where the caller assigns the
        // result.
        return (T) view;
    }


    public void setTextResource(int id, int resourceId) {
        TextView tv = getView(id);
        tv.setText(resourceId);

    }


    public void setTextString(int id, String string) {
        TextView tv = getView(id);
        tv.setText(string);
    }

    public void setTextColor2(int id,int colorId){
        TextView tv = getView(id);
        // The value is passed to setTextColor as an ARGB color, not resolved as a resource id.
        tv.setTextColor(colorId);
    }

    public void setViewVisibility(int id, int visibility) {
        View view=getView(id);
        view.setVisibility(visibility);
    }
}
