/*
 * Handles successful view-model results for the visitor sign-out screen, after passing each to the
 * base observer. With id 0 a list becomes a visitor-mode PublicModeAdapter, which is stored on the
 * fragment and shown in its RecyclerView. Any other id receives a BaseEntity and shows the
 * signed-out message and closes the screen only on "visitor_successfully_logged".
 */
package app.publicmode

import au.com.dortelio.R
import app.ui.BaseViewModelObserver
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment

internal class VisitorSignOutObserver(
    val fragment: VisitorSignOuFragment,
    val id: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(result: Any?) {
        when (id) {
            0 -> {
                val list = result as List<Any>?
                super.onSuccess(list)
                // A null list keeps any earlier adapter, but an empty list still replaces it with
                // an empty one.
                if (list != null) {
                    fragment.visitorAdapter = PublicModeAdapter(
                        fragment.requireBaseActivity(),
                        list
                    )
                    fragment.binding!!.recyclerView.setAdapter(fragment.visitorAdapter)
                }
            }

            else -> {
                val entity = result as BaseEntity?
                super.onSuccess(entity)
                if (entity != null) {
                    // This checks the same result string as sign-in but shows the signed-out
                    // message.
                    val resId =
                        if (entity.result == "visitor_successfully_logged") R.string.attendance_visitor_signed_out else 0
                    if (resId != 0) {
                        fragment.showMessage(resId)
                        fragment.requireBaseActivity().hideKeyboardAndFinish()
                    }
                }
            }
        }
    }
}
