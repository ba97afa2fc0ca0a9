/*
 * Coroutine body that downloads a URL into a new MediaStore entry and returns Boolean TRUE on
 * success or FALSE otherwise. The media kind from AppHelper.detectMediaType picks the collection,
 * extension and MIME type. The timestamp names the file, and the MediaUploader supplies the
 * ContentResolver. The entry is inserted first and the response is then streamed into it; an
 * exception during these steps deletes the entry again. create copies the url, timestamp and
 * holder into a fresh instance, and invoke runs it straight away with Unit.
 */
package app.media.upload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.dortelio.helper.AppHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import timber.log.Timber;

import results.ResultUtils;

import kotlin.Unit;

public final class MediaDownloader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * An empty string makes the body return FALSE without touching storage.
     */
    public final String url;
    /**
     * Used only to build the file name.
     */
    public final long timestamp;
    public final MediaUploader contextHolder;

    public MediaDownloader(String str, long j4, MediaUploader saveInfoHolder, Continuation continuation) {
        super(2, continuation);
        this.url=str;
        this.timestamp=j4;
        this.contextHolder= saveInfoHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        long times=timestamp;
        MediaUploader saveInfoHolder=contextHolder;
        return new MediaDownloader(url,times, saveInfoHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaDownloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
          MediaUploader saveInfoHolders=contextHolder;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        String mimeType, extension;
        Uri uri;
        if (this.url.length() == 0) {
            return Boolean.FALSE;
        }

        String string = AppHelper.detectMediaType(this.url);
        // Only "pdf", "audio" and "video" are matched; any other kind, unknown ones included, is
        // stored as a JPEG image.
        switch (string) {
            case "pdf":
                uri = MediaStore.Files.getContentUri("external");
                extension = ".pdf";
                mimeType = "application/pdf";
                break;
            case "audio":
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                extension = ".mp3";
                mimeType = "audio/mpeg";
                break;
            case "video":
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                extension = ".mp4";
                mimeType = "video/mp4";
                break;
            default:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                extension = ".jpg";
                mimeType = "image/jpeg";
                break;
        }

        // For example, a video with timestamp 42 becomes DAYBOOK_42.mp4.
        String fileName = "DAYBOOK_" + timestamp + extension;
        Timber.d(fileName);
        new DecimalFormat( "#.##" );
        File file = new File( Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM ) + "/DAYBOOK/" );
        // Creates the single DCIM/DAYBOOK folder used by the _data path below. The result is
        // ignored, so a folder that already exists is fine.
        file.mkdir();
        ContentValues contentValues = new ContentValues();
        // These keys are the MediaStore title, display name and MIME type columns.
        contentValues.put( "title", fileName );
        contentValues.put( "_display_name", fileName );
        contentValues.put( "mime_type", mimeType );

        String str = Environment.DIRECTORY_DOWNLOADS;
        // From API 29 the location is given by relative_path: PDFs go to Downloads, audio to
        // Music/DAYBOOK (the audio collection refuses DCIM) and everything else to DCIM/DAYBOOK.
        // Older versions take an absolute file path in _data.
        if (Build.VERSION.SDK_INT >= 29) {
            if (AppHelper.detectMediaType( this.url ).equals( "pdf" )) {
                contentValues.put( "relative_path", str );
            } else if (string.equals( "audio" )) {
                contentValues.put( "relative_path", Environment.DIRECTORY_MUSIC + "/DAYBOOK" );
            } else {
                contentValues.put( "relative_path", Environment.DIRECTORY_DCIM + "/DAYBOOK" );
            }
        } else {
            contentValues.put( "_data", file + "/" + fileName );
        }
        Uri insertedUri = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Inserting first gives the Uri to write into; a null Uri or a null output stream ends
            // with FALSE.
            insertedUri = saveInfoHolders.resolver.insert(uri,contentValues);
            if (insertedUri == null) {
                return Boolean.FALSE;
            }
            outputStream = saveInfoHolders.resolver.openOutputStream(insertedUri);
            if (outputStream == null) {
                return Boolean.FALSE;
            }
            URLConnection openConnection = new URL(this.url).openConnection();
            // A read that stalls for 5 seconds, or a connect that takes over 30 seconds, throws
            // and lands in the catch below.
            openConnection.setReadTimeout( 5000 );
            openConnection.setConnectTimeout( 30000 );
            inputStream = openConnection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream( inputStream, 5120 );
            byte[] b = new byte[5120];
            // Copies in chunks of up to 5120 bytes until read returns -1 at end of stream. A
            // 12000-byte body could arrive as 5120, 5120 and 1760 bytes.
            while (true) {
                int read = bufferedInputStream.read( b );
                if (read == -1) {
                    break;
                }
                outputStream.write( b, 0, read );
            }
            // Closing the buffered stream also closes the connection stream under it.
            bufferedInputStream.close();
            outputStream.flush();
            outputStream.close();
            return Boolean.TRUE;
        } catch (Exception e) {
            // Either stream may still be null, depending on how far the try got; closeQuietly
            // skips nulls.
            closeQuietly( outputStream );
            closeQuietly( inputStream );
            // Remove the partially written entry.
            if (insertedUri != null) {
                // The deleted row count is boxed and discarded.
                Boxing.boxInt( saveInfoHolders.resolver.delete(insertedUri,null, null) );
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Closes the stream if there is one and swallows any error, so cleanup in the catch keeps
     * going and still returns FALSE.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
