package engine

import app.image.options.Key
import model.LoadData

/** Loads a model's data from its source, either straight to the callback or through the cache. */
class SourceLoader(
    @JvmField val helper: DecodeHelper,
    @JvmField val callback: FetcherReadyCallback,
    @JvmField val originalKey: Key?
) {
    @Volatile
    @JvmField
    var loadData: LoadData? = null

    @JvmField
    var dataToCache: Any? = null
}
