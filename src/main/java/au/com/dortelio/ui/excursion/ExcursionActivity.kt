/*
 * Shows an excursion form whose content ExcursionViewModel loads for the program detail passed in
 * the intent. inflateBinding checks the layout's required views and builds DetailFormBinding2. It
 * reads the child-name and parent-name fields from inside their own container into a nested
 * ExcursionParentBinding. initData closes the screen if no detail was passed; otherwise it calls
 * load with the stored centre id, user id and token. initListeners routes the view model's uiState
 * and events to ExcursionCallback, and the loaded DiaryModel and child-picker lists are held as
 * public fields.
 */
package au.com.dortelio.ui.excursion

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.MediaView
import au.com.dortelio.ui.view.SignatureView
import com.google.android.gms.internal.ads.na_2
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DetailFormBinding2
import app.binding2.DualModeBinding as ExcursionParentBinding
import app.excursion.ExcursionCallback
import app.dortelio.helper.AppHelper as AppPreferences
import app.di.DrawableRes as Drawables
import app.di.LayoutRes as Layouts
import app.di.StringResources
import app.di.ViewIds
import app.ui.click.setAdjustResize

@AndroidEntryPoint
class ExcursionActivity : Hilt_ExcursionActivity<DetailFormBinding2>() {
    val viewModel by viewModels<ExcursionViewModel>()

    /**
     * Set only when initData finds a non-empty detail, at the same time as load is called.
     */
    var programDetail: String? = null
    var diaryModel: DiaryModel? = null

    /** The loaded excursion (diaryModel), as the form's observer and click handler read it. */
    var excursion: DiaryModel
        get() = diaryModel!!
        set(value) {
            // Writing excursion writes diaryModel. Reading excursion while diaryModel is still
            // null throws NullPointerException, so it may only be read after a value has been set.
            diaryModel = value
        }

    /** The children offered in the picker (names and ids in step) and the ids ticked. */
    var childNames: ArrayList<String>? = null
    var childIds: ArrayList<String>? = null
    var selectedChildIds: ArrayList<String>? = null
    companion object {
            const val defaultId = 0
    }

    override fun inflateBinding(): DetailFormBinding2 {
        // Inflated without a parent; the root is returned inside the binding rather than attached
        // here.
        val root = layoutInflater.inflate(Layouts.activity_excursion, null, false)

        // A missing id throws the NullPointerException from missingView, and a view of the wrong
        // class makes the cast throw ClassCastException.
        val btnSubmit = ViewBindings.findChildViewById(root, ViewIds.excursion_btn_submit) as CustomClickTextView?
            ?: throw missingView(root, ViewIds.excursion_btn_submit)
        val edtEmergencyName = ViewBindings.findChildViewById(root, ViewIds.excursion_edt_emergency_name) as CustomEditText?
            ?: throw missingView(root, ViewIds.excursion_edt_emergency_name)
        val edtEmergencyPhone = ViewBindings.findChildViewById(root, ViewIds.excursion_edt_emergency_phone) as CustomEditText?
            ?: throw missingView(root, ViewIds.excursion_edt_emergency_phone)
        val edtEmergencyRel = ViewBindings.findChildViewById(root, ViewIds.excursion_edt_emergency_rel) as CustomEditText?
            ?: throw missingView(root, ViewIds.excursion_edt_emergency_rel)
        val edtParentPhone = ViewBindings.findChildViewById(root, ViewIds.excursion_edt_parent_phone) as CustomEditText?
            ?: throw missingView(root, ViewIds.excursion_edt_parent_phone)
        val imvLogo = ViewBindings.findChildViewById(root, ViewIds.excursion_imv_logo) as CircularImageView?
            ?: throw missingView(root, ViewIds.excursion_imv_logo)
        val imvSign = ViewBindings.findChildViewById(root, ViewIds.excursion_imv_sign) as ImageView?
            ?: throw missingView(root, ViewIds.excursion_imv_sign)
        val lbMedia = ViewBindings.findChildViewById(root, ViewIds.excursion_lb_media) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_lb_media)
        // Looked up as a plain View so the next two fields are searched only inside this
        // container. It must be a LinearLayout, or the cast when building ExcursionParentBinding
        // throws.
        val llParent = ViewBindings.findChildViewById<View>(root, ViewIds.excursion_ll_parent)
            ?: throw missingView(root, ViewIds.excursion_ll_parent)
        // A missing child is reported against the container, not against the root.
        val edtChildName = ViewBindings.findChildViewById(llParent, ViewIds.excursion_edt_child_name) as CustomEditText?
            ?: throw missingView(llParent, ViewIds.excursion_edt_child_name)
        val edtParentName = ViewBindings.findChildViewById(llParent, ViewIds.excursion_edt_parent_name) as CustomEditText?
            ?: throw missingView(llParent, ViewIds.excursion_edt_parent_name)
        val parentBinding = ExcursionParentBinding(llParent as LinearLayout, edtChildName, edtParentName)
        val mediaView = ViewBindings.findChildViewById(root, ViewIds.excursion_media_view) as MediaView?
            ?: throw missingView(root, ViewIds.excursion_media_view)
        // The scroll view, emergency title and banner-ads container are checked for presence but
        // not kept.
        ViewBindings.findChildViewById(root, ViewIds.excursion_scroll_view) as NestedScrollView?
            ?: throw missingView(root, ViewIds.excursion_scroll_view)
        val signatureViewParent = ViewBindings.findChildViewById(root, ViewIds.excursion_signature_view_parent) as SignatureView?
            ?: throw missingView(root, ViewIds.excursion_signature_view_parent)
        val tvCost = ViewBindings.findChildViewById(root, ViewIds.excursion_tv_cost) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_cost)
        val tvDate = ViewBindings.findChildViewById(root, ViewIds.excursion_tv_date) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_date)
        val tvDescription = ViewBindings.findChildViewById(root, ViewIds.excursion_tv_description) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_description)
        ViewBindings.findChildViewById(root, ViewIds.excursion_tv_emergency_title) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_emergency_title)
        val tvRiskPlan = ViewBindings.findChildViewById(root, ViewIds.excursion_tv_risk_plan) as CustomClickTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_risk_plan)
        val tvTitle = ViewBindings.findChildViewById(root, ViewIds.excursion_tv_title) as CustomTextView?
            ?: throw missingView(root, ViewIds.excursion_tv_title)
        ViewBindings.findChildViewById(root, ViewIds.fragment_banner_ads) as FragmentContainerView?
            ?: throw missingView(root, ViewIds.fragment_banner_ads)
        val layoutToolbar = ViewBindings.findChildViewById<View>(root, ViewIds.layout_toolbar)
            ?: throw missingView(root, ViewIds.layout_toolbar)
        // The toolbar is looked up as a plain View and passed on before the binding is built.
        na_2.b(layoutToolbar)

        // The root must be a LinearLayout or the cast throws. Arguments are positional and must
        // follow DetailFormBinding2's constructor order.
        return DetailFormBinding2(
            root as LinearLayout,
            btnSubmit,
            edtEmergencyName,
            edtEmergencyPhone,
            edtEmergencyRel,
            edtParentPhone,
            imvLogo,
            imvSign,
            lbMedia,
            parentBinding,
            mediaView,
            signatureViewParent,
            tvCost,
            tvDate,
            tvDescription,
            tvRiskPlan,
            tvTitle
        )
    }

    // Error raised when the inflated layout lacks a required view.
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * setAdjustResize runs before the intent is read. A null or empty detail closes the screen.
     * finish() does not return from this method, so the else branch is what keeps load from
     * running in that case.
     */
    override fun initData(bundle: Bundle?) {
        setAdjustResize()
        val detail = intent.getStringExtra("intent_program_detail")
        if (detail.isNullOrEmpty()) {
            finish()
        } else {
            programDetail = detail
            // Each value falls back to an empty string both when the key is missing and when
            // sharedPreferences itself is null. load therefore always receives non-null strings,
            // which may be empty.
            val centreId = AppPreferences.sharedPreferences?.getString("pref_centre_id", "") ?: ""
            val userId = AppPreferences.sharedPreferences?.getString("pref_user_id", "") ?: ""
            val userToken = AppPreferences.sharedPreferences?.getString("pref_user_tkn", "") ?: ""
            viewModel.load(centreId, userId, userToken, detail)
        }
    }

    override fun initListeners() {
        // Both flows go to ExcursionCallback, told apart by 0 for uiState and 1 for events. Values
        // are delivered only while the activity is at least started.
        viewModel.uiState.asLiveData().observe(this, ExcursionCallback(this, 0))

        viewModel.events.asLiveData().observe(this, ExcursionCallback(this, 1))
    }


    override fun bindToolbarClicks() {
        // The base setup runs first, and the title, back icon and right-button visibility set here
        // replace its values. INVISIBLE keeps the right button's space in the toolbar layout,
        // unlike GONE.
        super.bindToolbarClicks()
        toolbarBinding.txtTitle.setText(StringResources.excursion)
        toolbarBinding.btnLeft.setImageResource(Drawables.ic_action_back)
        toolbarBinding.btnRight.visibility = View.INVISIBLE
    }

}
