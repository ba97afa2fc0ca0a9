package camera

/** Lists the device's cameras and makes one by id. */
interface CameraFactory {
    val availableCameraIds: Set<String>

    @Throws(cameracore.CameraLookupException::class)
    fun getCamera(cameraId: String): Any?
}
