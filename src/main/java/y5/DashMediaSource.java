package y5;

import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

import g6.s_2;
import k6.ParsingLoadable;
import z5.DashManifest;

/**
 * A DASH media source as the timeline helper drives it: its manifest ({@code H}), load events
 * ({@code q}), retry policy ({@code m}), handler and reload task ({@code D}, {@code v}) and times.
 * Its steps ({@code u}, {@code v}, {@code w}, {@code t}, {@code x}) are the media library's own.
 */
public abstract class DashMediaSource {
    public Events q;
    public DashManifest H;
    public long N;
    public int M;
    public Policy m;
    public Handler D;
    public Runnable v;
    public IOException C;
    public boolean I;
    public long J;
    public long K;
    public long L;
    public int O;
    public final Object t = new Object();
    public Uri F;
    public Object z;

    public abstract void u(ParsingLoadable<?> loadable);

    public abstract void v(IOException error);

    public abstract void w(boolean scheduleRefresh);

    public abstract void t();

    public abstract void x(ParsingLoadable<?> loadable, UtcTimestampCallback callback, int minRetryCount);

    /** Reports loads to listeners. */
    public interface Events {
        void e(s_2 info, int dataType, int trackType, Object format, int selectionReason, Object data,
               long startTimeUs, long endTimeUs);

        void g(s_2 info, int dataType, int trackType, Object format, int selectionReason, Object data,
               long startTimeUs, long endTimeUs, IOException error, boolean wasCanceled);
    }

    /** How often a load may be retried ({@code A}, by data type). */
    public interface Policy {
        int A(int dataType);
    }
}
