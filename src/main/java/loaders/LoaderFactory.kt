package loaders

/** Builds a model loader from the registry. */
interface LoaderFactory {
    fun createLoader(registry: LoaderRegistry): Loader
}
