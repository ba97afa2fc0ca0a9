/*
 * Holds a temperature report: the per-child readings plus an optional entered temperature and
 * comments. Equality is by value over those three fields, and the class is not Parcelable.
 */
package au.com.dortelio.domain.model

class TemperatureReportModel : BaseReportModel() {
    /**
     * Must be set on both objects before equals runs, and on this one before hashCode or toString,
     * or a lateinit access exception is thrown.
     */
    lateinit var childrenTemperature: List<TemperatureReportRecordModel>
    var enterTemperature: String? = null
    var comments: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureReportModel) return false

        if (childrenTemperature != other.childrenTemperature) return false
        if (enterTemperature != other.enterTemperature) return false
        if (comments != other.comments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = childrenTemperature.hashCode()
        // Both optional fields add 0 to the hash when null, which keeps the hash consistent with
        // equals treating two nulls as equal.
        result = 31 * result + (enterTemperature?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TemperatureReportModel(childrenTemperature=$childrenTemperature, enterTemperature=$enterTemperature, comments=$comments)"
    }


}
