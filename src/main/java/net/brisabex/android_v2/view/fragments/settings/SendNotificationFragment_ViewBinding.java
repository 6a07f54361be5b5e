package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.brisabex.android_v2.R;

/**
 * Binds the header, list, two buttons and fab of the screen. Each lookup throws if the id is
 * absent or the view has another type.
 */
public class SendNotificationFragment_ViewBinding implements Unbinder
{
	private SendNotificationFragment target;

	public SendNotificationFragment_ViewBinding( SendNotificationFragment target, View source )
	{
		this.target = target;

		target.header       = Utils.findRequiredViewAsType( source, R.id.header, "field 'header'", TextView.class );
		target.recyclerView = Utils.findRequiredViewAsType( source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class );
		target.buttonCancel = Utils.findRequiredViewAsType( source, R.id.buttonCancel, "field 'buttonCancel'", Button.class );
		target.buttonOk     = Utils.findRequiredViewAsType( source, R.id.buttonOk, "field 'buttonOk'", Button.class );
		target.fab          = Utils.findRequiredViewAsType( source, R.id.fab, "field 'fab'", FloatingActionButton.class );
	}

	@Override
	public void unbind( )
	{
		// target is copied and the field is cleared before the views are nulled, so a repeated
		// unbind throws instead of passing unnoticed.
		SendNotificationFragment target = this.target;
		if( target == null )
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.header       = null;
		target.recyclerView = null;
		target.buttonCancel = null;
		target.buttonOk     = null;
		target.fab          = null;
	}
}
