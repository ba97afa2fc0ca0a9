/*
 * Produces the ViewModelProvider.Factory for the menu view model, reading the owner from the lazy
 * only when a factory is requested.
 */
package app.menu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import au.com.dortelio.ui.menu.MenuFragment
import kotlin.jvm.internal.Lambda

class MenuStoreProducer(
    val fragment: MenuFragment,
    val viewModelLazy: Lazy<*>,
    val kind: Int,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy to initialise, and the cast throws ClassCastException if
        // the result is not a ViewModelStoreOwner.
        val owner = viewModelLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
