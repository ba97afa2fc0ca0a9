/*
 * Holds contact, opening-hours, link and question text together with two session lists, flattened
 * into a Parcel for passing between Android components. writeToParcel writes twenty-three strings,
 * then the session-time list, then a counted run of session parcelables. The reader supplied by
 * CREATOR must read them back in exactly that order, or every later value shifts. The no-argument
 * constructor gives a blank value to start from.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class InfoModel(
    val id: String,
    val uv: String,
    val logo: String,
    val title: String,
    val mediaUrl: String,
    val name: String,
    val email: String,
    val publicEmail: String,
    val phone: String,
    val afterHourContact: String,
    val centreAddress: String,
    val operatingInfo: String,
    val openingTime: String,
    val closingTime: String,
    val websiteUrl: String,
    val facebookUrl: String,
    val acecqa: String,
    val welteRexDetails: String,
    val welteRexQuestion1: String,
    val welteRexQuestion2: String,
    val welteRexQuestion3: String,
    val welteRexQuestion4: String,
    val welteRexQuestion5: String,
    val sessionTimes: MutableList<String>,
    val sessionsAvailable: MutableList<Parcelable>
) : Parcelable {
    /**
     * Every string starts empty, and each call creates new empty mutable lists, so two blank
     * instances never share list storage.
     */
    constructor() : this(
        id = "",
        uv = "",
        logo = "",
        title = "",
        mediaUrl = "",
        name = "",
        email = "",
        publicEmail = "",
        phone = "",
        afterHourContact = "",
        centreAddress = "",
        operatingInfo = "",
        openingTime = "",
        closingTime = "",
        websiteUrl = "",
        facebookUrl = "",
        acecqa = "",
        welteRexDetails = "",
        welteRexQuestion1 = "",
        welteRexQuestion2 = "",
        welteRexQuestion3 = "",
        welteRexQuestion4 = "",
        welteRexQuestion5 = "",
        sessionTimes = mutableListOf(),
        sessionsAvailable = mutableListOf()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(uv)
        writeString(logo)
        writeString(title)
        writeString(mediaUrl)
        writeString(name)
        writeString(email)
        writeString(publicEmail)
        writeString(phone)
        writeString(afterHourContact)
        writeString(centreAddress)
        writeString(operatingInfo)
        writeString(openingTime)
        writeString(closingTime)
        writeString(websiteUrl)
        writeString(facebookUrl)
        writeString(acecqa)
        writeString(welteRexDetails)
        writeString(welteRexQuestion1)
        writeString(welteRexQuestion2)
        writeString(welteRexQuestion3)
        writeString(welteRexQuestion4)
        writeString(welteRexQuestion5)
        // The string list is written as its count followed by each string, so an empty
        // sessionTimes list writes a count of 0 and no entries.
        writeStringList(sessionTimes)
        // Size first, then each session as a parcelable
        writeInt(sessionsAvailable.size)
        // With three sessions, this writes 3 followed by three entries, while an empty list writes
        // only 0. writeParcelable records each element's class name before its contents, so the
        // reader needs a class loader that can find every element type.
        for (session in sessionsAvailable) {
            writeParcelable(session, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoModel> =
            ModelParcelCreator<InfoModel>(3)
    }
}
