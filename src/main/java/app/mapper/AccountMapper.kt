package app.mapper

import app.model.DbAccountModel
import au.com.dortelio.entity.DbAccountEntity

/**
 * A saved account (accounts database row) as the screens see it; the numeric flags become
 * Booleans (1 is true) and a missing rank 0.
 */
fun DbAccountEntity.toDomain(): DbAccountModel = DbAccountModel(
    id, password, userType, surName, firstName, username, token, email, staffType,
    rpRank ?: 0, isPostApprover == 1, centre, centreId, alias.orEmpty(), location,
    assignedChildren, authState, isDeveloper == 1
)
