package au.com.dortelio.ui.hazardlogs.add

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.model.RequestOptions
import app.sync.IssueLogSubmitter
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ralbevan.collectElteRexError
import java.io.File

/** The submit results that report the log as added (the events' success with true). */
val ElteRexAddViewModel.form: Flow<Any?>
    get() = events.filter { (it as RequestOptions?)?.extra == true }

/**
 * Logs a hazard: the picked pictures ([media], file paths) are uploaded under [aliasPath], then
 * the log is sent with the staff assigned to it ([staff], staff ids). Results go to the events.
 */
fun ElteRexAddViewModel.submitForm(
    priority: Int,
    dueDate: String,
    issue: String,
    location: String,
    comments: String,
    solution: String,
    media: List<Any>?,
    staff: List<Any>?,
    centreId: String,
    staffId: String,
    staffToken: String,
    centreName: String,
    staffName: String,
    aliasPath: String,
) {
    val attachments = media?.map {
        val path = it.toString()
        MediaModel(path, "image", File(path).extension, path, "", "", "", 0, 0, false)
    }
    val assigned = staff?.map { UserModel(id = it.toString()) }
    val submitter = IssueLogSubmitter(
        attachments, repository, aliasPath, centreId, staffId, staffToken, centreName, staffName,
        priority, issue, comments, solution, dueDate, location, assigned
    )
    flow<ApiError> { with(submitter) { invoke() } }
        .onEach { collectElteRexError(this, it) }
        .launchIn(viewModelScope)
}
