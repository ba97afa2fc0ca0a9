/*
 * Under Robolectric, ApiLevel.sdkInt is expected to hold the emulated SDK level, 35, as an
 * Integer.
 */
package version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiLevelTest {
    @Test
    public void readsTheRunningSdkLevel() {
        assertEquals(Integer.valueOf(35), ApiLevel.sdkInt);
    }
}
