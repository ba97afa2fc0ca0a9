/*
 * Holds one notification as Gson reads it: many nullable String fields, one per kind of item, any
 * of which the payload may fill, plus the sender, title, action and read state.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * One notification of the notification list: the kind of item it is about, who sent it and
 * whether it has been read.
 */
class NotificationEntity : BaseEntity() {

    var notification: String? = null

    var post: String? = null

    @SerializedName("staffmessage")
    var staffMessage: String? = null

    var event: String? = null

    var child: String? = null

    var medication: String? = null

    @SerializedName("incidentreport")
    var incidentReport: String? = null

    @SerializedName("staffdocuments")
    var staffDocuments: String? = null

    @SerializedName("usefuldocuments")
    var usefulDocuments: String? = null

    var roster: String? = null

    @SerializedName("velnovex")
    var velnoVex: String? = null

    var attendances: String? = null

    var checklist: String? = null

    var excursion: String? = null

    var program: String? = null

    @SerializedName("dalvelix")
    var dalveLix: String? = null

    var tasks: String? = null

    var boards: String? = null

    /**
     * Bound explicitly to username so the camel-case Kotlin name still reads the lower-case key.
     */
    @SerializedName("username")
    var userName: String? = null

    var title: String? = null

    var action: String? = null

    @SerializedName("postid")
    var postId: String? = null

    var reflection: String? = null

    /**
     * False when the key is absent, so a notification without a read key counts as unread.
     */
    @SerializedName("read")
    var isRead: Boolean = false

    /**
     * scheduleDate and createdDate are DateEntity objects, not raw strings.
     */
    @SerializedName("scheduledate")
    var scheduleDate: DateEntity? = null

    @SerializedName("createddate")
    var createdDate: DateEntity? = null
}
