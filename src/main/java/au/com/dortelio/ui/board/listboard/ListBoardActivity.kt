/*
 * Lists the user's boards in a pull-to-refresh RecyclerView and routes taps to editing or opening
 * a board. loadBoards builds a flow around GetBoardsBlock from stored centre, user and token
 * values, runs it on the IO dispatcher inside the view model's scope, and hands each emission to
 * ListBoardLoader, while initListeners observes the view model's UI state on this activity. A tap
 * on the edit icon opens AddBoardActivity for that board through addBoardLauncher, and any other
 * tap opens BoardDetailsActivity with the board's id.
 */
package au.com.dortelio.ui.board.listboard

import app.ui.ItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.board.addboard.AddBoardActivity
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import flows.BlockFlow
import contract.LauncherContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RecyclerRefreshBinding as ActivityListBoardBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.board2.ListBoardCallback
import app.board2.ListBoardLoader
import app.error.ApiError

import branotor.ResultObserver
import repository.GetBoardsBlock
import au.com.dortelio.R

@AndroidEntryPoint
class ListBoardActivity : Hilt_ListBoardActivity<ActivityListBoardBinding>(),
    ItemClickListener {

    private val viewModel: ListBoardViewModel by viewModels()
    /**
     * Registered as a field so the launcher exists before the activity starts; ListBoardCallback
     * receives its results and also serves as the refresh listener in initObservers.
     */
    private val addBoardLauncher = registerForActivityResult(
        LauncherContract(6), ListBoardCallback(
            this
        )
    )

    fun loadBoards() {
        val model = viewModel
        val centreId = AppHelper.prefs?.getString(
            "pref_centre_id",
            ""
        ).orEmpty()
        // Missing values, or a null prefs object, fall back to empty strings.
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val token = AppHelper.prefs?.getString(
            "pref_user_tkn",
            ""
        ).orEmpty()
        // flowOn moves the block's upstream work onto IO, while onEach still runs on
        // viewModelScope's main dispatcher; each value is cast to ApiError before it reaches the
        // loader.
        BlockFlow<Any?> { GetBoardsBlock(model.repository, centreId, userId, token, null)(this) }
            .flowOn(Dispatchers.IO)
            .onEach { ListBoardLoader(model).load(it as ApiError) }
            .launchIn(model.viewModelScope)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The cast assumes the adapter passes BoardModel items; the id of the clicked view decides
        // between editing the board and opening its details.
        val model = item as BoardModel
        if (view.id == R.id.item_board_imv_edit) {
            Intent(
                this,
                AddBoardActivity::class.java
            ).apply {
                putExtra(
                    "intent_program_detail",
                    model
                )
            }.let(addBoardLauncher::launch)
        } else {
            Intent(this, BoardDetailsActivity::class.java).apply {
                // This key is the one BoardDetailsActivity reads in initData, and that screen
                // finishes at once if the id is empty.
                putExtra("intent_curriculum_program_id", model.id)
            }.let(::startActivity)
        }
    }

    override fun inflateBinding() = ActivityListBoardBinding.inflate(layoutInflater)

    override fun navigateToLoginScreen() {
        // Unlike the edit path, no program detail extra is attached, so AddBoardActivity starts
        // without an existing board.
        Intent(this, AddBoardActivity::class.java).let(addBoardLauncher::launch)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Boards are requested each time initData runs.
        loadBoards()
    }

    override fun initListeners() {
        viewModel.uiStateFlow.asLiveData().observe(
            this,
            ResultObserver(2, this)
        )
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.btnLeft.visibility = View.VISIBLE
        toolbarBinding.btnRight.visibility = View.VISIBLE
        toolbarBinding.btnRight.setImageResource(R.drawable.ic_action_add)
        toolbarBinding.btnLeft.setImageResource(R.drawable.ic_action_back)
        // Sets the screen title; both toolbar buttons are made visible with add and back icons.
        toolbarBinding.tvTitle.text = getString(
            R.string.trello_board
        )
    }

    override fun initObservers() {
        binding.run {
            // The layout manager is attached inside also, so the RecyclerView gets it whether or
            // not the divider check that follows passes.
            val dividerItemDecoration = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false).also {
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = it
            }.takeIf {
                // The divider is built only when this check passes; otherwise
                // dividerItemDecoration is null and no decoration is added.
                R.color.upload_edt_hint > 0
            }?.let {
                MaterialDividerItemDecoration(
                    this@ListBoardActivity,
                    null,
                    it.orientation
                ).apply {
                    setDividerColor(
                        getColor(R.color.upload_edt_hint)
                    )
                    // Leaves out the divider after the last row.
                    isLastItemDecorated = false
                }
            }
            dividerItemDecoration?.run {
                recyclerView.addItemDecoration(this)
            }
            refreshLayout.setOnRefreshListener(ListBoardCallback(this@ListBoardActivity))
        }
    }

}
