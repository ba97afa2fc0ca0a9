package k6;

import java.io.IOException;

import com.google.android.gms.internal.ads.LoadErrorAction;

/** Told how a load ended: completed ({@code m}), cancelled ({@code e}) or failed ({@code n}, which says whether to retry). */
public interface LoaderCallback<T extends Loadable> {
    void m(T loadable, long elapsedRealtimeMs, long loadDurationMs);

    void e(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorAction n(T loadable, IOException error, int errorCount);
}
