/*
 * Attendance record pairing sign-in and sign-out details: person, person id, time and signature
 * for each, all nullable.
 */
package au.com.dortelio.entity

data class AttendanceEntity(
    val isAttending: Boolean,
    val signInPerson: String? = null,
    val signInPersonId: String? = null,
    val signInTime: BaseEntity.DateEntity? = null,
    val signatureIn: String?,
    val signOutPerson: String? = null,
    val signOutPersonId: String? = null,
    val signOutTime: BaseEntity.DateEntity? = null,
    val signatureOut: String?
) : BaseEntity()
