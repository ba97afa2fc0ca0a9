package app.ui.documentdetail

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageButton
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import li.a_2
import li.b_2
import app.di.StringResources as Strings
class DocumentDetailResultListener (
    val activity: DocumentDetailActivity
    ) : b_2  , a_2 , ActivityResultCallback<ActivityResult> {
    /**
     * Only an OK result (the questions answered) hides the toolbar's acknowledge (check) button.
     * Other result codes leave it visible.
     */
    override fun onActivityResult(result: ActivityResult) {
        with(result) {
            if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                (activity.toolbarBinding.M as AppCompatImageButton).visibility = View.GONE
            }
        }
    }

    /**
     * Shows a retry message and then clears the progress indicator.
     */
    override fun b() {
        activity.showMessage(Strings.error_try_again)
        activity.dismissProgress()

    }

    /**
     * Clears progress without showing any message.
     */
    override fun y() {
        activity.dismissProgress()

    }


}
