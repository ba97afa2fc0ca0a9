package app.camera

/** A resource a capture session holds until it closes. */
fun interface SessionResource {
    fun release()
}
