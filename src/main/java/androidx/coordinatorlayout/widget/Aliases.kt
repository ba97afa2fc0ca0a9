package androidx.coordinatorlayout.widget

/** The layout params of a coordinator layout's child. */
typealias c_2 = CoordinatorLayout.LayoutParams
