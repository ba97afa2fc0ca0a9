/*
 * Receives hand-over view model results and acts on the host screen. Kind 0 handles the child
 * list: a non-empty list is stored on the host and shown in a spinner, and a null or empty list
 * closes the screen. Any other kind handles the submit reply: a no_children_attending result shows
 * a message and keeps the form open, and any other result thanks the user and closes it.
 */
package app.handover

import au.com.dortelio.domain.model.UserModel
import android.widget.Spinner
import app.norrotia.listeners.ChildSpinnerAdapter
import app.di.LayoutRes
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.handover.HandOverActivity
import app.binding2.FormEditBinding

class HandOverLoadCallback(
    private val host: HandOverActivity,
    private val kind: Int,
) : BaseViewModelObserver(host) {

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                val response = data as List<*>?
                super.onSuccess(response)
                if (!response.isNullOrEmpty()) {
                    host.userList = response as List<UserModel>

                    host.setSpinner(
                        layoutId = LayoutRes.item_spn_daily,
                        binding = (host.binding as FormEditBinding).adView.H0 as Spinner,
                        list = response
                    )

                } else {
                    host.finish()
                }
            }

            else -> {
                val response = data as BaseEntity?
                super.onSuccess(response)
                // A null response gives a null result, so it also takes the thank-you branch and
                // closes the screen.
                when (response?.result) {
                    "no_children_attending" -> {
                        AppHelper.showMessage(host, host.getString(StringResources.handover_no_child_attendance))
                    }

                    else -> {
                        host.showMessage(StringResources.thank_you_for_submit_detail)
                        host.finish()
                    }
                }
            }
        }
    }

    /**
     * Builds a ChildSpinnerAdapter from the layout, the host and the list, and sets it on the
     * spinner in place of any adapter already there.
     */
    private fun HandOverActivity.setSpinner(
        layoutId: Int,
        binding: Spinner,
        list: List<*>,
    ) {
        val adapter = ChildSpinnerAdapter(layoutId, this, list as List<UserModel>)
        binding.adapter = adapter
    }
}
