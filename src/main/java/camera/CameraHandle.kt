package camera

/** An opened camera as its state callbacks hold it. */
class CameraHandle(@JvmField val cameraId: String)
