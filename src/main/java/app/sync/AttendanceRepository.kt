/*
 * Exposes two attendance submissions as flows whose upstream work runs on Dispatchers.IO.
 * Sign-in/out goes through a request chain built around the shared handler. Temperature recording
 * hands the repository itself and the flow's collector to a recorder, so whatever the recorder
 * emits reaches the caller.
 */
package app.sync

import app.bridge.MultiTargetHandler
import app.media.upload.ApiClient
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class AttendanceRepository(
    val api: MultiTargetHandler,
) {

    /**
     * A fresh wrapper chain over api is built on each call, so no state carries over between
     * submissions.
     */
    fun submitSignInOut(
        staffId: String?,
        authToken: String?,
        date: String?,
        branch: String?,
        shiftType: String?,
        attendanceId: String?,
        description: String?,
    ) = NappyRepositoryImpl(ActivityHost(ApiClient(api))).addBidContinuation(
        // Every argument is passed through in order; nulls are sent as empty text.
        staffId.orEmpty(),
        authToken.orEmpty(),
        date.orEmpty(),
        branch.orEmpty(),
        shiftType.orEmpty(),
        attendanceId.orEmpty(),
        description.orEmpty(),
    ).flowOn(Dispatchers.IO)

    fun submitTemperature(
        age: String?,
        createdDate: String?,
        branch: String?,
        photo: String?,
        username: String,
        childId: String,
        child: String,
        roomId: String,
        temperature: String,
        description: String?,
    ) = flow {
        // The recorder is invoked with the flow's own collector, and nothing runs until the
        // returned flow is collected.
        TemperatureRecorder(
            this@AttendanceRepository,
            age,
            createdDate,
            branch,
            photo,
            username,
            childId,
            child,
            roomId,
            temperature,
            description,
        )(this)
    }.flowOn(Dispatchers.IO)
}
