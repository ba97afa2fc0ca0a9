package app.insets

/** Window insets (androidx WindowInsetsCompat). */
typealias WindowInsetsWrapper = androidx.core.view.WindowInsetsCompat
