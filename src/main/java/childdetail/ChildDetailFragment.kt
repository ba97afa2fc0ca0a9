/*
 * Shows one child's profile header above a pager of day pages and lets the user step between
 * children, adapting the toolbar to tablet or phone. onInitView reads the child id from the
 * arguments, and loadChildDetail builds a fresh pager adapter and posts a start-up runnable; the
 * shared view model can later ask for another child or toggle the progress dialog. Today's details
 * reach the header through refreshEvents, and a new picture goes from openCropper through
 * imageLauncher to the view model. Tablet or phone is decided on each check by inflating
 * layout_tablet and looking for a view with that id below its root.
 */
package childdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding2.ProfileBinding3
import app.capture.DispatchRunnable
import app.lifecycle.EventDispatcher
import app.dortelio.helper.AppHelper
import app.dortelio.helper.PendingList
import app.ui.CropRequest
import app.ui.ResultContract
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import au.com.dortelio.entity.UiCallbackHandler
import com.google.android.gms.internal.ads.LayoutToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import au.com.dortelio.R
import java.util.Calendar

@AndroidEntryPoint
class ChildDetailFragment : HiltBaseFragmentB<ProfileBinding3>() {

    /**
     * Read by hideKeyboard to find the current child in the pending list, so it must be assigned
     * before then, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var child: UserModel
    /**
     * Replaced on every loadChildDetail: the pages of the days around today for the child.
     */
    var presenter: DetailPagerAdapter? = null
    var pagerAdapter: ChildDetailMenuDialog? = null

    /**
     * Created once per fragment and handed to every new DetailPagerAdapter, so all adapters share
     * this one Calendar object.
     */
    private val calendar = Calendar.getInstance()

    val childViewModel by viewModels<ChildDetailViewModel>()
    val sharedViewModel by activityViewModels<ChildDetailSharedViewModel>()

    /**
     * The permissions the cropper needs (camera, and storage on older systems); the cropper opens
     * once all are granted.
     */
    val cropLauncher = registerForActivityResult(ResultContract(4)) {
        // Kind 0 selects the permission branch of the shared result callback.
        ChildDetailResultCallback(this, 0).onResult(it)
    }

    /**
     * A crop without an error is uploaded as the child's picture (through the view model) and
     * shown in the header.
     */
    private val imageLauncher = registerForActivityResult(ResultContract(0)) {
        // Kind 1 passes the crop result to the callback first; the header image is then set here,
        // and a result that is not a CropResult throws ClassCastException.
        ChildDetailResultCallback(this, 1).onResult(it)
        (it as CropImageView.CropResult).takeIf { result -> result.error == null }?.uriContent?.let { uri ->
            try {
                // Any exception from loading the URI is caught and ignored, so a bad image does
                // not crash the screen.
                binding.imvProfile.setImageURI(uri)
            } catch (e: Exception) {
            }
        }
    }

    /** The pages' adapter under the name the pager's start-up runnable reads. */
    val historyAdapter: DetailPagerAdapter?
        get() = presenter

    fun dismissProgressDialog() = hideLoading()

    fun showError(message: String) = showMessage(message)

    /**
     * Back presses do nothing here, because this override never calls the base handler.
     */
    override fun onBackPressed() {}

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ProfileBinding3 {
        title = "Child Detail"

        // attachToRoot is false, so the container only supplies layout parameters and the base
        // class adds the view.
        val inflate = inflater.inflate(R.layout.fragment_child_details, container, false)

        // Looks up every required view in turn; the id of the first missing one is reported
        val missingId = run {
            val btnEdit = ViewBindings.findChildViewById<ImageView>(inflate, R.id.btn_edit)
                ?: return@run R.id.btn_edit
            // detail_ll and imv_dob are only checked for presence; neither is passed to
            // ProfileBinding3.
            ViewBindings.findChildViewById<View>(inflate, R.id.detail_ll) as ConstraintLayout?
                ?: return@run R.id.detail_ll
            ViewBindings.findChildViewById<View>(inflate, R.id.imv_dob) as ImageView?
                ?: return@run R.id.imv_dob
            val imvEmergence = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_emergence)
                ?: return@run R.id.imv_emergence
            val imvLeft = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_left)
                ?: return@run R.id.imv_left
            val imvMore = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_more)
                ?: return@run R.id.imv_more
            val imvNoPost = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_no_post)
                ?: return@run R.id.imv_no_post
            val imvProfile = ViewBindings.findChildViewById<CircularImageView>(inflate, R.id.imv_profile)
                ?: return@run R.id.imv_profile
            val imvRight = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_right)
                ?: return@run R.id.imv_right
            val imvSocial = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_social)
                ?: return@run R.id.imv_social
            val imvTag = ViewBindings.findChildViewById<ImageView>(inflate, R.id.imv_tag)
                ?: return@run R.id.imv_tag
            val toolbar = ViewBindings.findChildViewById<View>(inflate, R.id.layout_toolbar)
                ?: return@run R.id.layout_toolbar
            // The toolbar binding is created but the returned object is not kept.
            LayoutToolbarBinding.bind(toolbar)
            val tvDob = ViewBindings.findChildViewById<CustomClickTextView>(inflate, R.id.tv_dob)
                ?: return@run R.id.tv_dob
            val tvEmergence = ViewBindings.findChildViewById<CustomClickTextView>(inflate, R.id.tv_emergence)
                ?: return@run R.id.tv_emergence
            val tvTags = ViewBindings.findChildViewById<CustomTextView>(inflate, R.id.tv_tags)
                ?: return@run R.id.tv_tags
            val viewpager = ViewBindings.findChildViewById<ViewPager2>(inflate, R.id.viewpager)
                ?: return@run R.id.viewpager

            // This return leaves createBinding itself, so the throw below runs only when the run
            // block yielded a missing id.
            return ProfileBinding3(
                inflate as LinearLayout,
                btnEdit,
                imvEmergence,
                imvLeft,
                imvMore,
                imvNoPost,
                imvProfile,
                imvRight,
                imvSocial,
                imvTag,
                tvDob,
                tvEmergence,
                tvTags,
                viewpager
            )
        }

        // For example, if imv_tag is absent, the message carries the full resource name that
        // getResourceName gives for R.id.imv_tag.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
        )
    }

    /**
     * View-only mode always finishes the activity; otherwise tablets use the base behaviour, and
     * phones either open the main activity (when opened from a push) or finish.
     */
    override fun finishActivity() {
        val bundle = requireArguments()
        val isChildOnly = bundle.getBoolean("bundle_child_view_only", false)
        if (isChildOnly) {
            requireActivity().finish()
        } else {
            // True when the inflated layout_tablet holds a view with id layout_tablet below its
            // root; the root itself is not matched.
            val isTablet = ViewBindings.findChildViewById<View>(
                LayoutInflater
                    .from(requireActivity())
                    .inflate(R.layout.layout_tablet, null, false) as ConstraintLayout,
                R.id.layout_tablet
            ) != null
            if (isTablet) {
                super.finishActivity()
            } else {
                val fromPush = bundle.getBoolean("bundle_child_from_push", false)
                if (fromPush) {
                    AppHelper.startMainActivity(requireActivity(), false, 0, null, 30)
                } else requireActivity().finish()
            }
        }
    }

    /**
     * On phones this hook moves to the next child in PendingList.pending. For example, with 4
     * children and the current one at index 2, it hides the forward button (2 == 4 - 2) and loads
     * index 3; at index 3, or when the child is not found, it does nothing.
     */
    override fun hideKeyboard() {
        val isTablet = ViewBindings.findChildViewById<View>(
            LayoutInflater
                .from(requireActivity())
                .inflate(R.layout.layout_tablet, null, false) as ConstraintLayout,
            R.id.layout_tablet
        ) != null

        if (isTablet) {
            super.hideKeyboard()
        } else {
            // Throws ClassCastException if the pending list is not an ArrayList.
            val childs = PendingList.pending as ArrayList<UserModel>
            val index = childs.indexOfFirst { it.id == child.id }
            if (index >= 0 && index < childs.size - 1) {
                toolbarBinding.forwardButton.isInvisible = index == childs.size - 2
                loadChildDetail(childs[index + 1].id)
            }
        }
    }

    override fun onInitView() {
        val bundle = requireArguments()
        // Bundle.getString returns the "" default when the key is missing or maps to null, so a
        // missing id finishes the activity below.
        val childId = bundle.getString("bundle_child_detail", "")

        if (childId.isNullOrEmpty()) requireActivity().finish()
        else loadChildDetail(childId)
    }

    override fun onInitFlows() {
        sharedViewModel.selectionFlow
            .asLiveData().observe(this) {
                when (it) {
                    is String -> loadChildDetail(it)
                    is Pair<*, *> -> {
                        // A Pair whose first value is -1 shows the progress dialog; any other
                        // first value, for example 0, hides it.
                        if (it.first == -1) showProgressDialog()
                        else dismissProgressDialog()
                    }
                }
            }

        // Only String results are shown, as error messages; every other value is ignored.
        val childDailyInfoObserver = Observer<Any> { result ->

            when (result) {
                is String -> showError(result)

                else -> {}
            }

        }
        childViewModel.attendance
            .asLiveData().observe(this, childDailyInfoObserver)

        // Today's details, emitted by the day page (ChildDetailEmitter), fill the profile header.
        sharedViewModel.refreshEvents
            .asLiveData()
            .observe(viewLifecycleOwner, Observer { UiCallbackHandler(1, this).invoke(it) })

        // A note added from the child menu, and a new profile picture's upload.
        childViewModel.flowDone.asLiveData().observe(viewLifecycleOwner, ResultObserver(this, 0))
        childViewModel.mutableAttendance.asLiveData().observe(viewLifecycleOwner, ResultObserver(this, 1))

        // A Boolean hides the progress dialog and a String shows an error; the final dismiss runs
        // for every value, so progress is always hidden afterwards.
        childViewModel.done
            .asLiveData().observe(viewLifecycleOwner) {
                if (it is Boolean) dismissProgressDialog()
                else if (it is String) showError(it)
                dismissProgressDialog()
            }
    }

    override fun bindToolbarButtons() {
        super.bindToolbarButtons()

        toolbarBinding.tagsView.textAlignment = View.TEXT_ALIGNMENT_CENTER

        val isChildOnly = requireArguments().getBoolean("bundle_child_view_only", false)
        val userRole = AppHelper.pref?.getString("pref_user_type", "").orEmpty()
        val isTablet = ViewBindings.findChildViewById<View>(
            LayoutInflater
                .from(requireActivity())
                .inflate(R.layout.layout_tablet, null, false) as ConstraintLayout,
            R.id.layout_tablet
        ) != null

        // On tablets the forward button stays hidden in view-only mode and for parents, and is
        // shown for other roles; the phone setup below is skipped.
        if (isTablet) {
            if (isChildOnly) {
                toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
                toolbarBinding.forwardButton.visibility = View.INVISIBLE
            } else if (userRole.isEmpty() || "parent".equals(userRole, true)) {
                toolbarBinding.forwardButton.visibility = View.INVISIBLE
            } else toolbarBinding.forwardButton.isVisible = true

            return
        }

        toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.forwardButton.setImageResource(R.drawable.ic_arrow_forward)

        val bundle = requireArguments()
        val allChilds = PendingList.pending as ArrayList<UserModel>
        val currentId = bundle.getString("bundle_child_detail", "")
        // For example, with 3 pending children, the button hides at index 2 (the last) and at -1
        // (id not found), and stays visible at index 0.
        val currentIndex = allChilds.indexOfFirst { it.id == currentId }

        toolbarBinding.forwardButton.isInvisible = currentIndex < 0
                || currentIndex == allChilds.size - 1
    }

    override fun onInitObservers() {
        // Progress stays up until an observer in onInitFlows calls dismissProgressDialog.
        showProgressDialog()

        // The number passed to ChildDetailClickListener picks the action for each view, 0 to 5.
        binding.imvSocial.setOnClickListener(ChildDetailClickListener(this, 0))
        binding.btnEdit.setOnClickListener(ChildDetailClickListener(this, 1))
        binding.tvDob.setOnClickListener(ChildDetailClickListener(this, 2))
        binding.tvEmergence.setOnClickListener(ChildDetailClickListener(this, 3))
        binding.imvTag.setOnClickListener(ChildDetailClickListener(this, 4))
        binding.imvMore.setOnClickListener(ChildDetailClickListener(this, 5))

        binding.viewpager.registerOnPageChangeCallback(
            EventDispatcher(2, this)
        )

        val userRole = AppHelper.pref?.getString("pref_user_type", "").orEmpty()
        // The edit button is shown only for a non-empty role other than parent; otherwise it keeps
        // its layout visibility.
        if (userRole.isNotEmpty() && "parent".equals(userRole, true).not()) {
            binding.btnEdit.isVisible = true
        }
    }

    /**
     * Each call replaces presenter, so the runnable posted 100 ms later reads the new adapter
     * through historyAdapter; any exception while building or posting finishes the activity.
     */
    fun loadChildDetail(childId: String?) {
        try {
            presenter = DetailPagerAdapter(this, calendar, childId.orEmpty())
            binding.viewpager.postDelayed(DispatchRunnable(12, this), 100)
        } catch (e: Exception) {
            requireActivity().finish()
        }
    }

    /**
     * Launches the cropper with default options; the result is handled by imageLauncher.
     */
    fun openCropper() {
        val cropOptions = CropImageOptions()

        CropRequest(cropOptions)
            .also { imageLauncher.launch(it) }
    }
}
