package config

/** A camera capture result attached to a request. */
class CameraResult(@JvmField val result: Any?)
