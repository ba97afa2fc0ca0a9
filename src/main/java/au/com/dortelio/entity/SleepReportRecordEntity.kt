/*
 * One sleep report entry: the staff id, username and position tied to it, plus its timestamp as a
 * BaseEntity.DateEntity.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SleepReportRecordEntity(
    @SerializedName("staffid")
    var staffId: String?,
    @SerializedName("username")
    var userName: String?,
    @SerializedName("position")
    var position: String?,
    @SerializedName("timestamp")
    var timestamp: BaseEntity.DateEntity?
) : BaseEntity()
