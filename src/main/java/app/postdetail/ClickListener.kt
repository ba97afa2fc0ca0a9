/*
 * Routes clicks on the post detail screen by the mode fixed at construction: mode 0 submits a
 * comment, modes 1 and 2 reload the post named by the clicked view's tag, and any other mode opens
 * the camera to collect media into the screen's list.
 */
package app.postdetail

import android.view.View
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.postdetails.PostDetailActivity

class ClickListener(
    val activity: PostDetailActivity,
    val mode: Int,
) : View.OnClickListener {

    private fun openImageCameraForNewsEvent() {
        activity.run {
            AppHelper.openCamera(
                act = activity,
                launcher = addFeedbackLauncher,
                list = mediaList,
                showVideo = true,
            )
        }
    }

    private fun handleReload(view: View) {
        activity.run {
            // The post id is read from the view tag; a view with no tag yields the string "null"
            // rather than throwing.
            postId = view.tag.toString()

            loadPostDetails()
        }
    }

    private fun handleViewReaction(view: View) {
        activity.run {
            postId = view.tag.toString()

            loadPostDetails()
        }
    }

    private fun handleCommentAction() {
        activity.submitComment()
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> handleCommentAction()
            1 -> handleViewReaction(v!!)
            2 -> handleReload(v!!)
            else -> openImageCameraForNewsEvent()
        }
    }
}
