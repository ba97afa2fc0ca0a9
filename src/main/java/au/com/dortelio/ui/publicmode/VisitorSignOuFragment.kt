/*
 * Builds the visitor sign-out screen in the same shape as the sign-in one. createBinding checks
 * the required child views of the sign-out layout, and onInitView loads a user list on the IO
 * dispatcher and passes each emission to the view model's signOutVisitor. onInitFlows observes
 * signOutFlow and resultFlow for as long as the view exists. onInitObservers sets the signature
 * hint, lays the list out with dividers and attaches the action click handler.
 */
package au.com.dortelio.ui.publicmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.SignatureView
import app.barchart.ClickDispatcher as ViewClickListener
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import coroutines.CoroutineDispatchers
import app.sync.UserListFetcher
import app.binding2.SignatureListBinding
import app.error.ApiError
import kotlinx.coroutines.Dispatchers
import flows.OnEachFlow
import flows.BlockFlow as SuspendFlow
import flow.FlowUtils
import app.dortelio.helper.AppHelper
import java.util.Locale
import app.publicmode.PublicModeAdapter
import app.publicmode.signOutVisitor
import app.publicmode.VisitorSignOutFragmentBase
import app.publicmode.VisitorSignOutObserver

class VisitorSignOuFragment :
    VisitorSignOutFragmentBase<SignatureListBinding>() {
    /**
     * Public and nullable; it starts as null, so any reader must handle null.
     */
    var visitorAdapter: PublicModeAdapter? = null
    /**
     * Scoped to this fragment through viewModels(). Its viewModelScope runs the user-list fetch.
     */
    val viewModel: VisitorSignOutViewModel by viewModels()

    /**
     * Uses the same first-missing-wins check as the sign-in binding. id tracks the view being
     * looked up, so the exception names the first absent view among btn_submit, layout_toolbar,
     * lb_signature, recycler_view, rl_title and signature_view.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SignatureListBinding {
        val view = layoutInflater.inflate(R.layout.fragment_visitor_sign_out, container, false)
        var id = R.id.btn_submit
        val btnSubmit = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
        if (btnSubmit != null) {
            id = R.id.layout_toolbar
            val toolbar: View? = ViewBindings.findChildViewById(view, id)
            if (toolbar != null) {
                na_2.b(toolbar)
                id = R.id.lb_signature
                // lb_signature and rl_title are only checked for presence and are left out of
                // SignatureListBinding.
                if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                    id = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.rl_title
                        if ((ViewBindings.findChildViewById(view, id) as CustomTextView?) != null) {
                            id = R.id.signature_view
                            val signatureView = ViewBindings.findChildViewById(view, id) as SignatureView?
                            if (signatureView != null) {
                                // The root must be a NestedScrollView or this cast throws
                                // ClassCastException.
                                return SignatureListBinding(
                                    view as NestedScrollView,
                                    btnSubmit,
                                    recyclerView,
                                    signatureView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the view whose id is left in
        // id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Preference values fall back to the empty string, whether prefs is null or the key is
     * missing.
     */
    override fun onInitView() {
        val centreUserId =
            AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId =
            AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val accessToken =
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // The fetch is wrapped in a flow, moved to Dispatchers.IO and launched in viewModelScope.
        // Each emission is cast to ApiError before signOutVisitor receives it.
        val visitors = SuspendFlow(
            UserListFetcher(
                viewModel.visitorRepository,
                centreId,
                centreUserId,
                accessToken,
                null
            )
        )
        // Reads the dispatcher holder first so it is initialised before the background dispatcher is used
        CoroutineDispatchers.defaultDispatcher
        val backgroundVisitors = FlowUtils.flowOn(visitors, Dispatchers.IO)
        FlowUtils.launchIn(
            OnEachFlow(backgroundVisitors) { viewModel.signOutVisitor(it as ApiError) },
            viewModel.viewModelScope
        )
    }

    /**
     * Both observers are bound to viewLifecycleOwner. VisitorSignOutObserver is built with 0 for
     * signOutFlow and 1 for resultFlow.
     */
    override fun onInitFlows() {
        viewModel.signOutFlow.asLiveData().observe(viewLifecycleOwner, VisitorSignOutObserver(this, 0))
        viewModel.resultFlow.asLiveData().observe(viewLifecycleOwner, VisitorSignOutObserver(this, 1))
    }

    override fun onInitObservers() {
        binding!!.signatureView.setHint(
            String.format(
                Locale.US, getString(R.string.signature_of),
                getString(R.string.visitor)
            )
        )
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while attached.
        val context = requireContext()
        val recyclerView = binding!!.recyclerView
        val dividerColor = R.color.upload_edt_hint
        // The divider below is built from manager.orientation, so it follows whatever direction
        // this manager lays items out in.
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip relayout of its parent.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        // dividerColor is a colour resource id, so this check passes for any real id; only a zero
        // or negative value would skip the divider.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(context, null, manager.orientation)
            decoration.setDividerColor(context.getColor(dividerColor))
            // No divider is drawn below the last row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        // ClickDispatcher receives 24 and this fragment, where the sign-in screen passes 23.
        binding!!.actionText.setOnClickListener(
            ViewClickListener(24, this)
        )
    }
}
