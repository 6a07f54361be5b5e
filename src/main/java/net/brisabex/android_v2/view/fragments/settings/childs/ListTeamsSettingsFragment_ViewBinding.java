/*
 * Fills the five bound view fields of ListTeamsSettingsFragment from the inflated layout by id and
 * sets them back to null on unbind.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class ListTeamsSettingsFragment_ViewBinding implements Unbinder {
    private ListTeamsSettingsFragment target;

    public ListTeamsSettingsFragment_ViewBinding(ListTeamsSettingsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. If the view
        // is missing or has another type, it throws an exception whose message includes the quoted
        // field description.
        target.listView = Utils.findRequiredViewAsType(source, R.id.settingsList, "field 'listView'", ListView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.addTeamButton = Utils.findRequiredViewAsType(source, R.id.addTeamButton, "field 'addTeamButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        ListTeamsSettingsFragment target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment keeps no references to views once it is unbound.
        target.listView = null;
        target.header = null;
        target.buttonCancel = null;
        target.buttonOk = null;
        target.addTeamButton = null;
    }
}
