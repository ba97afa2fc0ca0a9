package loaders

/** The registry model loaders are built from. */
class LoaderRegistry
