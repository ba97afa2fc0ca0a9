package flow

/** How a distinct-until-changed flow compares values: by [key], then by [areEquivalent]. */
interface FlowOperator {
    fun key(value: Any?): Any? = value

    fun areEquivalent(old: Any?, new: Any?): Boolean = old == new
}
