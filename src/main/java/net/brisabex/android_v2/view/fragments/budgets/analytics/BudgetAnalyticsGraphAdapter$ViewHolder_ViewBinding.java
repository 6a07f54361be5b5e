/*
 * Fills the month label, bar container and hint container of one graph row's ViewHolder from views
 * found by id, and nulls them on unbind. Each lookup is required, so a missing id or a view of
 * another type fails when the binding is built.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetAnalyticsGraphAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BudgetAnalyticsGraphAdapter.ViewHolder target;

    public BudgetAnalyticsGraphAdapter$ViewHolder_ViewBinding(BudgetAnalyticsGraphAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.llProgressBars = Utils.findRequiredViewAsType(source, R.id.llProgressBars, "field 'llProgressBars'", LinearLayout.class);
        target.llTextHints = Utils.findRequiredViewAsType(source, R.id.llTextHints, "field 'llTextHints'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BudgetAnalyticsGraphAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.llProgressBars = null;
        target.llTextHints = null;
    }
}
