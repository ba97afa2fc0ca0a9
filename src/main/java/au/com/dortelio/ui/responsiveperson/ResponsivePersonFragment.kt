/*
 * Shows a person profile screen whose layout has two variants, chosen by a boolean argument. The
 * fragment builds its view binding by looking up each required child view and stops at the first
 * one that is missing. It then reads the saved centre and user values from shared preferences and
 * asks the view model for a session and for user information. Results and events from the view
 * model come back through two flows, each observed with its own observer tied to the view
 * lifecycle.
 */
package au.com.dortelio.ui.responsiveperson

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import app.binding2.ProfileBinding2
import extensions.hide
import extensions.show
import app.dortelio.helper.AppHelper
import app.barchart.ClickDispatcher
import app.di.LayoutRes
import app.di.ViewIds
import app.fragment.person.ResponsivePersonHiltBase
import app.fragment.person.ResponsivePersonObserver

class ResponsivePersonFragment : ResponsivePersonHiltBase<ProfileBinding2>() {

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes but not the fragment's removal.
     */
    private val viewModel by viewModels<ResponsiveViewModel>()

    // Binds the inflated layout, failing on the first required view that is missing
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProfileBinding2 {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // params without adding the view to it.
        val view = inflater.inflate(LayoutRes.fragment_responsive_person, group, false)
        // The id is a var so that, when a lookup fails, it still holds the ID of the view that was
        // missing for the error message below.
        var id = ViewIds.imv_rp_avatar
        val imvRpAvatar = ViewBindings.findChildViewById(view, id) as CircularImageView?
        if (imvRpAvatar != null) {
            id = ViewIds.imv_rp_avatar_listing
            val imvRpAvatarListing = ViewBindings.findChildViewById(view, id) as CircularImageView?
            if (imvRpAvatarListing != null) {
                id = ViewIds.imv_sun
                // This view and the duty listing text below are only checked for presence and are
                // not stored in the binding.
                if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
                    id = ViewIds.layout_toolbar
                    val layoutToolbar = ViewBindings.findChildViewById<View>(view, id)
                    if (layoutToolbar != null) {
                        na_2.b(layoutToolbar)
                        id = ViewIds.ll_responsive_person
                        val llResponsivePerson = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (llResponsivePerson != null) {
                            id = ViewIds.ll_responsive_person_listing
                            val llResponsivePersonListing = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                            if (llResponsivePersonListing != null) {
                                id = ViewIds.ll_uv_alert
                                val llUvAlert = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                                if (llUvAlert != null) {
                                    id = ViewIds.tv_rp_duty
                                    val tvRpDuty = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                    if (tvRpDuty != null) {
                                        id = ViewIds.tv_rp_duty_listing
                                        if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                                            id = ViewIds.tv_rp_name
                                            val tvRpName = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                            if (tvRpName != null) {
                                                id = ViewIds.tv_rp_name_listing
                                                val tvRpNameListing = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                                if (tvRpNameListing != null) {
                                                    id = ViewIds.tv_rp_position_listing
                                                    val tvRpPositionListing = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                                    if (tvRpPositionListing != null) {
                                                        id = ViewIds.tv_uv_index
                                                        val tvUvIndex = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                                        if (tvUvIndex != null) {
                                                            id = ViewIds.tv_uv_new
                                                            val tvUvNew = ViewBindings.findChildViewById(view, id) as CustomTextView?
                                                            if (tvUvNew != null) {
                                                                // The root is cast to LinearLayout, so a layout
                                                                // whose root is another type throws
                                                                // ClassCastException here even when every child is
                                                                // found.
                                                                return ProfileBinding2(
                                                                    view as LinearLayout, imvRpAvatar,
                                                                    imvRpAvatarListing, llResponsivePerson,
                                                                    llResponsivePersonListing, llUvAlert, tvRpDuty,
                                                                    tvRpName, tvRpNameListing, tvRpPositionListing,
                                                                    tvUvIndex, tvUvNew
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
        }
        // Example: if ll_uv_alert is absent, every earlier lookup has passed, id still equals
        // ViewIds.ll_uv_alert, and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onInitObservers() {
        // Toggle between New and Old UI
        if (arguments?.getBoolean("IS_NEW_UI", false) == true) {
            binding.leftCard.show()
            binding.infoLayout.hide()
            // The right card is shown in both branches, so only the left card and the info layout
            // swap.
            binding.rightCard.show()
        } else {
            binding.leftCard.hide()
            binding.infoLayout.show()
            binding.rightCard.show()
        }

        binding.labelFive.setOnClickListener(ClickDispatcher(9, this))

        // The elvis fallback repeats the default so that a null prefs object gives the same value
        // as a missing key.
        val locationTopbar = AppHelper.prefs?.getString("pref_centre_location", "Sydney") ?: "Sydney"

        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        // The session request is sent before the user information request. Both read the centre ID
        // from preferences on their own.
        viewModel.getSession(centreId, locationTopbar)
        fetchUserDetails()
    }

    override fun onInitFlows() {
        // Going through LiveData with viewLifecycleOwner stops delivery once the view is
        // destroyed. This keeps the observers from touching a binding that no longer exists.
        viewModel.resultsReadOnly.asLiveData().observe(viewLifecycleOwner, ResponsivePersonObserver(this, 0))
        viewModel.eventsReadOnly.asLiveData().observe(viewLifecycleOwner, ResponsivePersonObserver(this, 1))
    }

    /**
     * Reads all three values from preferences on each call, so calling it again sends whatever is
     * saved at that moment.
     */
    fun fetchUserDetails() {
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        viewModel.getUserInformation(userId, token, centreId)
    }
}
