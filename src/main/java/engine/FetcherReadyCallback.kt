package engine

import app.image.options.Key
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.e_2

/** Told by a data loader when its data is ready, failed, or needs another run. */
interface FetcherReadyCallback {
    fun reschedule(reason: Int)
    fun onFetchReady(sourceKey: Key, data: Any?, fetcher: e_2, dataSource: DataSource, attemptedKey: Key?)
    fun onFetchFailed(attemptedKey: Key?, e: Exception, fetcher: e_2, dataSource: DataSource)
}
