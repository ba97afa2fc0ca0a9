/*
 * Routes view-model results to ReflectionDetailFragment, with the callbackId given at construction
 * choosing the branch. Ids 0 and 1 are handled in onSuccess: a discussion list becomes a new
 * adapter, and an add result clears the input and reloads. Ids 2 and 3 are handled in
 * onResultWithOptions, where options carries a discussion id for a like change or a removal. Each
 * branch first passes the data to the base observer, and any other id goes only to the base.
 */
package app.reflections

import app.postdetail.PostDetailAdapter
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources

class ReflectionResultObserver(
    val fragment: ReflectionDetailFragment,
    val callbackId: Int,
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(data: Any?) {
        when (callbackId) {
            0 -> {
                // This is an unchecked cast. A null list leaves the current adapter and list in
                // place.
                val discussions = data as List<ReflectionDiscussionModel>?
                super.onSuccess(discussions)
                if (discussions != null) {
                    fragment.discussionAdapter = PostDetailAdapter(fragment.requireBaseActivity(), discussions, fragment)
                    fragment.binding.commentList.adapter = fragment.discussionAdapter
                }
            }

            1 -> {
                val result = data as BaseEntity?
                super.onSuccess(result)
                // Any other result, including null, shows the retry message. On success the
                // reflection is reloaded by selectedReflection's id, or by an empty id if none is
                // bound.
                val isAdded = result?.result == "reflection_discussion_added"
                if (isAdded) {
                    fragment.binding.messageInput.setText("")
                    fragment.getViewModel().loadReflection(fragment.selectedReflection?.id ?: "")
                } else {
                    fragment.showMessage(fragment.getString(StringResources.error_try_again))
                }
            }

            else -> super.onSuccess(data)
        }
    }

    override fun onResultWithOptions(data: Any?, options: Any) {
        when (callbackId) {
            2 -> {
                val result = data as BaseEntity?
                super.onResultWithOptions(result, options)
                when (result?.result) {
                    "reflection_discussion_liked" -> {
                        // options must be the discussion id as a String, or the cast throws.
                        fragment.discussionAdapter?.setDiscussionLiked(options as String, true)
                    }

                    "reflection_discussion_unliked" -> {
                        fragment.discussionAdapter?.setDiscussionLiked(options as String, false)
                    }

                    else -> fragment.showMessage(fragment.getString(StringResources.error_try_again))
                }
            }

            3 -> {
                val result = data as BaseEntity?
                super.onResultWithOptions(result, options)
                val isDeleted = result?.result == "reflection_discussion_deleted"
                if (isDeleted) {
                    fragment.discussionAdapter?.let { adapter ->
                        val id = options as String
                        // Nothing is removed when the adapter has no list (index null) or no
                        // discussion with this id (index -1).
                        val index = adapter.discussions?.indexOfFirst { it.discussionId == id }
                        if (index != null && index >= 0) {
                            (adapter.discussions as? MutableList<ReflectionDiscussionModel>)?.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                    }
                } else {
                    fragment.showMessage(fragment.getString(StringResources.error_try_again))
                }
            }

            else -> super.onResultWithOptions(data, options)
        }
    }
}
