/*
 * Immutable account record holding the login password and token, names, centre and staff settings;
 * the nullable fields may be absent, and authState defaults to null when omitted.
 */
package au.com.dortelio.entity

data class DbAccountEntity(
    val id: String,
    val password: String,
    val userType: String,
    val surName: String,
    val firstName: String,
    val username: String,
    val token: String,
    val email: String,
    val staffType: String?,
    val rpRank: Int?,
    val isPostApprover: Int?,
    val centre: String,
    val centreId: String,
    val alias: String?,
    val location: String?,
    val assignedChildren: String?,
    val authState: String? = null,
    val isDeveloper: Int?
)
