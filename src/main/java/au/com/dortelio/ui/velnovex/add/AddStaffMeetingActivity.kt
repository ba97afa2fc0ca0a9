/*
 * Form screen that creates a staff meeting or edits one passed in the intent, then saves it
 * through AddStaffMeetingViewModel. initObservers must run first: it creates the media and staff
 * lists and the loading dialog, fills the form from the meeting, and attaches the click listeners.
 * Submitting runs navigateToLoginScreen, which checks four fields, shows the loading dialog and
 * uploads the media. When the upload finishes, saveMeetingFromForm picks one of three save calls.
 * The meeting and staff flows drive the dialog's progress, and a saveFlow success of true closes
 * the screen with RESULT_OK.
 */
package au.com.dortelio.ui.velnovex.add

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.MeetingModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomTextView
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DetailFormLayout
import dialog.LoadingDialog
import app.model.UploadProgressModel
import app.ui.BaseViewModelObserver
import app.velnovex.add.StaffMeetingClickListener
import app.velnovex.add.StaffMeetingLoadingProgressHandler
import app.velnovex.add.StaffMeetingResultHandler
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.click.setAdjustResize
import au.com.dortelio.R
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class AddStaffMeetingActivity : Hilt_AddStaffMeetingActivity<DetailFormLayout>() {

    val viewModel: AddStaffMeetingViewModel by viewModels()
    lateinit var loadingView: LoadingDialog
    /**
     * Attachments sent with the save; when editing, it is first filled from the meeting's
     * mediaUrl.
     */
    lateinit var medias: ArrayList<MediaModel>
    /**
     * Null means a new meeting; otherwise it holds the meeting read from the
     * "intent_program_detail" extra, and save updates that meeting by its meetingId.
     */
    var meetingModel: MeetingModel? = null
    /**
     * Staff required at the meeting; its size is what updateStaffCount shows.
     */
    lateinit var staffs: ArrayList<UserModel>
    /**
     * Both launchers use ResultContract(6) and differ only in the handler's second argument, 0
     * here and 1 on the next launcher.
     */
    val mediaPickerLauncher = registerForActivityResult(ResultContract(6), StaffMeetingResultHandler(this, 0))
    // The staff tagged for the meeting (TorriNiaActivity).
    val filePickerLauncher = registerForActivityResult(ResultContract(6), StaffMeetingResultHandler(this, 1))

    override fun inflateBinding(): DetailFormLayout {
        return DetailFormLayout.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Each observer dismisses the loading dialog before checking the result, so any emission
        // closes it, not only Success or Error.
        // The uploads' progress shows on the loading dialog.
        viewModel.meetingFlow.asLiveData().observe(this) { progress ->
            StaffMeetingLoadingProgressHandler(this, 0).invoke(progress as UploadProgressModel)
        }
        // Both progress flows use the same handler class and differ only in its index argument.
        viewModel.staffFlow.asLiveData().observe(this) { progress ->
            StaffMeetingLoadingProgressHandler(this, 1).invoke(progress as UploadProgressModel)
        }
        viewModel.saveFlow.asLiveData().observe(this, object : BaseViewModelObserver(this) {
            override fun onSuccess(extra: Any?) {
                super.onSuccess(extra)
                // Only a Boolean true extra shows the message and finishes; any other success
                // leaves the form open once the base handling has run.
                if (extra == true) {
                    showMessage(R.string.success)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        setAdjustResize()
    }

    /**
     * Runs after the base toolbar binding, so these icons and the title replace whatever the base
     * set.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.sendButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
        (toolbarBinding.backButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.minutesTitle as CustomTextView).setText(R.string.staff_meeting_minutes)
    }

    override fun initObservers() {
        medias = arrayListOf()
        staffs = arrayListOf()
        loadingView = LoadingDialog()
        meetingModel = IntentCompat.getParcelableExtra(intent, "intent_program_detail", MeetingModel::class.java)
        // Today's date and time go in as hints only, so a field left blank still has empty text
        // when read.
        with(Calendar.getInstance()) {
            binding.staffMeetingAddTvDate.hint = DateFormat.format("yyyy-MM-dd", time)
            binding.staffMeetingAddTvTime.hint = DateFormat.format("HH:mm", time)
            binding.staffMeetingAddTvNextMeeting.hint = DateFormat.format("yyyy-MM-dd", time)
        }
        // When no meeting is passed, the fields stay blank and editable for a new meeting.
        meetingModel?.let { meeting ->
            binding.staffMeetingAddTvDate.setText(meeting.meetingDate)
            binding.staffMeetingAddTvTime.setText(meeting.meetingTime)
            binding.staffMeetingAddTvTitle.setText(meeting.title)
            binding.staffMeetingAddTvAgenda.setText(meeting.agenda)
            binding.staffMeetingAddTvNote.setText(meeting.notes)
            val role = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""
            // Only admins and the meeting's creator may edit the meeting details
            if (role == "admin" || (AppHelper.prefs?.getString("pref_user_id", "") ?: "") == meeting.staffId) {
                // Only admins see the next-meeting and minutes fields; a creator who is not an
                // admin can edit but never sees them.
                if (role == "admin") {
                    binding.staffMeetingAddLbNextMeeting.visibility = View.VISIBLE
                    binding.staffMeetingAddTvNextMeeting.visibility = View.VISIBLE
                    binding.staffMeetingAddTvMinute.visibility = View.VISIBLE
                    binding.staffMeetingAddLbMinute.visibility = View.VISIBLE
                    // Saved values are written only when non-empty, so the field keeps its hint
                    // otherwise.
                    meeting.minutes.let {
                        if (it.isNotEmpty()) {
                            binding.staffMeetingAddTvMinute.setText(it)
                        }
                    }
                    meeting.nextMeeting.let {
                        if (it.isNotEmpty()) {
                            binding.staffMeetingAddTvNextMeeting.setText(it)
                        }
                    }
                }
            } else {
                // Other users get a read-only form plus the staff agenda field, and its visibility
                // later picks the save branch.
                binding.staffMeetingAddTvDate.isEnabled = false
                binding.staffMeetingAddTvTime.isEnabled = false
                binding.staffMeetingAddTvTitle.isEnabled = false
                binding.staffMeetingAddTvAgenda.isEnabled = false
                binding.staffMeetingAddTvNote.isEnabled = false
                binding.staffMeetingAddLbStaffAgenda.visibility = View.VISIBLE
                binding.staffMeetingAddTvStaffAgenda.visibility = View.VISIBLE
                binding.staffMeetingAddTvStaffAgenda.requestFocus()
            }
            // For example, "a,,b," splits to four parts and filters to two links, so the picture
            // count shows "2" and each link becomes a MediaModel used as both thumbnail and
            // uploaded URL.
            meeting.mediaUrl.let {
                if (it.isNotEmpty()) {
                    it.split(",").filter { data ->
                        data.isNotEmpty()
                    }.let { links ->
                        binding.staffMeetingAddNoteTvPic.text = links.size.toString()
                        links.filter { data ->
                            data.isNotEmpty()
                        }.forEach { data ->
                            medias.add(MediaModel().let { model ->
                                model.copy(mediaType = AppHelper.getMediaType(data), thumbnail = data, uploadedUrl = data)
                            })
                        }
                    }
                }
            }
            // Ids and names pair by index, so staff are rebuilt only when both lists are non-empty
            // and equal in size; for example, ids [s1,s2] with names [A,B] give two users and a
            // count of "2", while unequal sizes add no one and leave the count unchanged.
            meeting.staffRequireIds.let {
                if (it.isNotEmpty() && meeting.staffRequireNames.isNotEmpty() && it.size == meeting.staffRequireNames.size) {
                    it.forEachIndexed { index, staffId ->
                        staffs.add(UserModel().copy(userId = staffId, name = meeting.staffRequireNames[index]))
                    }
                    updateStaffCount()
                }
            }
        }
        // The index tells the shared listener which action to run: date, next meeting, time, media
        // or staff.
        binding.staffMeetingAddTvDate.setOnClickListener(StaffMeetingClickListener(this, 0))
        binding.staffMeetingAddTvNextMeeting.setOnClickListener(StaffMeetingClickListener(this, 1))
        binding.staffMeetingAddTvTime.setOnClickListener(StaffMeetingClickListener(this, 2))
        binding.staffMeetingAddLlMedia.setOnClickListener(StaffMeetingClickListener(this, 3))
        binding.staffMeetingRlStaff.setOnClickListener(StaffMeetingClickListener(this, 4))
    }

    /** Saves the form (the upload confirmation's OK). */
    fun saveMeeting() = saveMeetingFromForm()

    /**
     * All seven fields are read even when a branch ignores some of them.
     */
    fun saveMeetingFromForm() {
        val title = binding.staffMeetingAddTvTitle.text.toString()
        val meetingDate = binding.staffMeetingAddTvDate.text.toString()
        val meetingTime = binding.staffMeetingAddTvTime.text.toString()
        val agenda = binding.staffMeetingAddTvAgenda.text.toString()
        val notes = binding.staffMeetingAddTvNote.text.toString()
        val staffAgenda = binding.staffMeetingAddTvMinute.text.toString()
        val nextMeeting = binding.staffMeetingAddTvNextMeeting.text.toString()
        meetingModel?.let { meeting ->
            if (binding.staffMeetingAddTvStaffAgenda.isVisible) {
                // A non-editor's save sends only the staff agenda text, passed as the nextMeeting
                // argument, with no field strings.
                viewModel.saveMeeting(meeting.meetingId, staffs, binding.staffMeetingAddTvStaffAgenda.text.toString(), medias)
            } else {
                // An editor's update sends the strings in the order title, date, time, notes,
                // agenda, minutes text, next meeting; notes come before agenda here.
                viewModel.saveMeeting(meeting.meetingId, staffs, null, medias, title, meetingDate, meetingTime, notes, agenda, staffAgenda, nextMeeting)
            }
        } ?: run {
            // A new meeting sends the strings in the order title, date, time, agenda, notes.
            viewModel.saveMeeting(medias, staffs, title, meetingDate, meetingTime, agenda, notes)
        }
    }

    /**
     * An empty list shows the R.string.zero resource instead of a number.
     */
    fun updateStaffCount() {
        if (staffs.isEmpty()) {
            binding.staffMeetingAddTvStaff.setText(R.string.zero)
        } else {
            binding.staffMeetingAddTvStaff.text = staffs.size.toString()
        }
    }

    /**
     * Each check returns early at the first failing field, so no dialog or upload starts until the
     * date, time, agenda and note all pass.
     */
    override fun navigateToLoginScreen() {
        if (!AppHelper.validateField(true, binding.staffMeetingAddTvDate)) return
        if (!AppHelper.validateField(true, binding.staffMeetingAddTvTime)) return
        if (!AppHelper.validateField(true, binding.staffMeetingAddTvAgenda)) return
        if (!AppHelper.validateField(true, binding.staffMeetingAddTvNote)) return
        showProgress()
        val decimalFormat = DecimalFormat("#.##")
        // The save starts only from this callback, so it happens after the upload, which can fill
        // in the uploaded URLs.
        AppUtils.uploadMedias(medias) {
            saveMeetingFromForm()
        }
    }

    override fun showProgress() {
        // The isAdded check stops the same dialog fragment from being added twice, which
        // FragmentManager would reject.
        if (!loadingView.isAdded) {
            loadingView.show(supportFragmentManager, "")
        }
    }

    override fun dismissProgress() {
        // Any exception from dismiss is caught and dropped, so callers can call this without
        // checking the dialog's state.
        try {
            loadingView.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_ACTIVITY_CODE = 0
    }
}
