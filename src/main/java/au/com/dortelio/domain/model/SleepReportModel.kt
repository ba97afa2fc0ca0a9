/*
 * Mutable holder of id, child, room and date strings that start empty, plus a sleeps list that
 * stays null until assigned, with equality, hashing and text over all seven properties.
 */
package au.com.dortelio.domain.model

class SleepReportModel : BaseModel() {
    var id: String = ""
    var childId: String = ""
    var child: String = ""
    var roomId: String = ""
    var room: String = ""
    var attendanceDate: String = ""
    /**
     * null and an empty list are different states here: equals treats them as unequal, and
     * hashCode gives 0 for null but 1 for an empty list.
     */
    var sleeps: MutableList<SleepReportRecordModel>? = null

    /**
     * Every property is a var used here and in hashCode, so changing one after storing the model
     * in a hash-based collection hides it from lookups.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SleepReportModel) return false
        val model = o
        if (id != model.id) return false
        if (childId != model.childId) return false
        if (child != model.child) return false
        if (roomId != model.roomId) return false
        if (room != model.room) return false
        if (attendanceDate != model.attendanceDate) return false
        if (sleeps != model.sleeps) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + childId.hashCode()
        result = 31 * result + child.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + attendanceDate.hashCode()
        result = 31 * result + sleeps.hashCode()
        return result
    }

    override fun toString(): String {
        return "SleepReportModel(" +
                "id=$id, " +
                "childId=$childId, " +
                "child=$child, " +
                "roomId=$roomId, " +
                "room=$room, " +
                "attendanceDate=$attendanceDate, " +
                "sleeps=$sleeps" +
            ")"
    }
}
