package cameracore

/** Cameras could not be set up; the cause says why. */
class CameraSetupException(cause: Throwable?) : Exception(cause)
