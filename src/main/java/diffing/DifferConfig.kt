package diffing

import androidx.recyclerview.widget.DiffUtil

/** A list differ's configuration: its [settings] hold the item callback. */
class DifferConfig(@JvmField val settings: Settings) {
    /** The item callback the differ compares with. */
    class Settings(@JvmField val itemCallback: DiffUtil.ItemCallback<Any>)
}
