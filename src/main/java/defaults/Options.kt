package defaults

/** A set of options: two values and a count. */
class Options {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var count: Int = 0
}
