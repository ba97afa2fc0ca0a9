/*
 * Fetches users for a centre using a filter string, checks the raw response body, parses it as a
 * JSON array of user entities and emits them as a search result. No DefaultApiError is emitted
 * before the call.
 */
package app.sync

import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.dortelio.helper.AppUtils
import app.menu.GetStaffChildForMenuResult
import app.remote.ItemUpdater
import app.ui.click.toUser
import au.com.dortelio.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

class UsersFetchAction(
    private val userServices: FragmentComponent,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val filter: String,
) : ActionSyncUseCase() {

    override suspend fun CoroutineScope.invoke() {
        val response = userServices.api.api.run {
            runSafely { ItemUpdater(this, centreId, userId, token, filter).update() }
        }
        when (response) {
            is ApiPayloadError -> {
                // The body is read into a string once, and that same string feeds both the
                // validity check and the parse.
                val resultJson = (response.payload as ResponseBody?)?.string()
                val isResponseValid = AppUtils.isValidResponse(resultJson)
                if (isResponseValid) {
                    val listType = object : TypeToken<ArrayList<UserEntity>>() {}.type
                    // A body that passes the validity check but fails to parse yields an empty
                    // list, which is still emitted as a search result rather than as an error.
                    val childrenList = try {
                        val entities = Gson().fromJson<java.util.ArrayList<UserEntity>>(resultJson, listType)
                        entities.map { entity -> entity.toUser() }
                    } catch (e: Exception) {
                        arrayListOf()
                    }
                    val model = GetStaffChildForMenuResult(
                        users = childrenList,
                        isSearch = true,
                    )
                    emit(ApiPayloadError(model))
                } else {
                    // Code 2 carries a string resource, while the non-payload branch below uses
                    // code 1 with the server message.
                    emit(ApiMessageError(2, null, StringResources.invalid_user))
                }
            }

            else -> emit(ApiMessageError(1, response.message, null))
        }
    }
}
