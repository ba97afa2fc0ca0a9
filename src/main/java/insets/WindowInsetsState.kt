package insets

/** Window insets (androidx WindowInsetsCompat). */
typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
