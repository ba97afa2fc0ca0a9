package app.sync

import app.dortelio.helper.AppUtils
import app.error.ApiError
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adds a staff meeting: uploads medias, then sends the meeting (data: title, date, time, agenda,
 * notes) with its staff. Emits the loading state, then whether the server added it.
 */
fun ContextHolder.addStaffMeeting(
    medias: List<MediaModel>,
    token: String,
    staffName: String,
    centreId: String,
    staffId: String,
    staffType: String,
    centreAliasPath: String,
    staffs: List<UserModel>,
    vararg data: String
): Flow<ApiError> = flow {
    MeetingUploadJob(
        medias, this@addStaffMeeting, centreAliasPath, centreId, AppUtils.getCentreName(), staffId, staffName,
        token, staffs, arrayOf(*data)
    ).run(this)
}

/**
 * Updates the staff meeting meetingId: with an agenda (a participant's own), only that agenda;
 * otherwise its fields (data: title, date, time, notes, agenda, and for an admin role minutes and
 * next meeting), media and staff. Emits the loading state, then whether the server updated it.
 */
fun ContextHolder.updateStaffMeeting(
    medias: List<MediaModel>?,
    token: String,
    staffName: String,
    centreId: String,
    staffId: String,
    role: String,
    centreAliasPath: String,
    meetingId: String,
    staffs: List<UserModel>,
    agenda: String?,
    vararg data: String
): Flow<ApiError> = flow {
    meetingSaveCoroutine(
        medias, this@updateStaffMeeting, centreAliasPath, centreId, staffId, token, staffName, role, meetingId,
        staffs, agenda, arrayOf(*data)
    )
}
