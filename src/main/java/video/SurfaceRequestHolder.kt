package video

/** A surface request of the video encoder with its [owner]. */
class SurfaceRequestHolder(@JvmField val owner: Any?)
