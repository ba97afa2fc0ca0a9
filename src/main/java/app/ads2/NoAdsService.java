/*
 * Implements the mobile-ads service interface without loading anything: setters store the given
 * values in private fields, getVolume returns the stored volume, getVersionString returns a fixed
 * string and getAdapterStatuses returns a new empty list. isEnabled reports the initialized flag,
 * so it is false until initialize runs. setOnInitialized answers its listener synchronously with
 * an empty status list.
 */
package app.ads2;

import android.os.IBinder;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.tl;

import java.util.ArrayList;
import java.util.List;

import app.wrapper.OnAppEventListener;

/**
 * The mobile-ads service of the stand-in: settings are kept, nothing is started or loaded, and
 * an initialisation listener is told at once that the service is ready with no adapters.
 */
public final class NoAdsService implements IMobileAdsService {
    private boolean muted;
    private boolean autoPlay;
    /**
     * Starts at 1, so getVolume gives full volume before any setVolume call.
     */
    private float volume = 1f;
    private String appIdentifier;
    private String trackingId;
    private String placement;
    private tl requestOptions;
    private zzfv requestConfiguration;
    private AdEventListener adListener;
    /**
     * Read by isEnabled; nothing here sets it back to false, so once set it stays true for this
     * instance.
     */
    private boolean initialized;

    @Override
    public IBinder asBinder() {
        // No Binder backs this object, so callers get null rather than a remote handle.
        return null;
    }

    @Override
    public void addAppEventListener(String name, OnAppEventListener listener) {
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public String getVersionString() {
        return "0";
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setAdRequestOptions(tl options) {
        this.requestOptions = options;
    }

    @Override
    public void initialize() {
        initialized = true;
    }

    @Override
    public void addCustomEventListener(String name, OnAppEventListener listener) {
    }

    @Override
    public List getAdapterStatuses() {
        // A fresh list on each call, so a caller that adds to it does not change later results.
        return new ArrayList<>();
    }

    @Override
    public void openDebugMenu() {
        initialized = true;
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    @Override
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public void setRequestConfiguration(zzfv configuration) {
        this.requestConfiguration = configuration;
    }

    @Override
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public void setOnInitialized(ServiceListener listener) {
        // A null listener is skipped; otherwise it is called on the caller's thread before this
        // method returns.
        if (listener != null) {
            listener.onInitialized(new ArrayList<>());
        }
    }

    @Override
    public boolean isEnabled() {
        return initialized;
    }
}
