package fragments

/**
 * A fragment that is told when BaseActivity.replaceFragment hides it behind a new one: F0(false).
 */
interface HideableFragment {
    fun F0(visible: Boolean)
}
