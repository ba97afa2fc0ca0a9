package app.publicmode

import app.misc.ActionListener
import app.misc.UnsignedInjuryResult
import au.com.dortelio.ui.publicmode.VisitorSignInFragment

internal class PermissionResultCallback(
    val fragment: VisitorSignInFragment,
    val id: Int
) : ActionListener {
    /**
     * id 0 expects a map of permission results; any other id expects an UnsignedInjuryResult.
     */
    override fun onResult(result: Any) {
        when (id) {
            0 -> {
                val resultMap = result as Map<String, Boolean>
                // Only continue when every requested permission was granted
                if (resultMap.entries.all { it.value }) {
                    fragment.launchImageCropper()
                }
            }

            else -> {
                val injuryResult = result as UnsignedInjuryResult
                // Submits only when no signature is set yet; otherwise the result is dropped.
                if (injuryResult.signature == null) {
                    val signature = UnsignedInjuryResult.buildSignature(injuryResult, fragment.requireBaseActivity())
                    fragment.submitSignIn(signature)
                }
            }
        }
    }
}
