package ry;

import org.json.JSONObject;

import gh.CurrentTimeProvider;
import xn.Settings;
import xn.SettingsJsonTransform;

/** Reads settings of a version without its own reader: the JSON as sent, at the current time. */
public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider timeProvider, JSONObject json) {
        return new Settings(json, timeProvider.currentTimeMillis());
    }
}
