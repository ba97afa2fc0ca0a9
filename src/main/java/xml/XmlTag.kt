package xml

/** One XML element (or attribute) read for conversion to JSON: its path, name, text and children. */
class XmlTag(val path: String, val name: String) {
    var content: String? = null
    val children: MutableList<XmlTag> = ArrayList()
}
