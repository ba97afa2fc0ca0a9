/*
 * Holds a record made of thirteen strings, two ints named res and res1, an optional expiry date, a
 * UserModel list under track and an optional DocumentQuestionModel. Most fields are fixed at
 * construction, but docId, document and folder can be reassigned afterwards. New variants come
 * from the instance copy, which can replace any field, or from the companion copy, which replaces
 * only id, name, roomId, res and res1. equals, hashCode and toString cover all eighteen fields.
 * writeToParcel writes them in declaration order, with a presence flag before questions.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import app.model.ModelParcelCreator

class SettingModel : BaseModel, Parcelable {
    val id: String
    val url: String
    /**
     * docId, document and folder are var and take part in equals and hashCode. Reassigning one
     * while the model is in a HashSet, or is a HashMap key, leaves it filed under its old hash.
     */
    var docId: String
    val name: String
    val roomId: String
    val roomName: String
    val title: String
    var document: String
    var folder: String
    val docType: String
    val summary: String
    val notes: String
    val mediaUrl: String
    val res: Int
    val res1: Int
    val expiryDate: Date?
    val track: List<UserModel>
    val questions: DocumentQuestionModel?

    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        null,
        arrayListOf(),
        null
    )

    /**
     * Keeps track and questions by reference, so changes the caller later makes to the passed list
     * are visible through this model.
     */
    constructor(
        id: String,
        url: String,
        docId: String,
        name: String,
        roomId: String,
        roomName: String,
        title: String,
        document: String,
        folder: String,
        docType: String,
        summary: String,
        notes: String,
        mediaUrl: String,
        res: Int,
        res1: Int,
        expiryDate: Date?,
        track: List<UserModel>,
        questions: DocumentQuestionModel?
    ) : super() {
        this.id = id
        this.url = url
        this.docId = docId
        this.name = name
        this.roomId = roomId
        this.roomName = roomName
        this.title = title
        this.document = document
        this.folder = folder
        this.docType = docType
        this.summary = summary
        this.notes = notes
        this.mediaUrl = mediaUrl
        this.res = res
        this.res1 = res1
        this.expiryDate = expiryDate
        this.track = track
        this.questions = questions
    }

    /** A copy with the named fields replaced. */
    fun copy(
        id: String = this.id,
        url: String = this.url,
        docId: String = this.docId,
        name: String = this.name,
        roomId: String = this.roomId,
        roomName: String = this.roomName,
        title: String = this.title,
        document: String = this.document,
        folder: String = this.folder,
        docType: String = this.docType,
        summary: String = this.summary,
        notes: String = this.notes,
        mediaUrl: String = this.mediaUrl,
        res: Int = this.res,
        res1: Int = this.res1,
        expiryDate: Date? = this.expiryDate,
        track: List<UserModel> = this.track,
        questions: DocumentQuestionModel? = this.questions
    ): SettingModel = SettingModel(
        id, url, docId, name, roomId, roomName, title, document, folder, docType, summary, notes,
        mediaUrl, res, res1, expiryDate, track, questions
    )

    companion object {
        // Unlike the instance copy, this takes name with no default, so it must always be given.
        // Every field other than id, name, roomId, res and res1 is taken from model, and track and
        // questions are shared rather than copied. Example: copy(m, name = m.name) returns a model
        // equal to m.
        fun copy(
            model: SettingModel,
            id: String = model.id,
            name: String,
            roomId: String = model.roomId,
            res: Int = model.res,
            res1: Int = model.res1
        ): SettingModel {
            return SettingModel(
                id,
                model.url,
                model.docId,
                name,
                roomId,
                model.roomName,
                model.title,
                model.document,
                model.folder,
                model.docType,
                model.summary,
                model.notes,
                model.mediaUrl,
                res,
                res1,
                model.expiryDate,
                model.track,
                model.questions
            )
        }

        // Exposed as a static field named CREATOR, which is where Android looks for a Parcelable's
        // creator. Reading back must follow the field order of writeToParcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SettingModel> =
            ModelParcelCreator(28)
    }

    /**
     * Returns 0, which declares that the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal only when all eighteen fields match. expiryDate and questions are compared with
     * Kotlin's null-safe !=, so two nulls count as equal and a null never equals a value.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SettingModel) return false
        val model = o
        if (id != model.id) return false
        if (url != model.url) return false
        if (docId != model.docId) return false
        if (name != model.name) return false
        if (roomId != model.roomId) return false
        if (roomName != model.roomName) return false
        if (title != model.title) return false
        if (document != model.document) return false
        if (folder != model.folder) return false
        if (docType != model.docType) return false
        if (summary != model.summary) return false
        if (notes != model.notes) return false
        if (mediaUrl != model.mediaUrl) return false
        if (res != model.res) return false
        if (res1 != model.res1) return false
        if (expiryDate != model.expiryDate) return false
        if (track != model.track) return false
        if (questions != model.questions) return false
        return true
    }

    /**
     * Nullable fields add 0 when null, which agrees with equals treating two nulls as equal. Each
     * step is result = 31 * result + next; for example, hashes 3 then 4 give 31 * 3 + 4 = 97.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + docId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + roomName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + document.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + docType.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + res.hashCode()
        result = 31 * result + res1.hashCode()
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + track.hashCode()
        result = 31 * result + (questions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingModel(" +
                "id=$id, " +
                "url=$url, " +
                "docId=$docId, " +
                "name=$name, " +
                "roomId=$roomId, " +
                "roomName=$roomName, " +
                "title=$title, " +
                "document=$document, " +
                "folder=$folder, " +
                "docType=$docType, " +
                "summary=$summary, " +
                "notes=$notes, " +
                "mediaUrl=$mediaUrl, " +
                "res=$res, " +
                "res1=$res1, " +
                "expiryDate=$expiryDate, " +
                "track=$track, " +
                "questions=$questions" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(docId)
        dest.writeString(name)
        dest.writeString(roomId)
        dest.writeString(roomName)
        dest.writeString(title)
        dest.writeString(document)
        dest.writeString(folder)
        dest.writeString(docType)
        dest.writeString(summary)
        dest.writeString(notes)
        dest.writeString(mediaUrl)
        dest.writeInt(res)
        dest.writeInt(res1)
        // The Date goes through Parcel.writeSerializable, which also accepts null, so no separate
        // presence flag is written for it.
        dest.writeSerializable(expiryDate)
        // the list is written as its size followed by its items
        dest.writeInt(track.size)
        for (i in track) i.writeToParcel(dest, flags)
        // A presence int comes before questions: a lone 0 when it is absent, or 1 followed by its
        // contents when present. This lets a reader decide whether there is anything more to read
        // for it.
        if (questions == null) dest.writeInt(0) else {
            dest.writeInt(0x1)
            questions?.writeToParcel(dest, flags)
        }
    }
}
