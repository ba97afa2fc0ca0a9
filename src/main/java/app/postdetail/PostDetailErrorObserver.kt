/*
 * Reports view model errors through the base observer, except in mode 2, where both resource and
 * text errors are dropped; every other mode passes them to the base class unchanged.
 */
package app.postdetail

import app.ui.BaseViewModelObserver
import app.ui.CallbackListener

class PostDetailErrorObserver(
    callback: CallbackListener,
    val mode: Int
) : BaseViewModelObserver(callback) {

    private fun handleSetupTagComment(index: Int) {}

    // errors are silently ignored in this mode
    private fun handleCreateAttendance() {}

    override fun onErrorRes(messageId: Int) {
        when (mode) {
            2 -> handleCreateAttendance()
            else -> super.onErrorRes(messageId)
        }
    }

    override fun onErrorMessage(message: String) {
        when (mode) {
            2 -> return
            else -> super.onErrorMessage(message)
        }
    }

}
