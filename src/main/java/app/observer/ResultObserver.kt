package app.observer

import com.google.android.material.tabs.TabLayout

/** Sets up the tab of a pager page (its text). */
interface ResultObserver {
    fun configureTab(tab: TabLayout.Tab, position: Int)
}
