package view.compat;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

/** The ad services' version on this device ({@code INSTANCE.version()}). */
public final class AdServicesVersion {
    public static final AdServicesVersion INSTANCE = new AdServicesVersion();

    private AdServicesVersion() {
    }

    public int version() {
        return AdServicesInfo.INSTANCE.version();
    }
}
