/*
 * Wires PasswordSettingsFragment's seven view fields to the views of its inflated layout and
 * releases them again. The constructor resolves each id under the source view with a type check.
 * unbind detaches the target and then nulls every field, so it may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class PasswordSettingsFragment_ViewBinding implements Unbinder {

    private PasswordSettingsFragment target;

    public PasswordSettingsFragment_ViewBinding(PasswordSettingsFragment target, View source) {
        this.target = target;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // is not of the requested type, such as SwitchMaterial here.
        target.passEnabled = Utils.findRequiredViewAsType(source, R.id.passEnabled, "field 'passEnabled'", SwitchMaterial.class);
        target.editTextPassInputLayout = Utils.findRequiredViewAsType(source, R.id.editTextPassInputLayout, "field 'editTextPassInputLayout'", TextInputLayout.class);
        target.editTextPass = Utils.findRequiredViewAsType(source, R.id.editTextPass, "field 'editTextPass'", EditText.class);
        target.showPass = Utils.findRequiredViewAsType(source, R.id.showPass, "field 'showPass'", ImageView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    }

    @Override
    public void unbind() {
        PasswordSettingsFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.passEnabled = null;
        target.editTextPassInputLayout = null;
        target.editTextPass = null;
        target.showPass = null;
        target.buttonCancel = null;
        target.buttonOk = null;
    }
}
