package app.sync

import app.error.ApiOutcome
import app.error.Loading
import app.media.upload.ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ParentRepository(val api: ApiClient) {

    /**
     * Null centreId or token are sent as JSON nulls rather than omitted.
     */
    fun loadParent(centreId: String?, uid: String, token: String?): Flow<ApiOutcome<UserAccountEntity>> {
        return flow<ApiOutcome<UserAccountEntity>> {
            emit(Loading())
            val json = JsonObject()
            json.addProperty("Id", uid)
            json.addProperty("CentreId", centreId)
            json.addProperty("Token", token)
            // The runSafely outcome is emitted unchanged after Loading. flowOn moves the request
            // onto the IO dispatcher.
            emit(api.api.runSafely { getUserAccount(json) })
        }.flowOn(Dispatchers.IO)
    }
}
