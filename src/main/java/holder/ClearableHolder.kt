package holder

/** A value and the owner it belongs to, let go of together. */
class ClearableHolder {
    @JvmField var value: Any? = null
    @JvmField var owner: Any? = null
}
