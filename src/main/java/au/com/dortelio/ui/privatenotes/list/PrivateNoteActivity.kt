/*
 * Lists one child's private notes and opens the screen for adding one. initObservers reads the
 * child extra, finishing the screen if it is missing, then sets up the list with a divider, wires
 * pull-to-refresh and makes the first fetch. fetchNotes reads the session values from preferences,
 * runs the repository call on Dispatchers.IO and pushes each result into the view model's notes
 * stream. initListeners observes that stream twice: once to stop the refresh spinner and once to
 * fill the rows. A RESULT_OK from the add screen triggers a new fetch.
 */
package au.com.dortelio.ui.privatenotes.list

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dortelio.helper.AppHelper
import app.di.ColorRes
import app.di.DrawableRes
import app.di.StringResources
import app.view.ViewProvider
import app.binding2.SwipeRecyclerBinding
import addtocart.ResultCallback

@AndroidEntryPoint
class PrivateNoteActivity : Hilt_PrivateNoteActivity<SwipeRecyclerBinding>() {
    //region lateinit stuffs
    private lateinit var child: UserModel
    //endregion

    //region view model stuff
    private val viewModel: PrivateNoteViewModel by viewModels()
    //endregion

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as backing out without saving, leaves the list unchanged.
        if (it.resultCode == RESULT_OK) fetchNotes()
    }

    override fun inflateBinding(): SwipeRecyclerBinding {
        return SwipeRecyclerBinding.inflate(layoutInflater)
    }

    /**
     * Passes the child under the same extra key AddPrivateNoteActivity reads. Without it, that
     * screen finishes at once.
     */
    override fun navigateToLoginScreen() {
        val intent = Intent(this, AddPrivateNoteActivity::class.java)
        intent.putExtra("intent_injury_child", child)
        launcher.launch(intent)
    }

    //region setup views

    override fun initListeners() {
        // Every emitted value stops the refresh indicator, whatever its content.
        viewModel.notes.asLiveData().observe(this@PrivateNoteActivity) {
            binding.privateNoteRefresh.isRefreshing = false
        }
        // A loaded list (ReportModel notes) replaces the rows (the screens' result callback, kind 14).
        viewModel.notes.asLiveData().observe(this@PrivateNoteActivity, ResultCallback(14, this))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()

        with(toolbarBinding) {
            toolbarBtnLeft.setVisibility(View.VISIBLE)
            toolbarBtnRight.setVisibility(View.VISIBLE)
            toolbarBtnRight.setImageResource(DrawableRes.ic_action_add)
            toolbarBtnLeft.setImageResource(DrawableRes.ic_action_back)
            toolbarTvTitle.setText(StringResources.manage_staff_private_notes)
        }
    }

    override fun initObservers() {
        // This must run before fetchNotes, which reads child.id. The early return skips all list
        // setup.
        child = IntentCompat.getParcelableExtra(intent, "intent_injury_child", UserModel::class.java) ?: return finish()
        val dividerColor = ColorRes.upload_edt_hint
        // The divider below takes manager.orientation, so it follows the same orientation as the
        // list.
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        with(binding.privateNoteRecyclerView) {
            setHasFixedSize(false)
            layoutManager = manager
            // The check keeps getColor from being called with a resource id of 0 or less.
            if (dividerColor > 0) {
                val decoration = MaterialDividerItemDecoration(this@PrivateNoteActivity, null, manager.orientation)
                decoration.dividerColor = this@PrivateNoteActivity.getColor(dividerColor)
                // The last row gets no divider underneath it.
                decoration.isLastItemDecorated = false
                addItemDecoration(decoration)
            }
        }
        binding.privateNoteRefresh.setOnRefreshListener { fetchNotes() }
        fetchNotes()
    }

    /** Reloads the notes (the refresh and add-result callbacks call it under this name). */
    fun loadNotes() = fetchNotes()

    /**
     * fetch private notes from server
     */
    private fun fetchNotes() {
        // Missing preferences and missing keys both become empty strings through orEmpty. The
        // request is still sent with those values.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
        val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
        val childId = child.id
        // Each call starts a new collection in viewModelScope. A refresh during a running fetch
        // starts a second one, and both emit into notes.
        viewModel.repository.getPrivateNotes(
            centreId = centreId,
            userId = userId,
            token = token,
            childId = childId,
        ).flowOn(Dispatchers.IO)
            .onEach { viewModel.emitNotes(it) }
            .launchIn(viewModel.viewModelScope)
    }
    //endregion

    private companion object {
        private const val REQUEST_CODE = 0
    }
}
