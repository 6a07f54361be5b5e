/*
 * Binds and releases the views of one sub-category list row. The constructor looks up six required
 * views in the row layout and stores them in the holder's fields, and unbind later clears the same
 * fields. findRequiredViewAsType throws when a view id is missing or has another type, so the
 * layout must contain all six views with matching types.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class SubCatAdapterWithTurnovers$subCatViewHolder_ViewBinding implements Unbinder {

    private SubCatAdapterWithTurnovers.subCatViewHolder target;

    public SubCatAdapterWithTurnovers$subCatViewHolder_ViewBinding(
            SubCatAdapterWithTurnovers.subCatViewHolder target, View source) {

        this.target = target;

        target.top_pad = Utils.findRequiredViewAsType(source, R.id.top_pad, "field 'top_pad'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.turnover = Utils.findRequiredViewAsType(source, R.id.turnover, "field 'turnover'", TextView.class);
        target.remains = Utils.findRequiredViewAsType(source, R.id.remains, "field 'remains'", TextView.class);
        target.rlSubCategory = Utils.findRequiredViewAsType(source, R.id.rlSubCategory, "field 'rlSubCategory'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SubCatAdapterWithTurnovers.subCatViewHolder target = this.target;
        // Each binding can be cleared only once. A second unbind finds the target already nulled
        // and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_pad = null;
        target.progressBar = null;
        target.name = null;
        target.turnover = null;
        target.remains = null;
        target.rlSubCategory = null;
    }
}
