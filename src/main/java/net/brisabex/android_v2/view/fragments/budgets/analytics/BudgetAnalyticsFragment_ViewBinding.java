/*
 * Connects the four view fields of BudgetAnalyticsFragment to the views with matching ids in the
 * inflated layout, and nulls them again on unbind. Each lookup is required, so a missing id or a
 * view of another type fails when the binding is built.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetAnalyticsFragment_ViewBinding implements Unbinder {
    private BudgetAnalyticsFragment target;

    public BudgetAnalyticsFragment_ViewBinding(BudgetAnalyticsFragment target, View source) {
        this.target = target;

        target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
        target.graphRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphRecyclerView, "field 'graphRecyclerView'", RecyclerView.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.tvAllBudgetsLabel = Utils.findRequiredViewAsType(source, R.id.tvAllBudgetsLabel, "field 'tvAllBudgetsLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        BudgetAnalyticsFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches any repeat call and the
        // fragment reference is released.
        this.target = null;

        target.monthRecyclerView = null;
        target.graphRecyclerView = null;
        target.categoryRecyclerView = null;
        target.tvAllBudgetsLabel = null;
    }
}
