/*
 * Receives activity results and refresh events for the post detail screen, with the mode choosing
 * how a result is read. Mode 0 takes picked media into the screen's list and shows the count. Any
 * other mode appends a comment by the current user to the post's feedback. onRefreshed stops the
 * pull-to-refresh spinner and reloads the post.
 */
package app.postdetail

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import app.adapter.IntentExtras
import app.animation.CameraSupplier
import app.binding2.PostViewBinding
import app.listener.ActionListener
import app.dortelio.helper.AppUtils
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import java.util.Date

class PostDetailCallback(
    val activity: PostDetailActivity,
    val mode: Int,
) : ActionListener, CameraSupplier {

    private fun handleOpenImageCamera(result: ActivityResult) {
        val updateMedia =
            result.resultCode == Activity.RESULT_OK

        if (updateMedia) {
            val medias = result.data?.`let` {
                when {
                    // From API 33 the media list is read through IntentExtras; older versions read
                    // the serializable extra directly, and a value that is not a list becomes
                    // null.
                    Build.VERSION.SDK_INT >= 33 ->
                        IntentExtras.getInjuryMedia(it)

                    else ->
                        it.getSerializableExtra("intent_injury_media") as? ArrayList<*>
                } as ArrayList<MediaModel>?

            }

            // A cancelled result or missing extra leaves the current list and count untouched.
            medias?.let {

                activity.mediaList = medias

                activity.binding.run {
                    clickText.text = activity.mediaList.size.toString()
                }
            }
        }
    }

    private fun handleAddCommentEvent(result: ActivityResult) {
        val isOK = result.resultCode == Activity.RESULT_OK

        if (isOK) {
            val medias =
                result.data?.getStringExtra("intent_post_media")

            val comments =
                result.data?.getStringExtra("COMMENTS")

            // Either a media string or comment text is enough. With media only, the comment is
            // added with empty text, since the media string itself is not stored.
            if (medias.isNullOrEmpty().not() || comments.isNullOrEmpty().not()) {
                val resource = CommentModel()

                val userId = AppUtils.getUserId()

                val userName = AppUtils.fullName

                val comment = resource.copy(
                    comment = comments.orEmpty(),
                    username = userName,
                    userId = userId,
                    dateAdded = Date()
                )

                (activity.post.feedback as MutableList<CommentModel>).add(comment)
            }
        }
    }

    override fun onRefreshed() {
        activity.run {
            binding.run {
                refreshLayout.isRefreshing = false

                loadPostDetails()
            }
        }
    }

    override fun onResult(value: Any?) {
        when (mode) {
            0 -> handleOpenImageCamera(value as ActivityResult)
            else -> handleAddCommentEvent(value as ActivityResult)
        }
    }
}
