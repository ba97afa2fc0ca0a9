/*
 * Bundles an item list, a ThumbnailQuery, an fa0 held as cache and a ContentResolver, all set once
 * by the constructor.
 */
package app.media.thumbnail;

import android.content.ContentResolver;

import com.google.android.gms.internal.ads.fa0;

import java.util.ArrayList;

public final class ThumbnailRequest {
    public final ArrayList items;
    public final ThumbnailQuery query;
    public final fa0 cache;
    public final ContentResolver resolver;

    public ThumbnailRequest(ArrayList items, ThumbnailQuery query,fa0 cache, ContentResolver resolver) {
        this.query = query;
        this.cache = cache;
        this.resolver = resolver;
        this.items = items;
    }
}
