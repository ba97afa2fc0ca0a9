package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions

/**
 * The activity-result contracts of the child profile, one per kind: 0 crops an image (canhub
 * CropImageContract, input CropImageContractOptions), 4 asks for permissions (androidx
 * RequestMultiplePermissions, input the permission names, result name -> granted).
 */
class ResultContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    private val crop = CropImageContract()
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> crop.createIntent(context, input as CropImageContractOptions)
        else -> permissions.createIntent(context, input as Array<String>)
    }

    /**
     * Permissions already granted are answered without showing the request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? = when (kind) {
        0 -> null
        else -> permissions.getSynchronousResult(context, input as Array<String>)?.let { SynchronousResult(it.value) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> crop.parseResult(resultCode, intent)
        else -> permissions.parseResult(resultCode, intent)
    }
}
