package net.brisabex.android_v2;

import org.junit.After;

/**
 * A test of the running program: it ends once the work it started in the background is over, and
 * the next test's Application starts as a new process would.
 */
public abstract class AppTestCase {
    @After
    public void endProcess() {
        AppHarness.settle();
        AppHarness.endProcess();
    }
}
