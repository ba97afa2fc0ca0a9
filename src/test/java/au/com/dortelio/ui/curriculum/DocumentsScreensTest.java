package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding2.RadioFormBinding;
import app.di.StringResources;
import au.com.dortelio.R;
import au.com.dortelio.ui.bottlereceipt.BottleReceiptActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;
import au.com.dortelio.ui.documents.list.DocumentActivity;
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import testing.AppRun;

/**
 * What the other screen tests leave: the bottle receipt form sent,
 * staff documents opened and a document's questions answered, a staff document added.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsScreensTest {

    @Before
    public void signIn() {
        AppRun.staff();
    }

    /** A bottle receipt for a tagged child (picked on the tag screen) is stored, and the form closes. */
    @Test
    public void bottleReceiptIsRecorded() {
        BottleReceiptActivity receipt = AppRun.launch(BottleReceiptActivity.class);
        assertTrue(AppRun.shown(receipt), AppRun.shown(receipt).contains("Bottle receipt record"));
        receipt.getBinding().getEdtChildName().performClick();
        Activity tagChild = AppRun.next(5_000);
        Activity tag = AppRun.next(5_000);
        AppRun.waitText(tag, "Mia");
        click(tag, "Mia");
        AppRun.send(tag);
        AppRun.result(tag, tagChild);
        AppRun.result(tagChild, receipt);
        assertTrue(AppRun.shown(receipt), receipt.getBinding().getEdtChildName().getText().toString().startsWith("Mia"));

        receipt.getMilkTypePopup().performItemClick(1); // the milk type list opens with the screen
        receipt.getBinding().getSpBottleReceipt().setSelection(1); // 2 bottles
        receipt.getBinding().getEdtFridgeTime().setText("2024-05-06 08:30");
        receipt.getBinding().getCbChecked().setChecked(true);
        AppRun.send(receipt);
        AppRun.waitFor("the form closed", receipt::isFinishing, 10_000);
        String stored = AppRun.stored("bottles");
        assertTrue(stored, stored.contains("5f1a00000000000000000401") && stored.contains("Formula")
                && stored.contains("2024-05-06 08:30") && stored.contains("\"bottles\":2"));
    }

    /**
     * Staff documents are grouped in folders; a document opens on a tap in the detail viewer, which names it.
     * A staff document with questions opens its questions from the detail's check button; the answers
     * and the comment are sent as the user's acknowledgement, the questions close and the check hides.
     */
    @Test
    public void documentQuestionsAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
        intent.putExtra("intent_document_staff", 2);
        DocumentActivity documents = AppRun.launch(DocumentActivity.class, intent);
        AppRun.waitText(documents, "General");
        assertTrue(AppRun.shown(documents), AppRun.shown(documents).startsWith(documents.getString(StringResources.staff_document) + "\n"));
        AppRun.rowWithText(documents, "General").performClick();
        AppRun.waitText(documents, "Child Safe Code");
        AppRun.rowWithText(documents, "Child Safe Code").performClick();
        DocumentDetailActivity detail = (DocumentDetailActivity) AppRun.next(5_000);
        AppRun.waitText(detail, "Child Safe Code");
        View check = (View) detail.getToolbarBinding().M;
        check.performClick();
        DocumentQuestionActivity questions = (DocumentQuestionActivity) AppRun.next(5_000);
        AppRun.waitText(questions, "Do you know whom to report to?");
        questions.findViewById(R.id.item_document_question_ans).performClick(); // the first question's switch: yes
        questions.getBinding().textInput.setText("All clear");
        AppRun.send(questions);
        AppRun.waitFor("the questions closed", questions::isFinishing, 10_000);
        String stored = AppRun.stored("acknowledgements");
        assertTrue(stored, stored.contains("5f1a00000000000000000923")
                && stored.replace(" ", "").contains("{\"question\":\"Haveyoureadthecode?\",\"answer\":\"yes\"}")
                && stored.contains("All clear"));
        AppRun.result(questions, detail);
        assertEquals(View.GONE, check.getVisibility());
    }

    /** A staff member adds a document of their own from "my documents"; it is stored and listed there. */
    @Test
    public void staffDocumentAdded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
        intent.putExtra("intent_document_staff", 1); // as the roster's "My documents" opens it
        DocumentActivity documents = AppRun.launch(DocumentActivity.class, intent);
        AppRun.send(documents); // the add button
        StaffAddDocumentActivity add = (StaffAddDocumentActivity) AppRun.next(5_000);
        RadioFormBinding form = add.getBinding();
        form.getStaffAddDocumentItemEdtTitle().setText("First aid certificate");
        form.getStaffAddDocumentItemEdtDes().setText("Valid to 2027");
        form.getRbnQualifications().performClick();
        AppRun.send(add);
        AppRun.waitFor("the document added", add::isFinishing, 10_000);
        String stored = AppRun.stored("personaldocuments");
        assertTrue(stored, stored.contains("First aid certificate") && stored.contains("Valid to 2027")
                && stored.contains(add.getString(R.string.qualifications)));
        AppRun.result(add, documents); // the list is fetched again, the document under its category
        AppRun.waitText(documents, add.getString(R.string.qualifications));
        AppRun.rowWithText(documents, add.getString(R.string.qualifications)).performClick();
        AppRun.waitText(documents, "First aid certificate");
    }


    /** Taps the text shown on the screen, as the user does. */
    private static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppRun.idle(300);
    }
}
