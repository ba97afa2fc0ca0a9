package encoder

/** A video encoder that a recorder releases when it is done with it. */
class MediaEncoder(@JvmField val encoder: Encoder) {
    @Volatile
    var released: Boolean = false
        private set

    fun release() {
        released = true
    }
}
