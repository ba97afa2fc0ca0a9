package xy

import timber.log.Timber

/** The log's planted trees ([b], Timber's forest). */
object a_2 {
    @JvmStatic
    val b: List<Timber.Tree>
        get() = Timber.forest()
}
