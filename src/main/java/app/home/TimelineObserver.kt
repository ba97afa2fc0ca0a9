/*
 * Builds and applies the home screen's reactions to view model results, with one observer instance
 * per request kind chosen by `type`. `onSuccess` switches on that fixed `type`, casts the untyped
 * result to the model that branch expects, and in most branches passes it to `super.onSuccess`
 * before changing the fragment. The fragment's shared state is read and rewritten here:
 * `timelines` (visible posts), `originalItems` (unfiltered posts), `adapter`, `pageIndex`,
 * `refreshing` and `roomPopup`. Several branches gate work on the same preferences test: a user
 * type that is empty or "parent", and a local time between 06:00 and 18:30.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.R
import app.feedback.MultiTypeAdapter
import app.dortelio.helper.AppHelper
import app.dortelio.helper.FeatureFlags
import app.postview.LikeAndGoalResult
import app.postview.PostViewResult
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.main.MainActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.ads.ln_2
import java.util.Calendar

/** Observer for the home screen's view model results; [type] selects which result is handled. */
class TimelineObserver(val fragment: HomeFragment, val type: Int) : BaseViewModelObserver(fragment) {

    /**
     * Chooses a branch once per call from the constructor's `type`; a result whose runtime type
     * does not match the branch's cast throws ClassCastException, while null passes each cast.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            1 -> run {
                val timelineList = result as List<RoomModel>?
                super.onSuccess(timelineList)

                // Inflates the filter popup with no parent; a layout without the recycler id fails
                // at once with an NPE naming the missing resource.
                val view = fragment.layoutInflater.inflate(R.layout.layout_popup_home_filter, null, false)
                val recyclerPopupFilter: RecyclerView =
                    view.findViewById<RecyclerView>(R.id.popup_home_rev_filter)
                        ?: throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(view.resources.getResourceName(R.id.popup_home_rev_filter))
                        )
                // Requires the inflated layout's root to be a FrameLayout; it becomes the popup's
                // content view.
                val popupView = view as FrameLayout
                val itemList: MutableList<RoomModel> = ArrayList()
                // Read here but only used further down, where an "admin" staff type keeps the
                // approval filter even when approval is not required.
                val staffType = AppHelper.prefs?.getString("pref_staff_type", "") ?: ""

                // The "All" entry is the only built-in filter with id "-"; every other synthetic
                // filter below has id "" and differs only by its display name.
                val defaultRoom = RoomModel().copy(
                    id = "-",
                    roomName = fragment.getString(R.string.all)
                )

                val myPostRoom = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_my_post)
                )

                val draftPostRoom = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_draft)
                )

                val postForApprovalRoom = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_approval_needed)
                )

                val tvPhotoAndVideo = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_announcement)
                )
                val myChild = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_my_child)
                )
                val portFolio = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_portfolio)
                )
                val childCollage = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_child_collage)
                )
                val popular = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_popular)
                )
                val _parentPost = RoomModel().copy(
                    id = "",
                    roomName = fragment.getString(R.string.filter_parent_post)
                )

                // Starting order: All, My child, Portfolio, My post, Draft, Child collage,
                // Approval needed, Announcement, then the fetched rooms, then Popular and Parent
                // post; the user-type block below removes or moves entries from this list.
                itemList.add(defaultRoom)
                itemList.add(myChild)
                itemList.add(portFolio)
                itemList.add(myPostRoom)
                itemList.add(draftPostRoom)
                itemList.add(childCollage)
                itemList.add(postForApprovalRoom)
                itemList.add(tvPhotoAndVideo)
                // A null or empty room list still yields the built-in filters, just with no room
                // entries between them.
                if (!timelineList.isNullOrEmpty()) {
                    timelineList.indices.forEach { index ->
                        val tmp = timelineList[index]
                        itemList.add(tmp)
                    }
                }
                itemList.add(popular)
                itemList.add(_parentPost)

                val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                // Parents, including users with no stored type, lose the staff-only filters. My
                // post is removed and re-added so it ends up last, giving All, My child,
                // Portfolio, Child collage, Announcement, rooms, Popular, Parent post, My post.
                if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                    itemList.remove(draftPostRoom)
                    itemList.remove(postForApprovalRoom)
                    itemList.remove(myPostRoom)
                    itemList.add(myPostRoom)
                } else {
                    // Staff lose the child-centred filters. With approval off, a non-admin staff
                    // type and drafts disabled, the list is All, My post, Announcement, rooms,
                    // Popular, Parent post.
                    itemList.remove(myChild)
                    itemList.remove(childCollage)
                    itemList.remove(portFolio)

                    val postApprovalRequired: Boolean =
                        AppHelper.prefs?.getBoolean("pref_staff_post_approval", false)
                            ?: false
                    // The approval filter stays if either the centre requires post approval or the
                    // staff type is exactly "admin".
                    if (!postApprovalRequired && staffType != "admin") {
                        itemList.remove(postForApprovalRoom)
                    }

                    if (!FeatureFlags.isDraftPostEnabled()) {
                        itemList.remove(draftPostRoom)
                    }
                }
                // The adapter gets the final filtered list and the fragment as its context before
                // it is attached to the popup's recycler.
                val adapter = MultiTypeAdapter(4)
                adapter.setItems(itemList)
                adapter.context = fragment
                recyclerPopupFilter.adapter = adapter
                // A new popup replaces any earlier one on the fragment each time rooms arrive;
                // this branch only configures it and never shows it.
                fragment.roomPopup = PopupWindow(fragment.context)
                fragment.roomPopup?.contentView = popupView
                fragment.roomPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                fragment.roomPopup?.elevation = 10.0f
                // Focusable plus outside-touchable lets a tap outside the popup or the back key
                // dismiss it; the transparent background keeps the layout's own styling visible.
                fragment.roomPopup?.isFocusable = true
                fragment.roomPopup?.isOutsideTouchable = true

                // The header only becomes visible once the room filter popup has been built.
                fragment.binding.headerLayout.visibility = View.VISIBLE
            }
            // Unlike the other branches, this one never calls `super.onSuccess`. Any result other
            // than the exact strings "pinned" or "unpinned", including null, is reported as a
            // private post that can't be pinned.
            8 -> run {
                when (result) {
                    "pinned" -> {
                        // Reloads the posts so the changed pin state is reflected before the
                        // confirmation message is shown.
                        fragment.loadPosts(false)
                        fragment.showMessage(R.string.post_pinned)
                    }
                    "unpinned" -> {
                        fragment.loadPosts(false)
                        fragment.showMessage(R.string.post_unpinned)
                    }
                    else -> fragment.showMessage(R.string.post_cant_pin_private_posts)
                }
            }
            7 -> run {
                // Handles a delete result: on success the post leaves both the visible list and
                // the unfiltered list, and on failure or null an error message is shown.
                val pr = result as PostViewResult?
                super.onSuccess(pr)
                if (pr != null && pr.success) {
                    val post = pr.post
                    fragment.showMessage(R.string.msg_post_deleted)
                    // The index comes from the filtered `timelines`, so a post hidden by the
                    // blocked-post filter gives -1 and only `originalItems` is changed.
                    val index = fragment.timelines!!.indexOfFirst { po -> po.id == post!!.id }
                    if (index >= 0) {
                        val adapter = fragment.adapter!!
                        val timelineList = fragment.timelines!!
                        timelineList.removeAt(index)
                        adapter.submitPosts(timelineList)
                    }

                    // Removes the first unfiltered item with the same id, so the next blocked-post
                    // filtering cannot bring the deleted post back.
                    fragment.originalItems!!.firstOrNull {
                        it.id == post!!.id
                    }?.let { fragment.originalItems!!.remove(it) }
                } else {
                    fragment.showMessage(R.string.err_post_could_not_delete)
                }
            }
            6 -> run {
                // Handles a poll vote: a returned poll is appended to the returned post's results,
                // and the matching timeline row is redrawn.
                val pr = result as PostViewResult?
                super.onSuccess(pr)

                if (pr != null && pr.success) {
                    val post = pr.post
                    val poll = pr.poll
                    if (poll != null) {
                        post!!.pollResults.add(poll)
                    }
                    fragment.showMessage(R.string.poll_voted)
                    val index = fragment.timelines!!.indexOfFirst { po -> po.id == post!!.id }
                    if (index >= 0) {
                        // Only the row whose id matches is rebound; the list itself is not
                        // replaced.
                        fragment.adapter!!.notifyItemChanged(index)
                    }
                }
            }
            5 -> run {
                // Redraws the single row matching the returned post's id; a null result or post,
                // or an id not in `timelines`, changes nothing.
                val pr = result as PostViewResult?
                super.onSuccess(pr)
                pr?.post
                    ?.let { post ->
                        val index = fragment.timelines!!.indexOfFirst { po -> po.id == post.id }
                        if (index >= 0) {
                            fragment.adapter!!.notifyItemChanged(index)
                        }
                    }
            }
            4 -> run {
                // Turns the first timeline item into a UV alert. It needs an adapter, a non-null
                // result, a parent or untyped user, and a daytime clock.
                val infoModel = result as InfoModel?
                super.onSuccess(infoModel)

                if (fragment.adapter != null && infoModel != null) {
                    val currentTime: String =
                        DateFormat.format("HH:mm", Calendar.getInstance().time)
                            .toString()
                    // "HH:mm" is zero-padded 24-hour time, so comparing strings works as comparing
                    // times: "07:15" is inside the window, "18:45" is past "18:30" and so is
                    // outside, and the end point "18:30" counts as inside.
                    if (currentTime >= "06:00" && currentTime <= "18:30") {
                        val userType: String = AppHelper.prefs?.getString("pref_user_type", "") ?: ""

                        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                            val timelineList = fragment.timelines
                            if (timelineList != null && timelineList.size > 0) {
                                // Replaces item 0 with a flagged copy whose text is, for a uv
                                // value of "8", "UV Alert: 8", then resubmits the whole list.
                                timelineList[0] = timelineList[0].copy(post = String.format("UV Alert: %s", infoModel.uv))
                                    .apply { isFlagged = true }
                                fragment.adapter!!.submitPosts(timelineList)
                            }
                        }
                    }
                }
            }
            3 -> run {
                // Applies the same adapter, time and user-type gates as the UV branch, but writes
                // a staff member's details into the first timeline item.
                val userModel = result as UserModel?
                super.onSuccess(userModel)

                if (fragment.adapter != null && userModel != null) {
                    val currentTime: String =
                        DateFormat.format("HH:mm", Calendar.getInstance().time)
                            .toString()

                    if (currentTime >= "06:00" && currentTime <= "18:30") {
                        val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                        if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                            val timelineList = fragment.timelines
                            if (timelineList != null && timelineList.size > 0) {
                                // Copies staff name into the title, position into `userName` and
                                // id into `userId`, flags the copy, and stores it back at index 0.
                                timelineList[0] = timelineList[0].copy(
                                    title = userModel.staffName,
                                    userName = userModel.position,
                                    userId = userModel.id
                                ).apply {
                                    isFlagged = true
                                }
                                fragment.adapter!!.submitPosts(timelineList)
                            }
                        }
                    }
                }
            }
            2 -> run {
                // Handles a page of posts: null means a connection error, empty means no more
                // items, and anything else is a new page.
                val list = result as List<PostModel>?
                super.onSuccess(list)

                // Stops the pull-to-refresh spinner and marks the activity initialised on every
                // outcome, including null and empty pages.
                fragment.binding.swipeRefresh.isRefreshing = false
                (fragment.requireActivity() as MainActivity).isInitialized = true

                if (list == null) {
                    fragment.binding.viewStub.visibility = View.GONE
                    fragment.showMessage(R.string.internet_connection_error)
                } else if (list.isEmpty()) {
                    fragment.binding.viewStub.visibility = View.GONE
                } else {
                    // Incremented for every non-empty page before it is applied; it is reset to 0
                    // below if blocked-post filtering leaves nothing to show.
                    fragment.pageIndex++

                    if (fragment.refreshing) {
                        // When `refreshing` is set, the page is appended to both the unfiltered
                        // and filtered lists. If `timelines` is still null, the page is dropped,
                        // the flag stays set and the placeholder stays visible.
                        if (fragment.timelines != null) {
                            fragment.refreshing = false
                            fragment.originalItems!!.addAll(list)
                            fragment.timelines!!.addAll(HomeFragment.filterBlockedPosts(list))
                            fragment.adapter!!.submitPosts(fragment.timelines!!)
                            fragment.binding.viewStub.visibility = View.GONE
                        }
                    } else {
                        // Any other load replaces both lists. The result must be an ArrayList at
                        // runtime for this cast to succeed, and `timelines` holds only posts that
                        // pass the blocked-post filter.
                        fragment.originalItems = list as ArrayList<PostModel>
                        fragment.timelines = HomeFragment.filterBlockedPosts(list)

                        val appPackage = AppHelper.prefs?.getString("PREF_CONFIG_APP_PACKAGE", "") ?: ""
                        // Ads load only for the "Freemium" package when the ads-off flag is not
                        // true. A missing preferences object defaults that flag to "not off", but
                        // the package check already fails in that case because the package reads
                        // as "".
                        val showAds = appPackage == "Freemium" && (
                            AppHelper.prefs?.getBoolean(
                                "PREF_CONFIG_FEATURE_ADS_OFF",
                                false
                            )?.not() ?: true
                            )

                        if (showAds) {
                            val adListener = TimelineCallback(fragment, 2)
                            AdLoader.Builder(
                                fragment.requireContext(),
                                fragment.getString(R.string.ads_native_ads_id)
                            )
                                .forNativeAd { ad -> adListener.i(ad as ln_2) }
                                .build()
                                .loadAd(AdRequest.Builder().build())
                        }

                        fragment.binding.viewStub.visibility = View.GONE

                        // Uses the same daytime and parent test as the UV and staff branches to
                        // decide whether to request the checklist and event data.
                        val currentTime: String =
                            DateFormat.format("HH:mm", Calendar.getInstance().time)
                                .toString()
                        var showLoaders = false
                        if (currentTime >= "06:00" && currentTime <= "18:30") {
                            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                            showLoaders = userType.isEmpty() || userType.equals("parent", ignoreCase = true)
                        }

                        var startPosition = 0
                        if (showLoaders) {
                            // With those requests pending, tracking starts at index 1 when there
                            // are at least two items; one item falls back to index 0. For example,
                            // a parent with 3 posts at 10:00 tracks item 1, and the same parent at
                            // 20:00 tracks item 0.
                            startPosition = if (fragment.timelines!!.size > 1) 1 else 0

                            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                            val userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                            fragment.homeViewModel.getChecklist(userId, userToken, centreId)

                            // The centre location falls back to "Sydney" when it is not stored;
                            // the centre id is read again for the event request.
                            val location = AppHelper.prefs?.getString("pref_centre_location", "Sydney") ?: "Sydney"
                            val eventCentreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                            fragment.homeViewModel.getEvent(eventCentreId, location)
                        }

                        fragment.adapter!!.submitPosts(fragment.timelines!!)
                        val timelineItems = fragment.timelines!!
                        // An empty list after filtering resets paging, and no tracking event is
                        // sent because there is no item to index.
                        if (timelineItems.isEmpty()) {
                            fragment.pageIndex = 0
                        } else {
                            fragment.trackViewModel.sendTrackEvent(
                                timelineItems[startPosition].id,
                                timelineItems[startPosition].tracks
                            )
                        }
                    }
                }
            }
            0 -> run {
                // Opens the tags dialog with the post, its likes and its goals; a null result
                // shows nothing after the base handling.
                val likeGoalResult = result as LikeAndGoalResult?
                super.onSuccess(likeGoalResult)

                likeGoalResult?.let { likeGoal ->
                    AppHelper.showTagsDialog(
                        fragment.requireActivity(),
                        null,
                        likeGoal.post,
                        likeGoal.likes,
                        likeGoal.goals
                    )
                }
            }
            else -> {
                // Every unlisted type, including negative ones and values above 8, is treated as a
                // mute result and always shows the muted message, whatever the result contains.
                super.onSuccess(result as PostViewResult?)

                fragment.showMessage(R.string.post_muted)
            }
        }
    }

    /**
     * For the page-load observer the activity is marked initialised even on failure, matching the
     * success path; this runs after the base error handling.
     */
    override fun onErrorRes(error: Int) {
        when (type) {
            2 -> run {
                super.onErrorRes(error)

                (fragment.requireActivity() as MainActivity).isInitialized = true
            }
            else -> super.onErrorRes(error)
        }
    }

    /**
     * Mirrors `onErrorRes` for message-based errors, so the initialised flag is set whichever
     * error form arrives.
     */
    override fun onErrorMessage(message: String) {
        when (type) {
            2 -> run {
                super.onErrorMessage(message)

                (fragment.requireActivity() as MainActivity).isInitialized = true
            }
            else -> super.onErrorMessage(message)
        }
    }

    /**
     * Types 1 to 4 ignore empty results silently, while all other types fall back to the base
     * class's empty-result handling.
     */
    override fun onEmptyResult() {
        when (type) {
            1, 2, 3, 4 -> {}
            else -> super.onEmptyResult()
        }
    }
}
