/*
 * Binds the four views of a MultiCategoryAdapter row to the holder's fields by id, and unbind
 * clears them again so the holder no longer refers to those views.
 */
package net.brisabex.android_v2.view.fragments.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MultiCategoryAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private MultiCategoryAdapter.ViewHolder target;

    @UiThread
    public MultiCategoryAdapter$ViewHolder_ViewBinding(MultiCategoryAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // given class; the quoted string names the field in that error.
        target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.signChar = Utils.findRequiredViewAsType(source, R.id.signChar, "field 'signChar'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MultiCategoryAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whole_item = null;
        target.icon = null;
        target.signChar = null;
        target.name = null;
    }
}
