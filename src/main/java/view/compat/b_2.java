package view.compat;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

/** The ad services' version on this device ({@code a.a()}). */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public int a() {
        return AdServicesInfo.INSTANCE.version();
    }
}
