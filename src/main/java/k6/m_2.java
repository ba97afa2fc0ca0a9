package k6;

import com.google.android.gms.internal.ads.x6_2;

/** The loader's fixed retry answers: {@code e} retries no more. */
public final class m_2 {
    public static final x6_2 e = new x6_2(3, -9223372036854775807L, false);

    private m_2() {
    }
}
