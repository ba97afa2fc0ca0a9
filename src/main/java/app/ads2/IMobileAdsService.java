/*
 * Declares the operations a mobile-ads service object offers: volume and mute, auto-play,
 * identifiers, placement and request settings, listener registration, adapter statuses, a debug
 * menu and an enabled flag. Only addAppEventListener and openDebugMenu declare RemoteException, so
 * callers such as AdsManager need to catch it only around those two calls.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.tl;

import java.util.List;

import app.wrapper.OnAppEventListener;

public interface IMobileAdsService extends IInterface {
    void addAppEventListener(String name, OnAppEventListener listener) throws RemoteException;

    void setMuted(boolean muted);

    void setAppIdentifier(String appIdentifier);

    void setAutoPlay(boolean autoPlay);

    float getVolume();

    String getVersionString();

    void setVolume(float volume);

    void setAdRequestOptions(tl options);

    void initialize();

    void addCustomEventListener(String name, OnAppEventListener listener);

    List getAdapterStatuses();

    void openDebugMenu() throws RemoteException;

    void setAdListener(AdEventListener listener);

    void setTrackingId(String trackingId);

    void setRequestConfiguration(zzfv configuration);

    void setPlacement(String placement);

    void setOnInitialized(ServiceListener listener);

    boolean isEnabled();
}
