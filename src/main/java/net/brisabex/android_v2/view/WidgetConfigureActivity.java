/*
 * Lets the user pick one account for a home-screen widget, following the app widget configuration
 * contract. It reads the widget id from the launch intent and reports RESULT_CANCELED until the
 * user confirms. On confirmation it stores the choice, redraws the widget and returns RESULT_OK
 * with the same id. Setup runs only when auth data and team data exist; otherwise the activity
 * finishes with a toast. initRecyclerView builds the account grid, and the OK listener reads the
 * adapter's single selection together with the total-balance switch.
 */
package net.brisabex.android_v2.view;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.FragmentController;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.widget.BrisabexWidgetProvider;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountListAdapter;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;

// The configuration screen for the {@link BrisabexWidgetProvider BrisabexWidgetProvider} AppWidget.
public class WidgetConfigureActivity extends AppCompatActivity {
	@BindView(R.id.buttonCancel)
	Button buttonCancel;
	@BindView(R.id.buttonOk)
	Button buttonOk;
	@BindView(R.id.header)
	TextView header;
	@BindView(R.id.rl1)
	RelativeLayout rl1;
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.text1)
	TextView text1;
	@BindView(R.id.tv_choose_account)
	TextView tv_choose_account;
	@BindView(R.id.rv_accounts)
	RecyclerView rv_accounts;
	@BindView(R.id.showTotalBalance)
	SwitchMaterial showTotalBalance;

	private AccountListAdapter adapter;
	/**
	 * Stays INVALID_APPWIDGET_ID unless the launch intent carries an id; the OK handler saves,
	 * updates and returns whatever value this holds.
	 */
	private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	public WidgetConfigureActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_app_widget_configure);

		// Set the result to CANCELED.  This will cause the widget host to cancel
		// out of the widget placement if the user presses the back button.
		setResult(RESULT_CANCELED);

		// Runs after setContentView because the bound views must already be inflated.
		ButterKnife.bind(this);

		// Find the widget id from the intent.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		// If this activity was started with an intent without an app widget ID, finish with an error.
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}

		// Without stored auth data or team data none of the setup below runs, and the activity
		// closes with the cancel result set above, so the host drops the widget placement.
		if (DataManager.getAuthData() == null || DataManager.getInstance().getTeamData() == null) {
			finish();
			Toast.makeText(App.getInstance(), R.string.need_login, Toast.LENGTH_LONG).show();
		} else {
			initView();
			setViewFonts();
			setClickListeners();
			initRecyclerView();
			FragmentController.checkPasswordLockProtection(this, R.id.whole_config_activity);
		}
	}

	private void initRecyclerView() {
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		com.github.mikephil.charting.utils.Utils.init(App.getInstance());
		// Available width is the screen width in pixels minus the list's horizontal padding,
		// converted to dp; the charting library's conversion relies on the display metrics that
		// init stores, so init runs first.
		float px = displaymetrics.widthPixels - rv_accounts.getPaddingLeft() - rv_accounts.getPaddingRight();
		int dp = (int) com.github.mikephil.charting.utils.Utils.convertPixelsToDp(px);
		// Integer division drops any partial column, and Math.max keeps at least four: a span of 2
		// still gives four columns, while a span of 6 gives six.
		int span = dp / AccountListAdapter.ACCOUNT_LAYOUT_WIDTH;
		GridLayoutManager layoutManager = new GridLayoutManager(this, Math.max(4, span));
		rv_accounts.setLayoutManager(layoutManager);

		adapter = new AccountListAdapter(null, CategoryList.OperationMode.SINGLE_SELECT, null, true);
		rv_accounts.setAdapter(adapter);
		adapter.refreshData();
	}

	private void setClickListeners() {
		buttonOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Three outcomes: no selection shows a snackbar, and a locked account or one with
				// an auth_uuid shows a dialog, both leaving the activity open with the cancel
				// result; only any other account completes the configuration.
				Account account = adapter.getSelectedSingleAccount();
				if (account == null) {
					CustomSnackBar.make(v, R.string.select_account, 0).show();
				} else if (account.realmGet$is_locked() || account.realmGet$auth_uuid() != null) {
					new AlertDialog.Builder(WidgetConfigureActivity.this)
							.setTitle(R.string.select_account)
							.setMessage(R.string.account_is_bank_synchronized)
							.setPositiveButton(R.string.ok, null)
							.show();
				} else {
					Context context = WidgetConfigureActivity.this;

					AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

					// The widget info is stored before the update call, so an update that reads it
					// sees the account and switch state just chosen.
					DataManager.getInstance().saveWidgetInfo(appWidgetId, account, showTotalBalance.isChecked());
					BrisabexWidgetProvider.brisabexUpdateAppWidget(context, appWidgetManager, appWidgetId);

					// Make sure we pass back the original appWidgetId
					Intent resultValue = new Intent();
					resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					// RESULT_OK with the same widget id tells the host to keep the widget,
					// replacing the cancel result set in onCreate.
					setResult(RESULT_OK, resultValue);
					finish();
				}
			}
		});
	}

	private void setViewFonts() {
		FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(text1, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(tv_choose_account, FontUtils.Fonts.ROBOTO_LIGHT);
		FontUtils.set(showTotalBalance, FontUtils.Fonts.ROBOTO_LIGHT);
	}

	private void initView() {
		// With no cancel button shown, leaving by back keeps the RESULT_CANCELED set in onCreate.
		buttonCancel.setVisibility(View.GONE);

		Drawable bg = icon.getBackground();
		// 10000 is the top of Android's drawable level range, so a level-dependent background is
		// shown at its full level.
		bg.setLevel(10000);
	}
}
