package k6;

import androidx.media3.common.C;

import com.google.android.gms.internal.ads.x6_2;

/** The loader's fixed retry answers: {@code DONT_RETRY_FATAL} retries no more. */
public final class LoadErrorActions {
    public static final x6_2 DONT_RETRY_FATAL = new x6_2(3, C.TIME_UNSET, false);

    private LoadErrorActions() {
    }
}
