package au.com.dortelio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.SettingFragment;
import app.attendance2.PinFragment;
import app.binding2.SettingsBinding;
import au.com.dortelio.R;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import testing.AppRun;

/**
 * The settings tab's other accounts (add one, switch to it), the PIN sign-in (refused, then taken) and
 * the staff hub's package-tier gating.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        AppRun.backend();
    }

    /** Opens the settings tab of the main screen the sign-in starts. */
    private SettingFragment settingsTab() {
        FragmentActivity main = (FragmentActivity) AppRun.next(10_000);
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        AppRun.idle(500);
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void addedAccountIsListedAndSwitchedTo() {
        AppRun.signIn("carla@parents.example", "parentpass");
        SettingFragment settings = settingsTab();
        Activity main = settings.requireActivity();
        SettingsBinding form = (SettingsBinding) settings.getBinding();
        // Add account: the add row, the e-mail, Go (the SSO check then asks for the password), the password, Go.
        form.getSettingLlAdd().performClick();
        form.emailEditText.getInputView().setText("dev@parents.example");
        form.getSettingAccountBtnOk().performClick();
        AppRun.waitFor("the password field", () -> form.profileLayout.getVisibility() == View.VISIBLE, 20_000);
        form.nameEditText.getInputView().setText("parentpass2");
        form.getSettingAccountBtnOk().performClick();
        // The profile's expand button lists the accounts added.
        form.getSettingImvExpand().performClick();
        AppRun.waitText(main, "Dev Patel");
        assertEquals("carla@parents.example", prefs.getString("pref_email", ""));

        // A tap on the account's row switches to it (the app restarts its main screen); the account
        // left is then the one listed.
        AppRun.rowWithText(main, "Dev Patel").performClick();
        AppRun.waitFor("the switch", () -> prefs.getString("pref_email", "").equals("dev@parents.example"), 20_000);
        assertEquals("5f1a00000000000000000302", prefs.getString("pref_user_id", ""));
        SettingsBinding after = (SettingsBinding) settingsTab().getBinding();
        AppRun.waitFor("the account list", () -> after.getExpandLayout().getChildCount() == 1, 20_000);
        TextView name = after.getExpandLayout().getChildAt(0).findViewById(R.id.layout_account_tv_name);
        assertEquals("Carla Smith", name.getText().toString());
    }

    /** Each row of a parent's settings shows its label; Contact and Manage my details open their screens. */
    @Test
    public void parentsRowsShowTheirLabelsAndOpenTheirScreens() {
        AppRun.signIn("carla@parents.example", "parentpass");
        Activity main = settingsTab().requireActivity();
        String shown = AppRun.shown(main);
        for (String label : new String[] {"Carla Smith", "Add account", "Manage my details", "Staff", "Timeline style", "Language",
                "Reset password", "Parent video", "Cheat sheet", "Contact", "Website", "EULA", "Privacy policy", "Terms of use",
                "Security policy", "Log out"}) {
            assertTrue(label + " in " + shown, shown.contains(label + "\n"));
        }
        // Parents see neither the staff's rows nor the documents.
        assertFalse(shown, shown.contains("PIN mode") || shown.contains("Public mode") || shown.contains("Documents"));
        View contact = AppRun.rowWithText(main, "Contact");
        assertTrue(contact.getHeight() > 0);
        contact.performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppRun.rowWithText(main, "Manage my details").performClick();
        assertEquals(ParentDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * PIN mode (as the settings' PIN-mode switch stores it): a wrong PIN is refused and opens nothing; the
     * right one signs the staff member back in to the staff hub.
     */
    @Test
    public void pinSignInRefusesAWrongPinAndTakesTheRight() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        AppRun.started(15_000); // the screen the sign-in opens
        prefs.edit().putBoolean("pref_is_pin_mode_enabled", true).commit();
        shadowOf(app).clearNextStartedActivities();
        FragmentActivity auth = AppRun.launch(AuthActivity.class);
        PinFragment pin = null;
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PinFragment) {
                pin = (PinFragment) fragment;
            }
        }
        assertNotNull("the PIN screen", pin);
        ShadowToast.reset();
        pin.getPinInput().setText("9999");
        pin.getSubmitButton().performClick();
        // The stand-in refuses it as the server does (an HTTP error); the app shows its error and opens nothing.
        AppRun.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null, 20_000);
        assertEquals("An error occurred, please try again later!", ShadowToast.getTextOfLatestToast());
        AppRun.idle(1_000);
        assertNull(shadowOf(app).getNextStartedActivity());

        pin.getPinInput().setText("1111");
        pin.getSubmitButton().performClick();
        assertEquals(ReportListingActivity.class.getName(), AppRun.started(10_000).getComponent().getClassName());
    }

    /**
     * The staff hub's grid sends an item the centre's package doesn't include to the upgrade page
     * (a phone-sized screen: on Robolectric's default 320x470 one the header leaves the grid no room).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void freemiumStaffGetTheUpgradePageForAPremiumItem() {
        // A staff member of the Freemium centre (staff accounts come from the centre's admin portal).
        AppRun.seed("users", "{\"_id\": {\"$oid\": \"5f1a00000000000000000209\"}, \"email\": \"rita@riverside.example\","
                + " \"password\": \"ritapass\", \"firstname\": \"Rita\", \"surname\": \"Lee\", \"username\": \"rita\","
                + " \"usertype\": \"staff\", \"stafftype\": \"educator\", \"token\": \"tok-rita\","
                + " \"centreid\": \"5f1a00000000000000000002\"}");
        AppRun.signIn("rita@riverside.example", "ritapass");
        Activity hub = AppRun.next(10_000);
        assertEquals(ReportListingActivity.class, hub.getClass());
        AppRun.waitText(hub, "Trello board");
        AppRun.rowWithText(hub, "Trello board").performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.childcare-app.example/app/premium-upgrade.html", opened.getStringExtra("intent_web_url"));
        // An item every package has opens its own screen.
        AppRun.rowWithText(hub, "Check list").performClick();
        assertNotEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
