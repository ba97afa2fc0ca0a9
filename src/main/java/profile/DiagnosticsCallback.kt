package profile

import java.io.Serializable

/** Told the profile installer's diagnostics and result. */
interface DiagnosticsCallback {
    fun onDiagnosticCompressed()
    fun onInstallResult(resultCode: Int, it: Serializable?)
}
