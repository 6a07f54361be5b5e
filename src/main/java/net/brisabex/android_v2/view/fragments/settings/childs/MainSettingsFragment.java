/*
 * Builds the main settings screen and routes taps on its rows to the matching subpage, to another
 * app screen, or to a hidden service tool. On view creation it binds the widgets, sets fonts,
 * installs listeners, fills the value labels from DataManager settings and draws the mobile and
 * Wi-Fi toggles. Subpage changes go through a parent SettingsFragment set with setParentFragment,
 * and other screens go through the main activity's fragment controller. Tapping the header enough
 * times reveals three hidden rows. These rows check amounts, upload the Realm database file in two
 * HTTP steps, or log per-language "what's new" text built from a resource string.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.Constants;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.SettingsFragment;
import net.brisabex.android_v2.view.utils.FileUtils;
import net.brisabex.android_v2.view.utils.FontUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as the root page of the settings container and acts as the single click
 * listener for most rows.
 */
public class MainSettingsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.check_amounts) public TextView check_amounts;
    @BindView(R.id.send_database_button) public TextView send_database_button;
    @BindView(R.id.service_button) public TextView service_button;
    @BindView(R.id.about_text) public TextView about_text;
    @BindView(R.id.accounts_text) public TextView accounts_text;
    @BindView(R.id.categories_text) public TextView categories_text;
    @BindView(R.id.categories_text_expense) public TextView categories_text_expense;
    @BindView(R.id.country_text) public TextView country_text;
    @BindView(R.id.currency_text) public TextView currency_text;
    @BindView(R.id.export_text) public TextView export_text;
    @BindView(R.id.header) public TextView header;
    @BindView(R.id.language_text) public TextView language_text;
    @BindView(R.id.month_slide_text) public TextView month_slide_text;
    @BindView(R.id.network_text) public TextView network_text;
    @BindView(R.id.password_text) public TextView password_text;
    @BindView(R.id.projects_text) public TextView projects_text;
    @BindView(R.id.qr_handler_text) public TextView qr_handler_text;
    @BindView(R.id.showTraining_text) public TextView showTraining_text;
    @BindView(R.id.subscribe_manager_text) public TextView subscribe_manager_text;
    @BindView(R.id.support_forum_text) public TextView support_forum_text;
    @BindView(R.id.team_text) public TextView team_text;
    @BindView(R.id.theme_text) public TextView theme_text;
    @BindView(R.id.country_value) public TextView country_value;
    @BindView(R.id.currency_value) public TextView currency_value;
    @BindView(R.id.language_value) public TextView language_value;
    @BindView(R.id.network_value) public TextView network_value;
    @BindView(R.id.password_value) public TextView password_value;
    @BindView(R.id.buttonOk) public Button buttonOk;
    @BindView(R.id.buttonCancel) public Button buttonCancel;

    @BindView(R.id.categoriesExpense) public RelativeLayout categoriesExpense;
    @BindView(R.id.theme) public RelativeLayout theme;
    @BindView(R.id.team) public RelativeLayout team;
    @BindView(R.id.subscribe_manager) public RelativeLayout subscribe_manager;
    @BindView(R.id.support_forum) public RelativeLayout support_forum;
    @BindView(R.id.qr_handler) public RelativeLayout qr_handler;
    @BindView(R.id.projects) public RelativeLayout projects;
    @BindView(R.id.password) public RelativeLayout password;
    @BindView(R.id.network) public RelativeLayout network;
    @BindView(R.id.monthSlide) public RelativeLayout monthSlide;
    @BindView(R.id.language) public RelativeLayout language;
    @BindView(R.id.categoriesIncome) public RelativeLayout categoriesIncome;
    @BindView(R.id.accounts) public RelativeLayout accounts;
    @BindView(R.id.about) public RelativeLayout about;
    @BindView(R.id.country) public RelativeLayout country;
    @BindView(R.id.currency) public RelativeLayout currency;
    @BindView(R.id.export) public RelativeLayout export;
    @BindView(R.id.debugCheckAmounts) public RelativeLayout debugCheckAmounts;
    @BindView(R.id.debugSendDatabase) public RelativeLayout debugSendDatabase;
    @BindView(R.id.debugServiceButton) public RelativeLayout debugServiceButton;
    @BindView(R.id.showTrainingItem) public RelativeLayout showTrainingItem;
    @BindView(R.id.hideDateOnMainPageLayout) public RelativeLayout hideDateOnMainPageLayout;

    @BindView(R.id.hideDateOnMainPage) public SwitchMaterial hideDateOnMainPage;

    @BindView(R.id.mobile) public ImageView mobile;
    @BindView(R.id.wifi) public ImageView wifi;

    /**
     * Must be set through setParentFragment before any row that calls changePage is tapped, since
     * onClick uses it without a null check.
     */
    private SettingsFragment parentFragment;

    /**
     * Counts header taps for the life of this instance and is not reset when the view is
     * recreated. A recreated view hides the hidden rows again, but the next tap reveals them at
     * once because the count is already at 5 or more.
     */
    private int clickCounter = 0;

    /**
     * Read once when the fragment object is constructed, so a team change made later does not
     * affect this instance. It is unboxed wherever it is negated in onClick.
     */
    Boolean isRestricted = DataManager.getInstance().isRestrictedCurrentTeam();

    public static MainSettingsFragment newInstance() {
        return new MainSettingsFragment();
    }

    /**
     * ButterKnife.bind must run first because every later step touches bound views. Listeners are
     * attached before initViewAppearance, so the hide-date switch listener is already in place
     * when that method sets its initial state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_settings_main, container, false);
        ButterKnife.bind(this, rootView);

        setViewFonts();
        setClickListeners();
        initViewAppearance();
        refreshNetworkMode();

        return rootView;
    }

    /**
     * Copies stored settings into the value labels. The language is matched case-insensitively,
     * while country and currency need an exact key match. If several entries match, the last one
     * wins. If none match, the label keeps whatever text the layout gave it.
     */
    private void initViewAppearance() {
        for (KeyPare item : DataManager.getInstance().getLanguages()) {
            if (item.keyField.toLowerCase().equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.LANGUAGE).toLowerCase())) {
                language_value.setText(item.title);
            }
        }
        for (KeyPare item : DataManager.getInstance().getCountries()) {
            if (item.keyField.equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.COUNTRY)))
                country_value.setText(item.title);
        }
        for (KeyPare item : DataManager.getInstance().getCurrencies()) {
            if (item.keyField.equals(DataManager.getInstance().getSettings(DataManager.SettingsKey.CURRENCY)))
                currency_value.setText(item.title);
        }

        // The lock shows as enabled for any non-empty stored password, and as disabled only for
        // the empty string.
        if (!DataManager.getInstance().getSettings(DataManager.SettingsKey.APP_LOCK_PASSWORD).equals("")) {
            password_value.setText(R.string.enabled);
        } else {
            password_value.setText(R.string.disabled);
        }

        // The hidden rows start hidden on every view creation and are revealed only by the header
        // tap counter. This screen uses a single close button, so Cancel is hidden and OK is
        // relabelled.
        debugCheckAmounts.setVisibility(View.GONE);
        debugSendDatabase.setVisibility(View.GONE);
        debugServiceButton.setVisibility(View.GONE);
        buttonCancel.setVisibility(View.GONE);
        buttonOk.setText(R.string.close_word);

        // If the stored value is true, this change from the unchecked default fires the listener
        // set earlier. That listener writes the same value back through switchCheckAction.
        hideDateOnMainPage.setChecked( DataManager.getInstance().getJsonSettings().mainPageViewSettings.hideDateOnMainPage);
    }

    private void setClickListeners() {

        /*
         * for DEBUG
         * check amounts and send database by click on header
         * service button by click on header
         */
        header.setOnClickListener((view) -> {
            // Uses pre-increment, so taps 1 to 4 do nothing. Tap 5 shows the check-amounts and
            // send-database rows. Tap 7 and later also show the service row.
            if (++clickCounter >= 5) {
                debugCheckAmounts.setVisibility(View.VISIBLE);
                debugSendDatabase.setVisibility(View.VISIBLE);
            }
            if (clickCounter >= 7) {
                debugServiceButton.setVisibility(View.VISIBLE);
            }
        });

        language.setOnClickListener(this);
        country.setOnClickListener(this);
        mobile.setOnClickListener(this);
        wifi.setOnClickListener(this);
        currency.setOnClickListener(this);
        password.setOnClickListener(this);
        theme.setOnClickListener(this);
        team.setOnClickListener(this);
        accounts.setOnClickListener(this);
        categoriesIncome.setOnClickListener(this);
        categoriesExpense.setOnClickListener(this);
        projects.setOnClickListener(this);
        monthSlide.setOnClickListener(this);
        support_forum.setOnClickListener(this);
        subscribe_manager.setOnClickListener(this);
        export.setOnClickListener(this);
        qr_handler.setOnClickListener(this);
        about.setOnClickListener(this);
        debugCheckAmounts.setOnClickListener(this);
        debugSendDatabase.setOnClickListener(this);
        debugServiceButton.setOnClickListener(this);
        showTrainingItem.setOnClickListener(this);
        // OK does the same as back and leaves settings for the main screen.
        buttonOk.setOnClickListener( v -> onBackPressed());

        hideDateOnMainPage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchCheckAction(isChecked);
        });
    }

    /**
     * Reads the whole JSON settings object, changes only the hide-date flag, and saves the whole
     * object again. Other fields keep the values they had at read time.
     */
    private void switchCheckAction( boolean isChecked )
    {
        DataManager instance   = DataManager.getInstance();
        SettingsContainerJson settingsContainer = instance.getJsonSettings();
        settingsContainer.mainPageViewSettings.hideDateOnMainPage = isChecked;
        instance.setJsonSettings(settingsContainer);
    }

    /**
     * Labels and buttons use the light face, while the five value labels use the normal face so
     * the current values stand out.
     */
    private void setViewFonts() {

        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set( language_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(country_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(network_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(currency_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(password_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(theme_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(team_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(hideDateOnMainPage, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accounts_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(categories_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(categories_text_expense, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(projects_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set( month_slide_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(subscribe_manager_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(export_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(qr_handler_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(about_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(showTraining_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(support_forum_text, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(check_amounts, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(send_database_button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(service_button, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(language_value, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(country_value, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(network_value, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(currency_value, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(password_value, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE clears every back-stack entry before the
     * controller switches to the main state. An empty stack skips the pop.
     */
    @Override
    public void onBackPressed() {

        FragmentActivity fragmentActivity = getActivity();

        if ( fragmentActivity != null )
        {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

            if ( fragmentManager.getBackStackEntryCount() > 0 )
            {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    public void setParentFragment(SettingsFragment fragment) {
        parentFragment = fragment;
    }

    /**
     * Builds the network summary from the two on/off settings and sets each icon to its on or off
     * drawable. With both on, the text is the mobile string, then the "and" string, then the Wi-Fi
     * string. With only one on, it is that one's string alone. With neither on, it is empty.
     */
    private void refreshNetworkMode() {

        String text = "";

        if (DataManager.getInstance().getSettings(DataManager.SettingsKey.MOBILE_ON).equals(DataManager.ONOFF.ON.name())) {
            mobile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cellular));
            text += "" + getMainActivity().getString(R.string.mobile_data);
        } else {
            mobile.setImageDrawable(getResources().getDrawable(R.drawable.ic_cellular_off));
        }
        if (DataManager.getInstance().getSettings(DataManager.SettingsKey.WIFI_ON).equals(DataManager.ONOFF.ON.name())) {
            wifi.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi));
            // The joining word is added only when the mobile text is already present, so Wi-Fi
            // alone gets no leading connector.
            if (!text.equals("")) text += getMainActivity().getString(R.string.and);
            text += getMainActivity().getString(R.string.wifi);
        } else {
            wifi.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_off));
        }

        if (text.equals("")) {
            network_value.setText("");
        } else {
            network_value.setText(text);
        }
    }

    /**
     * Dispatches by view id. Each case opens a subpage through the parent, opens another app state
     * through the activity's controller, toggles a network setting, or runs a hidden tool.
     */
    @Override
    public void onClick(final View v) {

        // Passed to the async setters so the icons and summary are redrawn only after the new
        // value has been written. Redrawing straight after the call could still show the old
        // value.
        Realm.Transaction.OnSuccess refreshNet = () -> refreshNetworkMode();

        switch (v.getId()) {
            case R.id.language:
                parentFragment.changePage(SettingsFragment.Pages.LANGUAGE);
                break;
            case R.id.country:
                parentFragment.changePage(SettingsFragment.Pages.COUNTRY);
                break;
            case R.id.mobile:
                // Toggles by reading the current value and writing its opposite. A stored value
                // other than ON counts as off, so the first tap writes ON.
                if (DataManager.getInstance().getSettings(DataManager.SettingsKey.MOBILE_ON).equals(DataManager.ONOFF.ON.name())) {
                    DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.OFF.name(),
                            refreshNet
                    );
                } else {
                    DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.MOBILE_ON, DataManager.ONOFF.ON.name(),
                            refreshNet
                    );
                }
                break;
            case R.id.wifi:
                if (DataManager.getInstance().getSettings(DataManager.SettingsKey.WIFI_ON).equals(DataManager.ONOFF.ON.name())) {
                    DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.WIFI_ON, DataManager.ONOFF.OFF.name(),
                            refreshNet
                    );
                } else {
                    DataManager.getInstance().setSettingsAsync(DataManager.SettingsKey.WIFI_ON, DataManager.ONOFF.ON.name(),
                            refreshNet
                    );
                }
                break;
            case R.id.currency:
                // Restricted team members get a snackbar instead of the currency page. The
                // month-slide row below uses the same check.
                if (!isRestricted) {
                    parentFragment.changePage(SettingsFragment.Pages.CURRENCY);
                }
                else {
                    CustomSnackBar.make( v, R.string.restricted_user_error, 0 ).show();
                }
                break;
            case R.id.password:
                parentFragment.changePage(SettingsFragment.Pages.PASSWORD);
                break;
            case R.id.theme:
                parentFragment.changePage(SettingsFragment.Pages.THEME);
                break;
            case R.id.team:
                parentFragment.changePage(SettingsFragment.Pages.TEAM);
                break;
            case R.id.accounts:
                parentFragment.changePage(SettingsFragment.Pages.ACCOUNT);
                break;
            case R.id.categoriesIncome:
                parentFragment.changePage(SettingsFragment.Pages.CATEGORIES_INCOME);
                break;
            case R.id.categoriesExpense:
                parentFragment.changePage(SettingsFragment.Pages.CATEGORIES_EXPENSE);
                break;
            case R.id.projects:
                parentFragment.changePage(SettingsFragment.Pages.PROJECTS);
                break;
            case R.id.monthSlide:
                if (!isRestricted) {
                    parentFragment.changePage(SettingsFragment.Pages.MONTH_SLIDE);
                }
                else {
                    CustomSnackBar.make( v, R.string.restricted_user_error, 0 ).show();
                }
                break;
            case R.id.support_forum:
                parentFragment.changePage(SettingsFragment.Pages.SUPPORT_FORUM);
                break;
            case R.id.subscribe_manager:
                // These rows leave the settings container and switch the whole app state. The QR,
                // export and training calls differ from the subscribe and about calls only in
                // passing true as the fifth argument.
                getMainActivity().getFragmentController().changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
                break;
            case R.id.about:
                getMainActivity().getFragmentController().changeFragment(AppState.PROGRAM_ABOUT, true, 0, null, false, null, null);
                break;
            case R.id.qr_handler:
                getMainActivity().getFragmentController().changeFragment(AppState.QR_HANDLER, true, 0, null, true, null, null);
                break;
            case R.id.debugCheckAmounts:
                parentFragment.changePage(SettingsFragment.Pages.DEBUG_CHECK_AMOUNTS);
                break;
            case R.id.debugSendDatabase:
                sendDataBaseToServer();
                break;
            case R.id.export:
                getMainActivity().getFragmentController().changeFragment(AppState.EXPORT_TO_XLS, true,
                        0, null, true,null, null);
                break;
            case R.id.debugServiceButton:
                doServiceAction();
                break;
            case R.id.showTrainingItem:
                // The main activity is held weakly by App. If it has been released, the tap does
                // nothing.
                Optional
                        .ofNullable(App.getInstance().getWeakMainActivity())
                        .ifPresent( mainActivity -> mainActivity.getFragmentController().changeFragment( AppState.TRAINING_FRAGMENT, true, 0, null, true, null, null ));
                break;
        }
    }

    private void doServiceAction() {
        createXmlDescription();
    }

    /**
     * The regex captures the opening tag as group 1, the tag name as group 2, the body line as
     * group 3 and the closing tag as group 4. Group 2 excludes '/', so it stops at the '>'
     * followed by a newline. Each body is replaced by the whats_new_message resource for that
     * language. For example, "<de-DE>" gives "de-DE", then "de", then "DE", and the text is looked
     * up under that locale.
     */
    private void createXmlDescription() {
        String pattern = "(<([^\\/]*)>)\\n([^><]*)\\n(<\\/.*>)";
        Pattern r = Pattern.compile(pattern);
        StringBuilder buildedString = new StringBuilder();
        String xmlString = "<en-US>\n" +
                "Enter or paste your release notes for en-US here\n" +
                "</en-US>\n" +
                "<ar>\n" +
                "Enter or paste your release notes for ar here\n" +
                "</ar>\n" +
                "<az-AZ>\n" +
                "Enter or paste your release notes for az-AZ here\n" +
                "</az-AZ>\n" +
                "<cs-CZ>\n" +
                "Enter or paste your release notes for cs-CZ here\n" +
                "</cs-CZ>\n" +
                "<de-DE>\n" +
                "Enter or paste your release notes for de-DE here\n" +
                "</de-DE>\n" +
                "<el-GR>\n" +
                "Enter or paste your release notes for el-GR here\n" +
                "</el-GR>\n" +
                "<es-ES>\n" +
                "Enter or paste your release notes for es-ES here\n" +
                "</es-ES>\n" +
                "<fi-FI>\n" +
                "Enter or paste your release notes for fi-FI here\n" +
                "</fi-FI>\n" +
                "<fr-FR>\n" +
                "Enter or paste your release notes for fr-FR here\n" +
                "</fr-FR>\n" +
                "<hr>\n" +
                "Enter or paste your release notes for hr here\n" +
                "</hr>\n" +
                "<hy-AM>\n" +
                "Enter or paste your release notes for hy-AM here\n" +
                "</hy-AM>\n" +
                "<it-IT>\n" +
                "Enter or paste your release notes for it-IT here\n" +
                "</it-IT>\n" +
                "<ja-JP>\n" +
                "Enter or paste your release notes for ja-JP here\n" +
                "</ja-JP>\n" +
                "<ka-GE>\n" +
                "Enter or paste your release notes for ka-GE here\n" +
                "</ka-GE>\n" +
                "<ko-KR>\n" +
                "Enter or paste your release notes for ko-KR here\n" +
                "</ko-KR>\n" +
                "<nl-NL>\n" +
                "Enter or paste your release notes for nl-NL here\n" +
                "</nl-NL>\n" +
                "<no-NO>\n" +
                "Enter or paste your release notes for no-NO here\n" +
                "</no-NO>\n" +
                "<pl-PL>\n" +
                "Enter or paste your release notes for pl-PL here\n" +
                "</pl-PL>\n" +
                "<ro>\n" +
                "Enter or paste your release notes for ro here\n" +
                "</ro>\n" +
                "<ru-RU>\n" +
                "Enter or paste your release notes for ru-RU here\n" +
                "</ru-RU>\n" +
                "<sk>\n" +
                "Enter or paste your release notes for sk here\n" +
                "</sk>\n" +
                "<sr>\n" +
                "Enter or paste your release notes for sr here\n" +
                "</sr>\n" +
                "<sv-SE>\n" +
                "Enter or paste your release notes for sv-SE here\n" +
                "</sv-SE>\n" +
                "<tr-TR>\n" +
                "Enter or paste your release notes for tr-TR here\n" +
                "</tr-TR>\n" +
                "<uk>\n" +
                "Enter or paste your release notes for uk here\n" +
                "</uk>\n" +
                "<zh-CN>\n" +
                "Enter or paste your release notes for zh-CN here\n" +
                "</zh-CN>";
        // The template holds 26 blocks, so the output is logged in three pieces: after block 10,
        // after block 20, and the last 6 after the loop.
        int count = 0;
        Matcher m = r.matcher(xmlString);
        while (m.find()) {
            count++;
            String openTag = m.group(1);
            String lang = m.group(2);
            String langCleared = lang.split("-")[0];
            String message = getStringByLocal(R.string.whats_new_message, langCleared.toUpperCase());
            String closeTag = m.group(4);
            // Newlines become spaces, and then each pair of spaces is replaced once in a single
            // left-to-right pass. A run of three spaces therefore ends as two.
            message = message.replace("\n", " ");
            message = message.replace("  ", " ");
            buildedString.append(openTag);
            buildedString.append("\n");
            buildedString.append(message);
            buildedString.append("\n");
            buildedString.append(closeTag);
            buildedString.append("\n");
            // After every tenth block the buffer is logged and emptied, which keeps each log entry
            // to at most ten blocks.
            if (count % 10 == 0)
            {
                Log.i("asdasd", buildedString.toString());
                buildedString.delete(0, buildedString.length());
            }
        }
        Log.i("asdasd", buildedString.toString());

    }

    /**
     * Works on a copy of the app configuration with only the locale changed, so the app's own
     * resources and locale stay as they were. Locale lowercases the language, so "DE" and "de"
     * give the same result. If a string has no translation for that language, Android returns the
     * default resource.
     */
    public String getStringByLocal(int id, String lang) {
        Context context = App.getInstance();
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(new Locale(lang));
        context = context.createConfigurationContext(conf);
        return context.getResources().getString(id);
    }

    /**
     * Uploads in two steps. First it sends a dump request carrying the device UUID and a summary
     * string, and expects HTTP 201 with a body holding a server-side uuid. Then it sends the bytes
     * as application/zip under that uuid and expects 200. Every outcome is shown as a toast on the
     * application context, so the toasts do not depend on this fragment still being attached.
     */
    public void sendFile(final byte[] byteArray) {
        DataManager manager = DataManager.getInstance();

        JsonObjectsCollection.DatabaseDumpRequest request = new JsonObjectsCollection.DatabaseDumpRequest();
        request.uuid = manager.getUUID();
        // Joins the API base, the stored login and the fixed number with " | " separators.
        request.data = String.format("%s | %s | %s", Constants.API_BASE, manager.getSettings(DataManager.SettingsKey.LOGIN), 2076);

        // Stays empty if building the header throws NoSuchAlgorithmException, and both requests
        // are then sent with that empty value.
        String XClientAuthHeader = "";
        try {
            XClientAuthHeader = manager.getSyncManager().getXClientAuthHeader();
        } catch (NoSuchAlgorithmException e) {
        }

        // The anonymous callback can capture only an effectively final local, and
        // XClientAuthHeader is reassigned inside the try block.
        String finalXClientAuthHeader = XClientAuthHeader;
        Call<JsonObjectsCollection.DatabaseDumpResponse> callUUID = ServiceGenerator.getApiClient().sendRequestForDbDump("andriod_v2_priv", XClientAuthHeader, request);
        callUUID.enqueue(new Callback<JsonObjectsCollection.DatabaseDumpResponse>() {
            @Override
            public void onResponse(Call<JsonObjectsCollection.DatabaseDumpResponse> call, Response<JsonObjectsCollection.DatabaseDumpResponse> response) {
                if (response.code() == 201 && response.body() != null) {
                    // The size is shown in whole megabytes, rounded. For example, 3,670,016 bytes
                    // is 3.5 MB and shows as 4.
                    Toast.makeText(App.getInstance(), String.format(App.getInstance().getResources().getString(R.string.database_send_message_template), Math.round(byteArray.length / 1024d / 1024d)), Toast.LENGTH_LONG).show();
                    RequestBody requestFile = RequestBody.create(MediaType.parse("application/zip"), byteArray);

                    // The second call needs the uuid returned by the first, which is why it is
                    // started inside the first callback.
                    Call<JsonObjectsCollection.DatabasePutResponse> callSendDb = ServiceGenerator.getApiClient().putDatabaseDump("andriod_v2_priv", finalXClientAuthHeader, response.body().uuid, requestFile);
                    callSendDb.enqueue(new Callback<JsonObjectsCollection.DatabasePutResponse>() {
                        @Override
                        public void onResponse(Call<JsonObjectsCollection.DatabasePutResponse> call, Response<JsonObjectsCollection.DatabasePutResponse> response) {
                            if (response.code() == 200) {
                                Toast.makeText(App.getInstance(), R.string.database_send_completed, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(App.getInstance(), String.format("%s %s", App.getInstance().getResources().getString(R.string.database_send_error_with_code), response.code()), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObjectsCollection.DatabasePutResponse> call, Throwable t) {
                            Toast.makeText(App.getInstance(), "Ошибка. " + t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                } else {
                    Toast.makeText(App.getInstance(), String.format("%s %s", App.getInstance().getResources().getString(R.string.database_send_error_with_code), response.code()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObjectsCollection.DatabaseDumpResponse> call, Throwable t) {
                Toast.makeText(App.getInstance(), String.format("%s %s", App.getInstance().getResources().getString(R.string.database_send_error_with_msg), t.getMessage()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the database file at the default Realm's path and passes its bytes to sendFile. The
     * upload itself is asynchronous, so this method returns before the upload finishes.
     */
    public void sendDataBaseToServer() {
        Realm realm = Realm.getDefaultInstance();
        final File data = new File(realm.getPath());

        byte[] byteArray = null;
        try {
            // The read sits inside a write transaction so that no other Realm write can change the
            // file while its bytes are copied. The transaction is committed before sending because
            // no data is changed.
            realm.beginTransaction();
            byteArray = FileUtils.getFileBytes(data);
            realm.commitTransaction();
            sendFile(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // If getFileBytes throws, the transaction is still open and is cancelled here. The
            // instance from getDefaultInstance is always closed so its reference count is
            // released.
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }
}
