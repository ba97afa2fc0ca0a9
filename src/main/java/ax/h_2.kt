package ax

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A one-argument step picked by [kind]. Kind 28 builds the elements of a polymorphic serializer's
 * descriptor ([target] the serializer): a "type" string and a contextual "value". The other kinds
 * are steps of the libraries' own code and are not available here.
 */
class h_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?) {
        if (kind != 28) throw UnsupportedOperationException("library step $kind is not available")
        val builder = p1 as ClassSerialDescriptorBuilder
        val serializer = target as PolymorphicSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
        )
    }
}
