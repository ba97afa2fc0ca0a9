/*
 * Wraps a lazily supplied owner in a zero-argument function, declared with arity 0, that returns
 * either the owner's default creation extras or its view model store, as picked by the fixed kind
 * value. Each call to invoke reads the Lazy, so the owner is produced on the first call and reused
 * after that. Kinds 0 through 28 are matched one by one, and every other value falls to the final
 * branch.
 */
package app.report.daily

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Even kinds yield the owner's default creation extras, odd kinds its view model store.
class ViewModelLambda(val source: Lazy<*>, val kind : Int) : Function0<Any?>, Lambda<Any?>(0) {
    /**
     * The result type is Any?, so a caller must cast it to CreationExtras or ViewModelStore
     * according to the kind it chose; with kind 4, for example, the result is extras.
     */
    override fun invoke(): Any? = when(kind) {
        // The safe cast means an owner without a default factory, or a null value, yields
        // CreationExtras.Empty instead of throwing.
        0 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // The hard cast throws if the owner is null or does not implement ViewModelStoreOwner,
        // unlike the extras branches, which fall back to an empty value.
        1 -> (source.value as ViewModelStoreOwner).viewModelStore
        2 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        3 -> (source.value as ViewModelStoreOwner).viewModelStore
        4 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        5 -> (source.value as ViewModelStoreOwner).viewModelStore
        6 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        7 -> (source.value as ViewModelStoreOwner).viewModelStore
        8 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        9 -> (source.value as ViewModelStoreOwner).viewModelStore
        10 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        11 -> (source.value as ViewModelStoreOwner).viewModelStore
        12 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        13 -> (source.value as ViewModelStoreOwner).viewModelStore
        14 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        15 -> (source.value as ViewModelStoreOwner).viewModelStore
        16 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        17 -> (source.value as ViewModelStoreOwner).viewModelStore
        18 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        19 -> (source.value as ViewModelStoreOwner).viewModelStore
        20 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        21 -> (source.value as ViewModelStoreOwner).viewModelStore
        22 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        23 -> (source.value as ViewModelStoreOwner).viewModelStore
        24 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        25 -> (source.value as ViewModelStoreOwner).viewModelStore
        26 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        27 -> (source.value as ViewModelStoreOwner).viewModelStore
        // Kind 28 is the last one matched by value; any kind outside 0 to 28, including negative
        // even numbers such as -2 and larger ones such as 30, takes the store branch below.
        28 -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        else -> (source.value as ViewModelStoreOwner).viewModelStore
    }
}
