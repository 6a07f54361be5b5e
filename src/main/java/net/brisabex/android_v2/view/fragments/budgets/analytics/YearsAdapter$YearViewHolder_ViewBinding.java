/*
 * Binds the year label of one YearsAdapter row by id and nulls it on unbind. The lookup is
 * required, so a missing or wrongly typed view fails when the binding is built, and unbinding
 * twice throws.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class YearsAdapter$YearViewHolder_ViewBinding implements Unbinder {
    private YearsAdapter.YearViewHolder target;

    public YearsAdapter$YearViewHolder_ViewBinding(YearsAdapter.YearViewHolder target, View source) {
        this.target = target;

        target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
    }

    @Override
    public void unbind() {
        YearsAdapter.YearViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yearText = null;
    }
}
