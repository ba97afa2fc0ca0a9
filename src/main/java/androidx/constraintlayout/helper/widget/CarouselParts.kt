package androidx.constraintlayout.helper.widget

import androidx.constraintlayout.motion.widget.MotionLayout

/*
 * Carousel's private fields and its updateItems step under the names the tree's copy of its update
 * step (app.ads2.TaskRunner kind 13) uses.
 */

/** The motion layout the carousel animates. */
val Carousel.O0: MotionLayout
    get() = field("mMotionLayout").get(this) as MotionLayout

/** The index of the item shown. */
val Carousel.N0: Int
    get() = field("mIndex").getInt(this)

/** The adapter that supplies the carousel's items. */
val Carousel.M0: Carousel.Adapter
    get() = field("mAdapter").get(this) as Carousel.Adapter

/** Carousel's updateItems: shows the adapter's items around the shown index in the carousel's views. */
fun Carousel.bindItems() {
    Carousel::class.java.getDeclaredMethod("updateItems").apply { isAccessible = true }.invoke(this)
}

private fun field(name: String) = Carousel::class.java.getDeclaredField(name).apply { isAccessible = true }
