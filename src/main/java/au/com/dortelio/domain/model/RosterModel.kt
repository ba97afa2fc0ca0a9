/*
 * Holds one roster entry as fixed strings and three flags, and can also nest other entries: an rp
 * list, one list per weekday and a shiftBidding list, plus UserModel lists for leaves and
 * acknowledgement. Both copy functions build a new entry that swaps only the id, or the week start
 * and optionally rp, and share every other reference with the source. equals, hashCode and
 * toString cover all 29 properties. writeToParcel flattens the whole nested tree into a Parcel in
 * declaration order, writing each list as a count and then each item writing itself.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

/**
 * All properties are val and fixed once the full constructor has run, which calls BaseModel's
 * no-argument super. After construction only the contents of the lists can change, for example
 * through rosterPeriods.
 */
class RosterModel : BaseModel, Parcelable {
    val id: String
    val comments: String
    val day: String
    val staffId: String
    val roomId: String
    val staff: String
    val room: String
    val lunch: String
    val shift: String
    val start: String
    val end: String
    val qualifications: String
    val notes: String
    val session: String
    val weekStarting: String

    val isAsthma: Boolean
    val isFirstAid: Boolean
    val isAnaphylaxis: Boolean

    val rp: List<RosterModel>

    /**
     * These per-weekday groups are compared, hashed and parcelled in Monday-to-Sunday order, so
     * anything that reads the Parcel back must expect that same order.
     */
    val monday: List<RosterModel>
    val tuesday: List<RosterModel>
    val wednesday: List<RosterModel>
    val thursday: List<RosterModel>
    val friday: List<RosterModel>
    val saturday: List<RosterModel>
    val sunday: List<RosterModel>

    /**
     * leaves and acknowledgement hold UserModel items rather than roster entries, and each item is
     * parcelled through its own writeToParcel.
     */
    val leaves: List<UserModel>
    val acknowledgement: List<UserModel>

    val shiftBidding: List<RosterModel>

    /**
     * Builds an empty entry: every string is empty, every flag false and each list a new
     * ArrayList. Two empty entries therefore never share a list, so adding to one leaves the other
     * unchanged, and rosterPeriods can add to an entry made here.
     */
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
        "",
        "",
        false,
        false,
        false,
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        arrayListOf()
    )

    /**
     * Stores every argument as given and keeps the lists by reference. Later changes the caller
     * makes to a passed list show up in this entry, in its equals and in its hashCode.
     */
    constructor(
        id: String,
        comments: String,
        day: String,
        staffId: String,
        roomId: String,
        staff: String,
        room: String,
        lunch: String,
        shift: String,
        start: String,
        end: String,
        qualifications: String,
        notes: String,
        session: String,
        weekStarting: String,
        isAsthma: Boolean,
        isFirstAid: Boolean,
        isAnaphylaxis: Boolean,
        rp: List<RosterModel>,
        monday: List<RosterModel>,
        tuesday: List<RosterModel>,
        wednesday: List<RosterModel>,
        thursday: List<RosterModel>,
        friday: List<RosterModel>,
        saturday: List<RosterModel>,
        sunday: List<RosterModel>,
        leaves: List<UserModel>,
        acknowledgement: List<UserModel>,
        shiftBidding: List<RosterModel>
    ) : super() {
        this.id = id
        this.comments = comments
        this.day = day
        this.staffId = staffId
        this.roomId = roomId
        this.staff = staff
        this.room = room
        this.lunch = lunch
        this.shift = shift
        this.start = start
        this.end = end
        this.qualifications = qualifications
        this.notes = notes
        this.session = session
        this.weekStarting = weekStarting
        this.isAsthma = isAsthma
        this.isFirstAid = isFirstAid
        this.isAnaphylaxis = isAnaphylaxis
        this.rp = rp
        this.monday = monday
        this.tuesday = tuesday
        this.wednesday = wednesday
        this.thursday = thursday
        this.friday = friday
        this.saturday = saturday
        this.sunday = sunday
        this.leaves = leaves
        this.acknowledgement = acknowledgement
        this.shiftBidding = shiftBidding
    }

    /** The roster's id, under the name the week builder reads. */
    val rosterId: String
        get() = id

    /** The roster periods (rp); a day group built with the no-argument constructor can add to them. */
    val rosterPeriods: MutableList<RosterModel>
        get() = rp as MutableList<RosterModel>

    /** A copy with id replaced by rosterId; every other field is the same reference. */
    fun copy(rosterId: String = id): RosterModel = RosterModel(
        rosterId, comments, day, staffId, roomId, staff, room, lunch, shift, start, end,
        qualifications, notes, session, weekStarting, isAsthma, isFirstAid, isAnaphylaxis, rp,
        monday, tuesday, wednesday, thursday, friday, saturday, sunday, leaves, acknowledgement,
        shiftBidding
    )

    companion object {
        // Returns a new entry with weekStarting replaced and rp replaced only if one is passed;
        // otherwise rp is the source's own list. Every other list is the same reference as in
        // model, so adding through rosterPeriods on the copy also changes the source when rp was
        // not replaced. Example: copy(m, m.weekStarting) gives a distinct object that equals m.
        fun copy(
            model: RosterModel,
            weekStarting: String,
            rp: List<RosterModel> = model.rp
        ): RosterModel {
            return RosterModel(
                model.id,
                model.comments,
                model.day,
                model.staffId,
                model.roomId,
                model.staff,
                model.room,
                model.lunch,
                model.shift,
                model.start,
                model.end,
                model.qualifications,
                model.notes,
                model.session,
                weekStarting,
                model.isAsthma,
                model.isFirstAid,
                model.isAnaphylaxis,
                rp,
                model.monday,
                model.tuesday,
                model.wednesday,
                model.thursday,
                model.friday,
                model.saturday,
                model.sunday,
                model.leaves,
                model.acknowledgement,
                model.shiftBidding
            )
        }

        // Android looks up a Parcelable's creator through a static field named CREATOR, and
        // @JvmField exposes this property as that plain static field rather than as a getter on
        // the companion. Whatever reads the Parcel back must consume values in exactly the order
        // writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<RosterModel> = ModelParcelCreator(27)
    }

    /**
     * Returns 0 with no flags set, which declares that the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two entries are equal only when all 29 properties match. Lists compare element by element
     * through List.equals, so nested entries are compared recursively with this same method.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RosterModel) return false
        val model = o
        if (id != model.id) return false
        if (comments != model.comments) return false
        if (day != model.day) return false
        if (staffId != model.staffId) return false
        if (roomId != model.roomId) return false
        if (staff != model.staff) return false
        if (room != model.room) return false
        if (lunch != model.lunch) return false
        if (shift != model.shift) return false
        if (start != model.start) return false
        if (end != model.end) return false
        if (qualifications != model.qualifications) return false
        if (notes != model.notes) return false
        if (session != model.session) return false
        if (weekStarting != model.weekStarting) return false
        if (isAsthma != model.isAsthma) return false
        if (isFirstAid != model.isFirstAid) return false
        if (isAnaphylaxis != model.isAnaphylaxis) return false
        if (rp != model.rp) return false
        if (monday != model.monday) return false
        if (tuesday != model.tuesday) return false
        if (wednesday != model.wednesday) return false
        if (thursday != model.thursday) return false
        if (friday != model.friday) return false
        if (saturday != model.saturday) return false
        if (sunday != model.sunday) return false
        if (leaves != model.leaves) return false
        if (acknowledgement != model.acknowledgement) return false
        if (shiftBidding != model.shiftBidding) return false
        return true
    }

    /**
     * Folds each property's hash in as result = 31 * result + next, in the same order as equals,
     * so equal entries hash alike. Example with two fields: if id hashes to 2 and comments to 5,
     * result is 31 * 2 + 5 = 67 before the next field is added; sums wrap around on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + comments.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + staffId.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + staff.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + lunch.hashCode()
        result = 31 * result + shift.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + qualifications.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + session.hashCode()
        result = 31 * result + weekStarting.hashCode()
        result = 31 * result + isAsthma.hashCode()
        result = 31 * result + isFirstAid.hashCode()
        result = 31 * result + isAnaphylaxis.hashCode()
        // Each list hash folds in every nested entry's hashCode, so the cost grows with the size
        // of the whole nested tree.
        result = 31 * result + rp.hashCode()
        result = 31 * result + monday.hashCode()
        result = 31 * result + tuesday.hashCode()
        result = 31 * result + wednesday.hashCode()
        result = 31 * result + thursday.hashCode()
        result = 31 * result + friday.hashCode()
        result = 31 * result + saturday.hashCode()
        result = 31 * result + sunday.hashCode()
        result = 31 * result + leaves.hashCode()
        result = 31 * result + acknowledgement.hashCode()
        result = 31 * result + shiftBidding.hashCode()
        return result
    }

    override fun toString(): String {
        return "RosterModel(" +
                "id=$id, " +
                "comments=$comments, " +
                "day=$day, " +
                "staffId=$staffId, " +
                "roomId=$roomId, " +
                "staff=$staff, " +
                "room=$room, " +
                "lunch=$lunch, " +
                "shift=$shift, " +
                "start=$start, " +
                "end=$end, " +
                "qualifications=$qualifications, " +
                "notes=$notes, " +
                "session=$session, " +
                "weekStarting=$weekStarting, " +
                "isAsthma=$isAsthma, " +
                "isFirstAid=$isFirstAid, " +
                "isAnaphylaxis=$isAnaphylaxis, " +
                "rp=$rp, " +
                "monday=$monday, " +
                "tuesday=$tuesday, " +
                "wednesday=$wednesday, " +
                "thursday=$thursday, " +
                "friday=$friday, " +
                "saturday=$saturday, " +
                "sunday=$sunday, " +
                "leaves=$leaves, " +
                "acknowledgement=$acknowledgement, " +
                "shiftBidding=$shiftBidding" +
            ")"
    }

    /**
     * Writes the 15 strings, then the three flags, then the eleven lists, all in declaration
     * order. The read side must mirror this order exactly, or every later value is read into the
     * wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(comments)
        dest.writeString(day)
        dest.writeString(staffId)
        dest.writeString(roomId)
        dest.writeString(staff)
        dest.writeString(room)
        dest.writeString(lunch)
        dest.writeString(shift)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(qualifications)
        dest.writeString(notes)
        dest.writeString(session)
        dest.writeString(weekStarting)
        // Each flag is written as an int: 1 for true and 0 for false.
        dest.writeInt(if (isAsthma) 0x1 else 0x0)
        dest.writeInt(if (isFirstAid) 0x1 else 0x0)
        dest.writeInt(if (isAnaphylaxis) 0x1 else 0x0)
        // each list is written as its size followed by its items
        dest.writeInt(rp.size)
        // Every nested entry writes itself recursively with the same flags, so full entries,
        // including their own nested lists, follow one another after each count.
        for (i in rp) i.writeToParcel(dest, flags)
        dest.writeInt(monday.size)
        for (i in monday) i.writeToParcel(dest, flags)
        dest.writeInt(tuesday.size)
        for (i in tuesday) i.writeToParcel(dest, flags)
        dest.writeInt(wednesday.size)
        for (i in wednesday) i.writeToParcel(dest, flags)
        dest.writeInt(thursday.size)
        for (i in thursday) i.writeToParcel(dest, flags)
        dest.writeInt(friday.size)
        for (i in friday) i.writeToParcel(dest, flags)
        dest.writeInt(saturday.size)
        for (i in saturday) i.writeToParcel(dest, flags)
        dest.writeInt(sunday.size)
        for (i in sunday) i.writeToParcel(dest, flags)
        dest.writeInt(leaves.size)
        for (i in leaves) i.writeToParcel(dest, flags)
        dest.writeInt(acknowledgement.size)
        for (i in acknowledgement) i.writeToParcel(dest, flags)
        dest.writeInt(shiftBidding.size)
        for (i in shiftBidding) i.writeToParcel(dest, flags)
    }
}
