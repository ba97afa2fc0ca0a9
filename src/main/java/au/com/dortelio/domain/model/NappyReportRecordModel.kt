package au.com.dortelio.domain.model

import java.util.Date

/**
 * Every property has a default, so the record can be built empty and filled in.
 */
data class NappyReportRecordModel(
    var id: String = "",

    var childId: String = "",

    var child: String = "",

    var roomName: String = "",

    var changeType: String = "",

    var changeBy: String = "",

    var changeById: String = "",

    var timestamp: Date? = null,

    var attendanceDate: String = ""
) : BaseModel()
