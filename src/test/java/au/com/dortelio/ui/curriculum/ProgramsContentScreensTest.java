package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PagerFormBinding;
import app.reflections.ReflectionDetailFragment;
import au.com.dortelio.R;
import au.com.dortelio.ui.board.addboard.AddBoardActivity;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.board.listboard.ListBoardActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.forms.list.FormListActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity;
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity;
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity;
import testing.AppRun;

/** Boards and cards, forms, programs and reflections, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsContentScreensTest {

    @Before
    public void signIn() {
        AppRun.staff();
    }

    /** A new board is listed, opens on its detail, takes a list, and a card added to the list is stored in it and shown. */
    @Test
    public void boardListAndCard() {
        AddBoardActivity add = AppRun.launch(AddBoardActivity.class);
        add.getBinding().searchInput.setText("Term planning");
        AppRun.send(add);
        AppRun.waitFor("the board saved", add::isFinishing, 10_000);

        ListBoardActivity boards = AppRun.launch(ListBoardActivity.class);
        AppRun.waitFor("the board listed", () -> AppRun.shown(boards).contains("Term planning"), 10_000);
        assertTrue(AppRun.shown(boards), AppRun.shown(boards).startsWith("Trello board\n"));
        AppRun.rowWithText(boards, "Term planning").performClick();
        Activity details = AppRun.next(5_000);
        assertTrue(String.valueOf(details), details instanceof BoardDetailsActivity);

        AppRun.send(details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_board_list_edt)).setText("To do");
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        AppRun.waitFor("the list", () -> AppRun.shown(details).contains("To do"), 10_000);

        String addCard = details.getString(R.string.add_another_card);
        AppRun.rowWithText(details, addCard).performClick();
        Activity card = AppRun.next(5_000);
        assertTrue(String.valueOf(card), card instanceof AddBoardCardActivity);
        ((PagerFormBinding) ((AddBoardCardActivity) card).getBinding()).firstInput.setText("Buy paint");
        AppRun.send(card);
        AppRun.waitFor("the card saved", card::isFinishing, 10_000);
        // The board gets the card screen's result and shows the card in its list; the stand-in holds it there.
        AppRun.result(card, details);
        AppRun.waitText(details, "Buy paint");
        String board = AppRun.call("board/get/-/" + details.getIntent().getStringExtra("intent_curriculum_program_id")
                + "/5f1a00000000000000000201/seed-token-alice/-", null);
        assertTrue(board, board.contains("\"description\":\"Buy paint\"") && board.contains("\"list\":\"list1\""));
    }

    /** A form of the forms list opens on a tap and shows its fields, with the choices of a choice field. */
    @Test
    public void formOpens() {
        FormListActivity forms = AppRun.launch(FormListActivity.class);
        AppRun.waitFor("the forms", () -> AppRun.shown(forms).contains("Excursion Permission"), 20_000);
        assertTrue(AppRun.shown(forms), AppRun.shown(forms).startsWith("Forms\n"));
        AppRun.rowWithText(forms, "Excursion Permission").performClick();
        Activity detail = AppRun.next(5_000);
        assertTrue(String.valueOf(detail), detail instanceof FormDetailsActivity);
        AppRun.waitText(detail, "May your child attend?");
        assertTrue(AppRun.shown(detail), AppRun.shown(detail).contains("May your child attend?\nYes\nNo\n"));
    }

    /**
     * The curriculum lists the centre's programs; a tap opens one's detail (with its id and the check), which shows
     * its weekday experiences; staff update its evaluation from there.
     */
    @Test
    public void programDetailAndUpdate() {
        AppRun.call("curriculum/updatecompleted", "{\"programs\":[{\"centreid\":\"5f1a00000000000000000001\",\"title\":\"Autumn leaves\","
                + "\"goals\":\"Notice seasonal change\",\"monday\":[{\"learningexperience\":\"Leaf painting\",\"category\":\"Art\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class);
        intent.putExtra("intent_program_show_check", true);
        intent.putExtra("intent_program_from_public_mode", false);
        CurriculumActivity curriculum = AppRun.launch(CurriculumActivity.class, intent);
        AppRun.waitFor("the program", () -> AppRun.shown(curriculum).contains("Autumn leaves"), 10_000);
        AppRun.rowWithText(curriculum, "Autumn leaves").performClick();
        Activity detail = AppRun.next(5_000);
        assertTrue(String.valueOf(detail), detail instanceof ProgramDetailActivity);
        assertFalse(detail.getIntent().getStringExtra("intent_program_detail").isEmpty());
        assertTrue(detail.getIntent().getBooleanExtra("intent_program_show_check", false));
        AppRun.waitFor("the experiences", () -> AppRun.shown(detail).contains("Leaf painting"), 10_000);

        AppRun.send(detail);
        Activity update = AppRun.next(5_000);
        assertTrue(String.valueOf(update), update instanceof UpdateProgramActivity);
        ((UpdateProgramActivity) update).getBinding().firstInput.setText("The children mixed autumn colours.");
        ((UpdateProgramActivity) update).getBinding().secondInput.setText("Warm colours were chosen first.");
        AppRun.send(update);
        AppRun.waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null, 10_000);
        assertEquals(update.getString(R.string.your_report_was_successfully_updated),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        // Opened again, the program holds them: the detail shows the reflection, its update screen the evaluation.
        Activity again = AppRun.launch(ProgramDetailActivity.class, detail.getIntent());
        AppRun.waitText(again, "Warm colours were chosen first.");
        AppRun.send(again);
        Activity reopened = AppRun.opened(UpdateProgramActivity.class);
        assertEquals("The children mixed autumn colours.", ((UpdateProgramActivity) reopened).getBinding().firstInput.getText().toString());
    }

    /**
     * A reflection saved on the add screen is listed (its empty tag lists read as lists), opens on
     * its detail, takes a discussion there, and the discussion takes a comment on its own screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h1200dp") // the detail does not scroll: its discussions sit below the reflection
    public void savedReflectionIsListedAndDiscussed() {
        ReflectionActivity add = AppRun.launch(ReflectionActivity.class);
        add.onWindowFocusChanged(true); // as the window manager does once the screen shows (not under Robolectric)
        add.getBinding().phoneText.setText("Water play review");
        add.getBinding().emailText.setText("Children shared the buckets.");
        AppRun.send(add);
        AppRun.waitFor("the reflection saved", add::isFinishing, 10_000);

        StaffReflectionsActivity reflections = AppRun.launch(StaffReflectionsActivity.class);
        AppRun.waitText(reflections, "Water play review");
        AppRun.rowWithText(reflections, "Water play review").performClick();
        AppRun.waitText(reflections, "Children shared the buckets.");
        ReflectionDetailFragment detail = null;
        for (Fragment f : reflections.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReflectionDetailFragment) detail = (ReflectionDetailFragment) f;
        }
        detail.getBinding().getCommentInput().setText("Add more buckets");
        detail.getBinding().getSendButton().performClick();
        RecyclerView discussions = detail.getBinding().getCommentList();
        AppRun.waitFor("the discussion listed", () -> discussions.getChildCount() == 1, 10_000);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the main screen the sign-in opened
        AppRun.rowWithText(reflections, "Add more buckets").performClick();
        ReflectionDiscussionActivity discussion = (ReflectionDiscussionActivity) AppRun.next(5_000);
        discussion.getBinding().getWriteCommentInput().setText("Ordered six");
        discussion.getBinding().moreButton.performClick();
        AppRun.waitText(discussion, "Ordered six");
    }
}
