/*
 * Observes the result of saving a sell item in AddSellItemActivity. On success, variant 0 reports
 * item_will_be_approved and any other variant reports updated. The error and empty-result handlers
 * behave the same in both variants. Every error path hides the loading view and shows the message,
 * with the order depending on the handler.
 */
package lanlenix

import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity
import app.ui.BaseViewModelObserver
import app.di.StringResources

class SellItemSaveCallback(
    private val activity: AddSellItemActivity,
    private val variant: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (variant) {
            0 -> {
                super.onSuccess(data)

                activity.hideLoadingView()

                // Only a Boolean true shows the message and closes the screen; false, null or any
                // other data leave it open with the loader hidden.
                if (data == true) {
                    activity.showMessage(StringResources.item_will_be_approved)
                    activity.finish()
                }
            }
            else -> {
                super.onSuccess(data)

                activity.hideLoadingView()

                if (data == true) {
                    activity.showMessage(StringResources.updated)
                    activity.finish()
                }
            }
        }
    }

    override fun onErrorRes(res: Int) {
        when (variant) {
            0 -> {
                activity.showMessage(res)
                activity.hideLoadingView()
            }
            else -> {
                activity.showMessage(res)
                activity.hideLoadingView()
            }
        }
    }

    override fun onErrorMessage(message: String) {
        when (variant) {
            0 -> {
                activity.hideLoadingView()
                activity.showToast(message)
            }
            else -> {
                activity.hideLoadingView()
                activity.showToast(message)
            }
        }
    }

    /**
     * An empty result opens the loading dialog instead of closing anything.
     */
    override fun onEmptyResult() {
        when (variant) {
            0 -> {
                activity.showLoadingDialog()
            }
            else -> {
                activity.showLoadingDialog()
            }
        }
    }
}
