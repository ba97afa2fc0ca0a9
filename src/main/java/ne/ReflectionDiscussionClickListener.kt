/*
 * Handles taps on the reflection discussion screen and picks its action by kind: 0 posts the text
 * in searchInput as a comment, 1 toggles the current user's like on the discussion, and any other
 * value opens a delete confirmation dialog. The comment and like paths read the discussion from
 * the activity and the user's centre, id, token and name from AppUtils on the tapping thread. They
 * then launch a suspend function in the view model's viewModelScope. Results arrive through the
 * view model's flows, not through this listener.
 */
package ne

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import childdetail.DialogClickListener
import app.binding2.ProfileBinding as ActivityProfileBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import kotlinx.coroutines.launch
import app.di.StringResources

public class ReflectionDiscussionClickListener(
    public val activity: ReflectionDiscussionActivity,
    public val kind: Int
) : View.OnClickListener {

    public override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val defaultIndex: Int = ReflectionDiscussionActivity.defaultIndex
                val searchInput = (activity.getBinding() as ActivityProfileBinding).searchInput
                // The text is captured as a String at tap time, so edits made while the request
                // runs don't change what is sent.
                val text = searchInput.text.toString()
                // Nothing is sent when no discussion is loaded or the input is empty; text made
                // only of whitespace still passes this check.
                if (activity.reflectionDiscussion != null && text.length != 0) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the
                        // keyboard is only hidden when some view has focus, because its window
                        // token is needed.
                        val systemService = activity.getSystemService("input_method")
                        val inputMethodManager = systemService as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    val viewModel: ReflectionDiscussionViewModel = activity.viewModel
                    val reflectionDiscussion = activity.reflectionDiscussion!!
                    val discussionId: String = reflectionDiscussion.discussionId
                    val centreId: String = AppUtils.getCentreId()
                    val centreName: String = AppUtils.getCentreName()
                    val userId: String = AppUtils.getUserId()
                    val userToken: String = AppUtils.getUserToken()
                    val fullName: String = AppUtils.getFullName()
                    // All values are read before launch, so the coroutine uses only values
                    // captured at tap time.
                    viewModel.viewModelScope.launch {
                        addCommentCoroutine(
                            viewModel,
                            centreId,
                            userId,
                            userToken,
                            centreName,
                            fullName,
                            discussionId,
                            text
                        )
                    }
                }
            }
            // Unlike kind 0, the like toggle needs no text; it only requires a loaded discussion.
            1 -> {
                val discussion = activity.reflectionDiscussion
                if (discussion != null) {
                    val viewModel2: ReflectionDiscussionViewModel = activity.viewModel
                    val userId2: String = AppUtils.getUserId()
                    // Whether the current user already likes this discussion
                    val isLiked: Boolean = discussion.likerIds.contains(userId2)
                    val discId: String = discussion.discussionId
                    val centreId2: String = AppUtils.getCentreId()
                    val centreName2: String = AppUtils.getCentreName()
                    val userId3: String = AppUtils.getUserId()
                    val userToken2: String = AppUtils.getUserToken()
                    val fullName2: String = AppUtils.getFullName()
                    // isLiked reflects the state before the tap: with likerIds [a, b] and user b
                    // it is true, and with user c it is false.
                    viewModel2.viewModelScope.launch {
                        likeDiscussionCoroutine(
                            viewModel2,
                            centreId2,
                            userId3,
                            userToken2,
                            centreName2,
                            fullName2,
                            discId,
                            isLiked
                        )
                    }
                }
            }
            else -> {
                val defaultIndex2: Int = ReflectionDiscussionActivity.defaultIndex
                val appHelper = AppHelper
                val activityContext: Context = activity
                val title = activityContext.getString(StringResources.reflection)
                val message = activityContext.getString(StringResources.msg_are_you_sure_want_to_delete)
                val okText = activityContext.getString(StringResources.ok)
                val cancelText = activityContext.getString(StringResources.cancel)
                // The dialog's button handling is left to a DialogClickListener built with 14 and
                // the activity; this branch itself sends no delete request.
                appHelper.showAlert(
                    activityContext,
                    title,
                    message,
                    okText,
                    cancelText,
                    DialogClickListener(14, activityContext),
                    null,
                    true
                )
            }
        }
    }
}
