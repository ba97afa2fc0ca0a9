package app.session2

import pn.j_2
import ww.c_2

/**
 * subscriber is mutable but still part of equals and hashCode, so reassigning it changes equality.
 */
internal data class Dependency(
    val mutex: c_2,
    var subscriber: j_2? = null
)
