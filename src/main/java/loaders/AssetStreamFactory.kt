package loaders

import android.content.res.AssetManager
import com.bumptech.glide.load.data.e_2

/** Makes the fetcher of an asset's data. */
interface AssetStreamFactory {
    fun buildAssetFetcher(manager: AssetManager, path: String): e_2
}
