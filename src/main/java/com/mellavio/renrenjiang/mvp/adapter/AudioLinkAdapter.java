/*
 * Shows a list of image URLs as ViewPager pages, each an inflated image view loaded with Glide.
 * instantiateItem builds the page, attaches it to the container and returns that same view as the
 * page key. isViewFromObject compares against that key, and destroyItem detaches it.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

import java.util.List;

public class AudioLinkAdapter extends PagerAdapter {
    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager is empty until setImageUrls supplies
        // data.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object incomingObject) {
        return view == incomingObject;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View audioImage = View.inflate(MellavioApplication.getContext(), R.layout.item_image, null);
        ImageView imageView = (ImageView) audioImage.findViewById(R.id.sd_living_audio_displayer);
        // The size check leaves the page without an image rather than throwing when the position
        // is past the end of the list.
        if (null!=imageUrls&&imageUrls.size()>position) {
            Glide.with(MellavioApplication.getContext()).load(imageUrls.get(position)).into(imageView);

        }
        container.addView(audioImage);
        return audioImage;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
