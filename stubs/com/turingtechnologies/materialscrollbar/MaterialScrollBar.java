/*
 * Stand-in for com.turingtechnologies.materialscrollbar.MaterialScrollBar (materialscrollbar, not
 * served by the registry): a scroll bar beside a RecyclerView. Its handle shows where the list is, and
 * dragging along the bar scrolls the list. f(visibility) shows or hides the bar, as the runnable
 * posted to it after scrolling does.
 */
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialScrollBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minHandleHeight;
    private RecyclerView recyclerView;

    public MaterialScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(40, 0, 0, 0));
        handlePaint.setColor(Color.argb(160, 0, 0, 0));
        minHandleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.getResources().getDisplayMetrics());
    }

    public MaterialScrollBar(Context context, RecyclerView recyclerView) {
        this(context, (AttributeSet) null);
        setRecyclerView(recyclerView);
    }

    public void setRecyclerView(RecyclerView list) {
        recyclerView = list;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    /** Shows or hides the bar (View.VISIBLE, View.INVISIBLE or View.GONE). */
    public void f(int visibility) {
        setVisibility(visibility);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), trackPaint);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        int offset = recyclerView.computeVerticalScrollOffset();
        if (range <= extent || range <= 0) {
            return;
        }
        float handleHeight = Math.max(minHandleHeight, getHeight() * extent / (float) range);
        float top = (getHeight() - handleHeight) * offset / (float) (range - extent);
        canvas.drawRect(0f, top, getWidth(), top + handleHeight, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || getHeight() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                int range = recyclerView.computeVerticalScrollRange();
                int extent = recyclerView.computeVerticalScrollExtent();
                float fraction = Math.min(Math.max(event.getY() / getHeight(), 0f), 1f);
                int target = (int) (fraction * (range - extent));
                recyclerView.scrollBy(0, target - recyclerView.computeVerticalScrollOffset());
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }
}
