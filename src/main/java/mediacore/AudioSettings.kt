package mediacore

/** The audio attributes a player is set up with. */
class AudioSettings(@JvmField val contentType: Int, @JvmField val usage: Int)
