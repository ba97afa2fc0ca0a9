/*
 * Supplies a ViewModelStore or CreationExtras for a view-model lookup. Kind 1 returns the owner's
 * store, and every other kind returns its default extras, or CreationExtras.Empty when the owner
 * has no default factory. Reading storeProvider.value resolves the lazy owner.
 */
package app.attendance2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda
    (private val storeProvider: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any = when (kind) {
        0 -> (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        1 -> storeProvider.value.viewModelStore
        else -> (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
