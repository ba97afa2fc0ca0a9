package defaults

/** The default values of a font options set. */
object Defaults {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}
