package config

/** Capture options that no longer change. */
class ImmutableOptions private constructor(@JvmField val values: Map<Any, Any?>) {
    companion object {
        @JvmStatic
        fun from(options: MutableOptions): ImmutableOptions = ImmutableOptions(LinkedHashMap(options.values))
    }
}
