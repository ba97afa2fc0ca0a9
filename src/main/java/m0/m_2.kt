package m0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Serial descriptor building. */
object m_2 {
    /** A descriptor named [serialName] of [kind] with [typeParameters], whose elements [builder] adds. */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun h(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<out SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
