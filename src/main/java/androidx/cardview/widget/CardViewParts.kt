package androidx.cardview.widget

import android.graphics.Rect
import java.lang.reflect.Method

/**
 * CardView's shadow bounds ([C0]), content padding ([M]) and the frame's own padding ([b]: the
 * FrameLayout padding that CardView's setPadding hides), under the short names the merged holder
 * (app.store.MultiTypeHolder.setShadowPadding, CardView's delegate) uses.
 */
val CardView.C0: Rect
    get() = mShadowBounds

val CardView.M: Rect
    get() = mContentPadding

fun CardView.b(left: Int, top: Int, right: Int, bottom: Int) {
    framePadding.invoke(null, this, left, top, right, bottom)
}

// CardView's own accessor of FrameLayout.setPadding (what its delegate calls).
private val framePadding: Method by lazy {
    val int = Int::class.javaPrimitiveType
    CardView::class.java.getDeclaredMethod("access\$001", CardView::class.java, int, int, int, int)
        .apply { isAccessible = true }
}
