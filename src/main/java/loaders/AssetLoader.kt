package loaders

import android.content.res.AssetManager

/** Loads assets by path through the fetchers of [factory]; [kind] is the loader's role. */
class AssetLoader(@JvmField val kind: Int, @JvmField val manager: AssetManager, @JvmField val factory: AssetStreamFactory) : Loader
