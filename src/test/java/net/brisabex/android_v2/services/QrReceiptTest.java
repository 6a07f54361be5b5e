package net.brisabex.android_v2.services;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanKitActivity;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.add.MultiCategoryAdapter;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.operations.OperationsFragment;
import net.brisabex.android_v2.view.fragments.operations.operationInfo.TransactionInfoFragment;
import net.brisabex.android_v2.view.fragments.qrCode.ReceiptPrintFormFragment;
import net.brisabex.android_v2.control.adapters.FastHistoryAdapter;
import net.brisabex.android_v2.view.fragments.qrCode.FtsExchangeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A receipt's QR code read on the main page becomes operations linked to the stored receipt. */
@RunWith(RobolectricTestRunner.class)
public class QrReceiptTest extends ServiceTestCase {

    static final String GROCERY_QR = "t=20250215T1432&s=23.47&fn=9960440301234567&i=41235&fp=2587364190&n=1";

    @After
    public void noScannedText() {
        System.clearProperty("hms.scan.text");
    }

    /** Taps the main page's QR icon; the scanner stand-in's result reaches MainActivity as the system would hand it. */
    static void scan(MainActivity activity, String text) {
        System.setProperty("hms.scan.text", text);
        shadowOf((Application) activity.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        AppHarness.shown(activity, MainPageFragment.class).qr_icon.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ScanKitActivity scanner = Robolectric.buildActivity(ScanKitActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Taps the category of that name in a MultiCategoryAdapter strip. */
    static void tapCategory(RecyclerView strip, String name) {
        MultiCategoryAdapter adapter = (MultiCategoryAdapter) strip.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).name)) {
                Rows.tap(strip, i, 0);
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static int position(RecyclerView feed, String transactionUuid) {
        FastHistoryAdapter adapter = (FastHistoryAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TransactionInfo item = adapter.getItem(i);
            if (item != null && transactionUuid.equals(item.uuid)) return i;
        }
        return -1;
    }

    @Test
    public void scannedReceiptBecomesAnOperationLinkedToTheReceipt() throws Exception {
        MainActivity activity = AppHarness.loggedIn();
        DataManager dm = DataManager.getInstance();
        TeamDataContainer team = dm.getTeamData();
        long receiptsBefore = team.receipts.size();

        scan(activity, GROCERY_QR);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof FtsExchangeFragment, 15000));
        View screen = AppHarness.screen(activity).getView();
        RecyclerView positions = screen.findViewById(R.id.recyclerView);
        assertEquals(5, positions.getAdapter().getItemCount());

        screen.findViewById(R.id.fab).performClick();
        RecyclerView categories = screen.findViewById(R.id.categoryList);
        tapCategory(categories, "Transport");
        screen.findViewById(R.id.btnDone).performClick();

        assertTrue(AppHarness.waitUntil(() -> team.receipts.size() == receiptsBefore + 1, 10000));
        Receipt receipt = team.receipts.get(team.receipts.size() - 1);
        assertEquals(23.47, receipt.sum, 0.001);
        List<TransactionInfo> linked = team.transactions.where().equalTo("link_uuid", receipt.uuid).findAll();
        assertEquals(1, linked.size());
        assertEquals("receipt", linked.get(0).link_type);
        assertEquals(23.47, linked.get(0).amount, 0.001);
        List<ReceiptPosition> stored = dm.getReceiptPositionsSorted(team, receipt);
        assertEquals(5, stored.size());
        assertEquals(linked.get(0).uuid, stored.get(4).transaction_uuid);

        // the operation's info panel opens the receipt's print form
        activity.getMainHolder().operation_list.performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, OperationsFragment.class) != null
                && AppHarness.shown(activity, OperationsFragment.class).getView() != null, 10000));
        RecyclerView feed = AppHarness.shown(activity, OperationsFragment.class).getView().findViewById(R.id.rec);
        String uuid = linked.get(0).uuid;
        assertTrue(AppHarness.waitUntil(() -> position(feed, uuid) >= 0, 10000));
        Rows.tap(feed, position(feed, uuid), R.id.dc);
        assertTrue(AppHarness.waitUntil(() -> AppHarness.shown(activity, TransactionInfoFragment.class) != null, 10000));
        AppHarness.shown(activity, TransactionInfoFragment.class).getView().findViewById(R.id.llReceiptGroup).performClick();
        assertTrue(AppHarness.waitUntil(() -> AppHarness.screen(activity) instanceof ReceiptPrintFormFragment, 10000));
        RecyclerView form = AppHarness.screen(activity).getView().findViewById(R.id.recyclerView);
        List<String> printed = AppHarness.texts(Rows.row(form, 0));
        assertTrue(printed.toString(), printed.stream().anyMatch(t -> t.contains("23.47")));
        for (int i = 1; i <= 5; i++) {
            assertTrue(AppHarness.texts(Rows.row(form, i)).contains(stored.get(i - 1).name));
        }
    }
}
