package app.insets

/** Window insets (androidx WindowInsetsCompat). */
typealias InsetsSnapshot = androidx.core.view.WindowInsetsCompat
