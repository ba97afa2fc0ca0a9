package dialogs

import android.app.Activity

/** A dialog that belongs to [activity]: its closing button ends the screen behind it. */
class ActivityDialog(@JvmField val activity: Activity)
