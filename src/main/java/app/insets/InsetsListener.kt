package app.insets

/** Applies window insets to a view (androidx OnApplyWindowInsetsListener). */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
