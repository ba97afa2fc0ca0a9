package observers

/** Watches an observable state. */
class StateObserver
