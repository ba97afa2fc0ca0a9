/*
 * Lets a parent sign children in or out, with an optional drawn signature, and opens a medication
 * form for children the parent has full access to. The user and the public-mode flag come from
 * navigation arguments. On setup the fragment asks the view model for the children's reports and
 * fills two lists from the same children. Checklist changes come back through onItemClick, which
 * switches the form between sign-in and sign-out layouts, and the sign-in button then sends the
 * first checked child to the view model. View-model flows drive progress and messages, and the
 * selection flow clears the in-progress flag so another sign in/out can start.
 */
package au.com.dortelio.ui.parentsignchildrenin

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import au.com.dortelio.domain.model.ChildPermissionModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.publicmode.PublicModeActivity
import app.binding2.SignatureFormBinding
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.mibeno.InjectableFragment
import app.mibeno.MibeNoChildAdapter
import app.mibeno.MibeNoChildFragmentArgs
import app.mibeno.MibeNoChildClickListener
import app.mibeno.MibeNoChildResultObserver
import au.com.dortelio.R
import java.util.Locale

class MibeNoChildFragment : InjectableFragment<SignatureFormBinding>(), ItemClickListener {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment and not
     * the activity.
     */
    val viewModel: MibeNoChildViewModel by viewModels()
    /**
     * Assigned in onInitObservers. The sign-in button, onItemClick and refreshSectionVisibility
     * all read its checked children, so using it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childAdapter: MibeNoChildAdapter
    /**
     * Set by signInChild when a request is sent and cleared when the selection flow emits. While
     * it is set, a further signInChild call sends nothing.
     */
    private var signInInProgress = false
    /**
     * Taken from the isPublicMode argument. The signature views are hidden only when this is true
     * and the signature-off preference is set.
     */
    private var signatureRequired = false
    /**
     * Parent whose children, permissions, ids and name fill the form. It is set from the
     * navigation arguments in onInitView.
     */
    lateinit var user: UserModel
    private val args: MibeNoChildFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SignatureFormBinding.inflate(inflater, parent, false)

    override fun onInitView() {
        user = args.user
        signatureRequired = args.isPublicMode
    }

    override fun onInitFlows() {
        // A null or false value hides the progress indicator.
        viewModel.loading.asLiveData().observe(viewLifecycleOwner) {
            if (it == true) showProgress()
            else hideProgress()
        }
        // A null error shows an empty message.
        viewModel.error.asLiveData().observe(viewLifecycleOwner) { showMessage(it?.toString() ?: "") }
        // The results of the view model's requests (MibeNoChildResultObserver): the children's
        // unsigned injuries, an unsigned earlier attendance (or else the sign in/out itself), a
        // recorded signature, the sign in/out result, and the children's permissions for the
        // medication form.
        viewModel.children.asLiveData().observe(viewLifecycleOwner, MibeNoChildResultObserver(this, 1))
        viewModel.message.asLiveData().observe(viewLifecycleOwner, MibeNoChildResultObserver(this, 2))
        viewModel.signed.asLiveData().observe(viewLifecycleOwner, MibeNoChildResultObserver(this, 3))
        // Re-arms the guard and the button once a selection result arrives, so the parent can sign
        // in or out again.
        viewModel.selection.asLiveData().observe(viewLifecycleOwner) {
            signInInProgress = false
            binding.btnSignIn.isEnabled = true
            refreshSectionVisibility()
        }
        // The same flow is observed a second time to hand its result to the shared result
        // observer.
        viewModel.selection.asLiveData().observe(viewLifecycleOwner, MibeNoChildResultObserver(this, 4))
        viewModel.date.asLiveData().observe(viewLifecycleOwner, MibeNoChildResultObserver(this, 5))
    }

    override fun onInitObservers() {
        // the signature can be switched off for this centre
        if (signatureRequired && (AppHelper.prefs?.getBoolean("PREF_SIGNATURE_OFF", false) ?: false)) {
            binding.lbSignature.visibility = View.GONE
            binding.signatureView.visibility = View.GONE
        }

        AppHelper.setupRecyclerView(
            requireBaseActivity(),
            binding.rvChild,
            true,
            true,
            R.color.colorPrimary
        )

        AppHelper.setupRecyclerView(
            requireBaseActivity(),
            binding.rvMedicationApplied,
            true,
            true,
            R.color.colorPrimary
        )

        binding.imvClearTime.setOnClickListener {
            binding.edtEstimatePickup.setText("")
        }

        // The estimated pickup time is picked in a time picker.
        binding.edtEstimatePickup.setOnClickListener(MibeNoChildClickListener(this, 1))

        binding.btnSignIn.setOnClickListener {
            // Only the first checked child is signed in or out. With no child checked, the tap
            // does nothing.
            if (childAdapter.checkedChildren.isEmpty()) return@setOnClickListener
            val child = childAdapter.checkedChildren[0]
            // Stays disabled until the selection flow emits or the in-progress branch of
            // signInChild re-enables it.
            binding.btnSignIn.isEnabled = false
            signInChild(child.childId, child.childName)
        }

        // Only checking the box opens the form. Unchecking it does nothing here.
        binding.cbMedication.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                loadChildPermissions()
            }
        }


        // Formats the parent's name into the signature_of text with US locale, for use as the
        // signature pad hint.
        val nameSign = String.format(
            Locale.US, getString(R.string.signature_of), user.parentName
        )

        // The results come back through the observer on the children flow.
        viewModel.getChildReports(user.children)

        binding.signatureView.setHint(nameSign)
        // This fragment is the click listener, so checklist changes and item picks reach
        // onItemClick. The medication list below gets no listener.
        childAdapter = MibeNoChildAdapter(requireBaseActivity(), user.children, true, this)
        binding.rvChild.adapter = childAdapter
        binding.rvMedicationApplied.adapter =
            MibeNoChildAdapter(requireBaseActivity(), user.children, false, null)
    }

    override fun onItemClick(model: Any?, view: View, position: Int) {
        if (model == null) {
            //refresh ui section if item checklist change
            if (childAdapter.checkedChildren.isNotEmpty()) {
                // A comment on the first checked child puts the form into sign-out mode. The
                // button is marked selected, which signInChild later sends as the sign-out flag,
                // and the sign-in-only fields are hidden.
                val isExpandedLayout =
                    MibeNoChildAdapter.hasComment(childAdapter.checkedChildren[0])
                binding.btnSignIn.isSelected = isExpandedLayout
                if (isExpandedLayout) {
                    binding.rlPickupTime.visibility = View.GONE
                    binding.lbPickupTime.visibility = View.GONE
                    binding.edtPersonName.visibility = View.GONE
                    binding.lbPersonName.visibility = View.GONE
                    binding.llSunscreen.visibility = View.GONE
                    binding.llMedication.visibility = View.GONE
                    binding.edtMedicationName.visibility = View.GONE
                    setSectionVisible(false)
                    binding.btnSignIn.setText(R.string.sign_out)
                } else {
                    binding.rlPickupTime.visibility = View.VISIBLE
                    binding.lbPickupTime.visibility = View.VISIBLE
                    binding.edtPersonName.visibility = View.VISIBLE
                    binding.lbPersonName.visibility = View.VISIBLE
                    binding.llSunscreen.visibility = View.VISIBLE
                    binding.llMedication.visibility = View.VISIBLE
                    binding.btnSignIn.setText(R.string.sign_in)
                    refreshSectionVisibility()
                }
            }
        } else {
            // Any non-null model must be a ReportModel, or the cast throws ClassCastException.
            val report = model as ReportModel
            val childId = report.childId
            val disableVerify =
                AppHelper.prefs?.getBoolean("PREF_CONFIG_DISABLE_ATTENDANCE_VERIFY", false) ?: false
            val childName = report.childName
            // With attendance verification turned off in preferences, the check is skipped and the
            // child is signed in or out straight away.
            if (disableVerify) {
                signInChild(childId, childName)
                return
            }
            // Compares the button's shown label with the sign_in string, so this is true while the
            // form is in sign-in mode.
            val typeIsLogedIn = binding.btnSignIn.text.toString() == getString(R.string.sign_in)
            viewModel.checkSignOut(childId, childName, typeIsLogedIn)
        }
    }

    /**
     * Sends the sign in/out for one child together with the pad's bitmap, or null when the
     * signature view is empty.
     */
    fun signInChild(childId: String, childName: String) {
        // A repeat call while a request is pending only hides progress and re-enables the button,
        // sending nothing.
        if (signInInProgress) {
            hideProgress()
            binding.btnSignIn.isEnabled = true
            return
        }
        signInInProgress = true
        // The button is selected while the checked child is to be signed out.
        viewModel.signInOut(childId, childName, user.parentId, binding.btnSignIn.isSelected,
            binding.signatureView.takeUnless { it.isEmpty() }?.signaturePad?.signatureBitmap)
    }

    fun refreshSectionVisibility() {
        // isNotEmpty is implied by size > 1, so the section shows only with two or more checked
        // children and the medication box visible and checked. For example, one checked child
        // always hides it.
        val showComment =
            if (childAdapter.checkedChildren.isNotEmpty() && childAdapter.checkedChildren.size > 1) {
                binding.cbMedication.isVisible && binding.cbMedication.isChecked
            } else false
        setSectionVisible(showComment)
    }


    /**
     * Shows or hides the medication-applied label and its list together.
     */
    private fun setSectionVisible(shown: Boolean) {
        if (shown) {
            binding.lbMedicationApplied.visibility = View.VISIBLE
            binding.rvMedicationApplied.visibility = View.VISIBLE
        } else {
            binding.lbMedicationApplied.visibility = View.GONE
            binding.rvMedicationApplied.visibility = View.GONE
        }
    }

    fun loadChildPermissions() {
        // Permissions already on the user are used directly. Otherwise the view model is asked to
        // load them.
        if (user.permissions.isNotEmpty()) {
            openMedicationForm(user.permissions)
        } else {
            viewModel.loadChildPermissions()
        }
    }


    fun openMedicationForm(childPermissions: List<ChildPermissionModel>?) {
        // only children the parent has full access to may get a medication form
        val childFullAccess: List<String>? =
            if (childPermissions != null) childPermissions.filter { it.permission == "fullaccess" }
                .map { it.childId } else null

        val filterChildrenFullAccess: MutableList<ReportModel> = arrayListOf()
        // The filtered list keeps the order of user.children.
        for (child in user.children) {
            if (childFullAccess != null && childFullAccess.contains(child.childId)) {
                filterChildrenFullAccess.add(child)
            }
        }

        if (filterChildrenFullAccess.isNotEmpty()) {
            // Entries are deduplicated by childId. With permissions A as fullaccess and B as any
            // other value, and children A, B, A, the filter gives A, A and this list holds one
            // entry for A.
            val listSignedInChildren = ArrayList<UserModel>()
            filterChildrenFullAccess.forEach {
                val parent =
                    listSignedInChildren.find { signedInFilter -> signedInFilter.childId == it.childId }
                if (parent == null) {
                    listSignedInChildren.add(
                        UserModel().copy(
                            childId = it.childId,
                            userId = user.userId,
                            parentId = user.parentId,
                            parentName = user.parentName,
                            child = it.childName
                        )
                    )
                }
            }

            val intent = Intent(requireBaseActivity(), MedicationFormActivity::class.java).apply {
                this.putParcelableArrayListExtra(
                    "intent_injury_child",
                    listSignedInChildren
                )
                // Tells the form whether the hosting activity is the public-mode activity.
                this.putExtra(
                    "intent_program_from_public_mode",
                    activity is PublicModeActivity
                )
            }
            startActivity(intent)
        } else {
            // Shown when no child has full access, including when the permissions list is null.
            showMessage(R.string.msg_no_child_full_access)
        }
    }
}
