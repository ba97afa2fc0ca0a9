/*
 * Shows one injury report taken from the fragment arguments and lets the viewer sign, acknowledge
 * or add comments before sending it through InjuryDetailViewModel. createBinding inflates the
 * layout and checks that each required child view exists. onInitView then fills the rows from the
 * InjuryModel and shows optional rows only when their field is non-empty. updateSignatureSection
 * switches between a blank signature pad and the stored parent signature. onSubmit either checks
 * the form or opens a comment dialog, and submitGalneZa chooses the signature, name and incident
 * type to send; onInitView must run before any method that reads the lateinit injury.
 */
package app.injury

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.injurydetails.InjuryDetailViewModel
import au.com.dortelio.ui.preview.PreviewActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.MediaView
import au.com.dortelio.ui.view.SignatureView
import com.google.android.gms.internal.ads.na_2
import app.binding2.LargeFormBinding2
import dates.format
import de.hdodenhof.circleimageview.CircleImageView
import dialogs.AddStaffCommentInjuryDetailBinding2
import extensions.hide
import extensions.show
import app.crash.report.CrashFileSystem
import app.dortelio.helper.AppHelper
import ui.widget.LayoutBinding
import listeners.DialogActionListener
import media.MediaCallback
import app.injury.InjuryDetailResultCallback as InjuryDetailObserver
import java.util.Locale

/**
 * Also acts as the MediaCallback handed to the media view in onInitView, so taps on a media item
 * come back to onMediaClick.
 */
class InjuryDetailFragment : BaseBindingFragment<LargeFormBinding2>(), MediaCallback {

    /**
     * Set at the end of createBinding from the freshly inflated root and cleared in onDestroyView,
     * so it lives only as long as the view; onInitView's ?.run blocks skip their writes while it
     * is null.
     */
    private var staffCommentBinding: CrashFileSystem? = null
    /**
     * Holds the staff comment dialog built in onSubmit; it is public and replaced each time that
     * dialog is rebuilt.
     */
    var confirmDialog: AlertDialog? = null
    /**
     * Assigned only in onInitView from the fragment arguments; onMediaClick, onSubmit and both
     * update methods read it and throw if it was never set.
     */
    lateinit var injury: InjuryModel

    /**
     * Scoped to this fragment by viewModels(), so it lasts across view recreation and is shared by
     * onInitFlows and submitGalneZa.
     */
    val viewModel: InjuryDetailViewModel by viewModels()

    override fun onLoadImage(view: ImageView) {
    }

    /**
     * Ignores the tapped item and view and sends the report's whole mediaUrl plus the tapped
     * position, so the preview screen opens the full set at that entry.
     */
    override fun onMediaClick(item: Any?, view: View, position: Int) {
        val context = requireActivity() as BaseActivity<*>
        val media = injury.mediaUrl
        val intent = Intent(context, PreviewActivity::class.java)
        intent.putExtra("intent_preview_media", media)
        // The media is remote, so the preview is told it is not local and may still use its disk
        // cache.
        intent.putExtra("intent_preview_is_local", false)
        intent.putExtra("intent_preview_media_post", position)
        intent.putExtra("intent_preview_skip_disk_cache", false)
        context.startActivity(intent)
    }

    override fun onInitView() {
        // If the argument is missing or is not an InjuryModel, the host activity is finished and
        // the method returns before any view is filled, leaving injury unset.
        injury = requireArguments().getParcelable<Parcelable>("INTENT_INJURY_REPORT") as? InjuryModel ?: run {
            requireActivity().finish()
            return
        }

        binding.signatureView.setHint(R.string.signature)
        // Clearing first means a second call to onInitView rebuilds the affected list instead of
        // appending duplicate checkboxes.
        binding.contentLayout.removeAllViews()
        // Each affected entry becomes a checked, disabled checkbox, so the list can be read but
        // not edited; an empty list leaves contentLayout empty.
        injury.affected.forEach {
            val itemBinding = LayoutBinding.bindInjuryCheckBox(layoutInflater)
            (itemBinding.extra as CheckBox).run {
                isChecked = true
                isEnabled = false
                text = it
            }
            binding.contentLayout.addView(itemBinding.root as LinearLayout)
        }
        // The media row is hidden first and shown again only once setMedia has been given a
        // non-empty mediaUrl.
        binding.rowC.visibility = View.GONE
        if (injury.mediaUrl.isNotEmpty()) {
            binding.mediaView.setMedia(
                requireActivity() as BaseActivity<*>,
                injury.mediaUrl,
                this
            )
            binding.rowC.visibility = View.VISIBLE
        }
        if (injury.additionalNotes.isNotEmpty()) {
            binding.labelE.text = injury.additionalNotes
            binding.rowA.visibility = View.VISIBLE
        }

        // Null when dateAdded is null, so the staff and witness lines then format with a null date
        // argument.
        val dateAdded = injury.dateAdded?.format("yyyy/MM/dd hh:mm aaa")

        // Staff and witness lines share one name-and-date template and both use the report's
        // dateAdded, not separate times.
        binding.labelT.text = String.format(
            Locale.US, getString(R.string.injure_name_date_holder),
            injury.staffName,
            dateAdded
        )

        binding.labelU.text = String.format(
            Locale.US, getString(R.string.injure_name_date_holder),
            injury.witnessName,
            dateAdded
        )

        // The director line is always filled, while the parent, other agency and regulatory lines
        // below are filled and shown only when their name field is non-empty.
        binding.labelL.text =
            String.format(
                getString(R.string.injure_name_date_holder),
                injury.directorNotified,
                injury.directorNotifiedDateTime
            )
        if (injury.parentNotified.isNotEmpty()) {
            binding.rowF.visibility = View.VISIBLE
            binding.labelN.text = String.format(
                getString(R.string.injure_name_date_holder),
                injury.parentNotified,
                injury.parentNotifiedDateTime
            )
        }
        // Each signature row is shown only when its stored signature is non-empty; the name label
        // and image are filled together so a visible row never lacks either.
        if (injury.rpSignature.isNotEmpty()) {
            binding.rowK.visibility = View.VISIBLE
            binding.labelS.text = injury.rpName
            AppHelper.loadImageSized(
                requireActivity() as BaseActivity<*>,
                binding.imageC,
                injury.rpSignature,
                0,
                0
            )
        }
        if (injury.adminSignature.isNotEmpty()) {
            binding.rowB.visibility = View.VISIBLE
            binding.labelF.text = injury.adminName
            AppHelper.loadImageSized(
                requireActivity() as BaseActivity<*>,
                binding.imageA,
                injury.adminSignature,
                0,
                0
            )
        }

        if (injury.otherAgency.isNotEmpty()) {
            binding.rowE.visibility = View.VISIBLE
            binding.labelM.text = String.format(
                getString(R.string.injure_name_date_holder),
                injury.otherAgency,
                injury.otherAgencyDateTime
            )
        }

        if (injury.regulatoryAuthority.isNotEmpty()) {
            binding.rowG.visibility = View.VISIBLE
            binding.labelO.text = String.format(
                getString(R.string.injure_name_date_holder),
                injury.regulatoryAuthority,
                injury.regulatoryAuthorityDateTime
            )
        }

        // The two yes/no answers are always shown, while the action-taken details row appears only
        // when at least one of them is true.
        binding.labelR.text = if (injury.isMedicalAttention) "Yes" else "No"

        binding.labelD.text = if (injury.isEmergencyServicesAttend) "Yes" else "No"

        // Non-short-circuit or on two plain Booleans; both are read and the result matches ||.
        if (injury.isMedicalAttention or injury.isEmergencyServicesAttend) {
            binding.rowD.visibility = View.VISIBLE
            binding.labelB.text = injury.actionTakenDetails
        }
        binding.labelC.text = injury.stepsTaken
        binding.labelA.text = injury.actionTaken


        // Writes go through staffCommentBinding, so they are skipped when that binding is null.
        staffCommentBinding?.run {
            (sessionDir as CustomTextView).text = injury.incidentDate
        }
        staffCommentBinding?.run {
            (priorityDir as CustomTextView).text = injury.location
        }
        binding.labelG.text = injury.generalActivity
        binding.labelH.text = injury.injuryTrauma
        binding.labelK.text = injury.illness
        binding.labelI.text = injury.missing
        binding.labelJ.text = injury.takenOrRemoved


        // Witness and completing-person signatures load without an emptiness check, unlike the rp
        // and admin ones above.
        AppHelper.loadImageSized(
            requireActivity() as BaseActivity<*>,
            binding.imageE,
            injury.witnessSignature,
            0,
            0
        )

        AppHelper.loadImageSized(
            requireActivity() as BaseActivity<*>,
            binding.imageD,
            injury.personCompletingSignature,
            0,
            0
        )



        // Drafts hide the parent acknowledgment section
        if (injury.draft == "true" || injury.draft == "yes") {
            // Drafts skip the spinner setup and updateSignatureSection entirely, so the signature
            // area keeps its layout state.
            binding.rowH.visibility = View.GONE
        } else {
            binding.rowH.visibility = View.VISIBLE
            // The spinner is filled from R.array.injuryType; onSubmit treats position 0 as no
            // choice made.
            AppHelper.setupSpinner(
                requireActivity() as BaseActivity<*>,
                binding.spinner,
                R.layout.item_spn_injury,
                R.array.injuryType
            )
            updateSignatureSection()
        }

        // Parent comments stay editable only until a parent signature exists; after that the field
        // is locked and shows the stored parentComments.
        binding.extraInput.isEnabled = injury.parentSignature.isEmpty()
        // Runs for drafts and non-drafts alike, after the signature section so its visibility
        // rules apply last.
        updateStaffComments()
    }

    override fun onInitFlows() {
        // The two observers differ only by the trailing index, 0 for eventsView and 1 for
        // stateView, and both take this fragment as their owner.
        z0_2.a(viewModel.eventsView).e(this, InjuryDetailObserver(this, 0))
        z0_2.a(viewModel.stateView).e(this, InjuryDetailObserver(this, 1))
    }

    override fun onInitListeners() {
        // The note input opens its action through InjuryDetailClickListener with index 0; index 1
        // of the same class is used for the dialog's cancel button in onSubmit.
        binding.noteInput.setOnClickListener(InjuryDetailClickListener(this, 0))
    }

    /**
     * Two paths: when a parent signature already exists, parent users resubmit directly and staff
     * get a comment dialog; otherwise the form must have a drawn signature and a spinner choice
     * before submitting.
     */
    fun onSubmit(draft: String?) {
        if (injury.parentSignature.isNotEmpty()) {
            // A missing preference or a null prefs object both yield an empty string, which the
            // check below treats the same as "parent".
            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

            // Case-insensitive, so "Parent" or "PARENT" also take the direct resubmit path.
            if (userType.isEmpty() || userType.equals(
                    other = "parent",
                    ignoreCase = true
                )
            ) {
                // The progress indicator is shown only on this path, before submitGalneZa with
                // isFromParent true reuses the stored signature.
                showProgress()
                submitGalneZa(draft, true)
            } else {
                // Staff users with an already signed report get a dialog instead of an immediate
                // submit; the dialog's submit button carries the action from here.
                val builder = AlertDialog.Builder(context)
                val dialogView = layoutInflater.inflate(
                    R.layout.dialog_add_staff_comment_injury_detail,
                    null,
                    false
                )
                // Each dialog child is looked up by id and missingView throws with the resource
                // name if the layout lacks it, so a renamed id fails at once.
                val btnCancel = ViewBindings.findChildViewById<CircleImageView>(dialogView, R.id.btn_cancel)
                    ?: throw missingView(dialogView, R.id.btn_cancel)
                val btnSubmit = ViewBindings.findChildViewById<CustomClickTextView>(dialogView, R.id.btn_submit)
                    ?: throw missingView(dialogView, R.id.btn_submit)
                val edtNotes = ViewBindings.findChildViewById<CustomEditText>(dialogView, R.id.edt_notes)
                    ?: throw missingView(dialogView, R.id.edt_notes)
                // The dialog layout's root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                val layout = dialogView as RelativeLayout
                val alertLayout =
                    AddStaffCommentInjuryDetailBinding2(layout, btnCancel, btnSubmit, edtNotes)
                // Pre-filled with the existing follow-up notes so staff edit rather than retype
                // them.
                edtNotes.setText(injury.followUpNotes)
                builder.setCancelable(true)
                builder.setView(layout)
                confirmDialog = builder.create()
                // A transparent window background lets the layout's own background be the visible
                // edge of the dialog.
                confirmDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

                // DialogActionListener gets action code 2, the dialog's binding and this fragment,
                // so the submit click can read edtNotes from the binding.
                btnSubmit.setOnClickListener(DialogActionListener(2, alertLayout, this))
                btnCancel.setOnClickListener(InjuryDetailClickListener(this, 1))

                confirmDialog?.show()
            }


        } else {

            // Focus is requested through the parent so an enclosing scroll view can bring the pad
            // into view before the message is shown.
            if (binding.signatureView.isEmpty()) {
                binding.signatureView.parent.requestChildFocus(
                    binding.signatureView,
                    binding.signatureView
                )
                showMessage(R.string.must_sign_signature)
                return
            }

            // Position 0 is the spinner's first entry and counts as no choice; the spinner is
            // brought into focus and nothing is sent.
            if (binding.spinner.selectedItemPosition == 0) {
                binding.spinner.parent.requestChildFocus(binding.spinner, binding.spinner)
                return
            }
            submitGalneZa(draft, false)
        }
    }

    /**
     * Two exclusive states: with no parent signature the pad, note input and rowJ are shown and
     * the stored-signature views hidden; with one, the reverse, filled from the report.
     */
    fun updateSignatureSection() {
        if (injury.parentSignature.isEmpty()) {
            binding.signatureView.isVisible = true
            binding.rowI.isVisible = false
            binding.labelQ.isVisible = false
            binding.imageB.isVisible = false

            binding.noteInput.isVisible = true
            binding.rowJ.isVisible = true
        } else {
            binding.signatureView.isVisible = false
            binding.noteInput.isVisible = false
            binding.rowJ.isVisible = false

            binding.labelQ.isVisible = true
            binding.rowI.isVisible = true
            binding.imageB.isVisible = true

            // Builds the sentence from parentName, a string resource and incidentType, e.g. name
            // "Sam" and type "Injury" give "I Sam <resource text> Injury".
            binding.labelQ.text = "I ${injury.parentName} ${getString(
                R.string.have_been_notified_of_my_child
            )} ${injury.incidentType}"

            // parentDate must be non-null whenever parentSignature is non-empty, since !! throws
            // otherwise.
            binding.labelP.text = injury.parentDate!!.format("yyyy/MM/dd hh:mm aaa")

            AppHelper.loadImageSized(
                requireActivity() as BaseActivity<*>,
                binding.imageB,
                injury.parentSignature,
                0,
                0
            )
        }
        // The cursor is placed after the last character so further typing appends to the stored
        // comment.
        if (injury.parentComments.isNotEmpty()) {
            binding.extraInput.setText(injury.parentComments)
            binding.extraInput.setSelection(injury.parentComments.length)
        }
    }

    /**
     * Follow-up notes are shown only to users whose stored type is non-empty and not "parent" (any
     * case), and only when notes exist; every other case hides the block.
     */
    fun updateStaffComments() {

        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        if (userType.isEmpty() || userType.equals(
                other = "parent",
                ignoreCase = true
            ) || injury.followUpNotes.isEmpty()
        ) {
            binding.llStaffComments.hide()
        } else {
            binding.llStaffComments.show()
            binding.titleText.text = injury.followUpNotes
        }
    }

    /**
     * Chooses where each value comes from: a parent resubmit reuses the stored signature string,
     * parentName and incidentType and sends no bitmap, while a fresh signing sends the pad bitmap,
     * typed name and spinner choice and no stored signature.
     */
    private fun submitGalneZa(draft: String?, isFromParent: Boolean) {
        val parentSignature: String?
        val signatureBitmap: Bitmap?
        val signerName: String
        val notification: String
        if (isFromParent) {
            parentSignature = injury.parentSignature
            signerName = injury.parentName
            notification = injury.incidentType
            signatureBitmap = null

        } else {
            // Read at submit time, so it reflects whatever is drawn on the pad when submit is
            // pressed.
            signatureBitmap = binding.signatureView.signaturePad.signatureBitmap
            signerName = binding.nameInput.text.toString()
            // Uses the item's toString, so the sent incident type is the spinner text shown to the
            // user.
            notification = binding.spinner.selectedItem.toString()
            parentSignature = null
        }


        // The comment always comes from extraInput; on the parent path that field is disabled and
        // holds the stored parentComments set by updateSignatureSection.
        viewModel.sendIncidentReportSync(
            parentSignature = parentSignature,
            signature = signatureBitmap,
            draft = draft,
            comment = binding.extraInput.text.toString(),
            reportId = injury.id,
            parentName = signerName,
            incidentType = notification,
            isFromParent = isFromParent
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super so later callbacks that use staffCommentBinding?.run do nothing
        // once the view is gone.
        staffCommentBinding = null
    }

    // Builds the error thrown when a required child view is absent from an inflated layout
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

    /**
     * Inflates the fragment layout without attaching it and checks every required child by id,
     * throwing missingView's NullPointerException with the resource name on the first absent one.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LargeFormBinding2 {
        val _rootView = inflater.inflate(R.layout.fragment_injury_detail, container, false)
        val i = R.id.check_list_ll
        val checkListLl = ViewBindings.findChildViewById<LinearLayout>(_rootView, i) ?: throw missingView(_rootView, i)
        val i2 = R.id.edt_nature_other
        // edt_nature_other and txt_staff_comments are only checked for presence; their views are
        // not passed into the binding.
        ViewBindings.findChildViewById<CustomTextView>(_rootView, i2) ?: throw missingView(_rootView, i2)
        val i3 = R.id.edt_parent
        val edtParent = ViewBindings.findChildViewById<CustomEditText>(_rootView, i3) ?: throw missingView(_rootView, i3)
        val i4 = R.id.edt_parent_date
        val edtParentDate = ViewBindings.findChildViewById<CustomEditText>(_rootView, i4) ?: throw missingView(_rootView, i4)
        val i5 = R.id.edt_staff_comments
        val edtStaffComments = ViewBindings.findChildViewById<CustomTextView>(_rootView, i5) ?: throw missingView(_rootView, i5)
        val i6 = R.id.imv_admin_sign
        val imvAdminSign = ViewBindings.findChildViewById<ImageView>(_rootView, i6) ?: throw missingView(_rootView, i6)
        val i7 = R.id.imv_parent_sign
        val imvMibeNo = ViewBindings.findChildViewById<ImageView>(_rootView, i7) ?: throw missingView(_rootView, i7)
        val i8 = R.id.imv_rp_sign
        val imvRpSign = ViewBindings.findChildViewById<ImageView>(_rootView, i8) ?: throw missingView(_rootView, i8)
        val i9 = R.id.imv_staff_sign
        val imvStaffSign = ViewBindings.findChildViewById<ImageView>(_rootView, i9) ?: throw missingView(_rootView, i9)
        val i10 = R.id.imv_witness_sign
        val imvWitnessSign = ViewBindings.findChildViewById<ImageView>(_rootView, i10) ?: throw missingView(_rootView, i10)
        // The inflated root must be a NestedScrollView, or this cast throws ClassCastException.
        val root: NestedScrollView = _rootView as NestedScrollView
        val i11 = R.id.layout_toolbar
        val layoutToolbar = ViewBindings.findChildViewById<View>(_rootView, i11) ?: throw missingView(_rootView, i11)
        na_2.b(layoutToolbar)
        val i12 = R.id.ll_additional
        val llAdditional = ViewBindings.findChildViewById<LinearLayout>(_rootView, i12) ?: throw missingView(_rootView, i12)
        val i13 = R.id.ll_admin
        val llAdmin = ViewBindings.findChildViewById<LinearLayout>(_rootView, i13) ?: throw missingView(_rootView, i13)
        val i14 = R.id.ll_checklist
        val llChecklist = ViewBindings.findChildViewById<LinearLayout>(_rootView, i14) ?: throw missingView(_rootView, i14)
        val i15 = R.id.ll_medical
        val llMedical = ViewBindings.findChildViewById<LinearLayout>(_rootView, i15) ?: throw missingView(_rootView, i15)
        val i16 = R.id.ll_noti_other
        val llNotiOther = ViewBindings.findChildViewById<LinearLayout>(_rootView, i16) ?: throw missingView(_rootView, i16)
        val i17 = R.id.ll_noti_parent
        val llNotiParent = ViewBindings.findChildViewById<LinearLayout>(_rootView, i17) ?: throw missingView(_rootView, i17)
        val i18 = R.id.ll_noti_regulatory
        val llNotiRegulatory = ViewBindings.findChildViewById<LinearLayout>(_rootView, i18) ?: throw missingView(_rootView, i18)
        val i19 = R.id.ll_parent_acknowledgment
        val llParentAcknowledgment = ViewBindings.findChildViewById<LinearLayout>(_rootView, i19) ?: throw missingView(_rootView, i19)
        val i20 = R.id.ll_parent_date
        val llParentDate = ViewBindings.findChildViewById<LinearLayout>(_rootView, i20) ?: throw missingView(_rootView, i20)
        val i21 = R.id.ll_parent_input
        val llParentInput = ViewBindings.findChildViewById<LinearLayout>(_rootView, i21) ?: throw missingView(_rootView, i21)
        val i22 = R.id.ll_rp
        val llRp = ViewBindings.findChildViewById<LinearLayout>(_rootView, i22) ?: throw missingView(_rootView, i22)
        val i23 = R.id.ll_staff_comments
        val llStaffComments = ViewBindings.findChildViewById<LinearLayout>(_rootView, i23) ?: throw missingView(_rootView, i23)
        val i24 = R.id.media_view_checklist
        val mediaViewChecklist = ViewBindings.findChildViewById<MediaView>(_rootView, i24) ?: throw missingView(_rootView, i24)
        val i25 = R.id.parental_note
        val parentalNote = ViewBindings.findChildViewById<CustomEditText>(_rootView, i25) ?: throw missingView(_rootView, i25)
        val i26 = R.id.parental_sign
        val parentalSign = ViewBindings.findChildViewById<SignatureView>(_rootView, i26) ?: throw missingView(_rootView, i26)
        val i27 = R.id.selector_parent_ack
        val selectorParentAck = ViewBindings.findChildViewById<Spinner>(_rootView, i27) ?: throw missingView(_rootView, i27)
        val i28 = R.id.tv_action_detail
        val tvActionDetail = ViewBindings.findChildViewById<CustomTextView>(_rootView, i28) ?: throw missingView(_rootView, i28)
        val i29 = R.id.tv_action_medical
        val tvActionMedical = ViewBindings.findChildViewById<CustomTextView>(_rootView, i29) ?: throw missingView(_rootView, i29)
        val i30 = R.id.tv_action_medical_step
        val tvActionMedicalStep = ViewBindings.findChildViewById<CustomTextView>(_rootView, i30) ?: throw missingView(_rootView, i30)
        val i31 = R.id.tv_action_service
        val tvActionService = ViewBindings.findChildViewById<CustomTextView>(_rootView, i31) ?: throw missingView(_rootView, i31)
        val i32 = R.id.tv_additional_note
        val tvAdditionalNote = ViewBindings.findChildViewById<CustomTextView>(_rootView, i32) ?: throw missingView(_rootView, i32)
        val i33 = R.id.tv_admin_name
        val tvAdminName = ViewBindings.findChildViewById<CustomTextView>(_rootView, i33) ?: throw missingView(_rootView, i33)
        val i34 = R.id.tv_incident_activity
        val tvIncidentActivity = ViewBindings.findChildViewById<CustomTextView>(_rootView, i34) ?: throw missingView(_rootView, i34)
        val i35 = R.id.tv_incident_cause
        val tvIncidentCause = ViewBindings.findChildViewById<CustomTextView>(_rootView, i35) ?: throw missingView(_rootView, i35)
        val i36 = R.id.tv_incident_missing
        val tvIncidentMissing = ViewBindings.findChildViewById<CustomTextView>(_rootView, i36) ?: throw missingView(_rootView, i36)
        val i37 = R.id.tv_incident_removed
        val tvIncidentRemoved = ViewBindings.findChildViewById<CustomTextView>(_rootView, i37) ?: throw missingView(_rootView, i37)
        val i38 = R.id.tv_incident_surrounding
        val tvIncidentSurrounding = ViewBindings.findChildViewById<CustomTextView>(_rootView, i38) ?: throw missingView(_rootView, i38)
        val i39 = R.id.tv_noti_director
        val tvNotiDirector = ViewBindings.findChildViewById<CustomTextView>(_rootView, i39) ?: throw missingView(_rootView, i39)
        val i40 = R.id.tv_noti_other
        val tvNotiOther = ViewBindings.findChildViewById<CustomTextView>(_rootView, i40) ?: throw missingView(_rootView, i40)
        val i41 = R.id.tv_noti_parent
        val tvNotiParent = ViewBindings.findChildViewById<CustomTextView>(_rootView, i41) ?: throw missingView(_rootView, i41)
        val i42 = R.id.tv_noti_regulatory
        val tvNotiRegulatory = ViewBindings.findChildViewById<CustomTextView>(_rootView, i42) ?: throw missingView(_rootView, i42)
        val i43 = R.id.tv_parent_date
        val tvParentDate = ViewBindings.findChildViewById<CustomTextView>(_rootView, i43) ?: throw missingView(_rootView, i43)
        val i44 = R.id.tv_parent_text
        val tvParentText = ViewBindings.findChildViewById<CustomTextView>(_rootView, i44) ?: throw missingView(_rootView, i44)
        val i45 = R.id.tv_report_medical
        val tvReportMedical = ViewBindings.findChildViewById<CustomTextView>(_rootView, i45) ?: throw missingView(_rootView, i45)
        val i46 = R.id.tv_rp_name
        val tvRpName = ViewBindings.findChildViewById<CustomTextView>(_rootView, i46) ?: throw missingView(_rootView, i46)
        val i47 = R.id.tv_staff_name
        val tvStaffName = ViewBindings.findChildViewById<CustomTextView>(_rootView, i47) ?: throw missingView(_rootView, i47)
        val i48 = R.id.tv_witness_name
        val tvWitnessName = ViewBindings.findChildViewById<CustomTextView>(_rootView, i48) ?: throw missingView(_rootView, i48)
        val i49 = R.id.txt_staff_comments
        ViewBindings.findChildViewById<CustomTextView>(_rootView, i49) ?: throw missingView(_rootView, i49)
        // Arguments are positional, so their order must match the LargeFormBinding2 constructor
        // exactly; a swap of two views of the same type would compile and bind the wrong view.
        val binding = LargeFormBinding2(
            root, checkListLl, edtParent, edtParentDate,
            edtStaffComments, imvAdminSign, imvMibeNo, imvRpSign, imvStaffSign,
            imvWitnessSign, llAdditional, llAdmin, llChecklist,
            llMedical, llNotiOther, llNotiParent, llNotiRegulatory,
            llParentAcknowledgment, llParentDate, llParentInput, llRp,
            llStaffComments, mediaViewChecklist, parentalNote, parentalSign, selectorParentAck,
            tvActionDetail, tvActionMedical, tvActionMedicalStep, tvActionService, tvAdditionalNote,
            tvAdminName, tvIncidentActivity, tvIncidentCause, tvIncidentMissing, tvIncidentRemoved,
            tvIncidentSurrounding, tvNotiDirector, tvNotiOther, tvNotiParent, tvNotiRegulatory,
            tvParentDate, tvParentText, tvReportMedical, tvRpName, tvStaffName,
            tvWitnessName
        )
        // Built from the same root after the main binding succeeds, so it is set only when every
        // required view was found.
        staffCommentBinding = CrashFileSystem.bindDetailView(root)
        return binding
    }
}
