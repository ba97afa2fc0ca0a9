package au.com.dortelio.ui.library.add

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Opens the barcode scanner (zxing's ScanContract) and gives back its ScanIntentResult (its
 * contents, null when cancelled), the value the add-item screen's result callback reads.
 */
class BarcodeScanContract : ActivityResultContract<ScanOptions, Any?>() {

    private val contract = ScanContract()

    override fun createIntent(context: Context, input: ScanOptions): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        contract.parseResult(resultCode, intent)
}
