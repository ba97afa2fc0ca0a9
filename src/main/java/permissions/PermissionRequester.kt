package permissions

/**
 * Asks for runtime permissions through a retained headless fragment, reached lazily through
 * [fragmentLazy] (also read as [fragmentProvider]); [TRIGGER] is the value that starts a request.
 */
class PermissionRequester {
    lateinit var fragmentLazy: FragmentLazy

    val fragmentProvider: FragmentLazy
        get() = fragmentLazy

    /** Gives the permissions fragment, adding it the first time. */
    interface FragmentLazy {
        fun get(): PermissionsFragment

        fun fragment(): PermissionsFragment = get()
    }

    companion object {
        @JvmField
        val TRIGGER: Any = Any()
    }
}
