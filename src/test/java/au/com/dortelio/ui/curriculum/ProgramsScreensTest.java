package au.com.dortelio.ui.curriculum;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.board.listboard.ListBoardActivity;
import au.com.dortelio.ui.documents.list.DocumentActivity;
import au.com.dortelio.ui.forms.list.FormListActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsActivity;
import testing.AppRun;

/** Section 2.F of JOBS.md: programs, boards, documents, forms and reflections, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsScreensTest {

    private static final String CENTRE = "\"centreid\":\"5f1a00000000000000000001\"";


    @Before
    public void signIn() {
        AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    /** The curriculum lists the centre's programs, and a tap on one opens its detail with its id. */
    @Test
    public void curriculumListsProgramsAndOpensOne() throws Exception {
        AppRun.call("curriculum/updatecompleted", "{" + CENTRE + ",\"title\":\"Bush walk week\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumActivity.class);
        intent.putExtra("intent_program_show_check", true);
        intent.putExtra("intent_program_from_public_mode", false);
        CurriculumActivity curriculum = AppRun.launch(CurriculumActivity.class, intent);
        AppRun.waitFor("the program", () -> AppRun.shown(curriculum).contains("Bush walk week"), 10_000);
        AppRun.rowWithText(curriculum, "Bush walk week").performClick();
        Activity detail = AppRun.next(5_000);
        assertTrue(String.valueOf(detail), detail instanceof ProgramDetailActivity);
        assertFalse(detail.getIntent().getStringExtra("intent_program_detail").isEmpty());
        assertTrue(detail.getIntent().getBooleanExtra("intent_program_show_check", false));
    }

    /** Staff reflections lists the centre's reflections. */
    @Test
    public void staffReflectionsListsReflections() throws Exception {
        AppRun.call("staff/reflection/add", "{" + CENTRE + ",\"title\":\"Outdoor play review\"}");
        StaffReflectionsActivity reflections = AppRun.launch(StaffReflectionsActivity.class);
        AppRun.waitFor("the reflection", () -> AppRun.shown(reflections).contains("Outdoor play review"), 10_000);
    }

    /** Boards, QIP, forms and staff documents open on their titles (ReportListingFragment's intents) and stay open. */
    @Test
    public void listScreensOpen() {
        Intent documents = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
        documents.putExtra("intent_document_staff", 2);
        Object[][] screens = {
                {new Intent(RuntimeEnvironment.getApplication(), ListBoardActivity.class), "Trello board"},
                {new Intent(RuntimeEnvironment.getApplication(), QIPActivity.class), "QIP"},
                {new Intent(RuntimeEnvironment.getApplication(), FormListActivity.class), "Forms"},
                {documents, RuntimeEnvironment.getApplication().getString(app.di.StringResources.staff_document)},
        };
        for (Object[] screen : screens) {
            Intent intent = (Intent) screen[0];
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type;
            try {
                type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            Activity activity = AppRun.launch(type, intent);
            assertFalse(screen[1] + " closed", activity.isFinishing());
            assertTrue(screen[1] + " not shown", AppRun.shown(activity).startsWith(screen[1] + "\n"));
        }
    }
}
