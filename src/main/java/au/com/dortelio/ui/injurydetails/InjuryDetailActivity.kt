/*
 * Shows one injury report passed in through the launching intent by hosting it in
 * InjuryDetailFragment, and sets the toolbar to match the stored user type and the report's
 * signature state. initData reads the parent id and the report from the intent. showGalneZa, run
 * from initObservers, reads those same fields to add the fragment, decide whether the edit button
 * shows and record a view for parents. Editing opens GalneZaActivity for the report id. An OK
 * result from it closes this screen through hideKeyboardAndFinish, which is also the exit taken on
 * back press.
 */
package au.com.dortelio.ui.injurydetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.injury.InjuryDetailFragment
import app.dortelio.helper.AppHelper
import app.ui.click.UiUtils
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.na_2
import ui.widget.LayoutBinding
import extensions.getParcelable

class InjuryDetailActivity : Hilt_InjuryDetailActivity<LayoutBinding>() {

    public override val trackViewModel: TrackViewModel by viewModels()
    /**
     * Taken from the intent in initData; a non-empty value hides the edit button in showGalneZa
     * and is handed to the fragment's onSubmit.
     */
    var parentId: String? = null
    var injuryModel: InjuryModel? = null

    /**
     * Registered as a property so the launcher exists before the activity starts, as the Activity
     * Result API requires; only RESULT_OK closes this screen, and any other result leaves it open.
     */
    val waitNavigate = registerForActivityResult(StartActivityForResult(), {
        if (it.resultCode == RESULT_OK) {
            hideKeyboardAndFinish()
        }
    })


    // Looks up the required child views; reports the id of the first one that is missing.
    override fun inflateBinding(): LayoutBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_injury_detail, null, false)
        var missingId = ViewIds.activity_container
        val layout = ViewBindings.findChildViewById(view, missingId) as FrameLayout?
        if (layout != null) {
            missingId = ViewIds.fragment_banner_ads
            if ((ViewBindings.findChildViewById(view, missingId) as FragmentContainerView?) != null) {
                missingId = ViewIds.layout_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
                if (toolbarView != null) {
                    na_2.b(toolbarView)
                    // The banner container is only checked for presence; the binding keeps just
                    // the root layout and the container frame.
                    return LayoutBinding(2, view as RelativeLayout, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initObservers() {
        showGalneZa()
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        (toolbarBinding.M as AppCompatImageButton).apply {
            visibility = View.GONE
        }
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.injury_reports)
        (toolbarBinding.M as AppCompatImageButton).apply {
            setImageResource(DrawableRes.ic_action_edit)
        }
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.M as AppCompatImageButton).setOnClickListener {
            // Without a report there is no id to edit, so taps do nothing.
            if (injuryModel != null) {
                waitNavigate.launch(
                    Intent(
                        this,
                        GalneZaActivity::class.java
                    ).apply {
                        // Only the report id goes in the intent, under the same key
                        // IncidentListActivity uses for its edit button.
                        putExtra("intent_injury_edit", injuryModel?.id)
                    }
                )
            }
        }

        val userType = AppHelper.prefs?.getString("pref_user_type", "")
        // A missing or empty user type counts as a parent, the same rule showGalneZa uses.
        val isParent =
            (userType.isNullOrEmpty()) or (userType?.equals("parent", true) == true)
        (toolbarBinding.Z as AppCompatImageButton).apply {
            // A non-parent always sees this button; a parent sees it only while parentSignature is
            // null or empty. For example, user type "" with signature "abc" gives GONE, while user
            // type "staff" gives VISIBLE.
            visibility = when {
                !isParent -> View.VISIBLE
                injuryModel?.parentSignature.isNullOrEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            // Parents and unsigned reports get the send icon; only a non-parent on a report with a
            // parent signature gets the add icon.
            setImageResource(
                when {
                    isParent -> DrawableRes.ic_action_send
                    injuryModel?.parentSignature.isNullOrEmpty() -> DrawableRes.ic_action_send
                    else -> DrawableRes.ic_action_add
                }
            )
        }
    }

    override fun hideKeyboardAndFinish() {
        // With the push flag set, the main activity is started and this activity is not finished
        // in that branch.
        if (intent.getBooleanExtra("intent_open_from_push", false)) {
            AppHelper.startMainActivity(this)
        } else {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)
        parentId =
            intent.getStringExtra("intent_injury_parent_id")
        injuryModel =
            intent.getParcelable(
                "intent_injury_detail",
                InjuryModel::class.java
            )

        // With no report there is nothing to show, so the screen closes.
        if (injuryModel == null) {
            finish()
        }
    }

    override fun navigateToLoginScreen() {
        (supportFragmentManager.findFragmentById(ViewIds.activity_container) as? InjuryDetailFragment)?.apply {
            // Does nothing unless the container holds an InjuryDetailFragment, because the as?
            // cast yields null for anything else.
            onSubmit(parentId)
        }
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        hideKeyboardAndFinish()
    }

    fun showGalneZa() {
        // The fragment receives the same report object under its own key; a null injuryModel is
        // passed through as is.
        addFragment(
            InjuryDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "INTENT_INJURY_REPORT",
                        injuryModel
                    )
                }
            },
            add = false
        )
        val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""
        // The result is false whenever a parent id is present or the report already has a parent
        // signature. Otherwise it is true only for the admin staff type or when the stored user id
        // equals the report's staffId. For example, no parent id, an empty signature, staff type
        // "other" and a matching user id give true.
        val isCheckParent: Boolean =
            when {
                parentId.isNullOrEmpty().not() -> false
                injuryModel?.parentSignature.isNullOrEmpty()
                    .not() -> false

                else -> (staffType == "admin") || ((AppHelper.prefs?.getString(
                    "pref_user_id", ""
                ) ?: "") == injuryModel?.staffId)
            }
        (toolbarBinding.M as AppCompatImageButton).isVisible = isCheckParent
        // The ?: "" turns a missing preference into an empty string, and an empty user type counts
        // as parent.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        val isParent = userType.isEmpty() || userType.equals("parent", true)
        if (isParent) {
            // A view is tracked only for parents and only when the report has an id.
            injuryModel?.id?.let {
                trackViewModel.sendViewedTrack(it)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
