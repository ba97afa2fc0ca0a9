/*
 * Gson-mapped holder for the centre's information page. Every text field and list defaults to
 * null, so screens must handle any of them missing. The five welteRexQuestion properties are
 * separate fields bound to numbered lower-case keys, not a list.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * The centre's information page: contacts, opening hours, links and the re-enrolment questions.
 */
class InfoEntity : BaseEntity() {

    var uv: String? = null

    var logo: String? = null

    var title: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var name: String? = null

    var email: String? = null

    @SerializedName("publicemail")
    var publicEmail: String? = null

    var phone: String? = null

    @SerializedName("afterhourcontact")
    var afterHourContact: String? = null

    @SerializedName("centreaddress")
    var centreAddress: String? = null

    @SerializedName("operatinginfo")
    var operatingInfo: String? = null

    /**
     * Opening and closing times stay raw strings; any parsing or formatting is left to the code
     * that reads them.
     */
    @SerializedName("openingtime")
    var openingTime: String? = null

    @SerializedName("closingtime")
    var closingTime: String? = null

    @SerializedName("websiteurl")
    var websiteUrl: String? = null

    @SerializedName("facebookurl")
    var facebookUrl: String? = null

    var acecqa: String? = null

    /**
     * welteRexDetails and the numbered questions below each bind their own lower-case key; a
     * question absent from the payload reads as null.
     */
    @SerializedName("welterexdetails")
    var welteRexDetails: String? = null

    @SerializedName("welterexquestion1")
    var welteRexQuestion1: String? = null

    @SerializedName("welterexquestion2")
    var welteRexQuestion2: String? = null

    @SerializedName("welterexquestion3")
    var welteRexQuestion3: String? = null

    @SerializedName("welterexquestion4")
    var welteRexQuestion4: String? = null

    @SerializedName("welterexquestion5")
    var welteRexQuestion5: String? = null

    /**
     * Session times as plain strings, while sessionsAvailable below carries structured
     * SessionAvailableEntity records.
     */
    @SerializedName("sessiontimes")
    var sessionTimes: List<String>? = null

    @SerializedName("sessionsavailable")
    var sessionsAvailable: List<SessionAvailableEntity>? = null
}
