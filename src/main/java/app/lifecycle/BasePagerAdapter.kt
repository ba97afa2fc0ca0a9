package app.lifecycle

import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pagers' base: a ViewPager2 adapter of fragments (androidx FragmentStateAdapter). */
typealias BasePagerAdapter = FragmentStateAdapter
