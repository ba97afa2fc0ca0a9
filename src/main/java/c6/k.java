package c6;

import com.google.android.gms.internal.ads.s61;

/** Input side of a media codec: parameters, input buffers and its lifecycle. */
public interface k {
    void c(android.os.Bundle params);

    void d(int index, s61 info, long presentationTimeUs, int flags);

    void e(int index, int size, long presentationTimeUs, int flags);

    void flush();

    void shutdown();

    void start();
}
