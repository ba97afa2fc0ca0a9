package app.ui

import androidx.fragment.app.DialogFragment

/**
 * The dialog fragment the full-window dialogs are built on (androidx DialogFragment).
 */
typealias LoadingView = DialogFragment
