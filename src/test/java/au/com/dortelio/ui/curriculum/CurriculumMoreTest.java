package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import testing.AppRun;

/**
 * What the other curriculum tests leave: the quality improvement plan and
 * its feedback, a form filled in and sent, programs picked for a post.
 */
@RunWith(RobolectricTestRunner.class)
public class CurriculumMoreTest {

    /** The centre's plan, as the centre writes it on the web. */
    private static final String PLAN = "{\"centreid\":\"5f1a00000000000000000001\",\"responsibleperson\":\"Alice Nguyen\","
            + "\"qa1strengths\":\"Children lead their own play\",\"qa2strengths\":\"Sun safe all year\"}";

    /** Staff see the plan's quality areas with their strengths. */
    @Test
    public void qipShowsThePlansAreas() {
        AppRun.staff();
        AppRun.seed("qip", PLAN);
        QIPActivity qip = AppRun.launch(QIPActivity.class);
        AppRun.waitText(qip, "Children lead their own play");
        AppRun.waitText(qip, "Sun safe all year");
        assertTrue(AppRun.shown(qip), AppRun.shown(qip).startsWith("QIP\n"));
    }

    /** A parent sends feedback on the plan from its feedback button; the centre gets it. */
    @Test
    public void parentSendsFeedbackOnThePlan() {
        AppRun.parent();
        AppRun.openStarted();
        AppRun.seed("qip", PLAN);
        QIPActivity qip = AppRun.launch(QIPActivity.class);
        AppRun.send(qip); // the feedback button
        Activity next = AppRun.next(5_000);
        assertTrue(String.valueOf(next), next instanceof FeedbackActivity);
        assertEquals(1, next.getIntent().getIntExtra("intent_feedback_type", 0));
        FeedbackActivity feedback = (FeedbackActivity) next;
        feedback.getBinding().inputField.setText("Great outdoor plan");
        feedback.getBinding().actionText.performClick();
        AppRun.waitStored("qipfeedback", "Great outdoor plan");
    }

    /** A parent fills in a form (a box ticked, a text typed) and sends it; the centre gets the answers. */
    @Test
    public void parentSendsAFilledForm() {
        AppRun.parent();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormDetailsActivity.class)
                .putExtra("intent_program_detail", "5f1a00000000000000000902"); // "Dietary Requirements", as its list row opens it
        FormDetailsActivity form = AppRun.launch(FormDetailsActivity.class, intent);
        AppRun.waitText(form, "Vegetarian");
        AppRun.rowWithText(form, "Vegetarian").performClick();
        EditText allergies = find(form.getWindow().getDecorView(), "List any allergies");
        allergies.setText("Peanuts");
        form.getBinding().actionText.performClick();
        AppRun.waitStored("formsubmissions", "Peanuts");
        assertTrue(AppRun.stored("formsubmissions"), AppRun.stored("formsubmissions").contains("[\"Vegetarian\"]"));
    }

    /** A form's email field is an input the parent types into; the answer goes with the form. */
    @Test
    public void parentAnswersAFormsEmailField() {
        AppRun.parent();
        AppRun.seed("forms", "{\"_id\":{\"$oid\":\"5f1a00000000000000000903\"},\"centreid\":\"5f1a00000000000000000001\","
                + "\"formname\":\"Contact Details\",\"formdescription\":\"How to reach you.\",\"signaturerequired\":false,"
                + "\"children\":\"\",\"childrenid\":[],\"staff\":\"Alice Nguyen\",\"staffid\":\"5f1a00000000000000000201\","
                + "\"formjson\":[{\"type\":\"email\",\"label\":\"Email\",\"placeholder\":\"Your email address\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormDetailsActivity.class)
                .putExtra("intent_program_detail", "5f1a00000000000000000903");
        FormDetailsActivity form = AppRun.launch(FormDetailsActivity.class, intent);
        AppRun.waitText(form, "Email");
        EditText email = find(form.getWindow().getDecorView(), "Your email address");
        assertNotNull("the email field has an input", email);
        email.setText("carla@home.example");
        form.getBinding().actionText.performClick();
        AppRun.waitStored("formsubmissions", "carla@home.example");
    }

    /** Picking programs for a post (the upload screen's programs button): the ticked program goes back to the post. */
    @Test
    public void programsArePickedForAPost() {
        AppRun.staff();
        AppRun.call("curriculum/updatecompleted", "{\"centreid\":\"5f1a00000000000000000001\",\"title\":\"Bush walk week\"}");
        AppRun.call("curriculum/updatecompleted", "{\"centreid\":\"5f1a00000000000000000001\",\"title\":\"Autumn leaves\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class)
                .putExtra("intent_program_for_upload", true)
                .putExtra("intent_web_custom_program", new ArrayList<DiaryModel>());
        CurriculumActivity curriculum = AppRun.launch(CurriculumActivity.class, intent);
        AppRun.waitText(curriculum, "Autumn leaves");
        AppRun.rowWithText(curriculum, "Autumn leaves\nRoom: ").performClick(); // the row, which ticks its box
        AppRun.idle(300);
        AppRun.send(curriculum); // the tick
        assertTrue(curriculum.isFinishing());
        @SuppressWarnings("unchecked")
        ArrayList<DiaryModel> picked = (ArrayList<DiaryModel>) shadowOf(curriculum).getResultIntent()
                .getSerializableExtra("intent_program_for_upload");
        assertEquals(1, picked.size());
        assertEquals("Autumn leaves", picked.get(0).getTitle());
    }

    private static EditText find(android.view.View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
