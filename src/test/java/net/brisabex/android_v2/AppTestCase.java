package net.brisabex.android_v2;

import org.junit.After;

/** A test of the running program: each test's Application starts as a new process would. */
public abstract class AppTestCase {
    @After
    public void endProcess() {
        AppHarness.endProcess();
    }
}
