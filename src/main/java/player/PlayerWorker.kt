package player

/** The player's internal worker thread side. */
class PlayerWorker
