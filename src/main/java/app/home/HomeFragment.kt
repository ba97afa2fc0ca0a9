/*
 * Shows a paged feed of posts whose content is chosen by the string in filter, sent with pageIndex
 * to homeViewModel.loadPosts. onInitData creates the adapter, requests rooms, picks the first
 * filter from arguments or preferences and starts a load, while onInitObservers attaches a
 * TimelineObserver to each view model stream. Post actions from the adapter go through the
 * PostActionListener overrides to postViewModel or trackViewModel, or start activities whose OK
 * result reloads from page 0. The adapter is lateinit and is used by onInitView and loadPosts, so
 * onInitData must run before either.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.R
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import au.com.dortelio.ui.childrencollage.ChildCollageActivity
import au.com.dortelio.ui.home.HomeViewModel
import au.com.dortelio.ui.postdetails.PostDetailActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import au.com.dortelio.ui.view.postview.PostViewModel
import androidx.browser.customtabs.CustomTabsIntent
import databinding.LayoutPopupHomeParentBinding
import app.binding2.SearchListBinding6
import app.dortelio.helper.AppHelper
import app.postview.PostActionListener
import scroll.LoadMoreScrollListener

class HomeFragment : BaseBindingFragment<SearchListBinding6>(), PostActionListener, SwipeRefreshLayout.OnRefreshListener {

    /* ===============================
     * ViewModels
     * =============================== */

    val homeViewModel: HomeViewModel by viewModels()
    val postViewModel: PostViewModel by viewModels()
    val trackViewModel: TrackViewModel by viewModels()

    /* ===============================
     * State
     * =============================== */

    var pageIndex = 0
    /**
     * loadPosts stores its showRefreshing argument here, and every call in this class passes
     * false.
     */
    var refreshing = false

    /**
     * Created in onInitData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: HomePostAdapter
    private lateinit var rooms: ArrayList<RoomModel>
    /**
     * removePostAt removes from this list by adapter position, so its indexes must match the
     * adapter's items one to one.
     */
    var timelines: ArrayList<PostModel> = ArrayList()

    // The last pages as loaded, before blocked posts are dropped (timelines is this list filtered)
    var originalItems: ArrayList<PostModel> = ArrayList()

    /**
     * Both uses go through a safe call, so a click on the filter row does nothing while this is
     * null.
     */
    var roomPopup: PopupWindow? = null
    /**
     * Built in setupPopup only when the user type is empty or "parent"; for any other type it
     * stays null and the toolbar button toggles nothing.
     */
    var moreMenu: PopupWindow? = null

    /**
     * Set by openUrl so that coming back from the custom tab reloads the feed once in onResume.
     */
    private var reloadOnResume = false

    /**
     * Filter keys set in this class include "-", "children", "userid_<id>", "roomid_<id>", "draft"
     * and "popular"; a key starting with "goal_" only changes the title in onInitData.
     */
    var filter: String = ""
    var subtitle: String = ""

    /* ===============================
     * Activity Result Launchers
     * =============================== */

    private val postDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any OK result from the detail screen reloads the whole feed from page 0.
                loadPosts(false)
            }
        }

    private val feedbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Same reload as the detail launcher, whether feedback was added or only the list
                // was viewed.
                loadPosts(false)
            }
        }

    /* ===============================
     * Inflate
     * =============================== */

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchListBinding6 {

        title = "Home"

        return SearchListBinding6.inflate(
            inflater,
            container,
            false
        )
    }

    /* ===============================
     * Lifecycle
     * =============================== */

    override fun onInitData() {

        adapter = HomePostAdapter(
            requireBaseActivity(),
            this
        )

        // The rooms arrive later through the rooms stream observed in onInitObservers, so this
        // request does not wait for them.
        homeViewModel.loadRooms()

        // A missing "home_filter" argument gives "", which loadPosts later turns into "-".
        filter = requireArguments().getString("home_filter", "")

        // Falls back to the children timeline only when no filter was passed, the config flag is
        // on and the user type is empty or "parent"; e.g. filter "", flag true, type "Parent"
        // gives filter "children" and the my-child title.
        if (
            filter.isEmpty() &&
            AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_MY_CHILDREN_TIMELINE",
                false
            ) == true
        ) {
            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
            if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                filter = "children"
                setTitle(getString(R.string.filter_my_child))
                loadPosts(false)
                // Returning skips the title logic below, which would overwrite the my-child title,
                // and avoids a second loadPosts call.
                return
            }
        }

        // Goal filters get a fixed title; any other filter uses the caller's "home_title", and an
        // empty one falls back to the timeline title in setTitle.
        if (filter.startsWith("goal_")) {
            setTitle(getString(R.string.title_goals_home))
        } else {
            setTitle(requireArguments().getString("home_title", ""))
        }

        loadPosts(false)
    }

    fun scrollToTop() {
        // Jumps straight to the first item with no smooth scroll.
        binding.fragmentHomeRecyclerView.scrollToPosition(0)
    }

    /**
     * All ten streams use this fragment as lifecycle owner, and each gets its own TimelineObserver
     * built with a distinct number from 0 to 9.
     */
    override fun onInitObservers() {
        homeViewModel.rooms.asLiveData().observe(this, TimelineObserver(this, 1))
        homeViewModel.posts.asLiveData().observe(this, TimelineObserver(this, 2))
        homeViewModel.responsiblePerson.asLiveData().observe(this, TimelineObserver(this, 3))
        homeViewModel.uvInfo.asLiveData().observe(this, TimelineObserver(this, 4))
        postViewModel.reportState.asLiveData().observe(this, TimelineObserver(this, 0))
        postViewModel.likeState.asLiveData().observe(this, TimelineObserver(this, 5))
        postViewModel.voteState.asLiveData().observe(this, TimelineObserver(this, 6))
        postViewModel.deleteState.asLiveData().observe(this, TimelineObserver(this, 7))
        postViewModel.shareState.asLiveData().observe(this, TimelineObserver(this, 8))
        postViewModel.hideState.asLiveData().observe(this, TimelineObserver(this, 9))
    }

    /* ===============================
     * Setup
     * =============================== */

    fun setupPopup() {

        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

        // An unset user type is treated as a parent, as in onInitData and hideKeyboard.
        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
            toolbarBinding.toolbarBtnMore.setImageResource(R.drawable.ic_parent_view_more)

            // Inflated with no parent because the root becomes the popup's content view.
            val popupBinding = LayoutPopupHomeParentBinding.inflate(layoutInflater, null, false)

            popupBinding.popupParentBtnSchoolingOnline.setOnClickListener {
                moreMenu?.dismiss()
            }

            // The swap shop button and its divider are shown or hidden together, following the
            // config flag.
            if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SWAPSHOP", false) == true) {
                popupBinding.popupParentBtnSwapShop.visibility = View.VISIBLE
                popupBinding.popupParentView1.visibility = View.VISIBLE
                popupBinding.popupParentBtnSwapShop.setOnClickListener {
                    moreMenu?.dismiss()
                }
            } else {
                popupBinding.popupParentBtnSwapShop.visibility = View.GONE
                popupBinding.popupParentView1.visibility = View.GONE
            }

            popupBinding.popupParentBtnOnlineLibrary.visibility = View.VISIBLE
            popupBinding.popupParentView2.visibility = View.VISIBLE
            popupBinding.popupParentBtnOnlineLibrary.setOnClickListener {
                moreMenu?.dismiss()
            }

            val window = PopupWindow(context)
            window.contentView = popupBinding.root
            // A transparent background, so only the inflated layout is drawn.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.elevation = 10f
            // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
            window.isFocusable = true
            window.isOutsideTouchable = true
            moreMenu = window
        }

        // Restore the parent's saved timeline filter
        val defaultFilter =
            AppHelper.prefs?.getBoolean("pref_parent_timeline_default_filter", false) ?: false
        val roomId =
            AppHelper.prefs?.getString("pref_parent_timeline_filter_room_id", "") ?: ""
        val roomName =
            AppHelper.prefs?.getString("pref_parent_timeline_filter_room_name", "") ?: ""

        // The saved filter is applied only if one of the three preferences is set; e.g. room id
        // "12" and name "Room A" set filter to "roomid_12" and the title to "Room A", and no load
        // is started here.
        if (defaultFilter || roomId.isNotEmpty() || roomName.isNotEmpty()) {
            setTitle(applyRoomFilter(roomId, roomName))
        }
    }

    override fun onInitView() {

        // Runs before the adapter is attached, and applyRoomFilter inside it writes to filter and
        // the title view.
        setupPopup()
        binding.fragmentHomeRecyclerView.adapter = adapter
        binding.fragmentHomeRefreshLayout.setOnRefreshListener(this)

        requireBaseActivity()
        val layoutManager =
            LinearLayoutManagerWrapper(
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.fragmentHomeRecyclerView.setHasFixedSize(false)
        binding.fragmentHomeRecyclerView.layoutManager = layoutManager

        binding.fragmentHomeRecyclerView.addOnScrollListener(
            LoadMoreScrollListener(this)
        )

        binding.fragmentHomeSearchView.apply {
            searchView.setTextColor(
                requireBaseActivity().getColor(R.color.item_list_content)
            )
            searchView.setHintTextColor(
                requireBaseActivity().getColor(R.color.excursion_edt_hint)
            )
            // Assigning the array replaces every input filter the search field had before.
            searchView.filters = arrayOf<InputFilter>(AlphanumericInputFilter())
            setCallback(TimelineHelper(this@HomeFragment))
        }

        binding.fragmentHomeLlFilter.setOnClickListener {
            // The room list drops down anchored under the filter row.
            roomPopup?.showAsDropDown(binding.fragmentHomeLlFilter)
        }
    }

    /* ===============================
     * Post Interaction
     * =============================== */

    override fun onPostLike(post: PostModel) {
        postViewModel.likePost(post)
    }

    override fun onPostShare(post: PostModel) {
        postViewModel.sharePost(post)
    }

    override fun onPostDelete(post: PostModel) {
        postViewModel.deletePost(post)
    }

    override fun onPostClicked(viewId: Int, post: PostModel, position: Int) {

        val postId = post.id

        // A track event sends the post's tracks and leaves the feed as it is.
        if (viewId == R.id.track_post_event) {
            trackViewModel.sendTrackEvent(postId, post.tracks)
        } else if (viewId == R.id.view_post_imv_avatar || viewId == R.id.view_post_txt_username) {
            // Switches the feed to that author's posts; e.g. userId 42 gives filter "userid_42"
            // with the author's name as title, loaded from page 0.
            filter = "userid_${post.userId}"
            setTitle(post.userName)
            loadPosts(false)
        } else if (viewId == R.id.view_post_btn_info) {
            // A post with no likes and no child goals shows the info dialog right away; otherwise
            // a report request goes to postViewModel, whose reportState is observed with number 0.
            if (post.likes == 0 && post.childrenGoals.isEmpty()) {
                AppHelper.showPostInfoDialog(requireBaseActivity(), null, post, null, null)
            } else {
                postViewModel.reportPost(post)
            }
        } else {
            openPostDetail(post, position)
        }
    }

    override fun openFeedbacks(post: PostModel) {

        val feedbacks = post.feedback
        val postId = post.id

        // With no feedback yet the add screen opens; otherwise the list screen gets the post id
        // and the current feedback list.
        if (feedbacks.isEmpty()) {
            feedbackLauncher.launch(
                Intent(context, AddPostFeedbackActivity::class.java)
                    .putExtra("intent_post_media", postId)
            )
        } else {
            feedbackLauncher.launch(
                Intent(context, PostFeedbacksActivity::class.java)
                    .putExtra("intent_post_media", postId)
                    .putExtra("intent_post_feedbacks", feedbacks as ArrayList<*>)
            )
        }
    }

    override fun openWebPage(url: String, title: String) {
        AppHelper.openUrlInViewer(requireBaseActivity(), url, title)
    }

    override fun openUrl(url: String?) {
        // Set before the tab opens, since the fragment resumes only after the user leaves the tab.
        reloadOnResume = true
        CustomTabsIntent.Builder().build().launchUrl(
            requireContext(),
            Uri.parse(url)
        )
    }

    // The toolbar's right button: the parents' more menu
    override fun hideKeyboard() {

        // Parents and unset types toggle the more menu on each press; every other user type gets
        // the base hideKeyboard behaviour.
        val type = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

        if (
            type.isEmpty() ||
            type.equals("parent", ignoreCase = true)
        ) {
            moreMenu?.let {
                if (it.isShowing) {
                    it.dismiss()
                } else {
                    it.showAsDropDown(toolbarBinding.toolbarBtnMore)
                }
            }
        } else {
            super.hideKeyboard()
        }
    }

    override fun removePostAt(position: Int) {
        // The position must be a valid index in timelines, or removeAt throws
        // IndexOutOfBoundsException.
        showMessage(R.string.msg_post_deleted)
        timelines.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    /* ===============================
     * Data Loading
     * =============================== */

    fun loadPosts(
        showRefreshing: Boolean
    ) {

        refreshing = showRefreshing

        // An empty filter becomes "-", the same key applyRoomFilter uses for room id "-".
        if (filter.isEmpty()) filter = "-"

        // A non-refresh load shows the shimmer, clears the adapter and restarts at page 0; a
        // refresh keeps the current list and pageIndex.
        if (!showRefreshing) {
            binding.fragmentHomeShimmerLayout.visibility = View.VISIBLE
            adapter.submitPosts(null)
            pageIndex = 0
        }

        // Every call in this class passes false, so this also stops the pull-to-refresh spinner
        // started by the swipe.
        binding.fragmentHomeRefreshLayout.isRefreshing = showRefreshing

        homeViewModel.loadPosts(filter, pageIndex)
    }

    private fun openPostDetail(
        post: PostModel,
        position: Int
    ) {
        // The post id and its adapter position go as extras, and an OK result reloads the feed in
        // postDetailLauncher.
        postDetailLauncher.launch(
            Intent(requireBaseActivity(), PostDetailActivity::class.java)
                .putExtra("intent_post_media", post.id)
                .putExtra("intent_post_pos", position)
        )
    }

    /* ===============================
     * Utils
     * =============================== */

    // Maps a room id or a filter label to the feed filter and returns the title to show
    fun applyRoomFilter(roomId: String?, roomName: String?): String {
        // The title stays "" for room id "-" or an unknown label, and setTitle then shows the
        // default timeline title.
        var title = ""
        // A non-empty room id wins over the name, which is read only for "roomid_" titles.
        if (!roomId.isNullOrEmpty()) {
            if (roomId == "-") {
                filter = "-"
            } else {
                filter = "roomid_$roomId"
                title = roomName ?: ""
            }
        } else if (roomName == getString(R.string.filter_draft)) {
            filter = "draft"
            title = getString(R.string.filter_draft)
        } else if (roomName == getString(R.string.filter_announcement)) {
            filter = "announcements"
            title = getString(R.string.filter_announcement)
        } else if (roomName == getString(R.string.filter_approval_needed)) {
            filter = "review"
            title = getString(R.string.filter_approval_needed)
        } else if (roomName == getString(R.string.filter_my_child)) {
            filter = "children"
            title = getString(R.string.filter_my_child)
        } else if (roomName == getString(R.string.filter_parent_post)) {
            filter = "parents"
            title = getString(R.string.filter_parent_post)
        } else if (roomName == getString(R.string.filter_popular)) {
            // Only the popular filter also records a screen view on the activity.
            requireBaseActivity().trackScreen("Popular")
            filter = "popular"
            title = getString(R.string.filter_popular)
        } else if (roomName == getString(R.string.filter_portfolio)) {
            filter = "portfolio"
            title = getString(R.string.filter_portfolio)
        } else if (roomName == getString(R.string.filter_my_post)) {
            filter = "mypost"
            title = getString(R.string.filter_my_post)
        }
        return title
    }

    fun onRoomSelected(room: RoomModel) {
        roomPopup?.dismiss()

        val roomId = room.id
        val roomName = room.roomName

        // The child collage entry has an empty id and opens its own activity without changing the
        // filter or reloading.
        if (roomId.isEmpty() && roomName == getString(R.string.filter_child_collage)) {
            val context = requireBaseActivity()
            context.startActivity(Intent(context, ChildCollageActivity::class.java))
            return
        }

        // Any other room applies its filter and title, then reloads from page 0.
        setTitle(applyRoomFilter(roomId, roomName))
        loadPosts(false)
    }

    /**
     * The JVM name keeps this method apart from a setTitle setter generated for a title property,
     * such as the one createBinding assigns.
     */
    @JvmName("setFilterTitle")
    fun setTitle(title: String?) {
        // Null or empty titles fall back to the timeline title resource.
        if (title.isNullOrEmpty()) {
            binding.fragmentHomeTvFilter.setText(R.string.title_time_line)
        } else {
            binding.fragmentHomeTvFilter.text = title
        }
    }

    /* ===============================
     * Lifecycle callbacks
     * =============================== */

    override fun onPostMore(post: PostModel) {
        // The more action hides the post through postViewModel, whose hideState is observed with
        // number 9.
        postViewModel.hidePost(post)
    }

    override fun onPostVote(
        post: PostModel,
        vote: String,
        other: String
    ) {
        postViewModel.votePost(post, vote, other)
    }

    override fun onRefresh() {
        // A swipe does a full reload: shimmer on, adapter cleared and pageIndex back to 0.
        loadPosts(false)
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // Cleared before the reload so later resumes do not reload again.
            reloadOnResume = false
            loadPosts(false)
        }
    }

    companion object {

        // Drops posts whose id is listed in the blocked-ids preference
        @JvmStatic
        fun filterBlockedPosts(posts: List<PostModel>): ArrayList<PostModel> {
            // The preference holds ids separated by commas, and empty pieces are dropped, so
            // "5,,9" gives ["5", "9"]; pieces are not trimmed, so "5, 9" would block "5" and " 9".
            val blockedIds = (AppHelper.prefs?.getString("pref_timeline_block_ids", "") ?: "")
                .split(",")
                .filter { it.isNotEmpty() }
            // Keeps the input order and always returns a new list; with no blocked ids every post
            // is copied.
            return posts.filterTo(ArrayList()) { !blockedIds.contains(it.id) }
        }
    }
}
