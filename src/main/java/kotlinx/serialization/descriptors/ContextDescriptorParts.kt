package kotlinx.serialization.descriptors

import kotlin.reflect.KClass

/**
 * [original] tied to the class [kClass] it describes (the library's private ContextDescriptor, as
 * its own internal withContext makes it).
 */
fun contextDescriptor(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor =
    Class.forName("kotlinx.serialization.descriptors.ContextDescriptor")
        .getDeclaredConstructor(SerialDescriptor::class.java, KClass::class.java)
        .apply { isAccessible = true }
        .newInstance(original, kClass) as SerialDescriptor
