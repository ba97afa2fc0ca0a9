package permissions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Headless fragment that MultiTypeHolder.getRetainedFragment adds once (tag "b") and reuses: it
 * has no view and is retained across configuration changes.
 */
class PermissionsFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }
}
