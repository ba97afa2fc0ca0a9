package app.listeners

/** Told when touch exploration turns on or off (AccessibilityManager's listener). */
typealias AccessibilityListener = android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
