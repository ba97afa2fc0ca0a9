/*
 * Lists curriculum programs loaded through CurriculumViewModel, with an upload mode in which the
 * chosen programs are returned to the calling screen. uploadMode stays false until
 * bindToolbarClicks reads it from the intent, and both the adapter and onItemClick depend on it.
 * loadPrograms is the single load path, used by initData and by pull-to-refresh. It sends stored
 * credentials and any programs passed in the intent. Each non-null program list from uiState
 * rebuilds the adapter, and a tap opens the main screen, a program summary or
 * ProgramDetailActivity.
 */
package au.com.dortelio.ui.curriculum

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.curriculum.CurriculumAdapter
import databinding.RefreshListBinding
import app.adapter.IntentExtras
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

class CurriculumActivity : Hilt_CurriculumActivity<RefreshListBinding>(), ItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * When true, taps outside the post button do nothing, and the adapter is built in upload mode.
     */
    var uploadMode = false
    /**
     * Null until the first non-null program list arrives; navigateToLoginScreen then puts a null
     * extra.
     */
    var adapter: CurriculumAdapter? = null
    val viewModel: CurriculumViewModel by viewModels()

    /**
     * Checks the required views in this order: refresh layout, list, banner container, toolbar.
     * The first missing one is named in the exception. Only the refresh layout and list go into
     * the binding.
     */
    override fun inflateBinding(): RefreshListBinding {
        val inflate = layoutInflater.inflate(LayoutRes.activity_curriculum_program, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = ViewIds.curriculum_program_rl
        val resources = ViewBindings.findChildViewById(inflate, id) as SwipeRefreshLayout?
        if (resources != null) {
            id = ViewIds.curriculum_program_rv
            val viewById = ViewBindings.findChildViewById(inflate, id) as RecyclerView?
            if (viewById != null) {
                id = ViewIds.fragment_banner_ads
                val findViewById = ViewBindings.findChildViewById(inflate, id) as FragmentContainerView?
                if (findViewById != null) {
                    id = ViewIds.layout_toolbar
                    val toolbar = ViewBindings.findChildViewById(inflate, id) as View?
                    if (toolbar != null) {
                        na_2.b(toolbar)
                        return RefreshListBinding(
                            inflate as LinearLayout,
                            viewById,
                            resources
                        )
                    }
                }
            }
        }
        // id is the last lookup tried, which is the missing view.
        val name = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // Read here, so this must run before any program list is observed or any row is tapped, or
        // both act as if not in upload mode.
        uploadMode = intent.getBooleanExtra("intent_program_for_upload", false)
        (toolbarBinding.E0 as CustomTextView).setText(StringResources.curriculum_program)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        // In upload mode Z shows a check icon; otherwise it is made invisible and keeps its layout
        // space.
        if (uploadMode) {
            (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_action_check)
        } else {
            (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadPrograms()
    }

    override fun initListeners() {
        viewModel.uiState.asLiveData().observe(this) { state ->
            val programs = (state as RequestOptions).extra as List<DiaryModel>? ?: return@observe
            // Every non-null emission builds a fresh adapter that replaces the previous one. Null
            // data leaves the current list as it is.
            // As ResultCallback kind 22: progress shows for a known non-parent user outside public
            // mode, and public mode makes the list read-only.
            val fromPublicMode = intent.getBooleanExtra("intent_program_from_public_mode", false)
            val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
            val canEdit = userType.isNotEmpty() && !userType.equals("parent", true) && !fromPublicMode
            adapter = CurriculumAdapter(this, programs, canEdit, uploadMode, fromPublicMode)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun initObservers() {
        // The activity itself is the listener, so a pull goes through onRefresh to loadPrograms.
        binding.refreshLayout.setOnRefreshListener(this)
        val colorRes = ColorRes.screen_bg
        val layoutManager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.recyclerView
        // True tells the RecyclerView that adapter changes never alter its own size, so it can
        // skip re-measuring on item updates.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        // The positive check keeps getColor from being called with an id of zero or below.
        if (colorRes > 0) {
            // Divider between items in the screen background colour
            val decoration = MaterialDividerItemDecoration(this, null, layoutManager.orientation)
            decoration.dividerColor = getColor(colorRes)
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun onItemClick(model: Any?, clickType: View, position: Int) {
        // Cases are checked in priority order. The post button always opens the main screen
        // filtered as "programid_<id>", for example "programid_42", even in upload mode. Any other
        // tap is ignored in upload mode. A custom program opens its summary, and any other program
        // opens ProgramDetailActivity.
        model as DiaryModel
        val programId = model.id
        if (clickType.id == ViewIds.item_curriculum_tv_post) {
            AppHelper.startMainActivity(this, filter = "programid_$programId")
            return
        }
        if (uploadMode) {
            return
        }
        val intentFromPublic = intent.getBooleanExtra("intent_program_from_public_mode", false)
        if (model.customProgram) {
            AppHelper.openProgramSummary(programId, intentFromPublic, this)
            return
        }
        val showCheck = intent.getBooleanExtra("intent_program_show_check", false)
        // The detail screen gets the program id plus the show-check and public-mode flags
        // forwarded from this screen's own intent, each defaulting to false.
        startActivity(Intent(this, ProgramDetailActivity::class.java)
            .also {
                it.putExtra("intent_program_detail", programId)
                it.putExtra("intent_program_show_check", showCheck)
                it.putExtra("intent_program_from_public_mode", intentFromPublic)
            })
    }

    /**
     * Finishes with RESULT_OK and puts the adapter's highlighted items under
     * "intent_program_for_upload", the same key that switched on upload mode.
     */
    override fun navigateToLoginScreen() {
        val data = Intent().also {
            it.putExtra("intent_program_for_upload", adapter?.getHighlightedItems())
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun loadPrograms() {
        // Stops the spinner before the request, so it does not stay visible after a pull; new data
        // arrives later through uiState.
        binding.refreshLayout.isRefreshing = false
        // From Android 13 (TIRAMISU) the extra is read through IntentExtras. Older versions use
        // the deprecated untyped getSerializableExtra with an as? cast, which yields null when the
        // extra is missing or has another type.
        val selectedProgramIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentExtras.getWebCustomProgram(intent) as ArrayList<DiaryModel>?
        } else {
            @Suppress("DEPRECATION")
            val programs = intent.getSerializableExtra("intent_web_custom_program") as? ArrayList<DiaryModel>
            programs
        }

        // Missing preferences are sent as empty strings rather than stopping the request.
        viewModel.loadList(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            userId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
            selectedProgramIds = selectedProgramIds
        )
    }

    override fun onRefresh() {
        loadPrograms()
    }
}
