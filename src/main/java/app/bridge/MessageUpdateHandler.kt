/*
 * Applies the outcome of each message board request to MessageListActivity, with the type given at
 * construction picking one branch of onSuccess. Most branches first hand the result to the base
 * observer. Branches share the activity's two lists, filteredMessages holding loaded models and
 * messages holding the display list the adapter shows, and they either reset the adapter or
 * refresh one row. The hasPendingAction flag set by MessageListCallback is consumed after a list
 * load.
 */
package app.bridge

import android.view.View
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import runnable.PostRunnable
import app.ui.BaseViewModelObserver
import app.messageview.MessageViewResult
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import au.com.dortelio.R
import app.binding2.SearchListBinding4 as SearchListBinding

// Each type handles the result of a different message board request.
class MessageUpdateHandler(
    val activity: MessageListActivity,
    val type: Int,
) : BaseViewModelObserver(activity) {
    /**
     * Each branch casts the result to the type it expects, so a non-null result of another type
     * throws ClassCastException; a null result passes every cast and skips the branch's work.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                val model = result as GetMessagesResult?
                super.onSuccess(model)
                if (model != null) {
                    val messages = model.messages
                    // Null messages only clear the pending flag, and the refresh spinner is left
                    // as it is.
                    if (messages == null) {
                        activity.hasPendingAction = false
                    } else {
                        val binding = activity.binding as SearchListBinding
                        binding.swipeRefresh.isRefreshing = false
                        // With loadMore both lists grow by the new page, so 20 shown plus a
                        // 10-item page gives 30; otherwise both lists are replaced by this page
                        // alone.
                        if (model.loadMore) {
                            activity.filteredMessages.addAll(messages)
                            activity.messages.addAll(MessageListActivity.toDisplayList(messages))
                        } else {
                            activity.filteredMessages = messages
                            activity.messages = MessageListActivity.toDisplayList(messages)
                        }
                        val list = activity.messages
                        // The adapter keeps its own copy of the list (see
                        // MessageListAdapter.setItems).
                        activity.adapter.setItems(list)
                        // The flag is set when a finished action reported a new message; a
                        // PostRunnable is queued on the recycler view for 100 ms later and the
                        // flag is cleared, so it runs once per such action.
                        if (activity.hasPendingAction) {
                            val binding1 = activity.binding as SearchListBinding
                            binding1.recyclerView.postDelayed(
                                PostRunnable(20, activity),
                                100L,
                            )
                            activity.hasPendingAction = false
                        }
                    }
                }
            }

            1 -> {
                super.onSuccess(result as BaseEntity?)
                // Any success reloads the list through loadMessages(0, false).
                activity.loadMessages(0, false)
            }

            2 -> {
                val model2 = result as Int?
                super.onSuccess(model2)
                val binding3 = activity.binding as SearchListBinding
                // A null or zero count hides the action button, and any count above zero shows it.
                binding3.actionButton.visibility =
                    if (model2 != null && model2 > 0) View.VISIBLE else View.GONE
            }

            3 -> {
                val model3 = result as MessageViewResult?
                super.onSuccess(model3)
                if (model3 != null && model3.success) {
                    if (model3.isComment) {
                        val message = model3.message
                        // Removes only the last local comment whose text matches the returned
                        // comment, since several comments may share the same text.
                        val commentToRemove = message.messageComments.lastOrNull {
                            it.comment == model3.comment.comment
                        }
                        if (commentToRemove != null) {
                            message.messageComments.remove(commentToRemove)
                        }
                        // Finds the message's row by messageId in the display list, a search
                        // repeated in later branches; if the message is no longer listed, index
                        // stays -1 and no row is refreshed.
                        var index = -1
                        val iterator = activity.messages.iterator()
                        var pos = 0
                        while (iterator.hasNext()) {
                            if (iterator.next().messageId == message.messageId) {
                                index = pos
                                break
                            }
                            pos++
                        }
                        if (index >= 0) {
                            activity.adapter.e(index)
                        }
                    } else {
                        // Removes the model from the display list by equality and resets the
                        // adapter, then removes the match found by messageId from
                        // filteredMessages.
                        activity.messages.remove(model3.message)
                        val list = activity.messages
                        activity.adapter.setItems(list)
                        val message = activity.filteredMessages.find {
                            it.messageId == model3.message.messageId
                        }
                        if (message != null) {
                            activity.filteredMessages.remove(message)
                        }
                    }
                }
            }

            4 -> {
                val model4 = result as MessageViewResult?
                super.onSuccess(model4)
                if (model4 != null && model4.success) {
                    val preferences = AppHelper.preferences
                    // Takes the current user id from preferences, or an empty id when the
                    // preferences or the key are missing.
                    val userId = preferences?.getString("pref_user_id", "") ?: ""
                    val user = UserModel().copy("", userId)
                    val message = model4.message
                    val existingUser = message.readConfirmation.find {
                        it.id == user.id
                    }
                    // Adds the user only once, so a repeated read confirmation leaves the list
                    // unchanged.
                    if (existingUser == null) {
                        message.readConfirmation.add(user)
                    }

                    var index = -1
                    val iterator = activity.messages.iterator()
                    var pos = 0
                    while (iterator.hasNext()) {
                        if (iterator.next().messageId == message.messageId) {
                            index = pos
                            break
                        }
                        pos++
                    }
                    if (index >= 0) {
                        activity.adapter.e(index)
                    }
                } else {
                    // A null or failed result shows the booking_error string.
                    activity.showMessage(R.string.booking_error)
                }
            }

            5 -> {
                // Unlike the other branches, this one skips the base observer's onSuccess and only
                // reloads on success.
                val model5 = result as MessageViewResult?
                if (model5 != null && model5.success) {
                    activity.loadMessages(0, false)
                }
            }

            6 -> {
                val model6 = result as MessageViewResult?
                super.onSuccess(model6)
                if (model6 != null && model6.success) {
                    val message = model6.message
                    message.likes = model6.likeCount
                    val userId = AppUtils.getUserId()
                    // Reconciles local likes with the server count: with 3 local likes, a count of
                    // 2 removes the current user's like, while a count of 3 or 4 adds an entry for
                    // the user.
                    if (message.likes < message.messageLikes.size) {
                        val likeToRemove = message.messageLikes.find {
                            it.staffId == userId
                        }
                        if (likeToRemove != null) {
                            message.messageLikes.remove(likeToRemove)
                        }
                    } else {
                        message.messageLikes.add(
                            CommentModel().copy(
                                id = "",
                                staffId = AppUtils.getUserId(),
                                staff = AppUtils.getFullName(),
                            )
                        )
                    }

                    var index = -1
                    val iterator = activity.messages.iterator()
                    var pos = 0
                    while (iterator.hasNext()) {
                        if (iterator.next().messageId == message.messageId) {
                            index = pos
                            break
                        }
                        pos++
                    }
                    if (index >= 0) {
                        activity.adapter.e(index)
                    }
                }
            }

            else -> {
                // Any type not matched above lands here: it clears the reply text, appends the
                // returned comment and refreshes that row.
                val model7 = result as MessageViewResult?
                super.onSuccess(model7)
                if (model7 != null && model7.success) {
                    val message = model7.message
                    message.replyText = ""
                    message.messageComments.add(model7.comment)

                    var index = -1
                    val iterator = activity.messages.iterator()
                    var pos = 0
                    while (iterator.hasNext()) {
                        if (iterator.next().messageId == message.messageId) {
                            index = pos
                            break
                        }
                        pos++
                    }
                    if (index >= 0) {
                        activity.adapter.e(index)
                    }
                }
            }
        }
    }

    /**
     * A list load (type 0) ignores empty results; every other type passes them to the base
     * observer.
     */
    override fun onEmptyResult() {
        when (type) {
            0 -> Unit
            else -> super.onEmptyResult()
        }
    }
}
