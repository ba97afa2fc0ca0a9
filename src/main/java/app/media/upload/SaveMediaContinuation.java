/*
 * Resumption frame for MediaUploader.uploadMedia. On resume it saves the incoming result, sets the
 * sign bit of label, and calls uploadMedia again with null, 0 and itself.
 */
package app.media.upload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class SaveMediaContinuation extends ContinuationImpl {
    public final MediaUploader downloader;
    public int label;
    public Object result;

    public SaveMediaContinuation(MediaUploader downloader, ContinuationImpl kotlinContinuation) {
        super(kotlinContinuation);
        this.downloader = downloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaUploader.uploadMedia(this.downloader, null, 0, this);
    }
}
