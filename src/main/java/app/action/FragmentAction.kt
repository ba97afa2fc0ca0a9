package app.action

import androidx.fragment.app.Fragment

/**
 * A view-model producer of [fragment], as the screens' providers are: [kind] 0 its default
 * view-model factory, 1 its view-model store, any other kind its default creation extras.
 */
class FragmentAction(private val kind: Int, private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.defaultViewModelProviderFactory
        1 -> fragment.viewModelStore
        else -> fragment.defaultViewModelCreationExtras
    }
}
