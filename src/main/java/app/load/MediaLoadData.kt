package app.load

/** The media a load was for: its URL. */
class MediaLoadData(@JvmField val url: String?)
