/*
 * Lets staff write a private note about a child, attach images picked from the device, and upload
 * the note. initObservers must run first: it creates the media list and loading dialog and reads
 * the child extra, and it finishes the screen when the extra is missing. Submitting validates the
 * text field, shows the loading dialog, lets AppUtils check the media sizes and then calls
 * uploadNote. uploadNote reads the session values, runs the repository upload and pushes each
 * result into the view model, whose two streams initListeners observes.
 */
package au.com.dortelio.ui.privatenotes.add

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.UserModel
import dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.di.DrawableRes
import app.di.StringResources
import app.ui.click.UiUtils
import app.view.ViewProvider
import app.binding2.EditTextRowBinding
import addtocart.ResultCallback
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.UiCallbackHandler
import childdetail.CallbackObserver

@AndroidEntryPoint
class AddPrivateNoteActivity : Hilt_AddPrivateNoteActivity<EditTextRowBinding>() {
    //region view model stuff
    private val viewModel: AddPrivateNoteViewModel by viewModels()
    //endregion

    val mediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The picked image is attached as a medium whose path is its content URI.
        if (result.resultCode == RESULT_OK) result.data?.data?.let { medias.add(MediaModel().apply { mediaUrl = it.toString() }) }
    }

    //region lateinit stuffs
    private lateinit var child: UserModel
    /**
     * Filled by mediaLauncher and sent with the note. It is created empty in initObservers, so it
     * must not be used before that runs. Picking the same image twice adds it twice.
     */
    lateinit var medias: ArrayList<MediaModel>
    /**
     * Created in initObservers.
     */
    private lateinit var loadingDialog: LoadingDialog

    /** The loading dialog, under the name the progress callback uses. */
    val loadingView: LoadingDialog
        get() = loadingDialog
    //endregion

    override fun inflateBinding(): EditTextRowBinding {
        // screenName becomes the simple class name, "AddPrivateNoteActivity", before the binding
        // is inflated.
        screenName = AddPrivateNoteActivity::class.java.simpleName
        return EditTextRowBinding.inflate(layoutInflater)
    }

    /**
     * This is the submit path. The loading dialog stays up until an upload event reaches the
     * observers in initListeners.
     */
    override fun navigateToLoginScreen(): Unit = with(binding) {
        // A false or null result stops the submit before the dialog is shown.
        if (AppHelper.validateField(true, addPrivateNoteEdtText) != true) return
        showLoading()
        val lengthFormat = DecimalFormat("#.##")
        // the note is uploaded once the media sizes have been checked
        AppUtils.validateMediaSizes(medias) { uploadNote() }
    }

    /**
     * Any exception from dismissing is swallowed, including the one thrown when loadingDialog is
     * not yet initialised.
     */
    override fun hideLoading() {
        try {
            loadingDialog.I0(false, false)
        } catch (e: Exception) {
        }
    }

    public override fun initData(savedInstanceState: Bundle?) = UiUtils.setAdjustResize(this@AddPrivateNoteActivity)

    override fun initListeners() {
        // The upload's progress goes to the loading dialog.
        viewModel.events.asLiveData().observe(this@AddPrivateNoteActivity, CallbackObserver(4, UiCallbackHandler(4, this)))
        // A recorded note closes the screen with RESULT_OK, which makes the note list fetch
        // again. A failure only hides the dialog and leaves the screen open, so the user can
        // retry (the screens' result callback, kind 11).
        viewModel.eventsReadOnly.asLiveData().observe(this@AddPrivateNoteActivity, ResultCallback(11, this))
    }

    /**
     * The event is ignored. setResult runs before finish so that the list screen receives
     * RESULT_OK.
     */
    private fun handleEvent(event: Any?) {
        hideLoading()
        setResult(RESULT_OK)
        finish()
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        with(toolbarBinding) {
            toolbarBtnRight.setImageResource(DrawableRes.ic_action_send)
            toolbarBtnLeft.setImageResource(DrawableRes.ic_action_back)
            toolbarTvTitle.setText(StringResources.add_note_private)
        }
    }

    /**
     * medias and loadingDialog are set before the extra is read, so they exist even if the screen
     * finishes early. The early return also skips wiring the row click.
     */
    override fun initObservers(): Unit = with(binding) {
        medias = arrayListOf()
        loadingDialog = LoadingDialog()
        child = IntentCompat.getParcelableExtra(intent, "intent_injury_child", UserModel::class.java) ?: return finish()
        // Tapping the row opens the system picker for any image type.
        rowLayout.setOnClickListener { mediaLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }
        Unit
    }

    /**
     * upload private note to server
     */
    fun uploadNote() {
        // The text and session values are read at the moment of the call. child must already be
        // set by initObservers.
        val desc = binding.addPrivateNoteEdtText.text.toString()
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val staffName = AppUtils.getFullName()
        val centreAlias = AppUtils.getCentreAliasPath()
        val childId = child.id
        val childName = child.name
        // The repository work runs on Dispatchers.IO, and each emission goes to emitEvent. Because
        // collection runs in viewModelScope, it is cancelled only when the view model is cleared,
        // not when the activity is recreated.
        viewModel.repository.addPrivateNote(
            medias = medias,
            alias = centreAlias,
            centreId = centreId,
            userId = userId,
            token = token,
            centreName = centreName,
            staffName = staffName,
            childId = childId,
            childName = childName,
            desc = desc
        ).flowOn(Dispatchers.IO)
            .onEach { viewModel.emitEvent(it) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * N0 is called only when Y() does not return true.
     */
    override fun showLoading() = with(loadingDialog) {
        if (Y() != true) N0(supportFragmentManager, "")
    }

    private companion object {
        private const val REQUEST_CODE = 0
    }
}
