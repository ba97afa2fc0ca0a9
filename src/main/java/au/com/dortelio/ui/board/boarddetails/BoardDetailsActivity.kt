/*
 * Shows one board's lists in a drag-and-drop BoardView and lets the user add or rename lists and
 * open the card-adding screen. initData reads the board id from the launching intent and finishes
 * at once if it is empty; otherwise loadBoardDetails builds a flow around GetBoardDetailsBlock
 * from stored preference values and feeds each emission to the view model's fetchLists.
 * initListeners turns the view model's UI state, event and effect flows into LiveData tied to this
 * activity's lifecycle, and initObservers sets up the board's snapping, sizes and drag listener.
 * Back navigation goes to the main screen when the activity came from a push notification.
 */
package au.com.dortelio.ui.board.boarddetails

import androidx.activity.OnBackPressedCallback
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity
import app.board.BoardDetailsCallback
import app.board.BoardDragListener
import app.board.fetchLists
import com.woxthebox.draglistview.BoardView
import flows.BlockFlow
import contract.LauncherContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.BoardBinding as ActivityBoardDetailsBinding
import dialogbinding.DialogAddBoardListBinding
import app.dortelio.helper.AppHelper
import app.error.ApiError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listener.DialogClickListener
import repository.GetBoardDetailsBlock
import au.com.dortelio.R
import result.ResultCallback

@AndroidEntryPoint
class BoardDetailsActivity : Hilt_BoardDetailsActivity<ActivityBoardDetailsBinding>() {
    companion object {
        /**
         * Launches AddBoardCardActivity through addBoardCardLauncher, so its result comes back to
         * the ResultCallback registered on that launcher; programDetail becomes an extra only when
         * non-null, while the other three extras are always set.
         */
        fun openAddBoardCard(
            activity: BoardDetailsActivity,
            uploadServiceIds: String,
            id: String,
            previewMedia: BoardModel,
            programDetail: BoardModel?
        ) {
            Intent(activity, AddBoardCardActivity::class.java).apply {
                programDetail?.let {
                    putExtra("intent_program_detail", it)
                }
                putExtra(
                    "intent_preview_media",
                    previewMedia
                )
                putExtra(
                    "intent_upload_service_ids",
                    uploadServiceIds
                )
                // The board id goes under the same key that initData reads on this screen.
                putExtra(
                    "intent_curriculum_program_id",
                    id
                )
            }
                .let(activity.addBoardCardLauncher::launch)
        }
    }

    val viewModel: BoardDetailsViewModel by viewModels()
    /**
     * Stays empty until initData sets it, and loadBoardDetails passes it on as it stands.
     */
    var boardId = ""
    /**
     * registerForActivityResult has to run while the activity is being set up, before it reaches
     * STARTED, which is why it sits in a field initializer.
     */
    val addBoardCardLauncher = registerForActivityResult(LauncherContract(6), ResultCallback(24, this))

    fun loadBoardDetails() {
        val model = viewModel
        // A null prefs object or a missing key both end up as an empty string through orEmpty, so
        // the block always receives non-null values.
        val userId = AppHelper.prefs?.getString(
            "pref_user_id", ""
        ).orEmpty()
        val centreId = AppHelper.prefs?.getString(
            "pref_centre_id", ""
        ).orEmpty()
        val token = AppHelper.prefs?.getString(
            "pref_user_tkn", ""
        ).orEmpty()
        // Collected in viewModelScope, which runs on the main dispatcher and is cancelled when the
        // view model is cleared; there is no flowOn here, unlike the board list screen. Each
        // emitted value is cast to ApiError before it is passed to the function that fetchLists
        // returns.
        BlockFlow<Any?> {
            GetBoardDetailsBlock(model.interactor, centreId, userId, token, boardId, null)(this)
        }
            .onEach { model.fetchLists()(it as ApiError) }
            .launchIn(model.viewModelScope)
    }

    /**
     * An empty listId puts the dialog in add mode, with the add_board_list title and the
     * board_name hint; any other id switches to update mode and prefills listName. listPosition
     * defaults to -1.
     */
    fun showAddBoardListDialog(
        listId: String = "",
        listPosition: Int = -1,
        listName: String = "",
    ) {
        val builder = AlertDialog.Builder(
            this
        )
        val binding =
            DialogAddBoardListBinding.inflate(layoutInflater)
        builder.setCancelable(true)
        builder.setView(binding.root)
        when (listId.isEmpty()) {
            true -> {
                binding.dialogBoardListLbTitle.setText(
                    R.string.add_board_list
                )
                binding.dialogBoardListEdt.setHint(
                    R.string.board_name
                )
            }

            else -> {
                binding.dialogBoardListLbTitle.setText(
                    R.string.update_board_list
                )
                binding.dialogBoardListEdt.setText(
                    listName
                )
            }
        }
        // The dialog is created before the OK listener is attached so that the listener can be
        // given the dialog instance together with the binding, id and position.
        val dialog =
            builder.create()
        binding.dialogBoardListBtnOk.setOnClickListener(
            DialogClickListener(binding, listId, this, listPosition, dialog, 1)
        )
        dialog.show()
    }

    override fun inflateBinding() = ActivityBoardDetailsBinding.inflate(layoutInflater)

    override fun navigateToLoginScreen() {
        // Called with default arguments, so the dialog always opens in add mode here.
        showAddBoardListDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        boardId = intent.getStringExtra(
            "intent_curriculum_program_id"
        ).orEmpty()
        // run returns Unit, which is non-null, so the elvis reaches finish only when takeIf
        // rejects the id. For example, an intent without the extra gives null, then "", then
        // finish.
        boardId.takeIf {
            it.isNotEmpty()
        }?.run {
            loadBoardDetails()
        } ?: finish()
    }

    override fun initListeners() {
        viewModel.run {
            // Each observer receives updates only while the activity is at least started and is
            // removed when it is destroyed; the three callbacks differ only by their second
            // argument, 0, 1 or 2.
            uiStateFlow.asLiveData().observe(
                this@BoardDetailsActivity,
                BoardDetailsCallback(this@BoardDetailsActivity, 0)
            )
            eventsFlow.asLiveData().observe(
                this@BoardDetailsActivity,
                BoardDetailsCallback(this@BoardDetailsActivity, 1)
            )
            effectsFlow.asLiveData().observe(
                this@BoardDetailsActivity,
                BoardDetailsCallback(this@BoardDetailsActivity, 2)
            )
        }
    }

    override fun bindToolbarClicks() {
        // super runs first so the base toolbar setup happens before both buttons are shown and
        // given their add and back icons.
        super.bindToolbarClicks()
        toolbarBinding.btnLeft.visibility = View.VISIBLE
        toolbarBinding.btnRight.visibility = View.VISIBLE
        toolbarBinding.btnRight.setImageResource(
            R.drawable.ic_action_add
        )
        toolbarBinding.btnLeft.setImageResource(
            R.drawable.ic_action_back
        )
    }

    override fun initObservers() {
        // Drag and scroll behaviour: a dragged item snaps to the touch point and to the centred
        // column, while plain scrolling never snaps.
        binding.boardView.setSnapToColumnWhenDragging(
            true
        )
        binding.boardView.setSnapDragItemToTouch(
            true
        )
        binding.boardView.setColumnSnapPosition(
            BoardView.ColumnSnapPosition.CENTER
        )
        binding.boardView.setSnapToColumnsWhenScrolling(
            false
        )
        binding.boardView.setColumnSpacing(
            AppHelper.getPixelSize(
                this, R.dimen.board_spacing
            )
        )
        binding.boardView.setColumnWidth(
            AppHelper.getPixelSize(
                this, R.dimen.board_column_width
            )
        )
        binding.boardView.setBoardEdge(
            AppHelper.getPixelSize(
                this, R.dimen.board_spacing
            )
        )
        // Drag events on the board are passed to BoardDragListener, which is given this activity.
        binding.boardView.setBoardListener(
            BoardDragListener(this)
        )

    }

    override fun runWithCallback(callback: OnBackPressedCallback) {
        // When opened from a push notification, go to the main screen instead
        intent.getBooleanExtra(
            "intent_open_from_push", false
        ).takeIf {
            // The extra defaults to false, so super.runWithCallback handles back unless the flag
            // is true; when it is true the main activity starts and super is skipped.
            it
        }?.run {
            AppHelper.startMainActivity(this@BoardDetailsActivity)
        } ?: super.runWithCallback(
            callback
        )
    }

    override fun hideKeyboardAndFinish() {
        // Routes through the dispatcher so that any registered OnBackPressedCallback handles the
        // back press, instead of the activity calling finish directly.
        onBackPressedDispatcher.onBackPressed()
    }
}
