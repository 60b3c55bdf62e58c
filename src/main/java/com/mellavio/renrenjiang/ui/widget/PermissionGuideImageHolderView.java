/*
 * Supplies banner pages that each show one drawable: the banner calls createView to build a
 * fit-centred ImageView, then UpdateUI to set that position's drawable resource on it.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bigkoo.convenientbanner.holder.Holder;

public class  PermissionGuideImageHolderView implements Holder<Integer> {
    private ImageView simpleDraweeView;

    @Override
    public View createView(Context context) {
        simpleDraweeView = new ImageView(context);
        simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return simpleDraweeView;
    }

    @Override
    public void UpdateUI(Context context, int position,@DrawableRes Integer data) {
        simpleDraweeView.setImageResource(data);
    }
}
