/*
 * Routes GestureDetector callbacks to one target by type, casting the target again inside each
 * branch. Double tap toggles a checkbox, toggles an image's visibility, or zooms a TouchImageView
 * or PinchImageView. The PinchImageView zoom builds its target matrix from PinchPools objects,
 * then hands it to a MatrixAnimator. Fling starts a ScrollHelper or an InertiaAnimator, while long
 * press and single tap go to the view's own listeners. A type without a branch in a callback gets
 * the SimpleOnGestureListener default.
 */
package app.action

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import app.calendar.InertiaAnimator
import app.calendar.MatrixAnimator
import app.calendar.PinchPools
import app.fling.ScrollHelper
import app.scroller.CompatScroller
import app.touchview.DoubleTapZoomAnimation
import app.touchview.TouchState
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.PinchImageView
import com.ortiz.touchview.TouchImageView

/**
 * Type selects both the target class and the behaviour. Type 0 is ReflectionActivity, 2 is
 * TouchImageView and 3 is UploadActivity. In onDoubleTap any other value
 * is PinchImageView. A target of another class throws ClassCastException at the cast.
 */
class MultiGestureListener(private val type: Int, private val target: Any) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                target as ReflectionActivity
                // The checkbox is flipped first, so updateTagVisibility sees the new checked
                // state.
                target.binding.checkbox.isChecked = !target.binding.checkbox.isChecked
                target.updateTagVisibility()
                return true
            }

            2 -> {
                target as TouchImageView
                e ?: return false
                var handled = false
                if (target.isZoomEnabled) {
                    val gestureListener = target.doubleTapListener
                    // The view's own double-tap listener runs first, and its result stands unless
                    // a zoom animation starts below.
                    handled = gestureListener?.onDoubleTap(e) ?: false
                    // Zoom starts only when no other touch action is in progress.
                    if (target.imageActionState == TouchState.NONE) {
                        // A doubleTapScale of 0 means none is set, so maxScale is used; e.g. 0
                        // with maxScale 3 gives 3.
                        val targetZoom =
                            if (target.doubleTapScale == 0f) target.maxScale else target.doubleTapScale
                        // Toggles around the tap point: at exactly minScale it zooms to
                        // targetZoom, otherwise it returns to minScale. With minScale 1, zoom 1
                        // goes to 3 and zoom 2.5 goes back to 1.
                        val doubleTap = DoubleTapZoomAnimation(
                            target, if (target.currentZoom == target.minScale) targetZoom else target.minScale, e.x, e.y, false
                        )
                        target.postOnAnimation(doubleTap)
                        handled = true
                    }
                }
                handled
            }

            3 -> {
                target as UploadActivity
                target.binding.secondImage.visibility = if (target.binding.secondImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                return true
            }

            else -> {
                target as PinchImageView
                // Double tap only zooms while the view is in scroll mode
                if (target.pinchMode != 1) return true
                val animator = target.animator
                // A double tap during a running animation is consumed and ignored.
                if (animator != null && animator.isRunning) return true
                val x = e.x
                val y = e.y
                if (!target.isReady()) return true
                val base = PinchPools.obtainMatrix()
                target.getFitMatrix(base)
                val baseScale = PinchPools.getScaleValues(base)[0]
                val userScale = PinchPools.getScaleValues(target.userMatrix)[0]
                // Total zoom is the fit scale times the user scale, so it is measured against the
                // drawable's intrinsic size.
                val zoom = baseScale * userScale
                val viewportWidth = target.width.toFloat()
                val viewportHeight = target.height.toFloat()
                var targetUserScale = 4f
                // Below a total zoom of 4 it zooms in to 4; otherwise it returns to the fit scale.
                // The next two lines keep the result within fit scale and 4, with the fit scale
                // winning when it is above 4.
                var newUserScale = if (zoom < 4f) targetUserScale else baseScale
                if (newUserScale > 4f) newUserScale = 4f
                if (newUserScale < baseScale) newUserScale = baseScale
                val animationStart = PinchPools.obtainMatrixCopy(target.userMatrix)
                // Scaling the user matrix by this factor makes the total zoom equal newUserScale.
                // With fit 0.5 and user 2, zoom is 1 and the factor is 4, so the user scale
                // becomes 8 and the total becomes 4.
                val updatedScale = newUserScale / zoom
                animationStart.postScale(updatedScale, updatedScale, x, y)
                val centerX = viewportWidth / 2
                val centerY = viewportHeight / 2
                // Scaling about the tap point keeps that pixel under the finger, and this
                // translation then moves it to the viewport centre.
                animationStart.postTranslate(centerX - x, centerY - y)
                val combined = PinchPools.obtainMatrixCopy(base)
                combined.postConcat(animationStart)
                val imageRect = PinchPools.obtainRect(
                    target.drawable.intrinsicWidth.toFloat(),
                    target.drawable.intrinsicHeight.toFloat()
                )
                // Maps the drawable's bounds through fit plus the new user matrix to get where the
                // image would land on screen.
                combined.mapRect(imageRect)
                // An image narrower than the viewport is centred; otherwise a gap at either edge
                // is closed. E.g. viewport 1000 and image left at 100 gives -100, snapping the
                // left edge to 0.
                val tx = when {
                    imageRect.width() < viewportWidth -> centerX - imageRect.centerX()
                    imageRect.left > 0 -> -imageRect.left
                    imageRect.right < viewportWidth -> viewportWidth - imageRect.right
                    else -> 0f
                }
                val ty = when {
                    imageRect.height() < viewportHeight -> centerY - imageRect.centerY()
                    imageRect.top > 0 -> -imageRect.top
                    imageRect.bottom < viewportHeight -> viewportHeight - imageRect.bottom
                    else -> 0f
                }
                animationStart.postTranslate(tx, ty)
                target.cancelAnimations()
                // Cancelling first means only this animator drives the user matrix, from its
                // current value to the corrected target.
                target.animator = MatrixAnimator(target, target.userMatrix, animationStart)
                target.animator?.start()
                // The rect and matrices taken from PinchPools in this branch are handed back
                // before returning.
                PinchPools.recycleRect(imageRect)
                PinchPools.recycleMatrix(combined)
                PinchPools.recycleMatrix(animationStart)
                PinchPools.recycleMatrix(base)
                true
            }
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return when (type) {
            2 -> {
                val listener = (target as TouchImageView).doubleTapListener
                // Without a double-tap listener the event is reported as not handled.
                listener?.onDoubleTapEvent(e) ?: false
            }

            else -> super.onDoubleTapEvent(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return when (type) {
            2 -> {
                target as TouchImageView
                // Stop the running fling before starting a new one
                target.fling?.let { fling ->
                    (fling.imageView as TouchImageView).setState(TouchState.NONE)
                    ((fling.scroller as CompatScroller).overScroller as OverScroller).forceFinished(true)
                }
                val helper = ScrollHelper(target, velocityX.toInt(), velocityY.toInt())
                target.postOnAnimation(helper)
                // Keeping the helper on the view lets the next fling stop this one.
                target.fling = helper
                // The branch returns whatever the base listener returns, not whether the fling
                // started.
                super.onFling(e1, e2, velocityX, velocityY)
            }

            4 -> {
                target as PinchImageView
                // Fling only moves the image while the view is in free mode
                if (target.pinchMode != 0) return true
                val animator = target.animator
                // Flings during a running animation or before the view is ready are consumed
                // without moving the image.
                if (animator != null && animator.isRunning) return true
                if (!target.isReady()) return true
                target.cancelAnimations()
                // Velocities in pixels per second are divided by 60, so 1200 px/s becomes 20.
                target.resetAnimator = InertiaAnimator(target, velocityX / 60f, velocityY / 60f)
                target.resetAnimator?.start()
                true
            }

            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            2 -> {
                (target as TouchImageView).performLongClick()
            }

            4 -> {
                target as PinchImageView
                // With no long-click listener set, the press does nothing.
                target.longClickListener?.onLongClick(target)
            }

            else -> super.onLongPress(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            2 -> {
                target as TouchImageView
                val listener = target.doubleTapListener
                // A double-tap listener takes the confirmed single tap; otherwise the result of
                // performClick is returned.
                listener?.onSingleTapConfirmed(e) ?: target.performClick()
            }

            4 -> {
                target as PinchImageView
                // The tap is always reported as handled, even when no click listener is set.
                target.clickListener?.onClick(target)
                return true
            }

            else -> super.onSingleTapConfirmed(e)
        }
    }
}
