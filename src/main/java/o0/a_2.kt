package o0

import com.google.common.util.concurrent.ListenableFuture

/** Turns a value into a future result ([apply]), as CameraX's AsyncFunction. */
interface a_2 {
    fun apply(input: Any?): ListenableFuture<Any?>
}
