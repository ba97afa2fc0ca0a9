/*
 * Shows an image that the user can drag and pinch-zoom. The drawn transform is the fit matrix,
 * which centres the whole drawable in the view, followed by userMatrix, and onDraw rebuilds it
 * from both on every draw. onTouchEvent drives the gestures: one finger drags through dragBy,
 * which stops the image edges from pulling inside the view, while a second finger calls startPinch
 * and later moves rebuild userMatrix from scaleRatio and pivot. When a zoom ends, the scale is
 * clamped and edge gaps are closed by animating userMatrix with a MatrixAnimator. Temporary
 * matrices and rects come from PinchPools and are handed back after use.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.action.MultiGestureListener
import app.calendar.InertiaAnimator
import app.calendar.MatrixAnimator
import app.calendar.PinchPools
import kotlin.math.sqrt

class PinchImageView : AppCompatImageView {
    var clickListener: View.OnClickListener? = null
    var longClickListener: View.OnLongClickListener? = null
    /**
     * The user's zoom and pan, applied after the fit matrix; identity means the image is shown
     * centre-fitted.
     */
    val userMatrix = Matrix()
    /**
     * One of MODE_NONE, MODE_DRAG or MODE_ZOOM; only onTouchEvent changes it.
     */
    var pinchMode = MODE_NONE
        private set
    /**
     * Last finger position while dragging, or the two fingers' midpoint while zooming; the
     * end-of-zoom correction scales around it.
     */
    val lastPoint = PointF()
    /**
     * Midpoint of the two fingers at pinch start, mapped back through the inverse of userMatrix,
     * so it names a point on the image rather than on the screen.
     */
    val pivot = PointF()
    /**
     * Receives every event after onTouchEvent has handled it.
     */
    val gestureDetector =
        GestureDetector(context, MultiGestureListener(4, this))

    /**
     * The userMatrix scale divided by the finger distance at pinch start; multiplied by the
     * current distance it gives the new scale. Example: scale 2 at 200 px gives 0.01, and
     * spreading to 300 px then gives scale 3.
     */
    var scaleRatio = 0f
    /**
     * While this runs, moves are ignored and a new single touch does not start a drag.
     */
    var animator: MatrixAnimator? = null
    var resetAnimator: InertiaAnimator? = null

    constructor(context: Context) : super(context) {
        // Set through super because this class's setScaleType ignores every call; the imageMatrix
        // set in onDraw only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setScaleType(ScaleType.MATRIX)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        super.setScaleType(ScaleType.MATRIX)
    }

    /**
     * Stops and drops both animators; called before a new gesture or correction so an earlier
     * animation does not keep driving userMatrix.
     */
    fun cancelAnimations() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        if (resetAnimator != null) {
            resetAnimator!!.cancel()
            resetAnimator = null
        }
    }

    /**
     * During a zoom this always reports it can scroll. Otherwise it checks whether the shown image
     * reaches past the edge in that direction: for direction > 0 the right edge must lie beyond
     * width. Example: a rect from -50 to 900 in an 800 px view allows both directions.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        if (pinchMode == MODE_ZOOM) {
            return true
        }
        val displayRect = getDisplayRect(null)
        if (displayRect.isEmpty) {
            return false
        }

        val horizontal = if (direction > 0) displayRect.right > width else displayRect.left < 0
        return horizontal
    }

    /**
     * Same test as canScrollHorizontally, on the top and bottom edges against height.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        if (pinchMode == MODE_ZOOM) {
            return true
        }
        val displayRect = getDisplayRect(null)
        if (displayRect.isEmpty) {
            return false
        }

        val vertical = if (direction > 0) displayRect.bottom > height else displayRect.top < 0
        return vertical
    }

    /**
     * Maps the drawable's bounds through the fit matrix and then userMatrix into view coordinates.
     * It reuses and clears the given rect or makes a new one; when isReady is false the result
     * stays empty, which the scroll checks treat as unscrollable.
     */
    fun getDisplayRect(rect: RectF?): RectF {
        val drawRect = rect?.apply { setEmpty() } ?: RectF()
        if (!isReady()) {
            return drawRect
        }

        val matrix = getFitMatrix(PinchPools.obtainMatrix())
        matrix.postConcat(userMatrix)
        // Indexed set calls RectF.set(left, top, right, bottom), giving the drawable's bounds at
        // the origin.
        drawRect[0f, 0f, drawable.intrinsicWidth.toFloat()] = drawable.intrinsicHeight.toFloat()
        matrix.mapRect(drawRect)
        PinchPools.recycleMatrix(matrix)
        return drawRect
    }


    // 计算适应当前view宽高的初始变换Matrix
    fun getFitMatrix(matrix: Matrix): Matrix {
        // Reset first, so a pooled matrix stays identity when the view is not ready. CENTER scales
        // uniformly until the whole drawable fits, then centres it: a 400×200 drawable in an
        // 800×800 view gets scale 2 and a 200 px vertical offset.
        matrix.reset()

        if (isReady()) {
            val src = PinchPools.obtainRect(drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat())
            val dst = PinchPools.obtainRect(width.toFloat(), height.toFloat())
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
            PinchPools.recycleRect(dst)
            PinchPools.recycleRect(src)
        }
        return matrix
    }

    /**
     * Every geometry step needs a drawable with positive intrinsic size and a laid-out view with
     * positive width and height.
     */
    fun isReady() = drawable != null && drawable.intrinsicWidth > 0 &&
            drawable.intrinsicHeight > 0 && width > 0 && height > 0

    /**
     * Rebuilt on each draw, so size changes and any userMatrix change followed by invalidate show
     * up without other bookkeeping.
     */
    override fun onDraw(canvas: Canvas) {
        if (isReady()) {
            val matrix = getFitMatrix(PinchPools.obtainMatrix())
            matrix.postConcat(userMatrix)
            imageMatrix = matrix
            PinchPools.recycleMatrix(matrix)
        }
        super.onDraw(canvas)
    }

    /**
     * The base result is ignored and true is always returned, so this view keeps receiving the
     * rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A touch during a running correction animation leaves the mode alone, so that
                // animation completes.
                if (animator == null || !animator!!.isRunning) {
                    cancelAnimations()
                    pinchMode = MODE_DRAG
                    lastPoint[event.x] = event.y
                }
            }
            // A second finger cancels even a running animation and restarts the pinch from
            // pointers 0 and 1.
            MotionEvent.ACTION_POINTER_DOWN -> {
                cancelAnimations()
                pinchMode = MODE_ZOOM
                startPinch(event.getX(0),
                    event.getY(0),
                    event.getX(1),
                    event.getY(1)
                )
            }
            MotionEvent.ACTION_MOVE -> {
                if (animator != null && animator!!.isRunning) {
                    // 如果正在执行动画，则不处理滑动事件
                } else if (pinchMode == MODE_DRAG) {
                    // dragBy clamps the step, but lastPoint still moves to the raw finger
                    // position, so the next delta is measured from here.
                    dragBy(event.x - lastPoint.x, event.y - lastPoint.y)
                    lastPoint[event.x] = event.y
                } else if (pinchMode == MODE_ZOOM && event.pointerCount > 1) {
                    // 更新缩放和移动变换值
                    val currDstX = floatArrayOf(event.getX(0), event.getX(1))
                    val currDstY = floatArrayOf(event.getY(0), event.getY(1))
                    val spanX = currDstX[0] - currDstX[1]
                    val spanY = currDstY[0] - currDstY[1]
                    val dist = sqrt(spanY * spanY + spanX * spanX)

                    val center = floatArrayOf((currDstX[0] + currDstX[1]) / 2f,
                        (currDstY[0] + currDstY[1]) / 2f)
                    // Kept as the midpoint so the release correction scales around where the
                    // fingers last were.
                    lastPoint[center[0]] = center[1]

                    // Absolute, not incremental: the scale comes from the current distance and the
                    // ratio taken at pinch start.
                    val scale = scaleRatio * dist
                    if (isReady()) {
                        val matrix = PinchPools.obtainMatrix()
                        // userMatrix is replaced: scale about pivot, then translate so pivot lands
                        // on the current midpoint. Since pivot was mapped back through the old
                        // userMatrix, the image point first under the fingers' midpoint follows
                        // them.
                        matrix.postScale(scale, scale, pivot.x, pivot.y)
                        matrix.postTranslate((lastPoint.x - pivot.x),
                            (lastPoint.y - pivot.y)
                        )
                        userMatrix.set(matrix)
                        PinchPools.recycleMatrix(matrix)
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL
            -> {
                // Only a zoom gets corrected; ending a drag keeps userMatrix as it is.
                if (pinchMode == MODE_ZOOM && isReady()) {
                    val fitMatrix = getFitMatrix(PinchPools.obtainMatrix())
                    fitMatrix.postConcat(userMatrix)
                    // 当前缩放比例
                    val currScale = PinchPools.getScaleValues(fitMatrix)[0]
                    // 当前表面的scale
                    val surfaceScale = PinchPools.getScaleValues(userMatrix)[0]
                    val viewWidth = width.toFloat()
                    val viewHeight = height.toFloat()

                    // Correction factor. The upper limit tests the total shown scale, the lower
                    // limit only userMatrix, so the image cannot end smaller than its fitted size.
                    // Example: fit 0.5 and user 10 give 5, so scale becomes 0.8 and user 8 stays
                    // above 1.
                    var scale = 1f
                    // 检查最大缩放比例
                    if (currScale > MAX_SCALE) {
                        scale = MAX_SCALE / currScale
                    }
                    // 检查最小缩放比例
                    if (surfaceScale * scale < MIN_SCALE) {
                        scale = MIN_SCALE / surfaceScale
                    }
                    val needAnimScale = scale != 1f

                    var transX = 0f
                    var transY = 0f
                    // Preview of the corrected matrix, used only to find where the image would
                    // land.
                    val matrix = PinchPools.obtainMatrixCopy(fitMatrix)
                    matrix.postScale(scale, scale, lastPoint.x, lastPoint.y)
                    val rect = PinchPools.obtainRect(drawable.intrinsicWidth.toFloat(),
                        drawable.intrinsicHeight.toFloat())
                    matrix.mapRect(rect)

                    // Narrower than the view: centre it; otherwise close a gap on the left or
                    // right. Example in an 800 px view: edges 50 and 1050 give transX -50, and
                    // edges 100 and 600 give 50.
                    if (rect.right - rect.left < viewWidth) {
                        transX = viewWidth / 2 - (rect.right + rect.left) / 2
                    } else if (rect.left > 0) {
                        transX = -rect.left
                    } else if (rect.right < viewWidth) {
                        transX = viewWidth - rect.right
                    }
                    // Same rule vertically, against height.
                    if (rect.bottom - rect.top < viewHeight) {
                        transY = viewHeight / 2 - (rect.bottom + rect.top) / 2
                    } else if (rect.top > 0) {
                        transY = -rect.top
                    } else if (rect.bottom < viewHeight) {
                        transY = viewHeight - rect.bottom
                    }
                    val needAnimTrans = !(transX == 0f && transY == 0f)
                    if (needAnimScale || needAnimTrans) {
                        // fitMatrix comes before userMatrix, so post-scaling and post-translating
                        // userMatrix moves the shown image exactly as the preview did.
                        val dstMatrix = PinchPools.obtainMatrixCopy(userMatrix)
                        dstMatrix.postScale(scale, scale, lastPoint.x, lastPoint.y)
                        dstMatrix.postTranslate(transX, transY)
                        cancelAnimations()
                        animator = MatrixAnimator(this, userMatrix, dstMatrix).apply {
                            start()
                        }
                        PinchPools.recycleMatrix(dstMatrix)
                    }
                    PinchPools.recycleRect(rect)
                    PinchPools.recycleMatrix(matrix)
                    PinchPools.recycleMatrix(fitMatrix)
                }
                // Every release or cancel ends the gesture, whatever the mode was.
                pinchMode = MODE_NONE
            }
            // When one of three or more fingers lifts during a zoom, the pinch restarts from two
            // remaining fingers. The shifted action holds the lifting pointer's index: 0 uses
            // pointers 1 and 2, 1 uses 0 and 2, and any higher index keeps the current pinch.
            MotionEvent.ACTION_POINTER_UP -> {
                if (pinchMode == MODE_ZOOM && event.pointerCount > 2) {
                    if ((event.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 0) {
                        startPinch(event.getX(1), event.getY(1), event.getX(2), event.getY(2))
                    } else if ((event.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 1) {
                        startPinch(event.getX(0), event.getY(0), event.getX(2), event.getY(2))
                    }
                }
            }
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * 开始缩放，根据两根手指的目标坐标设置双指中心点和缩放变换基准值
     */
    fun startPinch(x0: Float, y0: Float, x1: Float, y1: Float) {
        // 更新即将缩放的目标的双指的中点位置
        // 根据目标位置计算当前缩放比例与目标缩放比例的比值。双指距离 * m = 目标缩放比例
        val currSurfaceScale = PinchPools.getScaleValues(userMatrix)[0]
        val spanX = x0 - x1
        val spanY = y0 - y1
        val dist = sqrt(spanY * spanY + spanX * spanX)
        scaleRatio = currSurfaceScale / dist

        // The midpoint is mapped through the inverse of userMatrix, giving pivot in the
        // coordinates that the next move's scale and translate start from.
        val targetPivot = floatArrayOf((x0 + x1) / 2f, (y0 + y1) / 2f)
        val pos = if (userMatrix != null) {
            val inverse = FloatArray(2)
            PinchPools.obtainMatrix().apply {
                userMatrix.invert(this)
                mapPoints(inverse, targetPivot)
                PinchPools.recycleMatrix(this)
            }
            inverse
        } else {
            FloatArray(2)
        }
        pivot[pos[0]] = pos[1]
    }

    fun getMask(): RectF? {
        return null
    }

    /**
     * 执行拖动动作。不能拖出边界，即图片四周不能留有容器空间
     */
    fun dragBy(dx: Float, dy: Float): Boolean {
        if (!isReady()) {
            return false
        }
        val drawRect = getDisplayRect(PinchPools.rectPool.obtain() as RectF)
        var deltaX = dx
        var deltaY = dy
        val width = width.toFloat()
        val height = height.toFloat()
        // A side narrower than the view never moves. If the step would open a gap at the left, it
        // is cut to bring the left edge just to 0, or to nothing if that edge is already at or
        // right of 0; the right edge works likewise. Example: left -30 with dx 50 moves 30.
        if (drawRect.right - drawRect.left < width) {
            deltaX = 0f
        } else if (drawRect.left + dx > 0) {
            deltaX = if (drawRect.left < 0) -drawRect.left else 0f
        } else if (drawRect.right + dx < width) {
            deltaX = if (drawRect.right > width) width - drawRect.right else 0f
        }
        // Same rule vertically.
        if (drawRect.bottom - drawRect.top < height) {
            deltaY = 0f
        } else if (drawRect.top + dy > 0) {
            deltaY = if (drawRect.top < 0) -drawRect.top else 0f
        } else if (drawRect.bottom + dy < height) {
            deltaY = if (drawRect.bottom > height) height - drawRect.bottom else 0f
        }
        PinchPools.recycleRect(drawRect)
        userMatrix.postTranslate(deltaX, deltaY)
        invalidate()
        // True when anything moved.
        return deltaX != 0f || deltaY != 0f
    }

    /**
     * Kept in clickListener and not passed to super.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    /**
     * Kept in longClickListener and not passed to super.
     */
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        longClickListener = l
    }

    /**
     * Ignores all scale type changes, so the MATRIX type set in the constructors stays.
     */
    override fun setScaleType(scaleType: ScaleType) {}

    companion object {
        /**
         * MIN_SCALE bounds the userMatrix scale; MAX_SCALE bounds the total shown scale.
         */
        private const val MIN_SCALE = 1.0f
        private const val MAX_SCALE = 4.0f

        const val MODE_NONE = 0x00
        private const val MODE_DRAG = 1
        private const val MODE_ZOOM = 2
    }
}
