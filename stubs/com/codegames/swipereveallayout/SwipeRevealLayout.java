/*
 * Stand-in for com.codegames.swipereveallayout.SwipeRevealLayout (not served by the registry): a row
 * whose main view (its second child) swipes left to show the actions behind it (its first child, at
 * the row's right edge). A swipe past half the actions' width, or a fling, opens it; e(animate)
 * closes it; setLockDrag stops swiping.
 */
package com.codegames.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private boolean lockDrag;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : (getChildCount() == 1 ? getChildAt(0) : null);
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveMain(-revealWidth(), animation);
        opened = true;
    }

    /** Closes the row, sliding the main view back over the actions when animation is set. */
    public void e(boolean animation) {
        moveMain(0, animation);
        opened = false;
    }

    private void moveMain(int left, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation && dragHelper.smoothSlideViewTo(main, getPaddingLeft() + left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(getPaddingLeft() + left - main.getLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The main view fills the row; the actions take the row's height.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View main = mainView();
        if (main != null) {
            main.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.measure(MeasureSpec.makeMeasureSpec(Math.min(secondary.getMeasuredWidth(), innerWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(right - secondary.getMeasuredWidth(), getPaddingTop(), right,
                    getPaddingTop() + secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            int left = getPaddingLeft() + (opened ? -revealWidth() : 0);
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(event);
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !lockDrag && child == mainView() && secondaryView() != null;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(getPaddingLeft() - revealWidth(), Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return revealWidth();
        }

        @Override
        public void onViewReleased(@NonNull View child, float xvel, float yvel) {
            int shown = getPaddingLeft() - child.getLeft();
            boolean open = xvel < -dragHelper.getMinVelocity() || (xvel <= dragHelper.getMinVelocity() && shown > revealWidth() / 2);
            dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? revealWidth() : 0), child.getTop());
            opened = open;
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
