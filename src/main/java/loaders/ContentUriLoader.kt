package loaders

/** Loads content URIs through the fetchers of [factory]. */
class ContentUriLoader(@JvmField val factory: UriStreamFactory) : Loader
