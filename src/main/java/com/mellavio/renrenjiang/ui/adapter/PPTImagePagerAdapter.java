/*
 * Pages through slide images stored as local file paths in a ViewPager, one inflated page per
 * path. instantiateItem inflates the page, loads the file if it exists and adds the page to the
 * container. destroyItem removes the page, and isViewFromObject matches a page view to the object
 * returned for it.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class PPTImagePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> imagePaths;
    private File currentFile;

    public PPTImagePagerAdapter(Context context, List<String> imagePaths){
        this.context = context;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imagePaths = imagePaths;
    }

    /**
     * adapter中的总页数
     */
    @Override
    public int getCount() {
        // A null path list gives zero pages.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    /**
     * 设置生成的每一个视图
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //每一项都是一个LinearLayout
        View layout = inflater.inflate(R.layout.ppt_viewpager_item, container, false);
        //获取图片控件
        SimpleDraweeView imageView = (SimpleDraweeView) layout.findViewById(R.id.iv_ppt_viewpager);
        //加载图片
        currentFile = new File(imagePaths.get(position));
        // A missing file shows a toast and still adds the page, with no image set.
        if (currentFile.exists()) {
            imageView.setImageURI(Uri.fromFile(currentFile));
        }else {
            ToastUtil.showToast("该图片路径不存在！");
        }
        // currentFile is used only inside this call and is cleared before returning.
        currentFile = null;
        //将view添加到容器中
        container.addView(layout);

        return layout;

    }

    /**
     * 销毁position位置的view
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the root of ppt_viewpager_item to be a LinearLayout, the same as the
        // cast in isViewFromObject below.
        container.removeView((LinearLayout) object);
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == ((LinearLayout) object));
    }
}
