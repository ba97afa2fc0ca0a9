/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup. It returns the lazily resolved
 * owner's default factory when the owner offers one, otherwise the PinFragment's own default
 * factory. All three kind branches compute the same value, so kind does not change the result.
 */
package app.attendance2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
  private val fragment: PinFragment,
  private val storeProvider: Lazy<ViewModelStoreOwner>,
  private val kind: Int

) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        1 -> (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        else -> (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
