package androidx.constraintlayout.helper.widget

import androidx.constraintlayout.motion.widget.MotionLayout

/*
 * Carousel's private fields under the names the tree's copy of its update step (app.ads2.TaskRunner
 * kind 13) uses.
 */

/** The motion layout the carousel animates. */
val Carousel.O0: MotionLayout
    get() = field("mMotionLayout").get(this) as MotionLayout

/** The index of the item shown. */
val Carousel.N0: Int
    get() = field("mIndex").getInt(this)

private fun field(name: String) = Carousel::class.java.getDeclaredField(name).apply { isAccessible = true }
