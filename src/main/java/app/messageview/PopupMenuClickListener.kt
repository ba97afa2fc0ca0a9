/*
 * Handles popup-menu item clicks for several unrelated screens through one listener. The integer
 * kind picks a branch and decides which type the untyped target is cast to. Each branch reads the
 * clicked item's id and then shows a dialog through AppHelper.showAlert, starts an activity, calls
 * back into the target or its view model, or rewrites a text field. Kinds 4 to 8 share one
 * time-label rule and differ only in which view receives the text. The listener keeps no state
 * beyond its two constructor values.
 */
package app.messageview

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checklist.CheckListTypeFragment
import app.di.StringResources
import app.di.ViewIds
import childdetail.DialogClickListener as ViewActionListener
import au.com.dortelio.ui.view.messageview.pinMessage
import app.dortelio.helper.AppHelper
import app.postdetail.DialogClickListener
import app.postview.PostBlockDialogClickListener
import app.report.nappy.ReportListFragment
import app.dalvelix.DalveLixFragment
import app.dalvelix.filterDiary
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity
import au.com.dortelio.ui.messageboard.add.AddMessageActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.messageview.MessageView
import au.com.dortelio.ui.view.postview.PostView
import com.google.android.gms.internal.ads.n31
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Kind and target must be paired by the caller. Every branch casts target without checking, so a
 * mismatch throws ClassCastException when an item is clicked. Any kind outside 0 to 8 falls to the
 * last branch and is treated as a CheckListTypeFragment.
 */
class PopupMenuClickListener(val kind: Int,
    val target: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (this.kind) {
            0 -> {
                val itemId = item.itemId
                val view_message_option_delete = ViewIds.view_message_option_delete
                // The cast happens before any id check, so a wrong target type fails even for an
                // item that no branch below handles.
                val messageView = this.target as MessageView
                if (itemId == view_message_option_delete) {
                    val listener = messageView.listener
                    val message = messageView.message
                    // Deleting needs the view's listener to be a MessageListActivity. Nothing is
                    // deleted here: the message is handed to DialogClickListener with code 5,
                    // attached to the confirmation dialog.
                    val listener3 = listener as MessageListActivity
                    AppHelper.showAlert(listener3,
                        listener3.getString(StringResources.delete),
                        listener3.getString(StringResources.msg_are_you_sure_want_to_delete),
                        listener3.getString(StringResources.ok),
                        listener3.getString(StringResources.cancel),
                        DialogClickListener(5, listener3, message),
                        null,
                        false)
                } else if (itemId == ViewIds.view_message_option_edit) {
                    val listener2 = messageView.listener
                    val message2 = messageView.message
                    val listener4 = listener2 as MessageListActivity
                    // The message travels under "intent_program_detail" and is launched through
                    // addMessageLauncher, so any result comes back to the callback that launcher
                    // was registered with.
                    val intent = Intent(listener4, AddMessageActivity::class.java)
                    intent.putExtra("intent_program_detail", message2)
                    listener4.addMessageLauncher.launch(intent)
                } else if (itemId == ViewIds.view_message_option_pin) {
                    val listener3 = messageView.listener
                    val message3 = messageView.message
                    val viewModel = (listener3 as MessageListActivity).messageViewModel
                    // Each of the three preference reads falls back to an empty string when
                    // AppHelper.prefs is null and also when the key is absent, so pinMessage can
                    // receive empty ids and an empty token.
                    val centreId =
                        AppHelper.prefs?.getString("pref_centre_id",
                            "") ?: ""
                    val userId =
                        AppHelper.prefs?.getString("pref_user_id",
                            "") ?: ""
                    val token =
                        AppHelper.prefs?.getString("pref_user_tkn",
                            "") ?: ""
                    // flowOn moves only the upstream pin work onto IO, and handlePinResult runs in
                    // the collector's context on viewModelScope. The returned Job is not kept, so
                    // collection ends only when the flow completes or the scope is cancelled.
                    viewModel.repository.pinMessage(centreId, userId, token, message3)
                        .flowOn(Dispatchers.IO)
                        .onEach { viewModel.handlePinResult(it) }
                        .launchIn(viewModel.viewModelScope)
                } else if (itemId == ViewIds.view_message_option_remove_block) {
                    // Title and negative label are empty strings and the final flag is true,
                    // unlike the delete dialog. The dialog's click listener is ViewActionListener
                    // with code 11 on this message view.
                    AppHelper.showAlert(
                        messageView.context,
                        "",
                        messageView.context.getString(StringResources.msg_messageboard_remove_block),
                        messageView.context.getString(StringResources.ok),
                        "",
                        ViewActionListener(11, messageView),
                        null,
                        true
                    )
                } else if (itemId == ViewIds.view_message_option_report_flag) {
                    // No click listener is passed, so this branch does nothing beyond showing the
                    // report message.
                    AppHelper.showAlert(
                        messageView.context,
                        "",
                        messageView.context.getString(StringResources.msg_messageboard_report_flag),
                        messageView.context.getString(StringResources.ok),
                        "",
                        null,
                        null,
                        true
                    )
                }
            }
            1 -> {
                // Kind 1 filters the diary page that the pager is currently showing.
                val activity = this.target as DalveLixActivity
                val adapter = activity.adapter
                // The tag is built by n31.h from the pager's current item and "f". It is then
                // looked up in the adapter's fragment manager to find the fragment for that page.
                val tag = n31.h(activity.binding.viewPager.currentItem, "f")
                val fragment = adapter.fragmentManager.findFragmentByTag(tag) as DalveLixFragment?
                if (fragment != null) {
                    val itemId = item.itemId
                    // Because the coroutine runs in the fragment's lifecycleScope on IO,
                    // filterDiary is cancelled along with that scope. itemId is read first, so the
                    // coroutine captures only the id and not the MenuItem.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.filterDiary(itemId)
                    }
                }
            }
            2 -> {
                val postView = this.target as PostView
                // This tracking call runs before any id check, so it fires for every item clicked,
                // including ids that no branch handles.
                postView.listener.onPostClicked(ViewIds.track_post_event,
                    postView.post,
                    postView.position)
                if (item.itemId == ViewIds.home_timeline_option_edit) {
                    // Custom posts open a web form through the listener instead of the upload
                    // editor.
                    if (postView.post.isCustom) {
                        // The result here is a nullable Boolean. Only an explicit true picks the
                        // first format string, so a null AppHelper.prefs or a missing key selects
                        // the second.
                        val prefs =
                            AppHelper.prefs?.getBoolean("pref_is_development_mode_enabled",
                                false)
                        val string =
                            if (prefs == true) "https://portal-develop.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s" else "https://portal.example/_centre/formsubmission.aspx?pId=%s&tkn=%s&postId=%s&centreId=%s"
                        // The four placeholders are filled in order with user id, token, post id
                        // and centre id. Each preference falls back to an empty string.
                        val url = String.format(string,
                            AppHelper.prefs?.getString("pref_user_id",
                                "") ?: "",
                            AppHelper.prefs?.getString("pref_user_tkn",
                                "") ?: "",
                            postView.post.id,
                            AppHelper.prefs?.getString("pref_centre_id",
                                "") ?: "")
                        postView.listener.openUrl(url)
                    } else if (!postView.post.customProgram || postView.post.programId.length <= 0) {
                        val context = postView.context
                        val post = postView.post
                        // Edit mode uses extend false. The extend option below builds the same
                        // intent with extend true.
                        val intent2 = Intent(context, UploadActivity::class.java)
                        intent2.putExtra("intent_upload", post)
                        intent2.putExtra("intent_media_edit", true)
                        intent2.putExtra("intent_media_extend", false)
                        context.startActivity(intent2)
                    } else {
                        AppHelper.openProgramSummary(postView.post.programId,
                            false,
                            postView.context)
                    }
                } else if (item.itemId == ViewIds.home_timeline_option_extend) {
                    val context2 = postView.context
                    val post2 = postView.post
                    val intent3 = Intent(context2, UploadActivity::class.java)
                    intent3.putExtra("intent_upload", post2)
                    intent3.putExtra("intent_media_edit", true)
                    intent3.putExtra("intent_media_extend", true)
                    context2.startActivity(intent3)
                } else if (item.itemId == ViewIds.home_timeline_option_delete) {
                    // Delete confirmation: PostBlockDialogClickListener gets code 0 here, while
                    // the remove-block dialog below passes code 1 with the same post view.
                    AppHelper.showAlert(
                        postView.context,
                        postView.context.getString(StringResources.delete),
                        postView.context.getString(StringResources.msg_are_you_sure_want_to_delete),
                        postView.context.getString(StringResources.ok),
                        postView.context.getString(StringResources.cancel),
                        PostBlockDialogClickListener(postView, 0),
                        null,
                        false
                    )
                } else if (item.itemId == ViewIds.home_timeline_option_pin) {
                    postView.listener.onPostShare(postView.post)
                } else if (item.itemId == ViewIds.home_timeline_option_mute) {
                    postView.listener.onPostMore(postView.post)
                } else if (item.itemId == ViewIds.home_timeline_option_provide_feedback) {
                    // Feedback opens only for a post with a non-empty id. Otherwise the click ends
                    // after the tracking call.
                    if (postView.post.id.length > 0) {
                        postView.listener.openFeedbacks(postView.post)
                    }
                } else if (item.itemId == ViewIds.home_timeline_option_remove_block) {
                    AppHelper.showAlert(
                        postView.context,
                        "",
                        postView.context.getString(StringResources.msg_messageboard_remove_block),
                        postView.context.getString(StringResources.ok),
                        "",
                        PostBlockDialogClickListener(postView, 1),
                        null,
                        true
                    )
                } else if (item.itemId == ViewIds.home_timeline_option_report_flag) {
                    AppHelper.showAlert(
                        postView.context,
                        "",
                        postView.context.getString(StringResources.msg_messageboard_report_flag),
                        postView.context.getString(StringResources.ok),
                        "",
                        null,
                        null,
                        true
                    )
                }
            }
            3 -> {
                // Any item other than item_unread_message sets the filter to "-". The filter is
                // stored before loadMessages(0, false) runs, so that load sees the new value.
                val filter: String = if (item.itemId == ViewIds.item_unread_message) {
                    "unreadmsg"
                } else {
                    "-"
                }
                (this.target as MessageListActivity).filter = filter
                (this.target as MessageListActivity).loadMessages(0, false)
            }
            4 -> {
                // nappy_time_0 clears the field instead of writing a time.
                if (item.itemId == ViewIds.nappy_time_0) {
                    (this.target as NappyDetailActivity).binding.nappyText.text = ""
                } else {
                    // Only nappy_time_9, nappy_time_10 and nappy_time_11 get "am"; every other id
                    // gets "pm". For example, an item titled 10:30 with id nappy_time_10 writes
                    // "10:30 am", while an item titled 2:00 with any other id writes "2:00 pm".
                    val amPm = if (item.itemId != ViewIds.nappy_time_9 && item.itemId != ViewIds.nappy_time_10 && item.itemId != ViewIds.nappy_time_11) {
                        "pm"
                    } else {
                        "am"
                    }
                    val nappyText = (this.target as NappyDetailActivity).binding.nappyText
                    // The item's title is copied as it is, then a space and the suffix are added.
                    nappyText.text = String.format("%s %s", item.title.toString(), amPm)
                }
            }
            5 -> {
                // Same rule as kind 4, written into LanreZaActivity's nappyText.
                if (item.itemId == ViewIds.nappy_time_0) {
                    (this.target as LanreZaActivity).binding.nappyText.text = ""
                } else {
                    val amPm = if (item.itemId != ViewIds.nappy_time_9 && item.itemId != ViewIds.nappy_time_10 && item.itemId != ViewIds.nappy_time_11) {
                        "pm"
                    } else {
                        "am"
                    }
                    val nappyText2 = (this.target as LanreZaActivity).binding.nappyText
                    nappyText2.text = String.format("%s %s", item.title.toString(), amPm)
                }
            }
            // Same rule as kind 4, but the target is a fragment, and the field is fetched again
            // through nappyText() each time it is written.
            6 -> {
                if (item.itemId == ViewIds.nappy_time_0) {
                    (this.target as ReportListFragment).nappyText().text = ""
                } else {
                    val amPm = if (item.itemId != ViewIds.nappy_time_9 && item.itemId != ViewIds.nappy_time_10 && item.itemId != ViewIds.nappy_time_11) {
                        "pm"
                    } else {
                        "am"
                    }
                    val nappyText3 = (this.target as ReportListFragment).nappyText()
                    nappyText3.text = String.format("%s %s", item.title.toString(), amPm)
                }
            }
            // Same rule as kind 4, written into SunscreenDetailActivity's titleText rather than a
            // nappy field.
            7 -> {
                if (item.itemId == ViewIds.nappy_time_0) {
                    (this.target as SunscreenDetailActivity).binding.titleText.text = ""
                } else {
                    val amPm = if (item.itemId != ViewIds.nappy_time_9 && item.itemId != ViewIds.nappy_time_10 && item.itemId != ViewIds.nappy_time_11) {
                        "pm"
                    } else {
                        "am"
                    }
                    val titleText = (this.target as SunscreenDetailActivity).binding.titleText
                    titleText.text = String.format("%s %s", item.title.toString(), amPm)
                }
            }
            8 -> {
                // Same rule as kind 4, written into CybeVikActivity's nappyText.
                if (item.itemId == ViewIds.nappy_time_0) {
                    (this.target as CybeVikActivity).binding.nappyText.text = ""
                } else {
                    val amPm = if (item.itemId != ViewIds.nappy_time_9 && item.itemId != ViewIds.nappy_time_10 && item.itemId != ViewIds.nappy_time_11) {
                        "pm"
                    } else {
                        "am"
                    }
                    val nappyText4 = (this.target as CybeVikActivity).binding.nappyText
                    nappyText4.text = String.format("%s %s", item.title.toString(), amPm)
                }
            }
            else -> {
                (this.target as CheckListTypeFragment).position =
                    if (item.itemId == ViewIds.checklist_type_filter_due_time) 1 else 0
                (this.target as CheckListTypeFragment).loadChecklists()
            }
        }
        // False is returned on every path, whether or not the item id matched a branch, so handled
        // and ignored clicks report the same result.
        return false
    }
}
