/*
 * Holds the main screen's navigation drawer, fragment container and drawer menu views, filling its
 * public fields through ButterKnife from the activity passed to the constructor. Once the views
 * are bound, the constructor registers a drawer listener that rewrites the last-update label from
 * the stored settings each time the drawer opens. It then applies the light Roboto font to the
 * menu entries and labels. Other classes reach the views through the public fields, which stay
 * null until binding has run.
 */
package net.brisabex.android_v2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.utils.FontUtils;

public class MainHolder {

	@BindView(R.id.drawer_layout)
	public DrawerLayout drawer;
	@BindView(R.id.fragmentContainer)
	public FrameLayout fragmentContainer;
	@BindView(R.id.last_sync_text)
	public TextView last_sync_text;
	@BindView(R.id.last_update)
	public TextView last_update;
	@BindView(R.id.hello_name)
	public TextView hello_name;
	@BindView(R.id.hello_family)
	public TextView hello_family;
	@BindView(R.id.force_update)
	public ImageView force_update;

	@BindView(R.id.footer)
	public View footer;
	@BindView(R.id.main)
	public ViewGroup main;
	@BindView(R.id.statistic)
	public ViewGroup statistic;
	@BindView(R.id.operation_list)
	public ViewGroup operation_list;
	@BindView(R.id.planned)
	public ViewGroup planned;
	@BindView(R.id.account_groups)
	public ViewGroup account_groups;
	@BindView(R.id.debts)
	public ViewGroup debts;
	@BindView(R.id.profile)
	public ViewGroup profile;
	@BindView(R.id.settings)
	public ViewGroup settings;
	@BindView(R.id.help)
	public ViewGroup help;
	@BindView(R.id.photo_gallery)
	public ViewGroup photo_gallery;
	@BindView(R.id.shop_lists)
	public ViewGroup shop_lists;
	@BindView(R.id.budget)
	public ViewGroup budget;
	@BindView(R.id.push)
	public ViewGroup push;
	@BindView(R.id.logout)
	public ViewGroup logout;

	@BindView(R.id.training_button)
	public Button training_button;
	@BindView(R.id.iconInstagram)
	public ImageView iconInstagram;

	public MainHolder(MainActivity activity) {
		// Binding must come first: every field below is null until this call, so the listener
		// registration and the font setup would throw without it.
		ButterKnife.bind(this, activity);

		// Only onDrawerOpened does any work; the other three callbacks are left empty because
		// DrawerListener requires all four.
		drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(@NonNull View drawerView) {
				// The value is read again on every opening rather than once, so a sync that
				// finished while the drawer was shut shows up the next time it is opened.
				last_update.setText(DataManager.getInstance().getSettings(DataManager.SettingsKey.LAST_UPDATE));
			}

			@Override
			public void onDrawerClosed(@NonNull View drawerView) {

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});

		setViewFonts();
	}

	/**
	 * Passes fourteen menu containers, four header labels and the training button to FontUtils;
	 * the force-update icon, footer, Instagram icon, drawer and fragment container are not passed.
	 */
	private void setViewFonts() {
		FontUtils.set(main, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(statistic, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(operation_list, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(planned, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(account_groups, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(debts, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(profile, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(settings, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(help, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(photo_gallery, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(shop_lists, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(budget, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(push, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(logout, FontUtils.Fonts.ROBOTO_LIGHT);

		FontUtils.set(last_sync_text, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(last_update, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(hello_name, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(hello_family, FontUtils.Fonts.ROBOTO_LIGHT);

		FontUtils.set(training_button, FontUtils.Fonts.ROBOTO_LIGHT);
	}
}
