/*
 * Adapts a list of KeyPare to a spinner, showing each title in a row_spinner layout and using the
 * same row for the closed spinner and its drop-down list.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

public class SpinnerAdapter extends ArrayAdapter<KeyPare> {

	/**
	 * Keeps its own reference to the list passed in, and getView reads the titles from it by
	 * position.
	 */
	private final ArrayList<KeyPare> objects;

	public SpinnerAdapter(MainActivity activity, ArrayList<KeyPare> objects) {
		super(activity, R.layout.row_spinner, objects);
		this.objects = objects;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and given the Roboto Light font only the first time; recycled views
		// bring their holder back from the tag, so each view gets its font once.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_spinner, parent, false);
			holder.text = ( (TextView) convertView.findViewById(R.id.text) );
			FontUtils.set(holder.text, FontUtils.Fonts.ROBOTO_LIGHT);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(objects.get(position).title);
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down entries reuse getView, so they look the same as the selected item.
		return getView(position, convertView, parent);
	}

	private static class ViewHolder {
		TextView text;
	}

}
