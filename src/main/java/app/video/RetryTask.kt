package app.video

/** A scheduled retry of a recorder's video setup: its attempt number, the recorder, spec and settings. */
class RetryTask(
    @JvmField val recorder: Any?,
    @JvmField val spec: Any?,
    @JvmField val settings: Any?,
    @JvmField val attempt: Int
) {
    @JvmField
    var cancelled: Boolean = false
}
