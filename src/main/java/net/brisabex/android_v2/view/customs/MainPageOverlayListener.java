/*
 * Abstract click listener with no members of its own; subclasses implement onClick.
 */
package net.brisabex.android_v2.view.customs;

import android.view.View;

public abstract class MainPageOverlayListener implements View.OnClickListener{

}
