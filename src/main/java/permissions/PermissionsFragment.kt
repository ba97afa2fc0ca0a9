package permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import channels.PublishChannel

/**
 * Headless fragment that MultiTypeHolder.getRetainedFragment adds once (tag "b") and reuses: it
 * has no view and is retained across configuration changes. It asks for permissions and passes
 * each answer to the channel waiting for that permission in [subjects].
 */
class PermissionsFragment : Fragment() {

    /** The channel of each permission asked for and not answered yet. */
    val subjects = HashMap<String, PublishChannel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    /** Asks the user for [permissions]. */
    @Suppress("DEPRECATION")
    fun requestPermissions(permissions: Array<String>) = requestPermissions(permissions, PERMISSIONS_REQUEST_CODE)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) return
        for (i in permissions.indices) {
            val subject = subjects.remove(permissions[i]) ?: return
            @Suppress("DEPRECATION")
            val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            subject.onNext(PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])))
            subject.onComplete()
        }
    }

    private companion object {
        const val PERMISSIONS_REQUEST_CODE = 42
    }
}
