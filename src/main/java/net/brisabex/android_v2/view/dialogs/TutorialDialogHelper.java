/*
 * Shows a modal dialog with a title and an animated picture from a raw resource, hosted by the
 * current MainActivity. The dialog cannot be cancelled by back or by touching outside; only its
 * button closes it.
 */
package net.brisabex.android_v2.view.dialogs;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.utils.FontUtils;

public class TutorialDialogHelper {
	
	public static void showTutorialPictureDialog(@RawRes int resourceId, @StringRes int titleId) {

		MainActivity mainActivity = App.getInstance().getWeakMainActivity();
		// Without a live main activity there is no window to attach to, so the call does nothing.
		if (mainActivity == null) return;

		View view = LayoutInflater
				.from(mainActivity)
				.inflate(R.layout.tutorial_picture_dialog, null);

		ImageView image = view.findViewById(R.id.image);

		View okButton = view.findViewById(R.id.button);

		TextView title = view.findViewById(R.id.label);
		title.setText(titleId);

		// Glide loads the raw resource into the ImageView, so an animated image plays there.
		Glide.with(mainActivity)
				.load(resourceId)
				.into(image);
		
		FontUtils.set(okButton, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(title, FontUtils.Fonts.ROBOTO_LIGHT);

		AlertDialog dialog = new AlertDialog.Builder(mainActivity)
				.setView(view)
				.setCancelable(false)
				.create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		
		// The listener is attached after show(); it only has to be present before the user taps.
		okButton.setOnClickListener(view2 -> dialog.dismiss());
	}
}
