/*
 * Draws the wheel on its own canvas rather than holding child views: item views come from the
 * adapter, are cached per index, and are measured, laid out and drawn row by row. Touch moves feed
 * scrollItems, which shifts scrollOffset and steps currentItem. On release, a Scroller fling and
 * then a short snap are replayed frame by frame in computeScroll until the offset is zero. The
 * flags scrolling, touching and flinging together say which stage is running. An adapter must be
 * set before setCurrentItem, which uses it without a null check.
 */
package com.rennofen.store.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.rennofen.store.widget.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: visibleItems rows of the adapter's item views, the current item in the middle
 * row between two lines. Dragging or flinging moves the items; on release the wheel snaps to the
 * item in the middle. Changing listeners hear every change of the current item, scrolling
 * listeners hear when a scroll starts and when it has come to rest.
 */
public class MyWheelView extends View {

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * The number of rows in sight; the view height divided by this gives the row height.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelChangedListener2> scrollingListeners = new ArrayList<>();

    /** Item views by index, each made once per adapter. */
    private SparseArray<View> itemViews = new SparseArray<>();
    /** Parent handed to the adapter for inflating item views; never shown. */
    private LinearLayout itemsLayout;
    private Paint linePaint = new Paint();

    /** How far, in px, the items are moved off their rest position; within half a row. */
    private int scrollOffset;
    /**
     * True from the first move of a drag until the wheel has snapped to rest and the scrolling
     * listeners have been told.
     */
    private boolean scrolling;
    /**
     * Set while a finger is down; computeScroll waits while it is set.
     */
    private boolean touching;
    /**
     * Set while the scroller runs a fling rather than the closing snap, so that only a fling is
     * stopped at the wheel's ends.
     */
    private boolean flinging;
    /**
     * The touch y already turned into scrolling; any fractional remainder carries into the next
     * move.
     */
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * The scroller y already applied, so each frame applies only the change since the last frame.
     */
    private int lastScrollerY;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        // The lines are one dp thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The cached views belong to the old adapter, so they are dropped.
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to index without scrolling; on a cyclic wheel the index wraps, on other
     * wheels an index outside the items is ignored.
     */
    public void setCurrentItem(int index) {
        int count = adapter.getItemsCount();
        if (cyclic && count > 0) {
            // Negative indexes wrap too: -1 with 10 items gives (-1 % 10 + 10) % 10 = 9.
            index = (index % count + count) % count;
        }
        // Setting the same index returns early, so listeners hear nothing.
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        // Drops any partial scroll so the new item sits exactly in the middle row.
        scrollOffset = 0;
        changeItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelChangedListener2 listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Makes the views of the rows in sight before listeners hear of the change, so they can
     * restyle them.
     */
    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (int k = -visibleItems / 2 - 1; k <= visibleItems / 2 + 1; k++) {
            itemView(currentItem + k);
        }
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onWheelChanged(this, old, currentItem);
        }
        invalidate();
    }

    /**
     * The view of item index (wrapped on a cyclic wheel), or null outside the items.
     */
    private View itemView(int index) {
        int count = adapter.getItemsCount();
        if (cyclic && count > 0) {
            index = (index % count + count) % count;
        }
        if (index < 0 || index >= count) {
            return null;
        }
        View view = itemViews.get(index);
        if (view == null) {
            // Made with no convertView and cached until the adapter changes, so the adapter is
            // asked only once per index.
            view = adapter.getItem(index, null, itemsLayout);
            itemViews.put(index, view);
        }
        return view;
    }

    private int itemHeight() {
        // Example: a view 400 px high with 5 rows gives 80 px rows; integer division drops any
        // remainder.
        return getHeight() / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row height is 40 dp unless the current item's view gives its own height when
        // measured without limits.
        int rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        View first = adapter == null ? null : itemView(currentItem);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = first.getMeasuredHeight();
        }
        // The height asks for one row per visible item, for example 5 rows of 48 px ask for 240
        // px, within whatever the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int width = getWidth();
        int rowHeight = itemHeight();
        // The top of the middle row, which holds the current item: (400 - 80) / 2 = 160.
        int middleTop = (getHeight() - rowHeight) / 2;
        int count = adapter.getItemsCount();
        // One extra row beyond each edge is drawn so that rows partly moved into sight appear; 5
        // visible items give k from -3 to 3.
        for (int k = -visibleItems / 2 - 1; k <= visibleItems / 2 + 1; k++) {
            int index = currentItem + k;
            View view = itemView(index);
            if (view == null && !cyclic && (index < 0 || index >= count)) {
                // The empty item is not cached; it is asked for again, with no convertView, on
                // every draw.
                view = adapter.getEmptyItem(null, itemsLayout);
            }
            if (view == null) {
                continue;
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, rowHeight);
            canvas.save();
            // Row k sits k rows from the middle, shifted by scrollOffset: k = -1 with offset 20 is
            // drawn at 160 - 80 + 20 = 100.
            canvas.translate(0, middleTop + k * rowHeight + scrollOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines mark the top and bottom of the middle row.
        canvas.drawLine(0, middleTop, width, middleTop, linePaint);
        canvas.drawLine(0, middleTop + rowHeight, width, middleTop + rowHeight, linePaint);
    }

    /**
     * Moves the items by dy px, changing the current item each time the offset passes half a row.
     * A non-cyclic wheel stops at its first and last item.
     */
    private void scrollItems(int dy) {
        int rowHeight = itemHeight();
        int count = adapter.getItemsCount();
        scrollOffset += dy;
        // A positive dy (finger moving down) moves earlier items toward the middle. With 80 px
        // rows, offset 30 plus dy 20 gives 50, which is past 40, so the wheel steps back one item
        // and the offset becomes -30.
        while (scrollOffset > rowHeight / 2 && (cyclic || currentItem > 0)) {
            scrollOffset -= rowHeight;
            changeItem(cyclic ? (currentItem - 1 + count) % count : currentItem - 1);
        }
        while (scrollOffset < -rowHeight / 2 && (cyclic || currentItem < count - 1)) {
            scrollOffset += rowHeight;
            changeItem(cyclic ? (currentItem + 1) % count : currentItem + 1);
        }
        // At a non-cyclic end the loops stop early, so this clamp holds the offset to half a row
        // either way.
        scrollOffset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, scrollOffset));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to show, the touch is not consumed and is left to other views.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new finger stops any fling or snap that is running.
                scroller.forceFinished(true);
                touching = true;
                lastTouchY = event.getY();
                velocityTracker = VelocityTracker.obtain();
                // Keeps parents such as scrolling containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelChangedListener2 listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // The move is truncated to whole px. Advancing lastTouchY by dy rather than
                // setting it keeps the remainder, so a 3.6 px move scrolls 3 px and leaves 0.6 for
                // the next move.
                int dy = (int) (event.getY() - lastTouchY);
                lastTouchY += dy;
                scrollItems(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocityTracker.addMovement(event);
                // The velocity is in px per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Only a drag released faster than the platform's fling threshold starts a fling;
                // otherwise computeScroll goes straight to snapping, or to finishing if the offset
                // is already zero. A tap with no move leaves scrolling false, so nothing follows.
                if (scrolling && Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    lastScrollerY = 0;
                    flinging = true;
                    // The bounds are wide enough that the scroller never stops the fling on its
                    // own; the wheel's ends are handled in computeScroll.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                }
                // The redraw makes computeScroll run for the next stage.
                invalidate();
                return true;
        }
        // Down and move events feed the tracker whose velocity is read on release.
        velocityTracker.addMovement(event);
        return true;
    }

    /**
     * Runs a fling, then snaps the nearest item into the middle row, then reports the scroll as
     * finished.
     */
    @Override
    public void computeScroll() {
        // There is nothing to do before a drag, or while the finger still holds the wheel.
        if (!scrolling || touching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Each frame applies the scroller's movement since the last frame through scrollItems,
            // which also redraws and so keeps frames coming.
            scrollItems(scroller.getCurrY() - lastScrollerY);
            lastScrollerY = scroller.getCurrY();
            // a fling that has reached the end of a non-cyclic wheel stops there
            if (flinging && !cyclic && (currentItem == 0 && scrollOffset == itemHeight() / 2
                    || currentItem == adapter.getItemsCount() - 1 && scrollOffset == -itemHeight() / 2)) {
                scroller.forceFinished(true);
            }
        } else if (scrollOffset != 0) {
            flinging = false;
            lastScrollerY = 0;
            // The snap scrolls by -scrollOffset over 200 ms so the offset ends at 0; for example,
            // offset 12 runs the scroller from 0 to -12.
            scroller.startScroll(0, 0, 0, -scrollOffset, 200);
            invalidate();
        } else {
            // Reached only once the scroller is done and the offset is zero, which means the wheel
            // is at rest.
            flinging = false;
            scrolling = false;
            for (OnWheelChangedListener2 listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            invalidate();
        }
    }
}
