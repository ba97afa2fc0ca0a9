/*
 * Extends a base report with a flag for children's own sunscreen, the report date and the list of
 * applications. Equality, hashing and toString use only the flag and the list. reportDate is
 * neither compared nor parcelled.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory
import java.util.Date

class SunscreenReportModel : BaseReportModel(), Parcelable {
    var ownSunscreen: Boolean = false
    lateinit var reportDate: Date
    /**
     * sunscreen is lateinit, so it must be assigned before equals, hashCode, toString or
     * writeToParcel runs. Each of these reads it and would throw
     * UninitializedPropertyAccessException if it were unset.
     */
    lateinit var sunscreen: List<SunscreenReportAppliedModel>
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SunscreenReportModel) return false

        if (ownSunscreen != other.ownSunscreen) return false
        if (sunscreen != other.sunscreen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ownSunscreen.hashCode()
        result = 31 * result + sunscreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "SunscreenReportModel(ownSunscreen=$ownSunscreen, sunscreen=$sunscreen)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as an int: 1 for true and 0 for false.
        dest.writeInt(if (ownSunscreen) 1 else 0)
        // The list is written as its size followed by its elements
        dest.writeInt(sunscreen.size)
        for (applied in sunscreen) applied.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SunscreenReportModel> = CreatorFactory(3)
    }
}
