package cx

/** The descriptor of an enum named [serialName] with [elementsCount] values; [addElement] adds a value's name. */
class EnumDescriptor(@JvmField val serialName: String, @JvmField val elementsCount: Int) {
    @JvmField
    val names = ArrayList<String>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
    }
}
