/*
 * Robolectric tests for receipt photos taken from the PhotoGallery screen. openGallery logs in and
 * opens that screen, and takePhoto and answerCamera stand in for the camera app by writing bytes
 * into the file the capture intent names, then returning RESULT_OK. The uuid cut from that file
 * name keys everything the tests check: the Draft record, its row in rvPhotos, its local photo
 * file and the drafts entry on the server. OperationPhotoTest also calls jpeg, answerCamera,
 * picture and photoFile.
 */
package net.brisabex.android_v2.debts_budgets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Draft;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.photo.PhotoGallery;
import net.brisabex.android_v2.view.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipt photos: taken from the gallery screen, kept as drafts, shown, uploaded to the server; resent and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPhotosTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void aReceiptPhotoBecomesADraftWhoseImageTheServerServes() throws Exception {
        MainActivity activity = openGallery();
        byte[] photo = jpeg();
        String uuid = takePhoto(activity, photo);

        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // A draft with a non-empty image_blob is the local sign that the upload succeeded.
        assertTrue(waitUntil(() -> draft(uuid) != null && draft(uuid).image_blob != null && !draft(uuid).image_blob.isEmpty(), 10000));
        // the gallery lists it with its local photo (the resend button shows only then)
        assertEquals(View.VISIBLE, draftRow(activity, uuid).findViewById(R.id.refresh_button).getVisibility());
        assertTrue(Steps.onServer(team.info.uuid, objects -> {
            JsonObject draft = Steps.find(objects, "drafts", "uuid", uuid);
            return Steps.str(draft, "image") != null;
        }));
        // The team objects are fetched again, and the draft's image address is downloaded and
        // compared byte for byte with the JPEG the camera wrote.
        JsonObject draft = Steps.find(Steps.teamObjects(Steps.token(), team.info.uuid), "drafts", "uuid", uuid);
        assertArrayEquals(photo, Steps.download(draft.get("image").getAsString()));
    }

    @Test
    public void tappingAThumbnailShowsThePhoto() throws Exception {
        MainActivity activity = openGallery();
        String uuid = takePhoto(activity, jpeg());
        // the thumbnail is the photo read at a sixteenth of its sides
        assertTrue(waitUntil(() -> picture(draftRow(activity, uuid).findViewById(R.id.preview)) != null, 10000));
        // 64 pixels read at one sixteenth gives a thumbnail 4 pixels wide.
        assertEquals(4, picture(draftRow(activity, uuid).findViewById(R.id.preview)).getWidth());

        AppHarness.tap(activity, draftRow(activity, uuid).findViewById(R.id.preview));
        ImageView preview = screen(activity).getView().findViewById(R.id.big_preview);
        assertTrue(waitUntil(() -> preview.getVisibility() == View.VISIBLE && picture(preview) != null, 10000));
        // The big preview shows the photo at its full 64 by 48 size rather than the thumbnail.
        assertEquals(64, picture(preview).getWidth());
        assertEquals(48, picture(preview).getHeight());
    }

    @Test
    public void aFailedUploadMarksTheDraftAndResendingItUploadsIt() throws Exception {
        MainActivity activity = openGallery();
        // the camera app left an empty file: the upload is refused
        String uuid = takePhoto(activity, new byte[0]);
        // Zero bytes reach the upload, and the draft still appears, with image_blob left null.
        assertTrue(waitUntil(() -> draft(uuid) != null && draft(uuid).image_blob == null, 10000));
        // Re-asserting after Steps.syncsSettled makes sure no later retry filled in the blob.
        Steps.syncsSettled();
        assertNull(draft(uuid).image_blob);
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertNull(Steps.find(Steps.teamObjects(Steps.token(), team.info.uuid), "drafts", "uuid", uuid));

        // the photo is there now; the draft's resend button sends it again
        byte[] photo = jpeg();
        // The file at the uuid's path is overwritten with a real JPEG before the resend.
        write(photoFile(activity, uuid), photo);
        View row = draftRow(activity, uuid);
        row.findViewById(R.id.refresh_button).performClick();
        // The resend asks for confirmation, and only the confirmed dialog sends the photo.
        Steps.confirmDialog();
        assertTrue(waitUntil(() -> draft(uuid).image_blob != null && !draft(uuid).image_blob.isEmpty(), 10000));
        assertTrue(Steps.onServer(team.info.uuid, objects -> {
            JsonObject draft = Steps.find(objects, "drafts", "uuid", uuid);
            return Steps.str(draft, "image") != null;
        }));
    }

    @Test
    public void aDeletedDraftLosesItsFileAndLeavesTheServer() throws Exception {
        MainActivity activity = openGallery();
        String uuid = takePhoto(activity, jpeg());
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // The test waits until the server holds the draft, so the later check sees a real removal
        // rather than a draft that was never sent.
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "drafts", "uuid", uuid) != null));

        RecyclerView photos = screen(activity).getView().findViewById(R.id.rvPhotos);
        // The row count before deletion; it must drop by exactly one.
        int listed = photos.getAdapter().getItemCount();
        draftRow(activity, uuid).findViewById(R.id.delete_button).performClick();
        Steps.confirmDialog();

        // Either the draft record is gone or it remains flagged is_deleted; both pass.
        assertTrue(draft(uuid) == null || draft(uuid).is_deleted);
        assertFalse(photoFile(activity, uuid).exists());
        assertTrue(Steps.onServer(team.info.uuid, objects -> Steps.find(objects, "drafts", "uuid", uuid) == null));
        assertEquals(listed - 1, photos.getAdapter().getItemCount());
    }

    // ---- steps ----

    static MainActivity openGallery() throws IOException {
        Steps.forgetFileProviderRoots();
        MainActivity activity = AppHarness.loggedIn();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.getMainHolder().photo_gallery.performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof PhotoGallery, 10000));
        return activity;
    }

    /** Taps the gallery's camera icon and answers as the camera app does. Returns the photo's uuid. */
    static String takePhoto(MainActivity activity, byte[] photo) throws IOException {
        // The camera icon starts the capture request that answerCamera consumes next.
        screen(activity).getView().findViewById(R.id.photo_icon).performClick();
        return answerCamera(activity, MainActivity.REQUEST_CODE_CAMERA_DRAFT, photo);
    }

    /**
     * Answers the camera request as the camera app does: the photo written to the file the request
     * names, then "OK". Returns the photo's uuid.
     */
    static String answerCamera(MainActivity activity, int requestCode, byte[] photo) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // The request must be an ACTION_IMAGE_CAPTURE intent with the expected request code before
        // its output URI is used.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String fileName = output.getLastPathSegment();
        // The uuid is the file name without its last extension, so "abc.jpg" gives "abc"; a name
        // with no dot makes substring throw.
        String uuid = fileName.substring(0, fileName.lastIndexOf('.'));
        // The bytes are written through photoFile for the uuid, not through the content URI.
        write(photoFile(activity, uuid), photo);
        // The capture result carries an empty Intent, since the picture travels in the file named
        // by EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        Steps.idle();
        return uuid;
    }

    /** The picture an ImageView shows, or null. */
    static Bitmap picture(ImageView view) {
        // Null both when no drawable is set and when the drawable is not a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    static File photoFile(MainActivity activity, String uuid) {
        // A null extension is passed, and these tests use the result as the draft's photo file.
        return FileUtils.generatePicturePath(activity, uuid, null);
    }

    static Draft draft(String uuid) {
        // findFirst gives null when no draft has the uuid, which the waits above test for.
        return DataManager.getInstance().getTeamData().drafts.where().equalTo("uuid", uuid).findFirst();
    }

    static View draftRow(MainActivity activity, String uuid) {
        RecyclerView photos = screen(activity).getView().findViewById(R.id.rvPhotos);
        for (int i = 0; i < photos.getAdapter().getItemCount(); i++) {
            // Adapter position i is matched with entry i of DataManager's local drafts, so the
            // row's index follows that list's order.
            if (DataManager.getInstance().getLocalDrafts().get(i).uuid.equals(uuid)) return Steps.rowAt(photos, i);
        }
        // A draft missing from the list fails the test through this AssertionError.
        throw new AssertionError("no draft " + uuid);
    }

    static void write(File file, byte[] bytes) throws IOException {
        // try-with-resources closes the stream even if the write fails, and any existing content
        // is replaced.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** A small JPEG photo whose bytes differ from test to test. */
    static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Random random = new Random();
        for (int x = 0; x < 64; x++) {
            // Every pixel gets a random colour from 0 to 0xFFFFFE, so each call yields different
            // bytes.
            for (int y = 0; y < 48; y++) image.setRGB(x, y, random.nextInt(0xFFFFFF));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO encodes the 64 by 48 image as JPEG, the dimensions the tests later expect.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
