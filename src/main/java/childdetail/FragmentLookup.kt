/*
 * Returns, as a no-argument function, the host activity's ViewModelStore (0), creation extras (1)
 * or provider factory (2), or else the owning fragment. Calling requireActivity throws if the
 * fragment is detached.
 */
package childdetail

import kotlin.jvm.internal.Lambda

class FragmentLookup(
    val owner: ChildDetailFragment,
    val type: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                owner.requireActivity().viewModelStore
            }

            1 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }

            else -> owner
        }
    }
}
