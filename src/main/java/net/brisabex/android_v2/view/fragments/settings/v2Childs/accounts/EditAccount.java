/*
 * Shows a form for creating a new account or editing an existing one, and saves it through
 * DataManager when OK is tapped. The form state lives in the fragment's fields (edited currency,
 * country, bank, cash or bank type, initial date, icon name or image uuid, revoke flag). Those
 * fields are seeded in onCreate and onCreateView, changed by click listeners and by picker results
 * arriving over EventBus while the fragment is resumed, and read back by the OK handler. Icon and
 * photo choices come back through the OnIconChoice callbacks. Each save or delete finishes by
 * calling onBackPressed from its completion callback.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.bankIntegration.ModelBankIntegration;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnIconChoice;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.DialogChooseIcon;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.bank_integration.BankIntegrationFragment;
import net.brisabex.android_v2.view.fragments.photo.PhotoEditor;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class EditAccount extends BaseFragment implements OnIconChoice {


    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.accountName)
    AppCompatEditText accountName;
    @BindView(R.id.accNameInputLayout)
    TextInputLayout accNameInputLayout;
    @BindView(R.id.accountInitialAmount)
    AppCompatEditText accountInitialAmount;
    @BindView(R.id.accInitialInputLayout)
    TextInputLayout accInitialInputLayout;
    @BindView(R.id.dateButton)
    Button dateButton;
    @BindView(R.id.initial_label)
    TextView initial_label;
    @BindView(R.id.currencySign)
    TextView currencySign;
    @BindView(R.id.accType)
    TextSwitcher accType;
    @BindView(R.id.typeLabel)
    TextView typeLabel;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.countryLabel)
    TextView countryLabel;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.bankLabel)
    TextView bankLabel;

    @BindView(R.id.rlBankParameters)
    RelativeLayout rlBankParameters;
    @BindView(R.id.switchSync)
    SwitchMaterial switchSync;
    @BindView(R.id.switchHint)
    TextView switchHint;
    @BindView(R.id.switch_hide_account)
    SwitchMaterial switch_hide_account;
    @BindView(R.id.switch_exclude_account)
    SwitchMaterial switch_exclude_account;

    @BindView(R.id.iconPic)
    ImageView iconPic;
    @BindView(R.id.button_choise_gallery)
    ImageView button_choise_gallery;
    @BindView(R.id.button_make_photo)
    ImageView button_make_photo;
    @BindView(R.id.button_choose_icon)
    ImageView button_choose_icon;
    @BindView(R.id.recycleBin)
    ImageView recycleBin;

    /**
     * Argument key holding the edited account's uuid; when it is absent the fragment runs in
     * create mode.
     */
    private static final String PARAM_ACCOUNT_UUID = "account_uuid";
    /**
     * Request codes passed to PickerDialog and matched in handlePickerDialog to tell which picker
     * produced an EventBus response.
     */
    private static final String CURRENCY_REQUEST_CODE = "CURRENCY_REQUEST_CODE",
            COUNTRY_REQUEST_CODE = "COUNTRY_REQUEST_CODE",
            BANK_REQUEST_CODE = "BANK_REQUEST_CODE";

    /**
     * These field initializers run when the fragment is constructed, so the team, its restriction
     * flag, global data and app default currency and country are read once per instance, not
     * refreshed later.
     */
    private final DataManager dataManager = DataManager.getInstance();
    private final TeamDataContainer teamData = dataManager.getTeamData();
    private final Boolean isRestricted = dataManager.isRestrictedUserForTeam(teamData);
    private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Default currency and country codes from app settings, used only to prefill the form in
     * create mode.
     */
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY),
                         application_country_code = dataManager.getSettings(DataManager.SettingsKey.COUNTRY);

    /**
     * Account being edited; null means create mode, and many branches below switch on it.
     */
    private Account editedAccount;

    /**
     * Builds the fragment; a null account leaves the arguments unset, which onCreate reads as
     * create mode.
     */
    public static EditAccount newInstance(Account account) {
        final EditAccount fragment = new EditAccount();

        if (account != null) {
            Bundle args = new Bundle();
            // Only the uuid goes into the arguments; onCreate looks the account up again by it.
            args.putString(PARAM_ACCOUNT_UUID, account.realmGet$uuid());
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the uuid matches no account, editedAccount stays null and the form behaves as a new
        // account.
        if (getArguments() != null) {
            String uuid = getArguments().getString(PARAM_ACCOUNT_UUID);
            if (uuid != null) {
                editedAccount = dataManager.getAccount(teamData, uuid);
            }
        }

        // Seeds the icon state from the stored account so setIconBitmap shows the current icon and
        // an unchanged save keeps it.
        if (editedAccount != null) {
            editedIconName = editedAccount.realmGet$icon_name();
            editedImageUuid = editedAccount.realmGet$icon_uuid();
        }

        // Restricted team users may not edit accounts: a message is shown on the main container
        // and the fragment navigates back at once.
        if (isRestricted) {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.restricted_user_error, Snackbar.LENGTH_SHORT).show();
            }
            onBackPressed();
        }
    }

    /**
     * Starts as cash; setEditedAccType keeps it in step with the type switcher and the bank panel
     * visibility.
     */
    private boolean isCashAccType = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.v2_edit_account, container, false);
        ButterKnife.bind(this, view);

        // Initialises the chart library's utils so the dp to pixel conversions below use the app's
        // display metrics.
        Utils.init(App.getInstance());

        // TextSwitcher needs a factory to build the two child views it alternates between; both
        // get the same look so the slide animation swaps matching labels.
        accType.setFactory(() -> {
            TextView text1 = new TextView(getContext());
            text1.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            text1.setTextSize(16);
            text1.setTextColor(getResources().getColor(R.color.editObjectTextColor));
            text1.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            text1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.choose_something_arrow, null), null);
            text1.setCompoundDrawablePadding((int) Utils.convertDpToPixel(6));
            text1.setEllipsize(TextUtils.TruncateAt.END);
            text1.setMinimumWidth((int) Utils.convertDpToPixel(150));
            FontUtils.set(text1, FontUtils.Fonts.ROBOTO_NORMAL);
            return text1;
        });
        // The old type label slides out to the right while the new one slides in from the left
        // when setText is called.
        Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
        Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        accType.setOutAnimation(out);
        accType.setInAnimation(in);

        // Becomes true only for an unlocked edited account that already has live transactions; it
        // is handed to setButtonListeners to block the currency picker.
        boolean currencyIsBlocked = false;
        // Create mode: no header delete icon, no date, and currency, cash type and country
        // prefilled from the app settings with no bank.
        if (editedAccount == null) {
            tvHeader.setText(R.string.account_creation);
            // INVISIBLE keeps the delete icon's space in the layout while hiding it.
            recycleBin.setVisibility(View.INVISIBLE);
            initialDate = null;
            setDateButtonText();
            setEditedCurrency(application_currency_code);
            setEditedAccType(true, true);
            setEditedCountry(application_country_code);
            setEditedBank(null);
        } else {
            tvHeader.setText(R.string.account_edit);
            recycleBin.setVisibility(View.VISIBLE);
            accountName.setText(editedAccount.realmGet$name());
            // The stored initial amount is shown formatted without the currency symbol; the OK
            // handler strips non-numeric characters before parsing it back.
            accountInitialAmount.setText(DataManager.getInstance().formatAmountWithoutSymbol(editedAccount.realmGet$initial_amount(), true));
            if (editedAccount.realmGet$initial_date() == null) {
                initialDate = null;
            } else {
                // The stored date is truncated to midnight so only the calendar day is kept and
                // shown.
                initialDate = new DateTime(editedAccount.realmGet$initial_date()).withMillisOfDay(0);
            }
            setDateButtonText();
            setEditedCurrency(editedAccount.realmGet$currency_code());
            // An account with no bank uuid is treated as cash; setEditedAccType(true) clears the
            // bank itself, so for a bank account the bank is set after the type.
            setEditedAccType((editedAccount.realmGet$bank_uuid() == null), true);
            setEditedCountry(editedAccount.realmGet$country_code());
            setEditedBank(editedAccount.realmGet$bank_uuid());

            // A locked account greys out and disables every field that defines its money and
            // origin (amount, date, currency, type, country, bank); disabled views do not fire the
            // click listeners attached later, so the pickers cannot open.
            if (editedAccount.realmGet$is_locked()) {
                initial_label.setEnabled(false);
                initial_label.setAlpha(0.5f);
                currencySign.setEnabled(false);
                currencySign.setAlpha(0.5f);
                typeLabel.setEnabled(false);
                typeLabel.setAlpha(0.5f);
                bankLabel.setEnabled(false);
                bankLabel.setAlpha(0.5f);
                countryLabel.setEnabled(false);
                countryLabel.setAlpha(0.5f);
                tvCountry.setEnabled(false);
                tvCountry.setAlpha(0.5f);
                tvBank.setEnabled(false);
                tvBank.setAlpha(0.5f);
                accType.setEnabled(false);
                accType.setAlpha(0.5f);
                dateButton.setEnabled(false);
                dateButton.setAlpha(0.5f);
                accountInitialAmount.setEnabled(false);
                accountInitialAmount.setAlpha(0.5f);
                accInitialInputLayout.setEnabled(false);
                accInitialInputLayout.setAlpha(0.5f);
            }

            // A non-empty auth uuid means the account is connected; the switch then offers
            // revoking access instead of starting a connection.
            if (editedAccount.realmGet$auth_uuid() != null && !editedAccount.realmGet$auth_uuid().isEmpty()) {

                switchSync.setEnabled(true);
                switchSync.setChecked(true);
                switchSync.setText(R.string.account_revoke_access);
                // One tap disables the switch and records the request; the revoke is only carried
                // out when OK passes needToRevokeAccess to updateAccount.
                switchSync.setOnClickListener(v -> {
                    switchSync.setEnabled(false);
                    needToRevokeAccess = true;
                });
                switchHint.setText(null);
            } else {
                // Without a connection the sync switch and its hint are removed from the layout in
                // edit mode.
                switchSync.setVisibility(View.GONE);
                switchHint.setVisibility(View.GONE);
                switchHint.setText(null);
            }

            // Counts this account's non-deleted transactions; any at all freeze the currency,
            // which is dimmed but left enabled so a tap can explain why.
            if (!editedAccount.realmGet$is_locked()) {
                if (teamData.realmGet$transactions().where()
                        .equalTo("account_uuid", editedAccount.realmGet$uuid())
                        .equalTo("is_deleted", false)
                        .count() != 0) {
                    currencySign.setAlpha(0.5f);
                    currencyIsBlocked = true;
                }
            }

            switch_hide_account.setChecked(editedAccount.realmGet$is_hidden());
            switch_exclude_account.setChecked(editedAccount.realmGet$is_excluded());
        }
        // Fonts, icon and listeners are set after the fields above because the listeners capture
        // currencyIsBlocked and edit mode.
        setViewFonts();
        setIconBitmap();
        setButtonListeners(editedAccount != null, currencyIsBlocked);

        // Resize mode makes the window shrink above the keyboard so lower fields stay reachable
        // while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return view;
    }

    /**
     * Wires every control; editMode decides whether the sync switch starts a new bank connection,
     * and currencyIsBlocked whether the currency picker may open.
     */
    private void setButtonListeners(boolean editMode, final boolean currencyIsBlocked) {

        buttonCancel.setOnClickListener(v -> onBackPressed());

        dateButton.setOnClickListener(v -> {

            // DatePickerDialog reports a zero-based month while Joda uses 1 to 12, so month index
            // 2 becomes Joda month 3; the time is zeroed to keep only the day.
            DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
                initialDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0).withMillisOfDay(0);
                setDateButtonText();
            };

            int year, month, date;

            // The picker opens on the chosen date, or on today when none is set, converting the
            // Joda month back to zero-based.
            if (initialDate != null) {
                year = initialDate.getYear();
                month = initialDate.getMonthOfYear() - 1;
                date = initialDate.getDayOfMonth();
            } else {
                DateTime dateTime = new DateTime();
                year = dateTime.getYear();
                month = dateTime.getMonthOfYear() - 1;
                date = dateTime.getDayOfMonth();
            }


            DatePickerDialog datePickerDialog = new DatePickerDialog(getMainActivity(),
                    dateSetListener,
                    year,
                    month,
                    date);

            datePickerDialog.show();
        });

        // When blocked, only a message is shown; otherwise the currency picker opens and its
        // choice comes back through handlePickerDialog.
        currencySign.setOnClickListener(v -> {
            if (currencyIsBlocked)
                CustomSnackBar.make(currencySign, R.string.currency_is_blocked, Snackbar.LENGTH_LONG).show();
            else
                PickerDialog.newInstance(
                        dataManager.getCurrencies(),
                        getResources().getString(R.string.select_currency),
                        false,
                        CURRENCY_REQUEST_CODE,
                        null,
                        false).show(getFragmentManager(), "CurrencyDialog"
                );
        });

        // Each tap flips between cash and bank with the animated text change (isStart false).
        View.OnClickListener accTypeChooser = v -> setEditedAccType(!isCashAccType, false);
        accType.setOnClickListener(accTypeChooser);
        typeLabel.setOnClickListener(accTypeChooser);

        // Country and bank pickers open from both the value and its label.
        View.OnClickListener countryDialogRunner = v -> PickerDialog.newInstance(
                dataManager.getCountries(),
                getResources().getString(R.string.select_country),
                false,
                COUNTRY_REQUEST_CODE,
                null,
                false).show(getFragmentManager(), "CountryDialog");
        tvCountry.setOnClickListener(countryDialogRunner);
        countryLabel.setOnClickListener(countryDialogRunner);

        View.OnClickListener bankDialogRunner = v -> {
            // Banks are listed per country, so the bank picker needs a country first.
            if (editedCountry == null) {
                CustomSnackBar.make(tvBank, R.string.check_correct_input_country, Snackbar.LENGTH_LONG).show();
                return;
            }
            PickerDialog.newInstance(
                dataManager.getBanks(editedCountry.realmGet$code()),
                getResources().getString(R.string.select_bank),
                false,
                BANK_REQUEST_CODE,
                null,
                false).show(getFragmentManager(), "BankDialog");
        };
        tvBank.setOnClickListener(bankDialogRunner);
        bankLabel.setOnClickListener(bankDialogRunner);

        // Only in create mode does the sync switch start a bank connection; in edit mode its
        // listener was set in onCreateView.
        if (!editMode) {
            switchSync.setOnClickListener(v -> {


                // A connection needs a country and a bank that has a non-empty handler name;
                // otherwise the switch is turned back off.
                if (editedCountry == null || editedBank == null || editedBank.realmGet$handler_name() == null || editedBank.realmGet$handler_name().isEmpty()) {

                    CustomSnackBar.make(currencySign, R.string.check_correct_input_bank, Snackbar.LENGTH_LONG).show();
                    switchSync.setChecked(false);
                    return;
                }

                // Replaces this form with the bank integration screen for the chosen bank; the
                // transaction is not added to the back stack.
                BankIntegrationFragment fragment = BankIntegrationFragment.newInstance(null, ModelBankIntegration.BankConnectType.NEW_CONNECT, editedBank.realmGet$uuid());
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.fragmentContainer, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            });
        }

        // Validates in a fixed order (name, currency, country, bank for non-cash types, amount)
        // and stops at the first failure with its own message.
        buttonOk.setOnClickListener(v -> {

            if (accountName.getText().toString().isEmpty()) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_account_name, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (editedCurrency == null) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_currency, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (editedCountry == null) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_country, Snackbar.LENGTH_LONG).show();
                return;
            }
            if (!isCashAccType && editedBank == null) {
                CustomSnackBar.make(buttonOk, R.string.check_correct_input_bank, Snackbar.LENGTH_LONG).show();
                return;
            }

            // An empty amount field saves as 0.
            double initialAmount = 0;
            if (!accountInitialAmount.getText().toString().isEmpty()) {
                try {
                    // Everything but digits, minus, dot and comma is stripped, so "$1 200.50"
                    // becomes "1200.50" and parses to 1200.5; text that still fails to parse, such
                    // as one keeping a comma, shows the amount error instead of saving.
                    initialAmount = Double.parseDouble(accountInitialAmount.getText().toString().replaceAll("[^\\d-.,]", ""));
                } catch (NumberFormatException e) {
                    CustomSnackBar.make(buttonOk, R.string.check_correct_input_amount, Snackbar.LENGTH_LONG).show();
                    return;
                }
            }

            // Create mode adds a new account; the completion callback navigates back.
            if (editedAccount == null) {
                dataManager.addAccount(
                        accountName.getText().toString(),
                        editedCurrency,
                        editedCountry,
                        editedBank,
                        initialAmount,
                        initialDate,
                        switch_hide_account.isChecked(),
                        switch_exclude_account.isChecked(),
                        editedIconName,
                        editedImageUuid,
                        null,
                        null,
                        done -> onBackPressed());
                // The button is disabled after the call so a second tap cannot submit again while
                // the save is pending.
                v.setEnabled(false);

            } else {
                // Edit mode passes the revoke flag set by the sync switch along with the other
                // edited values.
                dataManager.updateAccount(
                        editedAccount,
                        accountName.getText().toString(),
                        editedCurrency,
                        editedCountry,
                        editedBank,
                        initialAmount,
                        initialDate,
                        needToRevokeAccess,
                        switch_hide_account.isChecked(),
                        switch_exclude_account.isChecked(),
                        editedIconName,
                        editedImageUuid,
                        done -> onBackPressed());
                v.setEnabled(false);

            }

        });

        // Deletion goes through DataManager's confirmation flow and navigates back once done; the
        // icon is only visible in edit mode.
        recycleBin.setOnClickListener(v -> dataManager.deleteAccountWithConfirm(
                teamData,
                getContext(),
                editedAccount,
                done -> onBackPressed()
        ));

        // Tapping the icon toggles the three picture buttons (gallery, camera, icon set) open or
        // closed with an animation.
        iconPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isPicButtonsEnabled = !isPicButtonsEnabled;

                animatePicButtons(isPicButtonsEnabled);
            }

            // Showing moves each button from its resting spot to 70dp lower; hiding runs the same
            // path backwards to 0.
            private void animatePicButtons(final boolean show) {


                float startTY = show ? 0 : Utils.convertDpToPixel(70);
                float destTY = show ? Utils.convertDpToPixel(70) : 0;

                // The camera button also moves 80dp left and the gallery button 80dp right, so
                // with the icon set button going straight down the three fan out under the
                // picture.
                float startTX1 = show ? 0 : Utils.convertDpToPixel(-80);
                float destTX1 = show ? Utils.convertDpToPixel(-80) : 0;
                float startTX2 = show ? 0 : Utils.convertDpToPixel(80);
                float destTX2 = show ? Utils.convertDpToPixel(80) : 0;

                AnimatorSet cameraAnim = new AnimatorSet();
                AnimatorSet iconAnim = new AnimatorSet();
                AnimatorSet galleryAnim = new AnimatorSet();
                cameraAnim.setDuration(300);
                cameraAnim.playTogether(
                        ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_X, startTX1, destTX1),
                        ObjectAnimator.ofFloat(button_make_photo, View.TRANSLATION_Y, startTY, destTY)
                );

                // Each button becomes visible when its animation starts and is removed with GONE
                // only after a hide animation ends, so it stays on screen while sliding back.
                cameraAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!show)
                            button_make_photo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_make_photo.setVisibility(View.VISIBLE);
                    }
                });
                // Start delays of 0, 60 and 120 ms stagger the three buttons so they leave one
                // after another.
                cameraAnim.setStartDelay(0);
                cameraAnim.start();

                iconAnim.setDuration(300);
                iconAnim.playTogether(
                        ObjectAnimator.ofFloat(button_choose_icon, View.TRANSLATION_Y, startTY, destTY)
                );

                iconAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!show)
                            button_choose_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choose_icon.setVisibility(View.VISIBLE);
                    }
                });
                iconAnim.setStartDelay(60);
                iconAnim.start();

                galleryAnim.setDuration(300);
                galleryAnim.playTogether(
                        ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_X, startTX2, destTX2),
                        ObjectAnimator.ofFloat(button_choise_gallery, View.TRANSLATION_Y, startTY, destTY)
                );
                galleryAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!show)
                            button_choise_gallery.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        button_choise_gallery.setVisibility(View.VISIBLE);
                    }
                });
                galleryAnim.setStartDelay(120);
                galleryAnim.start();

            }
        });

        // Opens the photo editor over this fragment, passing this fragment's tag; without a tag
        // nothing happens.
        button_choise_gallery.setOnClickListener(v -> {
            String tag = getTag();
            if (tag == null)
                return;

            FragmentTransaction fragmentTransaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.replace(
                    R.id.fragmentContainer,
                    PhotoEditor.newInstance(
                            "account",
                            "icon",
                            1,
                            tag,
                            null,
                            true));
            // Added to the back stack so going back from the editor returns to this form.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            // The buttons are collapsed at once, without animation, so the form is tidy on return.
            hideButtons();
        });

        // Same as the gallery button except for the mode argument passed to the editor.
        button_make_photo.setOnClickListener(v -> {
            String tag = getTag();
            if (tag == null)
                return;
            FragmentTransaction fragmentTransaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.replace(
                    R.id.fragmentContainer,
                    PhotoEditor.newInstance(
                            "account",
                            "icon",
                            0,
                            tag,
                            null,
                            true));

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            hideButtons();
        });

        // Opens the icon chooser preselected with the current icon name; the choice returns
        // through onIconChoice.
        button_choose_icon.setOnClickListener(v -> {
            String tag = getTag();
            if (tag == null)
                return;
            // This dialog is shown with the activity's own fragment manager, unlike the pickers,
            // which use the fragment's manager.
            DialogChooseIcon.newInstance(
                    "account",
                    tag,
                    null,
                    editedIconName == null ? "" : editedIconName
            ).show(getActivity().getFragmentManager(), "");
            hideButtons();
        });
    }

    /**
     * Current selections read by the OK handler; null currency or country, or a null bank on a
     * bank account, blocks saving.
     */
    private Bank editedBank;
    private Currency editedCurrency;
    private Country editedCountry;
    /**
     * Set only by the revoke tap on a connected account and sent to updateAccount.
     */
    private boolean needToRevokeAccess;

    /**
     * Chosen initial date at midnight, or null when no date has been picked.
     */
    private DateTime initialDate;
    /**
     * Light font for labels, inputs and buttons; normal weight for the tappable currency, country
     * and bank values.
     */
    private void setViewFonts() {
        FontUtils.set(tvHeader, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accountName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accNameInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accountInitialAmount, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accInitialInputLayout, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(dateButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(initial_label, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(typeLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(countryLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(bankLabel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switchSync, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switchHint, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switch_hide_account, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(switch_exclude_account, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(currencySign, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvCountry, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(tvBank, FontUtils.Fonts.ROBOTO_NORMAL);
    }

    /**
     * Shows a placeholder when no date is set, otherwise day, three-letter month and year.
     */
    private void setDateButtonText() {
        if (initialDate == null)
            dateButton.setText(R.string.initial_date);
        else {

            String[] months = getResources().getStringArray(R.array.month3);
            // The month array is indexed directly by the 1-based Joda month, so it needs entries
            // up to index 12, each at least three characters long for the substring.
            dateButton.setText(String.format("%s %s %s", initialDate.getDayOfMonth(), months[initialDate.getMonthOfYear()].substring(0, 3), initialDate.getYear()));
        }
    }

    /**
     * Pops the back stack when it has entries; otherwise returns the main activity to its main
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(
                    AppState.MAIN,
                    true,
                    0,
                    null,
                    false,
                    null,
                    null

            );
        }
    }


    /**
     * Looks the currency up by code and shows its symbol, or its code when it has no symbol; an
     * unknown code sets editedCurrency to null and leaves the shown text as it was.
     */
    public void setEditedCurrency(String code) {
        editedCurrency = dataManager.getCurrency(globalDataContainer, code);

        if (editedCurrency == null || editedCurrency.realmGet$symbol() == null) {
            if (editedCurrency != null)
                currencySign.setText(editedCurrency.realmGet$code());
        } else
            currencySign.setText(editedCurrency.realmGet$symbol());
    }

    /**
     * Sets the type, updates the switcher label and fades the bank panel; isStart uses
     * setCurrentText so the first label appears without the slide animation.
     */
    private void setEditedAccType(boolean isCash, boolean isStart) {
        isCashAccType = isCash;

        if (isCashAccType) {
            // A cash account cannot keep a bank, so the bank selection and its label are cleared.
            setEditedBank(null);
            if (isStart) {
                accType.setCurrentText(getResources().getString(R.string.account_type_cash));
            } else {
                accType.setText(getResources().getString(R.string.account_type_cash));
            }
            // The bank panel fades out over 200 ms and is removed from the layout only when the
            // fade ends.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(rlBankParameters, "Alpha", 1f, 0f);
            fadeOut.setDuration(200);
            fadeOut.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    rlBankParameters.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            fadeOut.start();
        } else {
            if (isStart)
                accType.setCurrentText(getResources().getString(R.string.account_type_bank));
            else
                accType.setText(getResources().getString(R.string.account_type_bank));

            // For a bank account the panel is made visible as the fade-in starts so the rising
            // alpha can be seen.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(rlBankParameters, "Alpha", 0f, 1f);
            fadeIn.setDuration(200);
            fadeIn.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                    rlBankParameters.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            fadeIn.start();
        }
    }

    /**
     * Shows the country's title for a known code; an unknown or null code clears both the label
     * and editedCountry.
     */
    private void setEditedCountry(String code) {
        Country country = dataManager.getCountry(code);
        if (country != null) {
            tvCountry.setText(country.realmGet$title());
            editedCountry = country;
        } else {
            tvCountry.setText("");
            editedCountry = null;
        }
    }

    /**
     * Finds the bank by uuid in the global bank list; a null or unknown uuid clears both the label
     * and editedBank.
     */
    private void setEditedBank(String uuid) {
        if (uuid != null) {
            Bank bank = globalDataContainer.realmGet$banks().where().equalTo("uuid", uuid).findFirst();
            if (bank != null) {
                tvBank.setText(bank.realmGet$name());
                editedBank = bank;
            } else {
                tvBank.setText("");
                editedBank = null;
            }
        } else {
            tvBank.setText("");
            editedBank = null;
        }
    }

    /*          ICONS STUFF */

    private String editedIconName,
            editedImageUuid;
    /**
     * Whether the picture buttons are currently shown; toggled by the icon tap and reset by
     * hideButtons.
     */
    private boolean isPicButtonsEnabled;

    // dp conversion below needs the chart utils initialised first
    {
        Utils.init(App.getInstance());
    }

    /**
     * Java runs instance initializers in source order, so the block above runs before these
     * conversions; moving these fields above it would convert with the library not yet
     * initialised.
     */
    private final int pix13 = (int) Utils.convertDpToPixel(13),
            pix3 = (int) Utils.convertDpToPixel(3),
            pix10 = (int) Utils.convertDpToPixel(10);

    /**
     * Receives loaded bitmaps and styles the picture by which icon field is set when the load
     * finishes, not when it was requested.
     */
    private final IconsProvider<Account> iconProvider = new IconsProvider<Account>() {

        @Override
        public void onLoaded(String tag, Account entry, Bitmap loadedBitmap) {

            // A named icon is shown plainly with 13dp padding, a photo is cropped round with 3dp
            // padding, and a missing bitmap falls back to the placeholder with 10dp padding.
            if (loadedBitmap != null && editedIconName != null && (!editedIconName.isEmpty())) {
                iconPic.setImageBitmap(loadedBitmap);
                iconPic.setPadding(pix13, pix13, pix13, pix13);
            } else if (loadedBitmap != null && editedImageUuid != null && (!editedImageUuid.isEmpty())) {
                iconPic.setImageDrawable(new RoundImage(loadedBitmap));
                iconPic.setPadding(pix3, pix3, pix3, pix3);
            } else {
                iconPic.setImageResource(R.drawable.ic_raphael_photo);
                iconPic.setPadding(pix10, pix10, pix10, pix10);
            }
        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * Clears the picture first so an old icon is not left showing while the new one loads, then
     * requests by name, by image uuid, or shows the placeholder.
     */
    private void setIconBitmap() {
        iconPic.setImageBitmap(null);
        if (editedIconName != null && (!editedIconName.isEmpty())) {
            iconProvider.getIconByName("account", editedIconName, null);
        } else if (editedImageUuid != null && (!editedImageUuid.isEmpty())) {
            iconProvider.getIconByUuid(editedImageUuid, null);
        } else {
            iconPic.setImageResource(R.drawable.ic_raphael_photo);
            iconPic.setPadding(pix10, pix10, pix10, pix10);
        }
    }

    /**
     * A chosen icon replaces any photo: the image uuid is cleared so OK saves only the icon name.
     */
    @Override
    public void onIconChoice(String iconName) {
        editedIconName = iconName;
        editedImageUuid = null;
        setIconBitmap();
    }

    /**
     * A new photo replaces any named icon, the reverse of onIconChoice.
     */
    @Override
    public void onImageMade(String uuid) {
        editedIconName = null;
        editedImageUuid = uuid;
        setIconBitmap();
    }

    /**
     * Collapses the picture buttons without animation and puts every translation back to 0, which
     * the next show animation expects as its start.
     */
    private void hideButtons() {
        button_choise_gallery.setVisibility(View.GONE);
        button_make_photo.setVisibility(View.GONE);
        button_choose_icon.setVisibility(View.GONE);

        button_choise_gallery.setTranslationX((float) 0);
        button_choise_gallery.setTranslationY((float) 0);
        button_make_photo.setTranslationX((float) 0);
        button_make_photo.setTranslationY((float) 0);
        button_choose_icon.setTranslationX((float) 0);
        button_choose_icon.setTranslationY((float) 0);
        isPicButtonsEnabled = false;
    }

    /**
     * Event Bus
     **/

    @Override
    public void onResume() {
        // The fragment listens to EventBus only between onResume and onPause, so picker responses
        // are handled only while it is resumed.
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a picker's choice to the field matching its request code; a response with no
     * selected item is ignored.
     */
    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse response) {

        if (response.selectedItem == null)
            return;

        switch (response.requestCode) {
            case CURRENCY_REQUEST_CODE:
                setEditedCurrency(response.selectedItem.keyField);
                break;
            case COUNTRY_REQUEST_CODE:
                // Only a different country resets things: the old bank belongs to the old country,
                // so the bank is cleared and the sync switch is turned off with a hint to choose a
                // bank.
                if (editedCountry == null || (!editedCountry.realmGet$code().equals(response.selectedItem.keyField))) {
                    setEditedCountry(response.selectedItem.keyField);

                    setEditedBank(null);
                    switchSync.setChecked(false);
                    switchSync.setEnabled(false);
                    switchHint.setText(R.string.bank_switch_choose_bank);
                }
                break;
            case BANK_REQUEST_CODE:
                // After setting the bank, its handler name decides the sync switch: none means
                // sync cannot be used, one in create mode enables the switch, and in edit mode the
                // switch stays off because connecting is offered only for new accounts.
                setEditedBank(response.selectedItem.keyField);

                Bank bank = globalDataContainer.realmGet$banks().where()
                        .equalTo("uuid", response.selectedItem.keyField)
                        .findFirst();
                if (bank != null) {
                    if (bank.realmGet$handler_name() == null || bank.realmGet$handler_name().isEmpty()) {
                        switchSync.setChecked(false);
                        switchSync.setEnabled(false);
                        switchHint.setText(R.string.bank_switch_sync_impossible);
                    } else {
                        if(editedAccount == null){
                            switchSync.setEnabled(true);
                            switchHint.setText(null);
                        }
                        else{
                            switchSync.setChecked(false);
                            switchSync.setEnabled(false);
                            switchHint.setText(R.string.bank_switch_only_for_new);
                        }
                    }
                }
                break;
        }
    }
}
