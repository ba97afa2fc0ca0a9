package app.stream

/** The video spec a recording is set up with. */
class VideoSpec(@JvmField val frameRate: Int, @JvmField val bitrate: Int)
