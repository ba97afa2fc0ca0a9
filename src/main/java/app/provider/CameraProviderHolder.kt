package app.provider

/** The process camera provider's state lock. */
class CameraProviderHolder {
    @JvmField
    val lock = Any()
}
