/*
 * Lets the user view and edit their parent details. Eleven required views are bound from the
 * layout, and the view model is initialized with the stored centre, user and token values. Its
 * events flow delivers the loaded details and its alerts flow reports the save result, both
 * through ParentDetailsObserver. Taps on the date-of-birth field or the photo go through
 * ParentDetailsClickListener, and a picked-image result is handled by pickImageLauncher.
 * navigateToLoginScreen gathers the ten text fields in a fixed order and submits them to the view
 * model, together with the selected images and an alias path.
 */
package au.com.dortelio.ui.parentdetails

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import app.callback.MultiCallback
import app.parentdetails.ParentDetailsClickListener
import app.parentdetails.ParentDetailsObserver
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.ScalingImageView
import app.binding2.EditFormBinding2 as EditFormBinding
import com.google.android.gms.internal.ads.na_2
import contract.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import extensions.string
import app.dortelio.helper.AppHelper
import app.ui.click.setAdjustResize

@AndroidEntryPoint
class ParentDetailsActivity : Hilt_ParentDetailsActivity<EditFormBinding>() {

    private val viewModel: ParentDetailsViewModel by viewModels()
    /**
     * The selected media is passed to submit as imageUris. The list starts empty, so a submit made
     * before any pick sends no images.
     */
    var imageUris: ArrayList<MediaModel> = ArrayList()

    /**
     * This is registered while the activity is being constructed, which the AndroidX result API
     * requires. Registration must happen before the activity reaches STARTED; calling it later,
     * such as from inside a click handler, throws.
     */
    val pickImageLauncher =
        registerForActivityResult(ResultContract(6)) {
            // The picked photo replaces the selection and is shown (MultiCallback's photo branch).
            MultiCallback(15, this).onActivityResult(it)
        }

    /**
     * This uses the same ordered-lookup pattern across all eleven views: id keeps the last ID
     * tried, so the exception names the first view that is missing. For example, a layout lacking
     * only the suburb field reports parent_details_edt_suburb.
     */
    override fun inflateBinding(): EditFormBinding {
        val view = layoutInflater.inflate(R.layout.activity_parent_details, null, false)
        var id = R.id.fragment_banner_ads
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
            id = R.id.layout_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                id = R.id.parent_details_edt_address
                val address = ViewBindings.findChildViewById<CustomEditText>(view, id)
                if (address != null) {
                    id = R.id.parent_details_edt_crn
                    val crn = ViewBindings.findChildViewById<CustomEditText>(view, id)
                    if (crn != null) {
                        id = R.id.parent_details_edt_dob
                        val dob = ViewBindings.findChildViewById<CustomEditText>(view, id)
                        if (dob != null) {
                            id = R.id.parent_details_edt_email
                            val email = ViewBindings.findChildViewById<CustomEditText>(view, id)
                            if (email != null) {
                                id = R.id.parent_details_edt_home_phone
                                val homePhone = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                if (homePhone != null) {
                                    id = R.id.parent_details_edt_phone
                                    val phone = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                    if (phone != null) {
                                        id = R.id.parent_details_edt_postcode
                                        val postcode = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                        if (postcode != null) {
                                            id = R.id.parent_details_edt_state
                                            val state = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                            if (state != null) {
                                                id = R.id.parent_details_edt_suburb
                                                val suburb = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                                if (suburb != null) {
                                                    id = R.id.parent_details_edt_work_phone
                                                    val workPhone = ViewBindings.findChildViewById<CustomEditText>(view, id)
                                                    if (workPhone != null) {
                                                        id = R.id.parent_details_imv_photo
                                                        val photo = ViewBindings.findChildViewById<ScalingImageView>(view, id)
                                                        if (photo != null) {
                                                            // The arguments are positional and must follow the
                                                            // binding constructor's order. Swapping two
                                                            // CustomEditText arguments would still compile but
                                                            // would bind the wrong fields.
                                                            return EditFormBinding(
                                                                view as RelativeLayout, address, crn, dob,
                                                                email, homePhone, phone, postcode, state,
                                                                suburb, workPhone, photo
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            ivToolbarBack.setImageResource(R.drawable.ic_action_back)
            tvToolbarTitle.setText(R.string.manage_my_details)
            // On this screen the add-media slot shows the send icon instead of being hidden.
            ivToolbarAddMedia.setImageResource(R.drawable.ic_action_send)
        }
    }

    override fun initData(bundle: Bundle?) {
        setAdjustResize()
    }

    override fun initListeners() {
        // events carry the loaded details (kind 0), alerts the result of saving them (kind 1).
        viewModel.events.asLiveData().observe(this, ParentDetailsObserver(this, 0))
        // Both flows are observed as LiveData tied to this activity, so values are delivered only
        // while it is started and observation ends when it is destroyed.
        viewModel.alerts.asLiveData().observe(this, ParentDetailsObserver(this, 1))
    }

    override fun navigateToLoginScreen() {
        // The array is positional, and its order does not follow the field numbering: fourth comes
        // first, then first, ninth, eighth and so on. Because it is passed as a plain array,
        // position alone identifies each value, so reordering these lines changes what submit
        // receives at each index.
        val parentDetails = arrayOf(
            binding.fourthEditText.string,
            binding.firstEditText.string,
            binding.ninthEditText.string,
            binding.eighthEditText.string,
            binding.seventhEditText.string,
            binding.sixthEditText.string,
            binding.tenthEditText.string,
            binding.fifthEditText.string,
            binding.secondEditText.string,
            binding.thirdEditText.string
        )

        // Preferences are read at submit time rather than cached, so any change made since
        // initialize is picked up. centreAlias always gets a trailing slash; for example, a stored
        // alias of north becomes north/.
        viewModel.submit(
            imageUris = imageUris,
            details = parentDetails,
            centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            tokenId = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty(),
            centreAlias = "${AppHelper.prefs?.getString("pref_centre_alias", "").orEmpty()}/"
        )
    }

    override fun initObservers() {
        binding.apply {
            // The date of birth opens a date picker; the photo opens the camera, seeded with the
            // current selection.
            thirdEditText.setOnClickListener(ParentDetailsClickListener(this@ParentDetailsActivity, 0))
            scalingImage.setOnClickListener(ParentDetailsClickListener(this@ParentDetailsActivity, 1))
        }
        // Initialization runs after both click listeners are attached. Its results come back
        // through the events observer registered in initListeners.
        viewModel.initialize(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty(),
            userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty(),
            tokenId = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        )
    }

    companion object {
        const val initialValue = 0
    }
}
