/*
 * Lists the available forms and opens one in FormDetailsActivity when a row is tapped. It inflates
 * the layout and checks its required views into a SimpleListBinding that holds the root and the
 * RecyclerView. initData reads the centre, user and token from preferences and runs
 * LoadFormBuildersCoroutine on a dispatcher. Each emitted ApiError goes to a FormListLoader bound
 * to the view model. initListeners observes the view model's state, and initObservers sets up the
 * list's layout manager and optional dividers.
 */
package au.com.dortelio.ui.forms.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.FormBuilderModel
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.binding2.SimpleListBinding
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import coroutines.CoroutineDispatchers
import flow.FlowUtils
import flows.CollectingFlow
import app.forms.FormListLoader
import app.dortelio.helper.AppHelper
import app.error.ApiError
import flows.BlockFlow
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import branotor.ResultObserver

import app.sync.LoadFormBuildersCoroutine
import app.view.ViewProvider

@AndroidEntryPoint
class FormListActivity : Hilt_FormListActivity<SimpleListBinding>(),
    ItemClickListener {
    companion object {
        const val DEFAULT_FORM_LIST_TYPE = 0
    }

    val viewModel: FormListViewModel by viewModels()

    /**
     * The item must be a FormBuilderModel, or the cast throws ClassCastException. Its id is sent
     * under "intent_program_detail", the same key FormDetailsActivity reads in its initData.
     */
    override fun onItemClick(
        item: Any?,
        view: View,
        position: Int,
    ) {
        val formId = (item as FormBuilderModel).id
        val intent = Intent(this, FormDetailsActivity::class.java)
        intent.putExtra("intent_program_detail", formId)
        startActivity(intent)
    }

    /**
     * Checks the RecyclerView, then the banner container, then the toolbar. The first missing one
     * is reported by its id, and only the root and the list go into the binding.
     */
    override fun inflateBinding(): SimpleListBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_form_list, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var viewId = ViewIds.form_builder_rv
        val listView: RecyclerView? = ViewBindings.findChildViewById(view, viewId)
        if (listView != null) {
            viewId = ViewIds.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, viewId) != null) {
                viewId = ViewIds.layout_toolbar
                val toolbar: View? = ViewBindings.findChildViewById(view, viewId)
                if (toolbar != null) {
                    na_2.b(toolbar)
                    return SimpleListBinding(view as LinearLayout, listView)
                }
            }
        }
        // Reached only when a lookup returned null, so viewId holds the id that failed.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Load the forms for the signed-in user and centre
        val listViewModel = viewModel
        // A missing preferences object or key gives "" for each value. Unlike the details screen,
        // an empty value does not stop the load here.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        val repository = listViewModel.repository
        val loader = BlockFlow<ApiError> { LoadFormBuildersCoroutine(this, repository, centreId, userId, token) }
        val dispatcher = CoroutineDispatchers.dispatcher
        // The load runs on the dispatcher, and each emitted ApiError is collected in the scope
        // taken from the view model.
        val flow = FlowUtils.flowOn(loader, dispatcher)
        val listLoader = FormListLoader(listViewModel)
        // Each emitted result is handed to the loader, which is bound to this activity's view
        // model.
        FlowUtils.launchIn(CollectingFlow(flow) { listLoader.load(it) }, z0_2.j(listViewModel))
    }

    override fun initListeners() {
        // Observes the view model's state with this activity as lifecycle owner.
        z0_2.a(viewModel.state).e(this, ResultObserver(3, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // Set title
        (getToolbarBinding().titleText as CustomTextView).setText(StringResources.forms)

        // Hide action button
        (getToolbarBinding().actionButton as AppCompatImageButton).visibility = View.INVISIBLE

        // Set icon
        (getToolbarBinding().backButton as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
    }

    override fun initObservers() {
        // Setup recyclerView
        getBinding().apply {
            val dividerColor = ColorRes.upload_edt_hint
            val layoutManager = LinearLayoutManagerWrapper(
                RecyclerView.VERTICAL,
                false
            )
            listView.also {
                // The size is not fixed, so the list re-measures itself when its contents change.
                it.setHasFixedSize(false)
                it.layoutManager = layoutManager
                // Defined resource ids are positive, so the divider is added only when the colour
                // id is set.
                if (dividerColor > 0) {
                    val decoration = MaterialDividerItemDecoration(
                        this@FormListActivity,
                        null,
                        layoutManager.orientation
                    )
                    decoration.setDividerColor(this@FormListActivity.getColor(dividerColor))
                    // No divider is drawn after the last row.
                    decoration.isLastItemDecorated = false
                    it.addItemDecoration(decoration)
                }
            }
        }
    }
}
