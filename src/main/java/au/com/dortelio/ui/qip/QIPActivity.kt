/*
 * Builds and fills a screen that shows a centre's QIP document. inflateBinding finds every
 * required view by hand and fails fast when one is missing. initObservers creates the loading
 * dialog and asks the view model for the user session, and initListeners wires the view model's
 * streams to callbacks bound to this activity. Each addQaSection call inflates one quality-area
 * section, stores its theme container in listThemes, fills its detail rows and media grid, and
 * appends it to infoLayout. The qip_qa string ids serve as the area key, the section title and the
 * selector for the qaList fields, and `inflater` must be initialised before addQaSection runs.
 */
package au.com.dortelio.ui.qip

import app.feedback.MultiTypeAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.z0_2
import androidx.media3.ui.n
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.QAModel
import au.com.dortelio.entity.UiCallbackHandler
import au.com.dortelio.ui.feedback.FeedbackActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.GridLayoutManagerWrapper
import au.com.dortelio.ui.view.RectangleImageView
import app.shop.ItemClickHandler
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.gms.internal.ads.na_2
import contract.ResultContract
import app.binding2.DocumentViewBinding
import app.dortelio.helper.AppHelper
import app.binding.DialogBinding
import dialog.LoadingDialog
import childdetail.CallbackObserver
import roster.PopupItemClickListener
import qip.QipResultCallback
import qip.QipResultHandler
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds

class QIPActivity : Hilt_QIPActivity<DocumentViewBinding>() {

    val viewModel by viewModels<QIPViewModel>()

    /**
     * Media for each quality area, one field per area; all start null and are read only through
     * getQaList.
     */
    var qaList1: ArrayList<MediaModel>? = null

    var qaList2: ArrayList<MediaModel>? = null

    var qaList3: ArrayList<MediaModel>? = null

    var qaList4: ArrayList<MediaModel>? = null

    var qaList5: ArrayList<MediaModel>? = null

    var qaList6: ArrayList<MediaModel>? = null

    var qaList7: ArrayList<MediaModel>? = null

    /**
     * The quality area (111 to 117 for qip_qa1 to qip_qa7) whose media picker is open; -1 when
     * none is.
     */
    var pendingIndex = -1

    var tvQaMedia: CustomClickTextView? = null

    var imvUpload: ImageView? = null

    lateinit var inflater: LayoutInflater

    /**
     * Seven slots: index 0 holds the theme container for qip_qa1 and index 6 the one for qip_qa7.
     * A slot stays null until addQaSection builds that area.
     */
    val listThemes = arrayOfNulls<LinearLayout>(7)

    lateinit var loadingView: LoadingDialog

    var itemClickPosition = -1

    /**
     * Registered as a field initialiser so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(ResultContract(6), QipResultHandler(this))


    override fun inflateBinding(): DocumentViewBinding {
        // Inflated with no parent, so the root's own layout params are not applied; the cast below
        // throws ClassCastException unless the layout root is a LinearLayout.
        val view = layoutInflater.inflate(LayoutRes.activity_qip, null, false)
        // The result is dropped; the call only checks that the banner container exists.
        findRequiredView<FragmentContainerView>(view, ViewIds.fragment_banner_ads)
        val imageView = findRequiredView<RectangleImageView>(view, ViewIds.imv_logo)
        na_2.b(findRequiredView<View>(view, ViewIds.layout_toolbar))
        val lbCentreName = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_centre_name)
        val lbChildrenGrouped = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_children_grouped)
        val lbInformationService = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_information_service)
        val lbLastUpdated = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_last_updated)
        val lbNumOfS = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_num_of_s)
        val lbResponsiblePerson = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_responsible_person)
        val lbServiceStatement = findRequiredView<CustomTextView>(view, ViewIds.qip_lb_service_statement)
        val infoLayout = findRequiredView<LinearLayout>(view, ViewIds.qip_ll_root)
        val scrollView = findRequiredView<ScrollView>(view, ViewIds.qip_scroll_view)
        val pdfView = findRequiredView<PDFView>(view, ViewIds.qip_view_pdf)
        val wvView = findRequiredView<WebView>(view, ViewIds.qip_wv)
        return DocumentViewBinding(
            view as LinearLayout,
            imageView,
            lbCentreName,
            lbChildrenGrouped,
            lbInformationService,
            lbLastUpdated,
            lbNumOfS,
            lbResponsiblePerson,
            lbServiceStatement,
            infoLayout,
            scrollView,
            pdfView,
            wvView
        )
    }

    /**
     * Opens FeedbackActivity with an empty curriculum program id and feedback type 1. This
     * activity is not finished, so it stays on the back stack.
     */
    override fun navigateToLoginScreen() {
        Intent(this, FeedbackActivity::class.java).apply {
            putExtra("intent_curriculum_program_id", "")
            putExtra("intent_feedback_type", 1)
        }.also {
            startActivity(it)
        }

    }

    override fun initListeners() {
        // The view model's centreFlow, uiState and events each get their own callback; the integer
        // passed to each callback is kept as written.
        val centreLiveData = z0_2.a(viewModel.centreFlow)
        val callbackHandler = UiCallbackHandler(8, this)
        centreLiveData.e(this, CallbackObserver(7, callbackHandler))
        z0_2.a(viewModel.uiState).e(this, QipResultCallback(this, 0))
        z0_2.a(viewModel.events).e(this, QipResultCallback(this, 1))
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.btnLeft.setImageResource(DrawableRes.ic_action_back)
        toolbarBinding.tvTitle.setText(StringResources.qip_title)

        // A missing prefs object or missing key gives "", which falls into the same branch as a
        // parent.
        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // The match ignores case, so "Parent" shows the feedback icon, while any other non-empty
        // type such as "staff" hides the button. INVISIBLE keeps the button's space in the
        // toolbar.
        if (userType.length == 0 ||
            userType.equals("parent", true)
        ) {
            toolbarBinding.btnRight.setImageResource(DrawableRes.ic_action_feedback)
        } else {
            toolbarBinding.btnRight.visibility = View.INVISIBLE
        }
    }


    override fun initObservers() {
        // loadingView is first assigned here; hideLoading called before this point ends up in its
        // catch block.
        loadingView = LoadingDialog()
        viewModel.fetchUserSession()
        AppHelper.loadFeatureLogo(binding.imageView, this)
    }

    /**
     * Maps an area's string id to its media list; for example qip_qa3 gives qaList3. Any other id
     * gives null, and bindCountBadge then shows zero.
     */
    fun getQaList(position: Int): ArrayList<MediaModel>? {
        return when {
            position == StringResources.qip_qa1 -> qaList1
            position == StringResources.qip_qa2 -> qaList2
            position == StringResources.qip_qa3 -> qaList3
            position == StringResources.qip_qa4 -> qaList4
            position == StringResources.qip_qa5 -> qaList5
            position == StringResources.qip_qa6 -> qaList6
            position == StringResources.qip_qa7 -> qaList7
            else -> null
        }
    }


    fun addQaSection(
        position: Int,
        standard: String?,
        qaListModels: List<QAModel>?,
        mediaList: List<MediaModel>?
    ) {
        // A section is skipped only when both inputs are empty. A non-empty standard with a null
        // list still shows a title and standard with no detail rows.
        if (qaListModels.isNullOrEmpty() && standard.isNullOrEmpty()) {
            return
        }
        // The parent is given only so layout params are built for infoLayout; attachToRoot is
        // false because the section is added at the end, after it is filled.
        val itemQipQaBinding = inflater.inflate(
            LayoutRes.item_qip_qa,
            binding.infoLayout, false
        )
        val btnUpload = findRequiredView<ImageView>(itemQipQaBinding, ViewIds.qip_btn_upload)
        findRequiredView<ImageView>(itemQipQaBinding, ViewIds.qip_imv_qa)
        val lbQaStrength = findRequiredView<CustomTextView>(itemQipQaBinding, ViewIds.qip_lb_qa_strength)
        val lbQaTitle = findRequiredView<CustomTextView>(itemQipQaBinding, ViewIds.qip_lb_qa_title)
        val llMedia = findRequiredView<LinearLayout>(itemQipQaBinding, ViewIds.qip_ll_media)
        val rootLayout = itemQipQaBinding as LinearLayout
        val qaDetailLayout = findRequiredView<LinearLayout>(itemQipQaBinding, ViewIds.qip_ll_qa_detail)
        val themeListLayout = findRequiredView<LinearLayout>(itemQipQaBinding, ViewIds.qip_ll_theme_list)
        val rcMedia = findRequiredView<RecyclerView>(itemQipQaBinding, ViewIds.qip_rc_media)
        val rlQaMedia = findRequiredView<RelativeLayout>(itemQipQaBinding, ViewIds.qip_rl_qa_media)
        val tvMedia = findRequiredView<CustomClickTextView>(itemQipQaBinding, ViewIds.qip_tv_qa_media)
        val itemQaBinding = DialogBinding(
            rootLayout,
            btnUpload,
            lbQaStrength,
            lbQaTitle,
            llMedia,
            qaDetailLayout,
            themeListLayout,
            rcMedia,
            rlQaMedia,
            tvMedia
        )
        // A position outside qip_qa1..qip_qa7 leaves listThemes unchanged, but the section is
        // still built and added.
        when (position) {
            StringResources.qip_qa1 -> {
                listThemes[0] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa2 -> {
                listThemes[1] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa3 -> {
                listThemes[2] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa4 -> {
                listThemes[3] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa5 -> {
                listThemes[4] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa6 -> {
                listThemes[5] = itemQaBinding.themeListLayout
            }

            StringResources.qip_qa7 -> {
                listThemes[6] = itemQaBinding.themeListLayout
            }
        }
        itemQaBinding.rlQaMedia.setOnClickListener(
            PopupItemClickListener(this, position, itemQaBinding)
        )
        itemQaBinding.btnUpload.setOnClickListener(n(this, position, 5))

        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
        // This uses the same rule as the toolbar: parents and users with no stored type get no
        // media row, and GONE also frees its space.
        if (userType.length == 0 || userType.equals("parent", true)) {
            itemQaBinding.llMedia.visibility = View.GONE
        }

        //bind title
        itemQaBinding.lbQaTitle.setText(position)
        itemQaBinding.lbQaStrength.text = standard ?: ""
        // The count comes from the stored qaList for this area, not from mediaList. With two
        // stored items the text reads "2" and btnUpload is visible; with null or empty it shows
        // the zero string and btnUpload is GONE.
        bindCountBadge(itemQaBinding.tvQaMedia, itemQaBinding.btnUpload, getQaList(position))

        qaListModels?.forEach {
            // Inside this loop `binding` is the detail row, not the activity binding. Rows are
            // added to qaDetailLayout in list order.
            val binding = inflater.inflate(
                LayoutRes.item_qip_qa_detail,
                null, false
            )

            val lbByWhen = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_by_when)
            val lbIdentifiedIssue = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_identified_issue)
            val lbMeasure = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_measure)
            val lbOutcome = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_outcome)
            val lbPriority = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_priority)
            val lbProgressNotes = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_progress_notes)
            val lbStandard = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_standard)
            val lbSteps = findRequiredView<CustomTextView>(binding, ViewIds.item_qip_lb_qa_steps)
            val itemView = binding as LinearLayout
            // Null model fields are shown as empty text.
            lbStandard.text = it.standard ?: ""
            lbIdentifiedIssue.text = it.identifiedIssue ?: ""
            lbOutcome.text = it.outcomeOrGoal ?: ""
            lbPriority.text = it.priority ?: ""
            lbSteps.text = it.steps ?: ""
            lbMeasure.text = it.successMeasure ?: ""
            lbByWhen.text = it.byWhen ?: ""
            lbProgressNotes.text = it.progress ?: ""
            itemQaBinding.qaDetailLayout.addView(itemView)
        }
        // With no media the RecyclerView gets no adapter. Otherwise items fill four columns, so
        // six items make rows of four and two.
        if (!mediaList.isNullOrEmpty()) {
            itemQaBinding.rcMedia.apply {
                layoutManager = GridLayoutManagerWrapper(4)
                adapter = MultiTypeAdapter(
                    this@QIPActivity,
                    ArrayList<Any?>(mediaList),
                    ItemClickHandler(1, ArrayList(mediaList), this@QIPActivity)
                )
            }
        }
        binding.infoLayout.addView(itemQaBinding.rvSource)
    }

    // Returns the child view with the given id, failing like generated view binding when it is absent.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // findChildViewById searches the view's descendants. The resource name in the message is
        // needed to tell which layout id is missing.
        return ViewBindings.findChildViewById(root, id) as T?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
    }

    companion object {
        /**
         * Shows the item count in tvSubTitle and the image when data has items; for example three
         * items give "3" and VISIBLE. Null or empty data gives the zero string and GONE. Null
         * views are skipped.
         */
        @JvmStatic
        fun bindCountBadge(tvSubTitle: TextView?, imvBadge: ImageView?, data: List<Any>?) {
            if (!data.isNullOrEmpty()) {
                tvSubTitle?.text = data.size.toString()
                imvBadge?.visibility = View.VISIBLE
            } else {
                tvSubTitle?.setText(StringResources.zero)
                imvBadge?.visibility = View.GONE
            }
        }

        /**
         * Can be called at any time: an unassigned loadingView or any exception thrown while
         * dismissing is swallowed.
         */
        @JvmStatic
        fun hideLoading(activity: QIPActivity) {
            try {
                activity.loadingView.dismissDialog(false, false)
            } catch (e: Exception) {
                // The loading dialog may not be set up or shown yet.
            }
        }
    }
}
