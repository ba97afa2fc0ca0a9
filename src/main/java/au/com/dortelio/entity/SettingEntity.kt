/*
 * Holds a mixed set of display and document fields that Gson fills from JSON keys, or that code
 * builds from resource ints and a name. Instances pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * Parcel values are read back by position. docType, expiryDate, folder and unreadMessage are not
 * written, so a parcelled copy has them null or zero.
 */
package au.com.dortelio.entity

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SettingEntity : BaseEntity, Parcelable {
    var res = 0
        private set
    var res1 = 0
    var res2 = 0
    var name: String? = null
        private set
    var url: String? = null
        private set
    var title: String? = null
        private set
    var summary: String? = null
        private set
    var document: String? = null
    /**
     * It has no accessor, so it is set only when rebuilt from a Parcel and otherwise stays false.
     */
    private var isHeaderObject = false
    var folder: String? = null

    @SerializedName("doctype")
    var docType: String? = null
        private set

    @SerializedName("expirydate")
    var expiryDate: DateEntity? = null
        private set

    @SerializedName("track")
    var track: ArrayList<UserEntity>? = null

    @SerializedName("roomid")
    var roomId: String? = null

    @SerializedName("roomname")
    var roomName: String? = null

    @SerializedName("questions")
    var questions: Question? = null
        private set

    var docId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(res)
        dest.writeInt(res1)
        dest.writeInt(res2)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(document)
        // Stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte((if (isHeaderObject) 1 else 0).toByte())
        dest.writeString(roomId)
        dest.writeString(roomName)
        dest.writeString(notes)
        dest.writeString(mediaUrl)
        dest.writeString(docId)
        // Both values go through Java serialization, so the list's contents and the Question
        // object must be serializable when this runs.
        dest.writeSerializable(track)
        dest.writeSerializable(questions)
    }

    var notes: String? = null
        private set
    @SerializedName("mediaurl")
    var mediaUrl: String? = null
        private set
    @SerializedName("unread_message")
    var unreadMessage: Int = 0

    constructor(roomId: String?, name: String?) : this() {
        this.roomId = roomId
        this.name = name
    }

    constructor() : super()
    constructor(res: Int, name: String?) : this() {
        this.res = res
        this.name = name
    }

    constructor(res: Int, res1: Int, name: String?) : this() {
        this.res = res
        this.res1 = res1
        this.name = name
    }

    /**
     * Unlike the shorter constructors, this one also sets res2; each constructor first delegates
     * to the no-arg one.
     */
    constructor(res: Int, res1: Int, res2: Int, name: String?) : this() {
        this.res = res
        this.res1 = res1
        this.name = name
        this.res2 = res2
    }

    constructor(parcel: Parcel) : this() {
        res = parcel.readInt()
        res1 = parcel.readInt()
        res2 = parcel.readInt()
        url = parcel.readString()
        name = parcel.readString()
        title = parcel.readString()
        summary = parcel.readString()
        document = parcel.readString()
        isHeaderObject = parcel.readByte().toInt() != 0
        roomId = parcel.readString()
        roomName = parcel.readString()
        notes = parcel.readString()
        mediaUrl = parcel.readString()
        docId = parcel.readString()
        val classLoader = UserEntity::class.java.classLoader
        // On API 33 and later, the typed readSerializable checks the value's class against
        // ArrayList or Question. Earlier versions use the untyped call, where the as? casts turn a
        // value of another type into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            track = parcel.readSerializable(classLoader, ArrayList::class.java) as ArrayList<UserEntity>?
            val classLoaderQuestion = Question::class.java.classLoader
            questions = parcel.readSerializable(classLoaderQuestion, Question::class.java) as Question?
        } else {
            track = parcel.readSerializable() as? ArrayList<UserEntity>
            questions = parcel.readSerializable() as? Question
        }
    }

    /**
     * Being an inner class, each Question holds a reference to its enclosing SettingEntity; its
     * five strings are read-only from Kotlin.
     */
    inner class Question : BaseEntity() {
        val question1: String? = null
        val question2: String? = null
        val question3: String? = null
        val question4: String? = null
        val question5: String? = null
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<SettingEntity> {
        override fun createFromParcel(parcel: Parcel): SettingEntity {
            return SettingEntity(parcel)
        }

        override fun newArray(size: Int): Array<SettingEntity?> {
            return arrayOfNulls(size)
        }
    }
}
