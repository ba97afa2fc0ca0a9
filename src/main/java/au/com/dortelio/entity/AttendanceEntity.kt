package au.com.dortelio.entity

/**
 * Without SerializedName, Gson matches JSON keys to these property names exactly.
 */
data class AttendanceEntity(
    val isAttending: Boolean,
    val signInPerson: String?,
    val signInPersonId: String?,
    val signInTime: BaseEntity.DateEntity?,
    val signatureIn: String?,
    val signOutPerson: String?,
    val signOutPersonId: String?,
    val signOutTime: BaseEntity.DateEntity?,
    val signatureOut: String?
) : BaseEntity()
