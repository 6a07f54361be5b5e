/*
 * Shows the push notification settings menu and sends each button to its action: the system
 * notification listener settings, the account link list, the send-notification screen, a help
 * article in the browser, or a rule refresh. The refresh shows a blocking spinner and asks the
 * sync manager to load platform data. Its callback then hides the spinner and reports success or a
 * network error in a snackbar anchored on the header view.
 */
package net.brisabex.android_v2.view.fragments.push;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.SyncManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.utils.FontUtils;

public class PushNotificationSettingsFragment extends BaseFragment {

    @BindView(R.id.header)
    ImageView header;

    @BindView(R.id.hamburger)
    ImageView hamburger;

    @BindView(R.id.fragmentName)
    TextView fragmentName;

    @BindView(R.id.openNotificationSettingsButton)
    RelativeLayout openNotificationSettingsButton;
    @BindView(R.id.open_notification_settings)
    TextView openNotificationSettings;

    @BindView(R.id.linkAccountButton)
    RelativeLayout linkAccountButton;
    @BindView(R.id.link_account)
    TextView linkAccount;

    @BindView(R.id.sendNotificationButton)
    RelativeLayout sendNotificationButton;
    @BindView(R.id.send_notification)
    TextView sendNotification;

    @BindView(R.id.updateRulesButton)
    RelativeLayout updateRulesButton;
    @BindView(R.id.update_rules)
    TextView updateRules;

    @BindView(R.id.detailsButton)
    Button detailsButton;

    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Holds the last dialog shown so the sync callback can dismiss it; stays null until the first
     * refresh.
     */
    private ProgressDialog progressDialog;

    public static PushNotificationSettingsFragment newInstance() {
        return new PushNotificationSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.push_notification_settings_fragment, container, false);
        // Listeners and fonts are set after binding because they use the bound views.
        ButterKnife.bind(this, view);
        setClickListeners();
        setViewFonts();
        return view;
    }

    private void setViewFonts() {
        FontUtils.set(fragmentName, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(openNotificationSettings, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(linkAccount, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(sendNotification, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(updateRules, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(detailsButton, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvHint, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    private void setClickListeners() {
        // Opens the main activity's navigation drawer from the left edge.
        hamburger.setOnClickListener(view ->
                getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT)
        );

        sendNotificationButton.setOnClickListener(view -> sendNotification());

        openNotificationSettingsButton.setOnClickListener(view -> {
            // Opens the system screen where the user grants notification listener access, using
            // request code 0.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            startActivityForResult(intent, 0);
        });

        detailsButton.setOnClickListener(view -> openDetailsURL());

        linkAccountButton.setOnClickListener(view -> openLinkAccountFragment());

        updateRulesButton.setOnClickListener(view -> updateRules());
    }

    private void updateRules() {
        SyncManager syncManager = DataManager.getInstance().getSyncManager();
        showProgressDialog();
        // The callback receives whether loading succeeded, and it hides the spinner first in
        // either case.
        syncManager.loadPlatformData(success -> {
            hideProgressDialog();
            CustomSnackBar.make(header, success ? R.string.push_rules_received : R.string.network_error_try_later, -1).show();
        });
    }

    private void hideProgressDialog() {
        // Does nothing if no dialog was ever shown or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // Cannot be cancelled by back or by an outside touch, so the spinner stays up until the
        // sync callback hides it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.dialog_please_wait));
        progressDialog.show();
        // Overwrites any earlier reference, so only the newest dialog is remembered for dismissal.
        this.progressDialog = progressDialog;
    }

    private void openLinkAccountFragment() {
        // Opens the account link list as a new fragment state with no argument.
        getMainActivity().getFragmentController().
                changeFragment(AppState.PUSH_LINK_ACCOUNT_FRAGMENT, true, 0, null, true, null, null);
    }

    private void openDetailsURL() {
        String lang = DataManager.getInstance().getSettings(DataManager.SettingsKey.LANGUAGE);
        // Picks the Russian article when the language setting is "ru" in any letter case, and the
        // English article for any other value.
        String url = "ru".equals(lang.toLowerCase())
                ? "https://support.budget-app.example/-ru/article/2309-avtomaticeskoe-sozdanie-operacij-iz-bankovskij-uvedomlenij"
                : "https://support.budget-app.example/-ru/article/2310-automatic-creation-of-transactions-from-bank-notifications";
        // If the main activity is no longer held, no browser is opened.
        Optional.ofNullable(App.getInstance().getWeakMainActivity())
                .ifPresent(act -> act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }

    private void sendNotification() {
        getMainActivity().getFragmentController()
                .changeFragment(AppState.SEND_NOTIFICATION_FRAGMENT, true, 0, null, true, null, null);
    }

    @Override
    public void onBackPressed() {
        // Same back handling as the link-account screen: pop the back stack if it has entries,
        // otherwise switch to the main state.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }
}
