/*
 * Horizontal RecyclerView that snaps one page at a time with a PagerSnapHelper. Each time
 * scrolling settles, it reports the snapped page to the adapter if the adapter is a
 * VideoPlayAdapter.
 */
package com.valvidor.ameiju.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.ameiju.util.VideoPlayAdapter;

/**
 * 整页滑动的RecyclerView: pages horizontally one at a time, and tells its VideoPlayAdapter of each
 * page that a swipe settles on.
 */
public class SlidingRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Last reported page; because it starts at NO_POSITION, the first page that settles is always
     * reported.
     */
    private int currentPosition = NO_POSITION;

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View page = snapHelper.findSnapView(layoutManager);
                // Only the idle state matters, so dragging and settling frames are ignored; when
                // no page view is attached there is nothing to report.
                if (newState != SCROLL_STATE_IDLE || page == null) {
                    return;
                }
                int position = layoutManager.getPosition(page);
                // The comparison with currentPosition stops a swipe that settles back onto the
                // same page from reporting it twice.
                if (position != currentPosition && getAdapter() instanceof VideoPlayAdapter) {
                    currentPosition = position;
                    ((VideoPlayAdapter<?>) getAdapter()).onPageSelected(position, page);
                }
            }
        });
    }
}
