package app.sync

import app.error.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Whether the user [email] signs in through the portal's SSO: the steps of CheckSsoStatusAction
 * (loading, then an SsoModel or the error).
 */
fun ReportRepository.checkSsoStatus(email: String): Flow<ApiError> = flow {
    CheckSsoStatusAction(this@checkSsoStatus, email).invoke(this)
}
