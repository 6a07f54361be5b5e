/*
 * Wires TransactionInfoFragment's annotated view fields to the views of its layout and clears them
 * again. The constructor looks up twelve ids inside the given root and assigns each to its field;
 * unbind nulls the same twelve fields. Construct once after inflation and call unbind once on
 * teardown.
 */
package net.brisabex.android_v2.view.fragments.operations.operationInfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class TransactionInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private TransactionInfoFragment target;

  /**
   * Every lookup here is required and type-checked. A missing id, or a view of another class,
   * throws IllegalStateException naming the field, so the layout must keep all twelve ids with
   * these view types.
   */
  public TransactionInfoFragment_ViewBinding(TransactionInfoFragment target, View source) {
    this.target = target;

    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rlOverlay, "field 'rlOverlay'", RelativeLayout.class);
    target.rlIncludeTarget = Utils.findRequiredViewAsType(source, R.id.rlIncludeTarget, "field 'rlIncludeTarget'", RelativeLayout.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.editIcon, "field 'editIcon'", ImageView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.copyIcon = Utils.findRequiredViewAsType(source, R.id.copyIcon, "field 'copyIcon'", ImageView.class);
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.upButton = Utils.findRequiredViewAsType(source, R.id.upButton, "field 'upButton'", ImageButton.class);
    target.downButton = Utils.findRequiredViewAsType(source, R.id.downButton, "field 'downButton'", ImageButton.class);
    target.llGeoGroup = Utils.findRequiredViewAsType(source, R.id.llGeoGroup, "field 'llGeoGroup'", LinearLayout.class);
    target.llReceiptGroup = Utils.findRequiredViewAsType(source, R.id.llReceiptGroup, "field 'llReceiptGroup'", LinearLayout.class);
    target.llImageGroup = Utils.findRequiredViewAsType(source, R.id.llImageGroup, "field 'llImageGroup'", LinearLayout.class);
    target.transactionImage = Utils.findRequiredViewAsType(source, R.id.transactionImage, "field 'transactionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is taken and this.target cleared before any field is nulled, so a second call to
    // unbind throws rather than silently repeating.
    TransactionInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's click targets and panel containers are null, so any of its methods
    // that touch them would throw NullPointerException.
    target.rlOverlay = null;
    target.rlIncludeTarget = null;
    target.editIcon = null;
    target.deleteIcon = null;
    target.copyIcon = null;
    target.headerLabel = null;
    target.upButton = null;
    target.downButton = null;
    target.llGeoGroup = null;
    target.llReceiptGroup = null;
    target.llImageGroup = null;
    target.transactionImage = null;
  }
}
