package scripting

import com.google.android.gms.internal.measurement.n

/** Variables of a measurement script scope; [snapshot] copies it. */
class ScopeFrame {
    @JvmField
    val values = HashMap<String, n>()

    fun snapshot(): ScopeFrame {
        val copy = ScopeFrame()
        copy.values.putAll(values)
        return copy
    }

    fun assign(name: String, value: n) {
        values[name] = value
    }
}
