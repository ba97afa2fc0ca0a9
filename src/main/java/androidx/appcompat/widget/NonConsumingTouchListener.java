package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a draggable board item, picked by {@code kind}: the item does not consume the
 * touch, so its click and long-click listeners (which start the drag) handle it.
 */
public final class NonConsumingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object host;

    public NonConsumingTouchListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
