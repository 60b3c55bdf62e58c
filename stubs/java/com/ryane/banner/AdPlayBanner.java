// Stand-in for com.ryane.banner.AdPlayBanner (the ryane AdPlayBanner library is not served).
package com.ryane.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ryane.banner.util.OsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A banner of pictures in their info's order that turns every few seconds, with dots for the
 * pages; a tap reports the page's info and index.
 */
public class AdPlayBanner extends FrameLayout {
    private static final long INTERVAL_MS = 3000;

    public enum IndicatorType {
        POINT_INDICATOR
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<AdPageInfo> infos = new ArrayList<>();
    private IndicatorType indicatorType = IndicatorType.POINT_INDICATOR;
    private OnPageClickListener onPageClickListener;
    private boolean playing;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (playing && infos.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size());
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AdPlayBanner(Context context) {
        this(context, null);
    }

    public AdPlayBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = OsUtil.dp2px(8);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public AdPlayBanner setInfoList(List<AdPageInfo> infoList) {
        infos.clear();
        infos.addAll(infoList);
        Collections.sort(infos, new Comparator<AdPageInfo>() {
            @Override
            public int compare(AdPageInfo a, AdPageInfo b) {
                return Integer.compare(a.order, b.order);
            }
        });
        return this;
    }

    public AdPlayBanner setIndicatorType(IndicatorType type) {
        indicatorType = type;
        return this;
    }

    public AdPlayBanner setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Shows the pages and starts turning them. */
    public void setUp() {
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        if (indicatorType == IndicatorType.POINT_INDICATOR && infos.size() > 1) {
            int size = OsUtil.dp2px(6);
            for (int i = 0; i < infos.size(); i++) {
                View point = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                indicator.addView(point, params);
            }
        }
        updateIndicator(0);
        stop();
        playing = true;
        postDelayed(turnTask, INTERVAL_MS);
    }

    public void stop() {
        playing = false;
        removeCallbacks(turnTask);
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    /** Told the tapped page's info and its index in the order. */
    public interface OnPageClickListener {
        void onPageClick(AdPageInfo info, int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final AdPageInfo info = infos.get(position);
            SimpleDraweeView image = new SimpleDraweeView(getContext());
            if (info.picUrl != null) {
                image.setImageURI(Uri.parse(info.picUrl));
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(info, position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
