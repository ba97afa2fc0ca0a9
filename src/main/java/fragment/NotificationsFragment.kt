/*
 * Shows a paged, pull-to-refresh list of notifications and opens a matching screen when a row is
 * tapped. Every load goes through onBack, which asks the view model for rows from offset 0 or from
 * the current items count. Results come back on three view-model flows. Each flow is observed with
 * its own NotificationsCallback index, while NotificationToolbarClickListener instances with
 * indexes 0 to 2 handle the filter, info and add buttons. Tapping a row marks it read, then either
 * deletes it or navigates by the first non-empty link field of the NotificationModel.
 */
package fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.library.ListEndScrollListener
import au.com.dortelio.domain.model.NotificationModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.checklist.ChecklistActivity
import au.com.dortelio.ui.curriculum.CurriculumActivity
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.notifications.NotificationsViewModel
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.roster.RosterActivity
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import kotlinx.coroutines.launch
import app.adapter.ItemAdapter
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds
import app.view.ViewProvider
import app.binding2.NotificationsBinding
import java.util.ArrayList

/**
 * Acts as its own item click listener and refresh listener, so adapter taps, the scroll listener
 * and pull-to-refresh all call back into this fragment.
 */
class NotificationsFragment :
    BaseHiltFragment<NotificationsBinding>(),
    ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The loaded rows; its size is the offset sent when the next page is requested.
     */
    var items: ArrayList<NotificationModel> = ArrayList()
    lateinit var adapter: ItemAdapter

    /** Loads the next page when the list is scrolled to its end (onBack(true)). */
    private val scrollListener = ListEndScrollListener(3, this)

    /**
     * Sent with every loadNotifications call; it starts as "-" until something changes it.
     */
    var filter = "-"
    /**
     * Scoped to this fragment by viewModels() and created on first access.
     */
    val viewModel: NotificationsViewModel by viewModels()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): NotificationsBinding {
        // The title is set here, during view creation, before any toolbar binding happens.
        title = "Notifications"
        return NotificationsBinding.inflate(layoutInflater, container)
    }

    /**
     * One callback class serves all three flows, and the index tells it which one it is handling.
     */
    override fun onInitFlows() {
        viewModel.listChannel.asLiveData().observe(this, NotificationsCallback(this, 0))
        // Index 1 is the flow MarkNotificationReadJob emits on.
        viewModel.listEvents.asLiveData().observe(this, NotificationsCallback(this, 1))
        // Index 2 is the flow DeleteNotificationJob emits on.
        viewModel.errorChannel.asLiveData().observe(this, NotificationsCallback(this, 2))
    }

    override fun onInitObservers() {
        binding.run {
            // A pull gesture calls onRefresh below, which restarts from the first row.
            refreshLayout.setOnRefreshListener(this@NotificationsFragment)
            // Reaching the list end calls onBack(true) to append the next page.
            recyclerView.addOnScrollListener(scrollListener)
            val layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
            recyclerView.run {
                // Tells the RecyclerView its size does not depend on the adapter contents.
                setHasFixedSize(true)
                setLayoutManager(layoutManager)
            }
            // A missing preferences object or key reads as "", so the add button stays hidden
            // unless the staff type is exactly "admin".
            if ((AppHelper.sPref?.getString("pref_staff_type", "") ?: "") == "admin") {
                addButton.isVisible = true
                addButton.setOnClickListener(NotificationToolbarClickListener(this@NotificationsFragment, 2))
            }
        }
        // The first load happens only after the refresh and scroll listeners are attached.
        onBack(false)
    }

    /** Pull to refresh reloads from the first row. */
    override fun onRefresh() = onBack(false)

    /**
     * Shows the spinner, then picks the offset. For example, with 20 rows loaded, a load-more call
     * requests from 20, while a refresh requests from 0. The flag is also passed on, so the view
     * model knows whether to append or replace.
     */
    override fun onBack(isConfirmLoadMore: Boolean) {
        binding.refreshLayout.isRefreshing = true
        viewModel.loadNotifications(filter, if (isConfirmLoadMore) items.size else 0, isConfirmLoadMore)
    }

    /**
     * The order matters: an unread row is marked read first, whatever view was tapped. A tap on
     * the read icon stops there. A tap on the delete button deletes, and otherwise the first
     * non-empty field wins, checked from post down to boards. If none match, nothing opens.
     */
    override fun onItemClick(item: Any?, v: View, position: Int) {
        val notificationItem = item as NotificationModel
        // The row position is passed so the success emission can update that exact row.
        if (!notificationItem.isRead) viewModel.markAsRead(position, notificationItem.id)
        // Returning here keeps a read-icon tap from also opening a detail screen.
        if (v.id == ViewIds.item_notification_imv_read) return
        // An unread row deleted this way sends both a mark-read and a delete request.
        if (v.id == ViewIds.item_notification_btn_delete) viewModel.delete(position, notificationItem.id)
        else if (!notificationItem.post.isNullOrEmpty()) {
            if (notificationItem.post.isNullOrEmpty()) {
                AppHelper.startMainActivity(requireBaseActivity(), false, 0)
            } else {
                // The post value travels to the detail screen under "intent_post_media".
                startActivity(Intent(requireBaseActivity(), PostDetailActivity::class.java).apply {
                    putExtra("intent_post_media", notificationItem.post)
                })
            }
        } else if (!notificationItem.staffMessage.isNullOrEmpty()) {
            requireBaseActivity().run {
                startActivity(Intent(this, MessageListActivity::class.java).apply {
                    putExtra(
                        "intent_program_detail",
                        if (notificationItem.staffMessage.isNullOrEmpty()) "" else notificationItem.staffMessage
                    )
                    // False is passed because this screen is opened from the list, not from a
                    // push.
                    putExtra("intent_open_from_push", false)
                })
            }
        } else if (!notificationItem.event.isNullOrEmpty()) {
            if (notificationItem.event.isNullOrEmpty()) {
                AppHelper.startMainActivity(requireBaseActivity(), false, 2)
            } else {
                requireBaseActivity().run {
                    startActivity(Intent(this, EventDetailActivity::class.java).apply {
                        // The event value is handed over under "intent_event_details".
                        putExtra("intent_event_details", notificationItem.event)
                    })
                }
            }
        } else if (notificationItem.child.isNotEmpty())
            // Opens the main screen for that child, passing false as the last argument.
            AppHelper.startMainActivityForChild(requireBaseActivity(), notificationItem.child, false)
        else if (notificationItem.medication.isNotEmpty()) {
            startActivity(Intent(requireBaseActivity(), MedicationDetailActivity::class.java).apply {
                putExtra("intent_injury_child", notificationItem.medication)
                // No child name is known here, so an empty string is sent.
                putExtra("intent_injury_child_name", "")
            })
        } else if (notificationItem.incidentReport.isNotEmpty()) {
            startActivity(Intent(requireBaseActivity(), MelraRioReportsActivity::class.java).apply {
                // The incident report value reuses the "intent_injury_child" key that the
                // medication branch uses.
                putExtra("intent_injury_child", notificationItem.incidentReport)
            })
        } else if (!notificationItem.staffDocuments.isNullOrEmpty()) {
            if (notificationItem.staffDocuments.isNullOrEmpty()) {
                startActivity(Intent(requireBaseActivity(), DocumentActivity::class.java).apply {
                    // The value 2 sent here is the same one the staffDocuments detail branch
                    // sends.
                    putExtra("intent_document_staff", 2)
                })
            } else {
                startActivity(Intent(requireBaseActivity(), DocumentDetailActivity::class.java).apply {
                    putExtra("intent_document_staff", 2)
                    putExtra("intent_curriculum_program_id", notificationItem.staffDocuments)
                })
            }
        } else if (!notificationItem.usefulDocuments.isNullOrEmpty()) {
            if (notificationItem.usefulDocuments.isNullOrEmpty()) {
                startActivity(Intent(requireBaseActivity(), DocumentActivity::class.java))
            } else {
                startActivity(Intent(requireBaseActivity(), DocumentDetailActivity::class.java).apply {
                    // Useful documents send 0 under the same key where staff documents send 2.
                    putExtra("intent_document_staff", 0)
                    putExtra("intent_curriculum_program_id", notificationItem.usefulDocuments)
                })
            }
        } else if (notificationItem.roster.isNotEmpty()) {
            requireBaseActivity().run {
                startActivity(Intent(this, RosterActivity::class.java).apply {
                    // The roster value is sent under the same key the event screen uses.
                    putExtra("intent_event_details", notificationItem.roster)
                })
            }
        } else if (notificationItem.velnoVex.isNotEmpty()) {
            // The velnoVex value only selects this branch; it is not passed to the screen.
            startActivity(Intent(requireBaseActivity(), StaffMeetingActivity::class.java))
        } else if (notificationItem.attendances.isNotEmpty()) {
            startActivity(Intent(requireBaseActivity(), ReportActivity::class.java).apply {
                // The report page is chosen by the localized attendance title string.
                putExtra("intent_report_page", getString(StringResources.title_attendance))
                putExtra("intent_event_details", notificationItem.attendances)
            })
        } else if (notificationItem.checklist.isNotEmpty()) {
            requireBaseActivity().run {
                startActivity(Intent(this, ChecklistActivity::class.java).apply {
                    // The checklist value is not forwarded; the screen always opens with this flag
                    // false.
                    putExtra("intent_check_list_certain_staff", false)
                })
            }
        } else if (notificationItem.excursion.isNotEmpty()) {
            requireBaseActivity().run {
                startActivity(Intent(this, ExcursionActivity::class.java).apply {
                    // The excursion value reuses the "intent_program_detail" key.
                    putExtra("intent_program_detail", notificationItem.excursion)
                })
            }
        } else if (!notificationItem.program.isNullOrEmpty()) {
            if (notificationItem.program.isNullOrEmpty()) {
                requireBaseActivity().run {
                    startActivity(Intent(this, CurriculumActivity::class.java).apply {
                        putExtra("intent_program_show_check", false)
                        putExtra("intent_program_from_public_mode", false)
                    })
                }
            } else {
                requireBaseActivity().run {
                    startActivity(Intent(this, ProgramDetailActivity::class.java).apply {
                        // Both flags are false for a program opened from a notification.
                        putExtra("intent_program_detail", notificationItem.program)
                        putExtra("intent_program_show_check", false)
                        putExtra("intent_program_from_public_mode", false)
                    })
                }
            }
        } else if ((notificationItem.dalveLix.isNotEmpty() || notificationItem.tasks.isNotEmpty()) &&
            ((AppHelper.sPref?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium" ||
                (AppHelper.sPref?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: "") == "Premium Plus")
        ) {
            // Without a premium package the remaining checks below still apply
            requireBaseActivity().run {
                startActivity(Intent(this, DalveLixActivity::class.java).apply {
                    // True whenever tasks is non-empty. For example, tasks set and dalveLix empty
                    // sends true with an empty diary id.
                    putExtra("intent_open_from_push", notificationItem.tasks.isNotEmpty())
                    putExtra("intent_staff_diary_id", notificationItem.dalveLix)
                })
            }
        } else if (notificationItem.reflection.isNotEmpty()) {
            requireBaseActivity().run {
                // No id is passed, so the reflections list opens rather than a single entry.
                startActivity(Intent(this, StaffReflectionsActivity::class.java))
            }
        } else if (notificationItem.boards.isNotEmpty()) {
            startActivity(Intent(requireBaseActivity(), BoardDetailsActivity::class.java).apply {
                // The board value is sent under "intent_curriculum_program_id".
                putExtra("intent_curriculum_program_id", notificationItem.boards)
            })
        }
    }

    // The toolbar's right button (the "read" icon): mark all read, after the confirm.
    override fun hideKeyboard() = showConfirm()

    /**
     * Only the yes button calls markAllAsRead, and cancel has no listener.
     */
    fun showConfirm() {
        AppHelper.showAlert(
            requireBaseActivity(),
            getString(StringResources.title_notifications),
            getString(StringResources.mark_all_notification_read_confirm),
            getString(StringResources.yes),
            getString(StringResources.cancel),
            { _, _ -> viewModel.markAllAsRead() },
            null,
            true
        )
    }

    /**
     * super runs first, then this fragment restyles the toolbar's Z and C0 buttons.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_read)

        (toolbarBinding.C0 as AppCompatImageButton).isVisible = true
        (toolbarBinding.C0 as AppCompatImageButton).setImageResource(DrawableRes.ic_action_information)

        // Missing preferences read as "", which keeps the filter arrow hidden.
        val userType = AppHelper.sPref?.getString("pref_user_type", "") ?: ""
        // The comparison ignores case, so "Parent" also hides the arrow, while any other non-empty
        // type shows it.
        if (userType.isNotEmpty() && !userType.equals("parent", true))
            binding.filterDownButton.isVisible = true

        // Indexes tell the shared listener class which action to run: 0 for the filter, 1 for the
        // info button, 2 for add.
        binding.filterLayout.setOnClickListener(NotificationToolbarClickListener(this, 0))

        (toolbarBinding.C0 as AppCompatImageButton).setOnClickListener(NotificationToolbarClickListener(this, 1))
    }

    /**
     * Inside MainActivity, hands the loaded rows on to it (NotificationsLoader) for its unread
     * badge; an empty list is not sent.
     */
    fun loadIfMainActivity() {
        // Both conditions are needed: the activity must be MainActivity, and at least one row must
        // be loaded.
        if (requireBaseActivity() is MainActivity && items.isNotEmpty()) {
            // The send runs in the fragment's lifecycle scope and is tied to its lifecycle.
            lifecycleScope.launch(block = NotificationsLoader(this))
        }
    }

}
