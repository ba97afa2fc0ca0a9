/*
 * Shows one event's details and lets the user RSVP to it. initData reads the event id from the
 * intent and asks EventDetailViewModel to load it. The observers in initListeners hand its
 * selection and events flows to EventDetailResponseCallback. Each of the three tag views sends its
 * own text as the RSVP option; maybe and going first ask for a count in a dialog.
 * navigateToLoginScreen requests both calendar permissions when either is missing, and once both
 * are granted it passes the event to CalendarViewModel.updateEvents.
 */
package au.com.dortelio.ui.eventdetail

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.TagsDetailBinding
import dialogbinding.DialogRsvpBinding
import app.dortelio.helper.AppHelper
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.content.ContextCompat
import eventdetail.callbacks.EventDetailResponseCallback
import au.com.dortelio.R

class EventDetailActivity : Hilt_EventDetailActivity<TagsDetailBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read by the permission result, navigateToLoginScreen and onRsvpClicked, so it must be
     * assigned before any of those run; bindToolbarClicks checks isInitialized instead of assuming
     * it.
     */
    lateinit var event: CalendarModel

    val eventViewModel by viewModels<EventDetailViewModel>()

    val calendarViewModel by viewModels<CalendarViewModel>()

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts
            .RequestMultiplePermissions()
    ) {
        // Proceeds only if no permission came back denied. For example, {WRITE_CALENDAR=true,
        // READ_CALENDAR=false} gives none { false.not() } = false, so nothing is updated; an empty
        // result map also passes.
        if (it.values.none { it.not() }) {
            calendarViewModel.updateEvents(-1, arrayListOf(event))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val eventId = intent.getStringExtra("intent_event_details")
        // A missing or empty id leaves nothing to load, so the screen closes and the main activity
        // opens with arguments true and 2 instead.
        if (eventId.isNullOrEmpty()) {
            finish()
            AppHelper.startMainActivity(this, true, 2)
            return
        }
        eventViewModel.loadEventDetails(eventId)
    }

    override fun initListeners() {
        // The loaded event fills the page (kind 0, which sets event and rebinds the toolbar); each
        // RSVP result (kind 1) reloads the details, so the screen shows the updated response.
        eventViewModel.selection.asLiveData().observe(this, EventDetailResponseCallback(this, 0))
        eventViewModel.events.asLiveData().observe(this, EventDetailResponseCallback(this, 1))
        // asLiveData collects only while the LiveData has an active observer, so this empty
        // observer keeps calendarViewModel.events collected while the activity is started.
        calendarViewModel.events.asLiveData().observe(this) { }
    }

    override fun inflateBinding(): TagsDetailBinding {
        // screenName is set here, before the binding is inflated and returned.
        screenName = "Events"
        return TagsDetailBinding.inflate(layoutInflater)
    }

    override fun runWithCallback(data: OnBackPressedCallback) {
        val openFromPush = intent.getBooleanExtra("intent_open_from_push", false)
        // When the screen was opened from a push, back opens the main activity and the base back
        // handling in super is skipped.
        if (openFromPush) {
            AppHelper.startMainActivity(this)
            return
        }
        super.runWithCallback(data)
    }

    override fun hideKeyboardAndFinish() {
        // Goes through the dispatcher so that registered back callbacks run, rather than finishing
        // the activity directly.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun navigateToLoginScreen() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR,
        )
        // The first missing permission launches one request for both permissions and returns, and
        // the launcher's result then decides whether to update. Only when both are already granted
        // does the update run here.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permissions)
                return
            }
        }
        calendarViewModel.updateEvents(-1, arrayListOf(event))
    }

    fun onRsvpClicked(view: TextView) {
        val option = view.text.toString()
        // Options other than maybe and going are sent at once with 0 people; those two open a
        // dialog to pick a count first.
        if (option != getString(R.string.maybe) && option != getString(R.string.going)) {
            showProgress()
            eventViewModel.updateRsvp(option, 0, eventId = event.id)
        } else {
            val dialog = AlertDialog.Builder(this)
            val permissionView =
                layoutInflater.inflate(R.layout.dialog_rsvp_people, null, false)
            val permissionBinding = DialogRsvpBinding.bind(permissionView)
            dialog.setCancelable(true)
            dialog.setView(permissionBinding.root)
            permissionBinding.dialogRsvpSpnPeople.adapter =
                ArrayAdapter(
                    this,
                    R.layout.item_spn_belvelix,
                    resources.getStringArray(R.array.noOfBottles)
                )
            permissionBinding.dialogRsvpSpnPeople.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP)
            )
            // Created before the OK listener is set so the listener can dismiss this same dialog.
            val alertPermission = dialog.create()
            permissionBinding.dialogRsvpBtnOk.setOnClickListener {
                alertPermission.dismiss()
                showProgress()
                // The spinner's zero-based position is sent as the count, so choosing the third
                // entry of noOfBottles sends 2.
                eventViewModel.updateRsvp(
                    option,
                    permissionBinding.dialogRsvpSpnPeople.selectedItemPosition,
                    event.id
                )
            }
            alertPermission.show()
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // This can run before the event is assigned, so the title and icons are set only once it
        // is.
        if (::event.isInitialized) {
            (toolbarBinding.E0 as CustomTextView).text = event.title
            (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_event_add)
            (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        }
    }

    override fun initObservers() {
        // All three tags share one handler, and the tapped tag's visible text becomes the RSVP
        // option.
        binding.tagOne.setOnClickListener {
            onRsvpClicked(it as TextView)
        }
        binding.tagTwo.setOnClickListener {
            onRsvpClicked(it as TextView)
        }
        binding.tagThree.setOnClickListener {
            onRsvpClicked(it as TextView)
        }
    }
}
