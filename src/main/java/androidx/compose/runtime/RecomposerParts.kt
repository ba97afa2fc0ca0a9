package androidx.compose.runtime

/*
 * The Recomposer's private members under the names the tree's copy of its frame-clock step
 * (app.obtarex.LambdaDispatcher kind 17) uses, reached by reflection.
 */

/** The lock guarding the recomposer's state. */
val Recomposer.stateLock: Any
    get() = Recomposer::class.java.getDeclaredField("stateLock").apply { isAccessible = true }.get(this)!!

/** Works out the state again and gives the frame awaiter to resume, if any (call under [stateLock]). */
fun Recomposer.takeFrameAwaiter(): Any? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }.invoke(this)

/** Why the recomposer was closed. */
val Recomposer.closeCause: Throwable?
    get() = Recomposer::class.java.getDeclaredField("closeCause").apply { isAccessible = true }.get(this) as Throwable?
