/*
 * Gson-mapped centre id and name paired with a staff id and name, all nullable and mutable.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class AvailableCentreEntity(
    @SerializedName("centreId")
    var centreId: String?,
    @SerializedName("centreName")
    var centreName: String?,
    @SerializedName("staffId")
    var staffId: String?,
    @SerializedName("staffName")
    var staffName: String?
) : BaseEntity()
