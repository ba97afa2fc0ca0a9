package support

import android.os.Bundle

/** An ad request being built: its network extras and the test device ids. */
class ModelHolder {
    @JvmField val bundle = Bundle()
    @JvmField val ids: MutableSet<String> = HashSet()
}
