/*
 * Drives the side navigation drawer of MainActivity. The constructor registers one shared click
 * listener on the menu entries and a separate handler on the footer. onClick maps the clicked view
 * id to a fragment change through the activity's fragment controller, and the footer handler
 * starts a manual team sync while spinning the refresh icon. The sync counter field is shared
 * between the footer handler and the completion callback it creates. Work done after the sync
 * re-reads the main activity from App because it may be gone by then.
 */
package net.brisabex.android_v2.control;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.annimon.stream.Optional;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.OnSyncCompleted;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.dialogs.DialogOfferToRegister;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;

public class NavigationController<T extends MainActivity> implements View.OnClickListener {

	/**
	 * Registers this object on all sixteen menu entries so that onClick receives their taps; the
	 * footer gets its own lambda, so it bypasses onClick and does not close the drawer.
	 */
	public NavigationController(MainActivity activity) {
		activity.getMainHolder().main.setOnClickListener(this);
		activity.getMainHolder().statistic.setOnClickListener(this);
		activity.getMainHolder().operation_list.setOnClickListener(this);
		activity.getMainHolder().planned.setOnClickListener(this);
		activity.getMainHolder().account_groups.setOnClickListener(this);
		activity.getMainHolder().debts.setOnClickListener(this);
		activity.getMainHolder().profile.setOnClickListener(this);
		activity.getMainHolder().settings.setOnClickListener(this);
		activity.getMainHolder().help.setOnClickListener(this);
		activity.getMainHolder().photo_gallery.setOnClickListener(this);
		activity.getMainHolder().shop_lists.setOnClickListener(this);
		activity.getMainHolder().budget.setOnClickListener(this);
		activity.getMainHolder().push.setOnClickListener(this);
		activity.getMainHolder().logout.setOnClickListener(this);
		activity.getMainHolder().training_button.setOnClickListener(this);
		activity.getMainHolder().iconInstagram.setOnClickListener(this);
		activity.getMainHolder().footer.setOnClickListener(v -> onFooterClick());

		// The external link icon is shown only for the language codes "uk" and "ru", and is GONE,
		// taking no space, for any other language.
		String language = DataManager.getLanguage();
		activity.getMainHolder().iconInstagram.setVisibility("uk".equals(language) || "ru".equals(language)
				? View.VISIBLE : View.GONE);
	}

	/**
	 * Counts footer syncs started and not yet completed; a value above zero makes a new footer tap
	 * return without starting another sync, and each completion decrements it.
	 */
	int syncStartedCount;

	private void onFooterClick() {
		// With both network switches OFF a sync can never run, so the user is pointed to the
		// settings. If at least one switch is ON but canSync fails, the active network matches no
		// enabled switch, and a retry-later message is shown.
		if (DataManager.getInstance().getSettings(DataManager.SettingsKey.WIFI_ON)
				.equals(DataManager.ONOFF.OFF.name()) && DataManager.getInstance()
				.getSettings(DataManager.SettingsKey.MOBILE_ON).equals(DataManager.ONOFF.OFF.name())) {
			Toast.makeText(App.getInstance(), R.string.network_settings_disabled, Toast.LENGTH_SHORT).show();
		} else {
			if (!ConnectivityManager.canSync()) {
				Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
			} else {
				//если синхронизация и так проходит, то повторно синхронизацию не запускаем
				if (syncStartedCount > 0) {
					return;
				}

				MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
				ViewPropertyAnimator viewAnimator = null;
				if (weakMainActivity != null) {
					// Rotates the refresh icon by -21600 degrees, which is 60 counterclockwise
					// turns, over 50 seconds at constant speed, about 1.2 turns per second. The
					// callback cancels it when the sync finishes.
					viewAnimator = weakMainActivity.getMainHolder().force_update
							.animate().rotationBy(-360f * 60).setDuration(50000)
							.setInterpolator(new LinearInterpolator());
					viewAnimator.start();
				}

				// The counter is reset here and raised to 1 just before the request, so a single
				// completion brings it back to 0 and ends the animation.
				syncStartedCount = 0;
				final ViewPropertyAnimator finalViewAnimator = viewAnimator;
				OnSyncCompleted onSyncCompleted = new OnSyncCompleted() {
					@Override
					public void onComplete(boolean success) {
						// Only after every started sync has reported back does it stop the
						// animation, show the stored last-update time and refresh the main pager
						// if that pager is on screen; the success flag is not read.
						syncStartedCount--;
						if (syncStartedCount <= 0) {
							if (finalViewAnimator != null) {
								finalViewAnimator.cancel();
							}
							// Fetched again because the activity seen at the start may have been
							// destroyed while the request ran.
							MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();
							if (weakMainActivity != null) {
								if (weakMainActivity.getMainHolder().last_update != null) {
									weakMainActivity.getMainHolder().last_update.setText(DataManager.getInstance().getSettings(DataManager.SettingsKey.LAST_UPDATE));
								}

								BaseFragment currentFragment = weakMainActivity.getFragmentController().getCurrentFragment();
								if (currentFragment instanceof MainViewPager) {
									((MainViewPager) currentFragment).refreshViewPager();
								}
							}
						}
					}
				};
				syncStartedCount++;
				DataManager.getInstance().getSyncManager()
						.postAndGetTeamData(DataManager.getInstance()
								.getSettings(DataManager.SettingsKey.CURRENT_TEAM), onSyncCompleted);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every entry handled here lives in MainActivity's drawer, so the view context is cast
		// straight to it.
		MainActivity context = (MainActivity) v.getContext();
		switch (v.getId()) {
			case R.id.main:
				selectItem(context.getMainHolder().main);
				context.getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
				break;
			case R.id.statistic:
				selectItem(context.getMainHolder().statistic);
				// Statistic and operation list are pages 2 and 1 of the main pager. If that
				// fragment already exists it is scrolled there without animation; otherwise MAIN
				// is opened with the same page index.
				MainActivity weakMainActivity = App.getInstance().getWeakMainActivity();

				if (weakMainActivity != null) {
					BaseFragment fragmentByType = weakMainActivity.getFragmentController().getFragmentByType(MainViewPager.class);

					if (fragmentByType != null) {
						((MainViewPager) fragmentByType).viewPagerScrollTo(2, false);
					} else {
						weakMainActivity.getFragmentController().changeFragment(AppState.MAIN, true, 2, null, false, null, null);
					}
				}
				break;
			case R.id.operation_list:
				selectItem(context.getMainHolder().operation_list);
				weakMainActivity = App.getInstance().getWeakMainActivity();

				if (weakMainActivity != null) {
					BaseFragment fragmentByType = weakMainActivity.getFragmentController().getFragmentByType(MainViewPager.class);

					if (fragmentByType != null) {
						((MainViewPager) fragmentByType).viewPagerScrollTo(1, false);
					} else {
						weakMainActivity.getFragmentController().changeFragment(AppState.MAIN, true, 1, null, false, null, null);
					}
				}
				break;
			case R.id.planned:
				selectItem(context.getMainHolder().planned);
				context.getFragmentController().changeFragment(AppState.PLANNED, false, 0, null, false, null, null);
				break;
			case R.id.account_groups:
				selectItem(context.getMainHolder().account_groups);
				context.getFragmentController().changeFragment(AppState.ACCOUNT_GROUPS, false, 0, null, false, null, null);
				break;
			case R.id.debts:
				selectItem(context.getMainHolder().debts);
				context.getFragmentController().changeFragment(AppState.DEBTS, false, 0, null, false, null, null);
				break;
			case R.id.settings:
				selectItem(context.getMainHolder().settings);
				context.getFragmentController().changeFragment(AppState.SETTINGS, false, 0, null, false, null, null);
				break;
			case R.id.help:
				selectItem(context.getMainHolder().help);
				context.getFragmentController().changeFragment(AppState.SUPPORT_FORUM, true, 0, null, true, null, null);
				break;
			case R.id.profile:
				selectItem(context.getMainHolder().profile);
				// A non-empty stored WITHOUT_REGISTER_PASSWORD value shows the register offer
				// dialog in the fragment container instead of the profile. It goes on the back
				// stack, so Back removes it, and commitAllowingStateLoss does not throw after the
				// activity state has been saved.
				String noRegisterCode = DataManager.getInstance().getSettings(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD);
				if (!noRegisterCode.isEmpty()) {
					context.getFragmentManager().beginTransaction()
							.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
							.addToBackStack(null)
							.replace(R.id.fragmentContainer, new DialogOfferToRegister(), DialogOfferToRegister.class.getName())
							.commitAllowingStateLoss();
				} else {
					context.getFragmentController().changeFragment(AppState.PROFILE, true, 0, null, false, null, null);
				}
				break;
			case R.id.photo_gallery:
				selectItem(context.getMainHolder().photo_gallery);
				context.getFragmentController().changeFragment(AppState.PHOTO_GALLERY, true, 0, null, true, null,
						null);
				break;
			case R.id.shop_lists:
				selectItem(context.getMainHolder().shop_lists);
				context.getFragmentController().changeFragment(AppState.SHOP_LISTS, true, 0, null, true, null, null);
				break;
			case R.id.budget:
				selectItem(context.getMainHolder().budget);
				context.getFragmentController().changeFragment(AppState.BUDGETS, true, 0, null, true, null, null);
				break;
			case R.id.push:
				selectItem(context.getMainHolder().push);
				context.getFragmentController().changeFragment(AppState.PUSH_NOTIFICATIONS_SETTINGS, true, 0, null, false, null, null);
				break;
			// Logout, training and the external link highlight no menu item.
			case R.id.logout:
				context.getFragmentController().tryToLogout();
				break;
			case R.id.training_button:
				// Nothing happens if App holds no main activity at this moment.
				Optional.ofNullable(App.getInstance().getWeakMainActivity())
						.ifPresent(activity -> activity.getFragmentController().changeFragment(AppState.TRAINING_FRAGMENT, true, 0, null, true, null, null));
				break;
			case R.id.iconInstagram:
				Optional.ofNullable(App.getInstance().getWeakMainActivity())
						.ifPresent(activity -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_brand"))));
				break;
		}
		// Runs after every id, handled or not, including logout, so the drawer always closes after
		// a tap.
		context.getMainHolder().drawer.closeDrawer(Gravity.LEFT);
	}

	//****************************************************************
	// Public methods
	//****************************************************************

	/**
	 * Highlight selected item
	 */
	public void selectItem(ViewGroup view) {
		( (MainActivity) view.getContext() ).getFragmentController().selectItem(view);
	}
}
