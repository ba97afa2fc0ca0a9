/*
 * A day's meal record carried through an Android Parcel as eight strings written one after
 * another, with no counts or flags between them.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class MealModel(
    val breakFast: String,
    val morningTea: String,
    val afternoonTea: String,
    val dinner: String,
    val notes: String,
    val lateAfternoonTea: String,
    val lunch: String,
    val picture: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<MealModel>(6)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order differs from the declaration order (lateAfternoonTea comes before lunch), so
     * a reader must follow this sequence, not the constructor's.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(breakFast)
        dest.writeString(morningTea)
        dest.writeString(afternoonTea)
        dest.writeString(dinner)
        dest.writeString(notes)
        dest.writeString(lateAfternoonTea)
        dest.writeString(lunch)
        dest.writeString(picture)
    }
}
