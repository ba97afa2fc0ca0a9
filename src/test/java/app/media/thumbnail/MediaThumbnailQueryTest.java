/*
 * Verifies the thumbnail lookup that MediaThumbnailQuery sends for a media content URI. A fake
 * provider registered under the MediaStore authority records each query's URI, projection,
 * selection and arguments in a shared static list. It answers with one row built from the first
 * argument, so the test can check both the returned path and what was asked. The image query runs
 * first and the video query second, which is the order the list indexes rely on.
 */
package app.media.thumbnail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaThumbnailQueryTest {
    /**
     * Static because Robolectric creates the provider instance itself, so the test cannot hand it
     * a list; it is cleared at the start of the test.
     */
    static final List<Object[]> queries = new ArrayList<>();

    /** The media provider: records each query and answers with one thumbnail path. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            queries.add(new Object[] {uri, projection, selection, args});
            // The cursor has exactly the requested columns; the test asks for one, so each row
            // holds one value.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Builds the path from the first argument, e.g. args {"42"} gives "/thumbs/42.jpg".
            cursor.addRow(new Object[] {"/thumbs/" + args[0] + ".jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void queriesImageOrVideoThumbnailsOfTheMediaId() {
        queries.clear();
        // Registers the provider for the media authority, so the resolver routes the thumbnail
        // tables' URIs to it.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // The media id 42 is the last path segment of the images URI, and it becomes the query
        // argument checked below.
        try (Cursor cursor = new MediaThumbnailQuery(resolver, 0).query(Uri.parse("content://media/external/images/media/42"))) {
            cursor.moveToFirst();
            assertEquals("/thumbs/42.jpg", cursor.getString(0));
        }
        Object[] image = queries.get(0);
        assertEquals(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, image[0]);
        assertArrayEquals(new String[] {MediaStore.Images.Media.DATA}, (String[]) image[1]);
        // Asks for kind 1 thumbnails of the image id, with the id bound as an argument rather than
        // written into the selection.
        assertEquals("kind = 1 AND image_id = ?", image[2]);
        assertArrayEquals(new String[] {"42"}, (String[]) image[3]);

        // Closed at once because only the recorded query matters; the video URI leads to the video
        // thumbnails table and a video_id selection with id 7.
        new MediaThumbnailQuery(resolver, 1).query(Uri.parse("content://media/external/video/media/7")).close();
        Object[] video = queries.get(1);
        assertEquals(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, video[0]);
        assertEquals("kind = 1 AND video_id = ?", video[2]);
        assertArrayEquals(new String[] {"7"}, (String[]) video[3]);
    }
}
