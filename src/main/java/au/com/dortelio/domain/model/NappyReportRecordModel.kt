package au.com.dortelio.domain.model

import java.util.Date

/**
 * timestamp is the only property with a default, so it may be omitted.
 */
data class NappyReportRecordModel(
    var id: String,

    var childId: String,

    var child: String,

    var roomName: String,

    var changeType: String,

    var changeBy: String,

    var changeById: String,

    var timestamp: Date? = null,

    var attendanceDate: String
) : BaseModel()
