package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions

/**
 * The activity-result contracts the screens register, one per kind: 0 crops an image (canhub
 * CropImageContract, input CropImageContractOptions, result a CropResult), 4 asks for permissions
 * (androidx RequestMultiplePermissions, input the permission names, result name -> granted), 5 asks
 * for one permission (androidx RequestPermission, input its name, result granted or not), 6
 * starts an activity for its result (androidx StartActivityForResult, input an Intent, result an
 * ActivityResult).
 */
class ResultContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    private val crop = CropImageContract()
    private val permissions = ActivityResultContracts.RequestMultiplePermissions()
    private val permission = ActivityResultContracts.RequestPermission()
    private val startActivity = ActivityResultContracts.StartActivityForResult()

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> crop.createIntent(context, input as CropImageContractOptions)
        4 -> permissions.createIntent(context, input as Array<String>)
        5 -> permission.createIntent(context, input as String)
        else -> startActivity.createIntent(context, input as Intent)
    }

    /**
     * Permissions already granted are answered without showing the request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? = when (kind) {
        4 -> permissions.getSynchronousResult(context, input as Array<String>)?.let { SynchronousResult(it.value) }
        5 -> permission.getSynchronousResult(context, input as String)?.let { SynchronousResult(it.value) }
        else -> null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> crop.parseResult(resultCode, intent)
        4 -> permissions.parseResult(resultCode, intent)
        5 -> permission.parseResult(resultCode, intent)
        else -> startActivity.parseResult(resultCode, intent)
    }
}
