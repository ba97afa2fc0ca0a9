/*
 * Keeps the state of an AudioRecorder.record call across suspension. The buffer, file, source
 * recorder, offset and output stream live in fields on this object instead of in locals. On
 * resume, invokeSuspend stores the resumed value in result and calls record again with this same
 * object.
 */
package app.audio;

import cy.AudioRecorder;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaveFileContinuation extends ContinuationImpl {
    public byte[] buffer;
    public File file;
    public final AudioRecorder this$0;
    public Object result;
    public AudioRecorder source;
    public int signBits;
    public int offset;
    public FileOutputStream outputStream;

    public WaveFileContinuation(AudioRecorder audioRecorder,
            ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = audioRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as being resumed
        this.signBits |= Integer.MIN_VALUE;
        return AudioRecorder.record(this.this$0, this);
    }
}
