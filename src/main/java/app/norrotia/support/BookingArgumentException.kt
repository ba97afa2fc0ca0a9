package app.norrotia.support

/**
 * Carries only a message: a booking argument that is not valid.
 */
class BookingArgumentException(message: String) : IllegalArgumentException(message)
