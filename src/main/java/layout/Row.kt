package layout

/** One row of values of a layout matrix. */
class Row(@JvmField val values: FloatArray) {
    override fun toString(): String = values.joinToString(prefix = "[", postfix = "]")
}
