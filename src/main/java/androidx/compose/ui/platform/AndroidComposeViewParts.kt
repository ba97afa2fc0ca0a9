package androidx.compose.ui.platform

import android.view.MotionEvent
import android.view.View

/*
 * The members of Compose's root view (AndroidComposeView, a class the library keeps internal) that
 * the tree's copy of its motion-event resend step (app.ads2.TaskRunner kind 19) uses, reached by
 * reflection on the view.
 */

/** The last motion event the view got. */
val View.A1: MotionEvent?
    get() = field("previousMotionEvent").get(this) as MotionEvent?

/** When the view was last laid out. */
val View.B1: Long
    get() = field("relayoutTime").getLong(this)

/** Sends a copy of [event] with [action] at [eventTime] through the view's input handling. */
fun View.w(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
    javaClass.getDeclaredMethod(
        "sendSimulatedEvent", MotionEvent::class.java, Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(this, event, action, eventTime, forceHover)
}

private fun View.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
