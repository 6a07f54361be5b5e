package net.brisabex.android_v2.operations;

import net.brisabex.android_v2.AppTestCase;

import org.junit.After;

/** The tests of this package: each waits for the syncs it caused before its process ends. */
public abstract class OperationsTestCase extends AppTestCase {
    @After
    public void settle() {
        Ops.settle();
    }
}
