/*
 * Shows the library details for one program id and handles the borrow and like buttons on its
 * items. initData reads the id from the launching intent and closes the screen when the id is
 * missing. It stores the id as the list's tag and triggers the first load, and reloadFromTag reads
 * the tag back, so every reload uses that stored id. initListeners ties the view model's events,
 * state and scrollEvents streams to LibraryDetailsObserver variants 0, 1 and 2. onItemClick
 * switches on the clicked view's id. A borrow click builds an ItemStatusUpdate request from the
 * session values, and a like click hands the item id to the view model.
 */
package au.com.dortelio.ui.library.details

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.dispatch.DispatchAdapter as ActionCallback
import app.adapter.ClickDispatcher as ClickHandler
import flows.OnEachFlow
import com.google.android.gms.internal.ads.na_2
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import app.binding2.SearchBarListBinding
import flow.FlowUtils
import flows.BlockFlow
import app.dortelio.helper.AppUtils
import app.syvelio.BorrowBookAction
import app.syvelio.LibraryDetailsCollector
import app.error.ApiError
import app.syvelio.LibraryDetailsObserver
import app.ui.ItemClickListener
import app.sync.ItemStatusUpdate as BorrowBookRequest
import app.sync.WelterexRepository
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import coroutines.CoroutineDispatchers as DispatcherHolder

class LibraryDetailsActivity : Hilt_LibraryDetailsActivity<SearchBarListBinding>(),
    ItemClickListener {

    val viewModel: LibraryDetailsViewModel by viewModels()

    /**
     * Each required view is checked in the same all-or-nothing way as the add screen; only four of
     * the views end up as binding fields.
     */
    override fun inflateBinding(): SearchBarListBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_library_details, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = ViewIds.details_btn_send
        val sendButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (sendButton != null) {
            id = ViewIds.details_edt_message
            val messageText = ViewBindings.findChildViewById<CustomEditText>(view, id)
            if (messageText != null) {
                id = ViewIds.details_ll_input
                // The input row and the banner ads container are only checked for presence and are
                // not kept.
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = ViewIds.fragment_banner_ads
                    if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) != null) {
                        id = ViewIds.layout_toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                        if (toolbarView != null) {
                            // The toolbar is passed to na_2.b before the list and refresh views
                            // are looked up.
                            na_2.b(toolbarView)
                            id = ViewIds.library_detail_recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recyclerView != null) {
                                id = ViewIds.library_detail_refresh_layout
                                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                                if (refreshLayout != null) {
                                    return SearchBarListBinding(
                                        view as ConstraintLayout,
                                        sendButton,
                                        messageText,
                                        recyclerView,
                                        refreshLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the id of the first lookup that returned null, because every successful lookup
        // moves it on to the next view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData(bundle: Bundle?) {
        // Both a missing extra and an empty string finish the activity, so no listener, tag or
        // load is set up for it.
        val programId = intent.getStringExtra("intent_curriculum_program_id")
        if (programId.isNullOrEmpty()) {
            // finish does not stop execution, so the return is needed to skip the setup below.
            finish()
            return
        }


        binding.run {
            // The click handler is given programId directly, so it does not depend on the tag.
            searchButton.setOnClickListener(ClickHandler(7, this@LibraryDetailsActivity, programId))
            // The tag has to be set before reloadFromTag, which reads it back as a String.
            resultList.tag = programId
            reloadFromTag()
        }
    }

    fun reloadFromTag() {
        // Precondition: initData must already have stored a String tag, or this cast throws.
        val programId = binding.resultList.tag as String
        // A reload always passes isBorrow false.
        viewModel.updateBorrowStatus(programId, isBorrow = false)
    }

    override fun initListeners() {
        with(viewModel) {
            // The three streams are told apart by observer variant: events 0, state 1,
            // scrollEvents 2.
            z0_2.a(events).e(this@LibraryDetailsActivity, LibraryDetailsObserver(this@LibraryDetailsActivity, 0))
            z0_2.a(state).e(this@LibraryDetailsActivity, LibraryDetailsObserver(this@LibraryDetailsActivity, 1))
            z0_2.a(scrollEvents).e(this@LibraryDetailsActivity, LibraryDetailsObserver(this@LibraryDetailsActivity, 2))
        }
    }

    override fun initObservers() {
        // Setup RecyclerView
        val layoutManagerWrapper = LinearLayoutManagerWrapper(1, false)
        binding.resultList.run {
            // false tells RecyclerView that adapter changes may change its size.
            setHasFixedSize(false)
            layoutManager = layoutManagerWrapper
        }

        // Setup SwipeRefreshLayout
        binding.refreshLayout.setOnRefreshListener(ActionCallback(18, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        // INVISIBLE hides the right-hand button but keeps its space in the toolbar layout, unlike
        // GONE.
        toolbarBinding.run {
            (imgBack as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
            (imgRight as AppCompatImageButton).visibility = View.INVISIBLE
            (txtTitle as CustomTextView).setText(StringResources.library)
        }

    }

    /**
     * The item must be a LibraryModel, or the cast throws. Clicks on any view other than the two
     * buttons below do nothing.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val dto = item as LibraryModel
        val id = view.id
        val itemId = dto.libraryId
        when (id) {
            ViewIds.item_library_detail_btn_borrow -> {
                val detailsViewModel = viewModel
                // The action is the reverse of the current state: an item the user has borrowed
                // sends "returned", and any other item sends "borrowed".
                val action = if (dto.isBorrowedByUser) {
                    "returned"
                } else {
                    "borrowed"
                }
                // The session values are read at click time, so each request carries the current
                // centre, user and token.
                val centreId = AppUtils.getCentreId()
                val userId = AppUtils.getUserId()
                val token = AppUtils.getToken()
                val centreName = AppUtils.getCentreName()
                val userName = AppUtils.getFullName()
                // A new repository is built on every click from the view model's
                // uploadApiService.api.
                val repository = WelterexRepository(detailsViewModel.uploadApiService.api)
                val request = BorrowBookRequest(
                    repository,
                    centreId,
                    userId,
                    token,
                    centreName,
                    userName,
                    itemId,
                    action
                )
                // Building the flow runs nothing yet; the request only runs once the flow is
                // collected through launchIn below.
                val requestFlow = BlockFlow<ApiError> { request(this) }
                val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                // The request block runs on DispatcherHolder.io. Its results are delivered through
                // LibraryDetailsCollector on the view model.
                val ioFlow = FlowUtils.flowOn(requestFlow, DispatcherHolder.io)
                val onResult: suspend (ApiError) -> Unit = { detailsViewModel.LibraryDetailsCollector(it) }
                FlowUtils.launchIn(OnEachFlow(ioFlow, onResult), z0_2.j(detailsViewModel))
            }
            ViewIds.item_library_detail_btn_like -> {
                // Unlike a borrow click, a like click sends only the item's libraryId and reads no
                // session values here.
                val detailsViewModel = viewModel
                // The like request is launched through the view model with the item's
                // libraryId.
                CoroutineLauncher.launch(
                    z0_2.j(detailsViewModel),
                    null,
                    null,
                    { detailsViewModel.BorrowBookAction(itemId) },
                    3
                )
            }
        }
    }

    companion object {
        const val initialState = 0
    }
}
