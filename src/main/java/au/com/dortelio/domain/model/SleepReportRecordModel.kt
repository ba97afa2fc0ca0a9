/*
 * Holds one sleep report record: four identity strings and an optional timestamp, all fixed at
 * construction, plus two mutable note fields. Equality, hashing and toString use only the
 * constructor values. clone relies on Object.clone, so the copy is shallow and shares the same
 * Date.
 */
package au.com.dortelio.domain.model

import java.util.Date

class SleepReportRecordModel(
    val recordId: String,
    val staffId: String?,
    val userName: String,
    val position: String,
    val timestamp: Date?
) : BaseModel(), Cloneable {

    /**
     * The no-argument form fills every string with an empty value and leaves timestamp null, so
     * any two instances built this way compare equal.
     */
    constructor() : this("", "", "", "", null)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    /**
     * note and extraNote are left out of equals, hashCode and toString, so two records that differ
     * only in their notes count as equal.
     */
    var note: String = ""
    var extraNote: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SleepReportRecordModel) return false

        if (recordId != other.recordId) return false
        if (staffId != other.staffId) return false
        if (userName != other.userName) return false
        if (position != other.position) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recordId.hashCode()
        result = 31 * result + (staffId?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + position.hashCode()
        // timestamp may be null; Kotlin's hashCode on a nullable receiver returns 0 for null, the
        // same result the explicit null check gives staffId above.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "SleepReportRecordModel(id=$recordId, staffId=$staffId, userName=$userName, position=$position, timestamp=$timestamp)"
    }


}
