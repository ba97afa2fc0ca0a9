/*
 * Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz TouchImageView, not served by the
 * registry): an image view that zooms with a pinch or a double tap and pans and flings the zoomed
 * image. Its touch handling is the app's: view.touch.ImageTouchListener pans, app.action
 * .MultiGestureListener (type 2) takes the taps and flings, app.fling.ScrollHelper runs a fling and
 * app.touchview.DoubleTapZoomAnimation a double-tap zoom. The short member names (D0, K0, F0, a1,
 * ...) are the ones those callers use.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.action.MultiGestureListener;
import app.fling.ScrollHelper;
import app.touchview.DoubleTapZoomAnimation;
import app.touchview.TouchState;
import view.touch.ImageTouchListener;

public class TouchImageView extends AppCompatImageView {
    /** How far a pinch may go past the zoom limits before it springs back. */
    private static final float SUPER_MIN_MULTIPLIER = 0.75f;
    private static final float SUPER_MAX_MULTIPLIER = 1.25f;

    /** The image's matrix. */
    public Matrix D0;
    /** What the view is doing: dragging, zooming, flinging, ... */
    public TouchState K0 = TouchState.NONE;
    /** Whether zooming is on. */
    public boolean F0 = true;
    /** The pinch detector. */
    public ScaleGestureDetector i1;
    /** The tap, double-tap and fling detector. */
    public GestureDetector j1;
    /** The touch listener the app set, told of every touch after the view has handled it. */
    public View.OnTouchListener l1;
    /** The running fling, if any. */
    public ScrollHelper U0;
    /** The view's width and height. */
    public int a1;
    public int b1;

    private float normalizedScale = 1f;
    private float minScale = 1f;
    private float maxScale = 3f;
    private float doubleTapScale = 0f;
    /** The image's size on the view at zoom 1 (fitted into the view). */
    private float matchViewWidth;
    private float matchViewHeight;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        D0 = new Matrix();
        i1 = new ScaleGestureDetector(context, new ScaleListener());
        j1 = new GestureDetector(context, new MultiGestureListener(2, this));
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(D0);
        super.setOnTouchListener(new ImageTouchListener(this));
    }

    // ------------------------------------------------------------ settings and state

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        l1 = listener;
    }

    public boolean isZoomEnabled() {
        return F0;
    }

    public void setZoomEnabled(boolean enabled) {
        F0 = enabled;
    }

    public GestureDetector.OnDoubleTapListener getDoubleTapListener() {
        return doubleTapListener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public TouchState getImageActionState() {
        return K0;
    }

    public void setState(TouchState state) {
        K0 = state;
    }

    public static void e(TouchImageView view, TouchState state) {
        view.setState(state);
    }

    public ScrollHelper getFling() {
        return U0;
    }

    public void setFling(ScrollHelper fling) {
        U0 = fling;
    }

    public float getCurrentZoom() {
        return normalizedScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinZoom(float min) {
        minScale = min;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxZoom(float max) {
        maxScale = max;
    }

    /** The zoom a double tap goes to; 0 means the maximum zoom. */
    public float getDoubleTapScale() {
        return doubleTapScale;
    }

    public void setDoubleTapScale(float scale) {
        doubleTapScale = scale;
    }

    /** The image's width on the view at the current zoom. */
    public static float d(TouchImageView view) {
        return view.matchViewWidth * view.normalizedScale;
    }

    /** The image's height on the view at the current zoom. */
    public static float c(TouchImageView view) {
        return view.matchViewHeight * view.normalizedScale;
    }

    // ------------------------------------------------------------ fitting the image

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        a1 = w;
        b1 = h;
        fitImageToView();
    }

    /** Shows the whole image centred in the view, at zoom 1. */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        // Called from the superclass constructor too, before this view is set up.
        if (D0 == null || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || a1 == 0 || b1 == 0) {
            return;
        }
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(a1 / drawableWidth, b1 / drawableHeight);
        matchViewWidth = drawableWidth * scale;
        matchViewHeight = drawableHeight * scale;
        normalizedScale = 1f;
        D0.setScale(scale, scale);
        D0.postTranslate((a1 - matchViewWidth) / 2f, (b1 - matchViewHeight) / 2f);
        setImageMatrix(D0);
    }

    // ------------------------------------------------------------ moving and zooming

    /** Moves the image back so that no gap shows at an edge it could cover. */
    public void h() {
        D0.getValues(values);
        float fixX = fixTrans(values[Matrix.MTRANS_X], a1, d(this));
        float fixY = fixTrans(values[Matrix.MTRANS_Y], b1, c(this));
        if (fixX != 0f || fixY != 0f) {
            D0.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0f;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0f;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0f;
    }

    /** After a zoom: keeps the edges covered and centres an image smaller than the view. */
    public void fixScaleTrans() {
        h();
        D0.getValues(values);
        if (d(this) < a1) {
            values[Matrix.MTRANS_X] = (a1 - d(this)) / 2f;
        }
        if (c(this) < b1) {
            values[Matrix.MTRANS_Y] = (b1 - c(this)) / 2f;
        }
        D0.setValues(values);
    }

    /**
     * Zooms by deltaScale around the view point (focusX, focusY), within the zoom limits, or a little
     * past them while stretchImageToSuper is set (a pinch springs back afterwards).
     */
    public void scaleImage(float deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minScale * SUPER_MIN_MULTIPLIER : minScale;
        float upper = stretchImageToSuper ? maxScale * SUPER_MAX_MULTIPLIER : maxScale;
        float original = normalizedScale;
        normalizedScale *= deltaScale;
        if (normalizedScale > upper) {
            normalizedScale = upper;
        } else if (normalizedScale < lower) {
            normalizedScale = lower;
        }
        float delta = normalizedScale / original;
        D0.postScale(delta, delta, focusX, focusY);
        fixScaleTrans();
    }

    /** The point of the image (in its own pixels) under the view point (x, y). */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        D0.getValues(values);
        Drawable drawable = getDrawable();
        float originalWidth = drawable == null ? 0f : drawable.getIntrinsicWidth();
        float originalHeight = drawable == null ? 0f : drawable.getIntrinsicHeight();
        float imageWidth = d(this);
        float imageHeight = c(this);
        float finalX = imageWidth == 0f ? 0f : (x - values[Matrix.MTRANS_X]) * originalWidth / imageWidth;
        float finalY = imageHeight == 0f ? 0f : (y - values[Matrix.MTRANS_Y]) * originalHeight / imageHeight;
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0f), originalWidth);
            finalY = Math.min(Math.max(finalY, 0f), originalHeight);
        }
        return new PointF(finalX, finalY);
    }

    /** The view point where the image's point (x, y) (in its own pixels) shows. */
    public PointF transformCoordBitmapToTouch(float x, float y) {
        D0.getValues(values);
        Drawable drawable = getDrawable();
        float originalWidth = drawable == null ? 1f : drawable.getIntrinsicWidth();
        float originalHeight = drawable == null ? 1f : drawable.getIntrinsicHeight();
        return new PointF(values[Matrix.MTRANS_X] + d(this) * (x / originalWidth),
                values[Matrix.MTRANS_Y] + c(this) * (y / originalHeight));
    }

    /** A zoomed image scrolls sideways until its edge meets the view's, so a pager swipes only then. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        D0.getValues(values);
        float x = values[Matrix.MTRANS_X];
        if (d(this) < a1) {
            return false;
        }
        if (x >= -1f && direction < 0) {
            return false;
        }
        return !(Math.abs(x) + a1 + 1f >= d(this) && direction > 0);
    }

    /** Pinch zoom: follows the fingers, then springs back into the zoom limits. */
    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setState(TouchState.ZOOM);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
            setImageMatrix(D0);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            setState(TouchState.NONE);
            float target = Math.min(Math.max(normalizedScale, minScale), maxScale);
            if (target != normalizedScale) {
                postOnAnimation(new DoubleTapZoomAnimation(TouchImageView.this, target, a1 / 2f, b1 / 2f, true));
            }
        }
    }
}
