/*
 * Drives MainActivity under Robolectric from a tap on the main page's QR icon, through a scanner
 * activity whose result is fed back into MainActivity, to the FtsExchangeFragment that lists a
 * receipt's positions and gives them categories. Finishing that screen stores a Receipt and
 * operations linked to it, which the tests find in the team data by the receipt uuids that did not
 * exist before. The scanned text is set in the system properties hms.scan.text or
 * barcode.scan.text before the scan starts, and an @After method clears both so that no test
 * inherits another test's scan. Other tests cover refusals by the server and by the app, and the
 * hiding of the QR icon.
 */
package net.brisabex.android_v2.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanKitActivity;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.MultiCategoryAdapter;
import net.brisabex.android_v2.view.fragments.google_vision.BarcodeCaptureActivity;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.TransactionInfoFragment;
import net.brisabex.android_v2.view.fragments.qrCode.FtsExchangeFragment;
import net.brisabex.android_v2.view.fragments.qrCode.ReceiptPrintFormFragment;
import net.brisabex.android_v2.view.fragments.settings.QrHandlerSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A receipt's QR code read on the main page becomes operations linked to the stored receipt. The
 * main page offers it to users who live in Russia (ivan of the server's data), whose tax service's
 * receipts the server fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class QrReceiptTest extends ServiceTestCase {

    /**
     * Receipt QR texts in the query form the app reads; the tests assert that t gives the
     * operation's day and s the sum, that GROCERY_QR yields five positions totalling 1265.15, and
     * that CAFE_QR yields one position of 360.00.
     */
    static final String GROCERY_QR = "t=20250215T1432&s=1265.15&fn=9960440301234567&i=41235&fp=2587364190&n=1";
    static final String CAFE_QR = "t=20250220T0915&s=360.00&fn=9960440301234567&i=41377&fp=1190274563&n=1";

    /**
     * Logs in as the server's user living in Russia, so the main page shows the QR icon.
     */
    static MainActivity loggedInInRussia() throws Exception {
        return AppHarness.loggedIn("ivan@example.com", "ivan12345");
    }

    @After
    public void noScannedText() {
        // Both properties are cleared whichever scanner the test used, so a later test's scan
        // starts with no text.
        System.clearProperty("hms.scan.text");
        System.clearProperty("barcode.scan.text");
    }

    /** Taps the main page's QR icon, which is shown. */
    static void tapQr(MainActivity activity) {
        // Fails at once if the icon is hidden, as it is for a user of another country, instead of
        // clicking a view no user could reach.
        View qr = AppHarness.shown(activity, MainPageFragment.class).qr_icon;
        assertTrue(qr.isShown());
        qr.performClick();
    }

    /** Taps the main page's QR icon; the scan kit stand-in's result reaches MainActivity as the system would hand it. */
    static void scan(MainActivity activity, String text) {
        System.setProperty("hms.scan.text", text);
        // Camera and media permissions are granted first, so the tap is not held up by a
        // permission request.
        shadowOf((Application) activity.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        tapQr(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The scanner is built from the very intent MainActivity started, and receiveResult
        // matches that intent to its request code when it hands back the scanner's result code and
        // intent.
        ScanKitActivity scanner = Robolectric.buildActivity(ScanKitActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Taps the category of that name in a MultiCategoryAdapter strip. */
    static void tapCategory(RecyclerView strip, String name) {
        MultiCategoryAdapter adapter = (MultiCategoryAdapter) strip.getAdapter();
        // The category is found by name rather than by index because the strip's order comes from
        // the team's data; an absent name fails the test.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).name)) {
                Rows.tap(strip, i, 0);
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    static Set<String> receiptUuids(TeamDataContainer team) {
        Set<String> uuids = new HashSet<>();
        for (Receipt r : team.receipts) uuids.add(r.uuid);
        return uuids;
    }

    /** The receipt stored since the given ones, once there is exactly one. */
    static Receipt newReceipt(TeamDataContainer team, Set<String> before) {
        // Waits up to ten seconds for the set to grow by one, for example from 3 uuids to 4, then
        // returns the receipt whose uuid is new.
        assertTrue(AppHarness.waitUntil(() -> receiptUuids(team).size() == before.size() + 1, 10000));
        for (Receipt r : team.receipts) if (!before.contains(r.uuid)) return r;
        throw new AssertionError();
    }

    static FtsExchangeFragment exchange(MainActivity activity) {
        // Gets a longer 15-second wait because the screen appears only once the server has
        // answered for the receipt.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof FtsExchangeFragment, 15000));
        return (FtsExchangeFragment) AppHarness.screen(activity);
    }

    private static int position(RecyclerView feed, String transactionUuid) {
        // Returns the adapter position of the operation with that uuid, or -1 while the feed has
        // not yet loaded it; null items are skipped.
        FastHistoryAdapter adapter = (FastHistoryAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TransactionInfo item = adapter.getItem(i);
            if (item != null && transactionUuid.equals(item.uuid)) return i;
        }
        return -1;
    }

    @Test
    public void scannedReceiptBecomesAnOperationWhosePrintFormShowsShopSumAndPositions() throws Exception {
        MainActivity activity = loggedInInRussia();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        // Takes the uuids before the scan so that newReceipt can tell the new receipt apart from
        // the ones the team already had.
        Set<String> before = receiptUuids(team);

        scan(activity, GROCERY_QR);
        View screen = exchange(activity).getView();
        // One row for each of the five positions in GROCERY_QR's receipt.
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        screen.findViewById(R.id.fab).performClick();   // selects every position without a category
        // Because all five positions are selected, one category puts them into a single operation,
        // so exactly one operation with the full sum is linked below.
        tapCategory(screen.findViewById(R.id.categoryList), "Transport");
        screen.findViewById(R.id.btnDone).performClick();

        Receipt receipt = newReceipt(team, before);
        assertEquals(1265.15, receipt.sum, 0.001);
        // Operations point to their receipt through link_uuid, with link_type set to receipt.
        List<TransactionInfo> linked = team.transactions.where().equalTo("link_uuid", receipt.uuid).findAll();
        assertEquals(1, linked.size());
        TransactionInfo operation = linked.get(0);
        assertEquals("receipt", operation.link_type);
        assertEquals("minus", operation.type);
        assertEquals(1265.15, operation.amount, 0.001);
        // The operation's date is midnight of the day given in t, with the receipt's time of day
        // dropped.
        assertEquals(new DateTime(2025, 2, 15, 0, 0).getMillis(), operation.date);
        List<ReceiptPosition> stored = dm.getReceiptPositionsSorted(team, receipt);
        assertEquals(5, stored.size());
        // Every stored position points to the single operation.
        for (ReceiptPosition p : stored) assertEquals(operation.uuid, p.transaction_uuid);
        // the server fills in the shop of a receipt it knows, and the sync brings it back
        assertTrue(AppHarness.waitUntil(() -> "Corner Grocery".equals(dm.getReceipt(team, receipt.uuid).shop_name), 15000));

        // the operation's info panel opens the receipt's print form
        activity.getMainHolder().operation_list.performClick();
        // Both the fragment and its view are awaited because they appear only after the click has
        // been handled.
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, OperationsFragment.class) != null
                && AppHarness.shown(activity, OperationsFragment.class).getView() != null, 10000));
        RecyclerView feed = AppHarness.shown(activity, OperationsFragment.class).getView().findViewById(R.id.rec);
        assertTrue(AppHarness.waitUntil(() -> position(feed, operation.uuid) >= 0, 10000));
        // Taps the R.id.dc view in the operation's row; the info panel that opens has the receipt
        // group, which leads to the print form.
        Rows.tap(feed, position(feed, operation.uuid), R.id.dc);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, TransactionInfoFragment.class) != null, 10000));
        AppHarness.shown(activity, TransactionInfoFragment.class).getView().findViewById(R.id.llReceiptGroup).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ReceiptPrintFormFragment, 10000));
        RecyclerView form = AppHarness.screen(activity).getView().findViewById(R.id.recyclerView);
        // Row 0 of the print form is the header with the shop and the total, and rows 1 to 5 are
        // the positions in the order getReceiptPositionsSorted returns.
        List<String> header = AppHarness.texts(Rows.row(form, 0));
        assertTrue(header.toString(), header.contains("Corner Grocery"));
        // The total is written with a space grouping the thousands and ends with the ruble sign,
        // so only its prefix and suffix are checked.
        assertTrue(header.toString(), header.stream().anyMatch(t -> t.startsWith("1 265.15") && t.endsWith("₽")));
        for (int i = 1; i <= 5; i++) {
            assertTrue(AppHarness.texts(Rows.row(form, i)).contains(stored.get(i - 1).name));
        }
    }

    @Test
    public void receiptReadByTheAppsOwnScannerOpensItsPositionsToo() throws Exception {
        MainActivity activity = loggedInInRussia();
        // Chooses the app's own scanner in the QR handler settings and goes back to the main page,
        // whose QR icon then starts BarcodeCaptureActivity.
        activity.getMainHolder().settings.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainSettingsFragment.class) != null
                && AppHarness.shown(activity, MainSettingsFragment.class).getView() != null, 10000));
        AppHarness.shown(activity, MainSettingsFragment.class).getView().findViewById(R.id.qr_handler).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof QrHandlerSettingsFragment, 10000));
        View choice = AppHarness.screen(activity).getView();
        choice.findViewById(R.id.rbGoogleScanner).performClick();
        choice.findViewById(R.id.buttonOk).performClick();
        activity.getMainHolder().main.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, MainPageFragment.class) != null
                && AppHarness.shown(activity, MainPageFragment.class).getView() != null, 10000));

        System.setProperty("barcode.scan.text", CAFE_QR);
        tapQr(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Confirms that the setting took effect before the scanner runs.
        assertEquals(BarcodeCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume; the test then waits for it to
        // finish by itself with RESULT_OK.
        ActivityController<BarcodeCaptureActivity> scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, started.intent).setup();
        assertTrue(AppHarness.waitUntil(() -> scanner.get().isFinishing(), 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());

        View screen = exchange(activity).getView();
        RecyclerView positions = screen.findViewById(R.id.recyclerView);
        assertEquals(1, positions.getAdapter().getItemCount());
        assertTrue(AppHarness.texts(Rows.row(positions, 0)).contains("Cappuccino"));
        // The receipt total 360.00 is shown after an equals sign.
        assertTrue(AppHarness.texts(screen).contains("= 360.00"));
    }

    @Test
    public void positionsGivenTwoCategoriesBecomeTwoOperationsOnlyOnceNoneIsLeftWithout() throws Exception {
        MainActivity activity = loggedInInRussia();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        Set<String> before = receiptUuids(team);

        scan(activity, GROCERY_QR);
        View screen = exchange(activity).getView();
        RecyclerView positions = screen.findViewById(R.id.recyclerView);
        RecyclerView categories = screen.findViewById(R.id.categoryList);
        // Positions 0 and 1 are selected by tapping their whole rows and get Home, while positions
        // 2 to 4 are left without a category.
        Rows.tap(positions, 0, R.id.whole_item);
        Rows.tap(positions, 1, R.id.whole_item);
        tapCategory(categories, "Home");

        // Pressing done while positions lack a category shows the fts_items_empty_category message
        // and stores no receipt, as the unchanged uuid set shows.
        screen.findViewById(R.id.btnDone).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.fts_items_empty_category)), 5000));
        assertEquals(before, receiptUuids(team));

        // The fab selects only the three positions still without a category, so Leisure leaves
        // Home on the first two.
        screen.findViewById(R.id.fab).performClick();
        tapCategory(categories, "Leisure");
        screen.findViewById(R.id.btnDone).performClick();

        Receipt receipt = newReceipt(team, before);
        TransactionInfo home = team.transactions.where().equalTo("link_uuid", receipt.uuid)
                .equalTo("category_uuid", category(team, "Home")).findFirst();
        TransactionInfo leisure = team.transactions.where().equalTo("link_uuid", receipt.uuid)
                .equalTo("category_uuid", category(team, "Leisure")).findFirst();
        // Each operation sums its own positions: Home is 179.80 + 54.00 = 233.80 and Leisure is
        // 649.00 + 194.85 + 187.50 = 1031.35, which together make the receipt's 1265.15.
        assertEquals(179.80 + 54.00, home.amount, 0.001);
        assertEquals(649.00 + 194.85 + 187.50, leisure.amount, 0.001);
        List<ReceiptPosition> stored = dm.getReceiptPositionsSorted(team, receipt);
        // Sorted positions 0 and 1 link to the Home operation and positions 2 to 4 to the Leisure
        // one, matching the rows that were tapped.
        assertEquals(home.uuid, stored.get(0).transaction_uuid);
        assertEquals(home.uuid, stored.get(1).transaction_uuid);
        for (int i = 2; i < 5; i++) assertEquals(leisure.uuid, stored.get(i).transaction_uuid);
    }

    /** The error alert the request ends with (the wait dialog is an alert too, and goes first). */
    private static AlertDialog errorShown() {
        assertTrue(AppHarness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), 15000));
        // Returns only the newest alert, after waiting up to 15 seconds for it to be something
        // other than the wait dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String category(TeamDataContainer team, String name) {
        // Takes the first category with that name; if the team has none, findFirst gives null and
        // the test fails on .uuid.
        return team.categories.where().equalTo("name", name).findFirst().uuid;
    }

    @Test
    public void receiptTheServerDoesNotKnowShowsItsErrorAndStoresNothing() throws Exception {
        MainActivity activity = loggedInInRussia();
        TeamDataContainer team = DataManager.getInstance().getTeamData();
        Set<String> before = receiptUuids(team);

        // A well-formed receipt text that the server knows no receipt for, so the request ends in
        // the server's error message.
        scan(activity, "t=20250301T1000&s=1.00&fn=1&i=2&fp=3&n=1");

        AlertDialog error = errorShown();
        assertTrue(shadowOf(error).getMessage().toString(), shadowOf(error).getMessage().toString().contains("No receipt with this date"));
        // Neither an exchange screen nor a new receipt may result.
        assertNull(AppHarness.shown(activity, FtsExchangeFragment.class));
        assertEquals(before, receiptUuids(team));
    }

    @Test
    public void textThatIsNoReceiptIsRefusedAsSuch() throws Exception {
        MainActivity activity = loggedInInRussia();

        // The text carries receipt-like parameters but is not in the receipt query form, so the
        // app refuses it with wrong_qr_code_content before any exchange screen.
        scan(activity, "https://example.com/?t=20250215T1432&s=1265.15");

        assertEquals(activity.getString(R.string.wrong_qr_code_content), shadowOf(errorShown()).getMessage().toString());
        assertFalse(AppHarness.screen(activity) instanceof FtsExchangeFragment);
    }

    @Test
    public void aUserOfAnotherCountryIsOfferedNoQrControl() throws Exception {
        MainActivity activity = AppHarness.loggedIn();   // demo lives in Germany

        // The exact state INVISIBLE is asserted, so GONE would also fail this test.
        assertEquals(View.INVISIBLE, AppHarness.shown(activity, MainPageFragment.class).qr_icon.getVisibility());
    }
}
