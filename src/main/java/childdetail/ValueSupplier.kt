package childdetail

import kotlin.jvm.internal.Lambda

// Supplies the host activity's view-model store, creation extras or factory, or the fragment itself.
class ValueSupplier(val f: ChildDetailFragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 to 2 need an attached activity, because requireActivity throws otherwise.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        2 -> f.requireActivity().defaultViewModelProviderFactory
        else -> f
    }
}
