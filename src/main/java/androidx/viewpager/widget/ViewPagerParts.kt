package androidx.viewpager.widget

/*
 * ViewPager's package members under the names the tree's copy of its end-of-scroll step
 * (app.ads2.TaskRunner, last kind) uses.
 */

/** Sets the scroll state (0: idle). */
fun ViewPager.setScrollState(state: Int) = setScrollStateInternal(this, state)

/** Lays out the pages around the current one. */
fun ViewPager.q() = populate()

private fun setScrollStateInternal(pager: ViewPager, state: Int) = pager.setScrollState(state)
