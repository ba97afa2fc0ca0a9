package functions

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Shared functions of the reactive streams. */
object StreamFunctions {
    /** Gives each inner source as it is (flattens a source of sources). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val IDENTITY: Function<Any, ObservableSource<Any>> = Function { it as ObservableSource<Any> }
}
