/*
 * Routes a view-model result into EvacuationActivity according to kind. Kind 0 treats the data as
 * a user list: it stores the list on the activity, refreshes the counters and the head-count
 * filter, and reveals the detail views. Any other kind treats the data as a submit flag. Both
 * paths call the base observer first.
 */
package app.evacuation

import android.view.View
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.evacuation.EvacuationActivity
import app.ui.BaseViewModelObserver

class EvacuationObserver(
    private val activity: EvacuationActivity,
    private val kind: Int,
) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                val list = data as List<UserModel>?
                super.onSuccess(list)
                a.users = list
                a.updateCounters()
                // applyHeadCountFilter is declared inside EvacuationActivity's companion, so it
                // only resolves within with(EvacuationActivity).
                with(EvacuationActivity) { a.applyHeadCountFilter() }
                a.binding.detailHeader.visibility = View.VISIBLE
                a.binding.linearLayout.visibility = View.VISIBLE
                a.binding.signatureView.setHint(R.string.signature)
            }

            else -> {
                val isSubmitted = data as Boolean?
                super.onSuccess(isSubmitted)
                // A null or false flag leaves the screen untouched.
                if (isSubmitted == true) {
                    a.binding.clickText.isEnabled = false
                    a.showMessage(R.string.successfully_submitted)
                }
            }
        }
    }

}
