package media

/** A video's size. */
class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)
