package ry;

import org.json.JSONObject;

import gh.CurrentTimeProvider;
import xn.Settings;
import xn.SettingsJsonTransform;

/** Reads settings of version 3: the JSON as sent, at the current time. */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider timeProvider, JSONObject json) {
        return new Settings(json, timeProvider.currentTimeMillis());
    }
}
