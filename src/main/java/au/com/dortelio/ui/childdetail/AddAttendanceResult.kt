/*
 * Result of adding attendance: a message and the booking room, which may be null.
 */
package au.com.dortelio.ui.childdetail

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BookingRoomModel

data class AddAttendanceResult(
    val message: String,
    val data: BookingRoomModel?
) : BaseModel()
