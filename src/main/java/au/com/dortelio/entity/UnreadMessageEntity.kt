package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * The reply to the unread-messages request: BaseEntity's result and message, and the number of
 * unread messages.
 */
class UnreadMessageEntity : BaseEntity() {
    @SerializedName("count")
    var count: Int = 0
}
