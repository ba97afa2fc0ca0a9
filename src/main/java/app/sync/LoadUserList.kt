/*
 * Loads the users of a room and emits them as a list of UserModel, deduplicated in one case. run
 * emits DefaultApiError, then calls ReplaceByFourKeys inside runSafely. A result that is not a
 * payload becomes an ApiMessageError with code 1. Otherwise each entity is mapped with
 * EntityMapper.toUserModel.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.network.ApiVarietyHandler
import app.remote.ReplaceByFourKeys
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LoadUserList(
    private val repository: TimeSheetRepository,
    private val token: String,
    private val centreId: String,
    private val roomId: String,
    private val sortKey: String,
) {
    internal suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val service: ApiVarietyHandler = repository.service
        val apiHandler: ApiVarietyHandler = service
        val result = apiHandler.runSafely { ReplaceByFourKeys(apiHandler, centreId, sortKey, token, roomId)() }
        if (result !is ApiPayloadError) {
            scope.emit(ApiMessageError(1, result.message, null))
            return
        }
        // A null payload stays null through map, so null can reach dedupeUsers or be emitted.
        val mapped = (result.payload as List<UserEntity>?)
            ?.map { entity -> EntityMapper.toUserModel(entity) }
        // Missing prefs and a missing key both read as false.
        val grouped = AppHelper
            .prefs
            ?.getBoolean("PREF_CONFIG_NAPPY_GROUPING", false) ?: false
        // Deduplication runs only when the grouping flag is on and sortKey is exactly "-". With
        // sortKey "name", the mapped list is emitted unchanged.
        val output = (if (grouped && sortKey == "-") AppUtils.dedupeUsers(mapped)
        else mapped)
        scope.emit(ApiPayloadError(output))
    }
}
