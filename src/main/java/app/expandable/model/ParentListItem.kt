package app.expandable.model

/** A group of an expandable list (expandable.ExpandableItem). */
typealias ParentListItem = expandable.ExpandableItem
