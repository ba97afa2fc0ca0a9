/*
 * Screen for creating or editing a board: it shows a title field and a list of staff to select,
 * then sends the result to AddBoardViewModel. initData reads an optional BoardModel from the
 * intent, fills the title, and keeps the board id in the title field's tag. The toolbar title and
 * the save path both read that tag, and an empty or missing tag means a new board. initData also
 * starts a user-list sync flow, and any errors it emits go to the view model. Three view model
 * states are watched by AddBoardObserver instances, and saving runs as a coroutine in the view
 * model's scope.
 */
package au.com.dortelio.ui.board.addboard

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.addboard.AddBoardObserver
import app.addboard.handleAddBoardError
import app.addboard.saveBoard
import app.error.ApiError
import flows.OnEachFlow
import app.binding2.ListBinding as ActivityListBinding
import app.di.ColorRes as Colors
import app.di.DrawableRes as Drawables
import app.di.LayoutRes as Layouts
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import flows.BlockFlow
import app.sync.UserListSyncCoroutine
import app.torrinia.StaffSelectAdapter
import app.ui.click.UiUtils
import app.wrapper.DelegatingWrapper
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.na_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.adapter.IntentExtras
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import coroutines.CoroutineDispatchers as DispatcherHolder
import flow.FlowUtils

@AndroidEntryPoint
class AddBoardActivity : Hilt_AddBoardActivity<ActivityListBinding>() {
    val viewModel: AddBoardViewModel by viewModels()
    var adapter: StaffSelectAdapter? = null

    /**
     * The binding is assembled by hand from the inflated layout, and only the recycler view and
     * the title input are kept in it.
     */
    override fun inflateBinding(): ActivityListBinding {
        val view = layoutInflater.inflate(Layouts.activity_add_board, null, false)
        // each required child view is looked up in turn; the id of the first missing one is reported
        var id = ViewIds.add_board_recycler_view
        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = ViewIds.add_board_tv_title
            val searchInput = ViewBindings.findChildViewById(view, id) as CustomEditText?
            if (searchInput != null) {
                id = ViewIds.fragment_banner_ads
                // The banner fragment container is only checked for presence and is not stored.
                if (ViewBindings.findChildViewById(view, id) as FragmentContainerView? != null) {
                    id = ViewIds.layout_toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                    if (toolbarView != null) {
                        na_2.b(toolbarView)
                        return ActivityListBinding(view as ConstraintLayout, recyclerView, searchInput)
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first view not found. For
        // example, if the recycler view exists but the title input does not, it names
        // add_board_tv_title.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData(savedInstanceState: Bundle?) {
        UiUtils.setAdjustResize(this)

        // board passed in by the caller, if editing
        val boardModel = IntentExtras.getParcelable(
            intent, "intent_program_detail", BoardModel::class.java
        ) as BoardModel?
        val staff = boardModel?.staff

        // set board title
        binding.searchInput.setText(boardModel?.name)
        // set board id
        binding.searchInput.tag = boardModel?.id

        // user list sync
        val viewModel = this.viewModel
        // The preferences holder can be null, and each missing value falls back to an empty
        // string.
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        val repository = viewModel.boardRepository
        // Collecting this flow runs the sync with the staff list of the passed board, which is
        // null when no board came in.
        val syncFlow = BlockFlow<Any?> {
            UserListSyncCoroutine(repository, centreId, userId, token, staff).run(this)
        }
        val defaultDispatcher = CoroutineDispatchers.default
        // flowOn moves the sync block onto DispatcherHolder.dispatcher, while the downstream error
        // handling stays in the collector's context.
        val dispatchedFlow = FlowUtils.flowOn(syncFlow, DispatcherHolder.dispatcher)
        // Each value the flow emits is cast to ApiError before handleAddBoardError gets it, and
        // collection runs in the view model's scope rather than the activity's.
        FlowUtils.launchIn(
            OnEachFlow(dispatchedFlow) { viewModel.handleAddBoardError(it as ApiError) },
            z0_2.j(viewModel)
        )
    }

    override fun initListeners() {
        // The three observers differ only by the int 0, 1 or 2 given to AddBoardObserver alongside
        // this activity.
        z0_2.a(viewModel.formState).e(this, AddBoardObserver(this, 0))
        z0_2.a(viewModel.deleteState).e(this, AddBoardObserver(this, 1))
        z0_2.a(viewModel.saveState).e(this, AddBoardObserver(this, 2))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).visibility = View.VISIBLE
        (toolbarBinding.X as AppCompatImageButton).visibility = View.VISIBLE
        (toolbarBinding.X as AppCompatImageButton).setImageResource(Drawables.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(Drawables.ic_action_send)

        // The tag is null when no board was passed, so it becomes "" and the title shows
        // create_board. A board id such as "42" gives edit_board instead. This reads the tag that
        // initData sets, so the result depends on initData having run first.
        val boardId = binding.searchInput.tag ?: ""

        (toolbarBinding.E0 as CustomTextView).text = if (boardId.toString().isEmpty()) {
            getString(StringResources.create_board)
        } else {
            getString(StringResources.edit_board)
        }
    }

    override fun navigateToLoginScreen() {
        // If validateField rejects the title input, nothing is saved and the method returns at
        // once.
        if (!AppHelper.validateField(true, binding.searchInput)) {
            return
        }

        val boardTitle = binding.searchInput.text.toString()
        // With no adapter set, the board is saved with an empty staff list.
        val staffList = adapter?.selectedUsers ?: ArrayList()
        // An empty id is passed on to saveBoard when the screen was opened without a board.
        val boardId = binding.searchInput.tag ?: ""

        val viewModel = this.viewModel
        // The save runs asynchronously, so this method returns before the save completes and gives
        // back no result.
        CoroutineLauncher.launch(
            z0_2.j(viewModel), null, null,
            { viewModel.saveBoard(boardId.toString(), boardTitle, staffList) },
            3

        )
    }

    override fun initObservers() {
        // set up recycler view
        val screenBg = Colors.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = manager

            // A divider is added only when the colour resource id is positive, and it is not drawn
            // after the last row.
            if (screenBg > 0) {
                addItemDecoration(
                    MaterialDividerItemDecoration(
                        this@AddBoardActivity, null,
                        manager.orientation
                    ).apply {
                        dividerColor =
                            this@AddBoardActivity.getColor(screenBg)
                        isLastItemDecorated = false
                    })
            }
        }
    }
}
