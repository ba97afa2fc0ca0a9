/*
 * Collects one injury report about a child through a form and passes it to GalneZaViewModel for
 * saving. initData picks the path: with no "intent_injury_edit" extra it starts a blank
 * InjuryModel and builds the form around the child from the intent, and otherwise it hands that
 * string to viewModel.submitReport. The view model's three flows are observed from initListeners.
 * populateForm builds one checkbox per checklist entry and wires listeners, and saveGalneZa reads
 * every field back into injury. These steps share injury, children, checkBoxes and mediaList, and
 * injury must be assigned before either method touches it.
 */
package au.com.dortelio.ui.galneza

import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.asLiveData

import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel

import contracts.ResultContract

import dagger.hilt.android.AndroidEntryPoint

import app.binding2.FormBinding as ActivityInjuryReportBinding

import app.galneza.InjuryCheckedListener
import app.galneza.GalneZaClickListener
import app.galneza.GalneZaObserver
import app.galneza.GalneZaResultHandler

import extensions.getParcelable

import listitems.ItemCheckboxBinding

import dialog.LoadingDialog

import app.dortelio.helper.AppHelper

import au.com.dortelio.R

import app.ui.click.UiUtils as ScreenUtils

/**
 * Hilt supplies the dependencies, which lets viewModels() build GalneZaViewModel.
 */
@AndroidEntryPoint
class GalneZaActivity : Hilt_GalneZaActivity<ActivityInjuryReportBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Lateinit, so reading it in populateForm (edit mode) or saveGalneZa before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var injury: InjuryModel
    /**
     * Decides whether populateForm ticks boxes from the stored report, and is passed unchanged to
     * viewModel.saveGalneZa.
     */
    var isEditMode = false
    lateinit var parentPopup: ListPopupWindow
    /**
     * Filled in the order of R.array.injuryChecklist. saveGalneZa relies on that order to
     * match each box with its key.
     */
    val checkBoxes = mutableListOf<CheckBox>()
    /**
     * Only the first entry is used. saveGalneZa reads children[0], so it needs at least one child
     * or it throws IndexOutOfBoundsException.
     */
    var children: ArrayList<UserModel> = arrayListOf()
    /**
     * Handed unchanged to viewModel.saveGalneZa with the report.
     */
    var mediaList: ArrayList<MediaModel> = arrayListOf()

    val viewModel: GalneZaViewModel by viewModels()
    val dataHolder = LoadingDialog()

    /**
     * Shows the child count in tvTag and loads injuries for the first child only. An empty list
     * shows "0" and makes no request.
     */
    fun loadChildInfo() {
        val count = children.size
        binding.tvTag.text = count.toString()
        if (children.isNotEmpty()) {
            viewModel.loadInjuriesForChild(children[0].id)
        }
    }

    /**
     * One instance serves all five date fields, while the tag and media rows get their own
     * instances.
     */
    val clickListener = GalneZaClickListener(this, 2)
    /**
     * Launchers are created as fields because registerForActivityResult must be called before the
     * activity reaches STARTED. Both launchers use the same contract and differ only in the
     * handler index.
     */
    val priviTixLauncher = registerForActivityResult(ResultContract(6), GalneZaResultHandler(this, 0))
    val mediaLauncher = registerForActivityResult(ResultContract(6), GalneZaResultHandler(this, 1))

    // The medical details field is only shown when medical attention or emergency services apply.
    fun updateDetailsVisibility() {
        // For example, both boxes unchecked gives GONE, and either one checked gives VISIBLE.
        binding.edtActionMedicalDetails.visibility =
            if (!binding.cbActionMedical.isChecked && !binding.cbActionService.isChecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * A null child adds nothing, and the form is still built. Each call appends a full set of
     * boxes to checkListLl and checkBoxes, so a second call would break the index pairing
     * saveGalneZa uses.
     */
    fun populateForm(child: UserModel?) {
        child?.let {
            children.add(it)
            loadChildInfo()
        }

        val options = resources.getStringArray(R.array.injuryChecklist)
        for (option in options) {
            val checkBoxBinding = ItemCheckboxBinding.inflate(layoutInflater)
            val checkBox = checkBoxBinding.checkBox
            checkBox.isChecked = false
            checkBox.text = option

            // When editing, tick the entries already stored on the report; a free-text
            // "Other - ..." entry belongs to the "Other" option.
            if (isEditMode) {
                // any stops at the first true. Given affected = ["Other - bee sting"], the "Other"
                // option matches through the prefix and shows that text in edtNatureOther. A plain
                // option such as "Cut" matches only an exact "Cut".
                val isSelected = injury.affected.any { affectedItem ->
                    if (option == getString(R.string.injury_other) &&
                        affectedItem.startsWith("Other - ")
                    ) {
                        checkBox.isChecked = true
                        binding.edtNatureOther.setText(affectedItem)
                        binding.edtNatureOther.visibility = View.VISIBLE
                        true
                    } else {
                        affectedItem == option
                    }
                }
                checkBox.isChecked = isSelected
            }

            // Only the "Other" box gets a listener, with index 2.
            if (option == getString(R.string.injury_other)) {
                checkBox.setOnCheckedChangeListener(
                    InjuryCheckedListener(this, 2)
                )
            }

            checkBoxes.add(checkBox)
            binding.checkListLl.addView(checkBoxBinding.root)
        }

        binding.staffSign.setHint(R.string.signature)
        binding.witnessSign.setHint(R.string.signature)

        binding.cbActionMedical.setOnCheckedChangeListener(
            InjuryCheckedListener(this, 0)
        )
        binding.cbActionService.setOnCheckedChangeListener(
            InjuryCheckedListener(this, 1)
        )

        binding.edtIncidentDate.setOnClickListener(clickListener)
        binding.edtNotiDirectorDate.setOnClickListener(clickListener)
        binding.edtNotiParentDate.setOnClickListener(clickListener)
        binding.edtNotiOtherDate.setOnClickListener(clickListener)
        binding.edtNotiRegulatoryDate.setOnClickListener(clickListener)
        binding.rlTag.setOnClickListener(GalneZaClickListener(this, 0))
        binding.rlMedia.setOnClickListener(GalneZaClickListener(this, 1))
    }

    /**
     * Overwrites every field of injury from the current form state, then passes the signatures and
     * media on.
     */
    fun saveGalneZa() {
        injury.apply {
            // A missing prefs object or missing key both give an empty string.
            centre =
                AppHelper.prefs?.getString("pref_centre_name", "") ?: ""
            centreId = AppHelper.prefs
                ?.getString("pref_centre_id", "") ?: ""
            staffId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            token =
                AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            childId = children[0].id
            child = children[0].name
            incidentDate = binding.edtIncidentDate.text.toString()
            location = binding.edtIncidentLoc.text.toString()
            generalActivity = binding.edtIncidentActivity.text.toString()
            injuryTrauma = binding.edtIncidentCause.text.toString()
            illness = binding.edtIncidentSurrounding.text.toString()
            missing = binding.edtIncidentMissing.text.toString()
            takenOrRemoved = binding.edtIncidentRemoved.text.toString()
            // Keys are read by checkbox position. With boxes 0 and 2 ticked, the list is [keys[0],
            // keys[2]].
            affected = ArrayList<String>().apply {
                val keys = resources.getStringArray(R.array.injuryChecklistKeys)
                checkBoxes.forEachIndexed { index, checkbox ->
                    if (checkbox.isChecked) {
                        var key = keys[index]
                        // If the "Other" key is ticked, the free text replaces it. "bee sting"
                        // becomes "Other - bee sting", and text that already has the prefix, as
                        // restored in edit mode, is kept unchanged so the prefix is not doubled.
                        if (key == getString(R.string.injury_other)) {
                            key = binding.edtNatureOther.text.toString()
                            if (!key.startsWith("Other - ")) {
                                key = "Other - $key"
                            }
                        }
                        add(key)
                    }
                }
            }
            actionTaken = binding.edtActionDetail.text.toString()
            isEmergencyServicesAttend = binding.cbActionService.isChecked
            isMedicalAttention = binding.cbActionMedical.isChecked
            actionTakenDetails = binding.edtActionMedicalDetails.text.toString()
            stepsTaken = binding.edtActionMedicalStep.text.toString()
            parentNotified = binding.edtNotiParent.text.toString()
            parentNotifiedDateTime = binding.edtNotiParentDate.text.toString()
            directorNotified = binding.edtNotiDirector.text.toString()
            directorNotifiedDateTime = binding.edtNotiDirectorDate.text.toString()
            otherAgency = binding.edtNotiOther.text.toString()
            otherAgencyDateTime = binding.edtNotiOtherDate.text.toString()
            regulatoryAuthority = binding.edtNotiRegulatory.text.toString()
            regulatoryAuthorityDateTime = binding.edtNotiRegulatoryDate.text.toString()
            additionalNotes = binding.edtAdditionalNote.text.toString()
            witnessName = binding.edtWitnessName.text.toString()
            rpName = binding.edtRp.text.toString()
            // A ticked box gives "yes", and an unticked one leaves draft null rather than "no".
            draft = if (binding.cbDraft.isChecked) "yes" else null
        }


        val witnessSignatureBitmap = binding.witnessSign.getSignaturePad().getSignatureBitmap()
        val staffSignatureBitmap = binding.staffSign.getSignaturePad().getSignatureBitmap()
        // The RP signature is optional, so an empty pad becomes null. Witness and staff bitmaps go
        // through !!, so a null from either throws NullPointerException.
        val rpSignatureBitmap = if (binding.rpSign.getSignaturePad().isEmpty) {
            null
        } else {
            binding.rpSign.getSignaturePad().getSignatureBitmap()
        }

        viewModel.saveGalneZa(
            isEditMode,
            witnessSignatureBitmap!!,
            staffSignatureBitmap!!,
            rpSignatureBitmap,
            mediaList,
            injury
        )
    }

    override fun inflateBinding(): ActivityInjuryReportBinding =
        ActivityInjuryReportBinding.inflate(layoutInflater)

    /**
     * A missing or empty extra starts a new report. Otherwise the form is not populated here and
     * the string goes to viewModel.submitReport.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ScreenUtils.setAdjustResize(this)
        val inject = intent.getStringExtra(
            "intent_injury_edit"
        )
        if (inject.isNullOrEmpty()) {
            isEditMode = false
            injury = InjuryModel()
            populateForm(
                intent.getParcelable(
                    "intent_injury_child",
                    UserModel::class.java
                )
            )
            dismissProgress()
        } else {
            viewModel.submitReport(inject)
        }
    }

    override fun initListeners() {
        // asLiveData ties each flow to this activity's lifecycle, so the observers stop when it is
        // destroyed. Each flow gets its own GalneZaObserver index.
        viewModel.navigationEventsFlow.asLiveData().observe(this, GalneZaObserver(this, 0))
        viewModel.uiState.asLiveData().observe(this, GalneZaObserver(this, 1))
        viewModel.reportEventsFlow.asLiveData().observe(this, GalneZaObserver(this, 2))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // The back ImageButton is hidden, and ivLBInfo is reused as the send button; its click is
        // wired in initObservers.
        toolbarBinding.apply {
            ibBack.visibility = View.GONE
            ivLBInfo.visibility = View.VISIBLE
            ivLBInfo.setImageResource(R.drawable.ic_action_send)
            ivTBBack.setImageResource(R.drawable.ic_action_back)
            txtTBTitle.setText(R.string.injury_report)
        }
    }

    override fun initObservers() {
        // The draft box gets listener index 3, and the send icon is bound to GalneZaClickListener
        // index 3.
        binding.cbDraft.setOnCheckedChangeListener(
            InjuryCheckedListener(this, 3)
        )

        toolbarBinding.ivLBInfo.setOnClickListener(
            GalneZaClickListener(this, 3)
        )
    }
}
