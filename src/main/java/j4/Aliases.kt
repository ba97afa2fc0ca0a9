package j4

/** The window insets of a view. */
typealias l1_2 = androidx.core.view.WindowInsetsCompat
