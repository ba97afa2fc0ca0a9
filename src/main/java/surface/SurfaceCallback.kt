package surface

/** Told a surface's result code. */
fun interface SurfaceCallback {
    fun accept(result: Int)
}
