package config;

import java.util.HashMap;
import java.util.Map;

/** The ads SDK's flag values by flag. */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<Object, Object> flags = new HashMap<>();
}
