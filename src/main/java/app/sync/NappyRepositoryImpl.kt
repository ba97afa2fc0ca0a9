package app.sync

/** The roster-shift side of the data layer: the client host its requests go through. */
class NappyRepositoryImpl(val apiClient: ActivityHost)
