package app.ui

/**
 * The list adapter of rows of any kind: items, filteredItems, listener and updateItems of
 * ListAdapter.
 */
typealias BaseListAdapter = ListAdapter<Any>
