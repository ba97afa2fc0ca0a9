/*
 * Submits a child sign-in or sign-out. It uploads the optional signature bitmap, builds a JSON
 * body from the form fields, and sends it through one of four API calls chosen by isSignOut and
 * remote. Progress and outcome go back through the view model's mutableSelection flow. An enabled
 * RequestOptions is emitted first. Either an upload-failure message or the API result is emitted
 * last.
 */
package app.mibeno

import app.remote.jsonRequestG
import app.remote.jsonBatchContinuation
import app.remote.jsonQueryCall
import app.remote.requestSignOutParentChild
import android.graphics.Bitmap
import app.model.RequestOptions
import app.di.StringResources
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel
import com.google.gson.JsonObject
import retrofit2.Response

class SignChildSubmitJob(
    private val viewModel: MibeNoChildViewModel,
    private val signature: Bitmap?,
    private val children: ArrayList<ReportModel>,
    private val medicationChildren: ArrayList<ReportModel>?,
    private val pickUpTime: String?,
    private val isSignOut: Boolean,
    private val sunscreen: Boolean,
    private val parentId: String?,
    private val parentName: String?,
    private val comments: String?,
    private val medication: String?,
    private val remote: Boolean
) {

    suspend fun run() {
        // Emitted before the upload or the request, so observers see this state even when the job
        // stops early on a failed upload.
        viewModel.mutableSelection.emit(RequestOptions(enabled = true))
        // The upload folder is the stored centre alias plus "/"; with no alias stored, the prefix
        // is just "/".
        val parent = (AppHelper.prefs?.getString("pref_centre_alias", "")
            ?: "") + "/"
        var signatureUrl: String? = null
        if (signature != null) {
            signatureUrl = viewModel.fileUploadCoroutine.uploadBitmap(signature, parent)
            // An empty URL counts as a failed upload: the failure message is emitted and no
            // sign-in or sign-out request is sent.
            if (signatureUrl.isEmpty()) {
                viewModel.mutableSelection.emit(RequestOptions(count = StringResources.upload_fails))
                return
            }
        }

        // Child IDs go as one comma-joined string, e.g. children 12 and 15 give "12,15". A null
        // medication list gives an empty string.
        val childIds = children.joinToString(",") { it.childId }
        val medicationChildIds = medicationChildren?.joinToString(",") { it.childId } ?: ""

        val data = JsonObject()
        if (signatureUrl != null) {
            // Key names depend on direction, e.g. a sign-out stores the URL under SignatureOut and
            // the parent under SignOutParentId and SignOutParent.
            data.addProperty(if (isSignOut) "SignatureOut" else "SignatureIn", signatureUrl)
        }
        data.addProperty("Comments", comments)
        data.addProperty("ChildId", childIds)
        data.addProperty(if (isSignOut) "SignOutParentId" else "SignInParentId", parentId)
        data.addProperty(if (isSignOut) "SignOutParent" else "SignInParent", parentName)
        data.addProperty("Sunscreen", if (sunscreen) "yes" else "no")
        data.addProperty("Medication", medication)
        data.addProperty("MedicationChildren", medicationChildIds)

        // The pickup time is added only when it is non-null and non-empty. The other fields are
        // always added, even when null.
        if (!pickUpTime.isNullOrEmpty()) {
            data.addProperty("EstimatedPickUpTime", pickUpTime)
        }

        val body = JsonObject()
        // The fields are wrapped under one key, e.g. {"checkin":{"ChildId":"12",...}} for a
        // sign-in.
        body.add(if (isSignOut) "checkout" else "checkin", data)

        val endpoint = viewModel.apiService.api
        // Each choice is only wrapped in a lambda here; it is passed to runSafely, and whatever
        // that returns is emitted as the final result.
        val call: suspend () -> Response<*> = if (remote) {
            if (isSignOut) { { endpoint.requestSignOutParentChild(body) } } else { { jsonQueryCall(endpoint, body) } }
        } else {
            if (isSignOut) { { endpoint.jsonBatchContinuation(body) } } else { { jsonRequestG(endpoint, body) } }
        }

        viewModel.emitResult(viewModel.mutableSelection, endpoint.runSafely(call))
    }
}
