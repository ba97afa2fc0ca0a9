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

import app.shop.ShopFragment;
import au.com.dortelio.domain.model.UICategory;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import au.com.dortelio.ui.evvelin.main.ShopActivity;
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
        AppRun.rowWithText(welcome, "Login manually").performClick();
        LoginActivity login = opened(LoginActivity.class);
        loginAs(login, "parent@example.com", "wrong-pass");
        AppRun.idle(2_000);
        assertTrue("a wrong password keeps the login screen", !login.isFinishing());
        loginAs(login, "parent@example.com", "parent-pass");
        CustomerAccountActivity account = opened(CustomerAccountActivity.class);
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
        AppRun.waitFor("the sign-up saved", signUp::isFinishing, 10_000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ext_open_profile", true);
        LoginActivity login = AppRun.launch(LoginActivity.class, intent);
        loginAs(login, "nia@example.com", "nia-pass-1");
        opened(CustomerAccountActivity.class);
    }

    @Test
    public void shopHomeShowsTheBannerAndCategoriesThatOpen() {
        ShopActivity shop = AppRun.launch(ShopActivity.class);
        ShopFragment home = (ShopFragment) shop.getSupportFragmentManager().getFragments().get(0);
        // The banner shows the first collection's products; the drawer lists the collections.
        AppRun.waitFor("the banner product", () -> AppRun.shown(shop).contains("Broad-brim sun hat"), 10_000);
        AppRun.waitFor("the collections", () -> home.getCategoriesAdapter().getItems().size() == 3, 10_000);
        UICategory books = (UICategory) home.getCategoriesAdapter().getItems().get(1);
        assertEquals("Books and learning", books.getTitle());
        // The drawer (which would hold the list) is empty in the layout, so the row's click is made as the list makes it.
        home.onItemClick(books, shop.getWindow().getDecorView(), 1);
        AppRun.waitFor("the collection's page", () -> AppRun.shown(shop).contains("Books and learning"), 10_000);
    }

    private static void loginAs(LoginActivity login, String email, String password) {
        login.getBinding().firstInput.setText(email);
        login.getBinding().secondInput.setText(password);
        AppRun.rowWithText(login, "Login").performClick();
    }

    /** The next screen of the type that the app opened (screens of other types opened meanwhile are skipped). */
    private static <T extends Activity> T opened(Class<T> type) {
        for (Activity next; (next = AppRun.next(10_000)) != null; ) {
            if (type.isInstance(next)) {
                return type.cast(next);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not opened");
    }
}
