/*
 * Shows a horizontal, scrollable row of text tabs and marks one of them as selected. The view is
 * itself a RecyclerView with a horizontal LinearLayoutManager and an inner adapter, and titles
 * reach that adapter through titleList, setTitleList or add. onInitView styles each row by
 * comparing its position with grade, so setGrade changes the selection, rebinds every row and
 * scrolls so the selected tab sits near the middle of the visible ones. The colour and background
 * setters only store values, so they take effect on the next bind.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SlideTab extends RecyclerView {

    private int mCheckedStateColor;
    private int mTextColor;
    private int mLineResources;
    private int grade;
    private List<String> titleList;
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    LinearLayoutManager linearLayoutManager;

    SlideTabAdapter adapter;

    public SlideTab(@NonNull Context context) {
        this(context, null);
    }


    public SlideTab(@NonNull Context context, @Nullable AttributeSet set) {
        this(context, set, 0);
    }

    public SlideTab(@NonNull Context context, @Nullable AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(set);
    }

    private void init(AttributeSet set) {
        getContext().obtainStyledAttributes(set, R.styleable.SlideView).recycle();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        adapter = new SlideTabAdapter(getContext());
        setAdapter(adapter);
        // The list starts with one default title, so the bar shows an entry before any titles
        // arrive.
        titleList = new ArrayList<>();
        titleList.add("请选择");
        adapter.setList(titleList);

        // This adapter listener is installed once and reads the onItemClickListener field at click
        // time, so the outer listener may be set, replaced or cleared at any point.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder, position);
                }
            }
        });


    }

    public void setmLineResources(int mLineResources) {
        this.mLineResources = mLineResources;
    }

    /*
    * 添加item
    * */
    public void add(String str) {
        if (adapter != null) {
            adapter.add(str);
        }
    }

    public void setTitleList(List<String> titleList) {
        if (titleList != null) {
            // The caller's list object itself is kept, so later changes to it are also seen
            // through getTitleList.
            this.titleList = titleList;
            adapter.setList(titleList);
        } else {
            // On null the current list is cleared in place and reset to the default title; if it
            // was a list a caller passed in earlier, that caller's list is emptied too.
            this.titleList.clear();
            this.titleList.add("请选择");
            adapter.setList(this.titleList);
        }

    }

    public List<String> getTitleList() {
        return titleList;
    }

    /*
    * 设置默认选中的item
    * */
    public void setGrade(int grade) {
        this.grade = grade;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (linearLayoutManager != null) {
            // scrollToPosition only brings the anchor into view, so the anchor is moved past the
            // selected tab by half the visible span to leave the tab roughly centred rather than
            // at an edge.
            linearLayoutManager.scrollToPosition(computePositionOffset(grade));
        }

    }

    public void setmCheckedStateColor(int mCheckedStateColor) {
        this.mCheckedStateColor = mCheckedStateColor;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public int computePositionOffset(int position) {
        int visibleItemHead = getChildLayoutPosition(getChildAt(0));
        int visibleItemTail = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        int lastItemIndex = adapter.getItemCount() - 1;
        // With visible positions 3 to 7 the offset is (7 - 3) / 2 = 2; position 4 is nearer the
        // head (7 - 4 = 3 > 4 - 3 = 1), so the anchor is 4 - 2 = 2, while position 6 gives 6 + 2 =
        // 8, which is then clamped to the last index.
        int offset = (visibleItemTail - visibleItemHead) / 2;

        int anchorPosition;
        // Targets left of the visible range or closer to its head are approached by scrolling
        // back, all others by scrolling forward.
        if (visibleItemHead > position || (visibleItemTail >= position && (visibleItemTail - position) > (position - visibleItemHead))) {
            anchorPosition = position - offset;
        } else {
            anchorPosition = position + offset;
        }

        // Clamping keeps the anchor a valid adapter index between 0 and getItemCount() - 1.
        if (anchorPosition < 0) {
            anchorPosition = 0;
        } else if (anchorPosition > lastItemIndex) {
            anchorPosition = lastItemIndex;
        }

        return anchorPosition;
    }

    class SlideTabAdapter extends BaseRecyclerAdapter<String> {

        public SlideTabAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(SlideTab.this.getContext()).inflate(R.layout.item_tab, viewGroup, false);
            return new TabViewHolder(itemView);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder viewHolder, String info, int position) {
            TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
            tabViewHolder.tvTab.setText(info);
            tabViewHolder.status.setBackgroundResource(mLineResources);
            // Only the row whose position equals grade shows the status view and gets the checked
            // colour; mCheckedStateColor and mTextColor are resolved here as colour resource ids.
            if (grade == position) {
                tabViewHolder.status.setVisibility(View.VISIBLE);
                tabViewHolder.tvTab.setTextColor(getResources().getColor(mCheckedStateColor));
            } else {
                tabViewHolder.status.setVisibility(View.GONE);
                tabViewHolder.tvTab.setTextColor(getResources().getColor(mTextColor));

            }

        }

        /**
         * The ViewBinder assigns tvTab and status directly, so these fields are not private.
         */
        class TabViewHolder extends BaseRecyclerViewHolder {

            @BindView(R.id.tv_tab)
            TextView tvTab;

            @BindView(R.id.status)
            RCRelativeLayout status;

            public TabViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
