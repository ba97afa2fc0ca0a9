package signals;

import android.content.Context;

import com.google.android.gms.internal.ads.gj0;
import com.google.android.gms.internal.ads.zzbzl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import observables.RxObservable;

/**
 * The ad signal generator's settings: whether a request started, the extras it adds (an int and a
 * version string, cached once resolved) and the SDK version info.
 */
public final class CommentRepository {
    public final AtomicBoolean requestStarted = new AtomicBoolean(false);
    public final Context context;
    public final zzbzl versionInfo;
    public final String stringExtraKey;
    public final String intExtraKey;
    public final boolean addIntExtra;
    public final boolean addStringExtra;
    public final AtomicInteger intExtraValue = new AtomicInteger();
    public String cachedStringExtra;

    public CommentRepository(Context context, zzbzl versionInfo, String stringExtraKey, String intExtraKey,
            boolean addIntExtra, boolean addStringExtra) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.stringExtraKey = stringExtraKey;
        this.intExtraKey = intExtraKey;
        this.addIntExtra = addIntExtra;
        this.addStringExtra = addStringExtra;
    }

    /** The generator that reports a signals request's outcome, when the source provides one. */
    public static gj0 createSignalGenerator(RxObservable observable, zzbzl versionInfo) {
        return observable != null && observable.source instanceof gj0 ? (gj0) observable.source : null;
    }
}
