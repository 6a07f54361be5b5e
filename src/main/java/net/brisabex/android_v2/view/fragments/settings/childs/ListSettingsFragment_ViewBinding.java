/*
 * Binds ListSettingsFragment's list, header and two button fields by id from the inflated layout,
 * and sets them back to null on unbind so the fragment stops holding its views.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ListSettingsFragment_ViewBinding implements Unbinder {
    private ListSettingsFragment target;

    public ListSettingsFragment_ViewBinding(ListSettingsFragment target, View source) {
        this.target = target;

        // Each lookup checks the view's id and type and names the field in the error if the view
        // is missing or of another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.settingsList, "field 'listView'", ListView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    }

    @Override
    public void unbind() {
        ListSettingsFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.header = null;
        target.buttonOk = null;
        target.buttonCancel = null;
    }
}
