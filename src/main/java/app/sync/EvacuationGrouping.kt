package app.sync

import au.com.dortelio.domain.model.UserModel

/**
 * The users grouped by room for the evacuation list: each room (in the order its first user
 * appears) gets a header row (userType, the room's name as title) followed by its users (each with the room as its group title).
 */
internal fun CommentRepository.groupByHeader(users: List<UserModel>, userType: String): List<UserModel> {
    val grouped = ArrayList<UserModel>()
    users.groupBy { it.roomName }.forEach { (room, members) ->
        grouped.add(UserModel().copy(userType = userType, title = room).apply { isHeader = true })
        members.forEach { it.groupTitle = room }
        grouped.addAll(members)
    }
    return grouped
}
