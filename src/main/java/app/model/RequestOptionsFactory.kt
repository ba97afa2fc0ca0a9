package app.model

/**
 * Builds a RequestOptions from Kotlin with named or left-out arguments: each field not passed
 * keeps its default (false or null), as a set bit of the Java constructor's mask does.
 */
fun RequestOptions(
    enabled: Boolean = false,
    selected: Boolean = false,
    count: Int? = null,
    label: String? = null,
    extra: Any? = null,
    payload: Any? = null
): RequestOptions = RequestOptions(enabled, selected, count, label, extra, payload, 0)
