/*
 * Report extending BaseReportEntity that holds a nullable own-sunscreen flag and a list of
 * SunscreenReportAppliedEntity records.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SunscreenReportEntity constructor(
    @SerializedName("ownsunscreen")
    var ownSunscreen: Boolean?,

    @SerializedName("sunscreen")
    var sunscreen: List<SunscreenReportAppliedEntity>?
) : BaseReportEntity()
