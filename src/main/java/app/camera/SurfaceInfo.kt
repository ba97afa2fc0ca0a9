package app.camera

/** A surface's description: whether it asks for YUV frames. */
class SurfaceInfo(@JvmField val yuvRequested: Boolean)
