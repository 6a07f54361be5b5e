/*
 * Connects the views of an inflated layout to the fields of an OfferPremiumFragment, and later
 * disconnects them. The constructor finds each view by id under the given root view and stores it
 * in the matching field of the target. It also keeps the target, so unbind can later clear those
 * same fields. Each instance supports one unbind call; after that it no longer holds the fragment,
 * and a second call throws.
 */
package net.brisabex.android_v2.view.fragments.settings.premium;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class OfferPremiumFragment_ViewBinding implements Unbinder {

    /**
     * This holds the fragment from construction until unbind; null here means the bindings have
     * already been cleared.
     */
    private OfferPremiumFragment target;

    public OfferPremiumFragment_ViewBinding(OfferPremiumFragment target, View source) {
        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws IllegalStateException, naming
        // the field, if the id is missing under source or the view is not the stated class. A
        // layout that lacks any of these ids therefore fails here at binding time, not later when
        // the field is used.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.text_0_ = Utils.findRequiredViewAsType(source, R.id.text_0_, "field 'text_0_'", TextView.class);
        target.text_1_ = Utils.findRequiredViewAsType(source, R.id.text_1_, "field 'text_1_'", TextView.class);
        target.text_2_ = Utils.findRequiredViewAsType(source, R.id.text_2_, "field 'text_2_'", TextView.class);
        target.text_3_ = Utils.findRequiredViewAsType(source, R.id.text_3_, "field 'text_3_'", TextView.class);
        target.text_4_ = Utils.findRequiredViewAsType(source, R.id.text_4_, "field 'text_4_'", TextView.class);
        target.text_5_ = Utils.findRequiredViewAsType(source, R.id.text_5_, "field 'text_5_'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.freePremiumRequest = Utils.findRequiredViewAsType(source, R.id.freePremiumRequest, "field 'freePremiumRequest'", Button.class);
        target.bUsePromo = Utils.findRequiredViewAsType(source, R.id.bUsePromo, "field 'bUsePromo'", Button.class);
        target.bBuy = Utils.findRequiredViewAsType(source, R.id.bBuy, "field 'bBuy'", Button.class);
        target.rlBuyPlaymarket = Utils.findRequiredViewAsType(source, R.id.rlBuyPlaymarket, "field 'rlBuyPlaymarket'", RelativeLayout.class);
        target.rlOtherActions = Utils.findRequiredViewAsType(source, R.id.rlOtherActions, "field 'rlOtherActions'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OfferPremiumFragment target = this.target;
        // A second unbind fails loudly here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding stops holding
        // the fragment even though the nulling below is plain field writes.
        this.target = null;

        // Every field bound in the constructor is nulled, so the fragment no longer refers to the
        // old view hierarchy; any later use of these fields in the fragment sees null.
        target.header = null;
        target.buttonCancel = null;
        target.buttonOk = null;
        target.text_0_ = null;
        target.text_1_ = null;
        target.text_2_ = null;
        target.text_3_ = null;
        target.text_4_ = null;
        target.text_5_ = null;
        target.scrollView = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.freePremiumRequest = null;
        target.bUsePromo = null;
        target.bBuy = null;
        target.rlBuyPlaymarket = null;
        target.rlOtherActions = null;
    }
}
