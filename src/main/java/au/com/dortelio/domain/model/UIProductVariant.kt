/*
 * Holds one product variant's price, currency name and id, and writes them to a Parcel as three
 * strings whose order the creator must read back unchanged.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

data class UIProductVariant(val price: String, val currencyName: String, val id: String) :
        Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(price)
        writeString(currencyName)
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIProductVariant> = CreatorFactory(13)
    }
}
