/*
 * Stand-in for com.williamww.silkysignature.views.SignaturePad (silky-signature, not served by the
 * registry): a pad the user signs on with a finger. It draws the strokes, gives the signature as a
 * bitmap on white, can show a saved signature bitmap, and tells its listener when signing starts,
 * when a stroke is done and when it is cleared. L is true while the pad is empty.
 */
package com.williamww.silkysignature.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SignaturePad extends View {

    /** Told when signing starts, when a stroke is done and when the pad is cleared. */
    public interface OnSignedListener {
        void onSignatureStarted();

        void onSigned();

        void onSignatureCleared();
    }

    /** True while nothing is drawn on the pad. */
    public boolean L = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path stroke = new Path();
    private Bitmap strokes;
    private Canvas strokesCanvas;
    private Bitmap pending;
    private float lastX;
    private float lastY;
    private OnSignedListener listener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics()));
    }

    /** True while nothing is drawn on the pad (the same as L). */
    public boolean isEmpty() {
        return L;
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = strokes;
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokesCanvas = new Canvas(strokes);
        if (old != null) {
            strokesCanvas.drawBitmap(old, null, new Rect(0, 0, w, h), null);
        }
        if (pending != null) {
            Bitmap bitmap = pending;
            pending = null;
            drawSignature(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || strokesCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                stroke.reset();
                stroke.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (listener != null) {
                    listener.onSignatureStarted();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                lineTo(x, y);
                stroke.lineTo(x, y);
                strokesCanvas.drawPath(stroke, paint);
                // A tap leaves a dot.
                strokesCanvas.drawPoint(x, y, paint);
                stroke.reset();
                L = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stroke.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Extends the stroke with a curve through the midpoint, which keeps it smooth. */
    private void lineTo(float x, float y) {
        stroke.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
        lastX = x;
        lastY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokes != null) {
            canvas.drawBitmap(strokes, 0f, 0f, null);
        }
        canvas.drawPath(stroke, paint);
    }

    /** Clears the pad. */
    public void c() {
        stroke.reset();
        pending = null;
        if (strokes != null) {
            strokes.eraseColor(Color.TRANSPARENT);
        }
        L = true;
        invalidate();
        if (listener != null) {
            listener.onSignatureCleared();
        }
    }

    /** The signature, black on white, at the pad's size; null before the pad has a size. */
    public Bitmap getSignatureBitmap() {
        if (strokes == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(strokes.getWidth(), strokes.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(strokes, 0f, 0f, null);
        return out;
    }

    /** Shows a saved signature, fitted into the pad; the pad then counts as signed. */
    public void setSignatureBitmap(Bitmap signature) {
        if (strokesCanvas == null) {
            pending = signature;
            L = false;
            return;
        }
        strokes.eraseColor(Color.TRANSPARENT);
        drawSignature(signature);
    }

    private void drawSignature(Bitmap signature) {
        float scale = Math.min(strokes.getWidth() / (float) signature.getWidth(), strokes.getHeight() / (float) signature.getHeight());
        float width = signature.getWidth() * scale;
        float height = signature.getHeight() * scale;
        float left = (strokes.getWidth() - width) / 2f;
        float top = (strokes.getHeight() - height) / 2f;
        strokesCanvas.drawBitmap(signature, null, new RectF(left, top, left + width, top + height), null);
        L = false;
        invalidate();
        if (listener != null) {
            listener.onSigned();
        }
    }
}
