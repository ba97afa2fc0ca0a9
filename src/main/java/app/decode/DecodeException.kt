package app.decode

/** Image bytes could not be decoded. */
class DecodeException(message: String?) : Exception(message)
