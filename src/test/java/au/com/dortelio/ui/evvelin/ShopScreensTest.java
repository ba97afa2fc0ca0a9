package au.com.dortelio.ui.evvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.ScreenText;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import au.com.dortelio.ui.evvelin.signup.SignUpActivity;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity;
import testing.AppRun;

/**
 * The shop screens (JOBS.md 2.I) against the Storefront stand-in (stubs/com/shopify; its store
 * is kept in the app's files, fresh for each test), as a signed-in parent of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void signIn() {
        AppRun.backend();
        AppRun.signIn("carla@parents.example", "parentpass");
        while (AppRun.next(300) != null) {
            // the screens the sign-in opens
        }
    }

    @Test
    public void manualLoginOpensTheAccountWithTheSavedAddress() {
        Activity welcome = AppRun.launch(WelcomeEvvelinActivity.class);
        ScreenText.rowWithText(welcome, "Login manually").performClick();
        Activity login = AppRun.next(2_000);
        assertTrue(login instanceof LoginActivity);
        loginAs((LoginActivity) login, "parent@example.com", "wrong-pass");
        AppRun.idle(2_000);
        assertTrue("a wrong password keeps the login screen", !login.isFinishing());
        loginAs((LoginActivity) login, "parent@example.com", "parent-pass");
        Activity account = AppRun.next(10_000);
        assertTrue(account instanceof CustomerAccountActivity);
        waitText(account, "1 Example Street");
    }

    @Test
    public void signUpCreatesTheCustomerWhoCanThenLogIn() {
        SignUpActivity signUp = AppRun.launch(SignUpActivity.class);
        signUp.getBinding().edtFirstName.setText("Nia");
        signUp.getBinding().edtLastName.setText("Brown");
        signUp.getBinding().edtEmail.setText("nia@example.com");
        signUp.getBinding().edtPassword.setText("nia-pass-1");
        ScreenText.rowWithText(signUp, "Sign up").performClick();
        AppRun.waitFor("the sign-up saved", signUp::isFinishing, 10_000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ext_open_profile", true);
        LoginActivity login = AppRun.launch(LoginActivity.class, intent);
        loginAs(login, "nia@example.com", "nia-pass-1");
        assertTrue(AppRun.next(10_000) instanceof CustomerAccountActivity);
    }

    private static void loginAs(LoginActivity login, String email, String password) {
        login.getBinding().firstInput.setText(email);
        login.getBinding().secondInput.setText(password);
        ScreenText.rowWithText(login, "Login").performClick();
    }

    private static void waitText(Activity activity, String text) {
        AppRun.waitFor(text + " on " + activity.getClass().getSimpleName(),
                () -> ScreenText.shown(activity).contains(text), 10_000);
    }
}
