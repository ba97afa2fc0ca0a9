/*
 * Observes menu load results for MenuFragment and pushes them into the fragment's views, its list
 * and PendingList.pending. kind 0 expects a GetStaffChildForMenuResult: search results get their
 * own MultiViewAdapter, while a room list updates the service-wide summary labels, tags each room
 * with its id and collects every room's children. Any other kind expects a plain model list and
 * keeps the user children of its first entry. Both kinds call super.onSuccess before touching any
 * view.
 */
package app.menu

import app.di.DrawableRes
import app.di.StringResources
import app.binding2.SearchRefreshBinding
import roster.MultiViewAdapter
import app.dortelio.helper.PendingList
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.menu.MenuFragment

public class MenuDataCallback(
    public val fragment: MenuFragment,
    public val kind: Int,
) : BaseViewModelObserver(fragment) {
    private fun startLoad() {
    }

    private fun stopLoad() {
    }

    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A null result is passed to super but leaves the refresh indicator and the list
                // untouched.
                val b_: GetStaffChildForMenuResult? = data as GetStaffChildForMenuResult?
                super.onSuccess(b_)
                if (b_ != null) {
                    // binding!! throws if the fragment's view binding is gone.
                    val binding: SearchRefreshBinding = fragment.binding!! as SearchRefreshBinding
                    binding.refreshLayout.isRefreshing = false
                    val a1: List<BaseModel>? = b_.users
                    if (a1 != null) {
                        // For a search, the pending list keeps only users marked pending; for
                        // example, two pending users among five results leave two.
                        if (b_.isSearch) {
                            val viewBinding: SearchRefreshBinding = fragment.binding!! as SearchRefreshBinding
                            val multiViewAdapter: MultiViewAdapter = MultiViewAdapter(fragment.I0(), a1 as MutableList<Any>, fragment)
                            viewBinding.recyclerView.setAdapter(multiViewAdapter)
                            val filteredList: ArrayList<BaseModel> = ArrayList<BaseModel>()
                            for (model: BaseModel in a1) {
                                if (model is UserModel) {
                                    if (model.isPending) {
                                        filteredList.add(model)
                                    }
                                }
                            }
                            PendingList.pending = filteredList
                        } else {
                            // An empty room list sets all three counters to zero and shows the
                            // cross icon.
                            if (a1.isEmpty()) {
                                val viewBinding: SearchRefreshBinding = fragment.binding!! as SearchRefreshBinding
                                viewBinding.secondLabel.setText(StringResources.zero)
                                viewBinding.thirdLabel.setText(StringResources.zero)
                                viewBinding.fourthLabel.setText(StringResources.zero)
                                viewBinding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    DrawableRes.ic_across_service_x,
                                    0
                                )
                            } else {
                                // The first room carries the service-wide totals.
                                val firstItem: RoomModel = a1.get(0) as RoomModel
                                // The check icon appears when maxAge reaches capacity: 10 against
                                // 10 gives the check, while 8 against 10 gives the cross. The
                                // labels show minAge, maxAge and capacity.
                                val drawableRes: Int = if (firstItem.maxAge >= firstItem.capacity) DrawableRes.ic_across_service_check else DrawableRes.ic_across_service_x
                                val viewBinding: SearchRefreshBinding = fragment.binding!! as SearchRefreshBinding
                                viewBinding.secondLabel.setText(firstItem.minAge.toString())
                                viewBinding.thirdLabel.setText(firstItem.maxAge.toString())
                                viewBinding.fourthLabel.setText(firstItem.capacity.toString())
                                viewBinding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    drawableRes,
                                    0
                                )
                            }
                            // Every entry must be a RoomModel or the cast throws. Each room's
                            // groupTitle becomes its roomId, and all rooms' children are gathered
                            // into the pending list before the fragment's list updates.
                            val allChildren: ArrayList<BaseModel> = ArrayList<BaseModel>()
                            for (item: BaseModel in a1) {
                                val room: RoomModel = item as RoomModel
                                item.groupTitle = room.roomId
                                allChildren.addAll(room.children)
                            }
                            PendingList.pending = allChildren
                            fragment.updateList(a1)
                        }
                    }
                }
            }
            else -> {
                val b: List<BaseModel>? = data as List<BaseModel>?
                super.onSuccess(b)
                val binding: SearchRefreshBinding = fragment.binding!! as SearchRefreshBinding
                // Unlike kind 0, this kind stops the refresh indicator even when the data is null.
                binding.refreshLayout.isRefreshing = false
                if (b != null) {
                    val users: ArrayList<BaseModel> = ArrayList<BaseModel>()
                    // Only the first entry's child list is scanned, and only UserModel children
                    // are kept. An empty result still replaces PendingList.pending with an empty
                    // list.
                    val room: BaseModel? = b.firstOrNull()
                    if (room != null) {
                        val children: List<BaseModel>? = room.childList as List<BaseModel>?
                        if (children != null) {
                            val it: Iterator<BaseModel> = children.iterator()
                            while (it.hasNext()) {
                                val child: BaseModel = it.next()
                                if (child is UserModel) {
                                    users.add(child)
                                }
                            }
                        }
                    }
                    PendingList.pending = users
                    fragment.updateList(b)
                }
            }
        }
    }

    override fun onEmptyResult() {
        // Neither kind reacts to an empty result.
    }
}
