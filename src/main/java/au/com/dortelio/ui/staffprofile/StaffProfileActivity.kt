/*
 * Shows staff profiles in one of two ways. If the launching intent carries a single staff member,
 * it is opened straight away in a StaffProfileWindowFragment. Otherwise a list is loaded through
 * the view model, using the centre id, user id and token stored in preferences. Tapping a list
 * entry opens the same fragment at that position over staffList. inflateBinding checks the
 * required child views in order, and initListeners routes the view model's uiState into a
 * ResultObserver.
 */
package au.com.dortelio.ui.staffprofile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomTextView
import app.binding2.ListBinding3
import com.google.android.gms.internal.ads.na_2
import androidx.viewbinding.ViewBindings
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import branotor.ResultObserver
import staffprofile.StaffProfileWindowFragment
import java.io.Serializable

@AndroidEntryPoint
class StaffProfileActivity : Hilt_StaffProfileActivity<ListBinding3>(), ItemClickListener {
    /**
     * Set in initObservers for the single-staff case. onItemClick passes whatever it holds,
     * including null, to the fragment.
     */
    var staffList: List<UserModel>? = null

    private val viewModel by viewModels<StaffProfileViewModel>()

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Read once into a local, so the bundle gets the value held at the moment of the tap.
        val list = staffList
        StaffProfileWindowFragment().apply {
            Bundle().apply {
                // The position indexes into the list passed below. The true flag marks that the
                // fragment was opened from the list.
                putInt("INTENT_STAFF_POS", position)
                putBoolean("INTENT_FROM_STAFF_LIST", true)
                // Casting to Serializable? keeps a null list as null, but a non-null list that is
                // not Serializable makes this cast throw.
                putSerializable("INTENT_STAFF_LIST", list as Serializable?)
                arguments = this
            }
        }.show(supportFragmentManager, "")
    }

    override fun inflateBinding(): ListBinding3 {
        val view = layoutInflater.inflate(R.layout.activity_staff_profile, null, false)
        // Holds the id currently looked up so a missing view can be reported by name
        var id = R.id.fragment_banner_ads
        if (ViewBindings.findChildViewById(view, id) as FragmentContainerView? != null) {
            id = R.id.layout_toolbar
            val toolbarView: View? = ViewBindings.findChildViewById(view, id)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                id = R.id.staff_profile_recycler_view
                val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    // Only the root, cast to LinearLayout, and the recycler view are kept, since
                    // this layout has no refresh view.
                    return ListBinding3(view as LinearLayout, recyclerView)
                }
            }
        }
        // Example: if the toolbar is missing, id holds layout_toolbar and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {
        viewModel.uiState.asLiveData().observe(this, ResultObserver(13, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            (Z as AppCompatImageButton).visibility = View.INVISIBLE
            (E0 as CustomTextView).setText(R.string.staff_profile)
            (X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        }
    }

    override fun initObservers() {
        // IntentCompat reads the parcelable consistently across Android versions. A missing extra
        // gives null and takes the list branch.
        val staff: UserModel? = IntentCompat.getParcelableExtra(intent, "intent_check_list_certain_staff", UserModel::class.java)
        if (staff != null) {
            staffList = arrayListOf(staff)
            // Skips showing a second window when one is already among the fragment manager's
            // fragments, as after the activity is recreated.
            if (supportFragmentManager.fragments.none { it is StaffProfileWindowFragment }) staffList?.let {
                StaffProfileWindowFragment().apply {
                    Bundle().apply {
                        // Position 0 is the only entry, and the flag is false because the fragment
                        // is not opened from the list.
                        putInt("INTENT_STAFF_POS", 0)
                        putBoolean("INTENT_FROM_STAFF_LIST", false)
                        putSerializable("INTENT_STAFF_LIST", it as Serializable)
                        arguments = this
                    }
                }.show(supportFragmentManager, "")
            }
        } else {
            // The layout manager is set only in this branch, so the single-staff path leaves the
            // list unconfigured.
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // Missing prefs or keys become empty strings, so the load is requested even without
            // stored values.
            viewModel.loadStaffList(
                AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            )
        }
    }

}
