/*
 * Queries MediaStore for the file path of a media item's thumbnail, given the item's content Uri.
 * A mediaType of 0 selects the image thumbnail table, and any other value selects videos. The
 * Uri's last path segment is used as the id.
 */
package app.media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaThumbnailQuery implements ThumbnailQuery {
    public static final String[] IMAGE_PROJECTION = new String[]{MediaStore.Images.Media.DATA};
    public static final String[] VIDEO_PROJECTION = new String[]{MediaStore.Video.Media.DATA};
    public final ContentResolver resolver;
    public final int mediaType;

    public MediaThumbnailQuery(ContentResolver resolver, int mediaType) {
        this.mediaType = mediaType;
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        // For example, with mediaType 0 and a Uri ending in 42, the query asks for kind = 1 and
        // image_id = 42. The resolver's cursor is returned as is.
        switch (this.mediaType) {
            default: {
                String id = uri.getLastPathSegment();
                return this.resolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        "kind = 1 AND video_id = ?",
                        new String[]{id},
                        null
                );
            }
            case 0: {
                String id = uri.getLastPathSegment();
                return this.resolver.query(
                        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        "kind = 1 AND image_id = ?",
                        new String[]{id},
                        null
                );
            }
        }
    }
}
