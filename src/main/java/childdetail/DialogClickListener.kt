/*
 * Handles clicks for many different dialogs through one listener, where `type` selects the action
 * and `target` is the object that action works on. Each branch of `onClick` casts `target` to the
 * one class it expects, so a type code paired with the wrong target throws ClassCastException. The
 * actions include recording attendance, returning a comment or program result and finishing,
 * choosing an image source, asking for calendar permissions, blocking a message and discarding an
 * upload draft. Only the branches for image source, the update prompt and review sort read
 * `which`.
 */
package childdetail

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager

import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.evvelin.login.LoginActivity
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.pushnoti.PushNotificationActivity
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.upload.UploadViewModel
import au.com.dortelio.ui.view.messageview.MessageView

import com.codegames.swipereveallayout.SwipeRevealLayout
import com.onesignal.notifications.internal.registration.impl.PlayServicesUpdatePrompt

import app.binding2.CalendarBinding
import app.binding2.TextInputBinding

import calendar.CalendarFragment
import callbacks.ActivityCallback
import androidx.core.content.ContextCompat
import com.canhub.cropper.CropImageActivity.Source as ImageSource
import dialogs.ActivityDialog
import extensions.trimValue
import functions.StreamFunctions
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.injury.InjuryDetailFragment
import lambdas.CapturingLambda
import lambdas.StatelessLambda
import app.logging.LoggerHolder
import fragment.NotificationsFragment
import observers.ConsumerObserver
import operators.BufferStream
import operators.EmptyStream
import permissions.PermissionRequester
import app.evvelin.product.ProductDetailFragment
import providers.PermissionFragmentLazy
import reactive.Source
import au.com.dortelio.R
import sources.ArrayStream
import validation.Checks
import app.dalvelix.DalveLixFragment

class DialogClickListener(
    val type: Int,
    val target: Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as ChildDailyInfoFragment
                val viewModel = fragment.childDetailViewModel
                viewModel.addAttendance(fragment.child, null)
            }

            1 -> {
                val activity = target as AddPostFeedbackActivity
                val intent = Intent().apply {
                    val binding = activity.binding as TextInputBinding
                    val comment = binding.inputText.trimValue()
                    putExtra("intent_post_media", activity.postId)
                    putExtra("COMMENTS", comment)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            2 -> {
                val onSourceSelected = target as ((ImageSource) -> Unit)
                // The first list item picks the camera, and any other index picks the gallery.
                when (which) {
                    0 -> {
                        onSourceSelected(ImageSource.CAMERA)
                    }

                    else -> {
                        onSourceSelected(ImageSource.GALLERY)
                    }
                }
            }

            3 -> {
                // Hands the dialog and the clicked button unchanged to the prompt's own handler.
                PlayServicesUpdatePrompt.b.a(
                    target as PlayServicesUpdatePrompt,
                    dialog,
                    which
                )
            }

            4 -> {
                val permissionRequester = PermissionRequester()
                val activity = target as RosterActivity
                val fragmentHost = activity.supportFragmentManager
                // This must be assigned before the pending check below, because that check calls
                // `fragmentLazy.get()`.
                permissionRequester.fragmentLazy = PermissionFragmentLazy(permissionRequester, fragmentHost)
                val permissions = arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                )
                val trigger = PermissionRequester.TRIGGER
                val triggerStream = Source.just(trigger)
                // Emits only when every permission already has a pending request
                val pendingStream = if (permissions.all { permissionRequester.fragmentLazy.get().subjects.containsKey(it) }) {
                    Source.just(trigger)
                } else {
                    EmptyStream.INSTANCE
                }
                // Merges the trigger stream with the pending stream, at most two at a time, and
                // maps each trigger through a CapturingLambda that holds the requester and both
                // calendar permissions. So one or two request results come through, depending on
                // whether requests were already pending.
                val requestStream = ArrayStream(1, arrayOf(triggerStream, pendingStream))
                    .flatMap(StreamFunctions.IDENTITY, 2)
                    .flatMap(CapturingLambda(10, permissionRequester, permissions), Int.MAX_VALUE)
                // Count and skip are both 2 and are checked to be positive before BufferStream
                // receives them, so results are grouped into separate, non-overlapping pairs.
                Checks.verifyPositive(2, "count")
                Checks.verifyPositive(2, "skip")
                val resultStream = BufferStream(requestStream, 2, 2)
                    .flatMap(StatelessLambda(24), Int.MAX_VALUE)
                // The grouped results end at an ActivityCallback bound to the roster activity
                // through a ConsumerObserver.
                val callback = ActivityCallback(26, activity)
                resultStream.subscribe(ConsumerObserver(callback))
            }

            5 -> {
                val holder = target as ActivityDialog
                holder.activity.finish()
            }

            6 -> {
                val slideRevealLayout = target as SwipeRevealLayout
                slideRevealLayout.e(true)
                dialog?.dismiss()
            }

            7 -> {
                val activity = target as MainActivity
                // A missing preference, or null prefs, opens an empty URL string. The
                // update-prompt timestamp is then reset to 0 before the activity closes.
                AppHelper.openUrlInViewer(
                    activity,
                    AppHelper.prefs?.getString("PREF_CONFIG_APP_URL", "").orEmpty(),
                    ""
                )
                AppHelper.instance.putLongPref(0, "pref_update_prompt_time")
                activity.finish()
            }

            8 -> {
                val fragment = target as ProductDetailFragment
                val sorts = fragment.resources
                    .getStringArray(R.array.sort_reviews_by)
                // `which` indexes the sort_reviews_by array directly, so an index past its end
                // throws.
                val sort = sorts[which]
                LoggerHolder.logger.logInfo()
                dialog?.dismiss()
            }

            9 -> {
                val fragment = target as PublicModeHomeFragment
                val binding = PublicModeHomeFragment.getBinding(fragment)
                binding.inputView.clearFocus()
            }


            10 -> {
                val activity = target as PushNotificationActivity
                activity.showRecipientMenu()
            }

            // Blocked message ids are kept in one preference as a comma-joined string. The empty
            // entries from splitting, such as from an empty preference, are dropped.
            11 -> {
                val message = target as MessageView
                val listener = message.listener
                val item = message.message
                val activity = listener as MessageListActivity
                val blockedMessages = AppHelper.prefs
                    ?.getString("pref_message_block_ids", "")
                    .orEmpty()
                val blockedMessageIds = blockedMessages
                    .split(",")
                    .filter(String::isNotEmpty)
                    .toMutableList()
                val messageId = item.messageId
                // A message that is already blocked changes nothing: no toast, and the list keeps
                // the item. Otherwise, for example, "a,b" plus id "c" is stored as "a,b,c", and
                // the item is removed from the list before the adapter is refreshed.
                if (!blockedMessageIds.contains(messageId)) {
                    blockedMessageIds.add(messageId)
                    AppHelper.instance.putStringPref(
                        "pref_message_block_ids",
                        blockedMessageIds.joinToString(",")
                    )
                    activity.showMessage(R.string.message_deleted)
                    activity.messages.remove(item)
                    activity.adapter.setItems(activity.messages)
                }
            }

            12 -> {
                val activity = target as WelcomeEvvelinActivity
                val intent = Intent(activity, LoginActivity::class.java)
                // Login opens with the profile flag set, and the welcome screen is finished so it
                // leaves the back stack.
                intent.putExtra("ext_open_profile", true)
                activity.startActivity(intent)
                activity.finish()
            }

            13 -> {
                val fragment = target as DalveLixFragment
                val permissions = arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR,
                )
                val activity = fragment.baseActivity
                // If both calendar permissions are already granted, diaries update at once.
                // Otherwise the fragment's launcher asks for them.
                if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                    fragment.updateDiaries()
                } else {
                    fragment.activityLauncher.launch(permissions)
                }
            }

            14 -> {
                val activity = target as ReflectionDiscussionActivity
                val viewModel = activity.viewModel
                // The view model reads the centre, user and name from AppUtils itself.
                activity.reflectionDiscussion?.let { viewModel.deleteDiscussion(it) }
            }

            15 -> {
                val fragment = target as NotificationsFragment
                // Progress is shown before the mark-as-read request starts.
                fragment.showProgress()
                fragment.viewModel.markAsRead(-1, "all")
            }

            16 -> {
                val fragment = target as CalendarFragment
                val activity = fragment.baseActivity
                val permissions = arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                )
                if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                    // If events are null, the permissions are granted but nothing is updated.
                    // Otherwise the events are updated for the month shown in the calendar view.
                    fragment.events?.let {
                        val month = (fragment.binding as CalendarBinding).calendarView.getMonth()
                        fragment.viewModel.updateEvents(month, it)
                    }
                } else {
                    fragment.launcher.launch(permissions)
                }
            }

            17 -> {
                val activity = target as ExcursionActivity
                // Returns the activity's program detail to the caller as the result before
                // finishing.
                val intent = Intent().apply {
                    putExtra(
                        "intent_program_detail",
                        activity.programDetail
                    )
                }
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            18 -> {
                val fragment = target as InjuryDetailFragment
                val activity = fragment.activity
                // Both calls are null-safe, so a detached fragment does nothing.
                activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }

            19 -> {
                val activity = target as MibeNoChildrenInActivity
                activity.finish()
            }

            else -> {
                // Any type code not listed above ends here. A null dialog throws at this `!!`
                // before the draft is cleared.
                val dialogInterface = dialog!!
                val activity = target as UploadActivity
                // The draft is cleared before the dialog is dismissed and the activity finished.
                UploadViewModel.clearPostDraft()
                dialogInterface.dismiss()
                activity.finish()
            }
        }
    }
}
