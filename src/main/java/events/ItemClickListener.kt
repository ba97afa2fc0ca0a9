package events

/**
 * The same as app.ui.ItemClickListener.
 */
typealias ItemClickListener = app.ui.ItemClickListener
