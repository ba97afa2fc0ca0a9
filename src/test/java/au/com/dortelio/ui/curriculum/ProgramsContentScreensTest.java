package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.PagerFormBinding;
import au.com.dortelio.R;
import au.com.dortelio.ui.ScreenText;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.board.addboard.AddBoardActivity;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.board.listboard.ListBoardActivity;
import testing.AppRun;

/** Section 2.F of JOBS.md, the detail screens: boards, cards, documents, forms, programs and reflections. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsContentScreensTest {

    String backend;
    @Before
    public void signIn() {
        backend = AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    /** A new board is listed, opens on its detail, takes a list, and a card added to the list shows on the board. */
    @Test
    public void boardListAndCard() {
        AddBoardActivity add = AppRun.launch(AddBoardActivity.class);
        add.getBinding().searchInput.setText("Term planning");
        send(add);
        AppRun.waitFor("the board saved", add::isFinishing, 10_000);

        ListBoardActivity boards = AppRun.launch(ListBoardActivity.class);
        AppRun.idle(3000); System.out.println("SHOWN:" + ScreenText.shown(boards) + AppRun.texts(boards));
        AppRun.waitFor("the board listed", () -> ScreenText.shown(boards).contains("Term planning"), 10_000);
        ScreenText.rowWithText(boards, "Term planning").performClick();
        Activity details = AppRun.next(5_000);
        assertTrue(String.valueOf(details), details instanceof BoardDetailsActivity);

        send(details);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_board_list_edt)).setText("To do");
        dialog.findViewById(R.id.dialog_board_list_btn_ok).performClick();
        AppRun.waitFor("the list", () -> ScreenText.shown(details).contains("To do"), 10_000);

        String addCard = details.getString(R.string.add_another_card);
        ScreenText.rowWithText(details, addCard).performClick();
        Activity card = AppRun.next(5_000);
        assertTrue(String.valueOf(card), card instanceof AddBoardCardActivity);
        ((PagerFormBinding) ((AddBoardCardActivity) card).getBinding()).firstInput.setText("Buy paint");
        send(card);
        AppRun.waitFor("the card saved", card::isFinishing, 10_000);

        try { System.out.println("BOARD:" + new String(new java.net.URL(backend + "board/get/x/" + details.getIntent().getStringExtra("intent_curriculum_program_id") + "/5f1a00000000000000000201/seed-token-alice/-").openStream().readAllBytes())); } catch (Exception e) { throw new RuntimeException(e); }
        // the board reloads on the card screen's result, as the app's launcher delivers it
        shadowOf(details).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppRun.idle(3000); com.woxthebox.draglistview.BoardView bv = ((app.binding2.BoardBinding) ((BoardDetailsActivity) details).getBinding()).boardView; System.out.println("AFTER:" + bv.getColumnCount() + "/" + bv.getItemCount(0) + "/" + bv.getRecyclerView(0).getChildCount() + "/" + bv.getRecyclerView(0).getHeight()+ "/" + bv.getRecyclerView(0).isShown() + ScreenText.shown(details).replace("\n", "|"));
        AppRun.waitFor("the card", () -> ScreenText.shown(details).contains("Buy paint"), 10_000);
    }

    /** Taps the toolbar's right button (send / add), as a user would. */
    private static void send(Activity activity) {
        ((View) ((BaseActivity<?>) activity).getToolbarBinding().Z).performClick();
        AppRun.idle(300);
    }
}
