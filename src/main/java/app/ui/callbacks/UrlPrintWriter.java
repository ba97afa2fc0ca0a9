/*
 * A coroutine body that copies whatever a URL returns into a print output file descriptor and
 * reports the outcome to the print framework's write callback. Each run opens the URL stream and
 * copies it in 1024-byte chunks into a FileOutputStream on the descriptor. On success it calls
 * onWriteFinished with all pages; on any throwable it calls onWriteFailed with that throwable's
 * message.
 */
package app.ui.callbacks;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UrlPrintWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final ParcelFileDescriptor parcelFileDescriptor;
    public final PrintDocumentAdapter.WriteResultCallback writeResultCallback;
    /**
     * Either the descriptor or the callback may be null; invokeSuspend checks both before use.
     */
    public UrlPrintWriter(String str, ParcelFileDescriptor parcelFileDescriptor, PrintDocumentAdapter.WriteResultCallback writeResultCallback, Continuation continuation) {
        super(2, continuation);
        this.url = str;
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.writeResultCallback = writeResultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlPrintWriter(this.url, this.parcelFileDescriptor, this.writeResultCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh copy and runs the copy loop directly within this call, returning Unit
        // once it has finished or failed.
        UrlPrintWriter writer = (UrlPrintWriter) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // A malformed URL or a failed connection throws here, and the failure callback
            // receives the exception's message.
            inputStream = new URL(this.url).openStream();
            ParcelFileDescriptor parcelFileDescriptor2 = this.parcelFileDescriptor;
            FileDescriptor fileDescriptor = null;
            if (parcelFileDescriptor2 != null) {
                fileDescriptor = parcelFileDescriptor2.getFileDescriptor();
            }
            // A null descriptor passes null here, and the FileOutputStream constructor then throws
            // NullPointerException, which is reported as a failed write below.
            outputStream = new FileOutputStream(fileDescriptor);
            // read returns -1 at the end of the stream, and the <= 0 test treats that as done. For
            // example, a 2500-byte response could arrive as 1024, 1024 and 452 bytes before the
            // -1.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            PrintDocumentAdapter.WriteResultCallback callback = this.writeResultCallback;
            if (callback != null) {
                // ALL_PAGES reports the whole written document to the print framework as done.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Reports the failure to the print framework instead of propagating the throwable.
            PrintDocumentAdapter.WriteResultCallback failedCallback = this.writeResultCallback;
            if (failedCallback != null) {
                // A throwable without a message passes null here.
                failedCallback.onWriteFailed(th.getMessage());
            }
            return Unit.INSTANCE;
        } finally {
            // Both streams are closed on success and on failure; errors while closing are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception unused) {
            }
        }
    }
}
