/*
 * Connects each view field of GiftSubscriptionIsFinishingFragment to the view with the matching ID
 * inside a given root view, and clears the fields again on request. The constructor fills all
 * twenty fields in one pass and keeps the fragment as its target. unbind drops that target and
 * nulls the same twenty fields, so it must follow construction and may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class GiftSubscriptionIsFinishingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a null value is what marks the
   * binding as cleared.
   */
  private GiftSubscriptionIsFinishingFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws an exception naming the field when an
   * ID is missing from source or its view has a different class. A layout change must therefore
   * keep every ID below with the same widget type.
   */
  @UiThread
  public GiftSubscriptionIsFinishingFragment_ViewBinding(
      GiftSubscriptionIsFinishingFragment target, View source) {
    this.target = target;

    target.shield_icon = Utils.findRequiredViewAsType(source, R.id.shield_icon, "field 'shield_icon'", ImageView.class);
    target.text_header = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'text_header'", TextView.class);
    target.rlPercents = Utils.findRequiredViewAsType(source, R.id.rlPercents, "field 'rlPercents'", RelativeLayout.class);
    target.ll_days = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'll_days'", LinearLayout.class);
    target.remain1 = Utils.findRequiredViewAsType(source, R.id.remain1, "field 'remain1'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.remain2 = Utils.findRequiredViewAsType(source, R.id.remain2, "field 'remain2'", TextView.class);
    target.fifty_percents = Utils.findRequiredViewAsType(source, R.id.fifty_percents, "field 'fifty_percents'", TextView.class);
    target.fifty_percents2 = Utils.findRequiredViewAsType(source, R.id.fifty_percents2, "field 'fifty_percents2'", TextView.class);
    target.for_premium = Utils.findRequiredViewAsType(source, R.id.for_premium, "field 'for_premium'", TextView.class);
    target.feature_list = Utils.findRequiredViewAsType(source, R.id.feature_list, "field 'feature_list'", TextView.class);
    target.close_button = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'close_button'", ImageView.class);
    target.buy_button = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'buy_button'", RelativeLayout.class);
    target.promo_buy_year = Utils.findRequiredViewAsType(source, R.id.promo_buy_year, "field 'promo_buy_year'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    target.feature_1 = Utils.findRequiredViewAsType(source, R.id.feature_1, "field 'feature_1'", TextView.class);
    target.feature_2 = Utils.findRequiredViewAsType(source, R.id.feature_2, "field 'feature_2'", TextView.class);
    target.feature_3 = Utils.findRequiredViewAsType(source, R.id.feature_3, "field 'feature_3'", TextView.class);
    target.feature_4 = Utils.findRequiredViewAsType(source, R.id.feature_4, "field 'feature_4'", TextView.class);
    target.feature_5 = Utils.findRequiredViewAsType(source, R.id.feature_5, "field 'feature_5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSubscriptionIsFinishingFragment target = this.target;
    // A second call throws here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the discarded view hierarchy be collected while the fragment
    // lives on; any later read of these fields gets null.
    target.shield_icon = null;
    target.text_header = null;
    target.rlPercents = null;
    target.ll_days = null;
    target.remain1 = null;
    target.days = null;
    target.remain2 = null;
    target.fifty_percents = null;
    target.fifty_percents2 = null;
    target.for_premium = null;
    target.feature_list = null;
    target.close_button = null;
    target.buy_button = null;
    target.promo_buy_year = null;
    target.disclaimer = null;
    target.feature_1 = null;
    target.feature_2 = null;
    target.feature_3 = null;
    target.feature_4 = null;
    target.feature_5 = null;
  }
}
