package app.insets

/** Shows and hides system bars (androidx WindowInsetsControllerCompat). */
typealias InsetsVisibilityController = androidx.core.view.WindowInsetsControllerCompat
