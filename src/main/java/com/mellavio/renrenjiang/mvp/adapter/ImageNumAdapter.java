/*
 * Banner adapter that loads each image URL into a slide with Glide and labels the slide with its
 * one-based place in the banner.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageNumAdapter extends BannerAdapter<String, ImageNumAdapter.BannerViewHolder> {

    public ImageNumAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image_num, parent, false);
        return new BannerViewHolder(inflate);

    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(holder.itemView.getContext()).load(data).into(holder.imageView);
        // The int addition happens before the string joining, so position 0 in a banner of 5 reads
        // "1/5".
        holder.indexView.setText(position+1+"/"+ size);

    }

    /**
     * Holds the cover image and the index label, both found once at inflation, so binding does no
     * view lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片控件
         */
        ImageView imageView;
        TextView indexView;
        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_cover);
            indexView = view.findViewById(R.id.tv_index);
        }
    }
}
