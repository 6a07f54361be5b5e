/*
 * Connects a MainHolder to the views of a layout: the constructor looks up each required view by
 * id and stores it in the holder's public fields, and unbind later clears those fields again. The
 * holder is kept in a private field between the two calls, which is how unbind detects a second
 * call. Construction must happen on the UI thread and before any code reads the holder's fields;
 * after unbind, all of the holder's view fields are null.
 */
package net.brisabex.android_v2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class MainHolder_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind runs; null afterward marks the bindings as cleared.
	 */
	private MainHolder target;

	@UiThread
	public MainHolder_ViewBinding(MainHolder target, View source) {
		this.target = target;

		target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
		target.last_sync_text = Utils.findRequiredViewAsType(source, R.id.last_sync_text, "field 'last_sync_text'", TextView.class);
		target.last_update = Utils.findRequiredViewAsType(source, R.id.last_update, "field 'last_update'", TextView.class);
		target.hello_name = Utils.findRequiredViewAsType(source, R.id.hello_name, "field 'hello_name'", TextView.class);
		target.hello_family = Utils.findRequiredViewAsType(source, R.id.hello_family, "field 'hello_family'", TextView.class);
		target.force_update = Utils.findRequiredViewAsType(source, R.id.force_update, "field 'force_update'", ImageView.class);
		target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
		// footer is declared as a plain View, so it needs no type check and uses the untyped
		// lookup.
		target.footer = Utils.findRequiredView(source, R.id.footer, "field 'footer'");
		target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ViewGroup.class);
		target.statistic = Utils.findRequiredViewAsType(source, R.id.statistic, "field 'statistic'", ViewGroup.class);
		target.operation_list = Utils.findRequiredViewAsType(source, R.id.operation_list, "field 'operation_list'", ViewGroup.class);
		target.planned = Utils.findRequiredViewAsType(source, R.id.planned, "field 'planned'", ViewGroup.class);
		target.account_groups = Utils.findRequiredViewAsType(source, R.id.account_groups, "field 'account_groups'", ViewGroup.class);
		target.debts = Utils.findRequiredViewAsType(source, R.id.debts, "field 'debts'", ViewGroup.class);
		target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ViewGroup.class);
		target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ViewGroup.class);
		target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", ViewGroup.class);
		target.photo_gallery = Utils.findRequiredViewAsType(source, R.id.photo_gallery, "field 'photo_gallery'", ViewGroup.class);
		target.shop_lists = Utils.findRequiredViewAsType(source, R.id.shop_lists, "field 'shop_lists'", ViewGroup.class);
		target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", ViewGroup.class);
		target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", ViewGroup.class);
		target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", ViewGroup.class);
		target.training_button = Utils.findRequiredViewAsType(source, R.id.training_button, "field 'training_button'", Button.class);
		target.iconInstagram = Utils.findRequiredViewAsType(source, R.id.iconInstagram, "field 'iconInstagram'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainHolder target = this.target;
		// Calling unbind a second time throws here rather than nulling an already emptied holder
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference before clearing the fields makes any later unbind hit the check
		// above.
		this.target = null;

		// Nulling every field releases the view hierarchy from the holder, so a holder that
		// outlives its activity does not keep that activity's views in memory.
		target.fragmentContainer = null;
		target.last_sync_text = null;
		target.last_update = null;
		target.hello_name = null;
		target.hello_family = null;
		target.force_update = null;
		target.drawer = null;
		target.footer = null;
		target.main = null;
		target.statistic = null;
		target.operation_list = null;
		target.planned = null;
		target.account_groups = null;
		target.debts = null;
		target.profile = null;
		target.settings = null;
		target.help = null;
		target.photo_gallery = null;
		target.shop_lists = null;
		target.budget = null;
		target.push = null;
		target.logout = null;
		target.training_button = null;
		target.iconInstagram = null;
	}
}
