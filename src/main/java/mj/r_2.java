package mj;

import com.google.android.gms.internal.ads.AdsConfigFlag;

/** The ad SDK's configuration ({@code d}), whose reader ({@code c}) gives each switch's value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    private r_2() {
    }

    /** Reads switches. */
    public static final class Reader {
        public Object a(AdsConfigFlag flag) {
            return flag.p();
        }
    }
}
