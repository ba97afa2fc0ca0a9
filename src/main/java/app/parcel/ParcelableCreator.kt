package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.versionedparcelable.ParcelImpl
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.lanlenix.details.MarketItemCommentResult
import au.com.dortelio.ui.parentsignchildrenin.UnsignedAttendanceResult
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult

// One creator shared by several parcelable types; kind selects the type.
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The reads for each kind must follow the order its type writes them. Any kind outside 0..8 is
     * read as an EventMessage.
     */
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        // The library types are read by their own creators (their Parcel constructors are private).
        0 -> MdtaMetadataEntry.CREATOR.createFromParcel(source)
        1 -> Mp4LocationData.CREATOR.createFromParcel(source)
        2 -> Mp4TimestampData.CREATOR.createFromParcel(source)
        // The success flag is stored as an int before the comment, so it is read first.
        3 -> MarketItemCommentResult(source.readInt() != 0, CommentModel.CREATOR.createFromParcel(source))
        4 -> ParcelImpl.CREATOR.createFromParcel(source)
        5 -> navBackStackEntryStateClass.getConstructor(Bundle::class.java)
            .newInstance(source.readBundle(navBackStackEntryStateClass.classLoader))
        6 -> UnsignedAttendanceResult(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!)
        7 -> {
            // The flag is written before the strings but passed last.
            val checked = source.readInt() != 0
            UnsignedInjuryResult(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, checked)
        }
        8 -> {
            // The url string comes before the int but is passed second. A null string here throws.
            val url = source.readString()!!
            AppInfoTable(source.readInt(), url)
        }
        else -> EventMessage.CREATOR.createFromParcel(source)
    }

    /**
     * Must use the same kind-to-type mapping as createFromParcel, so arrays have the element type
     * callers expect.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<MdtaMetadataEntry>(size)
        1 -> arrayOfNulls<Mp4LocationData>(size)
        2 -> arrayOfNulls<Mp4TimestampData>(size)
        3 -> arrayOfNulls<MarketItemCommentResult>(size)
        4 -> arrayOfNulls<ParcelImpl>(size)
        5 -> java.lang.reflect.Array.newInstance(navBackStackEntryStateClass, size) as Array<out Any?>
        6 -> arrayOfNulls<UnsignedAttendanceResult>(size)
        7 -> arrayOfNulls<UnsignedInjuryResult>(size)
        8 -> arrayOfNulls<AppInfoTable>(size)
        else -> arrayOfNulls<EventMessage>(size)
    }
}

/**
 * Navigation's saved back-stack entry, a class the library keeps internal; it now keeps its state
 * in one Bundle, which kind 5 reads.
 */
private val navBackStackEntryStateClass by lazy { Class.forName("androidx.navigation.NavBackStackEntryState") }
