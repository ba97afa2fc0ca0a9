package com.google.android.material.sidesheet

import android.view.View
import java.lang.ref.WeakReference

/**
 * SideSheetBehavior's sheet view reference ([L0]) and its settling step ([z]), private members,
 * under the names the posted settle (app.dispatch2.ActionRunnable) uses.
 */
val SideSheetBehavior<*>.L0: WeakReference<*>
    get() = SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }
        .get(this) as WeakReference<*>? ?: WeakReference(null)

fun SideSheetBehavior<*>.z(child: View, state: Int, animate: Boolean) {
    SideSheetBehavior::class.java
        .getDeclaredMethod("startSettling", View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, child, state, animate)
}
