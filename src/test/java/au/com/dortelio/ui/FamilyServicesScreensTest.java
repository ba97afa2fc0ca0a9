/*
 * Checks the family-service screens a parent uses. Each test launches one screen and either waits
 * for the centre's or child's text, or fills the form, submits it and waits for the backend to
 * store the typed value.
 */
package au.com.dortelio.ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import testing.AppRun;

/** The family services screens, run against the backend stand-in as a signed-in parent. */
@RunWith(RobolectricTestRunner.class)
public class FamilyServicesScreensTest {

    @Before
    public void signIn() {
        // Every test in this class runs after this parent sign-in; none signs in on its own.
        AppRun.parent();
    }

    @Test
    public void contactShowsTheParentsCentre() {
        AppRun.waitText(AppRun.launch(ContactActivity.class), "Sunny Hill Early Learning");
    }

    @Test
    public void casualBookingOffersTheParentsChildren() {
        AppRun.waitText(AppRun.launch(NorroTiaActivity.class), "Mia Smith");
    }

    @Test
    public void invitedFamilyMemberIsSentToTheCentre() {
        InviteMembersActivity invite = AppRun.launch(InviteMembersActivity.class);
        // The three inputs take an email, a first name and a surname, in that order.
        invite.getBinding().firstInput.setText("gran@parents.example");
        invite.getBinding().secondInput.setText("Rosa");
        invite.getBinding().thirdInput.setText("Smith");
        AppRun.send(invite);
        AppRun.waitStored("invites", "gran@parents.example");
    }

    @Test
    public void myDetailsAreSavedAndShownAgain() {
        ParentDetailsActivity details = AppRun.launch(ParentDetailsActivity.class);
        // Waiting for the parent's email makes sure the details have loaded before the address
        // field is overwritten.
        AppRun.waitText(details, "carla@parents.example");
        details.getBinding().firstEditText.setText("12 Wattle Street");
        AppRun.send(details);
        AppRun.waitStored("users", "12 Wattle Street");
        // A new launch of the screen must show the saved address.
        AppRun.waitText(AppRun.launch(ParentDetailsActivity.class), "12 Wattle Street");
    }

    @Test
    public void programFeedbackIsSaved() {
        // A program id with feedback type 0; the test expects the result stored under
        // programfeedback.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("intent_curriculum_program_id", "5f1a00000000000000000999")
                .putExtra("intent_feedback_type", 0);
        FeedbackActivity feedback = AppRun.launch(FeedbackActivity.class, intent);
        feedback.getBinding().inputField.setText("Loved the garden project");
        // On this screen actionText submits; the other tests here use AppRun.send.
        feedback.getBinding().actionText.performClick();
        AppRun.waitStored("programfeedback", "Loved the garden project");
    }
}
