package androidx.compose.ui.platform

import android.view.MotionEvent
import android.view.View

/*
 * The members of Compose's root view (AndroidComposeView, a class the library keeps internal) that
 * the tree's copy of its motion-event resend step (app.ads2.TaskRunner kind 19, app.obtarex.LambdaDispatcher kind 18) uses, reached by
 * reflection on the view.
 */

/** The last motion event the view got. */
val View.A1: MotionEvent?
    get() = field("previousMotionEvent").get(this) as MotionEvent?

/** When the view was last laid out. */
var View.B1: Long
    get() = field("relayoutTime").getLong(this)
    set(value) = field("relayoutTime").setLong(this, value)

/** Sends the last motion event again (after a layout moved what is under the pointer). */
val View.E1: Runnable
    get() = field("resendMotionEventRunnable").get(this) as Runnable

/** Sends a copy of [event] with [action] at [eventTime] through the view's input handling. */
fun View.w(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
    javaClass.getDeclaredMethod(
        "sendSimulatedEvent", MotionEvent::class.java, Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(this, event, action, eventTime, forceHover)
}

private fun View.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }
