package au.com.dortelio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity;
import au.com.dortelio.ui.velnovex.list.StaffMeetingActivity;
import testing.AppRun;

/** The staff operations screens (JOBS.md 2.G), run against the backend stand-in as a signed-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class StaffOperationsScreensTest {

    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String ALICE = "5f1a00000000000000000201";
    private String base;

    @Before
    public void signIn() {
        base = AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    @Test
    public void meetingAddedOnTheFormIsListed() {
        AddStaffMeetingActivity add = AppRun.launch(AddStaffMeetingActivity.class);
        add.getBinding().getStaffMeetingAddTvTitle().setText("Term planning");
        add.getBinding().getStaffMeetingAddTvDate().setText("2025-02-03");
        add.getBinding().getStaffMeetingAddTvTime().setText("15:30");
        add.getBinding().getStaffMeetingAddTvAgenda().setText("Excursions");
        add.getBinding().getStaffMeetingAddTvNote().setText("Bring ideas");
        ((View) add.getToolbarBinding().Z).performClick();
        AppRun.waitFor("the meeting saved", add::isFinishing, 10_000);
        assertTrue(get("centre/velnovex/get/" + CENTRE + "/" + ALICE + "/seed-token-alice").contains("Term planning"));

        StaffMeetingActivity list = AppRun.launch(StaffMeetingActivity.class);
        waitText(list, "Term planning");
    }

    // --- helpers

    private static void waitText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppRun.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                () -> texts(root, new StringBuilder()).indexOf(text) >= 0, 10_000);
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
