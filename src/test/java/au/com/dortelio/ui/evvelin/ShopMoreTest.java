/*
 * Checks that a confirmed logout drops the signed-in customer, driving the screens under
 * Robolectric. Before each test, setup signs the app's parent in and opens the started screen. The
 * test then logs in to the shop and waits for the saved address to appear. It logs out, relaunches
 * the account screen and checks that the address no longer shows.
 */
package au.com.dortelio.ui.evvelin;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.R;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import testing.AppRun;

/** The shop, what ShopScreensTest and CartScreensTest leave: the customer's logout. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreTest {

    @Before
    public void signIn() {
        AppRun.parent();
        AppRun.openStarted();
    }

    /** Logging out (confirmed) closes the account, and the account opened again has no customer to show. */
    @Test
    public void logoutForgetsTheCustomer() {
        // The ext_open_profile extra makes a successful login go on to CustomerAccountActivity,
        // which AppRun.opened then waits for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("ext_open_profile", true);
        LoginActivity login = AppRun.launch(LoginActivity.class, intent);
        login.getBinding().firstInput.setText("parent@example.com");
        login.getBinding().secondInput.setText("parent-pass");
        login.findViewById(R.id.btn_login).performClick();
        CustomerAccountActivity account = AppRun.opened(CustomerAccountActivity.class);
        // Waiting for the address proves the customer was loaded before logout; without it, the
        // final absence check could pass even if no customer had ever been shown.
        AppRun.waitText(account, "1 Example Street");
        account.findViewById(R.id.btn_logout).performClick();
        AppRun.confirm();
        // isFinishing becomes true once the confirmed logout closes the account screen; the wait
        // gives up after 10,000 ms.
        AppRun.waitFor("the account closed", account::isFinishing, 10_000);

        CustomerAccountActivity again = AppRun.launch(CustomerAccountActivity.class);
        AppRun.idle(2_000);
        // The shown text is passed as the failure message, so a failing run prints what the fresh
        // account screen displays.
        assertFalse(AppRun.shown(again), AppRun.shown(again).contains("1 Example Street"));
    }
}
