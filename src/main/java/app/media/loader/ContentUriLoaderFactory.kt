/*
 * Gives Glide a loader that opens Uris as InputStreams. build(multiFactory) wraps this factory in
 * a UriLoader, which calls build(uri) for each Uri to get a fetcher that reads through the held
 * ContentResolver.
 */
package app.media.loader

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import java.io.InputStream

// Every kind keeps the resolver; the kind only selects the constructor variant.
class ContentUriLoaderFactory(val resolver: ContentResolver, kind: Int) :
    ModelLoaderFactory<Uri, InputStream>, UriLoader.LocalUriFetcherFactory<InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> = UriLoader(this)
    override fun build(uri: Uri): DataFetcher<InputStream> =
        StreamLocalUriFetcher(resolver, uri)

    /**
     * There is nothing to release here, since the factory holds only the resolver.
     */
    override fun teardown() {}
}
