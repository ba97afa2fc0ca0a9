package app.home

import androidx.lifecycle.viewModelScope
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.StringPairCallContinuation
import app.remote.requestSignInResponsiblePerson
import android.graphics.Bitmap
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import app.remote.pagedSearchRequest
import app.sync.LoadUserFromJson
import app.sync.MediaArchiveListToken
import app.sync.RoomRepositoryImpl
import app.sync.RoomsFetcher
import app.sync.ServiceHolder
import app.sync.StaffCheckInCoroutine
import app.ui.click.EntityMapper
import app.ui.click.toPostModel
import au.com.dortelio.entity.InfoEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.ui.home.HomeViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody

/*
 * The home view model's requests: the timeline's (rooms, pages of posts, the responsible person and
 * the UV info, each into its flow for TimelineObserver) and the PIN screen's (room list, centre and
 * room check-in with the PIN).
 */

private fun pref(key: String): String = AppHelper.prefs?.getString(key, "") ?: ""

/** The centre's rooms, for the timeline's filter popup (TimelineObserver 1). */
fun HomeViewModel.loadRooms() {
    flow<Any> {
        RoomsFetcher(RoomRepositoryImpl(logRepository.api), pref("pref_user_tkn"), pref("pref_centre_id"), pref("pref_user_id"), false)
            .fetch(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(rooms, it as ApiError) }
        .launchIn(viewModelScope)
}

/** One page (20 posts, page counted from 0) of the timeline under filter (TimelineObserver 2). */
fun HomeViewModel.loadPosts(filter: String, page: Int) {
    flow<ApiError> {
        emit(DefaultApiError())
        val api = logRepository.api.api
        val result = api.runSafely {
            pagedSearchRequest(page * 20, pref("pref_centre_id"), pref("pref_user_id"), pref("pref_user_tkn"), filter, api)
        }
        if (result is ApiPayloadError) {
            val body = (result.payload as ResponseBody?)?.string()
            if (AppUtils.isValidResponse(body)) {
                val entities: List<MediaEntity>? = Gson().fromJson(body, MediaArchiveListToken().type)
                emit(ApiPayloadError(entities.orEmpty().map { it.toPostModel() }))
            } else {
                emit(ApiMessageError(2, null, StringResources.invalid_user))
            }
        } else {
            emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(posts, it) }
        .launchIn(viewModelScope)
}

/** The centre's responsible person, shown on the parents' first card (TimelineObserver 3). */
fun HomeViewModel.getChecklist(userId: String, token: String, centreId: String) {
    flow<ApiError> {
        LoadUserFromJson(reportRepository, userId, centreId, token).run(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(responsiblePerson, it) }
        .launchIn(viewModelScope)
}

/** The UV info of the centre's location, shown on the parents' first card (TimelineObserver 4). */
fun HomeViewModel.getEvent(centreId: String, location: String) {
    flow<ApiError> {
        emit(DefaultApiError())
        val api = logRepository.api.api
        val result = api.runSafely { StringPairCallContinuation(api, centreId, location)() }
        if (result is ApiPayloadError) {
            @Suppress("UNCHECKED_CAST")
            val info = (result.payload as List<InfoEntity>?)?.firstOrNull()
            emit(ApiPayloadError(info?.let { EntityMapper.toInfoModel(it) }))
        } else {
            emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(uvInfo, it) }
        .launchIn(viewModelScope)
}

/** The centre's rooms for the room check-in dialog (AttendanceObserver 2). */
fun HomeViewModel.loadTracks() {
    flow<Any> {
        RoomsFetcher(RoomRepositoryImpl(logRepository.api), pref("pref_user_tkn"), pref("pref_centre_id"), pref("pref_user_id"), false)
            .fetch(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableEvents, it as ApiError) }
        .launchIn(viewModelScope)
}

/** Checks the signed-in staff in or out of the centre, or of roomId, with pin (AttendanceObserver 3). */
fun HomeViewModel.submitPin(pin: String, roomId: String?, roomName: String?) {
    flow<Any?> {
        StaffCheckInCoroutine(
            ServiceHolder(logRepository.api), pin, pref("pref_user_id"), pref("pref_user_tkn"), pref("pref_centre_id"),
            roomId, roomName
        )(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableExtraEvents, it as ApiError) }
        .launchIn(viewModelScope)
}

/** The room check-in form: pin with the room picked (AttendanceObserver 3). */
fun HomeViewModel.submitForm(pin: String, roomId: String, roomName: String) = submitPin(pin, roomId, roomName)

/**
 * Signs the user in as the centre's responsible person under name, with the signature drawn
 * (uploaded first): whether the server signed them in (AttendanceObserver 1).
 */
fun HomeViewModel.uploadImage(name: String, bitmap: Bitmap) {
    flow<ApiError> {
        emit(DefaultApiError())
        val signature = uploader.uploadBitmap(bitmap, "rp_signature_" + System.currentTimeMillis())
        if (signature.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return@flow
        }
        val staff = JsonObject().apply {
            addProperty("Id", pref("pref_user_id"))
            addProperty("Token", pref("pref_user_tkn"))
            addProperty("CentreId", pref("pref_centre_id"))
            addProperty("StaffName", name)
            addProperty("Signature", signature)
        }
        val api = logRepository.api.api
        when (val result = api.runSafely { api.requestSignInResponsiblePerson(JsonObject().apply { add("staff", staff) }) }) {
            is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "signed_in"))
            else -> emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableExtraState, it) }
        .launchIn(viewModelScope)
}
