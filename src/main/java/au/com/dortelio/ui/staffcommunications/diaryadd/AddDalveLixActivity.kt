/*
 * Builds a form for adding a diary entry (title, start and end time, note, event type, attached
 * media and, for tasks only, chosen team members) and passes it to
 * AddDalveLixViewModel.addToDairy. initObservers sets up the views and their click handlers, and
 * initListeners routes the view model's state and events flows to AddDalveLixCallback. Team
 * members are loaded on first demand through onItemClick, chosen in a dialog built by
 * showStaffPicker and kept in staffAdapter. mediaList is shared by the media picker result, the
 * preview, the clear button and the submit step.
 */
package au.com.dortelio.ui.staffcommunications.diaryadd

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import android.content.Intent
import au.com.dortelio.ui.editmedia.EditMediaActivity
import dalvelix.async.AddDalveLixCallback

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.CustomTextView

import app.binding2.ProfileFormLayout

import com.google.android.material.divider.MaterialDividerItemDecoration

import contract.ResultContract

import dagger.hilt.android.AndroidEntryPoint

import app.binding.DialogBinding

import extensions.applyColorFilter
import app.ui.click.setAdjustResize

import app.dortelio.helper.AppHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.ui.ItemClickListener

import dialog.LoadingDialog


import app.di.AttrRes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources

import app.torrinia.StaffSelectAdapter

import app.view.ViewProvider

@AndroidEntryPoint
class AddDalveLixActivity : Hilt_AddDalveLixActivity<ProfileFormLayout>(), ItemClickListener {
    private val viewModel: AddDalveLixViewModel by viewModels()
    val loadingDialog = LoadingDialog()
    private var mediaList = ArrayList<MediaModel>()
    /**
     * Only read in this class. A non-empty value lets onItemClick open the picker at once instead
     * of asking the view model for members.
     */
    var staffList : List<UserModel>? = null
    // The team members picked for a task.
    val staffAdapter = StaffSelectAdapter(this, arrayListOf(), false)
    /**
     * Taken from the launching intent and used only to preselect the spinner; the submit step
     * reads the spinner's current item instead.
     */
    private var eventType: String? = null

    /**
     * A null list in the result leaves mediaList unchanged. Otherwise the returned items are
     * appended, so 2 existing items plus 3 picked gives 5, and the preview still shows the first.
     */
    private val pickMediaLauncher = registerForActivityResult(ResultContract(6)) { result ->
        val picked = result.data?.getSerializableExtra("intent_injury_media") as ArrayList<MediaModel>?
        if (picked != null) {
            mediaList.addAll(picked)
            updateMediaPreview()
        }
    }

    /**
     * With no media, the remove button is hidden and the add icon is shown centred. Otherwise only
     * mediaList[0] is drawn, cropped to fill the view.
     */
    private fun updateMediaPreview() {
        if (mediaList.isEmpty()) {
            binding.buttonImage.visibility = View.GONE
            binding.image.setImageResource(DrawableRes.ic_market_add)
            binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            return
        }
        binding.buttonImage.visibility = View.VISIBLE
        binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
        AppHelper.loadMedia(this, binding.image, mediaList[0], true, false)
    }

    fun showStaffPicker(){
        val builder = AlertDialog.Builder(this)
        val b = DialogBinding.inflateReflectionStaffs(LayoutInflater.from(this))
        builder.setCancelable(false)
        builder.setView(b.root)
        val list  =  arrayListOf<UserModel>()
        // The dialog's adapter works on this new list of duplicate() results, not on staffList
        // itself, and it is rebuilt on every opening.
        staffList?.forEach{list.add(it.duplicate())}
        val dividerColor = ColorRes.upload_edt_hint
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
        b.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = manager
            // Divider only when a colour resource is set
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(this@AddDalveLixActivity, null, manager.orientation)
                decoration.dividerColor = getColor(dividerColor)
                decoration.isLastItemDecorated = false
                addItemDecoration(decoration)
            }
            // A separate adapter from staffAdapter: this one shows every member for checking,
            // while staffAdapter holds only the confirmed ones.
            adapter = StaffSelectAdapter(this@AddDalveLixActivity, list, true)
        }
        (b.data as CustomTextView).text = getString(StringResources.team_member)
        val alertDialog = builder.create()
        (b.sink as View).setOnClickListener {
            // Confirming replaces the chosen members with exactly the checked entries. Closing
            // through host leaves staffAdapter as it was.
            staffAdapter.updateItems(list.filter { it.isChecked })
            alertDialog.dismiss()
        }
        (b.host as View).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    override fun inflateBinding(): ProfileFormLayout {
        return ProfileFormLayout.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setAdjustResize()
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.apply {
            sendButton.setImageResource(DrawableRes.ic_action_send)
            backButton.setImageResource(DrawableRes.ic_action_back)
            titleText.setText(StringResources.add_entry_to_diary)
        }
    }

    /**
     * Validates the three required fields, then submits the form values along with the user,
     * centre and token read from prefs; each defaults to an empty string when prefs is null.
     */
    override fun navigateToLoginScreen() {
        // Non-short-circuit so every required field shows its error
        if(!AppHelper.validateField(true,binding.editTitle) or !AppHelper.validateField(true,binding.editStartTime) or
            !AppHelper.validateField(true,binding.editEndTime)){
            return
        }
        val title = binding.editTitle.text.toString()
        val startTime = binding.editStartTime.text.toString()
        val endTime = binding.editEndTime.text.toString()
        val note = binding.editNote.text.toString()
        val eventType = binding.spinner.selectedItem.toString()
        val staffIds = arrayListOf<String>()
        // Staff ids are sent only when the selected type is the task string. Members chosen
        // earlier stay in staffAdapter but are dropped for other types.
        if(eventType == getString(StringResources.task)){
            for (staff in staffAdapter.items) {
                staffIds.add((staff as UserModel).id)
            }
        }
        viewModel.addToDairy(
            AppHelper.prefs?.getString("pref_user_id","")?:"",
            AppHelper.prefs?.getString("pref_centre_id","")?:"",
            AppHelper.prefs?.getString("pref_user_tkn","")?:"",
            staffIds,
            title ,
            eventType,
            startTime,
            endTime,
            note,
            mediaList,
            (AppHelper.prefs?.getString("pref_centre_alias","")?:"") + "/"
        )
    }

    override fun initListeners() {
        // The team members (state) open the picker; the save (events) shows the loading dialog and
        // closes the screen once the entry is added.
        viewModel.state.asLiveData().observe(this, AddDalveLixCallback(this, 0))
        viewModel.events.asLiveData().observe(this, AddDalveLixCallback(this, 1))
    }

    override fun initObservers() {
        eventType = intent?.getStringExtra("staff_diary_event_type")
        binding.image.aspectRatio = 0.6f
        val spinner = binding.spinner
        spinner.adapter = ArrayAdapter(
            this,
            LayoutRes.item_spn_reflection,
            resources.getStringArray(AttrRes.diaryEventType)
        )
        spinner.background.applyColorFilter(
            getColor(
                ColorRes.colorPrimary
            )
        )
        // The form's list shows staffAdapter, whose items are set only by the picker's confirm
        // button.
        binding.recycler.adapter = staffAdapter
        // The team member label opens the staff picker.
        binding.tvStaff.setOnClickListener { onItemClick(null, it, DEFAULT_POSITION) }
        // Set before the preselection below, so the chosen type's visibility rule also applies
        // when the screen opens.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.spinner.selectedItem.toString() == getString(StringResources.task)) {
                    binding.tvStaff.visibility = View.VISIBLE
                    binding.recycler.visibility = View.VISIBLE
                } else {
                    binding.tvStaff.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The extra must match an array entry exactly. If it matches the third entry,
        // setSelection(2) is called; with no match the spinner keeps its first item.
        if (!eventType.isNullOrEmpty()) {
            val list = resources.getStringArray(AttrRes.diaryEventType)
            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    if (eventType == list[i]) {
                        binding.spinner.setSelection(i)
                        break
                    }
                }
            }
        }
        // Locale.US keeps the digits and separators in the "yyyy-MM-dd HH:mm" pattern. Both fields
        // get the same current-time hint, but a hint is not text, so an untouched field still
        // fails validation when submitting.
        val startDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(
                Calendar.getInstance().time
            )
        binding.editStartTime.hint = startDate
        binding.editEndTime.hint = startDate
        // The pickers write "yyyy-MM-dd HH:mm" (24-hour) into the fields.
        binding.editEndTime.setOnClickListener {
            AppHelper.showDatePicker(this, binding.editEndTime, null, null, false, true, true)
        }
        binding.editStartTime.setOnClickListener {
            AppHelper.showDatePicker(this, binding.editStartTime, null, null, false, true, true)
        }
        binding.image.setOnClickListener {
            // The current mediaList goes to the editor, and its result is appended by
            // pickMediaLauncher.
            pickMediaLauncher.launch(
                Intent(this, EditMediaActivity::class.java).putExtra("intent_camera_media_selected", mediaList)
            )
        }
        binding.buttonImage.setOnClickListener {
            // Removes every attachment, not just the one shown in the preview.
            mediaList.clear()
            updateMediaPreview()
        }
    }

    /**
     * Both the object and the position are ignored. When staffList is null or empty, a team member
     * request goes to the view model instead of opening the dialog.
     */
    override fun onItemClick(any: Any?, view: View, position: Int) {
        if(!staffList.isNullOrEmpty()){
            showStaffPicker()
        }else{
            viewModel.getAllCentreTeamMembers(
                AppHelper.prefs?.getString("pref_centre_id", "")?:"",
                AppHelper.prefs?.getString("pref_user_id", "")?:"",
                AppHelper.prefs?.getString("pref_user_tkn", "")?:""
            )
        }
    }

    companion object {
        /**
         * Passed as the position from the staff label tap; onItemClick does not read it.
         */
        const val DEFAULT_POSITION = 0
    }
}
