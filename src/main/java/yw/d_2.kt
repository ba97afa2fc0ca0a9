package yw

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Fills an object serializer's descriptor ([kind] 1): it takes the serializer's ([target]) annotations. */
class d_2(@JvmField val target: e_2, @JvmField val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = target.a
    }
}
