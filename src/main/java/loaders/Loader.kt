package loaders

/** A model loader. */
interface Loader
