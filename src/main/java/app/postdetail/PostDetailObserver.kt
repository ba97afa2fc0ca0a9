/*
 * Handles view model success results for the post detail screen, with the mode choosing which
 * handler casts the value and updates the activity. Most handlers first pass the data to the base
 * observer's onSuccess, then show a message or change views. The load handler (mode 2) also checks
 * access, fills the post view and builds or refreshes the comment list. Several handlers call
 * returnResult so the screen reports changes back, and mediaPosition tracks the comment count
 * across loads and deletes.
 */
package app.postdetail

import android.view.View
import app.di.StringResources
import app.binding2.PostViewBinding
import app.dortelio.helper.AppHelper
import app.postview.LikeAndGoalResult
import app.postview.PostViewResult
import app.ui.BaseViewModelObserver
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.postdetails.PostDetailActivity

class PostDetailObserver(
    val activity: PostDetailActivity,
    val mode: Int,
) : BaseViewModelObserver(activity) {

    private fun handleSetupTagComment(data: LikeAndGoalResult?) {
        super.onSuccess(data)

        data?.run {
            AppHelper.showTagsDialog(
                ctx = activity,
                s = null,
                model = post,
                list = likes,
                lstGoalModel = goals
            )
        }

    }

    private fun handleMuteUser(data: PostViewResult?) {
        super.onSuccess(data)

        activity.showMessage(StringResources.post_muted)
    }

    /**
     * Values "pinned" and "unpinned" reload the post's details with false as the second argument
     * and show the matching message. Null or any other value shows the cannot-pin message without
     * reloading.
     */
    private fun handleLoadPinStatus(data: String?) {
        val message = when (data) {
            "pinned" -> {
                activity.postDetailViewModel.loadPostDetails(activity.postId, false)

                StringResources.post_pinned
            }

            "unpinned" -> {
                activity.postDetailViewModel.loadPostDetails(activity.postId, false)

                StringResources.post_unpinned
            }

            else -> StringResources.post_cant_pin_private_posts
        }

        activity.showMessage(message)
    }

    private fun handleLoadAttendance(data: BaseEntity?) {
        // Null data or an empty id hides image2; otherwise the id is kept in its tag and the image
        // is shown.
        if (data?.id.isNullOrEmpty().not()) {

            activity.binding.run {
                image2.tag = data?.id
                image2.visibility = View.VISIBLE
            }

        } else {
            activity.binding.image2.visibility = View.GONE
        }

    }

    private fun handleDeletePost(data: PostViewResult?) {
        super.onSuccess(data)

        // Null data counts as a failed delete and shows the error message.
        data.run {
            val successDelete = this?.success == true

            when {
                successDelete -> activity.run {
                    showMessage(StringResources.msg_post_deleted)

                    // On success mediaPosition is reset to -1, and the result is returned before
                    // finish closes the screen.
                    mediaPosition = -1

                    returnResult()

                    finish()
                }

                else -> activity.showMessage(StringResources.err_post_could_not_delete)
            }

        }

    }

    private fun handleVote(data: PostViewResult?) {
        super.onSuccess(data)

        data?.run {
            when {
                // Only a successful vote adds the returned poll to the post's results and reveals
                // clickText1; a failed vote shows nothing.
                success -> {

                    post.pollResults.add(poll!!)

                    activity.run {
                        showMessage(StringResources.poll_voted)

                        binding.run {
                            postView.binding.clickText1.visibility = View.VISIBLE
                        }

                    }

                }
            }

        }

    }

    private fun handleLoadChilds(data: PostViewResult?) {
        super.onSuccess(data)

        val post = data?.post
        // A null result or post leaves the activity's post and views untouched; otherwise the post
        // is stored and shown as child media from position 0.
        post?.run {
            activity.post = post
            activity.binding.postView.run {
                visibility = View.VISIBLE

                setMedia(
                    post = post,
                    position = 0,
                    child = true,
                    callback = activity
                )
            }
        }

    }

    private fun handleConnect(data: PostDetailResult?) {
        super.onSuccess(data)

        data?.run {
            // Pending media, the count label and the comment box are reset before the post is
            // checked, so even a removed post clears them.
            activity.mediaList.clear()
            activity.binding.clickText.text = "0"
            activity.binding.editText.setText("")

            val post = post
            if (post == null) {
                activity.showMessage(StringResources.post_has_been_removed)
                activity.finish()
            } else {
                activity.post = post

                // The comment bar shows only when the post allows commenting and the
                // PREF_CONFIG_COMMENTING setting is true. True is also assumed when the setting or
                // the preferences are missing.
                if (!post.isNoCommenting) {
                    val commentingEnabled =
                        AppHelper.prefs?.getBoolean("PREF_CONFIG_COMMENTING", true) ?: true

                    when {
                        commentingEnabled -> activity.binding.linearLayout1.visibility = View.VISIBLE
                        else -> activity.binding.linearLayout1.visibility = View.GONE
                    }
                } else {
                    activity.binding.linearLayout1.visibility = View.GONE
                }

                val userType =
                    AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                // An empty or "parent" user type (in any case) is sent to the main screen for a
                // draft post. Other users are sent there when the post lists staff ids and theirs
                // is not among them. Each return exits handleConnect, so the views below stay
                // unset.
                if (userType.isEmpty() || userType.equals("parent", true)) {
                    if (post.isDraft) {
                        activity.showMessage(StringResources.post_not_available)

                        AppHelper.startMainActivity(activity)
                        return
                    }
                } else {
                    val staffIds = post.staffId
                    if (staffIds.isNullOrEmpty().not()) {
                        val prefStaffId =
                            AppHelper.prefs?.getString("pref_user_id", "") ?: ""

                        if (!staffIds.contains(prefStaffId)) {
                            AppHelper.startMainActivity(activity)
                            return
                        }
                    }
                }

                activity.post = post
                activity.binding.run {
                    postView.run {
                        visibility = View.VISIBLE
                        setMedia(
                            post = post,
                            position = 0,
                            child = true,
                            callback = activity
                        )
                    }
                    val image = post.linkTo
                    // An empty linkTo makes image1 invisible while keeping its space; otherwise
                    // image1 is shown with the link in its tag.
                    val hasLink = image.isEmpty()

                    when {
                        hasLink -> {
                            image1.visibility = View.INVISIBLE
                        }

                        else -> {
                            image1.visibility = View.VISIBLE
                            image1.tag = image
                        }

                    }
                }

                val comments = post.allComments
                // mediaPosition starts at the comment count (for example, 3 comments give 3), and
                // handleDeleteComment lowers it by one per delete.
                activity.mediaPosition = comments.size

                when {
                    // After a new comment, the existing adapter gets the new list and the result
                    // is returned. Otherwise a new adapter in mode 4 is created and attached to
                    // swipeListView.
                    newCommentAdded -> {
                        // the adapter is lateinit and only exists after the first load
                        val adapter = try {
                            activity.adapter
                        } catch (e: UninitializedPropertyAccessException) {
                            null
                        }
                        adapter?.run {
                            setItems(comments)
                            notifyDataSetChanged()
                        }

                        activity.returnResult()
                    }

                    else -> {
                        activity.adapter = PostDetailAdapter(activity, comments, 4)

                        activity.binding.swipeListView.adapter = activity.adapter
                    }
                }
            }

        }

    }

    private fun handleDeleteComment(data: Boolean?) {
        // A failed or null delete shows the error, yet returnResult still runs in both cases.
        if (data == true) {
            activity.showMessage(StringResources.cmt_post_deleted)

            activity.mediaPosition--
        } else activity.showMessage(StringResources.err_cmt_could_not_delete)

        activity.returnResult()
    }

    private fun handleComment(data: Boolean?) {
        // The box is cleared whatever the value, including false or null.
        activity.binding.editText.setText("")
    }

    override fun onSuccess(value: Any?) {
        // Modes 0 to 8 each have a handler; any other mode treats the value as a pin status
        // string.
        when (mode) {
            0 -> handleMuteUser(value as PostViewResult?)
            3 -> handleComment(value as Boolean?)
            5 -> handleLoadAttendance(value as BaseEntity?)
            4 -> handleDeleteComment(value as Boolean?)
            1 -> handleSetupTagComment(value as LikeAndGoalResult?)
            8 -> handleDeletePost(value as PostViewResult?)
            7 -> handleVote(value as PostViewResult?)
            6 -> handleLoadChilds(value as PostViewResult?)
            2 -> handleConnect(value as PostDetailResult?)
            else -> handleLoadPinStatus(value as String?)
        }
    }
}
