package menu

import androidx.appcompat.view.menu.MenuBuilder

/**
 * An action bar's menu presenter as its sub-menu callbacks read it: the menu it presents, the
 * callback it reports to and the id of the open sub-menu's item.
 */
class ActionMenuPresenter(@JvmField var mMenu: MenuBuilder?, @JvmField var mCallback: PresenterCallback?) {
    @JvmField
    var mOpenSubMenuId: Int = 0
}
