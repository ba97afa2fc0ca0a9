package insets

/** Insets of the four edges (androidx Insets). */
typealias EdgeInsets = androidx.core.graphics.Insets
