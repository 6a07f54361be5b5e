/*
 * Hosts the settings screens. changePage records the requested page in current and then does one
 * of three things: it swaps a child page into the layout, opens a picker dialog, or pushes a
 * full-screen fragment. onBackPressed reads current to decide whether to return to the settings
 * menu or leave settings. Country and currency choices come back later as PickerDialog results
 * over EventBus, which this fragment receives only between onResume and onPause.
 * handlePickerDialog saves the choice, triggers a sync and then shows the main page again.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.realm.Realm;

import java.util.ArrayList;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.CheckAmounts;
import net.brisabex.android_v2.view.fragments.settings.childs.ListSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.ListTeamsSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MainSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.MonthSlideSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.PasswordSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.childs.SupportForum;
import net.brisabex.android_v2.view.fragments.settings.childs.ThemeSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.projects.ProjectsList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends BaseFragment
{
	/**
	 * PickerDialog echoes these codes back in its EventBus response, so handlePickerDialog can
	 * tell which picker a selection came from even though both post the same event type.
	 */
	private final static String COUNTRY_REQUEST_CODE="COUNTRY_REQUEST_CODE";
	private final static String CURRENCY_REQUEST_CODE="CURRENCY_REQUEST_CODE";


	public static SettingsFragment newInstance()
	{
		return new SettingsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);


		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);


		// Fragment transactions commit asynchronously, so the main page is placed into
		// settings_container after this view has been returned and attached.
		changePage(Pages.MAIN);

		return rootView;
	}

	@Override
	public void onBackPressed()
	{
		// On the top-level pages, back empties the whole activity back stack and hands control to
		// the app's MAIN state. A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
		if(current == Pages.MAIN || current == Pages.BANK_INTEGRATION)
		{
			FragmentActivity fa = getActivity();
			if(fa != null)
			{
				FragmentManager fm = fa.getSupportFragmentManager();
				if(fm.getBackStackEntryCount() > 0)
				{
					fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
			getMainActivity().getFragmentController().changeFragment(AppState.MAIN,false, 0,null,false,null,null);
		}
		else
		{
			// The listed sub-pages return to the settings menu. Pages not listed here, such as
			// PROJECTS, MONTH_SLIDE, SUPPORT_FORUM and DEBUG_CHECK_AMOUNTS, get no action from
			// this method.
			switch(current)
			{
				case LANGUAGE:
				case COUNTRY:
				case CURRENCY:
				case PASSWORD:
				case TEAM:
				case THEME:
				case ACCOUNT:
				case CATEGORIES_INCOME:
				case CATEGORIES_EXPENSE:
				{
					changePage(Pages.MAIN);
					break;
				}
			}
		}
	}

	/**
	 * Last page requested through changePage, set before that page is shown. For COUNTRY and
	 * CURRENCY it stays set while the picker is open, so a back press then reopens the main page.
	 */
	private Pages current = Pages.MAIN;
	/**
	 * Every destination changePage handles; onBackPressed treats MAIN and BANK_INTEGRATION as
	 * top-level.
	 */
	public enum Pages
	{
		MAIN,
		LANGUAGE,
		COUNTRY,
		CURRENCY,
		PASSWORD,
		TEAM,
		ACCOUNT,
		CATEGORIES_INCOME,
		CATEGORIES_EXPENSE,
		DEBUG_CHECK_AMOUNTS,
		SUPPORT_FORUM,
		PROJECTS,
		MONTH_SLIDE,
		THEME,
		BANK_INTEGRATION
	}

	/**
	 * MAIN, LANGUAGE and PASSWORD are added to ft and replace settings_container through this
	 * fragment's child manager. COUNTRY and CURRENCY show a PickerDialog. The remaining pages
	 * build and commit their own transaction against fragmentContainer. ft is committed at the end
	 * in every case, and stays empty for pages that don't use it.
	 */
	public void changePage(Pages page)
	{
		current = page;

		FragmentTransaction ft;
		// BANK_INTEGRATION opens its transaction on the manager this fragment belongs to instead
		// of the child manager.
		switch(page)
		{
			case BANK_INTEGRATION:
				ft = getFragmentManager().beginTransaction();
				break;
			default:
				ft = getChildFragmentManager().beginTransaction();
		}

		switch(page)
		{
			case MAIN:
			{
				MainSettingsFragment ms = MainSettingsFragment.newInstance();
				ms.setParentFragment(this);
				ft.addToBackStack(null);
				ft.replace(R.id.settings_container, ms);
				break;
			}
			case LANGUAGE:
			{
				// The same list feeds the list fragment and OnSet, so the reported row index maps
				// straight to an entry. For example, OnSet(2) stores languages.get(2).keyField as
				// LANGUAGE.
				final ArrayList<KeyPare> languages = DataManager.getInstance().getLanguages();
				ListSettingsFragment lsf = ListSettingsFragment.newInstance(languages, R.string.lang_change);
				lsf.setOnSettingsSet(new ListSettingsFragment.OnSettingsSet() {
					@Override
					public void OnSet(int value) {
						DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.LANGUAGE, languages.get(value).keyField,null);
						// Flags global data for reload along with the new language; both writes
						// are asynchronous with no completion callback.
						DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.NEED_RELOAD_GLOBALDATA, DataManager.ONOFF.ON.name(),null);

						// Not cancelable, so the only way out is OK, which leads to the process
						// exiting.
						new android.app.AlertDialog.Builder(getMainActivity())
								.setTitle(R.string.lang_change)
								.setMessage(R.string.app_need_restart)
								.setCancelable(false)
								.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialogInterface, int whichButton) {

										// the app exits once the running sync has finished
										DataManager.getInstance().getSyncManager().setOnSyncFinishCallback(() -> System.exit(0));

										// The spinner can't be dismissed by touch or back, so the
										// screen stays blocked until the sync-finish callback ends
										// the process.
										final ProgressDialog dialog = new ProgressDialog(getMainActivity());
										dialog.setCanceledOnTouchOutside(false);
										dialog.setCancelable(false);
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
										dialog.setMessage(getMainActivity().getResources().getString(R.string.wait_for_sync_finish));
										dialog.show();
									}
								}).create().show();
					}
				});
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.addToBackStack(null);
				ft.replace(R.id.settings_container, lsf);
				break;
			}
			case COUNTRY:
			{
				ArrayList<KeyPare> countries = DataManager.getInstance().getCountries();

				// The chosen country arrives in handlePickerDialog under COUNTRY_REQUEST_CODE
				// rather than through a callback here.
				PickerDialog cd = PickerDialog.newInstance(countries, getResources().getString(R.string.select_country), false, COUNTRY_REQUEST_CODE, null, false);
				cd.show(getFragmentManager(), "CountryDialog");
				break;
			}
			case CURRENCY:
			{
				ArrayList<KeyPare> currencies = DataManager.getInstance().getCurrencies();
				PickerDialog cd = PickerDialog.newInstance(currencies, getResources().getString(R.string.select_currency), false, CURRENCY_REQUEST_CODE, null, false);
				cd.show(getFragmentManager(), "CurrencyDialog");
				break;
			}
			case PASSWORD:
			{
				PasswordSettingsFragment psf = PasswordSettingsFragment.newInstance();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.addToBackStack(null);
				ft.replace(R.id.settings_container, psf);
				break;
			}
			case TEAM:
			{
				ListTeamsSettingsFragment lsf = ListTeamsSettingsFragment.newInstance();
				// Full-screen pages replace whatever fragmentContainer holds in this fragment's
				// own manager and add that step to its back stack.
				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, lsf)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}
			case THEME:
			{
				ThemeSettingsFragment tsf = ThemeSettingsFragment.newInstance();
				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, tsf)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}

			case ACCOUNT:
			{
				// Accounts reuse CategoryList's SHOW_LIST_EDIT mode constant.
				AccountList cl = AccountList.newInstance(CategoryList.OperationMode.SHOW_LIST_EDIT,null);

				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, cl)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}

			case CATEGORIES_INCOME:
			{
				// The string argument selects which category set is listed: "income" here,
				// "expense" below.
				CategoryList cl = CategoryList.newInstance("income", CategoryList.OperationMode.SHOW_LIST_EDIT,null);

				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, cl)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}
			case CATEGORIES_EXPENSE:
			{
				CategoryList cl = CategoryList.newInstance("expense", CategoryList.OperationMode.SHOW_LIST_EDIT,null);

				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, cl)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}

			case PROJECTS:
			{
				ProjectsList projectList = ProjectsList.newInstance();
				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, projectList)
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}
			case MONTH_SLIDE:
			{
				MonthSlideSettingsFragment tsf = MonthSlideSettingsFragment.newInstance();
				getFragmentManager()
						.beginTransaction()
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.replace(R.id.fragmentContainer, tsf)
						.addToBackStack(null)
						.commitAllowingStateLoss();
				break;
			}

			case SUPPORT_FORUM:
			{
				getFragmentManager()
					.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.replace(R.id.fragmentContainer, SupportForum.newInstance())
					.addToBackStack(null)
					.commitAllowingStateLoss();
				break;
			}

			case DEBUG_CHECK_AMOUNTS:
			{
				CheckAmounts ca = CheckAmounts.newInstance();

				getFragmentManager()
						.beginTransaction()
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.replace(R.id.fragmentContainer, ca)
						.addToBackStack(null)
						.commitAllowingStateLoss();
				break;
			}
		}
		// commitAllowingStateLoss schedules the change even after state has been saved, instead of
		// throwing. The cost is that the change may not be restored if the activity is recreated.
		ft.commitAllowingStateLoss();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Paired with unregister in onPause, so picker results reach this fragment only while it
		// is resumed.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	////// event bus
	@Subscribe
	public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse eb)
	{
		// A response without a selected item changes nothing.
		if(eb.selectedItem == null) return;

		// A switch on String compares with equals, so the codes only need matching content.
		switch(eb.requestCode)
		{
			case COUNTRY_REQUEST_CODE:
			{
				final DataManager dataManager = DataManager.getInstance();
				// The COUNTRY setting is written asynchronously and shows the main page on
				// success. Meanwhile the code is also written at once onto the user's own record
				// inside an explicit Realm transaction. That transaction is committed before
				// syncUserData pushes the user data.
				dataManager.setSettingsAsync(DataManager.SettingsKey.COUNTRY, eb.selectedItem.keyField, new Realm.Transaction.OnSuccess() {
					@Override
					public void onSuccess() {
						changePage(Pages.MAIN);
					}
				});

				DataManager.getRealm().beginTransaction();
				dataManager.getUserData().realmGet$me().realmSet$country_code(eb.selectedItem.keyField);
				DataManager.getRealm().commitTransaction();

				dataManager.getSyncManager().syncUserData(null);
				break;
			}
			case CURRENCY_REQUEST_CODE:
			{
				final DataManager dataManager = DataManager.getInstance();
				// Updates the team default first, then posts team data for the team in
				// CURRENT_TEAM. After that it stores CURRENCY, and the main page is shown once
				// that write completes.
				dataManager.setTeamDefaultCurrency(eb.selectedItem.keyField);

				dataManager.getSyncManager().postAndGetTeamData(dataManager.getSettings(DataManager.SettingsKey.CURRENT_TEAM), null);

				dataManager.setSettingsAsync(DataManager.SettingsKey.CURRENCY, eb.selectedItem.keyField,() -> changePage(Pages.MAIN));

				break;
			}
		}
	}
}
