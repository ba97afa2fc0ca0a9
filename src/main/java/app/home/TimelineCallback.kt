/*
 * Connects HomeFragment to two result sources. Through i it receives an ad object and shows it as
 * an extra timeline entry. Through onActivityResult it applies results from a launched activity to
 * the fragment's timelines list. Mode 0 updates a post's comment count or removes the post, and
 * any other mode appends a new comment to a post's feedback list.
 */
package app.home

import android.app.Activity
import android.os.RemoteException
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.PostModel
import com.google.android.gms.internal.ads.ln_2
import app.dortelio.helper.AppUtils
import java.util.Date

class TimelineCallback(private val fragment: HomeFragment, private val mode: Int) :
    ActivityResultCallback<ActivityResult>, vj.a_2 {
    override fun i(ad: ln_2) {
        // If the host activity is already destroyed the ad is not inserted; ad.a.x() is called
        // instead, and a RemoteException from it is only logged.
        if (fragment.requireActivity().isDestroyed) {
            try {
                ad.a.x()
            } catch (e: RemoteException) {
                Log.e("Ads", "", e)
            }
        } else {
            val tmpList = fragment.originalItems
            // The ad goes in at index 1, after the first post, so nothing happens on an empty
            // list; the list then passes through filterBlockedPosts before the adapter gets it.
            if (tmpList.isNotEmpty()) {
                val model = PostModel().copy(title = "Advertisement")
                model.ad = ad
                tmpList.add(1, model)
                fragment.timelines = HomeFragment.filterBlockedPosts(tmpList)
                fragment.adapter.submitPosts(fragment.timelines)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val data = result.data ?: return
                val timelines = fragment.timelines
                if (timelines.isEmpty()) return
                val commentSize = data.getIntExtra("intent_post_media", 0)
                val position = data.getIntExtra("intent_post_pos", -1)
                // For example, commentSize -1 with position 2 of 5 posts removes the third post,
                // and commentSize 4 there sets its count and redraws only that row. Position -1,
                // which is the default, or position 5 changes nothing.
                if (commentSize < 0 && position >= 0 && position < timelines.size) {
                    // A negative count means the post was removed
                    timelines.removeAt(position)
                    fragment.adapter.submitPosts(timelines)
                } else if (position >= 0 && position < timelines.size) {
                    timelines[position].comments = commentSize
                    fragment.adapter.notifyItemChanged(position)
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val postId = intent?.getStringExtra("intent_post_media")
                    val comment = intent?.getStringExtra("COMMENTS")
                    if (postId.isNullOrEmpty().not() && comment.isNullOrEmpty().not()) {
                        val commentModel =
                            CommentModel().copy(
                                comment = comment!!,
                                userId = AppUtils.userId,
                                userType = AppUtils.fullName,
                                dateAdded = Date(),
                            )
                        val comments = fragment.timelines
                        val index = comments.indexOfFirst { it.id == postId }
                        // The matching post's feedback list is changed in place and the adapter is
                        // not notified, while an unknown post id changes nothing.
                        if (index != -1) (comments[index].feedback as MutableList<CommentModel>).add(commentModel)
                    }
                }
            }
        }
    }
}
