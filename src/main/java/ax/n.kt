package ax

import kotlinx.serialization.descriptors.SerialKind

/** Serial kinds: [c] is an enum. */
object n {
    @JvmField
    val c: SerialKind = SerialKind.ENUM
}
