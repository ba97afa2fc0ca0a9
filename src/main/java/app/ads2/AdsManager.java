/*
 * Keeps one process-wide manager for a mobile-ads service object and drives its start-up.
 * ensureService builds the service once from a global lazy holder. initialize then starts a
 * background thread at most once per shared flag, opens the debug menu and registers an app-event
 * listener. initialize uses the service field directly, so ensureService must run first. Remote
 * failures are logged, not thrown.
 */
package app.ads2;

import android.os.RemoteException;

import au.com.dortelio.MyApplication;

import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.wc0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adsconfig.AdFormat;
import app.adsconfig.AdFormatSet;

import app.logging.AdLog;
import app.wrapper.AdListenerWrapper;

public final class AdsManager {
    public static AdsManager instance;
    public final Object lock = new Object();
    public boolean initialized = false;
    public boolean initializing = false;
    public final Object settingsLock = new Object();
    public final AdFormatSet formatSet;
    public final ArrayList listeners = new ArrayList();
    public IMobileAdsService service;

    static {
        new HashSet<>(Arrays.asList(AdFormat.APP_OPEN_AD, AdFormat.INTERSTITIAL, AdFormat.REWARDED));
    }

    public AdsManager() {
        ArrayList list = new ArrayList<>();
        formatSet = new AdFormatSet(list);
    }

    public static AdsManager getInstance() {
        // Locking on the class makes concurrent first calls share a single instance.
        synchronized (AdsManager.class) {
            if (instance == null) {
                instance = new AdsManager();
            }
            return instance;
        }
    }

    public final void initialize(MyApplication application) {
        try {
            if (wc0.X == null) {
                wc0.X = new wc0(10);
            }
            wc0 instance = wc0.X;
            // compareAndSet moves the flag from false to true only for the first caller, so later
            // calls skip starting the thread.
            if (((AtomicBoolean) instance.L).compareAndSet(false, true)) {
                new Thread(new at0(9, application, null)).start();
            }
            service.openDebugMenu();
            service.addAppEventListener(null, new AdListenerWrapper(null));
        } catch (RemoteException e) {
            AdLog.error("MobileAdsSettingManager initialization failed", e);
        }
    }

    public final void ensureService(MyApplication application) {
        if (service == null) {
            ViewModelLazy lazy = AdsGlobals.INSTANCE.serviceLazy;
            service = (IMobileAdsService) new AdsServiceBuilder(lazy, application).create(application, false);
        }
    }
}
