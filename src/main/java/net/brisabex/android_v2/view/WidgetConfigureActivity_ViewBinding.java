/*
 * Fills and later clears the view fields of a WidgetConfigureActivity: the constructors look up
 * each required view by id and assign it, and unbind nulls those fields and refuses a second call.
 */
package net.brisabex.android_v2.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;

public class WidgetConfigureActivity_ViewBinding implements Unbinder {
	private WidgetConfigureActivity target;

	@UiThread
	public WidgetConfigureActivity_ViewBinding(WidgetConfigureActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WidgetConfigureActivity_ViewBinding(WidgetConfigureActivity target, View source) {
		this.target = target;

		target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
		target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
		target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
		target.tv_choose_account = Utils.findRequiredViewAsType(source, R.id.tv_choose_account, "field 'tv_choose_account'", TextView.class);
		target.rv_accounts = Utils.findRequiredViewAsType(source, R.id.rv_accounts, "field 'rv_accounts'", RecyclerView.class);
		target.showTotalBalance = Utils.findRequiredViewAsType(source, R.id.showTotalBalance, "field 'showTotalBalance'", SwitchMaterial.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WidgetConfigureActivity target = this.target;
		// The held activity doubles as the cleared flag: null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Once these fields are nulled, the activity keeps none of the views that this binding
		// assigned.
		target.buttonCancel = null;
		target.buttonOk = null;
		target.header = null;
		target.rl1 = null;
		target.icon = null;
		target.text1 = null;
		target.tv_choose_account = null;
		target.rv_accounts = null;
		target.showTotalBalance = null;
	}
}
