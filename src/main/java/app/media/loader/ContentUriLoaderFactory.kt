package app.media.loader

import android.content.ContentResolver
import android.net.Uri

// Every kind keeps the resolver; the kind only selects the constructor variant.
class ContentUriLoaderFactory(val resolver: ContentResolver, kind: Int) : LoaderFactory, ShareStore {
    /**
     * The loader receives this factory, so it uses the resolver held here.
     */
    override fun buildFetcher(registry: LoaderRegistry): Loader = ContentUriLoader(this)
    /**
     * Each call builds a new fetcher from the shared resolver and the given uri.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(resolver, uri, 1)
}
