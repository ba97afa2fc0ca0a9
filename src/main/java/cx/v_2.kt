package cx

/** The descriptor of an enum named [serialName] with [elementsCount] values; [k] adds a value's name. */
class v_2(@JvmField val serialName: String, @JvmField val elementsCount: Int) {
    @JvmField
    val names = ArrayList<String>(elementsCount)

    fun k(name: String, optional: Boolean) {
        names.add(name)
    }
}
