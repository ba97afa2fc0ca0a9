package app.ui.list2

import au.com.dortelio.ui.parentnews.ParentNewsActivity

class ParentNewsActivityFunction(
    private val activity: ParentNewsActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * kind picks the value supplied: 0 factory, 1 title, anything else the layout.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelFactory()
        1 -> activity.titleText()
        else -> activity.layoutRes()
    }
}
