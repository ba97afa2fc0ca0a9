/*
 * Verifies under Robolectric that after application start AdsManager is one shared instance whose
 * service is an enabled NoAdsService, and that calling ensureService and initialize again keeps
 * that same service object.
 */
package app.ads2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.MyApplication;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Test
    public void applicationStartSetsUpTheAdsServiceOnce() {
        // MyApplication.onCreate calls ensureService then initialize.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AdsManager manager = AdsManager.getInstance();
        assertSame(manager, AdsManager.getInstance());
        IMobileAdsService service = manager.service;
        assertTrue(service instanceof NoAdsService);
        assertTrue(service.isEnabled());
        // Repeating the start-up calls must not build a second service; the identity check below
        // fails if either call replaces it.
        manager.ensureService(app);
        manager.initialize(app);
        assertSame(service, manager.service);
    }
}
