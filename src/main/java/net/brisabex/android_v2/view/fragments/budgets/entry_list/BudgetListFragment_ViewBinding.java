/*
 * Connects a BudgetListFragment to the views of its inflated layout for ButterKnife: the
 * constructor looks up five views by id in the root view and writes them into the fragment's
 * annotated fields, and unbind clears them again. It keeps a reference to the fragment only
 * between those two calls.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_list;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class BudgetListFragment_ViewBinding implements Unbinder {
    private BudgetListFragment target;

    public BudgetListFragment_ViewBinding(BudgetListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view is of another type.
        target.buttonExpense = Utils.findRequiredViewAsType(source, R.id.buttonExpense, "field 'buttonExpense'", Button.class);
        target.buttonIncome = Utils.findRequiredViewAsType(source, R.id.buttonIncome, "field 'buttonIncome'", Button.class);
        target.catFlipper = Utils.findRequiredViewAsType(source, R.id.catFlipper, "field 'catFlipper'", ViewFlipper.class);
        target.rvCategoriesExpense = Utils.findRequiredViewAsType(source, R.id.rvCategoriesExpense, "field 'rvCategoriesExpense'", RecyclerView.class);
        target.rvCategoriesIncome = Utils.findRequiredViewAsType(source, R.id.rvCategoriesIncome, "field 'rvCategoriesIncome'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BudgetListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonExpense = null;
        target.buttonIncome = null;
        target.catFlipper = null;
        target.rvCategoriesExpense = null;
        target.rvCategoriesIncome = null;
    }
}
