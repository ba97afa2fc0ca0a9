package app.util

import app.model.DbAccountModel
import au.com.dortelio.entity.DbAccountEntity

/** State checks. */
object Checks {
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    /** The stored row of an account: null texts are stored empty, the two flags as 1 or 0. */
    @JvmStatic
    fun toEntity(model: DbAccountModel): DbAccountEntity = DbAccountEntity(
        model.id.orEmpty(), model.password.orEmpty(), model.userType.orEmpty(), model.surName.orEmpty(),
        model.firstName.orEmpty(), model.username, model.token.orEmpty(), model.email.orEmpty(),
        model.staffType, model.rpRank, if (model.isPostApprover) 1 else 0, model.centre.orEmpty(),
        model.centreId.orEmpty(), model.alias, model.location, model.assignedChildren, model.authState,
        if (model.isDeveloper) 1 else 0
    )
}
