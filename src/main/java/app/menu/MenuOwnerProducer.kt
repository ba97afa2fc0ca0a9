/*
 * Supplies the held fragment as a zero-argument function, returning the same instance on every
 * call.
 */
package app.menu

import au.com.dortelio.ui.menu.MenuFragment
import kotlin.jvm.internal.Lambda

class MenuOwnerProducer(
    val fragment: MenuFragment,
    val kind: Int,
) : Lambda<MenuFragment>(0), () -> MenuFragment {

    override fun invoke(): MenuFragment {
        return fragment
    }
}
