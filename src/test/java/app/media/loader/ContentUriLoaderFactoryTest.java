/*
 * Checks that the loader built by ContentUriLoaderFactory accepts content URIs, rejects web URLs,
 * and fetches a content URI's bytes through Robolectric's ContentResolver. A byte stream is first
 * registered for the URI on the resolver's shadow. The factory then builds the loader, and the
 * fetcher's callback stores whatever it delivers for the assertions to read.
 */
package app.media.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentUriLoaderFactoryTest {
    @Test
    public void loadsLocalUrisThroughTheResolver() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://media/external/images/media/42");
        // The shadow resolver hands back this three-byte stream when the URI is opened, so the
        // fetch needs no content provider.
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}));

        ModelLoader<Uri, InputStream> loader = new ContentUriLoaderFactory(resolver, 1)
                .build(new MultiModelLoaderFactory(new Pools.SimplePool<>(1)));
        assertTrue(loader.handles(uri));
        // A web URL is not a content URI, so the loader must decline it.
        assertFalse(loader.handles(Uri.parse("https://example.com/a.jpg")));

        // Holds either the stream or the failure. The read below comes right after loadData, so
        // the test relies on the fetcher calling back before loadData returns.
        AtomicReference<Object> result = new AtomicReference<>();
        DataFetcher<InputStream> fetcher = loader.buildLoadData(uri, 10, 10, new Options()).fetcher;
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override public void onDataReady(InputStream data) { result.set(data); }
            @Override public void onLoadFailed(Exception e) { result.set(e); }
        });
        // If the fetch failed, the stored value is an exception and this cast throws, which fails
        // the test.
        assertArrayEquals(new byte[] {1, 2, 3}, ((InputStream) result.get()).readAllBytes());
        // Releases what the fetcher opened for the stream.
        fetcher.cleanup();
    }
}
