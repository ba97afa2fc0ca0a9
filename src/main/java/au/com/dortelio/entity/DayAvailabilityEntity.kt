/*
 * Holds one calendar day of availability as Gson reads it, with the day's booking nested as
 * NorroTia. The day's flags carry an is prefix in Kotlin but not in JSON, so each needs
 * @SerializedName to bind its key. Absent keys leave false, 0 or null.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * One day of casual-booking availability: vacancies, fee, flags of the day and the booking made
 * on it, if any.
 */
class DayAvailabilityEntity : BaseEntity() {

    var day: String? = null

    /**
     * Plain Long, 0 when the key is absent; no unit is fixed here.
     */
    var time: Long = 0L

    var vacancy: Int = 0

    /**
     * Nullable, so a missing fee stays distinct from zero, unlike NorroTia.fee, which falls back
     * to 0f.
     */
    var fee: Float? = null

    @SerializedName("sun")
    var isSun: Boolean = false

    @SerializedName("valid")
    var isValid: Boolean = false

    @SerializedName("passday")
    var isPassDay: Boolean = false

    @SerializedName("hasevent")
    var isHasEvent: Boolean = false

    @SerializedName("selected")
    var isSelected: Boolean = false

    @SerializedName("hasform")
    var isHasForm: Boolean = false

    /**
     * Ids of children already booked on the day; null when the key is absent, so check before use.
     */
    @SerializedName("bookedchildids")
    var bookedChildIds: List<String>? = null

    @SerializedName("norrotia")
    var norroTia: NorroTia? = null

    /**
     * The casual booking made on the day.
     */
    class NorroTia : BaseEntity() {
        @SerializedName("roomid")
        var roomId: String? = null

        @SerializedName("formname")
        var formName: String? = null

        @SerializedName("attendancedate")
        var attendanceDate: String? = null

        @SerializedName("roomname")
        var roomName: String? = null
        var excursion: String? = null

        @SerializedName("excursionsid")
        var excursionsId: String? = null

        @SerializedName("formbuildersid")
        var formBuildersId: String? = null
        var fee: Float = 0f

        @SerializedName("sessionofcare")
        var sessionOfCare: String? = null

        @SerializedName("feesmatrixid")
        var feesMatrixId: String? = null
    }
}
