package processing

/** A surface a processor writes frames to; [close] releases it. */
class SurfaceOutput(@JvmField val surface: android.view.Surface?) {
    @Volatile
    var closed: Boolean = false
        private set

    fun close() {
        closed = true
    }
}
