/*
 * Collects the amount, account, category, date and extras for one income or expense entry, either
 * new or an edit of an existing transaction. newInstance packs ids into arguments, onCreate turns
 * them into fields, and onCreateView binds views, wires the keypad and starts background loads for
 * icons, currency sign and account balance. Keypad presses build the text in sumTemp and feed
 * Calculator, and the OK button resolves any pending operation before validating and saving
 * through DataManager. Account, category, photo and location choices come back through the
 * listener methods, and project and schedule dialogs answer over EventBus only while the fragment
 * is resumed. onDestroyView stores the subcategory and note, so a view rebuilt after a pushed list
 * fragment is popped shows them again.
 */
package net.brisabex.android_v2.view.fragments.add.v2;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.SubCatAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.KeyPare;
import net.brisabex.android_v2.model.data.objects.Project;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.Calculator;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.FragmentTagsAddress;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.OnCategoryChoiceListener;
import net.brisabex.android_v2.view.customs.OnImageChanged;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.dialogs.PickerDialog;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.geo.OnGeoEditorReceived;
import net.brisabex.android_v2.view.fragments.geo.TrLocation;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;
import net.brisabex.android_v2.view.fragments.planned.EditPlanFragment;
import net.brisabex.android_v2.view.fragments.planned.PeriodType;
import net.brisabex.android_v2.view.fragments.planned.WhenPickerDialog;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.projects.ProjectsList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class v2NewOperationFragment extends BaseFragment implements OnCategoryChoiceListener, OnAccountChoiceListener,
        OnImageChanged, OnGeoEditorReceived {

    /**
     * Argument keys. newInstance writes them and onCreate reads them back, so both sides must keep
     * using the same constants.
     */
    private static final String ID_ARG_ACC = "ID_ARG_ACC";
    private static final String ID_ARG_ACC_NAME = "ID_ARG_ACC_NAME";
    private static final String ID_ARG_CAT = "ID_ARG_CAT";
    private static final String ID_ARG_CAT_NAME = "ID_ARG_CAT_NAME";
    private static final String ID_ARG_EDITED_TRANSACTION = "ID_ARG_EDITED_TRANSACTION";
    private static final String ID_ARG_DATE = "ID_ARG_DATE";
    private static final String ID_ARG_NEED_CAT_CHANGE = "ID_ARG_NEED_CAT_CHANGE";

    /**
     * Request codes sent with the project picker and the schedule picker. The EventBus handlers
     * compare each response's requestCode with these to ignore answers meant for other screens.
     */
    private static final String PROJECT_REQUEST_CODE = "PROJECT_REQUEST_CODE";
    private static final String WHEN_REQUEST_CODE = "WHEN_REQUEST_CODE_NEW_OPERATION";

    /**
     * Looked up once in the constructor, so teamData is the team current when the fragment is
     * created.
     */
    private DataManager dataManager;
    private TeamDataContainer teamData;
    private IconsProvider<Void> iconProvider;

    /**
     * Set from the arguments and replaced by onAccountSelected; the name also supplies the
     * fallback letter shown by setAccountIcon.
     */
    String accountUuid = null;
    String inputAccountName = null;

    /**
     * When newInstance is given a subcategory it stores the parent here, and any chosen
     * subcategory is held by subCatAdapter instead. onOk uses the adapter's choice before this
     * one.
     */
    String categoryUuid = null;
    String inputCategoryName = null;
    /**
     * Defaults to the current moment and is replaced in onCreate only when a positive date was
     * read, then again by the date picker.
     */
    DateTime inputDate = new DateTime();
    /**
     * Stays "expense" until the background loader reads the category's real type. It is passed to
     * addTransaction and to CategoryList.
     */
    private String categoryType = "expense";
    /**
     * Non-null only when an editable transaction was found in onCreate. It selects
     * updateTransaction over addTransaction and hides the clock button.
     */
    private TransactionInfo editedExistingTransaction;
    /**
     * Carries the chosen subcategory across view rebuilds: onDestroyView copies it from the
     * adapter and onCreateView pushes it back.
     */
    private Category editedSubCategory;
    /**
     * Carries the note text across view rebuilds in the same way as editedSubCategory.
     */
    private String editedDescription = "";
    /**
     * Null when no location is attached. The geo editor reads it through getLocationForEditing and
     * replaces it through onLocationChanged.
     */
    private TrLocation editedLocation;

    /**
     * Text typed on the keypad for the current operand. It is capped at 13 characters and at two
     * digits after the separator, and it is emptied after each operator key.
     */
    String sumTemp = "";
    /**
     * Uuid of the image attached to this transaction, or null when none. It comes from the edited
     * transaction or from onImageChanged.
     */
    String imageUuid = null;
    private int pix11;
    private int pix4;
    /**
     * When true the view starts fully transparent, and the background loader opens the category
     * list once and then clears the flag.
     */
    private boolean needChangeCategoryAfterStart;

    @BindView(R.id.buttonCancelNew)
    Button buttonCancelNew;

    @BindView(R.id.editTextNote)
    EditText editTextNote;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.rlAccount)
    RelativeLayout rlAccount;

    @BindView(R.id.accIcon)
    ImageView accIcon;

    @BindView(R.id.accIconPic)
    ImageView accIconPic;

    @BindView(R.id.accSignChar)
    TextView accSignChar;

    @BindView(R.id.accName)
    TextView accName;

    @BindView(R.id.rlCategory)
    RelativeLayout rlCategory;

    @BindView(R.id.catIcon)
    ImageView catIcon;

    @BindView(R.id.catIconPic)
    ImageView catIconPic;

    @BindView(R.id.catSignChar)
    TextView catSignChar;

    @BindView(R.id.catName)
    TextView catName;

    @BindView(R.id.rlDate)
    RelativeLayout rlDate;

    @BindView(R.id.dateIcon)
    ImageView dateIcon;

    @BindView(R.id.dateName)
    TextView dateName;

    @BindView(R.id.dayChar)
    TextView dayChar;

    @BindView(R.id.monthChar)
    TextView monthChar;

    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.buttonOk)
    Button buttonOk;

    @BindView(R.id.takePhoto)
    ImageView takePhoto;

    @BindView(R.id.clockButton)
    ImageView clockButton;

    @BindView(R.id.projectButton)
    ImageView projectButton;

    @BindView(R.id.geoButton)
    ImageView geoButton;

    /**
     * Shows either sumTemp or the calculator's running result. The OK button reads the displayed
     * child's text rather than sumTemp.
     */
    @BindView(R.id.transaction_amount) TextSwitcher transaction_amount;

    @BindView(R.id.calcButton1) Button calcButton1;
    @BindView(R.id.calcButton2) Button calcButton2;
    @BindView(R.id.calcButton3) Button calcButton3;
    @BindView(R.id.calcButton4) Button calcButton4;
    @BindView(R.id.calcButton5) Button calcButton5;
    @BindView(R.id.calcButton6) Button calcButton6;
    @BindView(R.id.calcButton7) Button calcButton7;
    @BindView(R.id.calcButton8) Button calcButton8;
    @BindView(R.id.calcButton9) Button calcButton9;
    @BindView(R.id.calcButton0) Button calcButton0;

    @BindView(R.id.calcButtonPlus) Button calcButtonPlus;
    @BindView(R.id.calcButtonMinus) Button calcButtonMinus;
    @BindView(R.id.calcButtonMulti) Button calcButtonMulti;
    @BindView(R.id.calcButtonDevide) Button calcButtonDevide;
    @BindView(R.id.calcButtonEqual) Button calcButtonEqual;

    @BindView(R.id.calcButtonDot) Button calcButtonDot;
    @BindView(R.id.buttonDelete) ImageView buttonDelete;

    /**
     * Filled asynchronously by fillAccountBalance and left as laid out when the account is not
     * found.
     */
    @BindView(R.id.accountBalance)
    TextView accountBalance;

    @BindView(R.id.currencySign)
    TextView currencySign;

    /**
     * The heights of scrollView and rlRings and the padding of subCatRecyclerView decide the span
     * count in setLayoutManagerSpanCount.
     */
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.rlRings) RelativeLayout rlRings;
    @BindView(R.id.subCatRecyclerView) RecyclerView subCatRecyclerView;
    @BindView(R.id.llThreeRings) LinearLayout llThreeRings;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.adViewContainer) RelativeLayout adViewContainer;
    @BindView(R.id.adCloseButton) ImageView adCloseButton;

    /**
     * Keeps the pending operand and operation between operator presses. Only the long press on
     * delete clears it.
     */
    private Calculator calc = new Calculator();
    private StaggeredGridLayoutManager layoutManager;
    private SubCatAdapter subCatAdapter;
    /**
     * Null means no project; setProjectButton shows a different icon for each case.
     */
    private Project project;

    /**
     * Both lookups run at construction, before onCreate, so every later method shares this
     * DataManager and team.
     */
    public v2NewOperationFragment() {
        dataManager = DataManager.getInstance();
        teamData = dataManager.getTeamData();
    }

    /**
     * Reads the arguments into fields. In edit mode it loads the transaction and copies its
     * amount, subcategory, note, project, image and location. Any missing id or name, or a zero
     * date, closes the screen through onBackPressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero means no date was read; the final check below treats it as invalid.
        long inputDateLong = 0;
        Bundle arguments = getArguments();
        if(arguments != null) {
            accountUuid = arguments.getString(ID_ARG_ACC);
            inputAccountName = arguments.getString(ID_ARG_ACC_NAME);
            categoryUuid = arguments.getString(ID_ARG_CAT);
            inputCategoryName = arguments.getString(ID_ARG_CAT_NAME);
            needChangeCategoryAfterStart = arguments.getBoolean(ID_ARG_NEED_CAT_CHANGE);

            String editTransactionUuid = arguments.getString(ID_ARG_EDITED_TRANSACTION);
            if(editTransactionUuid != null && !editTransactionUuid.isEmpty()){
                editedExistingTransaction = teamData.realmGet$transactions().where().equalTo("uuid", editTransactionUuid).findFirst();
                // Editing is allowed only for plus or minus transactions that are not loan_history
                // links, not imported and updatable. Any other transaction, or one not found,
                // closes the screen and returns at once.
                if(editedExistingTransaction != null
                        && ("plus".equals(editedExistingTransaction.realmGet$type()) || "minus".equals(editedExistingTransaction.realmGet$type()))
                        && !"loan_history".equals(editedExistingTransaction.realmGet$link_type())
                        && !editedExistingTransaction.realmGet$is_imported()
                        && editedExistingTransaction.realmGet$canUpdate()){
                    // In edit mode the transaction's own date wins, so ID_ARG_DATE is not read on
                    // this path.
                    inputDateLong = editedExistingTransaction.realmGet$date();
                    // The formatted amount becomes the keypad text, so further key presses extend
                    // or delete from it.
                    sumTemp = dataManager.formatAmountWithoutSymbol(editedExistingTransaction.realmGet$amount(), true);
                    // Only a category with a parent_uuid, that is a subcategory, is kept. A
                    // managed object is detached with copyFromRealm, and one with no Realm is used
                    // as is.
                    if(editedExistingTransaction.realmGet$category_Realm() != null && editedExistingTransaction.realmGet$category_Realm().realmGet$parent_uuid() != null){
                        Realm realm = editedExistingTransaction.realmGet$category_Realm().getRealm();
                        if(realm != null){
                            editedSubCategory = realm.copyFromRealm(editedExistingTransaction.realmGet$category_Realm());
                        } else {
                            editedSubCategory = editedExistingTransaction.realmGet$category_Realm();
                        }
                    }
                    editedDescription = editedExistingTransaction.realmGet$description();
                    project = dataManager.getProject(teamData, editedExistingTransaction.realmGet$project_uuid());
                    imageUuid = editedExistingTransaction.realmGet$image_uuid();
                    // A location is built only when both latitude and longitude are present; one
                    // coordinate alone leaves editedLocation null.
                    if(editedExistingTransaction.realmGet$geo_lat() != null && editedExistingTransaction.realmGet$geo_lon() != null){
                        editedLocation = new TrLocation(editedExistingTransaction);
                    }
                } else {
                    onBackPressed();
                    return;
                }
            } else {
                inputDateLong = arguments.getLong(ID_ARG_DATE);
            }
            // Only positive values replace the default; for example 0 leaves inputDate at the
            // current moment.
            if(inputDateLong > 0){
                inputDate = new DateTime(inputDateLong);
            }
        }

        // The screen closes when arguments are missing, any account or category id or name is null
        // or empty, or no date was read. Execution still continues to the dp setup below.
        if(arguments == null || accountUuid == null || accountUuid.isEmpty()
                || inputAccountName == null || inputAccountName.isEmpty()
                || categoryUuid == null || categoryUuid.isEmpty()
                || inputCategoryName == null || inputCategoryName.isEmpty()
                || inputDateLong == 0){
            onBackPressed();
        }

        // Utils needs a context before converting dp. pix4 holds 4 dp and pix11 holds 11 dp; these
        // are the icon paddings used in setAccountIcon and setCategoryIcon.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11f);
        pix4 = (int) Utils.convertDpToPixel(4f);
    }

    /**
     * The call order matters. Views are bound first, iconProvider is built before
     * showTransactionImage uses it, the TextSwitcher factory is set before setCurrentText, and
     * subCatAdapter exists before the saved subcategory is applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.v2_fragment_add_transaction, container, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setButtonListeners();
        prepareIconProvider();
        showTransactionImage();
        initViewValues();
        initUiAnimation();
        startBackgroundThread();
        initRecyclerView();
        initLocationView();
        initGoogleAdMob();

        fillAccountBalance();

        // Restores the keypad text, which is the edited amount or whatever was typed before the
        // view was rebuilt.
        transaction_amount.setCurrentText(sumTemp);

        if(editedSubCategory != null && subCatAdapter != null){
            subCatAdapter.setCurrentSubCat(editedSubCategory);
        }
        editTextNote.setText(editedDescription);

        // Hides the form while the category list is opened on start, so it does not flash on
        // screen first.
        if(needChangeCategoryAfterStart){
            view.setAlpha(0);
        }

        return view;
    }

    /**
     * Runs AccountCalcTask on the thread pool for a one-item list holding this account, keyed by
     * the team uuid. The callback picks this account's total out of the result tree by AccountUuid
     * and formats it in the account's currency with trailing zeroes trimmed.
     */
    private void fillAccountBalance() {
        Account account = dataManager.getAccount(accountUuid);
        if(account != null){

            List<AccountAmountInfo> list = List.of(new AccountAmountInfo(account, account.realmGet$name(), ""));
            AccountCalcTask accountTask = new AccountCalcTask(list
                    , (amountsTree, finalList, step)
                    -> {
                        Double amount = amountsTree.get(new AccountUuid(accountUuid));
                        String amountStr = dataManager.formatAmountWithStore(
                                dataManager.getGlobal(),
                                amount,
                                account.realmGet$currency_code(),
                                null, DataManager.TrimZeroesEnum.TRIM_IF_EXISTS);
                        accountBalance.setText(amountStr);
                    });
            accountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamData.realmGet$info().realmGet$uuid());
        }
    }

    /**
     * Subscribers see no ad container. Everyone else gets a fresh ad request on each view
     * creation.
     */
    private void initGoogleAdMob() {
        if(dataManager.isSubscriptionActive()){
            adViewContainer.setVisibility(View.GONE);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Saves the subcategory and note into fields before the views go away. A later onCreateView,
     * for example after a list fragment pushed with addToBackStack is popped, restores them from
     * there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        editedSubCategory = subCatAdapter.getCurrentSubCat();
        editedDescription = editTextNote.getText().toString();

        if(adView != null){
            adView.destroy();
        }
    }

    /**
     * A horizontal staggered grid whose rows are the spans; it starts with 2 and
     * setLayoutManagerSpanCount adjusts it. The adapter is built for the current categoryUuid, so
     * a new category gets a new adapter on the next view creation.
     */
    private void initRecyclerView(){
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        subCatRecyclerView.setLayoutManager(layoutManager);

        subCatAdapter = new SubCatAdapter(categoryUuid, null);
        subCatRecyclerView.setAdapter(subCatAdapter);

        // This listener belongs to the list itself, so it is released with the view and the span
        // count is recomputed on each layout of the list.
        subCatRecyclerView.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> setLayoutManagerSpanCount());
    }

    /**
     * Converts the height left below rlRings, minus the list's padding, to dp and allows one row
     * per 50 dp, clamped to 1 through 5. For example 420 px free at density 2 is 210 dp, 210 / 50
     * = 4.2, which rounds to 4 rows. 900 dp gives 18, clamped to 5.
     */
    private void setLayoutManagerSpanCount(){

        // Utils needs a context for the pixel to dp conversion below.
        Utils.init(App.getInstance());

        int freeHeightFromScrollViewTop = scrollView.getMeasuredHeight() - rlRings.getMeasuredHeight();
        int freeHeightExceptPadding = freeHeightFromScrollViewTop
                                        - subCatRecyclerView.getPaddingTop()
                                        - subCatRecyclerView.getPaddingBottom();
        float freeHeightFromScrollViewTopDp = Utils.convertPixelsToDp(freeHeightExceptPadding);

        int spanCount = Math.round(freeHeightFromScrollViewTopDp / 50);
        if(spanCount < 1){
            spanCount = 1;
        } else if(spanCount > 5) {
            spanCount = 5;
        }
        layoutManager.setSpanCount(spanCount);
    }


    /**
     * The selected state of the geo button is the only marker that a location is attached.
     */
    private void initLocationView() {
        geoButton.setSelected(editedLocation != null);
    }

    /**
     * Reads the account and category off the UI thread, then posts the currency sign, the category
     * colour and header, and both icon requests to the main activity's UI thread. It does nothing
     * when either uuid is null or either object is not found.
     */
    private void startBackgroundThread() {
        if(accountUuid == null || categoryUuid == null){
            return;
        }
        Thread dataLoader = new Thread(() -> {
            DataManager dataMng = DataManager.getInstance();

            Account account = dataMng.getAccount(accountUuid);
            Category category = dataMng.getCategory(categoryUuid);

            if(account == null || category == null){
                return;
            }

            String tempCurSign = dataMng.getCurrencySymbol(account.realmGet$currency_code());
            // Falls back to the raw currency code when no symbol is known, so the label is never
            // left empty.
            String curSign = tempCurSign == null || tempCurSign.isEmpty() ? account.realmGet$currency_code() : tempCurSign;
            String type = category.realmGet$type();

            // Detached copies are handed to the UI thread lambda because managed Realm objects
            // belong to the thread that loaded them.
            Account copyAccount = account.getRealm().copyFromRealm(account);
            Category copyCategory = category.getRealm().copyFromRealm(category);
            MainActivity mainScreen = App.getInstance().getWeakMainActivity();
            if(mainScreen != null){
                mainScreen.runOnUiThread(() -> {

                    // Each view is checked for null before use, so a post that arrives with no
                    // bound views skips those updates.
                    if(currencySign != null){
                        currencySign.setText(curSign);
                    }
                    if(catIcon != null){
                        categoryType = type;
                        // Only the exact type "expense" gets the expense style and header; any
                        // other type is shown as income.
                        if(type.equals("expense")){
                            catIcon.setBackgroundResource(R.drawable.category_expense_background);
                            header.setText(R.string.add_expense);
                        } else {
                            catIcon.setBackgroundResource(R.drawable.category_income_background);
                            header.setText(R.string.add_income);
                        }

                        // Opens the category list once through the icon's click handler and clears
                        // the flag so a rebuilt view does not open it again.
                        if(needChangeCategoryAfterStart){
                            catIcon.callOnClick();
                            needChangeCategoryAfterStart = false;
                        }
                    }
                    prepareAccountIconProvider(copyAccount);
                    prepareCategoryIconProvider(copyCategory);
                });
            }
        });
        dataLoader.start();
    }

    /**
     * Each child TextView is single-line, right-aligned and ellipsized at the start, so long
     * numbers keep their last digits visible. The two 100 ms fades cross-fade every change of
     * text.
     */
    private void initUiAnimation() {
        transaction_amount.setFactory(() -> {
            TextView textView = new TextView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(36);
            textView.setTextColor(getResources().getColor(R.color.transaction_sum_text_color));
            textView.setEllipsize(TextUtils.TruncateAt.START);
            textView.setMaxLines(1);
            textView.setPadding(10, 0, 10, 0);
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            FontUtils.set(textView, FontUtils.Fonts.ROBOTO_NORMAL);
            return textView;
        });
        Animation mIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        mIn.setDuration(100);
        Animation mOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        mOut.setDuration(100);
        transaction_amount.setInAnimation(mIn);
        transaction_amount.setOutAnimation(mOut);
    }

    /**
     * buttonCancel stays hidden and buttonCancelNew acts as cancel. The clock button, which turns
     * the entry into a plan, appears only for new entries, and both icons start with the letter
     * fallback until bitmaps arrive.
     */
    private void initViewValues() {
        buttonCancel.setVisibility(View.INVISIBLE);

        accName.setText(inputAccountName);
        catName.setText(inputCategoryName);

        setDateButtonText();
        setProjectButton();

        clockButton.setVisibility(editedExistingTransaction == null ? View.VISIBLE : View.GONE);
        takePhoto.setVisibility(View.VISIBLE);

        setAccountIcon(null);
        setCategoryIcon(null);
    }

    /**
     * Serves only the attached transaction image. A null bitmap leaves the placeholder that
     * showTransactionImage set.
     */
    private void prepareIconProvider(){
        iconProvider = new IconsProvider<Void>() {
            @Override
            public void onLoaded(String imageUuid, Void entity, Bitmap bitmap) {
                 if(bitmap != null){
                    takePhoto.setImageDrawable(new RoundImage(bitmap));
                    takePhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }

            @Override
            public void onFinished() {

            }
        };
    }

	/**
	 * Looks up month3 with Joda's month-of-year value as the index and keeps at most three
	 * characters. The large day number and month label sit beside the word or date from
	 * formatDateName.
	 */
	private void setDateButtonText(){
        String[] monthArray = getResources().getStringArray(R.array.month3);
        String month = monthArray[inputDate.getMonthOfYear()];
        month = month.substring(0, Math.min(3, month.length()));

        dateName.setText(formatDateName(inputDate));
        dayChar.setText(String.valueOf(inputDate.getDayOfMonth()));
        monthChar.setText(month);
    }

    private void setButtonListeners() {

        buttonCancelNew.setOnClickListener(v -> {
            v2NewOperationFragment.this.onBackPressed();
        });

        // Presses equals first, so a pending operation such as 5 + 3 is resolved before the amount
        // is read from the display. Text that does not parse, such as an empty display, leaves 0
        // and is rejected by the amount check. A chosen subcategory replaces categoryUuid.
        buttonOk.setOnClickListener(v -> {
            calcButtonEqual.callOnClick();
            Category currentSubCat = subCatAdapter.getCurrentSubCat();
            String selectedCategoryUuid = currentSubCat == null ? categoryUuid : currentSubCat.realmGet$uuid();
            String amountStr = ((TextView)transaction_amount.getChildAt(transaction_amount.getDisplayedChild())).getText().toString();
            Double amount = 0d;
            try {
                amount = Double.parseDouble(amountStr);
            } catch (Exception e){
                e.printStackTrace();
            }

            FrameLayout container = null;
            if(App.getInstance().getWeakMainActivity() != null){
                container = App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer;
            }

			// Without the main activity's fragment container nothing is validated or saved, and
			// the tap has no effect.
			if(container != null){

                // Checks run in order amount, account, category, date, and only the first failure
                // shows a message. Saving happens only when all four pass, and then the screen
                // closes.
                if(amount <= 0){
                    CustomSnackBar.make(container, R.string.check_correct_input_amount, 0).show();

                } else if(accountUuid == null || accountUuid.isEmpty()){
                    CustomSnackBar.make(container, R.string.check_correct_input_account, 0).show();

                } else if(selectedCategoryUuid == null || selectedCategoryUuid.isEmpty()){
                    CustomSnackBar.make(container, R.string.select_category, 0).show();

                } else if(inputDate == null || inputDate.getMillis() <= 0){
					CustomSnackBar.make(container, R.string.check_correct_input_date, 0).show();

				} else {

				    if(editedExistingTransaction == null){
                        dataManager.addTransaction(teamData, accountUuid, amount, categoryType, selectedCategoryUuid,
                                editTextNote.getText().toString(), inputDate.getMillis(), null, false, null, null, project, imageUuid, editedLocation);
                    } else {
				        dataManager.updateTransaction(teamData, editedExistingTransaction, selectedCategoryUuid, accountUuid,
                                editTextNote.getText().toString(), inputDate.getMillis(), amount, null, false, project, imageUuid, editedLocation);
                    }
                    v2NewOperationFragment.this.onBackPressed();

				}
			}
        });

        // Digit keys. A leading "0" is replaced by the next non-zero digit, so "0" then "7" gives
        // "7". Text with two digits after the separator takes no more: for "12.34" the separator
        // sits at index 2, which is less than 5 - 2 = 3, so the key is ignored. Appends past 13
        // characters are cut back to 13, which drops the new digit.
        View.OnClickListener calcButtonsListener = (View.OnClickListener) view -> {
            String decimalSep = getResources().getString(R.string.dot_sign);
            Button b = (Button) view;
            String append = b.getText().toString();
            if((sumTemp.equals("0") && append.equals("0"))){
                //не даем забить несколько нулей и не заменяем ноль на ноль при нажатии
            } else if(sumTemp.equals("0") && !append.equals(decimalSep) && !append.equals("0")){
                sumTemp = append;
            } else if(sumTemp.contains(decimalSep) && sumTemp.indexOf(decimalSep) < (sumTemp.length() - 2)){
                //не даем ставить более двух цифр после запятой
            } else {
                String tempRet = String.format("%s%s", sumTemp, append);
                if(tempRet.length() <= 13){
                    sumTemp = tempRet;
                } else {
                    sumTemp = tempRet.substring(0, 13);
                }
            }

            transaction_amount.setCurrentText(sumTemp);
            animateButton(b);
        };
        calcButton0.setOnClickListener(calcButtonsListener);
        calcButton1.setOnClickListener(calcButtonsListener);
        calcButton2.setOnClickListener(calcButtonsListener);
        calcButton3.setOnClickListener(calcButtonsListener);
        calcButton4.setOnClickListener(calcButtonsListener);
        calcButton5.setOnClickListener(calcButtonsListener);
        calcButton6.setOnClickListener(calcButtonsListener);
        calcButton7.setOnClickListener(calcButtonsListener);
        calcButton8.setOnClickListener(calcButtonsListener);
        calcButton9.setOnClickListener(calcButtonsListener);

        // Removes one character and leaves an empty text unchanged. Calculator state is left as it
        // is.
        buttonDelete.setOnClickListener(v -> {
            if(!sumTemp.isEmpty()) sumTemp = sumTemp.substring(0, sumTemp.length() - 1);
            transaction_amount.setCurrentText(sumTemp);
        });

        // Clears the text, the display and the calculator together. Returning true consumes the
        // long press so no click follows.
        buttonDelete.setOnLongClickListener(view -> {
            sumTemp = "";
            transaction_amount.setText("");
            calc.clearCalc();
            return true;
        });

        // Uses the key's own text as the separator. Empty text becomes "0" first, so the first
        // press gives "0." and later presses add nothing once a separator is present.
        calcButtonDot.setOnClickListener((View.OnClickListener) v -> {
            Button b = (Button) v;
            String append = b.getText().toString();
            if(sumTemp.isEmpty()) sumTemp = "0";
            if(!sumTemp.isEmpty() && !sumTemp.contains(append)){
                sumTemp = String.format("%s%s", sumTemp, append);
                transaction_amount.setCurrentText(sumTemp);
            }
            animateButton(b);
        });

        // Operator and equals keys. Equals writes the result back into sumTemp so typing continues
        // from it. An operator shows the running result, or the typed number when the result is
        // empty, then empties sumTemp so the next digits start a new operand.
        View.OnClickListener calcButtonsFunctionListener = (View.OnClickListener) v -> {

            String res = "";
            Calculator.OPERATION op = Calculator.OPERATION.CALCULATE;
            switch (v.getId()){
                case R.id.calcButtonPlus:
                    op = Calculator.OPERATION.PLUS;
                    break;
                case R.id.calcButtonEqual:
                    op = Calculator.OPERATION.CALCULATE;
                    break;
                case R.id.calcButtonMinus:
                    op = Calculator.OPERATION.MINUS;
                    break;
                case R.id.calcButtonMulti:
                    op = Calculator.OPERATION.MULTI;
                    break;
                case R.id.calcButtonDevide:
                    op = Calculator.OPERATION.DIVIDE;
                    break;
            }
            res = calc.calculate(sumTemp, op);
            if(op.equals(Calculator.OPERATION.CALCULATE)){
                sumTemp = res;
                transaction_amount.setCurrentText(res);
            } else {
                if(res.isEmpty()){
                    transaction_amount.setCurrentText(sumTemp);
                } else {
                    transaction_amount.setCurrentText(res);
                }
                sumTemp = "";
            }
            animateButton((Button) v);
        };

        calcButtonPlus.setOnClickListener(calcButtonsFunctionListener);
        calcButtonMinus.setOnClickListener(calcButtonsFunctionListener);
        calcButtonMulti.setOnClickListener(calcButtonsFunctionListener);
        calcButtonDevide.setOnClickListener(calcButtonsFunctionListener);
        calcButtonEqual.setOnClickListener(calcButtonsFunctionListener);

        // DatePicker months run from 0 and Joda months from 1, hence m + 1 here and
        // getMonthOfYear() - 1 below. For example m = 0 becomes January. The picked day is stored
        // at midnight.
        dateIcon.setOnClickListener(v -> {
            DatePickerDialog.OnDateSetListener listener = (DatePicker view, int y, int m, int d) -> {
                inputDate = new DateTime(y, m + 1, d,
						0, 0, 0, 0)
                        .withMillisOfDay(0);
                setDateButtonText();

            };
            DatePickerDialog dialog = new DatePickerDialog(getMainActivity(), listener,
                    inputDate.getYear(),
                    inputDate.getMonthOfYear() - 1,
                    inputDate.getDayOfMonth());
            dialog.show();

        });

        // Offers every project as a name and uuid pair, with the current one preselected. The
        // choice comes back through handlePickerDialog with PROJECT_REQUEST_CODE.
        projectButton.setOnClickListener(view -> {

            ArrayList<KeyPare> initialCollection = new ArrayList<>();
            List<Project> projects = dataManager.getProjects(teamData);
            for(Project project : projects){
                initialCollection.add(new KeyPare(project.realmGet$name(), project.realmGet$uuid()));
            }

            KeyPare selectedKeyPare = this.project == null ? null
                    : new KeyPare(this.project.realmGet$name(), this.project.realmGet$uuid());

            PickerDialog dialog = PickerDialog.newInstance(initialCollection,
                    getResources().getString(R.string.select_project),
                    true, PROJECT_REQUEST_CODE, selectedKeyPare, true);
            dialog.show(getFragmentManager(), "ProjectDialog");
        });

        // Replaces this screen with the account list on the back stack and passes this fragment's
        // tag. Popping back rebuilds the view, and initViewValues then shows the name set by
        // onAccountSelected.
        accIcon.setOnClickListener(view -> {
            AccountList fr = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.fragmentContainer, fr)
                    .addToBackStack(null).commitAllowingStateLoss();
        });

        // Passes categoryType so the list opens for the same income or expense type.
        catIcon.setOnClickListener(view -> {
            CategoryList fr = CategoryList.newInstance(categoryType, CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.fragmentContainer, fr)
                    .addToBackStack(null).commitAllowingStateLoss();
        });

        clockButton.setOnClickListener(view -> openWhenDialog());

        takePhoto.setOnClickListener(view -> takePhotoForItem());

        geoButton.setOnClickListener(view -> takeGeo());

        adCloseButton.setOnClickListener(view -> closeAdView());
    }

    /**
     * The close button on the ad opens the premium offer screen instead of hiding the ad.
     */
    private void closeAdView(){
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity != null){
            mainActivity.getFragmentController()
                    .changeFragment(AppState.OFFER_TO_PREMIUM, true, 0, null, false, null, null);
        }
    }

    /**
     * Both coarse and fine location are required. If either is missing, both are requested with
     * REQUEST_CODE_LOCATION. Nothing here reopens the editor after the grant, so the user taps
     * again.
     */
    private void takeGeo() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity == null){
            return;
        }
        boolean coarsePermissionOn = ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean finePermissionOn = ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (coarsePermissionOn && finePermissionOn) {

            // The geo editor is opened only when this fragment has a tag, because
            // FragmentTagsAddress carries that tag.
            if(getTag() != null){
                mainActivity.getFragmentController()
                        .changeFragment(AppState.GEO_EDITOR_FRAGMENT, true, 0, null, false
                                , new FragmentTagsAddress(getTag(), null, null), null);
            }
        } else {
            ActivityCompat.requestPermissions(mainActivity, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, MainActivity.REQUEST_CODE_LOCATION);
        }
    }

    /**
     * Opens the photo screen with the current imageUuid and this fragment's tag. A fragment
     * without a tag opens nothing.
     */
    private void takePhotoForItem() {
        MainActivity mainActivity = App.getInstance().getWeakMainActivity();
        if(mainActivity == null){
            return;
        }
        if(getTag() != null){
            mainActivity.getFragmentController()
                    .changeFragment(AppState.ASSIGN_PHOTO_FRAGMENT, true, 0, imageUuid, false
                            , new FragmentTagsAddress(getTag(), null, null), false);
        }
    }

    /**
     * Opens the schedule picker with a daily period and the initial value "d". Its answer arrives
     * in the WhenPickerDialogEventBusResponse handler, which turns this draft into a plan.
     */
    private void openWhenDialog() {
        ArrayList<String> initialValue = new ArrayList<>();
        initialValue.add("d");
        WhenPickerDialog dialog = WhenPickerDialog.newInstance(PeriodType.DAYLY,
                initialValue, getResources().getString(R.string.select_plan_when), WHEN_REQUEST_CODE);
        dialog.show(getFragmentManager(), "WhenDialog");
    }

    /**
     * Both axes scale 1 to 1.5 to 1 at the same time over 200 ms, giving a short pulse on the
     * pressed key.
     */
    private void animateButton(Button button){
        ObjectAnimator animationX = ObjectAnimator.ofFloat(button, "ScaleX", 1f, 1.5f, 1.0f);
        animationX.setDuration(200);
        animationX.start();

        ObjectAnimator animationY = ObjectAnimator.ofFloat(button, "ScaleY", 1f, 1.5f, 1.0f);
        animationY.setDuration(200);
        animationY.start();
    }

    /**
     * Light weight for keys, labels and the note, normal for the date characters and currency
     * sign, and bold for the balance.
     */
    private void setViewFonts() {
        FontUtils.set(calcButton1, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton2, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton3, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton4, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton5, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton6, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton7, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton8, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton9, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButton0, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonPlus, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonMinus, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonMulti, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonDevide, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonDot, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(calcButtonEqual, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancelNew, FontUtils.Fonts.ROBOTO_LIGHT);

        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accSignChar, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(catSignChar, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(catName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(dayChar, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(monthChar, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(dateName, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(currencySign, FontUtils.Fonts.ROBOTO_NORMAL);
        FontUtils.set(editTextNote, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(accountBalance, FontUtils.Fonts.ROBOTO_BOLD);
    }

    /**
     * Pops one back stack entry when there is one, otherwise switches the app to the MAIN state.
     * onCreate also calls it before any view exists.
     */
    @Override
    public void onBackPressed(){
        if(getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0){
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    /**
     * account, category and date are dereferenced here and must not be null. A subcategory is
     * replaced by its parent, and if the parent is not found both category values stay null, which
     * makes onCreate close the screen. Only the edited transaction's uuid is stored, and onCreate
     * reloads it.
     */
    public static v2NewOperationFragment newInstance(Account account, Category category, DateTime date
            , TransactionInfo editedTransaction, boolean needChangeCategoryAfterStart) {
        v2NewOperationFragment fragment = new v2NewOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID_ARG_ACC, account.realmGet$uuid());
        bundle.putString(ID_ARG_ACC_NAME, account.realmGet$name());

        String categoryUuid = null;
        String categoryName = null;
        if(category.realmGet$parent_uuid() == null){
            categoryUuid = category.realmGet$uuid();
            categoryName = category.realmGet$name();
        } else {
            Category parentCat = DataManager.getInstance().getCategory(category.realmGet$parent_uuid());
            if(parentCat != null){
                categoryUuid = parentCat.realmGet$uuid();
                categoryName = parentCat.realmGet$name();
            }
        }
        bundle.putString(ID_ARG_CAT, categoryUuid);
        bundle.putString(ID_ARG_CAT_NAME,categoryName);

        if(editedTransaction != null){
            bundle.putString(ID_ARG_EDITED_TRANSACTION, editedTransaction.realmGet$uuid());
        }

        bundle.putLong(ID_ARG_DATE, date.getMillis());
        bundle.putBoolean(ID_ARG_NEED_CAT_CHANGE, needChangeCategoryAfterStart);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A new top category clears the subcategory choice in both the saved field and the adapter, so
     * the old subcategory is not saved under it.
     */
    @Override
    public void onCategorySelected(Category category) {
        this.categoryUuid = category.realmGet$uuid();
        this.inputCategoryName = category.realmGet$name();
        editedSubCategory = null;
        if(subCatAdapter != null){
            subCatAdapter.setCurrentSubCat(null);
        }
    }

    @Override
    public void onAccountSelected(Account account) {
        this.accountUuid = account.realmGet$uuid();
        this.inputAccountName = account.realmGet$name();

    }

    /**
     * EventBus is registered only between onResume and onPause, so dialog answers are handled only
     * while this screen is in front. Subcategories are refreshed because they may have been edited
     * on a pushed screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if(subCatAdapter != null){
            subCatAdapter.refreshData();
        }
        if(adView != null){
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if(adView != null){
            adView.pause();
        }
    }

    /**
     * A null selection removes the project. A key with no matching project is treated as a new
     * name, and a project is created from its title. The icon is updated either way.
     */
    @Subscribe
    public void handlePickerDialog(PickerDialog.PickerDialogEventBusResponse pickerDialogEventBusResponse) {
        String requestFrom = pickerDialogEventBusResponse.requestCode;

        if (PROJECT_REQUEST_CODE.equals(requestFrom)) {
            if (pickerDialogEventBusResponse.selectedItem == null) {
                project = null;
            } else {
                project = dataManager.getProject(teamData, pickerDialogEventBusResponse.selectedItem.keyField);
                if (project == null) {
                    project = dataManager.addProject(teamData, pickerDialogEventBusResponse.selectedItem.title);
                }
            }
            setProjectButton();
        }
    }

    /**
     * The picker's settings action swaps in the projects list without adding to the back stack.
     */
    @Subscribe
    public void handlePickerDialogSettings(PickerDialog.PickerDialogEventBusSettings pickerDialogEventBusSettings) {
        String requestFrom = pickerDialogEventBusSettings.requestCode;

        if (PROJECT_REQUEST_CODE.equals(requestFrom)) {

            ProjectsList fragment = ProjectsList.newInstance();
            if(getFragmentManager() != null){
                getFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragmentContainer, fragment)
                    .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Closes this screen first, then pushes EditPlanFragment filled from the draft: the
     * subcategory or else the category, the note, the chosen dates and period, and the amount. An
     * amount that does not parse, such as the empty text left after an operator, is sent as 0.
     */
    @Subscribe
    public void handlePickerDialog(WhenPickerDialog.WhenPickerDialogEventBusResponse whenPickerDialogEventBusResponse) {
        String requestFrom = whenPickerDialogEventBusResponse.requestCode;

        if (WHEN_REQUEST_CODE.equals(requestFrom)) {
            onBackPressed();
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if(mainActivity != null){

                double sumDouble = 0;
                try {
                    sumDouble = Double.parseDouble(sumTemp);
                } catch (Exception ignored){}

                Category transactionCategory = subCatAdapter.getCurrentSubCat();
                if(transactionCategory == null){
                    transactionCategory = dataManager.getCategory(categoryUuid);
                }
                EditPlanFragment editPlanFragment = EditPlanFragment
                        .newInstance(dataManager.getAccount(accountUuid)
                                , transactionCategory
                                , sumDouble
                                , editTextNote.getText().toString()
                                , whenPickerDialogEventBusResponse.newWhens
                                , whenPickerDialogEventBusResponse.periodType
                                , null, false);

                FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.addToBackStack(null);
                ft.replace(R.id.fragmentContainer, editPlanFragment, EditPlanFragment.class.getName());
                ft.commitAllowingStateLoss();
            }

        }
    }

    /**
     * The icon tells whether a project is attached: the copy variant means none.
     */
    private void setProjectButton() {
        if(project == null){
            projectButton.setImageResource(R.drawable.ic_group_305_copy);
        } else {
            projectButton.setImageResource(R.drawable.ic_group_305);
        }
    }

    /**
     * Both dates are compared at midnight, so any time on the same day matches. Today, yesterday,
     * the day before, tomorrow and the day after get word labels, and other days read as day
     * number then month, as in "5 " plus the month3 entry. Locale.US keeps the digits Western.
     */
    public String formatDateName(DateTime inputDate){
        inputDate = inputDate.withMillisOfDay(0);
        final String DATE_FORMAT = "%d %s";
        Resources res = getResources();
        if(DateTime.now().withMillisOfDay(0).equals(inputDate)){
            return res.getString(R.string.today);
        } else if(DateTime.now().withMillisOfDay(0).minusDays(1).equals(inputDate)){
            return res.getString(R.string.yesterday);
        } else if(DateTime.now().withMillisOfDay(0).minusDays(2).equals(inputDate)){
            return res.getString(R.string.d_b_yesterday);
        } else if(DateTime.now().withMillisOfDay(0).plusDays(1).equals(inputDate)){
            return res.getString(R.string.tomorrow);
        } else if(DateTime.now().withMillisOfDay(0).plusDays(2).equals(inputDate)){
            return res.getString(R.string.d_a_tomorrow);
        }

        String month = getResources().getStringArray(R.array.month3)[inputDate.getMonthOfYear()];
        month = month.substring(0, Math.min(3, month.length()));

        return String.format(Locale.US, DATE_FORMAT, inputDate.getDayOfMonth(), month);

    }

    /**
     * This is posted to the UI thread because icon loader callbacks call it. A named icon bitmap
     * gets 11 dp padding and an uploaded image gets 4 dp. Otherwise the first letter of the
     * account name is shown, or nothing for an empty name.
     */
    void setAccountIcon(Pair<Bitmap, RoundImage> icon) {
        MainActivity mainScreen = App.getInstance().getWeakMainActivity();
        if(mainScreen == null){
            return;
        }
        mainScreen.runOnUiThread(() -> {
            if(icon != null && icon.first != null){
                accIconPic.setImageBitmap(icon.first);
                accIconPic.setPadding(pix11, pix11, pix11, pix11);
                accSignChar.setVisibility(View.INVISIBLE);
                accIconPic.setVisibility(View.VISIBLE);
            } else if(icon != null && icon.second != null){
                accIconPic.setImageDrawable(icon.second);
                accIconPic.setPadding(pix4, pix4, pix4, pix4);
                accSignChar.setVisibility(View.INVISIBLE);
                accIconPic.setVisibility(View.VISIBLE);
            } else {
                accIconPic.setImageBitmap(null);
                accSignChar.setText(TextUtils.isEmpty(inputAccountName) ? "" : inputAccountName.substring(0, 1).toUpperCase());
                accSignChar.setVisibility(View.VISIBLE);
                accIconPic.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Applies the setAccountIcon rules to the category views, with the first letter of
     * inputCategoryName as the fallback.
     */
    void setCategoryIcon(Pair<Bitmap, RoundImage> icon) {
        MainActivity mainScreen = App.getInstance().getWeakMainActivity();
        if(mainScreen == null){
            return;
        }
        mainScreen.runOnUiThread(() -> {
            if(icon != null && icon.first != null){
                catIconPic.setImageBitmap(icon.first);
                catIconPic.setPadding(pix11, pix11, pix11, pix11);
                catSignChar.setVisibility(View.INVISIBLE);
                catIconPic.setVisibility(View.VISIBLE);

            } else if(icon != null && icon.second != null){
                catIconPic.setImageDrawable(icon.second);
                catIconPic.setPadding(pix4, pix4, pix4, pix4);
                catSignChar.setVisibility(View.INVISIBLE);
                catIconPic.setVisibility(View.VISIBLE);
            } else {
                catIconPic.setImageBitmap(null);
                catSignChar.setText(TextUtils.isEmpty(inputCategoryName) ? "" : inputCategoryName.substring(0, 1).toUpperCase());
                catSignChar.setVisibility(View.VISIBLE);
                catIconPic.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Asks for the icon by icon_name first and by icon_uuid otherwise; with neither, the letter
     * fallback stays. onLoaded checks the entity the same way to pick the plain bitmap with 11 dp
     * padding or a RoundImage with 4 dp, and ignores null bitmaps.
     */
    void prepareAccountIconProvider(Account account){

        IconsProvider.LoadRequestBuilder builder = new IconsProvider<Account>() {
            @Override
            public void onLoaded(String imageUuid, Account entity, Bitmap bitmap) {
                if(bitmap != null){
                    if(entity != null && entity.realmGet$icon_name() != null && !entity.realmGet$icon_name().isEmpty()){
                        Pair<Bitmap, RoundImage> res = new Pair<>(bitmap, null);
                        setAccountIcon(res);
                    } else if(entity != null && entity.realmGet$icon_uuid() != null && !entity.realmGet$icon_uuid().isEmpty()) {
                        Pair<Bitmap, RoundImage> res = new Pair<>(null, new RoundImage(bitmap));
                        setAccountIcon(res);
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        }.getBuilder("account");

        if(account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()){
            builder.addName(account.realmGet$icon_name(), account);
        } else if(account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()){
            builder.addImageUuid(account.realmGet$icon_uuid(), account);
        }

        builder.buildRequest();
    }

    /**
     * Same request and display rules as prepareAccountIconProvider, applied to the category and
     * its icon views.
     */
    void prepareCategoryIconProvider(Category category){

        IconsProvider.LoadRequestBuilder builder = new IconsProvider<Category>() {
            @Override
            public void onLoaded(String imageUuid, Category entity, Bitmap bitmap) {
                if(bitmap != null){
                    if(entity != null && entity.realmGet$icon_name() != null && !entity.realmGet$icon_name().isEmpty()){
                        Pair<Bitmap, RoundImage> res = new Pair<>(bitmap, null);
                        setCategoryIcon(res);
                    } else if(entity != null && entity.realmGet$icon_uuid() != null && !entity.realmGet$icon_uuid().isEmpty()) {
                        Pair<Bitmap, RoundImage> res = new Pair<>(null, new RoundImage(bitmap));
                        setCategoryIcon(res);
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        }.getBuilder("category");

        if(category.realmGet$icon_name() != null && !category.realmGet$icon_name().isEmpty()){
            builder.addName(category.realmGet$icon_name(), category);
        } else if(category.realmGet$icon_uuid() != null && !category.realmGet$icon_uuid().isEmpty()) {
            builder.addImageUuid(category.realmGet$icon_uuid(), category);
        }

        builder.buildRequest();
    }

    /**
     * The purpose argument is not checked; any change replaces the image uuid and redraws the
     * photo button.
     */
    @Override
    public void onImageChanged(String tempUuid, String purpose) {
        this.imageUuid = tempUuid;
        showTransactionImage();
    }

    /**
     * An empty or null uuid shows the centered placeholder. Otherwise the image loads
     * asynchronously and iconProvider.onLoaded replaces the button image, so iconProvider must
     * already exist.
     */
    private void showTransactionImage() {
        if(imageUuid == null || imageUuid.isEmpty()){
            takePhoto.setImageResource(R.drawable.ic_frame_89_copy);
            takePhoto.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            IconsProvider<Void>.LoadRequestBuilder builder = iconProvider.getBuilder(null);
            builder.addImageUuid(imageUuid, null);
            builder.buildRequest();
        }
    }

    @Override
    public TrLocation getLocationForEditing() {
        return editedLocation;
    }

    /**
     * Stores the edited location, which may be null, and refreshes the geo button's selected
     * state.
     */
    @Override
    public void onLocationChanged(TrLocation newLocation) {
        editedLocation = newLocation;
        initLocationView();
    }

    /**
     * Always false, so the geo editor opens this location as editable.
     */
    @Override
    public boolean isReadOnlyMode() {
        return false;
    }

    /**
     * The purpose string this screen reports for images attached to it.
     */
    @Override
    public String returnRequiredImagePurpose() {
        return "transaction";
    }
}
