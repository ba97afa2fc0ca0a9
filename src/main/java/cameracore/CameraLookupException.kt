package cameracore

/** A camera could not be looked up. */
class CameraLookupException(message: String?, cause: Throwable? = null) : Exception(message, cause)
