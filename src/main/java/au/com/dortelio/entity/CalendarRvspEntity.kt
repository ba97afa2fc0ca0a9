/*
 * Holds one RSVP reply for a calendar entry, giving the parent id and name, the reply time as a
 * DateEntity, attending text and a nullable rsvp number.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class CalendarRvspEntity(
    @SerializedName("parentid")
    val parentId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rvsptime")
    var rvspTime: DateEntity?,
    @SerializedName("attending")
    val attending: String?,
    @SerializedName("rsvp")
    var rsvp: Int?,
) : BaseEntity()
