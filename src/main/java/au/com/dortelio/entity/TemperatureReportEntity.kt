/*
 * Report extending BaseReportEntity with one added field, the Gson-read list of
 * TemperatureReportRecordEntity items.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class TemperatureReportEntity constructor(
    @SerializedName("childrentemperature")
    var childrenTemperature: List<TemperatureReportRecordEntity>?
) : BaseReportEntity()
