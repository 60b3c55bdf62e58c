/*
 * Splits a flat course list into pages of three and shows each page as a nested vertical list
 * driven by its own HomeCourseAdapter. Each bind builds a fresh inner adapter over a subList view
 * of that page's slice. It passes the slice start so ranks keep counting across pages. Taps from
 * any inner list are relayed to the listener set here, and setCourseList replaces the whole list
 * and rebuilds all pages.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCoursePagerAdapter extends RecyclerView.Adapter<HomeCoursePagerAdapter.PagerViewHolder> {
    private Context context;
    private HomeCourseAdapter.OnItemClickListener clickListener;
    private static final int PAGE_SIZE = 3;
    private List<LiveRecommendsBean> courseList = new ArrayList<>();

    public HomeCoursePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The page count rounds up: 7 courses give ceil(7/3) = 3 pages, with the last page holding
        // one course, and an empty list gives 0 pages.
        return (int) Math.ceil((double) courseList.size() / PAGE_SIZE);
    }

    static class PagerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView pagerView;

        public PagerViewHolder(@NonNull View itemView) {
            super(itemView);
            pagerView = itemView.findViewById(R.id.rv_home_course_page);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        // For page 2 of 7 courses, startIndex is 6 and endIndex is min(9, 7) = 7, so pageData
        // holds only the seventh course.
        int startIndex = position * PAGE_SIZE;
        int endIndex = Math.min((position + 1) * PAGE_SIZE, courseList.size());
        // subList is a view backed by courseList, so structurally changing courseList while pages
        // are shown makes this view throw on access.
        List<LiveRecommendsBean> pageData = courseList.subList(startIndex, endIndex);
        HomeCourseAdapter adapter = new HomeCourseAdapter(context, pageData, startIndex);

        adapter.setOnItemClickListener(new HomeCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean data) {
                // Reads clickListener at tap time, so a listener set after binding still receives
                // taps; the position is within the page, from 0 to 2.
                if (clickListener != null) {
                    clickListener.onItemClick(position, data);
                }
            }
        });
        holder.pagerView.setAdapter(adapter);

        // 禁止Pager内部垂直滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.pagerView.setLayoutManager(layoutManager);
    }

    @NonNull
    @Override
    public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_course_list, parent, false);
        return new PagerViewHolder(view);
    }

    // 设置点击回调
    public void setOnItemClickListener(HomeCourseAdapter.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCourseList(List<LiveRecommendsBean> totalCourseList) {
        // Keeps the caller's list reference; every page is rebound, which creates new inner
        // adapters.
        this.courseList = totalCourseList;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, LiveRecommendsBean data);
    }
}
