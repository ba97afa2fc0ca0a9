/*
 * Runs the form that creates, edits or extends a timeline post. initData reads the post and the
 * mode flags from the intent, initViews gives each row an UploadClickListener index and fills the
 * form, and initObservers routes the view model's upload, save and suggestion flows to callbacks.
 * The activity's fields hold the form state that pickers and listeners write into, and submitPost
 * reads it all back into one JSON body for viewModel.uploadPost. Draft text is kept in preferences
 * through showNotice, except in edit mode. Tagged children live in SessionList.sessions, which
 * initData and onUploadSuccess reset.
 */
package au.com.dortelio.ui.upload

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.z0_2
import androidx.viewbinding.ViewBindings
import app.action.MultiGestureListener
import app.ads2.SuppliedViewModelLazy
import app.binding2.DetailFormBinding
import app.dialog.DialogConfirmListener
import app.di.ArrayRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.dortelio.helper.SessionList
import app.lanreza.FieldTextWatcher
import app.ui.listeners.MedicationFormCheckedListener
import app.upload.TimeSetListener
import app.upload.UploadCallback
import app.upload.UploadClickListener
import app.upload.UploadMenuClickListener
import app.upload.UploadProvider
import app.upload.UploadResultHandler
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import childdetail.CallbackObserver
import childdetail.DialogClickListener
import com.google.android.gms.internal.ads.na_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import contract.ResultContract
import dialog.LoadingDialog
import java.util.Calendar
import java.util.Locale

/**
 * Creates a timeline post, or edits one ("intent_upload" with "intent_media_edit"; with
 * "intent_media_extend" a new post is linked to it): text, title, portfolio and its observation
 * fields, media, tagged children and staff, programs, learning outcomes, related post, and the AI
 * edit of the text. Outside edit mode the fields are kept as a draft while typing.
 */
class UploadActivity : Hilt_UploadActivity<DetailFormBinding>() {

    /**
     * The view model is created on first access by the lazy delegate, from three UploadProvider
     * kinds.
     */
    val viewModel: UploadViewModel by SuppliedViewModelLazy(
        UploadViewModel::class,
        UploadProvider(this, 1),
        UploadProvider(this, 0),
        UploadProvider(this, 2),
    )

    // Each picker answers to its own UploadResultHandler index.
    val portfolioLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 0))
    /**
     * registerForActivityResult has to be called before the activity is started, so these
     * launchers are field initialisers and not registered inside click handlers.
     */
    val dateLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 1))
    val timeLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 2))
    val contactLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 3))
    val fileLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 4))
    val audioLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 5))
    val galleryLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 6))
    val videoLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 7))
    val documentLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 8))
    val cameraLauncher = registerForActivityResult(ResultContract(6), UploadResultHandler(this, 9))

    /**
     * The post passed in. With editMode it is the post being changed; with extendMode it is the
     * post the new one links to.
     */
    var post: PostModel? = null
    /**
     * When true, draft saving in showNotice is off, the leave-without-posting prompt is skipped,
     * and submitPost sends the post's Id.
     */
    var editMode = false
    var extendMode = false
    /**
     * Mirrors thirdCheckBox through updatePrivateOption and fillForm; submitPost reads the
     * checkbox itself.
     */
    var isPrivate = false
    /**
     * Set only through applyPortfolio, which also shows the value on sixthClickText; sent as
     * Portfolio.
     */
    var portfolio = ""

    /**
     * Can hold both kinds of media. submitPost lists in MediaUrl only the entries with a non-empty
     * uploadedUrl, but passes the whole list to uploadPost.
     */
    var mediaList: ArrayList<MediaModel>? = null
    var category: String? = null
    /**
     * Never null, because setPrograms turns a null argument into an empty list.
     */
    var programList = ArrayList<DiaryModel>()
    /**
     * Null until staff are picked or an edited post has staffId; the staff count and StaffId both
     * treat null as no staff.
     */
    var selectedStaff: ArrayList<UserModel>? = null
    var relatedPost: RelatedPostModel? = null
    /**
     * Holds the linked post's id, which is sent as LinkTo; null or empty shows a related count of
     * 0.
     */
    var relatedTitle: String? = null

    // Learning outcome tags: ids joined by the picker, and the picked items.
    var outcomeIds = ""
    /**
     * fillForm restores outcomeIds, hashTagIds, tagIds, phoenixIds and kindergartenIds from an
     * edited post; montessoriIds and veyldfIds are not set there.
     */
    var montessoriIds = ""
    var hashTagIds = ""
    var veyldfIds = ""
    var tagIds = ""
    var phoenixIds = ""
    var kindergartenIds = ""
    /**
     * Most of these lists are sent as arrays of their ids, but veyldfOutcomes and
     * montessoriOutcomes are sent as whole objects.
     */
    var aboriginalWays = ArrayList<OutComeModel>()
    var phoenixCups = ArrayList<OutComeModel>()
    var veyldfOutcomes = ArrayList<OutComeModel>()
    var montessoriOutcomes = ArrayList<OutComeModel>()
    var unRightsOutcomes = ArrayList<OutComeModel>()
    var tagOutcomes = ArrayList<OutComeModel>()
    var pillars = ArrayList<OutComeModel>()
    var kbcOutcomes = ArrayList<OutComeModel>()
    var hashTags = ArrayList<OutComeModel>()

    /** The spinner of the AI edit (UploadCallback kind 1). */
    val progressDialog: Dialog get() = dialog

    /** The progress of the media upload (UiCallbackHandler kind 22). */
    val uploadDialog = LoadingDialog()

    /**
     * Assigned in initViews before the scroll view's touch listener can use it.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * Inflates without a parent and looks up every view the binding needs by id. A missing id
     * fails at once, naming the resource, instead of leaving a null view to fail later. screenName
     * is also set here.
     */
    override fun inflateBinding(): DetailFormBinding {
        screenName = "UploadActivity"
        val root = layoutInflater.inflate(LayoutRes.activity_upload, null, false)

        // Finds a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        na_2.b(requireChild<View>(ViewIds.layout_toolbar))
        // Positional arguments follow DetailFormBinding's constructor (ids in alphabetical order).
        return DetailFormBinding(
            root as RelativeLayout,
            requireChild<ImageButton>(ViewIds.btn_chatgpt),
            requireChild<CheckBox>(ViewIds.upload_cb_announcement),
            requireChild<CheckBox>(ViewIds.upload_cb_comment_off),
            requireChild<CheckBox>(ViewIds.upload_cb_private),
            requireChild<CustomEditText>(ViewIds.upload_edt_calendar),
            requireChild<CustomTextView>(ViewIds.upload_edt_date),
            requireChild<CustomTextView>(ViewIds.upload_edt_end),
            requireChild<CustomEditText>(ViewIds.upload_edt_evaluation),
            requireChild<CustomTextView>(ViewIds.upload_edt_follow_up_date),
            requireChild<CustomEditText>(ViewIds.upload_edt_observation),
            requireChild<CustomEditText>(ViewIds.upload_edt_post_title),
            requireChild<CustomTextView>(ViewIds.upload_edt_start),
            requireChild<CustomEditText>(ViewIds.upload_edt_text),
            requireChild<CustomEditText>(ViewIds.upload_edt_title),
            requireChild<CustomEditText>(ViewIds.upload_edt_where_to_next),
            requireChild<ImageView>(ViewIds.upload_imv_calendar),
            requireChild<ImageView>(ViewIds.upload_imv_draft),
            requireChild<RelativeLayout>(ViewIds.upload_ll_media),
            requireChild<RelativeLayout>(ViewIds.upload_rl_7_pillars),
            requireChild<RelativeLayout>(ViewIds.upload_rl_child_goal),
            requireChild<RelativeLayout>(ViewIds.upload_rl_hash_tag),
            requireChild<RelativeLayout>(ViewIds.upload_rl_kbc),
            requireChild<RelativeLayout>(ViewIds.upload_rl_portfolio),
            requireChild<RelativeLayout>(ViewIds.upload_rl_program),
            requireChild<RelativeLayout>(ViewIds.upload_rl_related),
            requireChild<RelativeLayout>(ViewIds.upload_rl_staff),
            requireChild<RelativeLayout>(ViewIds.upload_rl_tag),
            requireChild<RelativeLayout>(ViewIds.upload_rl_tagging),
            requireChild<ScrollView>(ViewIds.upload_sv_obs),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_7_pillars),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_child_goal),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_hash_tag),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_kbc),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_pic),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_portfolio),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_program),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_related),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_staff),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_tag),
            requireChild<CustomClickTextView>(ViewIds.upload_tv_tagging),
            requireChild<View>(ViewIds.upload_view_obs),
        )
    }

    /**
     * The title depends on extendMode, so that flag has to be set before this runs.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.backButton.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.rightButton.setImageResource(DrawableRes.ic_action_send)
        (toolbarBinding.E0 as CustomTextView).setText(
            if (extendMode) StringResources.extend_this_post else StringResources.title_upload
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Null when no post is passed; fillForm then treats the screen as a new post.
        post = IntentCompat.getParcelableExtra(intent, "intent_upload", PostModel::class.java)
        editMode = intent.getBooleanExtra("intent_media_edit", false)
        extendMode = intent.getBooleanExtra("intent_media_extend", false)
        // Extending links the new post to the one passed in, so it is not an edit of it.
        if (extendMode) editMode = false
        // Each opening of the form starts with no tagged children; fillForm may fill the list
        // again from an edited post's tracks.
        SessionList.sessions = ArrayList<Any>()
    }

    /**
     * Each row's listener index picks its action inside UploadClickListener, so the indexes here
     * must stay in step with that class.
     */
    override fun initViews() {
        with(binding) {
            UploadClickListener(this@UploadActivity, 0).let { tenthRow.setOnClickListener(it) }
            sixthRow.setOnClickListener(UploadClickListener(this@UploadActivity, 1))
            firstRow.setOnClickListener(UploadClickListener(this@UploadActivity, 2))
            firstLabel.setOnClickListener(UploadClickListener(this@UploadActivity, 3))
            thirdLabel.setOnClickListener(UploadClickListener(this@UploadActivity, 4))
            fourthLabel.setOnClickListener(UploadClickListener(this@UploadActivity, 5))
            secondLabel.setOnClickListener(UploadClickListener(this@UploadActivity, 6))
            thirdRow.setOnClickListener(UploadClickListener(this@UploadActivity, 7))
            ninthRow.setOnClickListener(UploadClickListener(this@UploadActivity, 8))
            eighthRow.setOnClickListener(UploadClickListener(this@UploadActivity, 9))
            firstInput.setOnClickListener(UploadClickListener(this@UploadActivity, 10))
            eleventhRow.setOnClickListener(UploadClickListener(this@UploadActivity, 11))
            secondRow.setOnClickListener(UploadClickListener(this@UploadActivity, 12))
            fifthRow.setOnClickListener(UploadClickListener(this@UploadActivity, 13))
            fourthRow.setOnClickListener(UploadClickListener(this@UploadActivity, 14))
            seventhRow.setOnClickListener(UploadClickListener(this@UploadActivity, 15))
            thirdCheckBox.setOnClickListener(UploadClickListener(this@UploadActivity, 16))
            sixthClickText.setOnClickListener(UploadClickListener(this@UploadActivity, 17))
            backButton.setOnClickListener(UploadClickListener(this@UploadActivity, 18))
            // secondCheckBox (no commenting) reacts to checked-state changes rather than clicks.
            secondCheckBox.setOnCheckedChangeListener(MedicationFormCheckedListener(6, this@UploadActivity))

            // A double tap on the form marks the post as a draft, or unmarks it.
            gestureDetector = GestureDetector(this@UploadActivity, MultiGestureListener(3, this@UploadActivity))
            // Returning false leaves the touch to the scroll view, so scrolling still works while
            // the detector watches for double taps.
            scrollView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event); false }
            // The AI edit shows up only once there is text (FieldTextWatcher mode 5).
            backButton.visibility = View.GONE
        }
        // The form is filled before the text watchers are added, so loading a post or a draft does
        // not write those values straight back into the draft.
        fillForm()
        // Typing saves each field as a draft (FieldTextWatcher mode 5 / showNotice).
        with(binding) {
            // Each watcher is given its own view, so it knows which field changed.
            listOf<TextView>(
                fourthInput, sixthInput, firstLabel, fourthLabel, secondLabel, secondInput,
                seventhInput, thirdLabel, thirdInput, fifthInput
            ).forEach { it.addTextChangedListener(FieldTextWatcher(this@UploadActivity, it, 5)) }
        }
    }

    override fun initObservers() {
        z0_2.a(viewModel.uploadFlow).e(this, CallbackObserver(22, UiCallbackHandler(22, this)))
        // Both flows are observed as LiveData bound to this activity, so the callbacks only run
        // while it is at least started.
        viewModel.saveFlow.asLiveData().observe(this, UploadCallback(this, 0))
        viewModel.suggestionEvents.asLiveData().observe(this, UploadCallback(this, 1))
    }

    /** The form from the post being edited or extended, or else from the saved draft. */
    private fun fillForm() {
        // A local copy lets the null check smart-cast, which the mutable property would not allow.
        val post = post
        with(binding) {
            // A new post or an extension starts from the saved draft; only an edit starts from the
            // post's own fields.
            if (post == null || extendMode) {
                AppHelper.prefs?.let { prefs ->
                    fifthInput.setText(prefs.getString("pref_post_draft_text", ""))
                    sixthInput.setText(prefs.getString("pref_post_draft_title", ""))
                    // Both title fields read the same draft key, just as the edit branch below
                    // fills both from post.title.
                    fourthInput.setText(prefs.getString("pref_post_draft_title", ""))
                    thirdInput.setText(prefs.getString("pref_post_draft_observation", ""))
                    firstLabel.text = prefs.getString("pref_post_draft_observation_date", "")
                    fourthLabel.text = prefs.getString("pref_post_draft_start", "")
                    secondLabel.text = prefs.getString("pref_post_draft_end", "")
                    secondInput.setText(prefs.getString("pref_post_draft_evaluation", ""))
                    seventhInput.setText(prefs.getString("pref_post_draft_where_to_next", ""))
                    thirdLabel.text = prefs.getString("pref_post_draft_follow_up", "")
                    applyPortfolio(prefs.getString("pref_post_draft_portfolio", "").orEmpty())
                }
                if (post != null) {
                    // When extending, the passed post becomes the related post, and its id goes
                    // into relatedTitle so that submitPost sends it as LinkTo. A missing dateAdded
                    // gives 0.
                    relatedPost = RelatedPostModel(post.id, "", post.title, post.post, post.dateAdded?.time ?: 0L, true)
                    relatedTitle = post.id
                    refreshRelatedCount()
                }
                // Returns before the edit-only filling and count updates below.
                return
            }
            fifthInput.setText(post.post)
            sixthInput.setText(post.title)
            fourthInput.setText(post.title)
            secondInput.setText(post.evaluation)
            thirdInput.setText(post.observation)
            seventhInput.setText(post.whereToNext)
            firstLabel.text = post.obDate
            fourthLabel.text = post.obStart
            secondLabel.text = post.obEnd
            thirdLabel.text = post.followUpDate
            firstCheckBox.isChecked = post.isAnnouncement
            secondCheckBox.isChecked = post.isNoCommenting
            thirdCheckBox.isChecked = post.isPrivate
            secondImage.visibility = if (post.isDraft) View.VISIBLE else View.GONE
            applyPortfolio(post.portfolio)
            // mediaUrl is comma-joined and empty pieces are dropped: "a.jpg,,b.jpg" gives two
            // items. Each URL is also set as uploadedUrl, so submitPost keeps it as media already
            // on the post.
            mediaList = post.mediaUrl.split(",").filter { it.isNotEmpty() }.mapTo(ArrayList()) {
                MediaModel().copy(mediaType = post.mediaType, mediaUrl = it, uploadedUrl = it)
            }
            fifthClickText.text = "${mediaList?.size ?: 0}"
            // The post's tracks become the tagged list that updateUserNames counts.
            SessionList.sessions = ArrayList<Any>(post.tracks)
            programList = ArrayList(post.programs)
            // Only the ids are known here, so each staff member becomes a UserModel holding just
            // an id.
            selectedStaff = post.staffId?.mapTo(ArrayList()) { UserModel(id = it) }
            // The id lists are stored comma-joined, which is the form updateTotalCount splits.
            outcomeIds = post.nqsId.joinToString(",")
            hashTagIds = post.theoristsId.joinToString(",")
            tagIds = post.devMilestonesId.joinToString(",")
            phoenixIds = post.mtopOutcomesId.joinToString(",")
            kindergartenIds = post.kindyOutcomes.joinToString(",")
            veyldfOutcomes = ArrayList(post.veyldf)
            montessoriOutcomes = ArrayList(post.montessori)
            relatedTitle = post.linkTo
        }
        // Reads the checkbox after the post's value has been set on it.
        isPrivate = binding.thirdCheckBox.isChecked
        updateUserNames()
        setPrograms(programList)
        updateStaffCount()
        updateTotalCount()
        refreshRelatedCount()
    }

    override fun showProgress() {
        uploadDialog.showDialog(supportFragmentManager, "")
    }

    override fun hideProgress() {
        super.hideProgress()
        try {
            uploadDialog.dismissDialog(true, false)
        } catch (e: Exception) {
            // a dialog not shown is ignored
        }
    }

    /** Send: asks to confirm, then submitPost (DialogConfirmListener kind 3). */
    override fun navigateToLoginScreen() {
        // Returns without asking when validateField rejects the post text field.
        if (!AppHelper.validateField(true, binding.fifthInput)) return
        AppHelper.showAlert(
            this,
            getString(StringResources.title_upload),
            getString(StringResources.main_popup_create_post),
            getString(StringResources.ok),
            getString(StringResources.cancel),
            DialogConfirmListener(true, this, 3),
            DialogConfirmListener(false, this, 3),
            false
        )
    }

    /** Back: a new post may leave its draft behind (DialogClickListener clears it). */
    override fun hideKeyboardAndFinish() {
        // An edit, or a post with no text, closes at once without the prompt.
        if (editMode || binding.fifthInput.text.isNullOrEmpty()) {
            super.hideKeyboardAndFinish()
            return
        }
        // The cancel button only finishes and leaves preferences alone, so the draft is still
        // there next time.
        AppHelper.showAlert(
            this,
            getString(StringResources.cancel_post),
            getString(StringResources.filter_draft),
            getString(StringResources.cancel_post),
            getString(StringResources.cancel),
            DialogClickListener(20, this),
            DialogInterface.OnClickListener { _, _ -> finish() },
            true
        )
    }

    /** Sends the post with everything on the form; the screen stays on while uploading. */
    fun submitPost() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val prefs = AppHelper.prefs
        val json = JsonObject()
        with(binding) {
            // Id is sent only in edit mode. An extension has a post but editMode off, so it is
            // sent as a new post.
            post?.takeIf { editMode }?.let { json.addProperty("Id", it.id) }
            json.addProperty("CentreId", prefs?.getString("pref_centre_id", "") ?: "")
            json.addProperty("UserId", prefs?.getString("pref_user_id", "") ?: "")
            json.addProperty("Token", prefs?.getString("pref_user_tkn", "") ?: "")
            json.addProperty("Username", prefs?.getString("pref_username", "") ?: "")
            // sixthInput wins; fourthInput is used only when sixthInput is empty.
            json.addProperty("Title", sixthInput.text.toString().ifEmpty { fourthInput.text.toString() })
            json.addProperty("Post", fifthInput.text.toString())
            json.addProperty("Grid", category.orEmpty())
            json.addProperty("Portfolio", portfolio)
            json.addProperty("Evaluation", secondInput.text.toString())
            json.addProperty("Observation", thirdInput.text.toString())
            json.addProperty("ObDate", firstLabel.text.toString())
            json.addProperty("ObStart", fourthLabel.text.toString())
            json.addProperty("ObEnd", secondLabel.text.toString())
            json.addProperty("FollowUpDate", thirdLabel.text.toString())
            json.addProperty("WhereToNext", seventhInput.text.toString())
            json.addProperty("DateAdded", firstInput.text.toString())
            json.addProperty("LinkTo", relatedTitle.orEmpty())
            json.addProperty("Private", thirdCheckBox.isChecked)
            json.addProperty("Announcement", firstCheckBox.isChecked)
            json.addProperty("NoCommenting", secondCheckBox.isChecked)
            // The draft flag is read from the visibility of the draft icon, which the double tap
            // toggles.
            json.addProperty("Draft", secondImage.visibility == View.VISIBLE)
            // The children ids come from the tag that updateUserNames sets, and are empty before
            // it runs.
            json.addProperty("ChildrenIds", tenthClickText.tag?.toString().orEmpty())
            json.addProperty("StaffId", selectedStaff.orEmpty().joinToString(",") { it.id })
            json.addProperty("ProgramId", programList.joinToString(",") { it.id })
            json.addProperty("NqsId", outcomeIds)
            json.addProperty("TheoristsId", hashTagIds)
            json.addProperty("DevMilestonesId", tagIds)
            json.addProperty("MtopOutcomesId", phoenixIds)
            json.addProperty("KindyOutcomes", kindergartenIds)
            // Principles and Koolkidz carry the veyldf and montessori id strings, next to the
            // whole lists sent below as Veyldf and Montessori.
            json.addProperty("Principles", veyldfIds)
            json.addProperty("Koolkidz", montessoriIds)
            val gson = Gson()
            json.add("AboriginalWay", gson.toJsonTree(aboriginalWays.map { it.id }))
            json.add("PhoenixCups", gson.toJsonTree(phoenixCups.map { it.id }))
            json.add("Veyldf", gson.toJsonTree(veyldfOutcomes))
            json.add("Montessori", gson.toJsonTree(montessoriOutcomes))
            json.add("UnRightsOfChildId", gson.toJsonTree(unRightsOutcomes.map { it.id }))
            json.add("ChildrenGoals", gson.toJsonTree(tagOutcomes.map { it.id }))
            json.add("SevenPillars", gson.toJsonTree(pillars.map { it.id }))
            json.add("Outcomes", gson.toJsonTree(kbcOutcomes.map { it.id }))
            json.add("CustomTags", gson.toJsonTree(hashTags.map { it.id }))
            // The media already on the post stay; UploadViewModel adds the new ones.
            val kept = mediaList.orEmpty().filter { it.uploadedUrl.isNotEmpty() }
            // MediaType comes from the first kept item, else from the post, else is empty.
            json.addProperty("MediaType", kept.firstOrNull()?.mediaType ?: post?.mediaType.orEmpty())
            json.addProperty("MediaUrl", kept.joinToString(",") { it.uploadedUrl })
        }
        // The whole media list goes along, including items already uploaded and listed in
        // MediaUrl.
        viewModel.uploadPost(json, mediaList.orEmpty(), editMode)
    }

    /** Called once the post is sent (UploadCallback kind 0). */
    fun onUploadSuccess() {
        // Clears the tagged children so the next form starts empty.
        SessionList.sessions = ArrayList<Any>()
    }

    fun showPortfolioMenu() {
        // The menu is anchored on the portfolio text, and its item clicks go to
        // UploadMenuClickListener kind 1.
        PopupMenu(this, binding.sixthClickText).apply {
            setOnMenuItemClickListener(UploadMenuClickListener(this@UploadActivity, 1))
            inflate(ArrayRes.upload_portfolio)
            show()
        }
    }

    /** The portfolio type picked from the menu (or restored from the draft). */
    fun applyPortfolio(title: String) {
        portfolio = title
        binding.sixthClickText.text = title
    }

    /** Writes the picked date as yyyy-MM-dd into view. */
    fun pickDate(view: TextView) {
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based, hence month + 1: month 0 and day 5 are written as 01
        // and 05, with the year padded to four digits.
        DatePickerDialog(this, { _, year, month, day ->
            view.text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    /** Writes the picked time as HH:mm into view (TimeSetListener). */
    fun pickTime(view: TextView) {
        val calendar = Calendar.getInstance()
        // The last argument true makes the picker use 24-hour time.
        TimePickerDialog(
            this, TimeSetListener(view), calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true
        ).show()
    }

    fun updatePrivateOption() {
        isPrivate = binding.thirdCheckBox.isChecked
    }

    fun setPrograms(programs: ArrayList<DiaryModel>?) {
        // A null list clears the programs; the count is shown on seventhClickText.
        programList = programs ?: ArrayList()
        binding.seventhClickText.text = "${programList.size}"
    }

    /** The tagged children (kept in SessionList by the tagging screens): count and ids. */
    fun updateUserNames() {
        // Only UserModel entries are counted; session items of any other type are skipped.
        val people = SessionList.sessions.filterIsInstance<UserModel>()
        binding.tenthClickText.text = "${people.size}"
        // The tag keeps the ids that submitPost sends as ChildrenIds; ids 3 and 7 give "3,7".
        binding.tenthClickText.tag = people.joinToString(",") { it.id }
    }

    /** The number of learning outcome tags picked. */
    fun updateTotalCount() {
        // Each id string is split on commas and semicolons, and blank pieces are dropped: "1,2;;3"
        // counts 3 and "" counts 0.
        val ids = listOf(outcomeIds, montessoriIds, hashTagIds, veyldfIds, tagIds, phoenixIds, kindergartenIds)
            .sumOf { ids -> ids.split(",", ";").count { it.isNotBlank() } }
        // Adds the sizes of the picked lists; tagOutcomes, pillars, kbcOutcomes and hashTags are
        // not part of this total.
        val total = ids + aboriginalWays.size + phoenixCups.size + veyldfOutcomes.size +
            montessoriOutcomes.size + unRightsOutcomes.size
        binding.eleventhClickText.text = "$total"
    }

    fun refreshRelatedCount() {
        // Shows 1 or 0, since at most one related post is linked.
        binding.eighthClickText.text = if (relatedTitle.isNullOrEmpty()) "0" else "1"
    }

    fun updateStaffCount() {
        binding.ninthClickText.text = "${selectedStaff?.size ?: 0}"
    }

    fun updateOutcomeCount() {
        binding.secondClickText.text = "${tagOutcomes.size}"
    }

    companion object {
        const val DEFAULT_INT = 0
        const val DEFAULT_STRING = 0

        /** Keeps a field as part of the draft; an edited post keeps no draft. */
        @JvmStatic
        fun showNotice(activity: UploadActivity, key: String, value: String) {
            // In edit mode nothing is written to the draft preferences, so editing a post leaves
            // any draft for a new post unchanged.
            if (!activity.editMode) AppHelper.putStringPref(key, value)
        }
    }
}
