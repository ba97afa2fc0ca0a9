package mj;

import com.google.android.gms.internal.ads.of_2;

/** The ad SDK's configuration ({@code d}), whose reader ({@code c}) gives each switch's value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    private r_2() {
    }

    /** Reads switches. */
    public static final class Reader {
        public Object a(of_2 flag) {
            return flag.p();
        }
    }
}
