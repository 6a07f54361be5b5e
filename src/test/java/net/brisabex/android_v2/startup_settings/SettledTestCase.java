package net.brisabex.android_v2.startup_settings;

import net.brisabex.android_v2.AppTestCase;

import org.junit.After;

/**
 * A test of the running program that ends only once the background work it started is over (its
 * syncs, the AsyncTasks and HTTP calls they start, the splash screen's queue): that work would
 * otherwise go on after the test and reach the next test's main looper, DataManager and Realm.
 */
public abstract class SettledTestCase extends AppTestCase {

    @After
    public void awaitBackgroundWork() {
        Screens.awaitBackgroundWork(30000);
    }
}
