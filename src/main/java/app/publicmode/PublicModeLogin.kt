@file:JvmName("PublicModeLogin")

package app.publicmode

import app.holder.ItemChildDetailBinding
import app.model.DbAccountModel
import app.sync.loginContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The staff sign-in that leaves the kiosk (PublicModeViewModel.fetchVisitors): signs in with the
 * PIN at the centre (loginContinuation, by PIN when byPass), keeping [account] (the account the
 * kiosk was opened from); emits loading, then the user or the error.
 */
fun loadList(
    repository: ItemChildDetailBinding,
    byPass: Boolean,
    pin: String,
    centreId: String,
    password: String?,
    appVersion: String?,
    account: DbAccountModel?
): Flow<Any?> = flow<Any?> {
    loginContinuation(password, byPass, repository, pin, centreId, appVersion, account)
}.flowOn(Dispatchers.IO)
