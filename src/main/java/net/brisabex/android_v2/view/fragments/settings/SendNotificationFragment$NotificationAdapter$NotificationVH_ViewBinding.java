package net.brisabex.android_v2.view.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

/**
 * Binds the four text views of a notification row. Each lookup throws if the id is absent or the
 * view is not a TextView.
 */
public class SendNotificationFragment$NotificationAdapter$NotificationVH_ViewBinding implements Unbinder
{
	private SendNotificationFragment.NotificationAdapter.NotificationVH target;

	public SendNotificationFragment$NotificationAdapter$NotificationVH_ViewBinding( SendNotificationFragment.NotificationAdapter.NotificationVH target, View source )
	{
		this.target = target;

		target.date             = Utils.findRequiredViewAsType( source, R.id.date, "field 'date'", TextView.class );
		target.sbn              = Utils.findRequiredViewAsType( source, R.id.sbn, "field 'sbn'", TextView.class );
		target.notificationTitle = Utils.findRequiredViewAsType( source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class );
		target.notificationText = Utils.findRequiredViewAsType( source, R.id.notificationText, "field 'notificationText'", TextView.class );
	}

	@Override
	public void unbind( )
	{
		// target is copied and the field is cleared first, so a second unbind fails with "Bindings
		// already cleared." instead of repeating silently.
		SendNotificationFragment.NotificationAdapter.NotificationVH target = this.target;
		if( target == null )
		{
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.date             = null;
		target.sbn              = null;
		target.notificationTitle = null;
		target.notificationText = null;
	}
}
