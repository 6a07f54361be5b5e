package net.brisabex.android_v2.startup_settings;

import net.brisabex.android_v2.AppTestCase;

import org.junit.After;

/**
 * A test of the running program that ends only once the syncs it started are over: their results
 * would otherwise reach the main looper, and the data, of the next test's process.
 */
public abstract class SettledTestCase extends AppTestCase {

    @After
    public void awaitSyncs() {
        Screens.awaitSyncs(20000);
    }
}
