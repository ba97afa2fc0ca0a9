package scopes

import com.google.android.gms.internal.measurement.n

/** Variables of a measurement script scope, with flags per name; [copy] makes a child scope. */
class ScopeBuilder {
    @JvmField
    val values = HashMap<String, n>()

    @JvmField
    val flags = HashMap<String, Boolean>()

    fun copy(): ScopeBuilder {
        val copy = ScopeBuilder()
        copy.values.putAll(values)
        copy.flags.putAll(flags)
        return copy
    }

    fun put(key: String, value: n) {
        values[key] = value
    }
}
