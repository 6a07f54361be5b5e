/*
 * Binds CheckAmounts' four view fields by id from the inflated layout, and sets them back to null
 * on unbind so the fragment stops holding its views.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class CheckAmounts_ViewBinding implements Unbinder {
    private CheckAmounts target;

    /**
     * Each lookup checks the view's id and type and names the field in the error if the view is
     * missing or of another type.
     */
    public CheckAmounts_ViewBinding(CheckAmounts target, View source) {
        this.target = target;

        target.btnAccounts = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'btnAccounts'", Button.class);
        target.btnTurnovers = Utils.findRequiredViewAsType(source, R.id.turnovers, "field 'btnTurnovers'", Button.class);
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tvLog, "field 'tvLog'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CheckAmounts target = this.target;
        // A second unbind throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call sees the
        // cleared state.
        this.target = null;

        target.btnAccounts = null;
        target.btnTurnovers = null;
        target.tvLog = null;
        target.scrollView = null;
    }
}
