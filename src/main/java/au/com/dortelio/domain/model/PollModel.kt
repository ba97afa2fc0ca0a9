/*
 * Holds a poll of ten answer strings plus two flags and flattens it into a Parcel for the shared
 * creator keyed by index 13. The custom toString, hashCode and writeToParcel all list the answers
 * before the flags, while the constructor takes other first and distinct last. equals stays
 * generated and compares all twelve properties.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class PollModel(
    val other   : Boolean,
    val a1      : String,
    val a2      : String,
    val a3      : String,
    val a4      : String,
    val a5      : String,
    val a6      : String,
    val a7      : String,
    val a8      : String,
    val a9      : String,
    val a10     : String,
    val distinct: Boolean
    ) : Parcelable {

    // answers come first here, then the two flags
    override fun toString(): String =
        "PollModel(a1=$a1, a2=$a2, a3=$a3, a4=$a4, a5=$a5, a6=$a6, a7=$a7, a8=$a8, a9=$a9, a10=$a10, " +
            "other=$other, distinct=$distinct)"

    /**
     * Folds every property into one hash: each step multiplies the running value by 31 and adds
     * the next field's hash. Equal models therefore always hash equally, and changing any single
     * field changes the result unless two hashes happen to collide.
     */
    override fun hashCode(): Int {
        var result = a1.hashCode()
        result = 31 * result + a2.hashCode()
        result = 31 * result + a3.hashCode()
        result = 31 * result + a4.hashCode()
        result = 31 * result + a5.hashCode()
        result = 31 * result + a6.hashCode()
        result = 31 * result + a7.hashCode()
        result = 31 * result + a8.hashCode()
        result = 31 * result + a9.hashCode()
        result = 31 * result + a10.hashCode()
        result = 31 * result + other.hashCode()
        result = 31 * result + distinct.hashCode()
        return result
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(a1)
        writeString(a2)
        writeString(a3)
        writeString(a4)
        writeString(a5)
        writeString(a6)
        writeString(a7)
        writeString(a8)
        writeString(a9)
        writeString(a10)
        // The two flags go last, each as 1 for true and 0 for false, in the same
        // answers-then-flags order as hashCode.
        writeInt((if (other) 1 else 0))
        writeInt((if (distinct) 1 else 0))
    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<PollModel>(13)
    }
}
