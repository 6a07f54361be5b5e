/*
 * Connects the four view fields of a CategoryList to views found by id in its root view, and
 * clears them again on unbind.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class CategoryList_ViewBinding implements Unbinder {
    private CategoryList target;

    /**
     * Utils.findRequiredViewAsType throws if an id is missing from the layout or the view has
     * another type, so the layout must hold all four views.
     */
    public CategoryList_ViewBinding(CategoryList target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryList target = this.target;
        // A second unbind call fails because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.tvHeader = null;
        target.buttonCancel = null;
        target.buttonOk = null;
        target.categoryList = null;
    }
}
