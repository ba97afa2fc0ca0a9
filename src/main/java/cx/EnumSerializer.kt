package cx

/** The serializer of an enum: its values ([values]) and the descriptor given for it, if any ([descriptor]). */
class EnumSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField val descriptor: Any?)
