package app.sync

import app.remote.requestAddLibraryItem
import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject

/**
 * Submits a new library item for a centre and emits a loading value. It then emits true or false
 * for whether the server reported the item added, or an error message if the call fails.
 */
internal suspend fun ApiState.addLibraryItem(
    api: ReportRepository,
    centreId: String,
    userName: String,
    secret: String,
    centreName: String,
    title: String,
    thumbnail: String,
    author: String,
    description: String,
    isbn: String,
) {
    emit(DefaultApiError()) // Default loading state, service is loading
    // Eight fields go in as plain properties. Isbn is added last through ImageJsonHelper.addField,
    // and its return value is the object actually sent.
    val json = JsonObject().apply {
        addProperty("UserId", userName)
        addProperty("Token", secret)
        addProperty("Centre", centreName)
        addProperty("CentreId", centreId)
        addProperty("Title", title)
        addProperty("Picture", thumbnail)
        addProperty("Author", author)
        addProperty("Description", description)
    }.let { ImageJsonHelper.addField(it, "Isbn", isbn, "item", it) }

    when (val result =
        api.api.remote.runSafely { api.api.remote.requestAddLibraryItem(json) }) {
        is ApiPayloadError -> {
            // Only the exact result "added" yields true; a null payload or any other text yields
            // false.
            if ((result.payload as BaseEntity?)?.result == "added") {
                emit(ApiPayloadError(true))
            } else {
                emit(ApiPayloadError(false))
            }

        } //Api success / error state
        else -> emit(ApiMessageError(1, result.message, null)) //Api failed

    }
}
