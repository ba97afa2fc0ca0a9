package ax

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** Structure kinds: [d] is an object (a singleton). */
object c_2 {
    @JvmField
    val d: SerialKind = StructureKind.OBJECT
}
