/*
 * Robolectric tests that walk the new-operation form through its photo flow. Each test starts from
 * a logged-in MainActivity and enters an expense with newExpense. A photo then comes either from
 * the shadow gallery (pickFromGallery) or from the shadow camera (ReceiptPhotosTest.answerCamera).
 * The form is saved and the stored transaction is found by its note. Assertions read the local
 * TeamDataContainer records and, through Steps.onServer, the team's objects on the server.
 */
package net.brisabex.android_v2.debts_budgets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Image;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.photo.AssignPhotoFragment;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import static net.brisabex.android_v2.AppHarness.screen;
import static net.brisabex.android_v2.AppHarness.shown;
import static net.brisabex.android_v2.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo of a new operation: taken with the camera or picked from the gallery, cropped in the editor, kept as the operation's image and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class OperationPhotoTest extends AppTestCase {

    @After
    public void letSyncsEnd() {
        Steps.endOfTest();
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheOperationsImageOnTheServer() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = newExpense(activity, "with photo ");
        pickFromGallery(activity, note);
        // The wait needs both the form back on screen and the AssignPhotoFragment closed;
        // asserting its result makes a timeout fail here instead of letting the buttonOk click hit
        // another screen.
        assertTrue(waitUntil(() -> screen(activity) instanceof v2NewOperationFragment
                && shown(activity, AssignPhotoFragment.class) == null, 10000));

        screen(activity).getView().findViewById(R.id.buttonOk).performClick();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        // The wait asks for exactly one transaction with the note, which is unique per run, so a
        // double save would not satisfy it.
        assertTrue(waitUntil(() -> team.transactions.where().equalTo("description", note).count() == 1, 10000));
        TransactionInfo operation = team.transactions.where().equalTo("description", note).findFirst();
        // 42 is what newExpense keys in, calcButton4 then calcButton2; a delta of 0.0 requires an
        // exact match.
        assertEquals(42.0, operation.amount, 0.0);
        assertNotNull(operation.image_uuid);
        Image image = team.images.where().equalTo("uuid", operation.image_uuid).findFirst();
        assertEquals("transaction", image.purpose);
        // The expected width 800 differs from the 64 by 48 picture jpeg() supplies, so the stored
        // width is not the picked file's own width.
        assertEquals(800, image.width);
        // Only checks that FileUtils yields a non-empty path for the image uuid with a png
        // extension; the file's existence is not checked.
        assertTrue(FileUtils.generatePicturePath(activity, image.uuid, "png").length() > 0);

        // The server must link the transaction to the same image uuid and report the image's
        // has_body as the string "true"; comparing with "true".equals also holds when str returns
        // null.
        assertTrue(Steps.onServer(team.info.uuid, objects -> {
            JsonObject tx = Steps.find(objects, "transactions", "uuid", operation.uuid);
            JsonObject img = Steps.find(objects, "images", "uuid", operation.image_uuid);
            return operation.image_uuid.equals(Steps.str(tx, "image_uuid")) && "true".equals(Steps.str(img, "has_body"));
        }));
    }

    @Test
    public void aCameraPhotoShowsInTheEditorAndBecomesTheOperationsImage() throws Exception {
        // Called before the activity is started, in the same order openGallery in
        // ReceiptPhotosTest uses.
        Steps.forgetFileProviderRoots();
        MainActivity activity = AppHarness.loggedIn();
        // The camera permission is granted on the shadow application before the photo button is
        // pressed; the cleared-photo test never uses the camera and skips this.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String note = newExpense(activity, "camera photo ");
        screen(activity).getView().findViewById(R.id.takePhoto).performClick();
        assertTrue(waitUntil(() -> shown(activity, AssignPhotoFragment.class) != null, 10000));
        shown(activity, AssignPhotoFragment.class).getView().findViewById(R.id.rlCapture).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof PhotoEditor, 10000));
        // answerCamera takes the next activity started for result, so it must run after rlCapture
        // opened the editor; here the request code to match is REQUEST_CODE_CAMERA_IMAGE, not the
        // draft code.
        String taken = ReceiptPhotosTest.answerCamera(activity, MainActivity.REQUEST_CODE_CAMERA_IMAGE, ReceiptPhotosTest.jpeg());

        // the editor shows the camera's picture, whose file is gone
        Bitmap picture = ReceiptPhotosTest.picture(screen(activity).getView().findViewById(R.id.image));
        // 64 and 48 are jpeg()'s dimensions, so the editor shows the camera picture at its full
        // size.
        assertEquals(64, picture.getWidth());
        assertEquals(48, picture.getHeight());
        assertFalse(ReceiptPhotosTest.photoFile(activity, taken).exists());

        // The editor's done returns to the form, and the wait below confirms the photo sheet
        // closed with it.
        screen(activity).getView().findViewById(R.id.done).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof v2NewOperationFragment
                && shown(activity, AssignPhotoFragment.class) == null, 10000));
        screen(activity).getView().findViewById(R.id.buttonOk).performClick();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertTrue(waitUntil(() -> team.transactions.where().equalTo("description", note).count() == 1, 10000));
        String image = team.transactions.where().equalTo("description", note).findFirst().image_uuid;
        // A camera photo is stored with the same "transaction" purpose as a gallery one.
        assertEquals("transaction", team.images.where().equalTo("uuid", image).findFirst().purpose);
    }

    @Test
    public void aClearedPhotoLeavesTheOperationWithoutImage() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        String note = newExpense(activity, "photo cleared ");
        screen(activity).getView().findViewById(R.id.takePhoto).performClick();
        assertTrue(waitUntil(() -> shown(activity, AssignPhotoFragment.class) != null, 10000));
        // with no photo yet there is nothing to clear
        assertEquals(View.GONE, shown(activity, AssignPhotoFragment.class).getView().findViewById(R.id.rlClearPhoto).getVisibility());
        // The sheet is closed directly through its back handler, and Steps.idle lets that settle
        // before pickFromGallery opens the sheet again.
        shown(activity, AssignPhotoFragment.class).onBackPressed();
        Steps.idle();

        pickFromGallery(activity, note);
        assertTrue(waitUntil(() -> screen(activity) instanceof v2NewOperationFragment
                && shown(activity, AssignPhotoFragment.class) == null, 10000));
        screen(activity).getView().findViewById(R.id.takePhoto).performClick();
        assertTrue(waitUntil(() -> shown(activity, AssignPhotoFragment.class) != null, 10000));
        View assign = shown(activity, AssignPhotoFragment.class).getView();
        // Once the form holds a photo, the sheet offers the clear option that was hidden before.
        assertEquals(View.VISIBLE, assign.findViewById(R.id.rlClearPhoto).getVisibility());
        assign.findViewById(R.id.rlClearPhoto).performClick();
        // Clearing closes the sheet by itself, with no further tap needed.
        assertTrue(waitUntil(() -> shown(activity, AssignPhotoFragment.class) == null, 10000));

        screen(activity).getView().findViewById(R.id.buttonOk).performClick();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        assertTrue(waitUntil(() -> team.transactions.where().equalTo("description", note).count() == 1, 10000));
        String image = team.transactions.where().equalTo("description", note).findFirst().image_uuid;
        // An image uuid that is null or empty both count as no image; the value is the failure
        // message.
        assertTrue(image, image == null || image.isEmpty());
    }

    /** On the main page: the account Cash, the category Leisure and a date; then 42 and a note. Returns the note. */
    static String newExpense(MainActivity activity, String notePrefix) {
        View main = shown(activity, MainPageFragment.class).getView();
        // clickRow picks the row whose text matches and clicks its rlAccount child; category rows
        // use the same rlAccount id.
        Steps.clickRow((RecyclerView) main.findViewById(R.id.rvAccounts), "Cash", R.id.rlAccount);
        Steps.clickRow((RecyclerView) main.findViewById(R.id.rvCategoriesExpense), "Leisure", R.id.rlAccount);
        // The first date row is taken, whatever date it shows.
        Steps.rowAt(main.findViewById(R.id.rvDates), 0).findViewById(R.id.rlAccount).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof v2NewOperationFragment, 10000));
        View form = screen(activity).getView();
        form.findViewById(R.id.calcButton4).performClick();
        form.findViewById(R.id.calcButton2).performClick();
        // The random UUID suffix makes each note unique, so description queries match only this
        // test's operation even if earlier data remains.
        String note = notePrefix + UUID.randomUUID();
        ((EditText) form.findViewById(R.id.editTextNote)).setText(note);
        return note;
    }

    /** The operation's photo button, "from the gallery", the gallery app's answer, and the editor's done. */
    static void pickFromGallery(MainActivity activity, String key) throws Exception {
        screen(activity).getView().findViewById(R.id.takePhoto).performClick();
        assertTrue(waitUntil(() -> shown(activity, AssignPhotoFragment.class) != null, 10000));
        shown(activity, AssignPhotoFragment.class).getView().findViewById(R.id.rlLoadFromGallery).performClick();
        assertTrue(waitUntil(() -> screen(activity) instanceof PhotoEditor, 10000));

        // getNextStartedActivityForResult yields the gallery request the photo sheet just started,
        // and it must carry REQUEST_CODE_GALLERY.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(MainActivity.REQUEST_CODE_GALLERY, request.requestCode);
        // The key's hash gives each note its own content URI, and Math.abs keeps the path number
        // non-negative for most hashes.
        Uri picture = Uri.parse("content://media/external/images/media/" + Math.abs(key.hashCode()));
        // The shadow content resolver will hand out these JPEG bytes when the app opens the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(ReceiptPhotosTest.jpeg()));
        // The gallery's answer is RESULT_OK with the picture URI as the result data, sent back for
        // the original request intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Steps.idle lets the editor load the picture before done is pressed; callers wait for the
        // form themselves.
        Steps.idle();
        screen(activity).getView().findViewById(R.id.done).performClick();
    }
}
