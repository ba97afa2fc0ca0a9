/*
 * Receives the PDF view's load-complete and error callbacks, and also an activity result. A load
 * error shows a retry message and then dismisses the progress indicator. A completed load only
 * dismisses the progress indicator.
 */
package app.ui.documentdetail

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageButton
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import app.di.StringResources as Strings
class DocumentDetailResultListener (
    val activity: DocumentDetailActivity
    ) : OnErrorListener  , OnLoadCompleteListener , ActivityResultCallback<ActivityResult> {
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

    override fun onError(t: Throwable) {
        activity.showMessage(Strings.error_try_again)
        activity.dismissProgress()

    }

    override fun loadComplete(nbPages: Int) {
        // The page count is not read, so any completed load ends the progress indicator, even one
        // with zero pages.
        activity.dismissProgress()

    }


}
