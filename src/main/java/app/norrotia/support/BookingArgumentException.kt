package app.norrotia.support

/**
 * Carries only a message. All behaviour comes from AttendanceConfirmListener.
 */
class BookingArgumentException(message: String) : AttendanceConfirmListener(message)
