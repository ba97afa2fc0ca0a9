package k6;

import androidx.media3.common.C;

import com.google.android.gms.internal.ads.LoadErrorAction;

/** The loader's fixed retry answers: {@code DONT_RETRY_FATAL} retries no more. */
public final class LoadErrorActions {
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(3, C.TIME_UNSET, false);

    private LoadErrorActions() {
    }
}
