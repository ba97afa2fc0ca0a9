/*
 * Looks up a book on Open Library by ISBN and emits a LibraryModel built from the reply, after a
 * loading state. The reply is a JSON object keyed by entry. The first ISBN-prefixed entry that
 * parses becomes the payload, and the function returns right after emitting it. If no entry
 * parses, a try-again message is emitted. A failed call emits its message instead.
 */
package app.sync

import app.remote.UpdateEntry
import au.com.dortelio.domain.model.LibraryModel
import com.google.gson.JsonObject
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.FlowCollector
import app.di.StringResources

/**
 * Fetches book details from the Open Library API by ISBN.
 */
internal suspend fun FlowCollector<ApiError>.isbnBookLookup(
    isbn: String, apiInterface: ParentRepository
) {
    emit(DefaultApiError())
    val api = apiInterface.apiClient.api
    when (val apiResponse = api.runSafely {
        UpdateEntry(api, "ISBN:$isbn", "details", "json")()
    }) {
        is ApiPayloadError -> {
            // A null body becomes an empty object, so the loop runs zero times and the try-again
            // error is emitted.
            val data = apiResponse.payload as JsonObject? ?: JsonObject()
            for (key in data.keySet()) {
                if (key.startsWith("ISBN:")) {
                    // Any exception while reading an entry, such as a missing details object,
                    // makes the result null, and the next key is tried.
                    val result = try {
                        val booksData = data.getAsJsonObject(key)
                        val detailData = booksData.getAsJsonObject("details")
                        val authorData = detailData.getAsJsonArray("authors")
                        // Despite its name, this holds the covers array. Its first id builds the
                        // cover image path, so cover id 12345 gives a path ending in 12345-L.jpg.
                        val authors = detailData.getAsJsonArray("covers")

                        val author = if (authorData != null && authorData.size() > 0) {
                            authorData[0].asJsonObject["name"]?.asString ?: ""
                        } else {
                            ""
                        }

                        val picture = if (authors != null && authors.size() > 0) {
                            "https://covers.openlibrary.org/b/id/${authors[0].asBigInteger}-L.jpg"
                        } else {
                            ""
                        }
                        ApiPayloadError(
                            LibraryModel().copy(
                                isbnNumber = isbn,
                                title = detailData["title"]?.asString ?: "",
                                description = detailData["description"]?.asString ?: "",
                                author = author,
                                picture = picture,
                                bibKey = booksData["bib_key"]?.asString ?: "",
                            )
                        )
                    } catch (e: Exception) {
                        //no op
                        null
                    }
                    if (result != null) {
                        emit(result)
                        return
                    }
                }
            }
            emit(ApiMessageError(2, null, StringResources.error_try_again))
        }

        else -> emit(ApiMessageError(1, apiResponse.message, null))
    }
}
