package camera

/** A pending capture request's future. */
class CaptureFutureHolder(@JvmField val future: Any?)
