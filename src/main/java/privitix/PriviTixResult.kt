package privitix

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.UserModel

/**
 * The children to tag and the rooms to filter them by (UserRoomLoader): the rooms start with the
 * "All" entry and may end with the focus group's.
 */
data class PriviTixResult(
    val userItems: List<UserModel>,
    val rooms: ArrayList<BaseModel>
) {
    /** The children, under the name the tagging screens read them by. */
    val people: List<UserModel> get() = userItems
}
