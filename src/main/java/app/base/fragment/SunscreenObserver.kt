/*
 * Shows results from one of two sunscreen streams in the fragment, with kind choosing the branch.
 * Kind 0 rebuilds the list from an AttendancesResult, and any other kind shows a message when a
 * Boolean result is true.
 */
package app.base.fragment

import childdetail.MultiViewAdapter
import app.attendances.AttendancesResult
import app.di.StringResources
import app.ui.BaseViewModelObserver

class SunscreenObserver(
    private val fragment: SunscreenFragment,
    private val kind: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(t: Any?) {
        if (kind == 0) {
            // A null result still builds an adapter, with a null child list.
            val data = t as AttendancesResult?
            super.onSuccess(data)
            fragment.getRefreshLayout().isRefreshing = false
            fragment.getRecyclerView().adapter = MultiViewAdapter(
                fragment.requireActivity(),
                fragment,
                data?.child,
                8
            )
        } else {
            val data = t as Boolean?
            super.onSuccess(data)
            if (data == true) {
                fragment.showMessage(StringResources.msg_sunscreen_recorded)
            }
        }
    }
}
