package app.sync

import app.error.ApiError
import app.holder.ItemChildDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Signs the account store's user in with username (the e-mail) and password: the loading state,
 * then the signed-in UserModel once the centre's config is loaded, or the error the sign-in shows
 * (err_login_fails for a wrong password).
 */
fun ItemChildDetailBinding.loginWithUsername(username: String, password: String): Flow<ApiError> = flow {
    loginContinuation(password, false, this@loginWithUsername, username, "", null, null)
}.flowOn(Dispatchers.IO)
