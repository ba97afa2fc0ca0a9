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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.account.SettingContinuation;
import app.account.SettingFlowAdapter;
import app.account.SettingFragment;
import app.attendance2.PinFragment;
import app.binding2.SettingsBinding;
import app.listing.ReportListingFragment;
import au.com.dortelio.R;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import testing.AppRun;

/**
 * The settings tab's other accounts (add one, switch to it), an SSO staff member's centre switch, the
 * PIN sign-in (refused, then taken) and the staff hub's package-tier gating.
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

    /** The account list's frame, resumed once the adapter's emit had suspended, finishes that emission. */
    @Test
    public void resumedAccountListFrameFinishesTheEmission() {
        Object[] outcome = new Object[1];
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        };
        new SettingContinuation(new SettingFlowAdapter((value, c) -> Unit.INSTANCE, 0), caller).resumeWith(Unit.INSTANCE);
        assertEquals(Unit.INSTANCE, outcome[0]);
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

    /** The signed-in account typed again with a trailing space is refused as already added. */
    @Test
    public void ownAccountTypedWithASpaceIsAlreadyAdded() {
        AppRun.signIn("carla@parents.example", "parentpass");
        SettingFragment settings = settingsTab();
        SettingsBinding form = (SettingsBinding) settings.getBinding();
        form.getSettingLlAdd().performClick();
        form.emailEditText.getInputView().setText("carla@parents.example ");
        form.getSettingAccountBtnOk().performClick();
        AppRun.idle(1_000);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the already-added message", dialog != null
                && AppRun.texts(dialog.getWindow().getDecorView()).contains("Account already added"));
    }

    /** With the password field shown, the signed-in account typed with a trailing space is refused as already added. */
    @Test
    public void ownAccountWithItsPasswordTypedWithASpaceIsAlreadyAdded() {
        AppRun.signIn("carla@parents.example", "parentpass");
        SettingFragment settings = settingsTab();
        SettingsBinding form = (SettingsBinding) settings.getBinding();
        form.getSettingLlAdd().performClick();
        form.emailEditText.getInputView().setText("dev@parents.example");
        form.getSettingAccountBtnOk().performClick();
        AppRun.waitFor("the password field", () -> form.profileLayout.getVisibility() == View.VISIBLE, 20_000);
        form.emailEditText.getInputView().setText("carla@parents.example ");
        form.nameEditText.getInputView().setText("parentpass");
        form.getSettingAccountBtnOk().performClick();
        AppRun.idle(1_000);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the already-added message", dialog != null
                && AppRun.texts(dialog.getWindow().getDecorView()).contains("Account already added"));
    }

    /** The settings tab of the staff member's main screen. */
    private SettingFragment staffSettingsTab() {
        FragmentActivity main = AppRun.launch(MainActivity.class);
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        AppRun.idle(500);
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /** The rows of the switch-centre dialog that the settings' switch-centre row opens, once the centres have loaded. */
    private ListView centreSwitch(SettingFragment settings) {
        SettingsBinding form = (SettingsBinding) settings.getBinding();
        AppRun.waitFor("the centres", () -> form.dividerView10.getVisibility() == View.VISIBLE, 20_000);
        form.getSettingBtnSwitchCentre().performClick();
        AppRun.idle(300);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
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
        // The version row copies the version it shows.
        TextView version = main.findViewById(R.id.setting_tv_version);
        version.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(version.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * An SSO staff member of two centres: the settings' switch-centre row lists both (loaded with
     * the sign-in's token); picking the other signs in to it, and the app then has that centre.
     */
    @Test
    public void ssoStaffSwitchesToTheirOtherCentre() {
        AppRun.ssoSignIn("sam@sso.example", "ssopass");
        AppRun.next(20_000); // the staff hub
        ListView centres = centreSwitch(staffSettingsTab());
        assertEquals(Arrays.asList("Select", "Harbour View Childcare", "Sam Okafor", "Select", "Riverside Kids Centre", "Sam Okafor"),
                AppRun.texts(centres));
        centres.getChildAt(1).performClick();
        AppRun.waitFor("the switch", () -> prefs.getString("pref_centre_id", "").equals("5f1a00000000000000000002"), 20_000);
        assertEquals("5f1a00000000000000000292", prefs.getString("pref_user_id", ""));
        assertEquals("seed-token-sam-riverside", prefs.getString("pref_user_tkn", ""));
        assertEquals(ReportListingActivity.class, AppRun.next(20_000).getClass());
        // The switch dialog now has the other centre as the current one.
        ListView after = centreSwitch(staffSettingsTab());
        assertTrue(((RadioButton) after.getChildAt(1).findViewById(R.id.cbx_select)).isChecked());
        assertFalse(((RadioButton) after.getChildAt(0).findViewById(R.id.cbx_select)).isChecked());
    }

    /**
     * PIN mode, turned on by the settings' PIN-mode switch (which drops the session): a wrong PIN is
     * refused and opens nothing; another staff member's PIN signs that member in to the staff hub.
     */
    @Test
    public void pinSignInRefusesAWrongPinAndTakesTheRight() {
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
        // The staff hub the sign-in opens; its toolbar's right button opens the main screen.
        FragmentActivity hub = (FragmentActivity) AppRun.next(15_000);
        AppRun.shownFragment(hub).requireView()
                .findViewById(R.id.toolbar_btn_right).performClick();
        ((SettingsBinding) settingsTab().getBinding()).getSettingBtnPinMode().performClick();
        FragmentActivity auth = (FragmentActivity) AppRun.next(10_000);
        assertEquals("", prefs.getString("pref_user_type", ""));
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

        pin.getPinInput().setText("2222");
        pin.getSubmitButton().performClick();
        assertEquals(ReportListingActivity.class.getName(), AppRun.started(10_000).getComponent().getClassName());
        // The session is Ben's.
        assertEquals("ben@sunnyhill.example", prefs.getString("pref_email", ""));
        assertEquals("5f1a00000000000000000202", prefs.getString("pref_user_id", ""));
        assertEquals("staff", prefs.getString("pref_user_type", ""));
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

    /**
     * Log out from the settings row, as a parent and as a staff member (from the task selection on to the main
     * screen): the device that the sign-in registered under its push subscription's id (given by the push stand-in)
     * is removed on the stand-in, the session is cleared, and the splash then opens the sign-in screen.
     */
    @Test
    public void logOutRemovesTheDeviceAndTheSplashOpensSignIn() {
        // As on a device, the push library has its subscription (created on the push stand-in) before anyone signs in.
        AppRun.waitFor("the push subscription", () -> !OneSignal.getUser().getPushSubscription().getId().isEmpty(), 30_000);
        String device = OneSignal.getUser().getPushSubscription().getId();
        for (String[] user : new String[][] {{"carla@parents.example", "parentpass"}, {"alice@sunnyhill.example", "staffpass"}}) {
            AppRun.signIn(user[0], user[1]);
            if (user[0].endsWith("@sunnyhill.example")) {
                // Staff land on the task selection; its close button goes on to the main screen.
                FragmentActivity hub = (FragmentActivity) AppRun.next(10_000);
                ((ReportListingFragment) AppRun.shownFragment(hub))
                        .getToolbarBinding().getImvRightMenu().performClick();
            }
            SettingFragment settings = settingsTab();
            AppRun.waitStored("devices", device);
            shadowOf(app).clearNextStartedActivities();
            ((SettingsBinding) settings.getBinding()).getSettingBtnLogout().performClick();
            AppRun.confirm();
            assertEquals(AuthActivity.class.getName(), AppRun.started(20_000).getComponent().getClassName());
            assertFalse(AppRun.stored("devices").contains(device));
            assertEquals("", prefs.getString("pref_user_id", ""));
            AppRun.launch(SplashActivity.class);
            assertEquals(AuthActivity.class.getName(), AppRun.started(15_000).getComponent().getClassName());
        }
    }
}
