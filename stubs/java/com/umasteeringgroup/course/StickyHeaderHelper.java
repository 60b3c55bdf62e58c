// Stand-in for the sticky-header helper's StickyHeaderHelper (the helper library is not served).
package com.umasteeringgroup.course;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, in a container over a RecyclerView, the header of the nearest sticking item at or above
 * the first visible row; the next sticking item pushes it up as it arrives.
 */
public class StickyHeaderHelper {
    private static final Map<RecyclerView, Sticky> STICKIES = new WeakHashMap<>();

    public static <T> BaseStickyHeaderModel<T> transferToStickyHeaderModel(StickyHeaderAdapter<T> adapter,
            int position) {
        return StickyHeaderRegistry.transfer(adapter.getItem(position));
    }

    /** headerOffset: pixels between the container's top and the header. */
    public static void init(RecyclerView recyclerView, ViewGroup container, int headerOffset) {
        Sticky old = STICKIES.remove(recyclerView);
        if (old != null) {
            old.clear();
            recyclerView.removeOnScrollListener(old);
        }
        Sticky sticky = new Sticky(recyclerView, container, headerOffset);
        STICKIES.put(recyclerView, sticky);
        recyclerView.addOnScrollListener(sticky);
        recyclerView.post(sticky::update);
    }

    /** Drops the shown header; it is made again from the list as it is now. */
    public static void cleanHeader(RecyclerView recyclerView) {
        Sticky sticky = STICKIES.get(recyclerView);
        if (sticky != null) {
            sticky.clear();
            recyclerView.post(sticky::update);
        }
    }

    private static final class Sticky extends RecyclerView.OnScrollListener {
        final RecyclerView recyclerView;
        final ViewGroup container;
        final int headerOffset;
        View headerView;
        Class<?> headerModelClass;
        int headerPosition = RecyclerView.NO_POSITION;

        Sticky(RecyclerView recyclerView, ViewGroup container, int headerOffset) {
            this.recyclerView = recyclerView;
            this.container = container;
            this.headerOffset = headerOffset;
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            update();
        }

        void clear() {
            if (headerView != null) {
                container.removeView(headerView);
            }
            headerView = null;
            headerModelClass = null;
            headerPosition = RecyclerView.NO_POSITION;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void update() {
            if (!(recyclerView.getAdapter() instanceof StickyHeaderAdapter) || recyclerView.getChildCount() == 0) {
                clear();
                return;
            }
            StickyHeaderAdapter adapter = (StickyHeaderAdapter) recyclerView.getAdapter();
            int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            BaseStickyHeaderModel model = null;
            int position = first;
            for (; position >= 0; position--) {
                model = adapter.transferToStickyHeaderModel(position);
                if (model != null) {
                    break;
                }
            }
            if (model == null) {
                clear();
                return;
            }
            if (headerView == null || headerModelClass != model.getClass()) {
                clear();
                headerView = model.getStickyView(container.getContext());
                headerModelClass = model.getClass();
                container.addView(headerView);
            }
            if (position != headerPosition) {
                model.onBindView(headerView, model.data);
                headerPosition = position;
            }
            float translation = headerOffset;
            for (int i = 1; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                int childPosition = recyclerView.getChildAdapterPosition(child);
                if (childPosition > position && childPosition != RecyclerView.NO_POSITION
                        && adapter.transferToStickyHeaderModel(childPosition) != null) {
                    translation = Math.min(headerOffset, child.getTop() - headerView.getHeight());
                    break;
                }
            }
            headerView.setTranslationY(translation);
        }
    }
}
