package capture

/** A use case's attach state: attached to the camera, and active. */
class UseCaseInfo {
    @JvmField var attached: Boolean = false
    @JvmField var active: Boolean = false
}
