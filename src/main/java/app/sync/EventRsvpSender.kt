/*
 * Sends one RSVP for an event and reports the outcome through a flow collector. The invoke
 * extension first emits a DefaultApiError. It then posts a JSON body whose "parent" object carries
 * the constructor fields. Finally it emits one more value built from the call result: an
 * ApiPayloadError holding a success flag, or an ApiMessageError with the failure's code and
 * message.
 */
package app.sync

import app.remote.jsonRegisterCall
import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class EventRsvpSender(
    private val holder: ServiceHolder,
    private val centreId: String,
    private val id: String,
    private val token: String,
    private val firstName: String,
    private val surname: String,
    private val attending: String,
    private val eventId: String,
    private val numbersAttending: Int
) {
    suspend operator fun FlowCollector<ApiError>.invoke() {
        emit(DefaultApiError())
        // The request runs inside runSafely, and its result alone decides the second emission
        // below.
        holder.service.client.runSafely {
            jsonRegisterCall(
                holder.service.client,
                JsonObject().apply {
                    add("parent", JsonObject().apply {
                        addProperty("Id", id)
                        addProperty("Firstname", firstName)
                        addProperty("Surname", surname)
                        addProperty("Token", token)
                        addProperty("Attending", attending)
                        addProperty("CentreId", centreId)
                        addProperty("EventId", eventId)
                        // A count of zero or below leaves NumbersAttending out of the body rather
                        // than sending 0; for example, numbersAttending = 3 adds
                        // "NumbersAttending": 3.
                        if (numbersAttending > 0) {
                            addProperty("NumbersAttending", numbersAttending)
                        }
                    })
                }
            )
        }.also { apiResult ->
            return emit(
                when (apiResult) {
                    is ApiPayloadError -> {
                        // The flag is true only when the payload is a BaseEntity whose result is
                        // "rsvp". A null payload gives null == "rsvp", so the flag is false.
                        ApiPayloadError((apiResult.payload as BaseEntity?)?.result == "rsvp")
                    }

                    else -> ApiMessageError(
                        apiResult.code,
                        apiResult.message
                    )
                }
            )
        }
    }
}
