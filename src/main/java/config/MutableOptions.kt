package config

/** Capture options being built: values by key. */
class MutableOptions private constructor() {
    @JvmField
    val values = LinkedHashMap<Any, Any?>()

    fun insert(key: Any, value: Any?) {
        values[key] = value
    }

    companion object {
        @JvmStatic
        fun create(): MutableOptions = MutableOptions()
    }
}
