package net.brisabex.android_v2.services;

import android.os.AsyncTask;

import net.brisabex.android_v2.AppHarness;
import net.brisabex.android_v2.AppTestCase;
import net.brisabex.android_v2.model.data.DataManager;

import org.junit.After;

import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

/**
 * A test of the running program that lets the work it started in the background finish before the
 * process ends (syncs, the image exchange a sync starts, Realm's async transactions): work left
 * running would write into the next test's fresh process and break its start.
 */
public abstract class ServiceTestCase extends AppTestCase {

    @After
    public void letBackgroundWorkFinish() {
        for (int round = 0; round < 2; round++) {
            syncsFinished();
            AtomicBoolean tasksDone = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> tasksDone.set(true));
            AppHarness.waitUntil(tasksDone::get, 30000);
            realmWritesDone();
        }
    }

    /** Waits until the Realm writes queued so far (executeTransactionAsync) are done. */
    static boolean realmWritesDone() {
        AtomicBoolean written = new AtomicBoolean();
        Realm.getDefaultInstance().executeTransactionAsync(realm -> { }, () -> written.set(true));
        return AppHarness.waitUntil(written::get, 10000);
    }

    /** Waits until no sync the app started is running any more. */
    static boolean syncsFinished() {
        AtomicBoolean synced = new AtomicBoolean();
        DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> synced.set(true));
        return AppHarness.waitUntil(synced::get, 30000);
    }
}
