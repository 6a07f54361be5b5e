/*
 * Binds NewAccountChooserFragment's annotated view fields to the views of its inflated layout and
 * later releases them. Its name follows ButterKnife's naming convention, so ButterKnife.bind(this,
 * v) in the fragment finds it. The constructor looks up each of the eight ids once, and unbind
 * clears them all, after which the instance cannot be used again.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class NewAccountChooserFragment_ViewBinding implements Unbinder {
  private NewAccountChooserFragment target;

  @UiThread
  public NewAccountChooserFragment_ViewBinding(NewAccountChooserFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw,
    // and the quoted field description names the field in that message.
    target.add_account_title = Utils.findRequiredViewAsType(source, R.id.add_account_title, "field 'add_account_title'", TextView.class);
    target.with_sync_header = Utils.findRequiredViewAsType(source, R.id.with_sync_header, "field 'with_sync_header'", TextView.class);
    target.with_sync_text = Utils.findRequiredViewAsType(source, R.id.with_sync_text, "field 'with_sync_text'", TextView.class);
    target.add_account_title_2 = Utils.findRequiredViewAsType(source, R.id.add_account_title_2, "field 'add_account_title_2'", TextView.class);
    target.with_sync_header_2 = Utils.findRequiredViewAsType(source, R.id.with_sync_header_2, "field 'with_sync_header_2'", TextView.class);
    target.with_sync_text_2 = Utils.findRequiredViewAsType(source, R.id.with_sync_text_2, "field 'with_sync_text_2'", TextView.class);
    target.with_sync_layout = Utils.findRequiredViewAsType(source, R.id.with_sync_layout, "field 'with_sync_layout'", RelativeLayout.class);
    target.without_sync_layout = Utils.findRequiredViewAsType(source, R.id.without_sync_layout, "field 'without_sync_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAccountChooserFragment target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view hierarchy alive once it is
    // unbound.
    target.add_account_title = null;
    target.with_sync_header = null;
    target.with_sync_text = null;
    target.add_account_title_2 = null;
    target.with_sync_header_2 = null;
    target.with_sync_text_2 = null;
    target.with_sync_layout = null;
    target.without_sync_layout = null;
  }
}
