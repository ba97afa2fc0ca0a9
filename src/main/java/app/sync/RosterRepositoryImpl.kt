package app.sync

/** The staff-roster side of the data layer: the client host its requests go through. */
class RosterRepositoryImpl(val apiClient: ActivityHost)
