/*
 * Shows one staff meeting passed in through the "intent_program_detail" extra: title, staff name,
 * notes, agenda, date and time, attendee and apology counts, and the minutes, next-meeting,
 * agenda, media and required-staff sections, each made visible only when it has data. Tapping a
 * non-empty count opens a dialog listing the people behind it. Tapping the title view, or calling
 * navigateToLoginScreen, launches AddStaffMeetingActivity with the same meeting, and an OK result
 * from it sets requiredChange. On a back-press event from the view model, the activity finishes
 * with RESULT_OK if an edit succeeded and RESULT_CANCELED otherwise.
 */
package au.com.dortelio.ui.velnovex.details

import app.adapter.ItemAdapter as StaffAgendaAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import binding.DialogMeetingAttendanceBinding
import app.binding2.MediaDetailBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.reflection.adapter.MultiTypeListAdapter as RequiredStaffAdapter
import app.torrinia.StaffSelectAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

@AndroidEntryPoint
class StaffMeetingDetailsActivity : Hilt_StaffMeetingDetailsActivity<MediaDetailBinding>() {

    /**
     * Supplies the events stream that initListeners watches for back-press callbacks.
     */
    val viewModel by viewModels<StaffMeetingDetailsViewModel>()

    /**
     * Assigned only in initObservers from the intent extra, so reading it before that, or when the
     * extra was missing, throws UninitializedPropertyAccessException.
     */
    lateinit var meeting: MeetingModel
    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED, and both edit entry points reuse it.
     */
    private val addMeetingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK) {
            requiredChange = true
        }
    }

    /**
     * Stays false unless an edit screen returned RESULT_OK, and hideKeyboardAndFinish turns it
     * into this screen's own result so the caller can tell whether the meeting was edited.
     */
    var requiredChange = false

    @SuppressLint("SimpleDateFormat")
    override fun initObservers() {
        // Null when the extra is absent, in which case the run branch at the end cancels and
        // finishes instead of rendering anything.
        val model = IntentCompat.getParcelableExtra(intent, "intent_program_detail", MeetingModel::class.java)
        model?.let {
            // Both count views are underlined, but a click listener is attached to a count only
            // when its list is non-empty.
            binding.textView8.paintFlags = binding.textView8.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.textView7.paintFlags = binding.textView7.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            meeting = model
            binding.textView14.text = meeting.title
            binding.textView12.text = meeting.staffName
            binding.textView11.text = meeting.notes
            binding.textView6.text = meeting.agenda
            // The stored date is parsed as yyyy-MM-dd and shown as weekday, month, day and year,
            // followed by a dash and the unparsed meetingTime; with no date the view keeps
            // whatever text it already had.
            if (meeting.meetingDate.isNullOrEmpty().not()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = meeting.meetingDate
                val startDate = sdf.parse(date!!)
                val meetingDate = DateFormat.format("EEE MMM dd, yyyy", startDate).toString()
                binding.textView13.text = String.format("%s - %s", meetingDate, meeting.meetingTime)
            }
            // An empty list shows 0 and gets no click listener, so no dialog can open for it.
            if (meeting.attending.isEmpty()) {
                binding.textView8.text = "0"
            } else {
                // With three attendees the view shows 3 and the dialog lists three new UserModel
                // copies holding only name and userId, with every other field left at its
                // UserModel() default.
                val attending = ArrayList<UserModel>()
                binding.textView8.text = meeting.attending.size.toString()
                var isAttending = false
                meeting.attending.forEach { userAp ->
                    attending.add(UserModel().copy(name = userAp.name, userId = userAp.userId))
                    // The current user's id is read from shared preferences, falling back to an
                    // empty string when prefs is null, and a match checks radioButton2.
                    val myId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    if (myId == userAp.userId) isAttending = true
                }
                binding.textView8.setOnClickListener {
                    showAttendanceDialog(R.string.attending, attending)
                }
                if (isAttending) {
                    binding.radioButton2.isChecked = true
                }
            }
            // Follows the attending block: the count, a name-and-id copy list for the dialog, and
            // radioButton1 checked when the current user is among the apologies.
            if (meeting.apologies.isEmpty()) {
                binding.textView7.text = "0"
            } else {
                binding.textView7.text = meeting.apologies.size.toString()
                val apologies = ArrayList<UserModel>()
                var isApologies = false
                meeting.apologies.forEach { userAp ->
                    apologies.add(UserModel().copy(name = userAp.name, userId = userAp.userId))
                    val myId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    if (myId == userAp.userId) isApologies = true
                }
                binding.textView7.setOnClickListener {
                    showAttendanceDialog(R.string.apologies, apologies)
                }
                if (isApologies) {
                    binding.radioButton1.isChecked = true
                }
            }
            binding.titleTextView.setOnClickListener {
                addMeetingLauncher.launch(
                    Intent(this, AddStaffMeetingActivity::class.java)
                        .putExtra("intent_program_detail", meeting)
                )
            }
            // An unparsable nextMeeting throws before the visibility lines run, so the exception
            // is caught and textView10 and textView3 keep their current visibility.
            if (meeting.nextMeeting.isNotEmpty()) try {
                val date =
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(meeting.nextMeeting)
                binding.textView10.text = DateFormat.format("MMM dd, yyyy", date)
                binding.textView10.visibility = View.VISIBLE
                binding.textView3.visibility = View.VISIBLE
            } catch (ex: Exception) {
            }
            if (meeting.minutes.isNotEmpty()) {
                binding.textView9.text = meeting.minutes
                binding.textView9.visibility = View.VISIBLE
                binding.textView2.visibility = View.VISIBLE
            }
            if (meeting.staffAgendas.isNotEmpty()) {
                binding.textView4.visibility = View.VISIBLE
                binding.recyclerView1.visibility = View.VISIBLE
                val colorRes = R.color.screen_bg
                val layoutManager = LinearLayoutManagerWrapper(
                    RecyclerView.VERTICAL,
                    false
                )
                binding.recyclerView1.setHasFixedSize(false)
                binding.recyclerView1.layoutManager = layoutManager
                if (colorRes > 0) {
                    val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
                    decoration.dividerColor = getColor(colorRes)
                    // Dividers are drawn between agenda rows only, not after the last one.
                    decoration.isLastItemDecorated = false
                    binding.recyclerView1.addItemDecoration(decoration)
                }
                binding.recyclerView1.adapter = StaffAgendaAdapter(10).apply {
                    setItems(meeting.staffAgendas)
                }
            }
            if (meeting.mediaUrl.isNotEmpty()) {
                binding.textView1.visibility = View.VISIBLE
                binding.mediaView.visibility = View.VISIBLE
                binding.mediaView.setMedia(act = this, mediaUrl = meeting.mediaUrl)
            }
            // The adapter takes ids and names as parallel lists, so the section is shown only when
            // both are non-empty and equal in length: two ids with two names render a horizontal
            // row, while two ids with one name leave the section untouched.
            if (meeting.staffRequireIds.isNotEmpty()) {
                if (meeting.staffRequireNames.isNotEmpty() &&
                    meeting.staffRequireNames.size == meeting.staffRequireIds.size
                ) {
                    binding.textView5.visibility = View.VISIBLE
                    binding.recyclerView2.visibility = View.VISIBLE
                    binding.recyclerView2.setHasFixedSize(false)
                    binding.recyclerView2.layoutManager = LinearLayoutManagerWrapper(
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    binding.recyclerView2.adapter =
                        RequiredStaffAdapter(this, meeting.staffRequireIds, meeting.staffRequireNames)
                }
            }
        } ?: run {
            // Without a meeting there is nothing to show, so the caller receives RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun inflateBinding(): MediaDetailBinding {
        return MediaDetailBinding.inflate(layoutInflater)
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.editButton.setImageResource(R.drawable.ic_action_edit)
        toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
        // initObservers also writes the meeting title into textView14, so whichever of the two
        // runs last decides its text.
        binding.textView14.text = getString(R.string.staff_meeting_minutes)
    }

    /**
     * Opens AddStaffMeetingActivity through the same launcher as the title tap, so meeting must
     * already be initialised.
     */
    override fun navigateToLoginScreen() {
        addMeetingLauncher.launch(
                Intent(this@StaffMeetingDetailsActivity, AddStaffMeetingActivity::class.java)
                    .putExtra("intent_program_detail", meeting))
    }

    override fun initListeners() {
        // Only OnBackPressedCallback events are acted on, and every other event type is ignored.
        z0_2.a(viewModel.events).e(this) { event ->

            when (event) {
                is OnBackPressedCallback -> runWithCallback(event)
                else -> {
                }
            }
        }
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        hideKeyboardAndFinish()
    }

    override fun hideKeyboardAndFinish() {
        // RESULT_OK is reported only after an edit screen returned OK during this screen's life.
        setResult(if (requiredChange) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /** The attending or apologies list, under the name its click listener calls. */
    fun showMemberList(titleRes: Int, list: ArrayList<UserModel>) = showAttendanceDialog(titleRes, list)

    /**
     * Builds a new AlertDialog on each call, titled with titleRes and listing the given users in a
     * vertical list with dividers between rows.
     */
    fun showAttendanceDialog(titleRes: Int, managers: ArrayList<UserModel>) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = DialogMeetingAttendanceBinding.inflate(LayoutInflater.from(this))
        dialogBinding.lbTitle.setText(titleRes)
        // Back presses and outside touches do not close the dialog, so the OK button's dismiss is
        // the way to close it.
        builder.setCancelable(false)
        builder.setView(dialogBinding.root)
        val colorRes = R.color.upload_edt_hint
        val layoutManager = LinearLayoutManagerWrapper(
            RecyclerView.VERTICAL,
            false
        )
        val recyclerView = dialogBinding.dialogMeetingAttendanceRv
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        if (colorRes > 0) {
            val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
            decoration.dividerColor = getColor(colorRes)
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        recyclerView.adapter = StaffSelectAdapter(this, managers, false)
        val dialog = builder.create()
        // The listener is set after create() because it needs the dialog instance it dismisses.
        dialogBinding.dialogMeetingAttendanceBtnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
