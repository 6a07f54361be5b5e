/*
 * Looks up each view that DebtsDetailsAdapter.DetailVH uses in a row's root view and stores it in
 * the holder's matching field, then clears those same fields on unbind. The constructor does every
 * lookup at once, so the holder is fully filled before any of its own code touches a view. unbind
 * may run only once; after it, every view field of the holder is null.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can drop all of the holder's view references
 * with a single call.
 */
public class DebtsDetailsAdapter$DetailVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private DebtsDetailsAdapter.DetailVH target;

  /**
   * Must run on the UI thread. Each Utils.findRequiredView* call throws, naming the field from its
   * description string, if the id is absent from source. The typed variant also throws if the view
   * is not of the given class, so a layout without one of these ids fails here rather than at
   * first use.
   */
  @UiThread
  public DebtsDetailsAdapter$DetailVH_ViewBinding(DebtsDetailsAdapter.DetailVH target, View source) {
    this.target = target;

    target.debtSum = Utils.findRequiredViewAsType(source, R.id.debtSum, "field 'debtSum'", TextView.class);
    target.refundDate = Utils.findRequiredViewAsType(source, R.id.refundDate, "field 'refundDate'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.refundLabel = Utils.findRequiredViewAsType(source, R.id.refundLabel, "field 'refundLabel'", TextView.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.commentLabel, "field 'commentLabel'", TextView.class);
    // half_overlay is kept as a plain View, so only its presence is checked, not its type.
    target.half_overlay = Utils.findRequiredView(source, R.id.half_overlay, "field 'half_overlay'");
    target.slide_panel = Utils.findRequiredViewAsType(source, R.id.slide_panel, "field 'slide_panel'", GridLayout.class);
    target.icon_plus = Utils.findRequiredViewAsType(source, R.id.icon_plus, "field 'icon_plus'", ImageView.class);
    target.text_plus = Utils.findRequiredViewAsType(source, R.id.text_plus, "field 'text_plus'", TextView.class);
    target.icon_minus = Utils.findRequiredViewAsType(source, R.id.icon_minus, "field 'icon_minus'", ImageView.class);
    target.text_minus = Utils.findRequiredViewAsType(source, R.id.text_minus, "field 'text_minus'", TextView.class);
    target.icon_show_operations = Utils.findRequiredViewAsType(source, R.id.icon_show_operations, "field 'icon_show_operations'", ImageView.class);
    target.text_show_operations = Utils.findRequiredViewAsType(source, R.id.text_show_operations, "field 'text_show_operations'", TextView.class);
    target.icon_notify = Utils.findRequiredViewAsType(source, R.id.icon_notify, "field 'icon_notify'", ImageView.class);
    target.text_notify = Utils.findRequiredViewAsType(source, R.id.text_notify, "field 'text_notify'", TextView.class);
    target.icon_forget = Utils.findRequiredViewAsType(source, R.id.icon_forget, "field 'icon_forget'", ImageView.class);
    target.text_forget = Utils.findRequiredViewAsType(source, R.id.text_forget, "field 'text_forget'", TextView.class);
    target.icon_delete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'icon_delete'", ImageView.class);
    target.text_delete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'text_delete'", TextView.class);
    target.spoiler = Utils.findRequiredViewAsType(source, R.id.spoiler, "field 'spoiler'", ImageView.class);
    target.wholeItem = Utils.findRequiredViewAsType(source, R.id.wholeItem, "field 'wholeItem'", RelativeLayout.class);
    target.icon_delay = Utils.findRequiredViewAsType(source, R.id.icon_delay, "field 'icon_delay'", ImageView.class);
  }

  @Override
  public void unbind() {
    DebtsDetailsAdapter.DetailVH target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the holder afterwards.
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added there must be
    // cleared here too.
    target.debtSum = null;
    target.refundDate = null;
    target.comment = null;
    target.refundLabel = null;
    target.commentLabel = null;
    target.half_overlay = null;
    target.slide_panel = null;
    target.icon_plus = null;
    target.text_plus = null;
    target.icon_minus = null;
    target.text_minus = null;
    target.icon_show_operations = null;
    target.text_show_operations = null;
    target.icon_notify = null;
    target.text_notify = null;
    target.icon_forget = null;
    target.text_forget = null;
    target.icon_delete = null;
    target.text_delete = null;
    target.spoiler = null;
    target.wholeItem = null;
    target.icon_delay = null;
  }
}
