/*
 * Routes the result of a background call to one of many screens, chosen by the integer type fixed
 * at construction, and casts target to the activity or fragment class that branch expects. Most
 * branches first pass the result to the superclass onSuccess, then bind it into that screen's
 * binding as a new adapter, a pager, a refreshed list or a message and finish. The same instance
 * also receives error and empty-result callbacks. Types 15 and 17 handle those themselves, type 22
 * ignores the empty result, and every other type defers to the superclass. A type and target that
 * do not match fail with a ClassCastException when the callback runs.
 */
package branotor

import app.adapter.ItemAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.listboard.ListBoardActivity
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity
import au.com.dortelio.ui.branotor.list.BranoTorActivity
import au.com.dortelio.ui.documents.list.DocumentActivity
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.forms.list.FormListActivity
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsActivity
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import au.com.dortelio.ui.alrilia.AlriLiaActivity
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity
import au.com.dortelio.ui.menu.MenuFragment
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsActivity
import au.com.dortelio.ui.newsletter.NewsletterActivity
import au.com.dortelio.ui.nottagged.NotTaggedActivity
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity
import au.com.dortelio.ui.parentnews.ParentNewsActivity
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity
import au.com.dortelio.ui.report.listing.ReportListingActivity
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsActivity
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity
import au.com.dortelio.ui.staffnews.StaffNewsActivity
import au.com.dortelio.ui.staffprofile.StaffProfileActivity
import au.com.dortelio.ui.obtarex.ObtaRexActivity
import au.com.dortelio.ui.torrinia.TorriNiaActivity
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.ui.BaseViewModelObserver
import app.ui.CallbackListener
import app.binding2.ClickListBinding2
import app.binding2.ConstraintRefreshListBinding
import app.binding2.FormFieldsBinding
import app.binding2.FabListBinding2 as GalleryBinding
import app.binding2.ListBinding2
import databinding.ActivityNewsletterBinding
import databinding.ActivityTagStaffBinding
import app.binding2.ListBinding3
import app.binding2.ListBinding4
import app.binding2.ListRefreshBinding as MeetingListBinding
import app.binding2.NotificationsBinding
import app.binding2.RecyclerListBinding
import app.binding2.RecyclerRefreshBinding
import app.binding2.RefreshListBinding
import app.binding2.RefreshListBinding2
import app.binding2.SimpleListBinding
import app.binding2.SpinnerListBinding
import app.binding2.SpinnerListLayout
import app.binding2.SpinnerListLayoutBinding
import app.binding2.SwipeListBinding3 as StaffReflectionsBinding
import app.binding2.TabPagerBinding2
import app.binding2.TitledListBinding
import app.binding2.SimpleListBinding2 as WebsiteListBinding
import app.reflection.adapter.MultiTypeListAdapter as CardListAdapter
import app.garnoto.DetailPagerAdapter
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.gallery.GalleryFragment
import app.inject.ItemSelectedHandler
import app.listing.ReportListingFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.fragment.StaffNotificationFragment
import app.ui.fragment.StaffNotificationResult
import app.postdetail.PostDetailAdapter
import app.reflections.StaffReflectionsFragment
import app.relatedposts.RelatedPostResult
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import roster.MultiViewAdapter
import app.shop.MultiTypePagerAdapter
import app.dalvelix.RecordListAdapter
import privitix.RoomSpinnerAdapter
import privitix.PriviTixResult
import app.torrinia.StaffSelectAdapter
import app.callback.MultiCallback as TabTitleCallback
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.domain.model.MeetingModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor casts target to CallbackListener before the superclass receives it, so a target
 * that is not one fails at construction. The later casts in each branch also require target to be
 * the exact screen class for the given type.
 */
class ResultObserver(
    val type: Int,
    val target: Any
) : BaseViewModelObserver(target as CallbackListener) {

    /**
     * result arrives untyped, and each branch casts it to the shape its screen needs: a list, a
     * Pair, a Boolean or a result object. Casts to generic collections are unchecked at runtime,
     * so a wrong element type only fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        // Each number from 0 to 28 has its own branch. Any other value, including a negative one,
        // falls to the else branch and is treated as a ParentNewsActivity.
        when (type) {
            // Shows a list or the empty text, never both.
            0 -> {
                // The nullable cast lets a null result through, but a result that is not a List
                // throws here.
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as BranoTorActivity
                // A null list and an empty list are treated the same: the empty text is shown and
                // the list is hidden. Each non-empty result builds a new adapter, replacing the
                // previous one rather than updating it.
                if (!list.isNullOrEmpty()) {
                    (activity.getBinding() as RecyclerListBinding).emptyText.visibility = View.GONE
                    (activity.getBinding() as RecyclerListBinding).itemList.visibility = View.VISIBLE
                    val binding = activity.getBinding() as RecyclerListBinding
                    val itemAdapter = ItemAdapter(8)
                    itemAdapter.setItems(list)
                    // The activity becomes the adapter's listener, so item callbacks reach the
                    // activity.
                    itemAdapter.listener = activity
                    binding.itemList.adapter = itemAdapter
                } else {
                    (activity.getBinding() as RecyclerListBinding).emptyText.visibility = View.VISIBLE
                    (activity.getBinding() as RecyclerListBinding).itemList.visibility = View.GONE
                }
            }

            // Only a result equal to true counts as success. A null, false or non-Boolean result
            // shows the failure message. requiredChange is set only on success.
            1 -> {
                super.onSuccess(result)
                val activity = target as StaffMeetingDetailsActivity
                if (result == true) {
                    activity.requiredChange = true
                    activity.showMessage(StringResources.success)
                } else {
                    activity.showMessage(StringResources.err_belvelix_failed)
                }
            }

            // A null list skips binding entirely, so the adapter set by an earlier result stays in
            // place.
            2 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                if (list != null) {
                    val activity = target as ListBoardActivity
                    val binding = activity.getBinding() as RecyclerRefreshBinding
                    binding.recyclerView.adapter = PostDetailAdapter(activity, list, 1)
                }
            }

            3 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                // There is no null check here, and the list is handed to setItems as it is, even
                // when it is null.
                val activity = target as FormListActivity
                val itemAdapter = ItemAdapter(11)
                itemAdapter.setItems(list)
                itemAdapter.listener = activity
                (activity.getBinding() as SimpleListBinding).listView.adapter = itemAdapter
            }

            4 -> {
                // The weeks: this week's index and every week's Monday (MyWeeklyTimeSheetsViewModel).
                val tabs = result as Pair<Int, List<Date>>?
                super.onSuccess(tabs)
                // A null Pair leaves the pager empty and skips dismissProgress, so the progress
                // display stays up in that case.
                if (tabs != null) {
                    val activity = target as MyWeeklyTimeSheetsActivity
                    // ArrayList(tabs.second) copies the dates, so the pager adapter holds its own
                    // list of week starts.
                    val pagerAdapter = MultiTypePagerAdapter(
                        activity.supportFragmentManager,
                        activity.lifecycle,
                        ArrayList(tabs.second),
                        2
                    )
                    val binding = activity.getBinding() as TabPagerBinding2
                    binding.viewPager.adapter = pagerAdapter
                    // The selected page is set after the adapter is assigned, so the pager has
                    // pages to select. tabs.first is the index of this week within tabs.second.
                    binding.viewPager.setCurrentItem(tabs.first)
                    binding.viewPager.offscreenPageLimit = 2
                    // Each tab is labelled from the date at its position, as a two-digit day
                    // followed by a short month name in US English. A new SimpleDateFormat is
                    // built for each tab.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                        tab.text = SimpleDateFormat("dd MMM", Locale.US).format(tabs.second[position])
                    }.attach()
                    activity.dismissProgress()
                }
            }

            // The unchecked cast to List<MeetingModel>? passes a null result straight into the
            // adapter.
            5 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as StaffMeetingActivity
                val binding = activity.getBinding() as MeetingListBinding
                binding.recyclerView.adapter = CardListAdapter(activity, list as List<MeetingModel>?)
            }

            // Resets the entry form after a recorded receipt. A false or null result changes
            // nothing beyond the superclass call.
            6 -> {
                super.onSuccess(result)
                if (result == true) {
                    val activity = target as BottleReceiptActivity
                    activity.showMessage(StringResources.bottle_receipt_recorded)
                    // The collected children are cleared together with the fields, so the next
                    // entry starts from an empty form.
                    activity.children.clear()
                    (activity.getBinding() as FormFieldsBinding).apply {
                        edtChildName.setText("")
                        edtFridgeTime.setText("")
                        edtMilkType.setText("")
                        cbChecked.isChecked = false
                        cbVisualCheck.isChecked = false
                        // Passing false returns the spinner to its first entry without animating
                        // the change.
                        spBottleReceipt.setSelection(0, false)
                    }
                }
            }

            // Appends a page of media to the gallery.
            7 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val fragment = target as GalleryFragment
                (fragment.binding!! as GalleryBinding).secondaryLayout.visibility = View.GONE
                if (list != null) {
                    // Media is appended, not replaced, so successive results accumulate in
                    // mediaList. The adapter is then given the whole list and refreshed in full.
                    fragment.mediaList.addAll(list as Collection<Nothing>)
                    fragment.adapter.apply {
                        setItems(fragment.mediaList)
                        notifyDataSetChanged()
                    }
                }
            }

            8 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                if (list != null) {
                    // The new adapter is stored on the fragment with the fragment as its listener,
                    // replacing any previous adapter. The recycler view is then pointed at it.
                    val fragment = target as StaffReflectionsFragment
                    val activity = fragment.requireBaseActivity()
                    fragment.adapter = PostDetailAdapter(activity, list, 3).apply { listener = fragment }
                    val binding = fragment.binding!! as StaffReflectionsBinding
                    binding.recyclerView.adapter = fragment.adapter
                }
            }

            // A null list leaves the earlier adapter in place. Otherwise a fresh ItemAdapter with
            // the activity as listener replaces it.
            9 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                if (list != null) {
                    val activity = target as StaffNewsActivity
                    val binding = activity.getBinding() as ConstraintRefreshListBinding
                    val itemAdapter = ItemAdapter(13)
                    itemAdapter.setItems(list)
                    itemAdapter.listener = activity
                    binding.recyclerView.adapter = itemAdapter
                }
            }

            // The cast to ArrayList<SettingModel> is non-nullable, so a null result, or a List
            // that is not an ArrayList, fails here.
            10 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val documentGroups = list as ArrayList<SettingModel>
                val activity = target as DocumentActivity
                // The groups are stored on the activity before bindDocuments runs, so the activity
                // keeps the same list it is binding.
                activity.documentGroups = documentGroups
                activity.bindDocuments(documentGroups)
            }

            // There is no null check, and a null list is handed to setItems as it is.
            11 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as NewsletterActivity
                val binding = activity.getBinding() as ActivityNewsletterBinding
                val itemAdapter = ItemAdapter(14)
                itemAdapter.setItems(list)
                itemAdapter.listener = activity
                binding.recyclerView.adapter = itemAdapter
            }

            // Paged list: loadMore decides between appending and replacing.
            12 -> {
                val response = result as RelatedPostResult?
                super.onSuccess(response)
                response?.let {
                    val onLoadMore = it.loadMore
                    val newList = it.posts
                    val activity = target as RelatedPostsActivity
                    // When loading more, the new page is appended to relatedPosts. If relatedPosts
                    // is still null, the safe call skips the append. For example, 20 shown posts
                    // plus a page of 10 gives 30. Otherwise the page replaces the list, and may
                    // set it to null.
                    if (onLoadMore) {
                        newList?.let { posts ->
                            activity.relatedPosts?.addAll(posts as ArrayList<RelatedPostModel>)
                        }
                    } else {
                        activity.relatedPosts = newList as ArrayList<RelatedPostModel>?
                    }
                    // The adapter always gets the whole current list and a full refresh, in both
                    // the append and the replace case.
                    activity.mAdapter.apply {
                        setItems(activity.relatedPosts)
                        notifyDataSetChanged()
                    }
                }
            }

            13 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                // A non-nullable cast, so a null result fails here. The list is stored on the
                // activity first, and the adapter is built from that stored list.
                val staffList = list as MutableList<UserModel>
                val activity = target as StaffProfileActivity
                activity.staffList = staffList
                val binding = activity.getBinding() as ListBinding3
                binding.recyclerView.adapter = MultiViewAdapter(activity, activity, activity.staffList as MutableList<Any>)
            }

            // Only a true result closes the screen, with RESULT_OK so the caller can react. Any
            // other result leaves the screen open with no message.
            14 -> {
                super.onSuccess(result)
                if (result == true) {
                    val activity = target as DocumentQuestionActivity
                    activity.showMessage(StringResources.successfully_submitted)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            // This branch does not call super.onSuccess. It hides the loading view for every
            // result before checking it, and on a non-true result the screen stays open without a
            // message.
            15 -> {
                val activity = target as ElteRexAddActivity
                activity.hideLoading()
                if (result == true) {
                    activity.showMessage(StringResources.hazard_log_added)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            // A null list leaves the pager unset. Otherwise the pager is built over the list and
            // opens on a fixed starting index rather than the first page.
            16 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                if (list != null) {
                    val activity = target as ObtaRexActivity
                    val pagerAdapter = DetailPagerAdapter(
                        activity.supportFragmentManager,
                        activity.lifecycle,
                        list as List<Any>,
                        2
                    )
                    val binding = activity.getBinding() as TabPagerBinding2
                    binding.viewPager.adapter = pagerAdapter
                    binding.viewPager.setCurrentItem(370)
                    binding.viewPager.offscreenPageLimit = 2
                    // Tab titles are produced by configureTab on a TabTitleCallback that holds the
                    // same pager adapter, so titles follow the adapter's data.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleCallback(7, pagerAdapter)::configureTab).attach()
                }
            }

            // Like type 15, this skips super.onSuccess and hides loading first. Here a false or
            // null result shows the upload-failed message and keeps the screen open.
            17 -> {
                val activity = target as StaffAddDocumentActivity
                activity.hideLoading()
                if (result == true) {
                    activity.showMessage(StringResources.document_uploaded)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.document_upload_failed)
                }
            }

            // Success returns RESULT_OK and finishes. Any other result shows a failure message and
            // keeps the screen open.
            18 -> {
                super.onSuccess(result)
                val activity = target as ElteRexDetailsActivity
                if (result == true) {
                    activity.showMessage(StringResources.success)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.err_update_password_fail)
                }
            }

            // Builds the room spinner from the result, then swaps in the result's people.
            19 -> {
                val tagResult = result as PriviTixResult?
                super.onSuccess(tagResult)
                if (tagResult != null) {
                    val activity = target as EditMediaActivity
                    val rooms = tagResult.rooms
                    // rooms must be an ArrayList of RoomModel. The same list is later given to the
                    // selection handler, so spinner positions match list indices.
                    val mAdapter = RoomSpinnerAdapter(
                        resource = LayoutRes.item_spn_daily,
                        context = activity,
                        rooms = rooms as ArrayList<RoomModel>
                    )
                    mAdapter.textColor = ColorRes.colorPrimary
                    val spnRoomSingle = (activity.getBinding() as SpinnerListLayoutBinding).editMediaSpnRoom
                    spnRoomSingle.adapter = mAdapter
                    // The spinner background is tinted with the primary color using SRC_ATOP, so
                    // the color covers only the background's drawn pixels.
                    val background = spnRoomSingle.background
                    val color = spnRoomSingle.context.getColor(ColorRes.colorPrimary)
                    background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
                    spnRoomSingle.visibility = View.VISIBLE
                    // The first room is selected before the selection handler is attached, and
                    // that handler receives the same rooms list the adapter shows.
                    spnRoomSingle.setSelection(0, false)
                    spnRoomSingle.onItemSelectedListener = ItemSelectedHandler(3, activity, rooms)
                    // The children from the result replace the tag list (selectedMedia, which the
                    // room spinner filters), and the tag adapter is refreshed with them.
                    activity.selectedMedia = ArrayList(tagResult.people)
                    activity.tagAdapter.updateList(activity.selectedMedia)
                }
            }

            // An unchecked cast to MutableList<Any>, so a null result fails here. A new adapter
            // replaces the old one on each result.
            20 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as ElteRexActivity
                val binding = activity.getBinding() as ClickListBinding2
                binding.recyclerView.adapter = MultiViewAdapter(7, activity, list as MutableList<Any>)
            }

            // Paged notifications: the refresh indicator stops as soon as a non-null response
            // arrives.
            21 -> {
                val response = result as StaffNotificationResult?
                super.onSuccess(response)
                response?.let {
                    val fragment = target as StaffNotificationFragment
                    (fragment.binding!! as NotificationsBinding).refreshLayout.isRefreshing = false
                    val onLoadMore = it.loadMore
                    val newList = it.notifications
                    // loadMore appends the page to the current notifications, and the safe call
                    // skips this when that list is null. Otherwise the page replaces the list, and
                    // may replace it with null. The adapter then gets the whole list and a full
                    // refresh.
                    if (onLoadMore) {
                        newList?.let { notifications ->
                            fragment.notifications?.addAll(notifications)
                        }
                    } else {
                        fragment.notifications = newList
                    }
                    fragment.adapter.apply {
                        setItems(fragment.notifications)
                        notifyDataSetChanged()
                    }
                }
            }

            // The refresh indicator stops for every result, including null, before the list is
            // examined.
            22 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as MarketListingActivity
                (activity.getBinding() as RefreshListBinding).refreshLayout.isRefreshing = false
                if (list != null) {
                    // In load-more mode, the page is appended only when items already exist.
                    // isLoadingMore is reset in either case, so a page that arrives while items is
                    // empty is dropped.
                    if (activity.isLoadingMore) {
                        if (activity.items.isNotEmpty()) {
                            activity.items.addAll(list as Collection<Nothing>)
                            val listAdapter = activity.listAdapter
                            val items = activity.items
                            // insert after the rows already shown, if there are any
                            val start = if (!listAdapter.items.isNullOrEmpty()) listAdapter.displayedItems.size else 0
                            listAdapter.setItems(items)
                            listAdapter.notifyItemRangeInserted(start, list.size)
                        }
                        activity.isLoadingMore = false
                    } else {
                        // Without load-more, the result replaces items and must be an ArrayList of
                        // MarketModel. The grid and its adapter are rebuilt from scratch.
                        activity.items = list as ArrayList<MarketModel>
                        // layout_tablet only contains the layout_tablet view on tablets
                        val tabletView = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)
                        val tabletMarker = ViewBindings.findChildViewById<View>(tabletView, ViewIds.layout_tablet)
                        // The grid uses 2 columns when the marker view is absent and 4 when it is
                        // found.
                        val spanCount = if (tabletMarker == null) 2 else 4
                        (activity.getBinding() as RefreshListBinding).recyclerView.layoutManager =
                            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
                        activity.listAdapter = PostDetailAdapter(activity, activity.items)
                        (activity.getBinding() as RefreshListBinding).recyclerView.adapter = activity.listAdapter
                    }
                }
            }

            23 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as AlriLiaActivity
                val binding = activity.getBinding() as WebsiteListBinding
                val itemAdapter = ItemAdapter(18)
                itemAdapter.setItems(list)
                itemAdapter.listener = activity
                binding.recyclerView.adapter = itemAdapter
            }

            24 -> {
                val list = result as List<UserModel>?
                super.onSuccess(list)
                val activity = target as NotTaggedActivity
                if (!list.isNullOrEmpty()) {
                    (activity.getBinding() as TitledListBinding).recyclerView.adapter =
                        MultiViewAdapter(9, activity, ArrayList<Any>(list) as MutableList<Any>)
                    // The title reads "<not_tagged> - #N", where N counts users in no post
                    // (isNoPost). With 5 users and 2 untagged it ends in "- #2". Locale.US keeps the
                    // digits ASCII.
                    val toolbarBinding = activity.getToolbarBinding()
                    (toolbarBinding.E0 as CustomTextView).text = String.format(
                        Locale.US,
                        "%s - #%s",
                        activity.getString(StringResources.not_tagged),
                        list.filter { user -> user.isNoPost }.size
                    )
                } else {
                    (activity.getBinding() as TitledListBinding).apply {
                        titleText.visibility = View.VISIBLE
                        recyclerView.visibility = View.INVISIBLE
                    }
                }
            }

            // This branch ignores result and skips super.onSuccess. It only sets up the screen's
            // fragments.
            25 -> {
                val activity = target as ReportListingActivity
                // The login flag is read from the launching intent, kept on the activity, and
                // copied into the fragment's arguments under the same key.
                activity.redirectToLogin = activity.intent.getBooleanExtra("intent_select_task_from_login", false)
                val redirectToLogin = activity.redirectToLogin
                val reportFragment = ReportListingFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("intent_select_task_from_login", redirectToLogin)
                    }
                }
                activity.replaceFragment(reportFragment, false)
                // layout_tablet only contains the layout_tablet view on tablets
                val tabletView = LayoutInflater.from(activity).inflate(LayoutRes.layout_tablet, null, false)
                val tabletMarker = ViewBindings.findChildViewById<View>(tabletView, ViewIds.layout_tablet)
                // The menu fragment is added only when the marker view is missing, that is, on
                // non-tablet layouts. commitAllowingStateLoss lets the add go through even after
                // the activity's state is saved, at the cost of possibly losing it on restore.
                if (tabletMarker == null) {
                    activity.supportFragmentManager.beginTransaction()
                        .add(ViewIds.menu_container, MenuFragment(), "")
                        .commitAllowingStateLoss()
                }
            }

            // A null list leaves the recycler view unset.
            26 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                if (list != null) {
                    val activity = target as TorriNiaActivity
                    val binding = activity.getBinding() as ActivityTagStaffBinding
                    val dividerColor = ColorRes.upload_edt_hint
                    val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                    val recyclerView = binding.recyclerView
                    // setHasFixedSize(true) tells RecyclerView that adapter changes do not change
                    // its own size, so it can skip a full relayout.
                    recyclerView.setHasFixedSize(true)
                    recyclerView.layoutManager = manager
                    // A divider is added only when the color resource value is positive.
                    // isLastItemDecorated set to false leaves no divider under the final row.
                    if (dividerColor > 0) {
                        val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                        decoration.setDividerColor(activity.getColor(dividerColor))
                        decoration.isLastItemDecorated = false
                        recyclerView.addItemDecoration(decoration)
                    }
                    (activity.getBinding() as ActivityTagStaffBinding).recyclerView.adapter =
                        StaffSelectAdapter(activity, list as List<UserModel>, true)
                }
            }

            // This branch skips super.onSuccess and dismisses progress first. On success the
            // screen finishes without setting a result. On false or null it shows the failure
            // message and stays open.
            27 -> {
                val activity = target as BelvelixRecordActivity
                activity.dismissProgress()
                if (result == true) {
                    activity.showMessage(StringResources.msg_belvelix_added)
                    activity.finish()
                } else {
                    activity.showMessage(StringResources.err_belvelix_failed)
                }
            }

            // Shows the reports, or a status text when there are none.
            28 -> {
                val list = result as List<*>?
                super.onSuccess(list)
                val activity = target as MelraRioReportsActivity
                // injuries is stored even when the list is null or empty, so the activity always
                // reflects the latest result.
                activity.injuries = list as List<InjuryModel>?
                if (!list.isNullOrEmpty()) {
                    (activity.getBinding() as SpinnerListBinding).refreshLayout.visibility = View.VISIBLE
                    (activity.getBinding() as SpinnerListBinding).statusTextView.visibility = View.GONE
                    // A new adapter is stored on the activity and bound to the list. The filter
                    // spinner is then reset to its first entry.
                    activity.adapter = MultiViewAdapter(activity, list as MutableList<Any>, activity)
                    (activity.getBinding() as SpinnerListBinding).listView.adapter = activity.adapter
                    (activity.getBinding() as SpinnerListBinding).filterSpinner.setSelection(0)
                } else {
                    (activity.getBinding() as SpinnerListBinding).refreshLayout.visibility = View.GONE
                    (activity.getBinding() as SpinnerListBinding).statusTextView.visibility = View.VISIBLE
                }
            }

            else -> {
                // Any other type: a null or empty list leaves the screen unchanged. Otherwise a
                // copy of the list backs a new adapter.
                val list = result as List<*>?
                super.onSuccess(list)
                if (!list.isNullOrEmpty()) {
                    val activity = target as ParentNewsActivity
                    val rvBinding = activity.getBinding() as RefreshListBinding2
                    rvBinding.recyclerView.adapter = MultiViewAdapter(12, activity, ArrayList(list as List<Any>))
                }
            }
        }
    }

    /**
     * Types 15 and 17 show the error resource on their own screen and hide the loading view shown
     * by onEmptyResult. All other types use the superclass handling.
     */
    override fun onErrorRes(error: Int) = when (type) {
        15 -> {
            val activity = target as ElteRexAddActivity
            activity.showMessage(error)
            activity.hideLoading()
        }

        17 -> {
            val activity = target as StaffAddDocumentActivity
            activity.showMessage(error)
            activity.hideLoading()
        }

        else -> super.onErrorRes(error)
    }

    /**
     * Same split as onErrorRes, but the message is plain text shown as a toast before loading is
     * hidden.
     */
    override fun onErrorMessage(message: String) = when (type) {
        15 -> {
            val activity = target as ElteRexAddActivity
            activity.showToast(message)
            activity.hideLoading()
        }

        17 -> {
            val activity = target as StaffAddDocumentActivity
            activity.showToast(message)
            activity.hideLoading()
        }

        else -> super.onErrorMessage(message)
    }

    /**
     * For types 15 and 17, the loading dialog is shown only when loadingView.Y() returns false,
     * which avoids a second show call. Their onSuccess and error handlers hide it again.
     */
    override fun onEmptyResult() {
        when (type) {
            15 -> {
                val activity = target as ElteRexAddActivity
                if (!activity.loadingView.Y()) {
                    activity.loadingView.show(activity.supportFragmentManager, "")
                }
            }

            17 -> {
                val activity = target as StaffAddDocumentActivity
                if (!activity.loadingView.Y()) {
                    activity.loadingView.show(activity.supportFragmentManager, "")
                }
            }

            // Type 22 deliberately does nothing here, which suppresses the superclass handling of
            // an empty result.
            22 -> {
            }

            else -> super.onEmptyResult()
        }
    }
}
