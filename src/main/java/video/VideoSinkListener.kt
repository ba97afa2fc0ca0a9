package video

/** Told when a video frame is rendered or dropped. */
interface VideoSinkListener {
    fun onFrameRendered()
    fun onFrameDropped()
}
