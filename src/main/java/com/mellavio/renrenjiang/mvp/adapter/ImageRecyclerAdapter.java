/*
 * Lists image URLs in a RecyclerView, loading each one with Glide and showing a position counter.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;

public class ImageRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageRecyclerAdapter(){
        super(R.layout.item_image_recycler);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_cover);
        Glide.with(getContext()).load(item).into(imageView);
        // Subtracting the header rows makes the first image read 1. For example, with one header,
        // layout position 1 shows "1/n" for n images.
        baseViewHolder.setText(R.id.tv_index,baseViewHolder.getLayoutPosition()-getHeaderLayoutCount()+1+"/"+ getData().size() );
    }

}
