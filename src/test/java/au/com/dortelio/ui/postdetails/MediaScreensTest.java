package au.com.dortelio.ui.postdetails;

import static au.com.dortelio.ui.postdetails.PostScreensTest.details;
import static au.com.dortelio.ui.postdetails.PostScreensTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.dortelio.helper.SessionList;
import app.gallery.GalleryFragment;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.editmedia.EditMediaCollagesActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import testing.AppRun;

/**
 * The media screens of the timeline area: the camera screen's pages (gallery, audio;
 * the camera itself needs CameraX, which has no camera on the JVM host), the media editor and its
 * collage layouts, the children's album (download), related posts, the post detail's actions, and
 * the upload of a post to the home timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    private static final String CENTRE = "5f1a00000000000000000001";
    private static final String ALICE = "5f1a00000000000000000201";
    private static final String MIA = "5f1a00000000000000000401";

    private static String base;

    @Before
    public void signIn() {
        base = AppRun.backend();
        AppRun.signIn("alice@sunnyhill.example", "staffpass");
    }

    @Test
    public void cameraShowsOnePageAtATimeAndReturnsTheGalleryPicks() {
        deviceMedia();
        // As EditMediaActivity opens it with a picture chosen from the gallery before: it starts on the gallery.
        ArrayList<MediaModel> chosen = new ArrayList<>();
        chosen.add(new MediaModel("content://media/external/file/1", "image", "", "/sdcard/DCIM/easel.jpg", "", "",
                "", 0, 0, true));
        CameraActivity camera = AppRun.launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CameraActivity.class).putExtra("intent_camera_show_mp3", true).putExtra("intent_camera_return_result", true)
                .putExtra("intent_camera_media_selected", chosen));
        AppRun.idle(500);
        assertEquals("Gallery", shownPage(camera));

        camera.findViewById(R.id.camera_btn_audio).performClick();
        AppRun.idle(300);
        assertEquals("Audio", shownPage(camera));
        camera.findViewById(R.id.camera_btn_gallery).performClick();
        AppRun.idle(300);
        assertEquals("Gallery", shownPage(camera));

        // The gallery lists the chosen picture (ticked) and then the device's; the user ticks the sandpit one too.
        GalleryFragment gallery = (GalleryFragment) camera.getSupportFragmentManager().findFragmentByTag("Gallery");
        RecyclerView list = gallery.getBinding().recyclerView;
        AppRun.waitFor("the device's pictures", () -> list.getAdapter().getItemCount() == 2, 10_000);
        row(list, 1).findViewById(R.id.item_gallery_imv_thumb).performClick();
        ((View) gallery.getToolbarBinding().Z).performClick();
        AppRun.idle(500);
        assertTrue(camera.isFinishing());
        List<?> picked = (List<?>) shadowOf(camera).getResultIntent().getSerializableExtra("intent_injury_media");
        assertEquals(2, picked.size());
        assertEquals(DeviceMedia.picture().getPath(), ((MediaModel) picked.get(1)).getData());
    }

    @Test
    public void postDetailLikesPinsMutesAndDeletesThePost() {
        String id = post("Water play", "");
        PostDetailActivity detail = AppRun.launch(PostDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PostDetailActivity.class).putExtra("intent_post_media", id));
        AppRun.waitText(detail, "Water play");

        detail.findViewById(R.id.view_post_tv_likes).performClick();
        AppRun.waitFor("the like stored", () -> details(id).contains(ALICE), 10_000);
        AppRun.waitFor("the like counted", () -> "1".equals(((TextView) detail.findViewById(R.id.view_post_tv_likes))
                .getText().toString()), 10_000);
        option(detail, R.id.home_timeline_option_pin);
        AppRun.waitFor("the pin message", () -> "Post pinned".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        option(detail, R.id.home_timeline_option_mute);
        AppRun.waitFor("the mute message", () -> "Post muted".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        AppRun.waitStored("mutedposts", id);

        option(detail, R.id.home_timeline_option_delete);
        AppRun.confirm();
        AppRun.waitFor("the screen closed", detail::isFinishing, 10_000);
        assertTrue(details(id), details(id).contains("media_not_found"));
    }

    @Test
    public void relatedPostsListsEarlierPostsAndReturnsThePicked() {
        String id = post("Mia's first block tower", "");
        // As the upload screen opens it for a new post with Mia tagged.
        Activity related = AppRun.launch(RelatedPostsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RelatedPostsActivity.class).putExtra("intent_tag_people", MIA).putExtra("intent_media_extend", false));
        AppRun.waitText(related, "Mia's first block tower");
        click(related, "Mia's first block tower");
        AppRun.send(related);
        assertTrue(related.isFinishing());
        assertEquals(id, shadowOf(related).getResultIntent().getStringExtra("intent_tag_people"));
    }

    @Test
    public void uploadPostsTextAPictureAndATaggedChildToTheHomeTimeline() {
        // The main screen's upload button opens the form (MainActivityObserver).
        UploadActivity upload = AppRun.launch(UploadActivity.class);
        upload.getBinding().fifthInput.setText("Sunflowers planted today");
        // Tag people: the children's list; the user ticks Mia and presses done.
        upload.getBinding().tenthRow.performClick();
        Activity tag = AppRun.next(5_000);
        AppRun.waitText(tag, "Mia");
        click(tag, "Mia");
        AppRun.send(tag);
        shadowOf(upload).receiveResult(tag.getIntent(), shadowOf(tag).getResultCode(), shadowOf(tag).getResultIntent());
        assertEquals("1", upload.getBinding().tenthClickText.getText().toString());
        // The media row: the editor opens the camera screen at once; the user picks a picture in its gallery and keeps it.
        deviceMedia();
        upload.getBinding().firstRow.performClick();
        EditMediaActivity edit = editorWithDevicePicture();
        // The editor shows the picture (and the slot for more); kept, the form counts it.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.edit_media_recycler_view)).getAdapter().getItemCount());
        AppRun.send(edit);
        AppRun.result(edit, upload);
        assertEquals("1", upload.getBinding().fifthClickText.getText().toString());

        AppRun.send(upload);
        AppRun.confirm();
        AppRun.waitStored("posts", "Sunflowers planted today");
        // The picture went to the media storage and the post links it.
        assertTrue(AppRun.stored("posts"), AppRun.stored("posts").matches(
                "(?s).*\"mediatype\":\"image\",\"mediaurl\":\"https://storage.googleapis.com/media-bucket/image/[^\",]+\\.jpg\".*"));
        assertTrue(AppRun.stored("posts"), AppRun.stored("posts").contains(MIA));
        // The upload opens the main screen (the task list that sign-in opened is left aside).
        Intent[] opened = new Intent[1];
        AppRun.waitFor("the main screen", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && opened[0].getComponent().getClassName().equals(
                MainActivity.class.getName()), 10_000);
        AppRun.waitText(AppRun.launch(MainActivity.class, opened[0]), "Sunflowers planted today");
    }

    @Test
    public void uploadDraftKeepsThePostTitleAndObservation() {
        UploadActivity upload = AppRun.launch(UploadActivity.class);
        upload.getBinding().fourthInput.setText("Our vegetable patch");
        upload.getBinding().thirdInput.setText("Mia planted beans");
        upload.finish();
        AppRun.idle(300);
        // Opened again for a new post, the form comes back from the draft.
        UploadActivity again = AppRun.launch(UploadActivity.class);
        assertEquals("Our vegetable patch", again.getBinding().fourthInput.getText().toString());
        assertEquals("Mia planted beans", again.getBinding().thirdInput.getText().toString());
        assertEquals("", again.getBinding().fifthInput.getText().toString());
    }

    @Test
    public void editMediaOffersCollagesAndTagsAndReturnsThem() {
        // As the upload screen opens it with two pictures picked.
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(new MediaModel("content://media/external/file/1", "image", "", "/sdcard/DCIM/a.jpg", "", "", "", 0, 0, true));
        picked.add(new MediaModel("content://media/external/file/2", "image", "", "/sdcard/DCIM/b.jpg", "", "", "", 0, 0, true));
        EditMediaActivity edit = AppRun.launch(EditMediaActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditMediaActivity.class).putExtra("intent_camera_show_video", true).putExtra("intent_camera_show_pdf", true)
                .putExtra("intent_camera_show_mp3", true).putExtra("intent_camera_media_selected", picked)
                .putExtra("intent_open_from_push", true));
        AppRun.waitText(edit, "Mia");
        click(edit, "Mia");
        // Two pictures (and the slot for one more) can go in the three two-picture layouts.
        RecyclerView collages = edit.findViewById(R.id.edit_media_recycler_view_collages);
        assertEquals(3, collages.getAdapter().getItemCount());
        row(collages, 2).performClick();
        AppRun.send(edit);
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals("grid2b", result.getStringExtra("intent_injury_grid_type"));
        assertEquals("/sdcard/DCIM/b.jpg", ((MediaModel) ((List<?>) result.getSerializableExtra("intent_injury_media")).get(1)).getData());
        // The children tagged are kept for the upload.
        assertEquals(1, SessionList.sessions.size());
        assertTrue(((UserModel) SessionList.sessions.get(0)).getName().startsWith("Mia"));
    }

    @Test
    public void lastCollageLayoutChoiceIsKept() {
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(new MediaModel("content://media/external/file/1", "image", "", "/sdcard/DCIM/a.jpg", "", "", "", 0, 0, true));
        EditMediaCollagesActivity layouts = AppRun.launch(EditMediaCollagesActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), EditMediaCollagesActivity.class).putExtra("intent_camera_media_selected", picked));
        RecyclerView list = layouts.findViewById(R.id.edit_media_collages_rev);
        row(list, 6).performClick();
        AppRun.send(layouts);
        assertTrue(layouts.isFinishing());
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("pref_media_collage_position", -1));
    }

    @Test
    public void childCollageListsThePicturesAndSavesThePicked() throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        // A picture the server holds (any file it serves will do for the download).
        String picture = base + "centres/get/" + CENTRE;
        post("Painting", ",\"MediaType\":\"image\",\"MediaUrl\":\"" + picture + "\"");
        ChildCollageActivity album = AppRun.launch(ChildCollageActivity.class);
        RecyclerView list = album.findViewById(R.id.collage_recycler_view);
        AppRun.waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10_000);
        ((CompoundButton) row(list, 0).findViewById(R.id.item_collage_cb)).setChecked(true);
        View save = album.findViewById(R.id.child_collage_btn_save);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        AppRun.waitFor("the saved message", () -> "Media is saved".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(AppRun.call("centres/get/" + CENTRE, null), new String(java.nio.file.Files.readAllBytes(DeviceMedia.saved.toPath())));
    }

    /** Lets the camera screen read the device's media: its permissions granted and the media store (DeviceMedia) there. */
    public static void deviceMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /**
     * The media editor just opened (with no media it opens the camera screen at once), once the user has
     * picked the device's picture in the camera screen's gallery and kept it.
     */
    public static EditMediaActivity editorWithDevicePicture() {
        EditMediaActivity edit = AppRun.opened(EditMediaActivity.class);
        CameraActivity camera = AppRun.opened(CameraActivity.class);
        camera.findViewById(R.id.camera_btn_gallery).performClick();
        AppRun.idle(300);
        GalleryFragment gallery = (GalleryFragment) camera.getSupportFragmentManager().findFragmentByTag("Gallery");
        RecyclerView pictures = gallery.getBinding().recyclerView;
        AppRun.waitFor("the device's pictures", () -> pictures.getAdapter().getItemCount() == 1, 10_000);
        row(pictures, 0).findViewById(R.id.item_gallery_imv_thumb).performClick();
        ((View) gallery.getToolbarBinding().Z).performClick();
        AppRun.idle(300);
        AppRun.result(camera, edit);
        return edit;
    }

    /** The list's row at the position, scrolled into view as the user would. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the text shown on the screen, as the user does. */
    private static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The tap lands on the nearest view around the text that listens for it.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppRun.idle(300);
    }

    /** Picks the item of the post's options menu, as the user does. */
    private static void option(PostDetailActivity detail, int item) {
        detail.findViewById(R.id.view_post_imv_options).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    /** The tag of the one page (fragment) of the camera screen that shows; fails when more than one shows. */
    private static String shownPage(CameraActivity camera) {
        List<String> shown = new ArrayList<>();
        for (Fragment page : camera.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().getVisibility() == View.VISIBLE) {
                shown.add(page.getTag());
            }
        }
        assertEquals("pages shown: " + shown, 1, shown.size());
        return shown.get(0);
    }

    /** The device's media store: the gallery reads one picture from it; a saved picture goes to a file. */
    public static class DeviceMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(MediaStore.Files.FileColumns._ID, 2).add(MediaStore.Files.FileColumns.DATA,
                    picture().getPath()).add(MediaStore.Files.FileColumns.DATE_ADDED, 1_700_000_000L)
                    .add(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                    .add(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg")
                    .add(MediaStore.Files.FileColumns.SIZE, 2048L);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /** The device's picture: a file in its shared storage (a folder storage/emulated/0, as on a device, in the run's files). */
        static File picture() {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/emulated/0/DCIM/sandpit.jpg");
            try {
                file.getParentFile().mkdirs();
                java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return file;
        }

        /** The file of the last picture saved to the device. */
        static File saved;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "9");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                saved = File.createTempFile("saved", ".jpg");
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
