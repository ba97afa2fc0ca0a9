/*
 * Reacts to view model results for the reflection discussion screen, with kind choosing the
 * behaviour. Through onSuccess, kind 0 applies a like or unlike of the discussion to its local
 * likerIds and the like count view. Kind 3 shows the comments of the open discussion from a fresh
 * list. Through onResultWithOptions, kind 1 handles a new comment, kind 2 a comment like state and
 * kind 4 a deletion. Every branch calls the base observer first, and any kind a method doesn't
 * handle only reaches the base implementation.
 */
package ne

import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import app.binding2.ProfileBinding as ActivityProfileBinding
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import app.ui.BaseViewModelObserver

public class ReflectionDiscussionResultHandler(
    public val activity: ReflectionDiscussionActivity,
    public val kind: Int
) : BaseViewModelObserver(activity) {

    public override fun onSuccess(obj: Any?) {
        when (kind) {
            0 -> {
                val baseEntity = obj as BaseEntity?
                super.onSuccess(baseEntity)
                val result = baseEntity?.result
                if (result == "reflection_discussion_liked") {
                    val discussion = activity.reflectionDiscussion
                    if (discussion != null) {
                        val prefs = AppHelper.prefs
                        // The user id comes from preferences and defaults to "" when prefs or the
                        // key is missing.
                        val userId = prefs?.getString("pref_user_id", "") ?: ""
                        val likerIds = discussion.likerIds
                        // Checking first keeps likerIds free of duplicates, so the count shown
                        // stays one per user: with [a, b] and user c the list becomes [a, b, c]
                        // and 3 is shown, while with user a it stays at 2.
                        if (!likerIds.contains(userId)) {
                            val prefs2 = AppHelper.prefs
                            likerIds.add(prefs2?.getString("pref_user_id", "") ?: "")
                        }
                        val binding = activity.getBinding() as ActivityProfileBinding
                        binding.emailText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableRes.ic_action_liked,
                            0,
                            0,
                            0
                        )
                        binding.emailText.setText(likerIds.size.toString())
                    }
                    // -1 is Activity.RESULT_OK; it is set even when no discussion is loaded.
                    activity.setResult(-1)
                } else if (result == "reflection_discussion_unliked") {
                    val discussion2 = activity.reflectionDiscussion
                    if (discussion2 != null) {
                        val prefs3 = AppHelper.prefs
                        val userId2 = prefs3?.getString("pref_user_id", "") ?: ""
                        val likerIds2 = discussion2.likerIds
                        // remove drops only the first matching id and does nothing if the user
                        // isn't listed.
                        likerIds2.remove(userId2)
                        val binding2 = activity.getBinding() as ActivityProfileBinding
                        binding2.emailText.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableRes.ic_action_like,
                            0,
                            0,
                            0
                        )
                        binding2.emailText.setText(likerIds2.size.toString())
                    }
                    activity.setResult(-1)
                } else {
                    // Any other result string, including a null entity, is shown as a retry error.
                    activity.showToast(activity.getString(StringResources.error_try_again))
                }
            }
            3 -> {
                val list = obj as List<ReflectionDiscussionModel>?
                super.onSuccess(list)
                if (list != null) {
                    val adapter = activity.adapter
                    if (adapter != null) {
                        // Show the comments of the discussion that is open here
                        val matchingDiscussion = list.firstOrNull { discussionModel ->
                            val discussionId = discussionModel.discussionId
                            val reflectionDiscussion = activity.reflectionDiscussion
                            discussionId == reflectionDiscussion?.discussionId
                        }
                        // If no model has the open discussion's id, updateItems receives null.
                        adapter.updateItems(matchingDiscussion?.comments)
                    }
                    val binding3 = activity.getBinding() as ActivityProfileBinding
                    // Scrolls to the last comment: with 5 items it targets position 4, and if the
                    // adapter or its items are null the size falls back to 1, giving position 0.
                    val itemCount = activity.adapter?.items?.size ?: 1
                    binding3.recyclerView.scrollToPosition(itemCount - 1)
                }
            }
            else -> {
                super.onSuccess(obj)
            }
        }
    }

    public override fun onResultWithOptions(result: Any?, requestOptions: Any) {
        when (kind) {
            1 -> {
                val baseEntity = result as BaseEntity?
                super.onResultWithOptions(baseEntity, requestOptions)
                if (baseEntity?.result == "comment_added") {
                    val binding = activity.getBinding() as ActivityProfileBinding
                    // Clears the typed comment, then reloads by staffReflectionId, using "" when
                    // no discussion is set.
                    binding.searchInput.setText("")
                    val viewModel = activity.viewModel
                    val reflectionDiscussion = activity.reflectionDiscussion
                    val staffReflectionId = reflectionDiscussion?.staffReflectionId ?: ""
                    viewModel.loadDiscussion(staffReflectionId)
                    activity.setResult(-1)
                }
            }
            2 -> {
                val baseEntity2 = result as BaseEntity?
                super.onResultWithOptions(baseEntity2, requestOptions)
                if (baseEntity2?.result == "comment_liked") {
                    // requestOptions must be a String here; any other type makes the cast throw
                    // ClassCastException.
                    activity.adapter?.updateLikeState(requestOptions as String, true)
                } else if (baseEntity2?.result == "comment_unliked") {
                    activity.adapter?.updateLikeState(requestOptions as String, false)
                } else {
                    activity.showToast(activity.getString(StringResources.error_try_again))
                }
            }
            4 -> {
                val baseEntity3 = result as BaseEntity?
                super.onResultWithOptions(baseEntity3, requestOptions)
                if (baseEntity3?.result == "reflection_discussion_deleted") {
                    // A confirmed deletion reports RESULT_OK and closes the screen, because the
                    // discussion no longer exists.
                    activity.setResult(-1)
                    activity.finish()
                } else {
                    activity.showToast(activity.getString(StringResources.error_try_again))
                }
            }
            else -> {
                super.onResultWithOptions(result, requestOptions)
            }
        }
    }
}
