package androidx.appcompat.widget

/** The saved-state registry of an activity. */
typealias v_2 = androidx.savedstate.SavedStateRegistry
