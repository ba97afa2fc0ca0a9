package navigation

import androidx.activity.OnBackPressedCallback

/**
 * The back-press callback that BaseActivity registers and hands to runWithCallback (androidx
 * OnBackPressedCallback).
 */
typealias NavigationEvent = OnBackPressedCallback
