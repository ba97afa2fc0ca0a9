package au.com.dortelio.ui.postdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import au.com.dortelio.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity;
import testing.AppRun;

/**
 * The post screens of the timeline area: post detail (comments), post feedback
 * (list, add) and children not tagged. The seed holds no posts: each test posts one to the
 * backend stand-in as the upload screen would (media/post), then opens the screen with the extras
 * its callers (HomeFragment, PostDetailActivity) put.
 */
@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {

    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String ALICE = "5f1a00000000000000000201";
    private static final String MIA = "5f1a00000000000000000401";


    @Before
    public void signIn() {
        AppRun.staff();
    }

    @Test
    public void postDetailShowsThePostAndSendsAComment() {
        String id = post("Leaf painting in the garden", "");
        PostDetailActivity detail = AppRun.launch(PostDetailActivity.class, intent(PostDetailActivity.class, id));
        AppRun.waitFor("the post", () -> AppRun.shown(detail).contains("Leaf painting in the garden"), 20_000);

        detail.getBinding().editText.setText("Lovely colours");
        detail.getBinding().editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitFor("the comment stored", () -> details(id).contains("Lovely colours"), 20_000);
        // The post is reloaded and its comments list shows the new one.
        AppRun.waitFor("the comment shown", () -> AppRun.shown(detail).contains("Lovely colours"), 20_000);
    }

    /** The right arrow opens the post that links to this one (picked as its related post on upload); its left arrow leads back. */
    @Test
    public void postDetailArrowsFollowTheLinkedPosts() {
        String first = post("Seed planting", "");
        String next = post("Seedlings sprouted", ",\"LinkTo\":\"" + first + "\"");
        PostDetailActivity detail = AppRun.launch(PostDetailActivity.class, intent(PostDetailActivity.class, first));
        AppRun.waitFor("the next-post arrow", () -> detail.getBinding().image2.getVisibility() == View.VISIBLE, 20_000);
        detail.getBinding().image2.performClick();
        AppRun.waitFor("the next post", () -> AppRun.shown(detail).contains("Seedlings sprouted"), 20_000);
        assertEquals(next, detail.postId);
        assertEquals(View.VISIBLE, detail.getBinding().image1.getVisibility());
    }

    /** A rotation recreates the screen with the same intent: the post is shown again and a comment still sends. */
    @Test
    public void postDetailKeepsThePostWhenRecreated() {
        String id = post("Clay modelling", "");
        ActivityController<PostDetailActivity> controller =
                Robolectric.buildActivity(PostDetailActivity.class, intent(PostDetailActivity.class, id)).setup();
        AppRun.waitFor("the post", () -> AppRun.shown(controller.get()).contains("Clay modelling"), 20_000);
        controller.recreate();
        PostDetailActivity detail = controller.get();
        assertEquals(id, detail.postId);
        detail.getBinding().editText.setText("Great shapes");
        detail.getBinding().editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitFor("the comment stored", () -> details(id).contains("Great shapes"), 20_000);
    }

    @Test
    public void addPostFeedbackSendsItAndClosesWithOk() {
        String id = post("Block tower", "");
        AddPostFeedbackActivity add = AppRun.launch(AddPostFeedbackActivity.class, intent(AddPostFeedbackActivity.class, id));
        add.getBinding().inputText.setText("Please add more photos");
        AppRun.send(add);
        AppRun.waitFor("the recorded alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Post feedback provided", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(300);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void addPostFeedbackWithoutAPostCloses() {
        AddPostFeedbackActivity add = AppRun.launch(AddPostFeedbackActivity.class);
        assertTrue(add.isFinishing());
    }

    /** Feedback given from the post (no feedback yet: the add screen) is listed when the feedback is opened again. */
    @Test
    public void postDetailOpensTheFeedbackListWhichShowsIt() {
        String id = post("Sand pit", "");
        PostDetailActivity detail = AppRun.launch(PostDetailActivity.class, intent(PostDetailActivity.class, id));
        AppRun.waitFor("the post", () -> AppRun.shown(detail).contains("Sand pit"), 20_000);
        detail.openFeedbacks(detail.post);
        Activity add = AppRun.next(5_000);
        assertTrue(String.valueOf(add), add instanceof AddPostFeedbackActivity);
        ((AddPostFeedbackActivity) add).getBinding().inputText.setText("Great idea");
        AppRun.send(add);
        AppRun.waitFor("the recorded alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(300);
        AppRun.result(add, detail);
        AppRun.waitFor("the post reloaded with it", () -> !detail.post.getFeedback().isEmpty(), 20_000);
        detail.openFeedbacks(detail.post);
        Activity list = AppRun.next(5_000);
        assertTrue(String.valueOf(list), list instanceof PostFeedbacksActivity);
        assertTrue(AppRun.shown(list), AppRun.shown(list).contains("Great idea"));
    }

    @Test
    public void notTaggedListsOnlyChildrenWithoutPosts() {
        post("Mia at the easel", ",\"ChildrenIds\":[\"" + MIA + "\"]");
        Activity screen = AppRun.launch(NotTaggedActivity.class);
        AppRun.waitFor("untagged children", () -> AppRun.shown(screen).contains("Leo"), 20_000);
        assertFalse(AppRun.shown(screen), AppRun.shown(screen).contains("Mia"));
        // The title counts them: Leo and Ava.
        assertTrue(AppRun.shown(screen), AppRun.shown(screen).contains("Not tagged - #2"));
    }

    private static Intent intent(Class<?> type, String postId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("intent_post_media", postId);
    }

    /** Posts a timeline post by Alice to the stand-in (extra: more JSON fields); returns its id. */
    static String post(String text, String extra) {
        String body = "{\"CentreId\":\"" + CENTRE + "\",\"UserId\":\"" + ALICE + "\",\"Username\":\"Alice Nguyen\","
                + "\"Token\":\"seed-token-alice\",\"MediaType\":\"text\",\"Post\":\"" + text + "\"" + extra + "}";
        String reply = AppRun.call("media/post", body);
        int at = reply.indexOf("$oid\":\"") + 7;
        return reply.substring(at, reply.indexOf('"', at));
    }

    static String details(String postId) {
        return AppRun.call("media/getdetails/" + postId + "/" + CENTRE + "/" + ALICE + "/seed-token-alice", null);
    }
}
