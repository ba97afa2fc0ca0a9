package app.sync

import app.navigation.ImageJsonHelper
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

fun ReportRepository.like(centreID: String, userID: String, token: String, userName: String, reportID: String) = flow {
    emit(ViewModelState.Loading())
    val json = JsonObject().apply {
        addProperty("UserId", userID)
        addProperty("Token", token)
        addProperty("Id", reportID)
        addProperty("Username", userName)
    }
    val body = ImageJsonHelper.addProperties(json, "CentreId", centreID, "like", json)
    val result = source.remote.callApi { like(body) }
    if (result is ViewModelState.Success) {
        // True only when the result is exactly "liked"; any other value or a null body gives
        // false.
        emit(ViewModelState.Success((result.data as BaseEntity?)?.result == "liked"))
    } else {
        // Code 1 carries the call's message and no string resource.
        emit(ViewModelState.Error(1, result.message, null))
    }
}
