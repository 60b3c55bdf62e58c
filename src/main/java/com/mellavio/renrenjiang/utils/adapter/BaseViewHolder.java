/*
 * Wraps one item view and gives chainable setters that look up a child view by id, cast it to the
 * needed widget type and change one property, returning the holder so calls can be strung
 * together. Child lookups go through getView, which caches each found view in a SparseArray so
 * later calls skip findViewById. The stored context is used to resolve color resources. A cast to
 * the wrong widget type for an id fails with a ClassCastException at the call.
 */
package com.mellavio.renrenjiang.utils.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Paint;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private View rootView;
    /**
     * Cache of child views keyed by view id, filled lazily by getView.
     */
    private SparseArray<View> views;

    public BaseViewHolder(Context cxt, View v) {
        super(v);
        this.context = cxt;
        this.rootView = v;
        this.views = new SparseArray();
        // Binds annotated fields of subclasses against the item view.
        ButterKnife.bind(this, v);
    }

    public static BaseViewHolder create(Context cxt, View v) {
        return new BaseViewHolder(cxt, v);
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageRes(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setProgressMax(int viewId, int max) {
        ((ProgressBar) getView(viewId)).setMax(max);
        return this;
    }


    public static BaseViewHolder createFromParent(Context cxt, ViewGroup parent, int layoutId) {
        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false because RecyclerView adds item views itself.
        return new BaseViewHolder(cxt, LayoutInflater.from(cxt).inflate(layoutId, parent, false));
    }

    public BaseViewHolder setVisible(int viewId, boolean isVisible) {
        // Hiding uses GONE, so the view also gives up its space in the layout rather than leaving
        // a gap.
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        View v = this.views.get(viewId);
        // A null from the cache means no entry, so an id not found in the layout is searched again
        // on every call and returned as null.
        if (v == null) {
            v = this.rootView.findViewById(viewId);
            this.views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder linkify(int viewId) {
        // The mask 15 is Linkify.ALL, covering web addresses, email addresses, phone numbers and
        // map addresses.
        Linkify.addLinks((TextView) getView(viewId), 15);
        return this;
    }

    public View getRootLayout() {
        return this.rootView;
    }

    public BaseViewHolder setRating2(int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        ((TextView) getView(viewId)).setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int textColorRes) {
        ((TextView) getView(viewId)).setTextColor(this.context.getResources().getColor(textColorRes));
        return this;
    }

    public BaseViewHolder setText2(int viewId, String str) {
        ((TextView) getView(viewId)).setText(str);
        return this;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    @SuppressLint({"NewApi"})
    public BaseViewHolder setAlpha2(int viewId, float value) {
        // From API 11 the view's alpha property is set directly; below that, a zero-length
        // AlphaAnimation with fill-after holds the view at the given opacity.
        if (Build.VERSION.SDK_INT >= 11) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseViewHolder setTypefaceWithFlags(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = (TextView) getView(viewId);
            view.setTypeface(typeface);
            // ORed in so the existing paint flags are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public BaseViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar progressBar = (ProgressBar) getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max;
        // setting 80 on a bar whose max is still 50 would otherwise end at 50.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgress2(int viewId, int progress) {
        ((ProgressBar) getView(viewId)).setProgress(progress);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar ratingBar = (RatingBar) getView(viewId);
        // Max is set first here too, so the rating is applied against the new star count.
        ratingBar.setMax(max);
        ratingBar.setRating(rating);
        return this;
    }

    public BaseViewHolder setTag2(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setTagWithKey(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked2(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }
}
