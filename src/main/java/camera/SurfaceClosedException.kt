package camera

/** Thrown when a surface is used after it was closed; [surface] is that surface. */
class SurfaceClosedException(message: String, @JvmField val surface: Any?) : Exception(message)
