package loaders

import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Makes the fetcher of a content URI's data. */
interface UriStreamFactory {
    fun buildUriFetcher(uri: Uri): e_2
}
