/*
 * Routes a tapped push notification to the screen it points at. The centre id comes from an extra
 * or, when that extra is missing or empty, from the host of the intent's data URI. That id and the
 * user id go to the view model, which checks them against the stored accounts. A true result
 * builds the target intent from the action and id extras and closes this screen. A false result or
 * an error message shows a toast and also closes it.
 */
package au.com.dortelio.ui.checknotification

import android.view.View
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.checklist.ChecklistActivity
import au.com.dortelio.ui.childdetail.ChildDetailActivity
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.splash.SplashActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import binding.CallAdapter
import app.dortelio.helper.AppHelper
import app.hilt.CheckNotificationObserver
import au.com.dortelio.R

class CheckNotificationActivity : Hilt_CheckNotificationActivity<CallAdapter>() {
    private val viewModel by viewModels<CheckNotificationViewModel>()

    /**
     * The layout is inflated without a parent view, so its root is not attached to any container
     * here.
     */
    override fun inflateBinding() = CallAdapter(15, layoutInflater.inflate(R.layout.activity_check_notification, null, false))

    override fun initData(savedInstanceState: Bundle?) {
        // Either extra can be absent, in which case the value is null.
        val centerId = intent.getStringExtra("intent_notification_centre_id")
        val userId = intent.getStringExtra("intent_notification_user_id")

        // The extra takes precedence, and the URI host is used only when the extra is null or
        // empty.
        var centreId = centerId
        if (centreId.isNullOrEmpty()) {
            val data = this.intent?.data
            if (data != null) {
                // The host can itself be null, so loadAccounts may still receive a null centre id.
                centreId = data.host
            }
        }
        viewModel.loadAccounts(userId, centreId)
    }

    override fun initListeners() {
        viewModel.run {
            // True opens the target screen and finishes this activity; false: no stored account
            // matches.
            actions.asLiveData().observe(this@CheckNotificationActivity) {
                if (it) openNotification(this@CheckNotificationActivity) else showErrorMessage(null)
            }
            // The sign-in into another saved account: its user opens the target screen.
            errorChannel.asLiveData().observe(this@CheckNotificationActivity, CheckNotificationObserver(this@CheckNotificationActivity, 1))
            // A null message falls back to the general text in showErrorMessage.
            errors.asLiveData().observe(this@CheckNotificationActivity) {
                showErrorMessage(it)
            }
        }
    }

    /**
     * No stored account matches the notification: the message (or a general one) is shown and
     * this screen closes.
     */
    private fun showErrorMessage(message: String?) {
        // The screen closes in both cases, so the user is never left on this blank routing screen.
        showToast(message ?: getString(R.string.something_went_wrong))
        finish()
    }

    companion object {
        /**
         * Both branches pass the child id under the same extra key. On the tablet layout,
         * MainActivity receives the id instead of a separate detail screen.
         */
        private fun childIntent(activity: CheckNotificationActivity, id: String?): Intent {
            // Only the tablet variant of this layout contains a view with the layout_tablet id
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_tablet, null, false)
            return if (ViewBindings.findChildViewById<View>(view, R.id.layout_tablet) != null) {
                Intent(activity, MainActivity::class.java)
                    .putExtra("intent_child_details", id)
            } else {
                Intent(activity, ChildDetailActivity::class.java)
                    .putExtra("intent_child_details", id)
            }
        }

        /**
         * A null or empty id opens the listing with no extra. Any other id opens that item's
         * detail, passing the id under the intent_curriculum_program_id key.
         */
        private fun marketIntent(activity: CheckNotificationActivity, id: String?) =
            if (!id.isNullOrEmpty()) {
                Intent(activity, MarketItemDetailActivity::class.java)
                    .putExtra("intent_curriculum_program_id", id)
            } else {
                Intent(activity, MarketListingActivity::class.java)
            }


        /**
         * Reads the action and id extras that arrived with the notification, picks a target screen
         * for the action, and marks that screen as opened from a push. It then starts the screen
         * and finishes this activity.
         */
        fun openNotification(activity: CheckNotificationActivity) {
            val actionKey = activity.intent.getStringExtra("intent_notification_action")
            val idKey = activity.intent.getStringExtra("intent_notification_id")

            // A null or unrecognised action falls through to SplashActivity, which receives no id.
            val intent = when (actionKey) {
                "post" -> {
                    Intent(activity, PostDetailActivity::class.java)
                        .putExtra("intent_post_media", idKey)
                }
                "medication" -> {
                    // The child name is sent as an empty string because the notification carries
                    // only the id.
                    Intent(activity, MedicationDetailActivity::class.java)
                        .putExtra("intent_injury_child", idKey)
                        .putExtra("intent_injury_child_name", "")
                }
                "incidentreport" -> {
                    Intent(activity, MelraRioReportsActivity::class.java)
                        .putExtra("intent_injury_child", idKey)
                }
                "checkin" -> {
                    // The check-in screen receives no id, so idKey is ignored for this action.
                    Intent(activity, CentreCheckInActivity::class.java)
                }
                "event" -> {
                    Intent(activity, EventDetailActivity::class.java)
                        .putExtra("intent_event_details", idKey)
                }
                "buyswap" -> {
                    marketIntent(activity, idKey)
                }
                "staffmessage" -> {
                    // When prefs is null or holds no user type, the result is an empty string, and
                    // that is treated like a parent. For example, "Parent" in any letter case goes
                    // to the market screens, while "staff" goes to the message list.
                    val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                    if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                        marketIntent(activity, idKey)
                    } else {
                        Intent(activity, MessageListActivity::class.java)
                            .putExtra("intent_program_detail", idKey)
                            .putExtra("intent_open_from_push", true)
                    }
                }
                "childprofile", "child" -> {
                    childIntent(activity, idKey)
                }
                "tasks" -> {
                    // Here the id chooses a page rather than naming an item. A null or unknown id
                    // opens the attendance report.
                    when {
                        // The report page is chosen by the localised text of the string resource,
                        // not by a fixed key.
                        idKey == "calvotor" -> Intent(activity, ReportActivity::class.java).putExtra(
                            "intent_report_page", activity.getString(
                                R.string.sleep_check
                            )
                        )

                        idKey == "stafftasks" -> Intent(activity, DalveLixActivity::class.java)
                        idKey == "checklists" -> Intent(activity, ChecklistActivity::class.java)
                        else -> Intent(activity, ReportActivity::class.java).putExtra(
                            "intent_report_page",
                            activity.getString(R.string.title_attendance)
                        )
                    }
                }
                "boards" -> {
                    // Boards reuse the same extra key as the market item detail.
                    Intent(activity, BoardDetailsActivity::class.java)
                        .putExtra("intent_curriculum_program_id", idKey)
                }
                else -> {
                    Intent(activity, SplashActivity::class.java)
                }
            }.apply {
                // This is applied after the when, so every branch, SplashActivity included,
                // carries the flag.
                putExtra("intent_open_from_push", true)
            }

            activity.startActivity(intent)
            // Finishing after the start removes this screen from the back stack, so Back does not
            // return to it.
            activity.finish()
        }
    }
}
