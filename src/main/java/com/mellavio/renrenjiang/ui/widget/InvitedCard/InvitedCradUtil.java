/*
 * Builds child views for a RelativeLayout card and places them at a corner of the parent. addImage
 * and addText create an ImageView or TextView whose RelativeLayout.LayoutParams are anchored by a
 * two-letter code, "tl", "tr", "bl" or "br", with raw pixel sizes and margins. The setLayoutParams
 * overloads then edit those same params, scaling sizes and margins by the dp factor taken in the
 * constructor, and setTextColorAndSize styles the text. Callers add the returned views to a parent
 * themselves, and must call addImage or addText before setLayoutParams. CutFresco separately loads
 * a bitmap and shows it with a fixed border cut away.
 */
package com.mellavio.renrenjiang.ui.widget.InvitedCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;

public class InvitedCradUtil {
    private double dp=1;
    private float sp=1;

    /**
     * Stores the result of DensityUtil.dpToPx for 1 in dp; each setLayoutParams overload
     * multiplies its sizes and margins by that factor.
     */
    public InvitedCradUtil(Context context) {
        this.dp = DensityUtil.dpToPx(context,1);
        this.sp = DensityUtil.spToPx(context,1);
    }

    public void CutFresco(final SimpleDraweeView sdView , String url) {
        ImageTools.loadBitmapAsync(url,new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap bitmap) {
                // A null result leaves the view showing whatever it had before.
                if (bitmap != null) {
                    int ivWidth = bitmap.getWidth();
                    int ivHeight = bitmap.getHeight();

                    // Trims 20 px from every edge. A 200x150 bitmap becomes 160x110, taken from
                    // (20,20). Bitmaps 40 px wide or tall or smaller are shown untrimmed.
                    int x = 20;
                    int y = 20;
                    int newWidth = ivWidth - x * 2;
                    int newHeight = ivHeight - y * 2;
                    Bitmap newBitmap = (newWidth > 0 && newHeight > 0)
                            ? Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight) : bitmap;

                    sdView.setImageBitmap(newBitmap);
                }
            }
        });
    }


    /**
     *  第一个参数，上下文。后面参数依次：宽度，高度，相对父控件的对齐位置，left相对父控件位置，top相对父控件位置，图片URL
     * @param context
     */
    public View addImage(Context context, int width, int height, String tltr, int left, int top, String url) {
        ImageView imageView = new ImageView(context);
        //第一个参数宽度，第二个参数高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Width, height and margins are used as given, unscaled by dp. For "tr" and "br" the left
        // argument becomes rightMargin, and for "bl" and "br" top becomes bottomMargin. A null or
        // unknown code adds no rules or margins, so the view sits at the parent's top-left corner.
        if ("tl".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            //设置距离左边（如果希望是右边就设置rightMargin）
            params.leftMargin = left;
            //设置距离上边
            params.topMargin = top;
        } else if ("tr".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            //设置距离右边
            params.rightMargin = left;
            //设置距离上边
            params.topMargin = top;
        } else if ("bl".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            //设置距离左边
            params.leftMargin = left;
            //设置距离底部
            params.bottomMargin = top;

        } else if ("br".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            //设置距离右边
            params.rightMargin = left;
            //设置距离底部
            params.bottomMargin = top;
        }

        //设置参数给imageView
        imageView.setLayoutParams(params);
       Glide.with(context).load(url).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);// 不使用磁盘缓存

        // The view is not attached to any parent here.
        return imageView;
    }

    /**
     * 加文字
     * @param context
     * @param tltr
     * @param left
     * @param top
     * @param text
     * @return
     */
    public View addText(Context context, String tltr, int left, int top, String text) {
        TextView textView = new TextView(context);
        //第一个参数宽度，第二个参数高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses the same corner rules as addImage. Color, size and gravity are left at the TextView
        // defaults until setTextColorAndSize is called.
        if ("tl".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            //设置距离左边（如果希望是右边就设置rightMargin）
            params.leftMargin = left;
            //设置距离上边
            params.topMargin = top;
        } else if ("tr".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            //设置距离右边
            params.rightMargin = left;
            //设置距离上边
            params.topMargin = top;
        } else if ("bl".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            //设置距离左边
            params.leftMargin = left;
            //设置距离底部
            params.bottomMargin = top;

        } else if ("br".equals(tltr)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            //设置距离右边
            params.rightMargin = left;
            //设置距离底部
            params.bottomMargin = top;
        }

        //设置参数给textView
        textView.setLayoutParams(params);
        textView.setText(text);

        return textView;
    }

    /**
     * Returns the per-dp factor set in the constructor. Callers can use it to scale their own
     * values the way setLayoutParams does.
     */
    public double getDp() {
        return dp;
    }

    /**
     * 这个方法，比不带对齐的重载多了对其文字的方式。因为需要宽度为match_parent
     * @param textView 文本
     * @param width 宽度
     * @param height 高度
     * @param tltr 靠左或右边
     * @param top
     * @param left  
     * @param align 对齐方式, center是全居中
     * @return
     */
    public InvitedCradUtil setLayoutParams(View textView, int width, int height, String tltr, int top, int left, String align) {
        //设置对其方式
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // Edits the params object the view already holds, so the cast fails unless addImage or
        // addText set RelativeLayout params first. Because addRule adds to the earlier rules,
        // rules and right or bottom margins set by those methods stay in place.
        if (align != null && "center".equals(align.trim())) {
            // In centre mode the width argument is ignored. The view spans the parent, and
            // leftMargin is forced to 0 so the text centres on the full width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (height != 0) {
                params.height = (int) (height * dp);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if ("tl".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if ("tr".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else if ("bl".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if ("br".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }

            // A negative top keeps the existing topMargin. Otherwise it is scaled and truncated,
            // so top 10 with dp 2.625 gives 26.25, stored as 26 px.
            if (top >= 0) {
                params.topMargin = (int) (top * dp);
            }

            params.leftMargin = 0;
        } else {
            // A zero width or height means WRAP_CONTENT. Any other value is scaled, so width 100
            // with dp 3 gives 300 px.
            if (width != 0) {
                params.width = (int) (width * dp);
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (height != 0) {
                params.height = (int) (height * dp);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            if (top >= 0) {
                params.topMargin = (int) (top * dp);
            }
            // leftMargin is set whenever left is non-negative, whatever the corner code. For a
            // "tr" view from addText, the rightMargin set there stays as it was.
            if (left >= 0) {
                params. leftMargin = (int) (left * dp);
            }
            if ("tl".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if ("tr".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else if ("bl".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if ("br".equals(tltr)) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }

        textView.setLayoutParams(params);
        // Returning this lets the call chain into further setLayoutParams calls.
        return this;
    }


    /**
     * 设置textview的颜色，大小，对齐方式
     *
     * @param textView 文本
     * @param color    颜色
     * @param textsize 大小
     * @param centers  居中或靠左对齐
     */
    public void setTextColorAndSize(TextView textView, String color, int textsize, String centers) {
        // The color must be hex digits without the leading '#', for example "FF8800" becomes
        // "#FF8800". Color.parseColor throws IllegalArgumentException for text it cannot parse,
        // including a null color, which turns into "#null".
        textView.setTextColor(Color.parseColor("#" + color));
        // The int goes to TextView.setTextSize(float), which reads the value in sp.
        textView.setTextSize(textsize);
        if (centers != null) {
            // "center" gives CENTER_HORIZONTAL and a null value gives LEFT. Any other string
            // leaves the current gravity unchanged.
            if ("center".equals(centers.trim())) {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else if("left".equals(centers.trim())){
                textView.setGravity(Gravity.LEFT);
            }
        } else {
            textView.setGravity(Gravity.LEFT);
        }

    }


    /**
     * 标签名,左上左下右下，右上
     * 设置view的位置参数
     * @param view
     * @param tltr 值 左右
     */
    public InvitedCradUtil setLayoutParams(View view, int width, int height, String tltr, int top, int left) {
        // Same cast precondition as the seven-argument overload, but this one calls tltr.trim(),
        // so a null tltr throws NullPointerException instead of being skipped.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != 0) {
            layoutParams.width = (int) (width * dp);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (height != 0) {
            layoutParams.height = (int) (height * dp);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if ("tl".equals(tltr.trim())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("tr".equals(tltr.trim())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("bl".equals(tltr.trim())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("br".equals(tltr.trim())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        // Here only zero is skipped, so a zero top or left keeps the earlier margin, while a
        // negative value is applied. For example, top -4 with dp 2 gives topMargin -8.
        if (top != 0) {
            layoutParams.topMargin = (int) (top * dp);
        }
        if (left != 0) {
            layoutParams.leftMargin = (int) (left * dp);
        }
        // Setting the params back makes the view request a new layout, so the changed sizes and
        // margins take effect.
        view.setLayoutParams(layoutParams);

        return this;
    }
}
