package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an activity and gives back its result (androidx StartActivityForResult). kind is the role
 * number the screens pass (6).
 */
class ResultContract(val kind: Int = 6) : ActivityResultContract<Intent, ActivityResult>() {

    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}

/**
 * The same as ResultContract.
 */
typealias LauncherContract = ResultContract

/**
 * The same as ResultContract.
 */
typealias LaunchContract = ResultContract
