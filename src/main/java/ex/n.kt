package ex

import ax.g
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.StructureKind

/** Helpers of the JSON names of a descriptor's elements. */
object n {
    /** The naming strategy that applies to [descriptor]'s element names in [json] (only classes have one). */
    @JvmStatic
    fun p(descriptor: g, json: dx.JsonFormat): Any? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Maps [name] to element [index] in [map]; a name already taken by another element is an error. */
    @JvmStatic
    fun f(map: MutableMap<String, Int>, descriptor: g, name: String, index: Int) {
        if (map.containsKey(name)) {
            throw SerializationException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names " +
                    "for property ${descriptor.getElementName(map.getValue(name))} in $descriptor"
            )
        }
        map[name] = index
    }
}
