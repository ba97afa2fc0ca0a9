package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding2.PagerFormBinding;
import au.com.dortelio.R;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionActivity;
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity;
import app.reflections.ReflectionDetailFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.di.StringResources;
import au.com.dortelio.ui.report.reports.ReportActivity;
import testing.AppRun;

/**
 * Sections 2.E/2.F of JOBS.md, what DailyCareScreensTest and ProgramsScreensTest/ProgramsContentScreensTest leave: a
 * board card shown after saving, reflections listed and discussed, the nappy changes page.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardsReflectionsScreensTest {

    @Before
    public void signIn() {
        AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    /** A card saved on the card screen shows in its column of the board once the board screen gets it back. */
    @Test
    public void savedCardShowsOnTheBoard() {
        AppRun.seed("boards", "{\"_id\":\"5f1a00000000000000000b01\",\"businessid\":\"5f1a00000000000000000001\","
                + "\"name\":\"Term planning\",\"list1\":\"To do\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardDetailsActivity.class);
        intent.putExtra("intent_curriculum_program_id", "5f1a00000000000000000b01");
        BoardDetailsActivity board = AppRun.launch(BoardDetailsActivity.class, intent);
        AppRun.waitText(board, "To do");
        AppRun.rowWithText(board, board.getString(R.string.add_another_card)).performClick();
        AddBoardCardActivity card = (AddBoardCardActivity) AppRun.next(5_000);
        ((PagerFormBinding) card.getBinding()).firstInput.setText("Buy paint");
        AppRun.send(card);
        AppRun.waitFor("the card saved", card::isFinishing, 10_000);
        shadowOf(board).receiveResult(card.getIntent(), Activity.RESULT_OK, null); // the card screen's result, as Android hands it back
        AppRun.waitText(board, "Buy paint");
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

    /** The nappy changes page lists the room's children; a change type picked on a child's row is recorded for the child. */
    @Test
    public void nappyPageListsChildrenAndRecordsAChange() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("intent_report_page", RuntimeEnvironment.getApplication().getString(StringResources.nappy_changes));
        ReportActivity report = AppRun.launch(ReportActivity.class, intent);
        AppRun.waitText(report, "Mia Smith");
        AppRun.rowWithText(report, "Mia Smith").performClick();
        AppRun.idle(300);
        android.widget.ListView types = null;
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (android.view.View root : (java.util.List<android.view.View>) views.get(windows)) { // the popup's window
            types = find(root, android.widget.ListView.class);
            if (types != null) break;
        }
        types.performItemClick(types.getChildAt(0), 0, 0); // "Wet"
        AppRun.waitStored("nappychanges", "5f1a00000000000000000401");
        assertTrue(AppRun.stored("nappychanges"), AppRun.stored("nappychanges").contains("\"changetype\":\"Wet\""));
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
