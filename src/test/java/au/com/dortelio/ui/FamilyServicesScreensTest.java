package au.com.dortelio.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import testing.AppRun;

/** The family services screens (JOBS.md 2.H), run against the backend stand-in as a signed-in parent. */
@RunWith(RobolectricTestRunner.class)
public class FamilyServicesScreensTest {

    private String base;

    @Before
    public void signIn() {
        base = AppRun.backend();
        AppRun.signIn("carla@parents.example", "parentpass");
    }

    @Test
    public void contactShowsTheParentsCentre() {
        waitText(AppRun.launch(ContactActivity.class), "Sunny Hill Early Learning");
    }

    @Test
    public void casualBookingOffersTheParentsChildren() {
        waitText(AppRun.launch(NorroTiaActivity.class), "Mia Smith");
    }

    @Test
    public void invitedFamilyMemberIsSentToTheCentre() {
        InviteMembersActivity invite = AppRun.launch(InviteMembersActivity.class);
        invite.getBinding().firstInput.setText("gran@parents.example");
        invite.getBinding().secondInput.setText("Rosa");
        invite.getBinding().thirdInput.setText("Smith");
        send(invite);
        waitStored("invites", "gran@parents.example");
    }

    @Test
    public void myDetailsAreSavedAndShownAgain() {
        ParentDetailsActivity details = AppRun.launch(ParentDetailsActivity.class);
        details.getBinding().firstEditText.setText("12 Wattle Street");
        send(details);
        waitStored("users", "12 Wattle Street");
        waitText(AppRun.launch(ParentDetailsActivity.class), "12 Wattle Street");
    }

    @Test
    public void programFeedbackIsSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("intent_curriculum_program_id", "5f1a00000000000000000999")
                .putExtra("intent_feedback_type", 0);
        FeedbackActivity feedback = AppRun.launch(FeedbackActivity.class, intent);
        feedback.getBinding().inputField.setText("Loved the garden project");
        feedback.getBinding().actionText.performClick();
        waitStored("programfeedback", "Loved the garden project");
    }

    @Test
    public void libraryListsAnItemAddedToTheCentre() throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(base + "library/add").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"CentreId\": \"5f1a00000000000000000001\", \"Title\": \"Possum Magic\","
                + " \"Author\": \"Mem Fox\", \"Category\": \"Picture books\"}").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("added"));
        waitText(AppRun.launch(LibraryActivity.class), "Possum Magic");
    }

    static void waitText(Activity activity, String text) {
        AppRun.waitFor(text + " on " + activity.getClass().getSimpleName(),
                () -> ScreenText.shown(activity).contains(text), 10_000);
    }

    static void send(Activity activity) {
        ((View) ((BaseActivity<?>) activity).getToolbarBinding().Z).performClick();
        AppRun.idle(300);
    }

    /** Waits until the stand-in holds a record of the kind that has the text (for calls the app never reads back). */
    static void waitStored(String kind, String text) {
        AppRun.waitFor(text + " in " + kind, () -> stored(kind).contains(text), 10_000);
    }

    static String stored(String kind) {
        try {
            Object server = field(AppRun.class, null, "server");
            Object store = field(server.getClass(), field(server.getClass(), server, "routes"), "store");
            Method all = store.getClass().getDeclaredMethod("all", String.class);
            all.setAccessible(true);
            return String.valueOf(all.invoke(store, kind));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field f = (owner == null ? type : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
