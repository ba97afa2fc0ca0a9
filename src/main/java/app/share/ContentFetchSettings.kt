package app.share

import com.google.android.gms.internal.ads.ContentFetchThread

/**
 * Whether the ads SDK fetches the content of shown views for its content hash, and the thread that
 * does it (made once, under [lock]).
 */
class ContentFetchSettings {
    @JvmField var fetchEnabled = false
    @JvmField val lock = Any()
    @JvmField var contentHashThread: ContentFetchThread? = null
    @JvmField var fetchedContent = false
    @JvmField var contentHash: String? = null

    fun hasFetchedContent(): Boolean = fetchedContent

    fun hasContentHash(): Boolean = contentHash != null
}
