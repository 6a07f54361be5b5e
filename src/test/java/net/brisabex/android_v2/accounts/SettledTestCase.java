package net.brisabex.android_v2.accounts;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.model.data.DataManager;

import org.junit.After;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A test of the running program that ends only once the app's syncs have finished: a sync still
 * running in the background would reach into the next test's process (its DataManager and Realm).
 */
public abstract class SettledTestCase extends AppTestCase {

    @After
    public void awaitSyncsFinished() {
        AtomicBoolean finished = new AtomicBoolean();
        DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> finished.set(true));
        AppHarness.waitUntil(finished::get, 60000);
        // what a finished sync starts after itself (the image exchange, the balances) ends too
        AppHarness.waitUntil(() -> false, 1000);
    }
}
