package viewcompat

/** Applies window insets to a view (androidx OnApplyWindowInsetsListener). */
typealias ApplyInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
