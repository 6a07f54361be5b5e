/*
 * Binds the subscription-plan row holder's promo_icon and state_button fields to views looked up
 * by id in the row view, and clears both fields again in unbind. Both lookups are required and
 * typed, so a wrong or absent view fails as soon as the binding is constructed.
 */
package net.brisabex.android_v2.view.fragments.settings.premium;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class OfferPremiumFragment$Adapter$VH_ViewBinding implements Unbinder {
  private OfferPremiumFragment.Adapter.VH target;

  @UiThread
  public OfferPremiumFragment$Adapter$VH_ViewBinding(OfferPremiumFragment.Adapter.VH target,
      View source) {
    this.target = target;

    target.promo_icon = Utils.findRequiredViewAsType(source, R.id.promo_icon, "field 'promo_icon'", ImageView.class);
    target.state_button = Utils.findRequiredViewAsType(source, R.id.state_button, "field 'state_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferPremiumFragment.Adapter.VH target = this.target;
    // Because the target is nulled right after this check, unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promo_icon = null;
    target.state_button = null;
  }
}
