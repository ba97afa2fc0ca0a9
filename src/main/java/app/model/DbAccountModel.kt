/*
 * Carries one account record of eighteen fields, most of them nullable, with equality, hashing and
 * text built field by field. equals and hashCode visit the fields in the same order and cover all
 * of them. Two instances are equal only when every field matches, and equal instances always get
 * the same hash.
 */
package app.model

class DbAccountModel(
    val id: String?,
    val password: String?,
    val userType: String?,
    val surName: String?,
    val firstName: String?,
    val username: String,
    val token: String?,
    val email: String?,
    val staffType: String?,
    val rpRank: Int,
    val isPostApprover: Boolean,
    val centre: String?,
    val centreId: String?,
    val alias: String,
    val location: String?,
    val assignedChildren: String?,
    val authState: String?,
    val isDeveloper: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not a DbAccountModel is unequal, null included.
        if (other !is DbAccountModel) return false
        if (id != other.id) return false
        if (password != other.password) return false
        if (userType != other.userType) return false
        if (surName != other.surName) return false
        if (firstName != other.firstName) return false
        if (username != other.username) return false
        if (token != other.token) return false
        if (email != other.email) return false
        if (staffType != other.staffType) return false
        if (rpRank != other.rpRank) return false
        if (isPostApprover != other.isPostApprover) return false
        if (centre != other.centre) return false
        if (centreId != other.centreId) return false
        if (alias != other.alias) return false
        if (location != other.location) return false
        if (assignedChildren != other.assignedChildren) return false
        if (authState != other.authState) return false
        return isDeveloper == other.isDeveloper
    }

    override fun hashCode(): Int {
        // On a nullable String, hashCode is Kotlin's Any?.hashCode(), which gives 0 for null. A
        // missing id, or any other null field, therefore adds 0 instead of throwing.
        var result = id.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + surName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + staffType.hashCode()
        // The Int rank is added as it is, with no hashCode call. For example, a running value of
        // 10 and an rpRank of 3 give 31*10+3 = 313, and Int overflow simply wraps.
        result = 31 * result + rpRank
        // On the JVM, Boolean hashCode is 1231 for true and 1237 for false.
        result = 31 * result + isPostApprover.hashCode()
        result = 31 * result + centre.hashCode()
        result = 31 * result + centreId.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + assignedChildren.hashCode()
        result = 31 * result + authState.hashCode()
        result = 31 * result + isDeveloper.hashCode()
        return result
    }

    override fun toString(): String {
        return "DbAccountModel(id=$id, password=$password, userType=$userType, surName=$surName, firstName=$firstName, username=$username, token=$token, email=$email, staffType=$staffType, rpRank=$rpRank, isPostApprover=$isPostApprover, centre=$centre, centreId=$centreId, alias=$alias, location=$location, assignedChildren=$assignedChildren, authState=$authState, isDeveloper=$isDeveloper)"
    }
}
