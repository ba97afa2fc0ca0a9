/*
 * Holds eleven text fields, from standard through progress, and writes them to a Parcel in
 * declaration order for the shared creator keyed by index 18.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

/**
 * No no-argument constructor is declared, so every instance must be built with all eleven strings
 * supplied.
 */
data class QAModel(
    val standard        : String,
    val shaped          : String,
    val embedded        : String,
    val informed        : String,
    val identifiedIssue : String,
    val outcomeOrGoal   : String,
    val priority        : String,
    val steps           : String,
    val successMeasure  : String,
    val byWhen          : String,
    val progress        : String
): Parcelable {

    override fun describeContents() : Int = 0

    /**
     * Each field goes out with writeString, and the creator keyed by 18 must read them back in
     * this same eleven-field order, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(standard)
        writeString(shaped)
        writeString(embedded)
        writeString(informed)
        writeString(identifiedIssue)
        writeString(outcomeOrGoal)
        writeString(priority)
        writeString(steps)
        writeString(successMeasure)
        writeString(byWhen)
        writeString(progress)
    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<QAModel>(18)
    }

}
