/*
 * Shows a one-time hint screen about long-tap and swipe gestures that closes on any tap or on
 * back. Closing removes the fragment through the main activity and records in the JSON settings
 * that the hint should not be shown again.
 */
package net.brisabex.android_v2.view.fragments.budgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class BudgetHintFragment extends BaseFragment {

	public static BudgetHintFragment newInstance () {
		return new BudgetHintFragment();
	}

	@BindView(R.id.tvLongTapHint) TextView tvLongTapHint;
	@BindView(R.id.tvSwipeHint) TextView tvSwipeHint;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.budget_hint_fragment, container, false);

		ButterKnife.bind(this, v);
		setClickListeners(v);
		setViewFonts();

		return v;
	}

	private void setViewFonts() {
		FontUtils.set(tvLongTapHint, FontUtils.Fonts.ROBOTO_BOLD);
		FontUtils.set(tvSwipeHint, FontUtils.Fonts.ROBOTO_BOLD);
	}

	private void setClickListeners(View v) {
		// The listener sits on the root view, so a tap anywhere on the screen dismisses the hint.
		v.setOnClickListener(view -> onBackPressed());
	}

	@Override
	public void onBackPressed () {
		MainActivity activity = App.getInstance().getWeakMainActivity();
		// Prefers the activity held by the App instance; if there is none, it falls back to this
		// fragment's own main activity and switches the screen to the MAIN state.
		if (activity != null) {
			activity.getFragmentController().removeFragmentFromScreen(this);
		}
		else {
			getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
		}

		//update app settings (prevent fragment from being shown again)
		DataManager dm = DataManager.getInstance();
		// Reads the whole settings object, sets only the flag, and writes the object back.
		SettingsContainerJson settings = dm.getJsonSettings();
		settings.trainingPreferences.dontShowBudgetHintFragment = true;
		dm.setJsonSettings(settings);
	}
}
