/*
 * Receives a view-model result and applies it to PriviTixActivity according to kind: 0 expects a
 * PriviTixResult holding rooms and people, and any other value expects a list of child tags.
 */
package privitix

import app.binding2.SearchPanelBinding
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.privitix.PriviTixActivity
import app.di.StringResources
import au.com.dortelio.domain.model.ChildTagModel
import app.ui.BaseViewModelObserver

class PriviTixCallback(
    private val activity: PriviTixActivity,
    private val kind: Int,
) : BaseViewModelObserver(activity) {

    override fun onSuccess(it: Any?) {
        when (kind) {
            0 -> {
                val data = it as PriviTixResult?
                super.onSuccess(data)
                if (data != null) {
                    val _people = data.rooms as ArrayList<RoomModel>
                    // The first room's name goes into the search panel's empty text; an empty
                    // rooms list throws here.
                    val room = _people[0]
                    (activity.binding as SearchPanelBinding).emptyText.text = room.roomName
                    activity.rooms = _people
                    // Copying people into a new java.util.ArrayList meets the ArrayList cast
                    // inside updateList.
                    val users = ArrayList(data.people)
                    activity.people = users
                    activity.adapter.updateList(users)
                }
            }

            else -> {
                val tags = it as List<ChildTagModel>?
                if (tags != null) {
                    // The cast lets the All entry be inserted into the received list itself,
                    // before that list is copied into activity.tags.
                    val list = tags as MutableList<ChildTagModel>
                    ChildTagModel()
                    val allTag = ChildTagModel(
                        activity.getString(StringResources.all),
                        activity.getString(StringResources.all)
                    )
                    list.add(0, allTag)
                    // Every tag, the All entry included, starts out highlighted.
                    for (tag in list) {
                        tag.highlighted = true
                    }
                    activity.tags = ArrayList(list)
                }
            }
        }
    }

}
