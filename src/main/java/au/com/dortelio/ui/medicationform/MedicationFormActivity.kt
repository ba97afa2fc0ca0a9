/*
 * Collects a medication record for one of the children passed in the launching intent and hands it
 * to MedicationFormViewModel for submission. The intent's child list fills the children spinner,
 * and each selection asks the view model for that child's parents. The stored user type and the
 * public-mode flag decide whether the staff authorisation block or the parent signature pad is
 * shown, and whether administer rows can be added and removed. navigateToLoginScreen checks the
 * required fields in order and then calls performSubmitMedication, which reads every view into the
 * arguments of submitMedication. The view model's flows drive the loading dialog and toasts, and
 * close the form with RESULT_OK once a medication result arrives.
 */
package au.com.dortelio.ui.medicationform

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import contracts.PickerContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FormLayoutBinding
import dialog.LoadingDialog
import app.model.RequestOptions
import app.ui.listeners.MedicationFormClickListener
import app.ui.listeners.MedicationFormResultCallback
import app.ui.click.setAdjustResize
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import itembinding.LayoutMedicationAdminBinding
import au.com.dortelio.R
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class MedicationFormActivity : Hilt_MedicationFormActivity<FormLayoutBinding>() {
    /**
     * Spinner positions are used as direct indices into this list, both when a child is selected
     * and on submit, so its order must match the adapter built from it in initObservers.
     */
    var injuryChildren: ArrayList<UserModel>? = null
    /**
     * Stays null until the picker returns data, and is passed unchanged as the files of the
     * submission.
     */
    var mediaList: ArrayList<*>? = null
    /**
     * A single dialog instance serves every loading report; showProgress and dismissProgress both
     * act on it.
     */
    val progressDialog = LoadingDialog()
    val viewModel by viewModels<MedicationFormViewModel>()

    /**
     * A result without data leaves the previously chosen list in place, while a result with data
     * replaces it with its "intent_injury_media" extra.
     */
    val mediaPickerLauncher =
        registerForActivityResult(PickerContract(6)) { listMedia ->
            listMedia.data?.let { mediaList = it.getSerializableExtra("intent_injury_media") as ArrayList<*>? }
        }

    override fun inflateBinding() = FormLayoutBinding.inflate(layoutInflater)
    /**
     * Reads the children with the typed extra API on Android 14 and later and with the untyped one
     * below it. A missing or empty list closes the activity, because the spinner and the
     * submission both need at least one child. Otherwise setAdjustResize is applied and the early
     * return skips finish.
     */
    override fun initData(bundle: Bundle?) {
        // Load Injury Data
        injuryChildren = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableArrayListExtra("intent_injury_child", UserModel::class.java)
        } else {
            intent.getParcelableArrayListExtra<UserModel>("intent_injury_child")
        }

        if (!injuryChildren.isNullOrEmpty()) {
            (this@MedicationFormActivity).setAdjustResize()
            return
        }
        finish()
    }

    /**
     * A user counts as staff only when the program is not public and the stored type is non-empty
     * and not "parent" in any case. The original-packaging checkbox, though, is shown only for the
     * exact stored value "staff".
     */
    override fun initObservers() {
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        if ("staff" == userType) {
            binding.medicationCbxOriginalPackaging.visibility = View.VISIBLE
        } else {
            binding.medicationCbxOriginalPackaging.visibility = View.GONE
        }

        binding.medicationSvParent.setHint(R.string.parent_guardian_signature)

        val isProgramPublic = intent.getBooleanExtra("intent_program_from_public_mode", false)

        // Passing false means the first row is not made removable here, and only later rows get a
        // visible remove button.
        addAdministerRow(false)

        val currentUserType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // Parents, public mode and an empty user type keep the signature pad and lose the
        // authorisation block. Staff get the authorisation block instead, with the signature pad
        // and the recurring checkbox hidden.
        if (isProgramPublic || currentUserType.isEmpty() || currentUserType.equals("parent", ignoreCase = true)) {
            binding.medicationLlAuthorization.visibility = View.GONE
        } else {
            binding.medicationLlSignature.visibility = View.GONE
            binding.medicationCbRecurring.visibility = View.GONE
            binding.medicationLlAuthorization.visibility = View.VISIBLE
            binding.medicationEdtDateTimeContacted.setOnClickListener {
                showDatePicker(it)
            }
        }
        binding.medicationFormSv.scrollTo(0, 0)

        with(binding) {
            medicationEdtLastAdministered.setOnClickListener {
                showDatePicker(it)
            }
            medicationEdtExpiry.setOnClickListener {
                showDatePicker(it)
            }
            medicationEdtRecurring.setOnClickListener {
                showDatePicker(it)
            }

            medicationRlMedia.setOnClickListener(MedicationFormClickListener(this@MedicationFormActivity, 4))

            // The recurring details are only shown for recurring medication
            medicationCbRecurring.setOnCheckedChangeListener { _, isChecked ->
                medicationEdtRecurring.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }

        // Data for spn children
        val adapter = ArrayAdapter(
            this@MedicationFormActivity,
            R.layout.item_spn_reflection,
            // The children's names, in injuryChildren's order (positions index injuryChildren).
            injuryChildren!!.map { it.name }
        )
        binding.medicationSpnChildren.adapter = adapter
        // SRC_ATOP keeps the spinner background's shape but paints its visible pixels in the
        // primary colour.
        val background = binding.medicationSpnChildren.background
        val color = (this@MedicationFormActivity).getColor(R.color.colorPrimary)
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        binding.medicationSpnChildren.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Loads the guardians of the selected child
                    viewModel.getParents(injuryChildren!![position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.medicationSpnChildren.setSelection(0)
    }

    /**
     * Keeps the base toolbar handling and only swaps the icons and title. The casts require these
     * toolbar views to be AppCompatImageButton and CustomTextView, and throw ClassCastException
     * otherwise.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.imgSave as AppCompatImageButton).setImageResource(R.drawable.ic_action_send)
        (toolbarBinding.imvBack as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.tvTitle as CustomTextView).setText(R.string.create_medication_record)
    }

    /**
     * Validates the form and submits it only when every check passes. Each failed check returns at
     * once, so only the first problem is reported. The order is: staff authorisation (at least one
     * type ticked, contact date filled), then name and reason, then last-administered and expiry
     * dates for parents, then every field of each administer row, and finally the signature for
     * non-staff users.
     */
    override fun navigateToLoginScreen() {
        val isProgramPublic = intent.getBooleanExtra("intent_program_from_public_mode", false)
        if (!isProgramPublic && !AppHelper.isParentUser()) {
            if (
                binding.medicationCbVerbal.isChecked.not() &&
                binding.medicationCbFaceToFace.isChecked.not() &&
                binding.medicationCbWritten.isChecked.not() &&
                binding.medicationCbEnrolmentForm.isChecked.not()
            ) {
                val message =
                    getString(R.string.please_select_type_of_authorization_received)
                showToast(message)

                return
            }

            if (!AppHelper.validateField(true, binding.medicationEdtDateTimeContacted)) {
                return
            }
        }

        if (!AppHelper.validateField(true, binding.medicationEdtName)) return

        if (!AppHelper.validateField(true, binding.medicationEdtReason)) return

        if (AppHelper.isParentUser() &&
            (!AppHelper.validateField(true, binding.medicationEdtLastAdministered) ||
                    !AppHelper.validateField(true, binding.medicationEdtExpiry))
        ) {
            return
        }

        // Rows are checked top to bottom, and within each row the fields go dosage, method, then
        // to-be-administered. The !! requires every child of the list to be an administer row
        // layout.
        for (i in 0 until binding.medicationLlAdmin.childCount) {
            val view: View = binding.medicationLlAdmin.getChildAt(i)
            if (!AppHelper.validateField(
                    true,
                    view.findViewById<EditText>(R.id.medication_edt_dosage_administered)!!
                )
            ) return
            if (!AppHelper.validateField(
                    true,
                    view.findViewById<EditText>(R.id.medication_edt_method)!!
                )
            ) return
            if (!AppHelper.validateField(
                    true,
                    view.findViewById<EditText>(R.id.medication_edt_tobe_administered)!!
                )
            ) return
        }

        // Check if sign have been signed
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // The same parent, public or empty-type test that showed the signature pad decides whether
        // an empty pad blocks submission.
        if (isProgramPublic || userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
            if (binding.medicationSvParent.isEmpty()) {
                this@MedicationFormActivity.showMessage(R.string.must_sign_signature)
                return
            }
        }

        performSubmitMedication()
    }

    /**
     * Reads the current form into arguments for viewModel.submitMedication. The staff-only values
     * (authorisation types, authoriser, contact date, comments) are null for non-staff, and the
     * signature bitmap is null for staff, so each role sends only its own section.
     */
    private fun performSubmitMedication() {
        if (injuryChildren.isNullOrEmpty()) {
            return
        }

        val medicationName = binding.medicationEdtName.text.toString()
        val expiry = binding.medicationEdtExpiry.text.toString()
        val recurring = binding.medicationEdtRecurring.text.toString()
        val lastAdministered = binding.medicationEdtLastAdministered.text.toString()
        val reason = binding.medicationEdtReason.text.toString()
        val listAdmin = ArrayList<AdministeredModel>()

        // Collect data from row administered first
        for (i in 0 until binding.medicationLlAdmin.childCount) {
            val view: View = binding.medicationLlAdmin.getChildAt(i)
            val dosageAdministered =
                view.findViewById<CustomEditText>(R.id.medication_edt_dosage_administered)!!.text.toString()
            val toBeAdministered =
                view.findViewById<CustomEditText>(R.id.medication_edt_tobe_administered)!!.text.toString()
            val method =
                view.findViewById<CustomEditText>(R.id.medication_edt_method)!!.text.toString()
            // copy on a default AdministeredModel takes method, to-be-administered and dosage by
            // position, so this argument order must match the model's parameter order.
            val admin = AdministeredModel().copy(method, toBeAdministered, dosageAdministered)
            listAdmin.add(admin)
        }
        val isProgramPublic = intent.getBooleanExtra("intent_program_from_public_mode", false)
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // Repeats the visibility rule from initObservers. For example, a stored type "Parent"
        // gives false through the case-insensitive check, and any other non-empty type in a
        // non-public program gives true.
        val isStaff = !isProgramPublic && userType.isNotEmpty() &&
                !userType.equals("parent", ignoreCase = true)

        // Authorisation details are only filled in by staff
        val arrAuthorisation: ArrayList<String>? =
            if (isStaff) {
                // Checked types are added as localised labels in the fixed order verbal, face to
                // face, written, enrolment form. For example, ticking verbal and written gives a
                // two-item list in that order.
                ArrayList<String>().apply {
                    if (binding.medicationCbVerbal.isChecked) {
                        add(getString(R.string.verbal))
                    }
                    if (binding.medicationCbFaceToFace.isChecked) {
                        add(getString(R.string.face_to_face))
                    }
                    if (binding.medicationCbWritten.isChecked) {
                        add(getString(R.string.written))
                    }
                    if (binding.medicationCbEnrolmentForm.isChecked) {
                        add(getString(R.string.enrolment_form))
                    }
                }
            } else {
                null
            }

        val authoriserId: String? =
            if (isStaff) {
                // The authoriser is the item at the parent spinner's selected position when its
                // adapter is an ArrayAdapter, and an empty string for any other adapter.
                val adapter = binding.medicationSpnParent.adapter
                if (adapter is ArrayAdapter<*>) {
                    adapter.getItem(binding.medicationSpnParent.selectedItemPosition) as String?
                } else {
                    ""
                }
            } else {
                null
            }
        val dateTimeContacted =
            if (isStaff) binding.medicationEdtDateTimeContacted.text?.toString() else null
        val comments = if (isStaff) binding.medicationEdtComments.text?.toString() else null
        // This index is valid because the children adapter was built from injuryChildren in the
        // same order.
        val child = injuryChildren!![binding.medicationSpnChildren.selectedItemPosition]
        val signature =
            if (isStaff) {
                null
            } else {
                binding.medicationSvParent.signaturePad.signatureBitmap
            }
        // isRecurring follows the recurring field's visibility, which the recurring checkbox
        // toggles. isOriginalPackaging is true only when the checkbox is both shown (stored type
        // "staff") and ticked. Unlike isStaff, isParent ignores the public flag.
        viewModel.submitMedication(
            signature = signature,
            files = mediaList,
            selectedChild = child,
            isRecurring = binding.medicationEdtRecurring.visibility == View.VISIBLE,
            isOriginalPackaging = binding.medicationCbxOriginalPackaging.visibility == View.VISIBLE &&
                    binding.medicationCbxOriginalPackaging.isChecked,
            centreId = AppUtils.getCentreId(),
            userId = AppUtils.getUserId(),
            userToken = AppUtils.getUserToken(),
            userName = AppUtils.getFullName(),
            centreName = AppUtils.getCentreName(),
            centreAlias = AppUtils.getCentreAlias(),
            userType = AppUtils.getUserType(),
            isParent = userType.isEmpty() || userType.equals("parent", ignoreCase = true),
            arrAuthorisation = arrAuthorisation,
            authoriserId = authoriserId,
            dateTimeContacted = dateTimeContacted,
            comments = comments,
            listAdmin = listAdmin,
            isPublic = isProgramPublic,
            medicationName = medicationName,
            lastAdministered = lastAdministered,
            recurring = recurring,
            expiry = expiry,
            reason = reason
        )
    }

    /**
     * Each flow is turned into LiveData observed with this activity as lifecycle owner, so updates
     * reach the views only while the activity is active.
     */
    override fun initListeners() {
        // The parents of the selected child fill the authorising parent's spinner.
        viewModel.state.asLiveData().observe(this@MedicationFormActivity, MedicationFormResultCallback(this@MedicationFormActivity, 0))
        // Each loading state is cast to RequestOptions: enabled true shows the dialog and false
        // dismisses it.
        viewModel.stateFlow.asLiveData().observe(this@MedicationFormActivity) { isLoading ->
            if ((isLoading as RequestOptions).enabled) {
                (this@MedicationFormActivity).showProgress()
            } else {
                (this@MedicationFormActivity).dismissProgress()
            }
        }

        viewModel.eventsFlow.asLiveData().observe(this@MedicationFormActivity) { message ->
            (this@MedicationFormActivity).showToast(message as String)
        }

        // Any non-null result closes the form with RESULT_OK, while a null emission leaves it
        // open.
        viewModel.medication.asLiveData().observe(this@MedicationFormActivity) { result ->
            if (result != null) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Appends one administer row and keeps the add button on the last row only: the previous last
     * row's add button is hidden before the new row goes in. Only parents, public mode and an
     * empty user type get working add and remove buttons. For staff, the add button is hidden and
     * remove gets no listener.
     */
    fun addAdministerRow(canRemove: Boolean) {
        // Hide the add button of the current last row
        if (binding.medicationLlAdmin.childCount > 0) {
            val lastRow = binding.medicationLlAdmin.getChildAt(binding.medicationLlAdmin.childCount - 1)
            lastRow.findViewById<View>(R.id.medication_btn_add)!!.visibility = View.GONE
        }

        val itemBinding = LayoutMedicationAdminBinding.inflate(LayoutInflater.from(this@MedicationFormActivity))

        if (canRemove) {
            itemBinding.medicationBtnRemove.visibility = View.VISIBLE
        }

        // The to-be-administered field is filled through the date picker rather than typed.
        itemBinding.medicationEdtTobeAdministered.setOnClickListener {
            showDatePicker(it)
        }

        val isProgramPublic = intent.getBooleanExtra("intent_program_from_public_mode", false)
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true) || isProgramPublic) {
            itemBinding.medicationBtnAdd.setOnClickListener {
                addAdministerRow(true)
            }

            // The count is read after removeView, so whichever row is now last gets its add button
            // back. For example, removing the third of three rows shows the add button on the
            // second again.
            itemBinding.medicationBtnRemove.setOnClickListener {
                binding.medicationLlAdmin.removeView(itemBinding.root)
                // Show last button add
                val childCount = binding.medicationLlAdmin.childCount
                if (childCount > 0) {
                    val lastRow = binding.medicationLlAdmin.getChildAt(childCount - 1)
                    lastRow.findViewById<View>(R.id.medication_btn_add)!!.visibility = View.VISIBLE
                }
            }
        } else {
            itemBinding.medicationBtnAdd.visibility = View.GONE
        }
        binding.medicationLlAdmin.addView(itemBinding.root)
    }

    /**
     * Opens AppHelper's picker for the tapped field, passing the start of today as the date. The
     * view must be an EditText, or the cast throws.
     */
    fun showDatePicker(view: View) {
        // Today with hour, minute and second set to 0
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(year, month, day, 0, 0, 0)
        AppHelper.showDatePicker(
            this@MedicationFormActivity,
            view as EditText,
            calendar.time,
            null,
            true,
            false,
            false,
            null
        )
    }

    override fun showProgress() {
        // The isVisible check stops the same fragment instance from being shown twice while
        // loading is reported repeatedly.
        // Shown at once (showNow), so a second report before a pending commit ran cannot add it
        // twice ("Fragment already added").
        if (!progressDialog.isAdded) {
            val transaction = this@MedicationFormActivity.supportFragmentManager
            transaction.let {
                progressDialog.showNow(it, "")
            }
        }
    }

    /**
     * Any exception from dismiss is swallowed, so dismissing when the dialog is not shown does not
     * crash the activity.
     */
    override fun dismissProgress() {
        try {
            progressDialog.dismiss()
        } catch (ignored: Exception) {
            // the dialog is not attached
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
