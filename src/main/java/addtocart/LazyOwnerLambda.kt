/*
 * Returns either a ViewModelStore or default CreationExtras from an owner held in a Lazy, with
 * kind choosing which. Each even kind from 0 to 28 returns the owner's viewModelStore. Odd kinds,
 * and any value outside 0 to 28, return its default creation extras. The lazy is read on every
 * invoke, so the owner is resolved on first use rather than at construction.
 */
package addtocart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * lazyValue must resolve to a ViewModelStoreOwner. kind is fixed at construction, and only whether
 * it is even and within 0 to 28 decides the result.
 */
class LazyOwnerLambda(
    val lazyValue: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Example: kind 14 returns the store and kind 15 the extras. Kind 30, though even, falls to
     * else and returns the extras.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any = when (kind) {
        // A lazy value that is not a ViewModelStoreOwner throws ClassCastException here as well,
        // just as in the extras kinds.
        0 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        // An owner without a default factory falls back to CreationExtras.Empty instead of failing. A lazy
        // value that is not a ViewModelStoreOwner throws ClassCastException.
        1 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        3 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        5 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        7 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        9 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        11 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        13 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        15 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        17 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        19 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        21 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        23 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        24 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        25 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        26 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        27 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // Kind 28 is the last store kind, and the matched pairs above differ only in number. A
        // caller therefore picks store or extras by parity, within range.
        28 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        else -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
