package loading

/** Told when the menu has loaded. */
interface LoadListener {
    fun onMenuLoaded()
}
