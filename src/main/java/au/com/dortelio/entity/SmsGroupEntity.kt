/*
 * Holds SMS recipient lists parsed by Gson, split into booked, attending, everyone and staff
 * groups of SmsUserEntity; every list is nullable.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SmsGroupEntity(
    @SerializedName("booked")
    var booked: List<SmsUserEntity>?,

    @SerializedName("attending")
    var attending: List<SmsUserEntity>?,

    @SerializedName("everyone")
    var everyone: List<SmsUserEntity>?,

    @SerializedName("staff")
    var staff: List<SmsUserEntity>?,
) : BaseEntity()
