/*
 * Fetches casual bookings and day availability at the same time, then merges the bookings into the
 * availability list and emits it once. Both requests start in the caller's scope, and both are
 * awaited before either result is checked. Any result that is not a payload stops the job with a
 * single ApiMessageError. Otherwise the merged DayAvailabilityModel list goes out wrapped in an
 * ApiPayloadError.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.entity.CasualEntity
import au.com.dortelio.entity.DayAvailabilityEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class LoadAvailabilityJob(
    private val emitter: FlowCollector<ApiError>,
    private val repository: CasualDetailUseCase,
    private val centreId: String,
    private val parentId: String,
    private val childId: String,
    private val isCasual: Boolean,
    private val roomId: String,
    private val startHour: Int,
    private val endHour: Int,
    private val date: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both requests run in parallel and are awaited afterwards
        val casualRequest = scope.async {
            FetchCasualBookingsJob(repository, centreId, parentId, childId)(this)
        }
        val availabilityRequest = scope.async {
            FetchDayAvailabilityJob(
                startHour, endHour, repository, centreId, parentId, childId, roomId, date, isCasual
            )(this)
        }
        val casual = casualRequest.await()
        val norroTia = availabilityRequest.await()

        // The casual result is checked first, so when both requests fail only the casual error is
        // emitted.
        if (casual !is ApiPayloadError) {
            with(casual as ApiError) { emitter.emit(ApiMessageError(code, message)) }
            return
        }

        val casualEntities = casual.payload as List<CasualEntity>?

        if (norroTia !is ApiPayloadError) {
            with(norroTia as ApiError) { emitter.emit(ApiMessageError(code, message)) }
            return
        }
        val availabilityModels = (norroTia.payload as List<DayAvailabilityEntity>?)?.map { EntityMapper.toDayAvailabilityModel(it) }

        val finalResult = ArrayList<DayAvailabilityModel>()
        // A null availability payload leaves the list empty, so only bookings for this job's
        // roomId are added below.
        availabilityModels?.let { model -> finalResult.addAll(model) }
        // Matches are searched in finalResult itself, so an entry added earlier in this loop can
        // also collect later bookings for the same room and date.
        casualEntities?.forEach { entity ->
            val model = finalResult.firstOrNull { model ->
                entity.roomId == model.norroTia?.roomId
                        && entity.attendanceDate == model.norroTia?.attendanceDate
            }

            if (model != null) {
                if (model.bookedChildIds.isEmpty()) model.bookedChildIds = ArrayList()
                // Each child is added only once: bookings C1, C2, C1 for room R on one date give
                // bookedChildIds [C1, C2].
                if (model.bookedChildIds.contains(entity.childId).not()) {
                    model.bookedChildIds.add(entity.childId)
                }
            } else if (entity.roomId == roomId) {
                val norroTiaModel = NorroTiaModel()
                    .copy(
                        roomId = entity.roomId,
                        roomName = entity.roomName ?: "",
                        attendanceDate = entity.attendanceDate ?: ""
                    )
                val newEntry = DayAvailabilityModel()
                    .copy(
                        bookedChildIds = arrayListOf(entity.childId),
                        vacancy = entity.vacancy,
                        norroTia = norroTiaModel,
                        fee = entity.fee
                    )
                finalResult.add(newEntry)
            }
        }

        emitter.emit(ApiPayloadError(finalResult))
    }
}
