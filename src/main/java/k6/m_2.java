package k6;

import com.google.android.gms.internal.ads.LoadErrorAction;

/** The loader's fixed retry answers: {@code e} retries no more. */
public final class m_2 {
    public static final LoadErrorAction e = new LoadErrorAction(3, -9223372036854775807L, false);

    private m_2() {
    }
}
