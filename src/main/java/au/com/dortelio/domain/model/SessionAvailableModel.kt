/*
 * Holds a session-of-care code, an optional name and an active flag, with equality, hashing and
 * text based on all three; it does not implement Parcelable.
 */
package au.com.dortelio.domain.model

class SessionAvailableModel : BaseModel {
    val sessionOfCare: String
    val sessionOfCareName: String?
    val active: Boolean

    constructor(
        sessionOfCare: String,
        sessionOfCareName: String?,
        active: Boolean
    ) : super() {
        this.sessionOfCare = sessionOfCare
        this.sessionOfCareName = sessionOfCareName
        this.active = active
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SessionAvailableModel) return false
        val model = o
        if (sessionOfCare != model.sessionOfCare) return false
        if (sessionOfCareName != model.sessionOfCareName) return false
        if (active != model.active) return false
        return true
    }

    /**
     * sessionOfCareName may be null. Kotlin's hashCode on a nullable value returns 0 for null, so
     * a null name simply hashes as 0 without a separate check.
     */
    override fun hashCode(): Int {
        var result = sessionOfCare.hashCode()
        result = 31 * result + sessionOfCareName.hashCode()
        result = 31 * result + active.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionAvailableModel(sessionOfCare=$sessionOfCare, " +
                "sessionOfCareName=$sessionOfCareName, " +
                "active=$active" +
            ")"
    }
}
