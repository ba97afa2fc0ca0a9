package app.account

import app.error.ApiError
import app.store.MultiTypeHolder
import app.sync.LoginAndLoadCentreJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Signs in as the staff member staffId of another centre with the SSO access token
 * (LoginAndLoadCentreJob, with this loader's API client): loading, then the user or the error.
 */
fun MultiTypeHolder.linkStaff(token: String, staffId: String): Flow<ApiError> = flow {
    LoginAndLoadCentreJob(this@linkStaff, token, staffId)(this)
}
