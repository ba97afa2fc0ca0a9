package app.media.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import request.BaseRequestOptions;
import request.RequestFutureTarget;

import results.ResultUtils;

import kotlin.Unit;

import storage.MediaUploader;

import transform.CropTransformation;
import transform.ScaleStrategy;

import util.Executors;

/**
 * Loads uri through Glide as a Bitmap and returns it once loading ends, blocking the caller until
 * then.
 */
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
        ResultUtils.throwOnFailure(obj);
        RequestManager requestManager = (RequestManager) holder.requestManager;
        Context context = requestManager.context;
        Glide glide = requestManager.glide;
        BaseRequestOptions options = (RequestBuilder) new RequestBuilder(glide, requestManager, Bitmap.class, context)
                .apply(RequestManager.DECODE_TYPE_BITMAP).sizeMultiplier(0.4F);
        ScaleStrategy strategy = ScaleStrategy.CROP;
        // Applies a CropTransformation before the uri is loaded.
        RequestBuilder loader = ((RequestBuilder) options.u(new CropTransformation())).load(uri);
        // Blocks until the bitmap is loaded.
        RequestFutureTarget target = new RequestFutureTarget();
        // The direct executor runs completion on the loading thread. target.get() waits for the
        // result, so this must not run on the main thread.
        loader.into(target, target, loader, Executors.DIRECT_EXECUTOR);
        return target.get();
    }
}
