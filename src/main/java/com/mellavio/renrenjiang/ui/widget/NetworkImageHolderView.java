/*
 * Creates one Fresco image view per banner page and points it at the page's URL on each update.
 * createView must run before UpdateUI, which uses the view that createView stored.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Banner page that shows one image loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<String> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // An empty or null URL leaves the view showing whatever it showed before.
        if (!TextUtils.isEmpty(data)) {
            imageView.setImageURI(Uri.parse(data));
        }
    }
}
