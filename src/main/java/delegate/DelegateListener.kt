package delegate

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/** Installs [delegate] when [activity]'s context is available; [kind] is the listener's role. */
class DelegateListener(@JvmField val kind: Int, private val delegate: ActivityDelegate?, private val activity: Any) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        delegate?.install()
    }
}
