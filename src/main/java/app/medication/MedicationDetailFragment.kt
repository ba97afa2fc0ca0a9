/*
 * Shows one medication record passed in the fragment arguments and lets the user add an
 * administration entry to it. createBinding inflates the layout and binds its root a second time
 * into binding3. onInitView pulls the MedicationModel out of the arguments. onInitObservers then
 * reads that model to set the text and visibility of each section, adding one inflated row per
 * scheduled or past administration. onTitleChanged collects the input fields and signature bitmaps
 * and passes them to the view model's saveAdministration, and the events that come back reach
 * onEvents, which sets the activity result and shows an alert.
 */
package app.medication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.MedicationModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.R
import app.binding2.FragmentMedicationDetailBinding
import app.binding2.MedicationAdminDetailsBinding
import app.crash.report.CrashFileSystem as MedicationDetailLayout
import app.dortelio.helper.AppHelper
import media.MediaCallback
import app.datetime.DateUtils2 as DateFormatUtils
import au.com.dortelio.ui.view.CustomTextView

class MedicationDetailFragment : InjectableFragment<FragmentMedicationDetailBinding>(), MediaCallback {

    /**
     * Created through the fragment viewModels delegate, so it is scoped to this fragment and is
     * kept across configuration changes.
     */
    private val viewModel by viewModels<MedicationDetailViewModel>()
    /**
     * Assigned in onInitView from the BUNDLE_MEDICATION argument. onInitObservers, onTitleChanged
     * and onMediaClick all read it, so they depend on onInitView having assigned it first.
     */
    private lateinit var medication: MedicationModel
    /**
     * A second binding over the same root view. It is nullable so it can be released in
     * onDestroyView, and every access to it uses a safe call plus a cast to CustomTextView.
     */
    private var binding3: MedicationDetailLayout? = null
    /**
     * Assigned only on the staff path of onTitleChanged, just before the save. onEvents reads it
     * back to return the saved entry to the calling activity.
     */
    private lateinit var administered: AdministeredModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : FragmentMedicationDetailBinding {
        // attachToRoot is false, so the view is not added to the container here.
        val view = inflater.inflate(R.layout.fragment_medication_detail, container, false)
        val viewBinding = FragmentMedicationDetailBinding.bind(view)
        // Binds the already inflated root again, giving access to the medication name,
        // last-administered and expiry views through binding3.
        binding3 = MedicationDetailLayout.bindDetailView(viewBinding.root)
        return viewBinding
    }

    override fun onInitView() {
        // Reads the argument as a plain Parcelable and casts it safely. If it is missing or of
        // another type, the method returns without assigning medication.
        medication = requireArguments().getParcelable<Parcelable>("BUNDLE_MEDICATION") as? MedicationModel ?: return
    }

    override fun onInitFlows() {
        // Connects viewModel.events to onEvents, passing this fragment along with the handler
        // reference.
        z0_2.a(viewModel.events).e(this, ::onEvents)
    }

    override fun onInitObservers() {
        // A missing preference store and a missing key both give an empty string, so userType is
        // never null.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        binding.let{
            // Only staff see the original-packaging checkbox, which starts checked from
            // isAdminCheck. Because of the == true comparison, a null isAdminCheck leaves it
            // unchecked.
            if(userType == "staff") {
                it.cbxOriginalPackaging.visibility = View.VISIBLE
                it.cbxOriginalPackaging.isChecked = medication.isAdminCheck == true
            } else it.cbxOriginalPackaging.visibility = View.GONE

            // set name
            it.tvChildName.text = medication.child

            // The whole authorisation block is hidden only when all three sources are empty. If
            // any one of them is present, each row below is shown or hidden on its own.
            if (medication.authorisationReceived.isEmpty() && medication.contactedDate == null && medication.parentName.isEmpty()) {
                it.llAuthorisation.visibility = View.GONE
            } else {
                it.llAuthorisation.visibility = View.VISIBLE

                if (medication.authorisationReceived.isEmpty()) {
                    it.tvAuthorisationTypeTitle.visibility = View.GONE
                    it.tvAuthorisationTypeValue.visibility = View.GONE
                } else {
                    it.tvAuthorisationTypeTitle.visibility = View.VISIBLE
                    it.tvAuthorisationTypeValue.visibility = View.VISIBLE

                    // Joins the entries with a comma and a space, so ["A", "B"] becomes "A, B". An
                    // empty list never reaches this loop.
                    var name = ""
                    for (index in medication.authorisationReceived.indices) {
                        if (name.isEmpty()) {
                            name = medication.authorisationReceived[index]
                        } else {
                            name += ", ${medication.authorisationReceived[index]}"
                        }
                    }
                    it.tvAuthorisationTypeValue.text = name
                }

                if (medication.contactedDate == null) {
                    it.tvContactDateTimeTitle.visibility = View.GONE
                    it.tvContactDateTimeValue.visibility = View.GONE
                } else {
                    it.tvContactDateTimeTitle.visibility = View.VISIBLE
                    it.tvContactDateTimeValue.visibility = View.VISIBLE
                    // Inside this let, it is the date, not the binding. Once the lambda ends, it
                    // on the next line refers to the binding again.
                    val date = medication.contactedDate?.let {
                        DateFormatUtils.formatDate(
                            it,
                            "yyyy/MM/dd HH:mm a"
                        )
                    }
                    it.tvContactDateTimeValue.text = date
                }

                if (medication.parentName.isEmpty()) {
                    it.tvParentCarerContactedTitle.visibility = View.GONE
                    it.tvParentCarerContactedValue.visibility = View.GONE
                } else {
                    it.tvParentCarerContactedTitle.visibility = View.VISIBLE
                    it.tvParentCarerContactedValue.visibility = View.VISIBLE
                    it.tvParentCarerContactedValue.text = medication.parentName
                }

                // The comments row is checked only inside the visible branch, so it shows only
                // when at least one of the three fields above kept the block visible.
                if (medication.authorisationComments.isEmpty()) {
                    it.tvCommentsTitle.visibility = View.GONE
                    it.tvCommentsValue.visibility = View.GONE
                } else {
                    it.tvCommentsTitle.visibility = View.VISIBLE
                    it.tvCommentsValue.visibility = View.VISIBLE
                    it.tvCommentsValue.text = medication.authorisationComments
                }
            }

            (binding3?.pendingFlag as CustomTextView?)?.setText(R.string.name_of_medication)
            it.svStaff.setHint(R.string.staff_signature)
            it.svWitness.setHint(R.string.witness_signature)
            (binding3?.sessionDir as CustomTextView?)?.text = medication.medicationName
            (binding3?.nativeDir as CustomTextView?)?.setText(R.string.last_administered)
            (binding3?.priorityDir as CustomTextView?)?.text = medication.lastAdministered

            // The expiry, comments and media sections change only when their value is present.
            // Otherwise they keep the visibility the layout gives them.
            if (medication.expiryDate.isNotEmpty()) {
                (binding3?.primaryDir as CustomTextView?)?.visibility = View.VISIBLE
                (binding3?.reportDir as CustomTextView?)?.visibility = View.VISIBLE
                (binding3?.reportDir as CustomTextView?)?.text = medication.expiryDate
            }

            if (medication.comments.isNotEmpty()) {
                it.llComments.visibility = View.VISIBLE
                it.tvComments.text = medication.comments
            }

            if (medication.mediaUrl.isNotEmpty()) {
                // The fragment itself is passed as the MediaCallback, so taps on the media arrive
                // in onMediaClick below.
                it.media.setMedia(requireBaseActivity(), medication.mediaUrl, this@MedicationDetailFragment)
                it.llMedia.visibility = View.VISIBLE
            }

            // A parent sees an empty signature pad only while no parent signature is stored. Once
            // one exists, every user sees the signer's name, the time and the stored signature
            // image instead.
            if (AppHelper.isParentUser() && medication.parentSignature.isEmpty()) {
                it.tvMibeNoCompleting.setText(R.string.medication_person_completing)
                it.svParent.setHint(R.string.parent_guardian_signature)
                it.svParent.visibility = View.VISIBLE
            } else {
                if (medication.parentSignature.isEmpty()) {
                    it.llCompleting.visibility = View.GONE
                } else {
                    it.tvMibeNoCompleting.setText(R.string.person_completing_this_record)

                    it.imvMibeNo.visibility = View.VISIBLE
                    it.tvParentName.visibility = View.VISIBLE

                    // The name falls back to the parent who added the record when acknowledgement is empty.
                    val name = medication.acknowledgement.ifEmpty { medication.parent }
                    // Uses the acknowledgement date, then the date added, then 0 ms as the time. A
                    // value of 0 formats as the start of the epoch in the device time zone.
                    val date = DateFormat.format(
                        "yyyy/MM/dd HH:mm a",
                        medication.acknowledgementDate?.time ?: (medication.dateAdded?.time ?: 0)
                    ).toString()
                    // The name and the formatted time are joined by a single space.
                    val completing = String.format("%s %s", name, date)
                    it.tvParentName.text = completing

                    AppHelper.loadImageSized(
                        requireBaseActivity(),
                        it.imvMibeNo,
                        medication.parentSignature,
                        0,
                        0
                    )
                }
            }

            // Inflates one row per scheduled dose, without a parent, and appends it to
            // llAdministered. The last row hides its separator, so the list ends without a
            // divider.
            if (medication.tobeAdministered.isNotEmpty()) {
                val inflater = LayoutInflater.from(requireBaseActivity())

                for (index in 0 until medication.tobeAdministered.size) {
                    val med = medication.tobeAdministered[index]
                    val view = MedicationAdminDetailsBinding.inflate(inflater)

                    if (index == medication.tobeAdministered.size - 1) {
                        view.separator.visibility = View.GONE
                    }

                    // When a row has no time, both the label and the value are hidden rather than
                    // showing an empty time.
                    if (med.time.isEmpty()) {
                        view.tobeLabel.visibility = View.GONE
                        view.tobeValue.visibility = View.GONE
                    } else {
                        view.tobeValue.text = med.time
                    }

                    view.dosageValue.text = med.dosage
                    view.methodValue.text = med.method

                    it.llAdministered.addView(view.root)
                }

                it.llAdministered.visibility = View.VISIBLE
            }

            // Past administrations reuse the same row layout. Each row is relabelled and shows the
            // staff and witness name and signature views that scheduled-dose rows leave hidden. In
            // a list of three, only the first two rows keep their separators.
            if (medication.medicationAdministered.isNotEmpty()) {
                val inflater = LayoutInflater.from(requireBaseActivity())

                for (index in 0 until medication.medicationAdministered.size) {
                    val medad = medication.medicationAdministered[index]
                    val view = MedicationAdminDetailsBinding.inflate(inflater)

                    view.staffLabel.setText(R.string.staff_name)
                    view.witnessLabel.setText(R.string.witness_name)

                    view.staffNameText.visibility = View.VISIBLE
                    view.witnessNameText.visibility = View.VISIBLE
                    view.staffSignImage.visibility = View.VISIBLE
                    view.witnessSignImage.visibility = View.VISIBLE

                    view.staffLabel.visibility = View.VISIBLE
                    view.witnessLabel.visibility = View.VISIBLE

                    if (index == medication.medicationAdministered.size - 1) {
                        view.separator.visibility = View.GONE
                    }

                    view.tobeLabel.setText(R.string.date_time)
                    view.dosageLabel.setText(R.string.dosage_administered)

                    // Shows the stored dateTime string exactly as stored, with no reformatting.
                    val date = medad.dateTime
                    view.tobeValue.text = date

                    view.dosageValue.text = medad.dosage
                    view.methodValue.text = medad.method

                    view.staffNameText.text = medad.staffName
                    view.witnessNameText.text = medad.witness

                    // Each row loads both the staff and the witness signature images from the
                    // stored values.
                    AppHelper.loadImageSized(
                        requireBaseActivity(),
                        view.staffSignImage,
                        medad.staffSignature,
                        0,
                        0
                    )

                    AppHelper.loadImageSized(
                        requireBaseActivity(),
                        view.witnessSignImage,
                        medad.witnessSignature,
                        0,
                        0
                    )

                    it.llStaffAdmin.addView(view.root)
                }

                it.llStaffAdmin.visibility = View.VISIBLE
            }

            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
            // The input section is hidden for parents, when no user type is stored, and when the
            // record is completed. equals with true ignores case, so "Parent" also matches. Any
            // other non-empty type sees the section only while the record is open.
            if (userType.isEmpty() || userType.equals("parent", true)) {
                it.llAdministeredInput.visibility = View.GONE
            } else if (medication.isCompleted) {
                it.llAdministeredInput.visibility = View.GONE
            }

            it.edtTobeAdministered.setOnClickListener {
                AppHelper.showTimePicker(requireBaseActivity(), binding.edtTobeAdministered, false)
            }
        }
    }

    /**
     * Hides the keyboard for every event. An Error shows its message. A Success sets the activity
     * result and shows an alert, and the alert's click lambda calls event.closeFragment with this
     * fragment.
     */
    private fun onEvents(event: MedicationDetailEvent) {
        hideKeyboard()

        when(event) {
            is MedicationDetailEvent.Error -> {
                showMessage(event.message)
            }
            is MedicationDetailEvent.Success -> {
                event.message?.let {
                    // A message containing "Success" returns RESULT_OK alone. Any other success
                    // message also returns the administered entry under the "administration"
                    // extra. A null message sets no result and shows nothing.
                    if (it.contains("Success")) {
                        (activity as? BaseActivity<*>)?.setResult(Activity.RESULT_OK)
                    } else {
                        (activity as? BaseActivity<*>)?.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("administration", administered)
                        })
                    }
                    AppHelper.showAlert(
                        requireContext(), "", it, getString(R.string.okay), "",
                        { _, _ -> event.closeFragment(this@MedicationDetailFragment) }, null, false
                    )
                }
            }
        }
    }

    /**
     * Acts as the submit action and follows one of two paths. Parent users send only the parent
     * pad's bitmap with a default AdministeredModel. Other users must pass field validation, the
     * signature check and the five-rights checkbox before the four text fields and both signature
     * bitmaps are sent.
     */
    override fun onTitleChanged(title: String?) {
        if (AppHelper.isParentUser()) {
            val isSigned = binding.svParent.isSigned()
            if (isSigned) {
                showMessage(R.string.must_sign_signature)
            } else {
                val bmp: Bitmap = binding.svParent.signaturePad.signatureBitmap
                // isAdminCheck is true only when the checkbox is both visible and checked. It is
                // visible only for the staff user type, so a hidden checkbox never sends true.
                viewModel.saveAdministration(
                    medicationId = medication.id,
                    admin = AdministeredModel(),
                    isParent = true,
                    isAdminCheck = binding.cbxOriginalPackaging.isVisible && binding.cbxOriginalPackaging.isChecked,
                    signParentImg = bmp,
                    signImgNurse = null,
                    signImgWitness = null
                )
            }
        } else {
            // The && chain stops at the first field that fails, so later fields are not validated
            // until the earlier ones pass.
            val valid = AppHelper.validateField(true, binding.edtTobeAdministered)
                    && AppHelper.validateField(true, binding.edtDosageAdministered)
                    && AppHelper.validateField(true, binding.edtMethod)
                    && AppHelper.validateField(true, binding.edtWitnessName)

            if (valid) {
                if (binding.svStaff.isSigned() || binding.svWitness.isSigned()) {
                    showMessage(R.string.must_sign_signature)
                } else if (!binding.cbxFiveRights.isChecked) {
                    showMessage(R.string.must_five_rights_of_medication_administration)
                } else {
                    // Copies a default AdministeredModel and replaces only method, dosage,
                    // dateTime and witness with the typed text; the other fields keep their
                    // defaults. The result is stored in the field so onEvents can return it.
                    administered = AdministeredModel().copy(
                        method = binding.edtMethod.text.toString(),
                        dosage = binding.edtDosageAdministered.text.toString(),
                        dateTime = binding.edtTobeAdministered.text.toString(),
                        witness = binding.edtWitnessName.text.toString()
                    )

                    val staffSign: Bitmap = binding.svStaff.signaturePad.signatureBitmap
                    val witnessSign: Bitmap = binding.svWitness.signaturePad.signatureBitmap

                    viewModel.saveAdministration(
                        medicationId = medication.id,
                        admin = administered,
                        isParent = false,
                        isAdminCheck = binding.cbxOriginalPackaging.isVisible && binding.cbxOriginalPackaging.isChecked,
                        signParentImg = null,
                        signImgNurse = staffSign,
                        signImgWitness = witnessSign
                    )
                }
            }
        }
    }

    /**
     * Opens PreviewActivity on the medication's media URL, passing the tapped position with
     * intent_preview_is_local and intent_preview_skip_disk_cache both set to false.
     */
    override fun onMediaClick(item: Any?, view: View, position: Int) {
        val context = requireBaseActivity()
        val intent = Intent(context, PreviewActivity::class.java).apply {
            putExtra("intent_preview_media", medication.mediaUrl)
            putExtra("intent_preview_is_local", false)
            putExtra("intent_preview_media_post", position)
            putExtra("intent_preview_skip_disk_cache", false)
        }
        context.startActivity(intent)
    }

    /**
     * Left empty, so nothing happens after a media image loads.
     */
    override fun onImageLoaded(view: ImageView) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the super call so the fragment does not keep a reference to the destroyed
        // view hierarchy. A later view creation sets it again in createBinding.
        binding3 = null
    }
}
