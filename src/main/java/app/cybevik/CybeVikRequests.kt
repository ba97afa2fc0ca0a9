package app.cybevik

import androidx.lifecycle.viewModelScope
import app.remote.jsonDeleteContinuation
import au.com.dortelio.ui.temperaturedetails.CybeVikViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes the temperature record [recordId] (tasks/temperature/delete, the fields under
 * "temperature", as the record was added) for staff member [staffId]; the screen has already taken
 * the record off its list.
 */
fun CybeVikViewModel.deleteRecord(centreId: String, staffId: String, staffToken: String, recordId: String) {
    val body = JsonObject().apply {
        add("temperature", JsonObject().apply {
            addProperty("Token", staffToken)
            addProperty("StaffId", staffId)
            addProperty("CentreId", centreId)
            addProperty("Id", recordId)
        })
    }
    viewModelScope.launch(Dispatchers.IO) {
        repository.runSafely { repository.jsonDeleteContinuation(body) }
    }
}
