/*
 * Holds one room that Gson fills from JSON, with its staff and child counts, ratio flag, centre
 * details and lists of staff and children. The display name comes from either an Android string
 * resource id or plain text, and getRoomName picks between them. toString returns only the name,
 * so a list of rooms shows room names directly.
 */
package au.com.dortelio.entity

import android.content.Context
import com.google.gson.annotations.SerializedName

class RoomEntity : BaseEntity, Cloneable {

	@SerializedName("roomid")
	var roomId: String? = null

	@SerializedName("room")
	var room: String? = null
		private set

	@SerializedName("totalchildrenincentre")
	var totalChildrenInCentre: Int = 0
		private set

	@SerializedName("staffreqd")
	var staffReqD: Int = 0
		private set

	@SerializedName("staffs")
	var staffs: List<UserEntity>? = null
		private set

	@SerializedName("children")
	var child: List<UserEntity>? = null
		private set

	@SerializedName("childreninroom")
	var childrenInRoom: Int = 0
		private set

	@SerializedName("ratio")
	var isRatio: Boolean = false
		private set

	@SerializedName("totalstaffinrooms")
	var totalStaffInRooms: Int = 0
		private set

	@SerializedName("centrestaffrequirements")
	var centreStaffRequirements: Int = 0
		private set

	@SerializedName("staffinroom")
	var staffInRoom: Int = 0
		private set

	/**
	 * Has no JSON name of its own. Any value above zero is treated as a string resource id by
	 * getRoomName.
	 */
	var roomNameId: Int = 0

	@SerializedName("roomname")
	var roomName: String? = null

	@SerializedName("centreid")
	var centreId: String? = null
		private set

	var centre: String? = null
		private set
	var picture: String? = null
		private set

	/**
	 * Sets the id only when one is given, so a null argument leaves the id as BaseEntity set it.
	 */
	constructor(id: String?, roomName: String?) : super() {
		id?.let { this.id = it }
		this.roomName = roomName
	}

	@Throws(CloneNotSupportedException::class)
	override fun clone(): Any {
		return super.clone()
	}

	/**
	 * When roomName is null this returns the text "null", whereas getRoomName returns "".
	 */
	override fun toString(): String {
		return roomName.toString()
	}

	constructor() : super()

	// A string resource name takes precedence over the plain room name
	fun getRoomName(context : Context): String {
		// For example, roomNameId 0 with roomName null gives "". A positive id that matches no
		// resource makes getString throw Resources.NotFoundException.
		return if (roomNameId > 0) {
			context.getString(roomNameId)
		} else {
			roomName ?: ""
		}
	}
}
