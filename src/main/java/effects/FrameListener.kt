package effects

/** Told of each frame a processor renders. */
fun interface FrameListener {
    fun onFrame(timestampNs: Long)
}
