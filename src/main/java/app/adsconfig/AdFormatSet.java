package app.adsconfig;

import java.util.ArrayList;
import java.util.List;

/** The ad formats the app has asked to preload (none unless added). */
public final class AdFormatSet {
    public final List<AdFormat> formats;

    public AdFormatSet(List<AdFormat> formats) {
        this.formats = formats == null ? new ArrayList<>() : formats;
    }
}
