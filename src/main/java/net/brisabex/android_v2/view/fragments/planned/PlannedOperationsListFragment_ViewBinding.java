/*
 * Binds the list screen's nine view fields to views by id in the source view, and nulls all of
 * them in unbind, which throws if called twice. Every lookup is required, so a missing id or a
 * view of the wrong class fails when the fragment's view is bound, not later when a field is used.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import net.brisabex.android_v2.R;

public class PlannedOperationsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PlannedOperationsListFragment target;

  public PlannedOperationsListFragment_ViewBinding(PlannedOperationsListFragment target,
      View source) {
    this.target = target;

    // Each field is filled from the source view by id, with the expected class checked at lookup.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.addPlanButton = Utils.findRequiredViewAsType(source, R.id.addPlanButton, "field 'addPlanButton'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlannedOperationsListFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.hamburger = null;
    target.addPlanButton = null;
    target.recyclerView = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
  }
}
