package app.reflection.adapter

import app.error.ApiError
import app.ui.emitValue
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsViewModel

class StaffMeetingDetailsCollector(private val model: StaffMeetingDetailsViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(errors: ApiError) {
        model.emitValue(model.errorFlow, errors) // pushes the received error into the view model's flow
    }
}
