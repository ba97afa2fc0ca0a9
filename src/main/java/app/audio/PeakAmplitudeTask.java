/*
 * Runs as a one-shot coroutine body that reports the highest sample value in a recorded PCM byte
 * buffer to the recorder's UI callback. invoke makes a fresh copy through create, carrying the
 * recorder, buffer and file over, and then runs invokeSuspend with Unit. The body never suspends.
 * When the recorder has no callback, nothing is computed or reported.
 */
package app.audio;

import au.com.dortelio.entity.UiCallbackHandler;

import cy.AudioRecorder;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PeakAmplitudeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] $samples;
    public final File L$0;
    public final AudioRecorder this$0;

    public PeakAmplitudeTask(AudioRecorder audioRecorder, byte[] bArr,
            File file,
            Continuation continuation) {
        super(2, continuation);
        this.this$0 = audioRecorder;
        this.$samples = bArr;
        this.L$0 = file;
    }

    @Override
    public final Continuation create(Object obj,
            Continuation continuation) {
        return new PeakAmplitudeTask(this.this$0,
                this.$samples, this.L$0, continuation);
    }

    @Override
    public final Object invoke(Object obj,
            Object obj2) {
        return ((PeakAmplitudeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        UiCallbackHandler uiCallbackHandler = (UiCallbackHandler) this.this$0.callback;
        if (uiCallbackHandler != null) {
            // largest 16-bit little-endian sample in the buffer
            byte[] bArr = this.$samples;
            // Each sample takes two bytes. With an odd byte count the trailing byte is dropped,
            // because the short view of the buffer also holds length / 2 values.
            int length = bArr.length / 2;
            short[] sArr = new short[length];
            ByteBuffer.wrap(bArr).order(
                    ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sArr);
            Short sh;
            if (length == 0) {
                sh = null;
            } else {
                // The comparison is signed, so this finds the largest value rather than the
                // largest magnitude. Bytes {0x10,0x00,0xFF,0x7F} give samples 16 and 32767 and a
                // peak of 32767, while a buffer of only negative samples yields a negative peak.
                short max = sArr[0];
                int lastIndex = length - 1;
                if (1 <= lastIndex) {
                    int i = 1;
                    while (true) {
                        short s = sArr[i];
                        if (max < s) {
                            max = s;
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                sh = max;
            }
            // An empty buffer, or one of a single byte, leaves sh null and reports 0.
            short peak = sh != null ? sh.shortValue() : (short) 0;
            uiCallbackHandler.invoke(new Integer(peak));
        }
        return null;
    }
}
