/*
 * Checks the shop's manual login and sign-up flows end to end under Robolectric; each test starts
 * signed in as the app's parent with the started screen open. The login test first tries a wrong
 * password and checks that the login screen stays open. It then logs in and waits for the
 * customer's addresses. The sign-up test creates a customer, then logs in with the new
 * credentials. Both fill the form through loginAs, which only types and submits, so each caller
 * does its own waiting.
 */
package au.com.dortelio.ui.evvelin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import au.com.dortelio.ui.evvelin.signup.SignUpActivity;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity;
import testing.AppRun;

/**
 * The shop screens against the Storefront stand-in (stubs/com/shopify; its store
 * is kept in the app's files, fresh for each test), as a signed-in parent of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void signIn() {
        AppRun.parent();
        AppRun.openStarted();
    }

    @Test
    public void manualLoginOpensTheAccountWithTheSavedAddress() {
        Activity welcome = AppRun.launch(WelcomeEvvelinActivity.class);
        AppRun.rowWithText(welcome, "Login manually").performClick();
        LoginActivity login = AppRun.opened(LoginActivity.class);
        loginAs(login, "parent@example.com", "wrong-pass");
        // The two-second idle lets the rejected login's reply be handled before the test requires
        // that LoginActivity is still not finishing.
        AppRun.idle(2_000);
        assertTrue("a wrong password keeps the login screen", !login.isFinishing());
        loginAs(login, "parent@example.com", "parent-pass");
        CustomerAccountActivity account = AppRun.opened(CustomerAccountActivity.class);
        // The adapter may still be null while the account loads, so it is checked first; its items
        // are turned into one string to search for the address.
        AppRun.waitFor("the customer's addresses", () -> account.getAddressAdapter() != null
                && String.valueOf(account.getAddressAdapter().getItems()).contains("1 Example Street"), 10_000);
    }

    @Test
    public void signUpCreatesTheCustomerWhoCanThenLogIn() {
        SignUpActivity signUp = AppRun.launch(SignUpActivity.class);
        signUp.getBinding().edtFirstName.setText("Nia");
        signUp.getBinding().edtLastName.setText("Brown");
        signUp.getBinding().edtEmail.setText("nia@example.com");
        signUp.getBinding().edtPassword.setText("nia-pass-1");
        AppRun.rowWithText(signUp, "Sign up").performClick();
        // The sign-up screen finishing is taken as the signal that the new customer was saved.
        AppRun.waitFor("the sign-up saved", signUp::isFinishing, 10_000);

        // ext_open_profile makes the login go on to the account screen; that screen opening is the
        // only check of the second half.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ext_open_profile", true);
        LoginActivity login = AppRun.launch(LoginActivity.class, intent);
        loginAs(login, "nia@example.com", "nia-pass-1");
        AppRun.opened(CustomerAccountActivity.class);
    }


    /**
     * Fills the binding's two inputs and taps the row labelled Login, without waiting for any
     * result.
     */
    private static void loginAs(LoginActivity login, String email, String password) {
        login.getBinding().firstInput.setText(email);
        login.getBinding().secondInput.setText(password);
        AppRun.rowWithText(login, "Login").performClick();
    }
}
