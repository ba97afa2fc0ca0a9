/*
 * Shows one staff reflection in a bottom sheet and manages its discussion thread. The reflection
 * passed in the arguments is drawn at once, and a fresh copy is then requested from the view
 * model. Four view-model flows each feed a ReflectionResultObserver, and that observer's numeric
 * id decides how a result changes the screen. Clicks on a discussion row toggle a like, ask before
 * deleting, or open the discussion screen. The edit and discussion screens report back through two
 * result launchers, and a pending layout-driven team member action is disposed when the view is
 * destroyed.
 */
package app.reflections

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.action.ReflectionMembersAdapter
import app.binding2.MediaPostBinding
import contract.ResultContract
import app.di.DrawableRes
import app.di.StringResources
import app.di.ViewIds
import app.ui.ItemClickListener
import app.store.MultiTypeHolder as TeamMemberLayoutAction
import app.reflections.ReflectionsTaggingClickListener as ReflectionDetailClickListener
import app.reflections.StaffReflectionsResultCallback as AddNoteClickListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.postdetail.DialogClickListener
import app.postdetail.PostDetailAdapter
import app.rx.ViewLayoutCompletable
import app.rx.observers.ActionCompletableObserver
import app.rx.operators.ForwardingCompletableObserver
import app.util.DateFormatUtils
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel
import au.com.dortelio.ui.view.CustomTextView
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReflectionDetailFragment : HiltBaseBottomSheetFragment<MediaPostBinding>(), ItemClickListener {

    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and kept across
     * configuration changes of the fragment.
     */
    val viewModel: StaffReflectionsViewModel by viewModels()

    /**
     * Set by bindReflection. It is read when reloading after a new comment and when the edit
     * screen is opened.
     */
    var selectedReflection: ReflectionModel? = null
    var attachmentAdapter: ReflectionMembersAdapter? = null
    /**
     * ReflectionResultObserver replaces this each time a discussion list arrives. Like and delete
     * results change it in place and are skipped while it is null.
     */
    var discussionAdapter: PostDetailAdapter? = null
    /**
     * Holds the observer of the team member layout action so that onDestroyView can dispose it.
     */
    private val layoutDisposables = CompositeDisposable()

    /**
     * The property viewModel already compiles to a JVM getter named getViewModel, so this function
     * needs another JVM name to avoid a signature clash. Kotlin callers still call it
     * getViewModel().
     */
    @JvmName("requireViewModel")
    fun getViewModel(): StaffReflectionsViewModel {
        return viewModel
    }

    /**
     * Only discussion rows react, and any other item type is ignored. The id of the clicked child
     * view chooses the action.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        when (item) {
            is ReflectionDiscussionModel -> {
                when (view.id) {
                    ViewIds.tv_likes -> {
                        // The last argument tells the view model whether the current user's id is
                        // already in the discussion's likerIds.
                        getViewModel().updateDiscussionLikes(
                            AppUtils.getCentreId(),
                            AppUtils.getUserId(),
                            AppUtils.getUserToken(),
                            AppUtils.getCentreName(),
                            AppUtils.getFullName(),
                            item.discussionId,
                            item.likerIds.contains(AppUtils.getUserId()),
                        )
                    }

                    ViewIds.btn_delete -> {
                        // Asks for confirmation before anything else happens, and the dialog
                        // listener is handed the discussion item.
                        AppHelper.showAlert(
                            requireBaseActivity(),
                            getString(StringResources.reflection),
                            getString(StringResources.msg_are_you_sure_want_to_delete),
                            getString(StringResources.ok),
                            getString(StringResources.cancel),
                            DialogClickListener(7, this, item),
                            null,
                            true
                        )
                    }

                    else -> {
                        // Any other view in the row opens the discussion screen, and its result
                        // comes back through discussionLauncher.
                        val intent = Intent(requireBaseActivity(), ReflectionDiscussionActivity::class.java)
                        intent.putExtra("BUNDLE_REFLECTION_DISCUSSION", item)
                        discussionLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the arguments hold no ReflectionModel under this key. Otherwise the passed
     * copy is shown at once and a fresh load by id is requested.
     */
    override fun onInitListeners() {
        (arguments?.getParcelable<Parcelable>("BUNDLE_REFLECTION_DETAIL") as? ReflectionModel)?.let {
            bindReflection(it)
            getViewModel().loadReflection(it.id)
        }
    }

    override fun onInitObservers() {
        // The send button uses listener id 0, and the toolbar info button in bindToolbarButtons
        // uses id 1 of the same listener class.
        binding.sendButton.setOnClickListener(ReflectionDetailClickListener(this, 0))
    }

    override fun onInitFlows() {
        // Each flow gets its own observer id, which picks a branch in ReflectionResultObserver: 0
        // builds the discussion list, 1 handles an added comment, 2 a like change and 3 a
        // deletion. The observers are tied to the fragment's lifecycle, not the view's.
        getViewModel().comments.asLiveData().observe(this, ReflectionResultObserver(this, 0))
        getViewModel().likes.asLiveData().observe(this, ReflectionResultObserver(this, 1))
        getViewModel().reflection.asLiveData().observe(this, ReflectionResultObserver(this, 2))
        getViewModel().error.asLiveData().observe(this, ReflectionResultObserver(this, 3))
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MediaPostBinding {
        // Inflates without attaching to the container, leaving the caller to add the root view.
        return MediaPostBinding.inflate(inflater, container, false)
    }

    fun bindReflection(item: ReflectionModel) {
        showProgressDialog()
        selectedReflection = item
        // Falls back to an empty string when prefs is null or the key is missing.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val isCreatedUser = userId == item.staffId
        val isTeamMember = item.teamMembers.any { userId == it }
        // The edit button becomes visible for the reflection's author or for any user listed in
        // teamMembers. Otherwise this method leaves it alone, and bindToolbarButtons sets it to
        // invisible.
        if (isCreatedUser) {
            getToolbarBinding().btnRight.visibility = View.VISIBLE
            (getToolbarBinding().btnRight as AppCompatImageButton).setImageResource(DrawableRes.ic_action_edit)
        } else if (item.teamMembers.isNotEmpty() && isTeamMember) {
            getToolbarBinding().btnRight.visibility = View.VISIBLE
            (getToolbarBinding().btnRight as AppCompatImageButton).setImageResource(DrawableRes.ic_action_edit)
        }
        binding.label5.text = item.title
        binding.label4.text = item.reflection
        binding.label1.text = DateFormatUtils.format(item.dateAdded, "'Date: 'MMM dd, yyyy")
        // Each optional section, header and text, is made visible only when its text is non-empty.
        // This method never sets these sections back to hidden.
        if (item.notes.isNotEmpty()) {
            binding.countText.visibility = View.VISIBLE
            binding.label3.visibility = View.VISIBLE
            binding.label3.text = item.notes
        }
        if (item.managersFeedback.isNotEmpty()) {
            binding.titleText.visibility = View.VISIBLE
            binding.label2.visibility = View.VISIBLE
            binding.label2.text = item.managersFeedback
        }

        if (item.reflectionType.isNotEmpty()) {
            binding.label6.visibility = View.VISIBLE
            // Joined as the localized label, a colon and then the type value.
            binding.label6.text = String.format(
                "%s: %s",
                getString(StringResources.reflection_type),
                item.reflectionType
            )
        }

        val members = item.teamMembers
        if (members.isNotEmpty()) {
            binding.dateText.visibility = View.VISIBLE
            binding.attachmentList.visibility = View.VISIBLE
            // The team member action runs once the title view signals completion
            val titleView = binding.label5
            // Subscribing starts the wait for the title view's signal straight away. When it
            // completes, the forwarding observer passes the completion to the team member action.
            val layoutSignal = ViewLayoutCompletable(0, titleView)
            val memberObserver = ActionCompletableObserver(TeamMemberLayoutAction(22, this, item, false))
            layoutSignal.subscribe(ForwardingCompletableObserver(memberObserver))
            // Keeping the observer here lets onDestroyView dispose it along with any other pending
            // layout actions.
            layoutDisposables.add(memberObserver)
            // Asks for a new draw and layout pass on the same title view the signal is subscribed
            // to.
            binding.label5.invalidate()
            binding.label5.requestLayout()
        }

        if (item.mediaUrls.isNotEmpty()) {
            binding.authorText.visibility = View.VISIBLE
            binding.mediaView.visibility = View.VISIBLE
            binding.mediaView.setMedia(
                requireBaseActivity(),
                item.mediaUrls,
                null
            )
        }
        // Uses the non-short-circuit and, so all six lists are checked. The info button is hidden
        // only when every list is null or empty, so one non-empty nqs list is enough to show it.
        val hideActionSheet = item.outcomes.isNullOrEmpty() and
                item.aboriginalWay.isNullOrEmpty() and
                item.nqs.isNullOrEmpty() and
                item.theorists.isNullOrEmpty() and
                item.kindyOutcomes.isNullOrEmpty() and
                item.mtopOutcomes.isNullOrEmpty()
        if (hideActionSheet) {
            getToolbarBinding().btnStyle.visibility = View.INVISIBLE
        } else {
            getToolbarBinding().btnStyle.visibility = View.VISIBLE
        }
    }


    /**
     * Registered as property initializers, so registration happens before the fragment is created,
     * as registerForActivityResult requires. Both launchers share ResultContract(6) and differ
     * only in the listener id: 0 for the edit screen and 1 for the discussion screen.
     */
    val editLauncher = registerForActivityResult(
        ResultContract(6),
        AddNoteClickListener(this, 0)
    )

    val discussionLauncher = registerForActivityResult(
        ResultContract(6),
        AddNoteClickListener(this, 1)
    )

    override fun onDestroyView() {
        // clear disposes the pending layout actions but keeps the container usable, so a recreated
        // view can add new ones.
        layoutDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Here this only switches the loading state off.
     */
    override fun finishActivity() {
        setLoading(false)
    }

    /**
     * Opens the edit screen for the bound reflection and does nothing when none is bound. Its
     * result returns through editLauncher.
     */
    override fun hideKeyboard() {
        selectedReflection?.let {
            val intent = Intent(requireBaseActivity(), ReflectionActivity::class.java)
            intent.putExtra("intent_program_detail", it)
            editLauncher.launch(intent)
        }
    }

    /**
     * Starts both right-side toolbar buttons invisible. bindReflection may reveal them depending
     * on the item.
     */
    override fun bindToolbarButtons() {
        super.bindToolbarButtons()
        getToolbarBinding().btnRight.visibility = View.INVISIBLE
        (getToolbarBinding().btnLeft as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (getToolbarBinding().toolbarTitle as CustomTextView).setText(StringResources.reflection)
        (getToolbarBinding().btnStyle as AppCompatImageButton).setImageResource(DrawableRes.ic_action_information)
        getToolbarBinding().btnStyle.visibility = View.INVISIBLE
        getToolbarBinding().btnStyle.setOnClickListener(ReflectionDetailClickListener(this, 1))
    }

}
