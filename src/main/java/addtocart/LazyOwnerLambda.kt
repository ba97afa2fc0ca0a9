package addtocart

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves the lazily held owner on every call. The lazy value is first forced on invoke, so
 * building this object never touches the owner.
 */
class LazyOwnerLambda(
    val lazyValue: Lazy<*>,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any = when (kind) {
        0 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        // An owner without a default factory falls back to i5.a_2.b instead of failing. A lazy
        // value that is not a ViewModelStoreOwner throws ClassCastException.
        1 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        2 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        3 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        4 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        5 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        6 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        7 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        8 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        9 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        10 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        11 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        12 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        13 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        14 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        15 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        16 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        17 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        18 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        19 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        20 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        21 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        22 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        23 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        24 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        25 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        26 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        27 -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
        // Kind 28 is the last explicit branch, so 29 and anything out of range take the extras
        // path below.
        28 -> (lazyValue.value as ViewModelStoreOwner).viewModelStore
        else -> ((lazyValue.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: i5.a_2.b
    }
}
