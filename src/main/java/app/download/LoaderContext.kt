package app.download

/** The context a media load runs in. */
class LoaderContext(@JvmField val tag: String?)
