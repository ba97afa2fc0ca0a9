/*
 * Models an outcome read from JSON via Gson, where SerializedName maps lowercase keys such as qaid
 * onto fields, plus mutable selection and header flags for list display. Secondary constructors
 * build local entries from outcome text, an optional description and a resource id, leaving other
 * fields at null or zero.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

class OutcomeEntity() : BaseEntity() {

    val milestone: String? = null
    val observe: String? = null
    val qa: String? = null

    @SerializedName("area")
    val area: String? = null
    val theorist: String? = null
    val concept: String? = null
    val category: String? = null

    @SerializedName("qaid")
    val qaId: String? = null

    @SerializedName("nqsid")
    var nqsId: String? = null

    @SerializedName("learningoutcomes")
    val outcomes: List<String>? = null

    @SerializedName("developmentalarea")
    val developmentalArea: String? = null

    @SerializedName("id")
    var tagId: String? = null

    @SerializedName("outcomeid")
    var outcomeId: String? = null

    var primary: String? = null

    @SerializedName("primaryid")
    var primaryId: String? = null

    var outcome: String? = null
    var description: String? = null

    @SerializedName("outcomes")
    val qldOutcome: String? = null

    /**
     * Only the constructors taking resId can set it; otherwise it stays 0.
     */
    var resId = 0
        private set

    @SerializedName("dateadded")
    val dateAdded: BaseEntity.DateEntity? = null
    var achieved = 0
    var isHeaderObject = false
    var isOldItem = false
    var isSelected = false

    var tag: String? = null

    val username: String? = null

    var monthRange = 0

    constructor(outcome: String?) : this() {
        this.outcome = outcome
    }

    constructor(outcome: String, resId: Int) : this() {
        this.outcome = outcome
        this.resId = resId
    }

    constructor(outcome: String?, description: String, resId: Int) : this() {
        this.outcome = outcome
        this.description = description
        this.resId = resId
    }

    /**
     * Joins id and text with a space: outcomeId "1.2" with outcome "Play" gives "1.2 Play", and a
     * null outcomeId leaves a leading space.
     */
    fun getOutcomeString() = java.lang.String.format("%s %s", outcomeId ?: "", outcome)
}
