/*
 * Shows one program's details, loaded by the id in the launching intent, and lets the user save
 * curriculum checkboxes or write an evaluation with media for a daily item. inflateBinding builds
 * the view binding by hand. initObservers sets up the list and pull-to-refresh, reads the program
 * id and starts the first load. initListeners sends the view model's program, curriculum-save and
 * evaluation-save flows to ProgramDetailCallback under codes 0, 1 and 2, and lets the notice flow
 * end the loading state. Every reload goes through loadProgramDetails, and the `program` field
 * must be set in initObservers before program.id is read.
 */
package au.com.dortelio.ui.programdetails

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.DailyProgramModel
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.ads.na_2
import app.binding2.DocumentBinding
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.DialogBinding
import app.ui.ItemClickListener
import dialog.LoadingDialog
import au.com.dortelio.R
import app.calendar.CustomTypefaceSpan
import app.programdetails.ProgramDetailCallback
import app.programdetails.ProgramDetailCallbacks
import app.programdetails.SaveCurriculumCoroutine
import app.programdetails.getProgramDetail
import app.programdetails.handleProgramResult
import app.programdetails.setEvaluationComment
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.editmedia.EditMediaActivity
import contract.ResultContract

/**
 * Implements ItemClickListener for list rows and SwipeRefreshLayout.OnRefreshListener for
 * pull-to-refresh, and overrides the base class hooks for binding, observers, listeners and
 * toolbar clicks.
 */
class ProgramDetailActivity :
    Hilt_ProgramDetailActivity<DocumentBinding>(), ItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created lazily on first access by the viewModels delegate and scoped to this activity, so it
     * survives configuration changes.
     */
    val viewDelegate by viewModels<ProgramDetailViewModel>()

    /**
     * lateinit: initObservers fills in only the id, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var program: ProgramModel

    /**
     * Replaced each time an evaluation dialog is opened; mediaBinding checks isInitialized because
     * no dialog may have been shown yet.
     */
    lateinit var dialogBinding: DialogBinding

    lateinit var loadingView: LoadingDialog

    /**
     * Launchers are registered as fields, during construction, because registerForActivityResult
     * must be called before the activity is started. This one serves the update screen: a
     * RESULT_OK return reloads the details so the edits show.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadProgramDetails()
            }
        }

    /**
     * On RESULT_OK this screen closes in every case, but it passes RESULT_OK and its own launching
     * intent to its caller only when the returned result carries data.
     */
    val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data != null) {
                    setResult(RESULT_OK, intent)
                }

                finish()
            }
        }

    var items = arrayListOf<BaseModel>()

    /** The media picked for the evaluation being written. */
    var mediaList: ArrayList<*> = ArrayList<MediaModel>()

    /** The evaluation dialog, once shown (its fifth view shows the media count). */
    val mediaBinding: DialogBinding?
        get() = if (::dialogBinding.isInitialized) dialogBinding else null

    /**
     * Registered for the evaluation dialog's media picker; the same mediaList is sent out on each
     * launch.
     */
    val mediaLauncher = registerForActivityResult(ResultContract(6), ProgramDetailCallbacks(this, 1))


    // Binds the layout's views by hand; a missing view ends in an exception naming its id.
    override fun inflateBinding(): DocumentBinding {
        // Inflated with no parent and attachToRoot false; the root is cast to LinearLayout when
        // the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_program_detail, null, false)
        // missingId always holds the id being looked up, so a failed lookup leaves it naming the
        // first absent view. For example, if program_detail_rv is missing, the throw below reports
        // that id.
        var missingId = R.id.fragment_banner_ads
        // The banner ads container is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, missingId) as FragmentContainerView? != null) {
            missingId = R.id.layout_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId)
            if (toolbarView != null) {
                na_2.b(toolbarView)
                missingId = R.id.program_detail_ll_avatars
                val avatars = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                if (avatars != null) {
                    missingId = R.id.program_detail_rl
                    val refreshLayout = ViewBindings.findChildViewById(view, missingId) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        missingId = R.id.program_detail_rv
                        val itemList = ViewBindings.findChildViewById(view, missingId) as SwipeListView?
                        if (itemList != null) {
                            missingId = R.id.program_detail_tv_goal
                            val tvGoal = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                            if (tvGoal != null) {
                                missingId = R.id.program_detail_tv_room
                                val tvRoom = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                                if (tvRoom != null) {
                                    missingId = R.id.program_detail_tv_staff
                                    val tvStaff = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                                    if (tvStaff != null) {
                                        missingId = R.id.program_detail_tv_summary
                                        val tvSummary = ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                                        if (tvSummary != null) {
                                            missingId = R.id.program_detail_tv_week_commencing
                                            val tvWeekCommencing =
                                                ViewBindings.findChildViewById(view, missingId) as CustomTextView?
                                            if (tvWeekCommencing != null) {
                                                missingId = R.id.program_detail_view_pdf
                                                val pdfView = ViewBindings.findChildViewById(view, missingId) as PDFView?
                                                if (pdfView != null) {
                                                    missingId = R.id.program_detail_wv
                                                    val wv = ViewBindings.findChildViewById(view, missingId) as WebView?
                                                    if (wv != null) {
                                                        // Argument order must match the DocumentBinding
                                                        // constructor: the root, then the nine views found
                                                        // from avatars to the web view.
                                                        return DocumentBinding(
                                                            view as LinearLayout, avatars,
                                                            refreshLayout, itemList, tvGoal,
                                                            tvRoom, tvStaff, tvSummary,
                                                            tvWeekCommencing, pdfView, wv
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the integer id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        // Created here so that hideLoading, which dismisses it, has an instance to work on.
        loadingView = LoadingDialog()
        binding.refreshLayout.setOnRefreshListener(this)

        // Keeps the list out of nested scrolling with its parent.
        binding.itemList.isNestedScrollingEnabled = false
        binding.itemList.apply {
            // The list's size can change with its contents, so a fixed size is not declared.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManagerWrapper(RecyclerView.VERTICAL, false)
        }

        // A blank model carrying only the id. A missing extra gives an empty id, which is still
        // sent to the load.
        program = ProgramModel().copy(
            id = intent.getStringExtra("intent_program_detail") ?: ""
        )
        loadProgramDetails()
    }

    override fun initListeners() {
        // The program (0), the curriculum saves (1) and the evaluation saves (2).
        viewDelegate.programState.asLiveData().observe(this, ProgramDetailCallback(this, 0))
        viewDelegate.detailsFlow.asLiveData().observe(this, ProgramDetailCallback(this, 1))
        viewDelegate.attendanceFlow.asLiveData().observe(this, ProgramDetailCallback(this, 2))

        // Any notice ends loading: the dialog is dismissed and the refresh spinner stopped.
        viewDelegate.noticeFlow.asLiveData().observe(this) {
            hideLoading()
            binding.refreshLayout.isRefreshing = false
        }

    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        val isActivateFromFeedback =
            intent.getBooleanExtra("intent_program_show_check", false)

        val isFromPublicMode =
            intent.getBooleanExtra("intent_program_from_public_mode", false)

        (toolbarBinding.Z as AppCompatImageButton).apply {
            // Branches are tried in order, so public mode hides the button whatever the user type.
            // Otherwise a type of "Parent" (case is ignored) or an empty type gets the feedback
            // icon, or is hidden when opened from feedback; any other type, such as "staff", gets
            // the edit icon.
            when {
                isFromPublicMode

                    -> visibility = View.INVISIBLE

                (AppHelper.preferences?.getString("pref_user_type", "") ?: "").let {
                    it.isEmpty() || it.equals("parent", true)
                } -> {
                    when (isActivateFromFeedback) {
                        true -> visibility = View.INVISIBLE
                        else -> setImageResource(R.drawable.ic_action_feedback)
                    }

                }

                else -> setImageResource(R.drawable.ic_action_edit)
            }
        }

        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        // The title is set only if the program already exists; otherwise the toolbar text is left
        // as inflated.
        if (::program.isInitialized) {
            (toolbarBinding.E0 as CustomTextView).text = program.title
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh runs the same reload as the first load.
        loadProgramDetails()
    }

    override fun onItemClick(data: Any?, view: View, position: Int) {
        // An unchecked cast: data of any other type throws ClassCastException.
        val item = data as DailyProgramModel
        // Items in the experience-activities group are saved under the Monday title; every other
        // item uses its own group title. The same title serves checkbox saves and evaluations.
        val title = if (item.groupTitle == getString(R.string.experience_activities)
        ) {
            getString(R.string.monday)
        } else item.groupTitle

        // A CheckBox click saves the curriculum flag; a click on any other view opens the
        // evaluation dialog.
        when (view) {
            is CheckBox -> {
                val model = viewDelegate
                val programId = program.id
                val checked = view.isChecked
                // Missing preferences are sent as empty strings rather than stopping the save.
                val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
                val userToken = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
                val categoryId = item.categoryId
                // Runs in the view model's scope, so the save is not cancelled when this activity
                // is recreated.
                model.viewModelScope.launch(
                    block = SaveCurriculumCoroutine(
                        model, centreId, userId, userToken, programId, categoryId, title, checked
                    )
                )
            }

            else -> {
                // Closes any swiped-open rows before the dialog covers the list.
                binding.itemList.closeOpenedItems()
                val builder = AlertDialog.Builder(this)
                val dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_program_evaluation, null, false)
                // Uses the same missing-id pattern as inflateBinding. The media image and title
                // label are only checked for presence; they are not kept in the binding.
                var missingId = R.id.dialog_program_evaluation_btn_ok
                val btnOk = ViewBindings.findChildViewById(dialogView, missingId) as CustomClickTextView?
                if (btnOk != null) {
                    missingId = R.id.dialog_program_evaluation_edt
                    val edtEvaluation = ViewBindings.findChildViewById(dialogView, missingId) as CustomEditText?
                    if (edtEvaluation != null) {
                        missingId = R.id.dialog_program_evaluation_imv_media
                        if (ViewBindings.findChildViewById(dialogView, missingId) as ImageView? != null) {
                            missingId = R.id.dialog_program_evaluation_lb_title
                            if (ViewBindings.findChildViewById(dialogView, missingId) as CustomTextView? != null) {
                                missingId = R.id.dialog_program_evaluation_rl_media
                                val rlMedia = ViewBindings.findChildViewById(dialogView, missingId) as RelativeLayout?
                                if (rlMedia != null) {
                                    missingId = R.id.dialog_program_evaluation_tv_media
                                    val tvMedia =
                                        ViewBindings.findChildViewById(dialogView, missingId) as CustomClickTextView?
                                    if (tvMedia != null) {
                                        dialogBinding = DialogBinding(
                                            dialogView as LinearLayout, btnOk,
                                            edtEvaluation, rlMedia, tvMedia, 5
                                        )

                                        // Cancelable, so back or an outside tap closes the dialog
                                        // without saving.
                                        builder.setCancelable(true)
                                        builder.setView(dialogBinding.first as LinearLayout)

                                        // An existing evaluation pre-fills the field; an empty one
                                        // leaves the field as inflated.
                                        item.evaluation.let {
                                            if (it.isNotEmpty()) {
                                                (dialogBinding.third as CustomEditText)
                                                    .setText(it)
                                            }
                                        }
                                        // Created before the listeners are set so the OK handler
                                        // can dismiss this same dialog.
                                        val dialog: Dialog = builder.create()

                                        // The picked media come back to ProgramDetailCallbacks,
                                        // which shows their count in this dialog.
                                        (dialogBinding.fourth as RelativeLayout).setOnClickListener {
                                            mediaLauncher.launch(
                                                Intent(this, EditMediaActivity::class.java).apply {
                                                    putExtra("intent_camera_show_video", true)
                                                    putExtra("intent_camera_media_selected", mediaList)
                                                }
                                            )
                                        }

                                        (dialogBinding.second as CustomClickTextView).setOnClickListener {
                                            // The edited text is sent under the same title used
                                            // for checkbox saves, with the picked media. The
                                            // dialog then closes.
                                            viewDelegate.setEvaluationComment(
                                                program.id,
                                                mediaList as List<MediaModel>,
                                                item.categoryId,
                                                title,
                                                (dialogBinding.third as CustomEditText)
                                                    .text.toString()
                                            )
                                            dialog.dismiss()
                                        }

                                        // Returning here skips the throw, which runs only if a
                                        // dialog view was missing.
                                        dialog.show()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = dialogView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    override fun navigateToLoginScreen() {
        // Applies the same user-type test as bindToolbarClicks. Parents and users with no type go
        // to feedback with the program id as a String and feedback type 0. Others go to the update
        // screen with the whole program model under the same key, launched through resultLauncher
        // so a RESULT_OK return reloads.
        val userType = AppHelper.preferences?.getString("pref_user_type", "") ?: ""
        when {

            userType.isEmpty() || userType.equals("parent", true) -> {
                val feedbackIntent = Intent(
                    this@ProgramDetailActivity,
                    FeedbackActivity::class.java
                )
                feedbackIntent.putExtra(
                    "intent_curriculum_program_id",
                    program.id
                )
                feedbackIntent.putExtra("intent_feedback_type", 0)

                startActivity(feedbackIntent)
            }

            else -> {
                val updateIntent = Intent(
                    this@ProgramDetailActivity,
                    UpdateProgramActivity::class.java
                )
                updateIntent.putExtra(
                    "intent_curriculum_program_id",
                    program
                )

                resultLauncher.launch(updateIntent)
            }
        }
    }

    /**
     * Changes and returns the list it is given. For dayTitle R.string.monday and three items, a
     * highlighted header goes in at index 0, then all four rows, header included, get the Monday
     * title. A null or empty list gives a new empty list with no header. Each element is cast to
     * DailyProgramModel, so any other BaseModel throws.
     */
    fun addHeaderItem(
        dayTitle: Int, allStaff: MutableList<BaseModel>?
    ): MutableList<BaseModel> = if (!allStaff.isNullOrEmpty()) {
        val headerModel = DailyProgramModel().apply {
            groupTitle = getString(dayTitle)
            highlighted = true
        }
        allStaff.add(0, headerModel)
        allStaff.forEach {
            val item = it as DailyProgramModel
            item.groupTitle = getString(dayTitle)
        }
        allStaff
    } else arrayListOf()

    fun loadProgramDetails() {
        // The spinner is stopped at the start of each load, not when results arrive; the notice
        // observer and the result handling take care of loading state after that.
        binding.refreshLayout.isRefreshing = false
        val model = viewDelegate
        val programId = program.id
        // Credentials and centre come from preferences, with empty strings when unset, and go to
        // the repository unchanged.
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val userToken = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // The repository flow runs on the IO dispatcher and each emission goes to
        // handleProgramResult. Collection lives in the view model's scope, and each call starts
        // another collection.
        model.repository.getProgramDetail(centreId, userId, userToken, programId)
            .flowOn(Dispatchers.IO)
            .onEach { model.handleProgramResult(it) }
            .launchIn(model.viewModelScope)
    }

    /**
     * Joins the resource title and text with one space and bolds only the title. For a 5-character
     * title and the text "3A", the result is 8 characters, and the span covers indices 0 to 5.
     */
    fun buildLabel(id: Int, text: String): SpannableStringBuilder {
        val title = getString(id)
        val fullText =
            SpannableString(String.format("%s %s", title, text))
        val typefaceSpan =
            CustomTypefaceSpan(AppHelper.getAppTypeface(this, Typeface.BOLD))
        return SpannableStringBuilder(fullText).apply {
            setSpan(
                typefaceSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun hideLoading() {
        // An exception thrown while dismissing is caught and dropped, so the notice observer can
        // call this without checking the dialog's state.
        try {
            loadingView.dismiss()
        } catch (_: Exception) {
        }
    }
}
