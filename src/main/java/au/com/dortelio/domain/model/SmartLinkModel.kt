/*
 * Identifies a link by its id and target screen, compares by both values, and can be passed
 * between Android components as a Parcelable.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

class SmartLinkModel(val linkId: String, val screen: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartLinkModel) return false

        if (linkId != other.linkId) return false
        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = linkId.hashCode()
        result = 31 * result + screen.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmartLinkModel(id=$linkId, screen=$screen)"
    }

    /**
     * Writes linkId first and screen second, so anything reading this parcel must take the two
     * strings back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkId)
        dest.writeString(screen)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartLinkModel> = ModelParcelCreator(29)
    }
}
