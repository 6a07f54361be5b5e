/*
 * Connects AccountMentionInfoFragment's @BindView fields to the views of its inflated layout and
 * later clears them. The fragment's ButterKnife.bind(this, view) call builds this object, and each
 * field is looked up in the constructor. unbind resets them so the fragment drops views it no
 * longer shows.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountMentionInfoFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null once unbind has run.
   */
  private AccountMentionInfoFragment target;

  @UiThread
  public AccountMentionInfoFragment_ViewBinding(AccountMentionInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing under source or the
    // view has another type.
    target.rlOverlay = Utils.findRequiredViewAsType(source, R.id.rlOverlay, "field 'rlOverlay'", RelativeLayout.class);
    target.rlWhitePanel = Utils.findRequiredViewAsType(source, R.id.rlWhitePanel, "field 'rlWhitePanel'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.coloredHeader = Utils.findRequiredViewAsType(source, R.id.coloredHeader, "field 'coloredHeader'", ImageView.class);
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.commentLabel, "field 'commentLabel'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMentionInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOverlay = null;
    target.rlWhitePanel = null;
    target.rlHeader = null;
    target.coloredHeader = null;
    target.headerLabel = null;
    target.deleteIcon = null;
    target.commentLabel = null;
    target.etComment = null;
  }
}
