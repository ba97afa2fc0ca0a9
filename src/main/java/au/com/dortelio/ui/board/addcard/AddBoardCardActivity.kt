/*
 * The activity shows one board card so it can be added, edited or viewed, and sends it to the view
 * model. initData reads the board from the intent. initObservers fills the form from an optional
 * existing card and starts in add mode (0) or view mode (2). The current mode is kept in the right
 * toolbar button's tag: navigateToLoginScreen reads it to submit the form or to switch from view
 * to edit, and runWithCallback reads it so back in edit mode returns to view mode. staffList and
 * mediaList are filled once in initObservers and later used by the staff adapter and the edit
 * submission.
 */
package au.com.dortelio.ui.board.addcard

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import au.com.dortelio.R
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UiCallbackHandler
import childdetail.CallbackObserver
import dialog.LoadingDialog
import contract.ResultContract
import app.util.DateFormatUtils
import fn.ActivityResultCallback
import la.applyUserSelection
import la.doAdd
import la.doSync
import la.AddBoardCardClickListener
import la.AddBoardCardResultCallback
import board.preview.MediaPreviewClickListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.torrinia.StaffSelectAdapter
import app.view.ViewProvider
import app.binding2.PagerFormBinding

class AddBoardCardActivity :
    Hilt_AddBoardCardActivity<PagerFormBinding>() {

    /**
     * Existing card passed in the intent; when it is null the screen opens in add mode, otherwise
     * in view mode.
     */
    var programDetail: BoardModel? = null
    /**
     * Set to true only when the user switches from view to edit, and it decides whether submitting
     * calls doSync or doAdd.
     */
    var isEditMode = false

    /**
     * Assigned in initData only when the intent extra is present.
     */
    lateinit var board: BoardModel
    val viewModel: AddCardViewModel by viewModels()
    val uploadState = LoadingDialog()
    /**
     * One entry per comma-separated URL of the existing card; passed to doSync when an edit is
     * submitted.
     */
    var mediaList = arrayListOf<MediaModel>()
    /**
     * Fresh copies of the existing card's staff, holding only id and name; the adapter built in
     * view mode lists these.
     */
    val staffList = arrayListOf<UserModel>()
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the activity result API requires.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ResultContract(6),
        ActivityResultCallback(18, this)
    )
    /**
     * Created only when view mode is entered, so every reader checks isInitialized first.
     */
    lateinit var staffAdapter: StaffSelectAdapter

    override fun inflateBinding(): PagerFormBinding {
        return PagerFormBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        // The board is read under the key "intent_preview_media"; without it the screen closes at
        // once.
        val board = IntentCompat.getParcelableExtra(intent, "intent_preview_media", BoardModel::class.java)
        if (board == null) {
            finish()
        } else {
            this.board = board
            programDetail = IntentCompat.getParcelableExtra(intent, "intent_program_detail", BoardModel::class.java)
        }
    }

    override fun initListeners() {
        // Each state flow becomes LiveData observed with this activity as lifecycle owner, so
        // updates stop when the activity is destroyed.
        viewModel.cardDetailState.asLiveData()
            .observe(this, CallbackObserver(10, UiCallbackHandler(11, this)))
        viewModel.titleState.asLiveData()
            .observe(this, AddBoardCardResultCallback(this, 0))
        viewModel.descriptionState.asLiveData()
            .observe(this, AddBoardCardResultCallback(this, 1))
        viewModel.dateState.asLiveData()
            .observe(this, AddBoardCardResultCallback(this, 2))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.leftButton.isVisible = true
        toolbarBinding.rightButton.isVisible = true
        toolbarBinding.leftButton.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_send)
    }

    override fun initObservers() {
        AppHelper.setupSpinner(
            this, binding.spinner, R.layout.item_spn_belvelix, R.array.board_relevance
        )
        AppHelper.setupRecyclerView(this, binding.recyclerView, true, true, R.color.screen_bg)
        binding.secondInput.setOnClickListener(AddBoardCardClickListener(this, 0))
        binding.clickText.setOnClickListener(AddBoardCardClickListener(this, 1))
        binding.spinnerRow.setOnClickListener(AddBoardCardClickListener(this, 2))
        // Picks the starting mode: no existing card gives add mode with an empty staff selection,
        // and an existing card fills the form and opens view mode.
        programDetail.let {
            if (it == null) {
                // The row's tag carries the card id, which an edit submission later reads as a
                // String; in add mode it is empty.
                binding.spinnerRow.tag = ""
                updateUiForMode(0)
                viewModel.applyUserSelection(board, arrayListOf())
            } else {
                binding.spinnerRow.tag = it.id
                val description = it.description
                binding.thirdLabel.text = description
                binding.firstInput.setText(description)
                // Maps relevance text to a spinner position, for example "warning" or "Important"
                // gives 1, and any unlisted value gives 0; false selects without animation.
                binding.spinner.setSelection(
                    when (it.relevance) {
                        "success" -> 3
                        "Neutral" -> 3
                        "Moderate" -> 2
                        "info" -> 2
                        "warning" -> 1
                        "Important" -> 1
                        else -> 0
                    }, false
                )
                it.staff.let { staff ->
                    if (staff.isNotEmpty()) {
                        staff.forEach { user ->
                            staffList.add(UserModel().copy(id = user.id, name = user.name))
                        }
                    }
                }
                // Media is shown only when the card has URLs; otherwise the pager, its label and
                // the count stay as laid out.
                it.mediaUrl.let { mediaUrl ->
                    if (mediaUrl.isNotEmpty()) {
                        binding.pagerMedia.isVisible = true
                        binding.secondLabel.isVisible = true
                        binding.pagerMedia.setMedia(mediaUrl, MediaPreviewClickListener(this, it, 2))
                        // For example "a.jpg,b.mp4" yields two entries, each using its URL as both
                        // thumbnail and uploaded URL, and the count text then shows "2".
                        mediaUrl.split(",".toRegex()).toTypedArray().forEach { url ->
                            mediaList.add(
                                MediaModel().copy(
                                    mediaType = AppHelper.detectMediaType(url), thumbnail = url,
                                    uploadedUrl = url
                                )
                            )
                        }
                        binding.actionText.text = mediaList.size.toString()
                    }
                }
                updateUiForMode(2)
            }
        }
    }

    // Modes: 0 = add, 1 = edit, 2 = view card details
    private fun updateUiForMode(mode: Int) {
        // The tag is the single record of the current mode, and later reads cast it to Int.
        toolbarBinding.rightButton.tag = mode
        when (mode) {
            0 -> {
                // Add mode leaves the date field and spinner editable and hides the footer and the
                // click text.
                with(binding) {
                    secondInput.isEnabled = true
                    spinner.isEnabled = true
                    footerLayout.isVisible = false
                    clickText.isVisible = false
                    firstInput.isVisible = true
                }
                toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_send)
                toolbarBinding.titleView.setText(R.string.add_another_card)
            }

            // Edit mode shows the footer and every input while hiding the read-only description
            // label.
            1 -> {
                with(binding) {
                    secondInput.isEnabled = true
                    spinner.isEnabled = true
                    footerLayout.isVisible = true
                    clickText.isVisible = false
                    firstLabel.isVisible = true
                    secondInput.isVisible = true
                    firstInput.isVisible = true
                    thirdLabel.isVisible = false
                }
                toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_send)
                toolbarBinding.titleView.setText(R.string.edit_card)
            }

            2 -> {
                with(binding) {
                    secondInput.isEnabled = false
                    spinner.isEnabled = false
                    footerLayout.isVisible = false
                    clickText.isVisible = true
                    thirdLabel.isVisible = true
                    // A new adapter is built from staffList each time view mode is entered, so
                    // returning from edit shows the list as loaded, not the adapter's earlier
                    // selection.
                    this@AddBoardCardActivity.staffAdapter = StaffSelectAdapter(
                        this@AddBoardCardActivity,
                        this@AddBoardCardActivity.staffList,
                        false
                    )
                    recyclerView.adapter = this@AddBoardCardActivity.staffAdapter
                    // The due date is read again from the intent extra rather than from
                    // programDetail and formatted as yyyy-MM-dd; when it is absent or empty the
                    // date row is hidden and cleared.
                    val date = IntentCompat.getParcelableExtra(
                        intent, "intent_program_detail", BoardModel::class.java
                    )?.dueDate?.let { DateFormatUtils.format(it, "yyyy-MM-dd") }
                    if (!date.isNullOrEmpty()) {
                        firstLabel.isVisible = true
                        secondInput.isVisible = true
                        secondInput.setText(date)
                    } else {
                        firstLabel.isVisible = false
                        secondInput.isVisible = false
                        secondInput.setText("")
                    }
                }
                toolbarBinding.rightButton.setImageResource(R.drawable.ic_action_edit)
                toolbarBinding.titleView.setText(R.string.card_details)
            }
        }
    }

    override fun navigateToLoginScreen() {
        // Handles the right toolbar button; in add or edit mode it submits, and in view mode it
        // switches to edit.
        when (toolbarBinding.rightButton.tag as Int) {
            0, 1 -> {

                // Nothing is sent unless the description field passes validation.
                if (AppHelper.validateField(true, binding.firstInput)) {
                    // Staff come from the adapter when view mode has created one, else an empty
                    // list is used.
                    val selectedStaffs = (if (::staffAdapter.isInitialized) {
                        staffAdapter.selectedUsers
                    } else {
                        arrayListOf()
                    }) as ArrayList<UserModel>
                    val date = binding.secondInput.text.toString()
                    val description = binding.firstInput.text.toString()
                    val relevance = binding.spinner.selectedItem.toString()
                    // The cast fails if the intent lacks this extra, so both submit paths require
                    // it.
                    val programId = intent.getStringExtra("intent_curriculum_program_id") as String
                    if (isEditMode) {
                        // Card id stored on the row tag in initObservers from the existing card.
                        val cardId = binding.spinnerRow.tag as String
                        val organiserId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
                        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
                        val userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                        val centeAlias = AppHelper.prefs?.getString("pref_centre_alias", "").orEmpty()
                        // Upload prefix is the centre alias plus a slash, for example alias
                        // "north" gives "north/".
                        val cloudinaryPrefix = "$centeAlias/"
                        val json = AppUtils.buildCardJson(
                            true, organiserId, userId,
                            userToken, cardId,
                            programId, description,
                            relevance, date, selectedStaffs
                        )

                        viewModel.doSync(mediaList, cloudinaryPrefix, json)
                    } else {
                        val serviceIds = intent.getStringExtra("intent_upload_service_ids") as String
                        val organiserId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
                        val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
                        val userToken = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
                        // The add request passes false and the service ids where the edit request
                        // passes true and the card id.
                        val json = AppUtils.buildCardJson(
                            false, organiserId, userId,
                            userToken, serviceIds, programId,
                            description, relevance, date, selectedStaffs
                        )
                        viewModel.doAdd(json)
                    }
                }
            }

            2 -> {
                // Switching to edit sets the flag first, so the next submit goes through doSync.
                isEditMode = true
                updateUiForMode(1)
                val selectedStaffs = (if (::staffAdapter.isInitialized) {
                    staffAdapter.selectedUsers
                } else {
                    arrayListOf()
                }) as ArrayList<UserModel>
                // The view model receives the board and the staff currently selected in the
                // view-mode adapter.
                viewModel.applyUserSelection(board, selectedStaffs)
            }
        }
    }

    override fun hideKeyboardAndFinish() {
        // Going through the dispatcher lets the registered callback run, so runWithCallback's
        // edit-mode handling applies here too.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun runWithCallback(event: OnBackPressedCallback) {
        // Reads the mode tag so back in edit mode returns to the card details; any other mode
        // falls through to the default handling.
        val mode = toolbarBinding.rightButton.tag as Int
        // Leaving edit mode returns to the card details instead of closing the screen
        if (mode == 1) {
            updateUiForMode(2)
            return
        }
        super.runWithCallback(event)
    }

    companion object {
        const val NONE_ID = 0
    }
}
