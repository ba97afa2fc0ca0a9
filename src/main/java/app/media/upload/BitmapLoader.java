/*
 * Coroutine body that loads a Uri into a scaled, center-cropped Bitmap through the MediaUploader's
 * Glide RequestManager, and returns a detached copy. create makes a fresh instance with the same
 * holder and uri. invoke runs that instance at once with Unit, and invokeSuspend performs the
 * blocking load.
 */
package app.media.upload;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import kotlin.Unit;

import java.util.concurrent.ExecutionException;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaUploader holder;
    public final Uri uri;

    public BitmapLoader(MediaUploader holder, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.holder=holder;
        this.uri=uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapLoader(holder, uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed to the lambda is rethrown before any loading starts.
        ResultUtils.throwOnFailure(obj);
        RequestManager requestManager = holder.requestManager;
        RequestBuilder<Bitmap> options = requestManager.asBitmap().sizeMultiplier(0.4F);
        // Applies a center crop before the uri is loaded.
        RequestBuilder<Bitmap> loader = options.transform(new CenterCrop()).load(uri);
        // Blocks until the bitmap is loaded. The target completes on the loading thread.
        // target.get() waits for the result, so this must not run on the main thread.
        FutureTarget<Bitmap> target = loader.submit();
        try {
            Bitmap loaded = target.get();
            // Copies before the finally block clears the target, since Glide may reuse the loaded
            // bitmap once cleared; the copy is immutable.
            return loaded.copy(loaded.getConfig(), false);
        } catch (ExecutionException | InterruptedException e) {
            // Load and interruption errors come out unchecked; the finally block still runs and
            // releases the request.
            throw new RuntimeException(e);
        } finally {
            requestManager.clear(target);
        }
    }
}
