package net.brisabex.android_v2.view.fragments.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.FragmentController;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.settingsJson.SettingsContainerJson;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.model.widget.BrisabexWidgetProvider;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnCategoryCalculationComplete;
import net.brisabex.android_v2.view.customs.OnRecyclerViewItemSelected;
import net.brisabex.android_v2.view.dialogs.CurrencyAmountsDialog;
import net.brisabex.android_v2.view.dialogs.DialogOfferToRegister;
import net.brisabex.android_v2.view.dialogs.TutorialGifDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewOperationFragment;
import net.brisabex.android_v2.view.fragments.add.v2.v2NewTransferFragment;
import net.brisabex.android_v2.view.fragments.google_vision.BarcodeCaptureActivity;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentAccountAdapter;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentCategoryAdapter;
import net.brisabex.android_v2.view.fragments.main.adapters.MainFragmentDatesAdapter;
import net.brisabex.android_v2.view.fragments.settings.childs.ListTeamsSettingsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.accountGroups.AccountGroupsFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.joda.time.DateTime;

/**
 * Receives category totals as OnCategoryCalculationComplete and list selections as
 * OnRecyclerViewItemSelected. The bound views are valid only between onCreateView and
 * onDestroyView, while the fields below them live as long as the fragment instance.
 */
public class MainPageFragment extends BaseFragment implements OnCategoryCalculationComplete, OnRecyclerViewItemSelected {

    @BindView(R.id.hamburger)                       public ImageView hamburger;
    @BindView(R.id.photo_icon)                      public ImageView photo_icon;
    @BindView(R.id.qr_icon)                         public ImageView qr_icon;
    @BindView(R.id.tvTotalBalanceSwitcher)          public TextSwitcher tvTotalBalanceSwitcher;
    @BindView(R.id.infoIcon)                        public ImageView infoIcon;
    @BindView(R.id.tvExpenseSum)                    public TextSwitcher tvExpenseSum;
    @BindView(R.id.tvExpensePlanSum)                public TextSwitcher tvExpensePlanSum;
    @BindView(R.id.tvIncomesSum)                    public TextSwitcher tvIncomesSum;
    @BindView(R.id.tvIncomePlanSum)                 public TextSwitcher tvIncomePlanSum;
    /**
     * Help icon that fades in after the help timer fires; its visibility is tracked in
     * helpIconVisible.
     */
    @BindView(R.id.ivConfused)                      ImageView ivConfused;
    @BindView(R.id.tvTeamName)                      public TextView tvTeamName;
    @BindView(R.id.catFlipButton)                   public Button catFlipButton;
    @BindView(R.id.accButton)                       public Button accButton;
    @BindView(R.id.progressBarExpense)              public ProgressBar progressBarExpense;
    @BindView(R.id.progressBarIncome)               public ProgressBar progressBarIncome;
    @BindView(R.id.catFlipper)                      public ViewFlipper catFlipper;
    @BindView(R.id.rvCategoriesExpense)             public RecyclerView mainFragmentCategoryExpense;
    @BindView(R.id.rvCategoriesIncome)              public RecyclerView mainFragmentCategoryIncome;
    @BindView(R.id.rvDates)                         public RecyclerView mainFragmentDates;
    @BindView(R.id.rvAccounts)                      public RecyclerView mainFragmentAccountList;
    @BindView(R.id.imageBell)                       public ImageView imageBell;
    /**
     * Holds the bell and its counter, so the attention wiggle in the account callback rotates both
     * together.
     */
    @BindView(R.id.rlBellAndCounter)                RelativeLayout rlBellAndCounter;
    /**
     * Its text doubles as state: an empty text means there are no ticket errors, and both the bell
     * click and the wiggle test for that.
     */
    @BindView(R.id.ticketErrorsCountImage)          public TextView ticketErrorsCountImage;
    @BindView(R.id.tvPeriodSwitcher)                public TextSwitcher tvPeriodSwitcher;
    @BindView(R.id.mainBackground)                  public ImageView mainBackground;
    /**
     * This and dateChoiceSpinner are re-laid out in onCreateView when the date column is hidden.
     */
    @BindView(R.id.accountChoiceSpinner)            LinearLayout accountChoiceSpinner;
    @BindView(R.id.categoryChoiceSpinner)           LinearLayout categoryChoiceSpinner;
    @BindView(R.id.dateChoiceSpinner)               LinearLayout dateChoiceSpinner;

    private final DataManager dataManager = DataManager.getInstance();
    private final GlobalDataContainer globalDataContainer = dataManager.getGlobal();
    /**
     * Read once per fragment instance, so a currency change only takes effect in a new instance.
     */
    private final String application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);
    /**
     * Passed to every balance-formatting call and kept for the life of the fragment, so all those
     * calls share the same map.
     */
    private final Map<String, Currency> toStore = new HashMap<>();
    /**
     * Four weekly backgrounds, indexed by week of year modulo 4 in onCreateView.
     */
    private final int[] backgrounds = new int[]{R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6};
    /**
     * Loaded once per view creation; an empty list makes the accounts button offer to set up
     * groups instead of cycling through them.
     */
    private List<SettingsContainerJson.AccountGroup> accountGroups;

    /**
     * The three pending selections that tryToAddTransaction combines; a null value means that part
     * has not been chosen yet.
     */
    private Category editedCategory;
    private MainFragmentAccountAdapter.AccountPairFromTo editedAccounts;
    private DateTime editedDate;
    private MainFragmentDatesAdapter datesAdapter;
    /**
     * Counts the delayed retries refreshMainPage has made while the view was unavailable; it is
     * reset to zero only when a refresh reaches an attached view.
     */
    private int handlerCounter = 0;
    /**
     * Pending help-timer subscription; it is disposed whenever the timer restarts, stops or the
     * view is destroyed.
     */
    private Disposable helpDisposable;
    /**
     * Set when the show animation starts and cleared when the hide animation ends, so repeated
     * show or hide calls do nothing.
     */
    private boolean helpIconVisible;

    private MainFragmentAccountAdapter accountsAdapter;
    /**
     * Team captured when the view is created; the snackbar actions compare its uuid with the
     * current team before navigating.
     */
    private TeamDataContainer teamData;
    private SettingsContainerJson.MainPageViewSettings mainPageViewSettings;
    /**
     * Shown in place of every sum while hideTotalBalance is on.
     */
    private static final CharSequence HIDDEN_SUM_PLACEHOLDER = "****";

    private MainFragmentCategoryAdapter categoryIncomeAdapter;
    private MainFragmentCategoryAdapter categoryExpenseAdapter;


    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.startPerformanceLog();
        super.onCreateView(inflater, container, savedInstanceState);
        MainActivity mainActivity = getMainActivity();
        // Marks the main item as selected in the activity's navigation whenever this page is
        // built.
        mainActivity.getFragmentController().selectItem(mainActivity.getMainHolder().main);
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        SettingsContainerJson json = dataManager.getJsonSettings();
        // The same settings object stays in json, so json.mainPageViewSettings and this field
        // refer to one instance.
        mainPageViewSettings = json.mainPageViewSettings;

        teamData = dataManager.getTeamData();
        accountGroups = dataManager.getAccountGroups(teamData);
        mainFragmentAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Called by the adapter with the account map, list and total sum after a calculation. It
        // fades in the info icon once when the balance is visible, writes the sum or the
        // placeholder, wiggles the bell when there are ticket errors, and finally refreshes the
        // list itself.
        accountsAdapter = new MainFragmentAccountAdapter((accountMap, accountList, sum) -> {
                    if (!json.mainPageViewSettings.hideTotalBalance && infoIcon.getVisibility() != View.VISIBLE) {
                        // Fades alpha from 0 to 1 over the platform's long animation time;
                        // visibility is switched on only when the animation starts, so the icon
                        // never appears at full opacity first.
                        final ObjectAnimator hideOpacity = ObjectAnimator.ofFloat(infoIcon, View.ALPHA, 0f, 1f);
                        hideOpacity.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
                        hideOpacity.addListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationStart(Animator animator) {
                                super.onAnimationStart(animator);
                                infoIcon.setVisibility(View.VISIBLE);
                            }
                        });
                        hideOpacity.start();
                    }

                    // The null check guards against the callback arriving when the bound view is
                    // not set.
                    if (tvTotalBalanceSwitcher != null) {
                        tvTotalBalanceSwitcher.setText(mainPageViewSettings.hideTotalBalance ? HIDDEN_SUM_PLACEHOLDER :
                            dataManager.formatAmountWithStore(globalDataContainer, sum, application_currency_code, toStore, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS)
                        );
                    }
                    if (!ticketErrorsCountImage.getText().toString().isEmpty()) {
                        // Rotation sequence 0, 30, -30, 0, 20, 0 degrees over 500 ms; a null
                        // interpolator makes ValueAnimator use linear timing, so each of the five
                        // legs takes about 100 ms.
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlBellAndCounter, "Rotation", 0f, 30f, -30f, 0f, 20f, 0f);
                        scaleX.setInterpolator(null);
                        scaleX.setDuration(500);
                        scaleX.start();
                    }
                    accountsAdapter.notifyDataSetChanged();
                }
                );

        mainFragmentAccountList.setAdapter(accountsAdapter);
        // Starts from an empty list; the real figures come from calculateData, which
        // refreshMainPage and the accounts button call.
        accountsAdapter.emptyData();

        // With the date column hidden, the account column takes weight 2 to fill the space and
        // tryToAddTransaction uses today's date instead of a selected one.
        if(mainPageViewSettings.hideDateOnMainPage) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2f);
            accountChoiceSpinner.setLayoutParams(layoutParams);
            dateChoiceSpinner.setVisibility(View.GONE);
        }
        // Both category lists carry a MainPageMarker tag; the class has no members, so only its
        // type can matter.
        mainFragmentCategoryIncome.setTag(new MainPageMarker());
        // Two grid columns when the date column is hidden, otherwise one.
        mainFragmentCategoryIncome.setLayoutManager(new GridLayoutManager(getContext(), mainPageViewSettings.hideDateOnMainPage? 2 : 1));
        // Each adapter is fixed to one type string, "income" or "expense", and
        // onCategoryCalcComplete routes results back by the same strings.
        categoryIncomeAdapter = new MainFragmentCategoryAdapter("income", null, MainFragmentCategoryAdapter.CategoryClickActionType.CATEGORY_CHOICE, false, false)
                .setNeedGroupByAccount(false).setNeedBudgetCalculate(true);
        mainFragmentCategoryIncome.setAdapter(categoryIncomeAdapter);

        mainFragmentCategoryExpense.setTag(new MainPageMarker());
        mainFragmentCategoryExpense.setLayoutManager(new GridLayoutManager(getContext(), mainPageViewSettings.hideDateOnMainPage? 2 : 1));
        categoryExpenseAdapter = new MainFragmentCategoryAdapter("expense", null, MainFragmentCategoryAdapter.CategoryClickActionType.CATEGORY_CHOICE, false, false)
                .setNeedGroupByAccount(false).setNeedBudgetCalculate(true);
        mainFragmentCategoryExpense.setAdapter(categoryExpenseAdapter);

        mainFragmentDates.setLayoutManager(new LinearLayoutManager(getContext()));
        datesAdapter = new MainFragmentDatesAdapter(getMainActivity());
        mainFragmentDates.setAdapter(datesAdapter);

        // The flipper slides in from the left and out to the right each time the category button
        // calls showNext.
        catFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                android.R.anim.slide_in_left));
        catFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                android.R.anim.slide_out_right));

        accButton.setText(FontUtils.getUnderline(R.string.accounts));
        catFlipButton.setText(FontUtils.getUnderline(R.string.expense));

        // One fade-out and fade-in pair is shared by all six TextSwitchers below.
        final Animation out = AnimationUtils.loadAnimation(container.getContext(), android.R.anim.fade_out);
        final Animation in = AnimationUtils.loadAnimation(container.getContext(), android.R.anim.fade_in);

        tvTotalBalanceSwitcher.setOutAnimation(out);
        tvTotalBalanceSwitcher.setInAnimation(in);

        // A TextSwitcher needs its factory before the first setText, because the factory builds
        // the two child TextViews it swaps between; the balance text is the largest at 36sp.
        tvTotalBalanceSwitcher.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(36f);
            textView.setScaleY(1.06f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_NORMAL);
            return textView;
        });

        tvIncomesSum.setOutAnimation(out);
        tvIncomesSum.setInAnimation(in);
        // Income and expense sums use 19sp normal text, and the plan lines and period label use
        // smaller light text.
        tvIncomesSum.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(19f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_NORMAL);
            return textView;
        });

        tvExpenseSum.setOutAnimation(out);
        tvExpenseSum.setInAnimation(in);
        tvExpenseSum.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(19f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_NORMAL);
            return textView;
        });

        tvIncomePlanSum.setOutAnimation(out);
        tvIncomePlanSum.setInAnimation(in);
        tvIncomePlanSum.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(10f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_LIGHT);
            return textView;
        });

        tvExpensePlanSum.setOutAnimation(out);
        tvExpensePlanSum.setInAnimation(in);
        tvExpensePlanSum.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(10f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_LIGHT);
            return textView;
        });

        tvPeriodSwitcher.setOutAnimation(out);
        tvPeriodSwitcher.setInAnimation(in);
        tvPeriodSwitcher.setFactory(() -> {

            TextView textView = new TextView(getContext());
            textView.setTextSize(12f);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_LIGHT);
            return textView;
        });
        UserDataContainer userData = dataManager.getUserData();
        // The QR icon is visible only when the user record exists and its country code equals
        // "RUS"; otherwise it is INVISIBLE and keeps its space in the layout.
        qr_icon.setVisibility((userData != null && userData.realmGet$me() != null &&
                "RUS".equals(userData.realmGet$me().realmGet$country_code())) ?
                View.VISIBLE : View.INVISIBLE);
        // Restores the help icon state when the view is rebuilt inside the same fragment instance.
        ivConfused.setVisibility(helpIconVisible ? View.VISIBLE : View.GONE);
        tvTeamName.setText(dataManager.getTeamData().realmGet$info().realmGet$title());

        // background changes every week of the year
        final int i = DateTime.now().getWeekOfWeekyear() - 1;
        // getWeekOfWeekyear returns 1 to 53, so i runs from 0 to 52; for example, week 10 gives i
        // = 9, and 9 % 4 = 1 selects bg4.
        mainBackground.setImageResource(backgrounds[i % backgrounds.length]);

        setClickListeners(json);
        setViewFonts(rootView);
        showRegisterDialog();
        App.showPerformance("myLogs");
        return rootView;
    }

    /**
     * Wires every header and button action. json is the settings object loaded in onCreateView, so
     * the QR handlers read the scanner choice and hint flag as they were when the view was built.
     */
    private void setClickListeners(SettingsContainerJson json) {
        catFlipButton.setOnClickListener(v -> {

            // The label is set from the child shown after the flip, so the button always names the
            // list currently visible.
            catFlipper.showNext();

            if (catFlipper.getCurrentView().equals(mainFragmentCategoryIncome)) {
                catFlipButton.setText(FontUtils.getUnderline(R.string.income));
                catFlipButton.setBackgroundResource(R.drawable.main_fragment_chooser_category_header_income);
            } else {
                catFlipButton.setText(FontUtils.getUnderline(R.string.expense));
                catFlipButton.setBackgroundResource(R.drawable.main_fragment_chooser_category_header_expense);
            }
            // Clears the chosen category when the list flips. This also restarts the help timer
            // and runs tryToAddTransaction, which can still open a transfer if two accounts and a
            // date are already chosen.
            onCategorySelected(null);
            MainFragmentCategoryAdapter adapter = (MainFragmentCategoryAdapter) mainFragmentCategoryExpense.getAdapter();
            if(adapter != null) adapter.clearEditedCategory();
            adapter = (MainFragmentCategoryAdapter) mainFragmentCategoryIncome.getAdapter();
            if(adapter != null) adapter.clearEditedCategory();
        });

        // A long press opens the editable category list for whichever type is showing.
        catFlipButton.setOnLongClickListener((view) -> {
            String param = (catFlipper.getCurrentView().equals(mainFragmentCategoryIncome)) ? "income" : "expense";
            getMainActivity().getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, CategoryList.newInstance(param, CategoryList.OperationMode.SHOW_LIST_EDIT, null)).addToBackStack(null)
                    .commitAllowingStateLoss();
            return true;
        });

        accButton.setOnClickListener((view) -> {

            // Without account groups, the snackbar offers to set them up. Its action navigates
            // only if the team captured at creation is still the current team.
            if(accountGroups.size() == 0) {
                CustomSnackBar.make(accButton, R.string.add_account_groups, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.try_add_account_groups, v
                            -> { if(teamData.realmGet$info().realmGet$uuid().equals(dataManager.getTeamData().realmGet$info().realmGet$uuid()))
                        navigateAccountGroupsFragment(); })
                    .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                    .show();
            } else {

                // Advances the stored current group; a null result stands for all non-hidden
                // accounts, and the list is emptied and recalculated for the new selection.
                SettingsContainerJson.AccountGroup currentAccountGroup = dataManager.switchOnNextCurrentAccountGroup();
                String message;
                if(currentAccountGroup == null) message = getResources().getString(R.string.all_non_hidden_accounts);
                else message = getResources().getString(R.string.current_account_group, currentAccountGroup.name);
                CustomSnackBar.make(accButton, message, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.set_up, v
                            -> { if(teamData.realmGet$info().realmGet$uuid().equals(dataManager.getTeamData().realmGet$info().realmGet$uuid()))
                                navigateAccountGroupsFragment(); })
                    .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                    .show();
                accountsAdapter.emptyData();
                accountsAdapter.calculateData();
            }
        });

        accButton.setOnLongClickListener((view) -> {

            AccountList accountsListFragment = AccountList.newInstance(CategoryList.OperationMode.SHOW_LIST_EDIT, null);
            getMainActivity().getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, accountsListFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            return true;
        });

        hamburger.setOnClickListener((view) -> getMainActivity().getMainHolder().drawer.openDrawer(Gravity.LEFT));

        // Opens the notification list only when the counter shows errors, that is, when its text
        // is not empty.
        imageBell.setOnClickListener((view) -> {
            if (!(ticketErrorsCountImage.getText().toString().isEmpty())) {
                getMainActivity().getFragmentController().changeFragment(AppState.NOTIFICATION_LIST, true,0,null,false,null, null);
            }
        });


        photo_icon.setOnClickListener((view) -> {
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null) {
                // The argument 2 is passed through to the activity's photo handler, which
                // interprets it.
                mainActivity.makePhoto(2);
            }
        });

        qr_icon.setOnClickListener((view) -> {
            // The scanner is chosen by the qrScannerSDK setting. Any value other than the two
            // handled cases leaves the tap without effect.
            switch (json.qrPreferences.qrScannerSDK) {
                case HUAWEI:
                    MainActivity mainActivity = App.getInstance().getWeakMainActivity();
                    if (mainActivity == null) return;
                    boolean needStorage = false;
                    int cameraPermission = ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA);
                    // On API 32 and below, image access is checked with READ_EXTERNAL_STORAGE;
                    // from API 33 on, it is checked with READ_MEDIA_IMAGES.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        int storagePermission = ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                            requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                            needStorage = true;
                        }
                    } else {
                        int storagePermission = ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                            requestStoragePermission(Manifest.permission.READ_MEDIA_IMAGES);
                            needStorage = true;
                        }
                    }

                    // camera permission is asked only once storage access is granted
                    if (!needStorage) {
                        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                            // The hint snackbar is shown before each scan until the user taps OK
                            // on it once.
                            boolean dontShowHint = json.qrPreferences.dontShowHint;
                            if (!dontShowHint) showQrHint();
                            // The scan result is delivered to mainActivity, not this fragment,
                            // under REQUEST_CODE_SCAN_QR_CODE_HMS.
                            ScanUtil.startScan(mainActivity, MainActivity.REQUEST_CODE_SCAN_QR_CODE_HMS, new HmsScanAnalyzerOptions.Creator()
                                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                                        .create());
                        } else {
                            requestCameraPermission();
                        }
                    }
                    break;
                case GOOGLE:
                    boolean dontShowHint = json.qrPreferences.dontShowHint;
                    if (!dontShowHint) showQrHint();
                    Intent intent = new Intent(getContext(), BarcodeCaptureActivity.class);

                    intent.putExtra("AutoFocus", true);
                    intent.putExtra("UseFlash", true);
                    // Started on the activity, so the result arrives there with
                    // REQUEST_CODE_SCAN_QR_CODE. No camera permission is checked on this path.
                    getMainActivity().startActivityForResult(intent, MainActivity.REQUEST_CODE_SCAN_QR_CODE);
            }
        });

        // The tutorial dialog also hides the help icon and cancels its timer.
        ivConfused.setOnClickListener(this::showTutorialDialog);
        tvTeamName.setOnClickListener(v -> {
            showTeamScreen();
        });
        // Tapping the balance toggles whether sums are hidden.
        tvTotalBalanceSwitcher.setOnClickListener(v -> toggleBalanceVisibility());
        // The info icon shows the per-currency amounts dialog.
        infoIcon.setOnClickListener(v -> new CurrencyAmountsDialog()
        .show(getActivity().getSupportFragmentManager(), CurrencyAmountsDialog.class.getName()));
    }

    /**
     * Opens account group settings on the back stack, so Back returns to the main page.
     */
    private void navigateAccountGroupsFragment() {
        AccountGroupsFragment accountGroupsFragment = AccountGroupsFragment.newInstance();
        getMainActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragmentContainer, accountGroupsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Flips the persisted hideTotalBalance flag, then asks the controller to show MAIN again.
     * Rebuilding the page makes every sum re-render with or without the placeholder, because the
     * flag is read when texts are set.
     */
    private void toggleBalanceVisibility() {
        SettingsContainerJson jsonSettings = dataManager.getJsonSettings();
        jsonSettings.mainPageViewSettings.hideTotalBalance = !jsonSettings.mainPageViewSettings.hideTotalBalance;
        dataManager.setJsonSettings(jsonSettings);
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    /**
     * Replaces the main page with the team list. It does nothing if the activity reference has
     * already been cleared.
     */
    private void showTeamScreen() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;
        mainActivity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragmentContainer, ListTeamsSettingsFragment.newInstance(), ListTeamsSettingsFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * The indefinite snackbar stays until dismissed; its OK action saves dontShowHint so later
     * scans skip the hint.
     */
    private void showQrHint() {
        CustomSnackBar.make(qr_icon, R.string.hint_qr_code_settings, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, view1 -> {
                    DataManager dataManager = DataManager.getInstance();
                    SettingsContainerJson jsonSettings = dataManager.getJsonSettings();
                    jsonSettings.qrPreferences.dontShowHint = true;
                    dataManager.setJsonSettings(jsonSettings);
                })
                .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                .show();
    }

    /**
     * Requests the camera directly when no rationale is due. Otherwise it first shows a rationale
     * snackbar whose OK button sends the same request.
     */
    private void requestCameraPermission() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;
        final String[] permissions = {Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, Manifest.permission.CAMERA)) {
            // REQUEST_CODE_QR_CAMERA_PERM is used for the camera. The storage request below uses
            // REQUEST_CODE_QR_STORAGE_PERM, so the activity can tell the two results apart.
            ActivityCompat.requestPermissions(mainActivity, permissions, MainActivity.REQUEST_CODE_QR_CAMERA_PERM);
            return;
        }

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(mainActivity, permissions, MainActivity.REQUEST_CODE_QR_CAMERA_PERM);

        CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                .show();
    }

    /**
     * Same pattern as the camera request, for whichever storage permission the caller picked based
     * on the API level.
     */
    private void requestStoragePermission(String permission) {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity == null) return;
        final String[] permissions = {permission};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, permission)) {
            ActivityCompat.requestPermissions(mainActivity, permissions, MainActivity.REQUEST_CODE_QR_STORAGE_PERM);
            return;
        }

        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(mainActivity, permissions, MainActivity.REQUEST_CODE_QR_STORAGE_PERM);

        CustomSnackBar.make(mainActivity.getMainHolder().fragmentContainer, R.string.please_grant_storage, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .setActionTextColor(getResources().getColor(R.color.account_orange_color))
                .show();
    }

    /**
     * Opening the tutorial counts as having seen the hint, so the help icon is hidden and its
     * timer is cancelled.
     */
    private void showTutorialDialog(View view) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        TutorialGifDialog tutorialGifDialog = TutorialGifDialog.newInstance();
        tutorialGifDialog.show(activity.getSupportFragmentManager(),
                TutorialGifDialog.class.getName());
        hideHelpIcon();
    }

    /**
     * The activity counts main page builds. On exactly the fourth, if a password for the
     * unregistered mode is stored and the controller has not marked the page show as counted, the
     * registration offer replaces the main page on the back stack.
     */
    private void showRegisterDialog() {

        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if (mainActivity != null) {
            int counter = mainActivity.incMainPageCounter();
            if (counter == 4 && !dataManager.getSettings(DataManager.SettingsKey.WITHOUT_REGISTER_PASSWORD).isEmpty()
                    && !mainActivity.getFragmentController().isMainPageShowCounted()) {

                DialogOfferToRegister dialogOfferToRegister = new DialogOfferToRegister();
                getMainActivity().getFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(null)
                        .replace(R.id.fragmentContainer, dialogOfferToRegister, DialogOfferToRegister.class.getName())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Fonts are applied after binding; the date button and the two labels are looked up by id
     * because they have no bound fields.
     */
    private void setViewFonts(View view) {

        FontUtils.set(catFlipButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accButton, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(view.findViewById(R.id.dateButton), FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(view.findViewById(R.id.tvIncomesLabel), FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(view.findViewById(R.id.tvExpenseLabel), FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(view.findViewById(R.id.tvTeamName), FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(ticketErrorsCountImage, FontUtils.Fonts.ROBOTO_BOLD);
    }

    /**
     * Adapters are fields and outlive the view, so detaching them here drops their link to the
     * destroyed RecyclerViews. Disposing the timer keeps showHelpIcon from animating a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainFragmentCategoryIncome.setAdapter(null);
        mainFragmentCategoryExpense.setAdapter(null);
        mainFragmentDates.setAdapter(null);
        mainFragmentAccountList.setAdapter(null);
        if(helpDisposable != null) helpDisposable.dispose();
    }

    /**
     * Back on the main page closes the activity instead of popping a back stack.
     */
    @Override
    public void onBackPressed() {
        getMainActivity().finish();
    }

    /**
     * Recalculates all three adapters; their results come back through the account callback and
     * onCategoryCalcComplete. It then updates the error counter, the period label and the widgets,
     * and shows the transfer tutorial hint on the fourth show of the main page.
     */
    public void refreshMainPage() {
        // retry later while the view is not attached yet
        if (!this.isAdded() || getView() == null) {
            // Up to 10 retries 100 ms apart, so a detached fragment waits about one second before
            // the refresh is dropped.
            if (++handlerCounter <= 10) {
                Handler handler = new Handler();
                handler.postDelayed(this::refreshMainPage, 100);
            }
            return;
        }
        handlerCounter = 0;

        // Adapters are created in onCreateView, so this returns if the fragment has a view but the
        // adapters are not built yet.
        if (accountsAdapter == null || categoryIncomeAdapter == null || categoryExpenseAdapter == null)
           return;
        App.startPerformanceLog();
        accountsAdapter.calculateData();
        categoryIncomeAdapter.calculateData(null);
        categoryExpenseAdapter.calculateData(null);
        App.showPerformance("myLogs");
        // The error count drives the bell badge; setting null clears it, which the bell click and
        // wiggle then treat as no errors.
        int sizeError = dataManager.getTicketErrors().size();
        if (sizeError > 0) {
            ticketErrorsCountImage.setText(String.valueOf(sizeError));
        } else{
            ticketErrorsCountImage.setText(null);
        }

        Integer accountBeginMonth = dataManager.getTeamData().realmGet$info().realmGet$month_start();

        // The period label is filled only when the team's month start is 0. With a period from 5
        // March to 4 April, for example, the format gives "05.03 - 04.04"; any other month start
        // leaves the label empty.
        if (accountBeginMonth == 0) {
            DateTime date = new DateTime();
            SlidePeriodUtil slidePeriodUtil = new SlidePeriodUtil(accountBeginMonth).calcNewPeriod(date);
            String currentPeriodText = String.format(
                    Locale.getDefault(), "%1$td.%1$tm - %2$td.%2$tm", slidePeriodUtil.getBeginDate().toDate(), slidePeriodUtil.getEndDate().toDate());
            tvPeriodSwitcher.setText(currentPeriodText);
        } else {
            tvPeriodSwitcher.setText(null);
        }

        MainActivity mainActivity = getMainActivity();
        // On the fourth counted show, the user is offered the transfer tutorial if at least two
        // accounts exist; otherwise a hint with a plain OK is shown.
        if (mainActivity.getFragmentController().oneMoreShowOfMainPage() == 4) {

            int message;
            boolean twoOrMoreAccounts;
            RealmResults<Account> accounts = dataManager.getAccounts(null, true, false);
            twoOrMoreAccounts = accounts != null && accounts.size() >= 2;
            message = twoOrMoreAccounts ? R.string.do_you_need_transfer_tutorial : R.string.hint_transfer_tutorial;

            Snackbar snackBar = CustomSnackBar.make(getView(), message, Snackbar.LENGTH_INDEFINITE);

            snackBar.setActionTextColor(getResources().getColor(R.color.account_orange_color));
            if (twoOrMoreAccounts) {
                snackBar.setAction(R.string.do_you_need_transfer_tutorial_show, view1 -> {
                    MainActivity weakMain = App.getInstance().getWeakMainActivity();
                    if (weakMain != null) {
                        FragmentController fragmentController = weakMain.getFragmentController();
                        fragmentController.setNeedShowTransferTutorial(true);
                        // The tutorial flag is set before MAIN is shown again, so the rebuilt page
                        // can pick it up.
                        fragmentController.changeFragment(AppState.MAIN, true, 0, null, false, null, null);
                    }
                });
            } else {
                snackBar.setAction(R.string.ok, v -> {});
            }

            snackBar.show();
            // Stops the controller's count and sets the activity counter to 100, away from the
            // value 4 that showRegisterDialog tests for.
            getMainActivity().getFragmentController().stopMainPageShowCounting();
            getMainActivity().setMainPageCounter(100);

        }
        // Widgets are told to update after each refresh, so they follow the figures shown here.
        BrisabexWidgetProvider.broadcastToUpdateWidgets(getContext());
    }

    @Override
    public void onCategoryCalcComplete(String type, String sumCurrentString, String sumPlanString, int progress, Map<CategoryUuid, Double> hashCategoryFactData, Map<CategoryUuid, Double> hashCategoryPlanData) {

        if ("expense".equals(type)) {

            tvExpenseSum.setText(mainPageViewSettings.hideTotalBalance ? HIDDEN_SUM_PLACEHOLDER : sumCurrentString);
            // The plan line keeps its label prefix and replaces only the amount with the
            // placeholder when sums are hidden.
            tvExpensePlanSum.setText(String.format("%s %s", getResources().getString(R.string.limit_), mainPageViewSettings.hideTotalBalance ? HIDDEN_SUM_PLACEHOLDER : sumPlanString));
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBarExpense, "Progress", progressBarExpense.getProgress(), progress);
            animation.setDuration(500); // 0.5 second
            animation.start();
            categoryExpenseAdapter.setAdapterData(hashCategoryFactData, hashCategoryPlanData, null);
            categoryExpenseAdapter.notifyDataSetChanged();

        } else if ("income".equals(type)) {

            tvIncomesSum.setText(mainPageViewSettings.hideTotalBalance ? HIDDEN_SUM_PLACEHOLDER : sumCurrentString);
            tvIncomePlanSum.setText(String.format("%s %s", getResources().getString(R.string.plans_), mainPageViewSettings.hideTotalBalance ? HIDDEN_SUM_PLACEHOLDER : sumPlanString));
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBarIncome, "Progress", progressBarIncome.getProgress(), progress);
            animation.setDuration(500); // 0.5 second
            animation.start();
            categoryIncomeAdapter.setAdapterData(hashCategoryFactData, hashCategoryPlanData, null);
            categoryIncomeAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onAccountSelected(MainFragmentAccountAdapter.AccountPairFromTo accounts) {
        editedAccounts = accounts;
        startHelpTimer();
        tryToAddTransaction();
    }

    @Override
    public void onCategorySelected(Category category) {
        editedCategory = category;
        startHelpTimer();
        tryToAddTransaction();
    }

    @Override
    public void onDateSelected(DateTime date) {
        editedDate = date;
        startHelpTimer();
        tryToAddTransaction();
    }

    /**
     * Does nothing when the training dialog is switched off. Otherwise it replaces any earlier
     * timer, so the icon appears 3 seconds after the latest selection: an account chosen at 0 s
     * and a category at 2 s show it at 5 s. Errors are ignored.
     */
    private void startHelpTimer() {
        if (dataManager.getJsonSettings().trainingPreferences.dontShowTrainingGifDialog)
            return;
        if (helpDisposable != null) helpDisposable.dispose();
        this.helpDisposable = Completable.complete().delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHelpIcon,
                        e -> {});
    }

    /**
     * Called once a transaction screen opens, so the help icon neither appears later nor stays on
     * screen.
     */
    private void stopHelpTimer() {
        if (helpDisposable != null) helpDisposable.dispose();
        hideHelpIcon();
    }

    /**
     * Always cancels the pending timer, even when the icon is already hidden; the 100 ms fade sets
     * GONE and clears the flag only at its end.
     */
    private void hideHelpIcon() {
        if (helpDisposable != null) helpDisposable.dispose();
        if (!helpIconVisible) return;

        ObjectAnimator hideOpacity = ObjectAnimator.ofFloat(ivConfused, View.ALPHA, 1f, 0f).setDuration(100);
        hideOpacity.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ivConfused.setVisibility(View.GONE);
                helpIconVisible = false;
            }
        });
        hideOpacity.start();
    }

    /**
     * Fades, scales up from 0.8 and slides up 200 px together over 200 ms. The flag is set at the
     * start, so a second call during the animation returns early.
     */
    private void showHelpIcon() {
        if (helpIconVisible) return;

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleInTranslateUpAndFadeIn = ObjectAnimator.ofFloat(ivConfused, View.ALPHA, 0f, 1f);
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(ivConfused, View.SCALE_X, .8f, 1f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(ivConfused, View.SCALE_Y, .8f, 1f);
        ObjectAnimator scroolUp = ObjectAnimator.ofFloat(ivConfused, View.TRANSLATION_Y, 200f, 0f);
        set.playTogether(scaleInTranslateUpAndFadeIn, scaleInX, scaleInY, scroolUp);
        set.setDuration(200);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                ivConfused.setVisibility(View.VISIBLE);
                helpIconVisible = true;
            }
        });
        set.start();
    }

    /**
     * Needs the account pair first. With the date column hidden, the date is today at midnight. A
     * from-account, category and date open a new operation; failing that, two accounts and a date
     * open a transfer. Neither screen is put on the back stack, and the help timer stops only when
     * one of them opens.
     */
    private void tryToAddTransaction() {
        if (editedAccounts == null) return;
        Account account = editedAccounts.getFromAccount();
        Account accountTo = editedAccounts.getToAccount();

        DateTime dateTime;
        if (mainPageViewSettings.hideDateOnMainPage) {
            dateTime = DateTime.now().withMillisOfDay(0);
        } else {
            dateTime = editedDate;
        }

        v2NewOperationFragment newOperationFragment;
        v2NewTransferFragment newTransferFragment;
        FragmentTransaction fragmentTransaction;
        if (account != null && editedCategory != null && dateTime != null) {
            newOperationFragment = v2NewOperationFragment.newInstance(account, editedCategory, dateTime, null, false);
            fragmentTransaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.replace(R.id.fragmentContainer, newOperationFragment, v2NewOperationFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        } else if (account != null && accountTo != null && dateTime != null) {
            newTransferFragment = v2NewTransferFragment.newInstance(account, accountTo, dateTime, null);
            fragmentTransaction = getMainActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.replace(R.id.fragmentContainer, newTransferFragment, v2NewTransferFragment.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        } else return;
        stopHelpTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marker type used as the tag of both category RecyclerViews; it holds no state.
     */
    public static class MainPageMarker {}
}
