package ax

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A serial descriptor read under short names: [e] its kind, [f] its element count, [g] an element's name, [h] an element's annotations. */
interface g : SerialDescriptor {
    fun e(): SerialKind = kind
    fun f(): Int = elementsCount
    fun g(index: Int): String = getElementName(index)
    fun h(index: Int): List<Annotation> = getElementAnnotations(index)
}
