package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuBuilder

/**
 * ActionMenuView's item click listener ([Z0]) and menu callback ([U0]), and Toolbar's menu host
 * helper ([f1]) and item click listener ([h1]): their package fields, under the names the merged
 * delegate (app.misc.TypedDelegate) uses.
 */
val ActionMenuView.Z0: ActionMenuView.OnMenuItemClickListener?
    get() = this.mOnMenuItemClickListener

val ActionMenuView.U0: MenuBuilder.Callback?
    get() = this.mMenuBuilderCallback

val Toolbar.f1: MenuHosts
    get() = MenuHosts(this.mMenuHostHelper)

val Toolbar.h1: Toolbar.OnMenuItemClickListener?
    get() = this.mOnMenuItemClickListener

/** A toolbar's menu host helper; [X] is its list of menu providers. */
class MenuHosts(private val helper: androidx.core.view.MenuHostHelper) {
    val X: Any
        get() = androidx.core.view.MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
            .apply { isAccessible = true }
            .get(helper)!!
}
