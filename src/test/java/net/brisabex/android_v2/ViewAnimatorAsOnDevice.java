package net.brisabex.android_v2;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's ViewAnimator (robolectric.properties): Robolectric's own shadow kept the shown child
 * in a field of its own, which ViewSwitcher.getNextView never read, so each TextSwitcher.setText
 * wrote into the second child, and a second call (the main page's totals at a start with a stored
 * login) showed the first, empty one. This shadow leaves ViewAnimator's own code to run, as on a
 * device.
 */
@Implements(ViewAnimator.class)
public class ViewAnimatorAsOnDevice extends ShadowViewGroup {
}
