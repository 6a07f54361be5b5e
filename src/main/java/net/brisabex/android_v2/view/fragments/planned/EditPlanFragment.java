/*
 * Screen for creating or editing a planned income or expense: an account, a parent category with
 * an optional subcategory, an amount typed on an on-screen calculator, a note, and a list of
 * "when" strings with a period type. newInstance packs uuids and names into the arguments.
 * onCreate unpacks them and, when a plan uuid is present, loads that plan from the team data and
 * lets its amount, note, subcategory and whens replace the passed values. onCreateView binds the
 * views and starts a thread that looks up the account and category for the currency sign, header
 * and icons. The OK button finishes any pending calculation, checks amount, account and category,
 * then calls addPlan or updatePlan and leaves. Account and category picks come back through the
 * choice listener callbacks, and when-picker results come through EventBus while the fragment is
 * resumed.
 */
package net.brisabex.android_v2.view.fragments.planned;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.control.adapters.SubCatAdapter;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Plan;
import net.brisabex.android_v2.model.data.objects.RealmString;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.customs.Calculator;
import net.brisabex.android_v2.view.customs.CustomSnackBar;
import net.brisabex.android_v2.view.customs.OnAccountChoiceListener;
import net.brisabex.android_v2.view.customs.OnCategoryChoiceListener;
import net.brisabex.android_v2.view.customs.RoundImage;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.AccountList;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.CategoryList;
import net.brisabex.android_v2.view.utils.FontUtils;
import net.brisabex.android_v2.view.utils.IconsProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gets account and category picks back through the two listener interfaces. Those callbacks only
 * change fields, which onCreateView reads the next time the view is built.
 */
public class EditPlanFragment extends BaseFragment implements OnCategoryChoiceListener, OnAccountChoiceListener {

    @BindView(R.id.rlAccount)
    RelativeLayout rlAccount;
    @BindView(R.id.header)
    TextView header;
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
    @BindView(R.id.dateName)
    TextView dateName;
    @BindView(R.id.dateIcon)
    ImageView dateIcon;
    @BindView(R.id.dayChar)
    TextView dayChar;
    @BindView(R.id.monthChar)
    TextView monthChar;

    @BindView(R.id.transaction_amount)
    TextSwitcher transaction_amount;
    @BindView(R.id.currencySign)
    TextView currencySign;

    @BindView(R.id.subCatRecyclerView)
    RecyclerView subCatRecyclerView;

    @BindView(R.id.editTextNote)
    EditText editTextNote;
    @BindView(R.id.clockButton)
    ImageView whenButton;
    @BindView(R.id.geoButton)
    ImageView geoButton;
    @BindView(R.id.projectButton)
    ImageView projectButton;
    @BindView(R.id.buttonDelete)
    ImageView buttonDelete;

    @BindView(R.id.calcButton0)
    Button calcButton0;
    @BindView(R.id.calcButton1)
    Button calcButton1;
    @BindView(R.id.calcButton2)
    Button calcButton2;
    @BindView(R.id.calcButton3)
    Button calcButton3;
    @BindView(R.id.calcButton4)
    Button calcButton4;
    @BindView(R.id.calcButton5)
    Button calcButton5;
    @BindView(R.id.calcButton6)
    Button calcButton6;
    @BindView(R.id.calcButton7)
    Button calcButton7;
    @BindView(R.id.calcButton8)
    Button calcButton8;
    @BindView(R.id.calcButton9)
    Button calcButton9;
    @BindView(R.id.calcButtonPlus)
    Button calcButtonPlus;
    @BindView(R.id.calcButtonMinus)
    Button calcButtonMinus;
    @BindView(R.id.calcButtonMulti)
    Button calcButtonMulti;
    @BindView(R.id.calcButtonDevide)
    Button calcButtonDevide;
    @BindView(R.id.calcButtonDot)
    Button calcButtonDot;
    @BindView(R.id.calcButtonEqual)
    Button calcButtonEqual;
    @BindView(R.id.buttonOk)
    Button buttonOk;
    @BindView(R.id.buttonCancelNew)
    Button buttonCancelNew;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;

    @BindView(R.id.llThreeRings)
    LinearLayout llThreeRings;
    @BindView(R.id.rlRings)
    RelativeLayout rlRings;

    private DataManager dataManager = DataManager.getInstance();
    private TeamDataContainer teamData = dataManager.getTeamData();
    private SubCatAdapter subCatAdapter;
    private Calculator calc = new Calculator();
    /**
     * Uuid and display name of the chosen account and of the parent category. onCreate leaves the
     * screen when any of the four is missing or empty.
     */
    String accountUuid = null;
    String inputAccountName = null;
    String categoryUuid = null;
    String inputCategoryName = null;
    /**
     * Operand currently being typed on the calculator. An empty string means nothing has been
     * typed, and an operator key resets it to empty.
     */
    String sumTemp = "";
    /**
     * Starts as "expense" and is replaced by the loaded category's type. It is passed to addPlan
     * and to the category picker.
     */
    private String categoryType = "expense";
    private String editedDescription = "";
    /**
     * Subcategory that was selected. It is kept here so the adapter selection survives the view
     * being destroyed and rebuilt.
     */
    private Category editedSubCategory;
    private Plan editedExistingPlan;
    /**
     * Set from the arguments. It is cleared after the first opening of the when dialog so the
     * dialog is not reopened when the view is rebuilt.
     */
    private boolean needFirstShowDialog;
    private boolean needConfirm = false;
    /**
     * Plan occurrence strings in the format of periodType. The same list object is updated in
     * place by the picker response.
     */
    private ArrayList<String> whens = new ArrayList<>();
    private PeriodType periodType = PeriodType.DAYLY;
    private int pix11;
    private int pix4;
    /**
     * Tag sent to WhenPickerDialog. handlePickerDialog ignores responses that carry any other
     * code.
     */
    private static final String WHEN_REQUEST_CODE = "WHEN_REQUEST_CODE";

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ID_ARG_AMOUNT = "ID_ARG_AMOUNT";
    private static final String ID_ARG_DESCRIPTION = "ID_ARG_DESCRIPTION";
    private static final String ID_ARG_WHENS_ARRAY = "ID_ARG_WHENS_ARRAY";
    private static final String ID_ARG_PERIOD_TYPE = "ID_ARG_PERIOD_TYPE";
    private static final String ID_ARG_ACC = "ID_ARG_ACC";
    private static final String ID_ARG_ACC_NAME = "ID_ARG_ACC_NAME";
    private static final String ID_ARG_CAT = "ID_ARG_CAT";
    private static final String ID_ARG_CAT_NAME = "ID_ARG_CAT_NAME";
    private static final String ID_ARG_EDITED_PLAN = "ID_ARG_EDITED_PLAN";
    private static final String ID_ARG_NEED_FIRST_WHEN = "ID_ARG_NEED_FIRST_WHEN";

    /**
     * Caller must pass a non-null account, category, amount and period type, because each is
     * dereferenced or unboxed here. planEdit may be null when a new plan is being added.
     */
    public static EditPlanFragment newInstance(Account privArgAcc, Category privArgCat,
                                               Double privArgAmount, String privArgDescription,
                                               ArrayList<String> privArgWhens, PeriodType privArgPeriodType,
                                               Plan planEdit, boolean needPlanWhen) {

        EditPlanFragment editPlanFragment = new EditPlanFragment();

        Bundle args = new Bundle();
        args.putDouble(ID_ARG_AMOUNT, privArgAmount);
        args.putString(ID_ARG_DESCRIPTION, privArgDescription);
        args.putSerializable(ID_ARG_WHENS_ARRAY, privArgWhens);
        args.putString(ID_ARG_PERIOD_TYPE, privArgPeriodType.name());
        args.putString(ID_ARG_ACC, privArgAcc.realmGet$uuid());
        args.putString(ID_ARG_ACC_NAME, privArgAcc.realmGet$name());

        // A subcategory is replaced by its parent, since the screen holds the parent and offers
        // subcategories through the adapter. An unknown parent stores nulls, and onCreate then
        // leaves the screen.
        String parentCategoryName;
        String parentCategoryId;
        if (privArgCat.realmGet$parent_uuid() == null) {
            parentCategoryId = privArgCat.realmGet$uuid();
            parentCategoryName = privArgCat.realmGet$name();
        } else {
            Category parentCategoryData =
                    DataManager.getInstance().getCategory(privArgCat.realmGet$parent_uuid());
            if (parentCategoryData == null) {
                parentCategoryId = null;
                parentCategoryName = null;
            } else {
                parentCategoryId = parentCategoryData.realmGet$uuid();
                parentCategoryName = parentCategoryData.realmGet$name();
            }
        }

        args.putString(ID_ARG_CAT, parentCategoryId);
        args.putString(ID_ARG_CAT_NAME, parentCategoryName);

        // The plan uuid key is only written when editing. Its absence is what makes onCreate treat
        // the screen as a new plan.
        if (planEdit != null) {
            args.putString(ID_ARG_EDITED_PLAN, planEdit.realmGet$uuid());
        }

        args.putBoolean(ID_ARG_NEED_FIRST_WHEN, needPlanWhen);

        editPlanFragment.setArguments(args);
        return editPlanFragment;
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // getDouble gives 0.0 for a missing key. Any amount that is not positive starts the
            // calculator empty instead of showing "0".
            Double privArgAmount = bundle.getDouble(ID_ARG_AMOUNT);
            sumTemp = privArgAmount > 0.0d ? dataManager.
                    formatAmountWithoutSymbol(privArgAmount, true) : "";
            // Whole amounts drop their zero cents so typing can continue naturally. For example,
            // if the formatter gives "150.00" the text becomes "150".
            if (sumTemp.endsWith(".00")) {
                sumTemp = sumTemp.substring(0, sumTemp.length() - 3);
            }

            editedDescription = bundle.getString(ID_ARG_DESCRIPTION);
            whens = (ArrayList<String>) bundle.getSerializable(ID_ARG_WHENS_ARRAY);
            periodType = PeriodType.valueOf(bundle.getString
                    (ID_ARG_PERIOD_TYPE, periodType.name()));

            accountUuid = bundle.getString(ID_ARG_ACC);
            inputAccountName = bundle.getString(ID_ARG_ACC_NAME);
            categoryUuid = bundle.getString(ID_ARG_CAT);
            inputCategoryName = bundle.getString(ID_ARG_CAT_NAME);

            needFirstShowDialog = bundle.getBoolean(ID_ARG_NEED_FIRST_WHEN);

            String planEditUuid = bundle.getString(ID_ARG_EDITED_PLAN);
            // When editing, the plan is found by uuid among the team's plans. Its values then
            // overwrite the amount, note, period and whens read from the arguments.
            if (planEditUuid != null && !planEditUuid.isEmpty()) {
                editedExistingPlan = teamData.realmGet$plans().where().
                        equalTo("uuid", planEditUuid).findFirst();

                // Leaves the screen for a missing plan or for a plan whose type is neither
                // "income" nor "expense".
                if (editedExistingPlan == null
                        || !("income".equals(editedExistingPlan.realmGet$type())
                    || "expense".equals(editedExistingPlan.realmGet$type()))) {
                    onBackPressed();
                } else {
                    sumTemp = dataManager.formatAmountWithoutSymbol(
                            editedExistingPlan.realmGet$amount(), true);

                    // The plan's category counts as a subcategory only when it has a parent. A
                    // detached copy is kept so it can still be used after this realm object
                    // changes or its realm closes.
                    Category tmp = dataManager.getCategory(editedExistingPlan.
                            realmGet$category_uuid());
                    if (tmp != null && tmp.realmGet$parent_uuid() != null) {
                        Realm tmpRealm = tmp.getRealm();
                        if (tmpRealm != null) {
                            editedSubCategory = tmpRealm.copyFromRealm(tmp);
                        } else {
                            editedSubCategory = tmp;
                        }
                    }

                    editedDescription = editedExistingPlan.realmGet$description();
                    // The period type is worked out from the stored plan. Its comparator is then
                    // used to sort the occurrences.
                    periodType = PeriodType.recognizePeriodType(editedExistingPlan);
                    whens.clear();

                    // The managed list is copied into a plain list before sorting, so the stored
                    // order in the realm is not touched.
                    ArrayList<RealmString> tmpWhens = new ArrayList<>(editedExistingPlan.realmGet$when());
                    Collections.sort(tmpWhens, periodType.getComparator());

                    for (RealmString obj : tmpWhens) {
                        this.whens.add(obj.getString());
                    }
                }
            }
        }

        // Without arguments, or with any required uuid or name empty, the screen backs out.
        if (bundle == null || accountUuid == null || accountUuid.isEmpty()
                || inputAccountName == null || inputAccountName.isEmpty()
                || categoryUuid == null || categoryUuid.isEmpty()
                || inputCategoryName == null || inputCategoryName.isEmpty()) {
            onBackPressed();
        }

        // The charting library's Utils needs a context before convertDpToPixel can turn dp into
        // pixels.
        Utils.init(App.getInstance());
        pix11 = (int) Utils.convertDpToPixel(11f);
        // pix4 holds 4dp, the padding for RoundImage icons; pix11 pads bitmaps loaded by icon
        // name.
        pix4 = (int) Utils.convertDpToPixel(4f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle arguments) {
        super.onCreateView(inflater, viewGroup, arguments);
        // Reuses the add-transaction layout. initViewValues hides or relabels the controls that a
        // plan does not use.
        View view = inflater.inflate(R.layout.v2_fragment_add_transaction, viewGroup, false);
        ButterKnife.bind(this, view);

        setViewFonts();
        setButtonListeners();
        initViewValues();
        // The switcher factory must exist before setCurrentText is called below, because that call
        // writes into one of the views the factory creates.
        initUiAnimation();

        startBackgroundThread();
        // Creates subCatAdapter, which the subcategory restore below depends on.
        initRecyclerView();

        transaction_amount.setCurrentText(sumTemp);

        // Restores the subcategory from an edited plan, or the one saved in onDestroyView, after
        // the adapter exists.
        if (editedSubCategory != null && subCatAdapter != null) {
            subCatAdapter.setCurrentSubCat(editedSubCategory);
        }

        editTextNote.setText(editedDescription);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is cleared first, so coming back to this fragment from the back stack does not
        // open the dialog a second time.
        if (needFirstShowDialog) {
            needFirstShowDialog = false;
            openWhenDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Saves the subcategory choice and the note before the views go away. This happens when
        // AccountList or CategoryList replaces this fragment, and onCreateView restores both
        // afterwards.
        editedSubCategory = subCatAdapter.getCurrentSubCat();
        editedDescription = editTextNote.getText().toString();
    }

    private void initRecyclerView() {
        // Two rows of subcategory chips that scroll horizontally.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        subCatRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built from the current parent uuid, so a parent changed in
        // onCategorySelected takes effect here when the view is rebuilt.
        subCatAdapter = new SubCatAdapter(categoryUuid, null);
        subCatRecyclerView.setAdapter(subCatAdapter);
    }

    private void startBackgroundThread() {
        // Realm lookups run off the main thread. Only the results are handed to the UI thread.
        if (accountUuid == null || categoryUuid == null) return;
        Thread backgroundThread = new Thread(() -> {
            DataManager dataManager = DataManager.getInstance();
            Account accountData = dataManager.getAccount(accountUuid);
            Category categoryData = dataManager.getCategory(categoryUuid);
            if (accountData == null || categoryData == null) return;
            String currencySign = dataManager.getCurrencySymbol(
                    accountData.realmGet$currency_code());
            // Falls back to the raw currency code when DataManager has no symbol for it, or the
            // symbol is empty.
            final String currencySignResult = currencySign == null
                    || currencySign.isEmpty() ? accountData.realmGet$currency_code() : currencySign;
            final String categoryType = categoryData.realmGet$type();

            // Detached copies let the account and category leave this thread. Realm objects cannot
            // be used from another thread.
            final Account accountDataCopy = accountData.getRealm().copyFromRealm(accountData);
            final Category categoryDataCopy = categoryData.getRealm().copyFromRealm(categoryData);

            // With no main activity available nothing is updated, and the letter placeholders stay
            // on screen.
            MainActivity mainActivity = App.getInstance().getWeakMainActivity();
            if (mainActivity != null)
                mainActivity.runOnUiThread(() -> {
                    // Null checks cover views that are already gone if the fragment's view was
                    // destroyed before this thread finished.
                    if (this.currencySign != null) this.currencySign.setText(currencySignResult);
                    if (catIcon != null) {
                        this.categoryType = categoryType;
                        // Any type other than "expense" gets the income background and header.
                        if (categoryType.equals("expense")) {
                            catIcon.setBackgroundResource(R.drawable.category_expense_background);
                            header.setText(R.string.add_expense_planned);
                        } else {
                            catIcon.setBackgroundResource(R.drawable.category_income_background);
                            header.setText(R.string.add_income_planned);
                        }
                    }
                    prepareAccountIconProvider(accountDataCopy);
                    prepareCategoryIconProvider(categoryDataCopy);
                });
        });
        backgroundThread.start();
    }

    private void initUiAnimation() {
        // Builds the two TextViews that the switcher swaps between on each change of text.
        transaction_amount.setFactory(() -> {
            TextView transaction_amount_text = new TextView(getContext());
            transaction_amount_text.setLayoutParams(new TextSwitcher.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            transaction_amount_text.setTextSize(36);
            transaction_amount_text.setTextColor(getResources().getColor(R.color.colorAccent));
            // Truncating at the start keeps the last typed digits visible when the number is too
            // long for the field.
            transaction_amount_text.setEllipsize(TextUtils.TruncateAt.START);
            transaction_amount_text.setMaxLines(1);
            transaction_amount_text.setPadding(10, 0, 10, 0);
            transaction_amount_text.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            FontUtils.set(transaction_amount_text, FontUtils.Fonts.ROBOTO_NORMAL);
            return transaction_amount_text;
        });

        // Short fades of 100 ms so each keypress animates without lagging behind typing.
        Animation in = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.fade_in);
        in.setDuration(100);
        Animation out = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.fade_out);
        out.setDuration(100);

        transaction_amount.setInAnimation(in);
        transaction_amount.setOutAnimation(out);
    }

    private void initViewValues() {
        // Controls from the shared layout that plans don't use are hidden, and the date row
        // becomes the repeat picker.
        buttonCancel.setVisibility(View.INVISIBLE);
        accName.setText(inputAccountName);
        catName.setText(inputCategoryName);
        dateIcon.setImageResource(R.drawable.plan_clock_icon_white);
        dateName.setText(R.string.repeat_plan);
        projectButton.setVisibility(View.INVISIBLE);
        whenButton.setVisibility(View.INVISIBLE);
        geoButton.setVisibility(View.INVISIBLE);
        // Shows the first-letter placeholders until the icon providers deliver images.
        setAccountIcon(null);
        setCategoryIcon(null);
    }

    private void setButtonListeners() {
        buttonCancelNew.setOnClickListener(v -> onBackPressed());
        // Saves only when amount, account and category all pass their checks. Each failure shows
        // its own snackbar and leaves the screen open.
        buttonOk.setOnClickListener(view -> {
            // Runs the equals key first, so a pending operation such as "5+3" is folded into the
            // shown result before it is read.
            calcButtonEqual.callOnClick();

            Category currentSubCat = subCatAdapter.getCurrentSubCat();
            // The selected subcategory wins. Otherwise the plan is stored under the parent
            // category.
            String transactionCategoryUuid = currentSubCat == null ? categoryUuid : currentSubCat.realmGet$uuid();
            // The amount is read from the displayed text and not from sumTemp, because after an
            // operator key sumTemp is empty while the display shows the result.
            final int currentTransaction = transaction_amount.getDisplayedChild();
            TextView textView = (TextView) transaction_amount.getChildAt(currentTransaction);
            String returnSum = textView.getText().toString();
            // A failed parse leaves 0, which the positive-amount check then rejects.
            Double transactionSum = 0D;
            try {
                transactionSum = Double.parseDouble(returnSum);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The snackbars need the main container. Without a main activity the click does
            // nothing and nothing is saved.
            FrameLayout fragmentContainer = null;
            if (App.getInstance().getWeakMainActivity() != null)
                fragmentContainer = App.getInstance().getWeakMainActivity().getMainHolder().fragmentContainer;
            if (fragmentContainer != null) {
                if (transactionSum <= 0) {
                    CustomSnackBar.make(
                            fragmentContainer,
                            R.string.check_correct_input_amount,
                            0).show();
                } else {
                    if (accountUuid == null || accountUuid.isEmpty()) {
                        CustomSnackBar.make(
                                fragmentContainer,
                                R.string.check_correct_input_account,
                                0).show();
                    } else {
                        if (transactionCategoryUuid == null || transactionCategoryUuid.isEmpty()) {
                            CustomSnackBar.make(
                                    fragmentContainer,
                                    R.string.select_category,
                                    0).show();
                        } else {
                            // No loaded plan means a new plan is added. Otherwise the loaded plan
                            // is updated with the same values, apart from type.
                            if (editedExistingPlan == null) {
                                dataManager.addPlan(teamData, accountUuid, transactionSum, categoryType,
                                        transactionCategoryUuid, editTextNote.getText().toString(),
                                        needConfirm, whens);
                            } else {
                                dataManager.updatePlan(editedExistingPlan, accountUuid, transactionSum,
                                        transactionCategoryUuid, editTextNote.getText().toString(),
                                        needConfirm, whens);
                            }
                            onBackPressed();
                        }
                    }
                }
            }
        });
        // Digit keys follow these rules: a lone "0" ignores another "0", and a lone "0" is
        // replaced by any other digit. At most two digits may follow the dot, and the text is cut
        // to 13 characters.
        View.OnClickListener digitClick = v -> {
            final String DOT = getResources().getString(R.string.dot_sign);
            String clickSign = ((Button) v).getText().toString();
            if (sumTemp.equals("0") && clickSign.equals("0")) {
                // no repeated leading zeros
            } else if (sumTemp.equals("0") && !clickSign.equals(DOT) && !clickSign.equals("0")) {
                sumTemp = clickSign;
            } else {
                // The check is true once two characters follow the dot. For "12.34" the dot is at
                // 2 and 2 < 5-2, so the key is ignored; for "12.3", 2 < 2 is false and the digit
                // is appended.
                if (sumTemp.contains(DOT) && sumTemp.indexOf(DOT) < sumTemp.length() - 2) {
                    // already two digits after the dot
                } else {
                    sumTemp = String.format("%s%s", sumTemp, clickSign);
                    if (sumTemp.length() > 13) sumTemp = sumTemp.substring(0, 13);
                }
            }
            transaction_amount.setCurrentText(sumTemp);
            animateButton(((Button) v));
        };
        calcButton0.setOnClickListener(digitClick);

        calcButton1.setOnClickListener(digitClick);

        calcButton2.setOnClickListener(digitClick);

        calcButton3.setOnClickListener(digitClick);

        calcButton4.setOnClickListener(digitClick);

        calcButton5.setOnClickListener(digitClick);

        calcButton6.setOnClickListener(digitClick);

        calcButton7.setOnClickListener(digitClick);

        calcButton8.setOnClickListener(digitClick);

        calcButton9.setOnClickListener(digitClick);

        // A tap removes the last character, and does nothing to an empty amount.
        buttonDelete.setOnClickListener(view -> {
            if (!sumTemp.isEmpty()) sumTemp = sumTemp.substring(0, sumTemp.length() - 1);
            transaction_amount.setCurrentText(sumTemp);
        });
        // A long press clears both the operand and the calculator's stored state, so no earlier
        // operation carries over.
        buttonDelete.setOnLongClickListener(v -> {
            sumTemp = "";
            transaction_amount.setText("");
            calc.clearCalc();
            return true;
        });

        // A dot on an empty amount becomes "0." and a second dot is ignored. For example, ".5" is
        // typed as "0.5".
        calcButtonDot.setOnClickListener(v -> {
            String clickSign = ((Button) v).getText().toString();
            if (sumTemp.isEmpty()) {
                sumTemp = "0";
            }
            if (!sumTemp.isEmpty() && !sumTemp.contains(clickSign)) {
                sumTemp = String.format("%s%s", sumTemp, clickSign);
                transaction_amount.setCurrentText(sumTemp);
            }
            animateButton(((Button) v));
        });

        // Maps each operator key to a Calculator operation. Equals and any other id both mean
        // CALCULATE.
        View.OnClickListener operClick = view -> {
            Calculator.OPERATION operation;
            switch (view.getId()) {
                case R.id.calcButtonPlus: {
                    operation = Calculator.OPERATION.PLUS;
                }
                break;
                case R.id.calcButtonMinus: {
                    operation = Calculator.OPERATION.MINUS;
                }
                break;
                case R.id.calcButtonMulti: {
                    operation = Calculator.OPERATION.MULTI;
                }
                break;
                case R.id.calcButtonDevide: {
                    operation = Calculator.OPERATION.DIVIDE;
                }
                break;
                case R.id.calcButtonEqual:
                default: {
                    operation = Calculator.OPERATION.CALCULATE;
                }
                break;
            }
            // For equals, the result becomes the new operand. For other operators the result is
            // only shown, or the operand when the result is empty, and sumTemp is cleared so the
            // next digits start a new operand.
            final String newTmp = calc.calculate(sumTemp, operation);
            if (operation.equals(Calculator.OPERATION.CALCULATE)) {
                sumTemp = newTmp;
                transaction_amount.setCurrentText(newTmp);
            } else {
                if (newTmp.isEmpty()) {
                    transaction_amount.setCurrentText(sumTemp);
                } else {
                    transaction_amount.setCurrentText(newTmp);
                }
                sumTemp = "";
            }
            animateButton(((Button) view));
        };
        calcButtonPlus.setOnClickListener(operClick);
        calcButtonMinus.setOnClickListener(operClick);
        calcButtonMulti.setOnClickListener(operClick);
        calcButtonDevide.setOnClickListener(operClick);
        calcButtonEqual.setOnClickListener(operClick);

        // Opens the account picker in choice mode with this fragment's tag. Back stack entry lets
        // onBackPressed return here.
        accIcon.setOnClickListener(view -> {
            AccountList accountList = AccountList.newInstance(CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
            // 4099: fade transition
            getFragmentManager().beginTransaction()
                    .setTransition(4099)
                    .replace(R.id.fragmentContainer, accountList).addToBackStack(null).commitAllowingStateLoss();
        });
        // The category picker gets the current category type, as loaded by the background thread
        // or the "expense" default.
        catIcon.setOnClickListener(view -> {
            CategoryList categoryList = CategoryList.newInstance(this.categoryType,
                    CategoryList.OperationMode.CHOICE_NON_LOCKED, getTag());
            getFragmentManager().beginTransaction()
                    .setTransition(4099)
                    .replace(R.id.fragmentContainer, categoryList).addToBackStack(null).commitAllowingStateLoss();
        });

        dateIcon.setOnClickListener(v -> openWhenDialog());
    }

    private void openWhenDialog() {
        // The current period type and whens are the dialog's starting values. The result comes
        // back through EventBus tagged with WHEN_REQUEST_CODE.
        WhenPickerDialog whenPickerDialog = WhenPickerDialog.newInstance(periodType, whens,
                getResources().getString(R.string.select_plan_when), WHEN_REQUEST_CODE);
        whenPickerDialog.show(getFragmentManager(), "WhenDialog");
    }

    private void animateButton(Button button) {
        // Pulses the key to 1.5 times its size and back on both axes over 200 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(button, "ScaleX", 1.0f, 1.5f, 1.0f);
        animatorX.setDuration(200);
        animatorX.start();
        ObjectAnimator animatorY =
                ObjectAnimator.ofFloat(button, "ScaleY", 1.0f, 1.5f, 1.0f);
        animatorY.setDuration(200);
        animatorY.start();
    }

    private void setViewFonts() {
        // Light Roboto for keys and labels, and normal Roboto for the date characters, currency
        // sign and amount.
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
    }

    @Override
    public void onBackPressed() {
        // Pops this fragment when the back stack has entries, otherwise switches to the main
        // screen. It is used by cancel, after saving, and when onCreate finds invalid input.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }

    @Override
    public void onCategorySelected(Category category) {
        // Changing the parent drops the old subcategory, because it belongs to the previous
        // parent's list.
        this.categoryUuid = category.realmGet$uuid();
        this.inputCategoryName = category.realmGet$name();
        editedSubCategory = null;
        if (subCatAdapter != null) subCatAdapter.setCurrentSubCat(null);
    }

    @Override
    public void onAccountSelected(Account account) {
        // Only the fields change here. The name and icon placeholder reflect them when the view is
        // next created.
        this.accountUuid = account.realmGet$uuid();
        this.inputAccountName = account.realmGet$name();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the subcategories, which may have changed while a picker screen was open.
        if (subCatAdapter != null) subCatAdapter.refreshData();
        // Registered only between onResume and onPause, so picker responses are delivered only
        // while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handlePickerDialog(WhenPickerDialog.WhenPickerDialogEventBusResponse
                                           whenPickerDialogEventBusResponse) {
        // The list is cleared and refilled rather than replaced, so the same list object stays in
        // use.
        if (WHEN_REQUEST_CODE.equals(whenPickerDialogEventBusResponse.requestCode)) {
            whens.clear();
            periodType = whenPickerDialogEventBusResponse.periodType;
            whens.addAll(whenPickerDialogEventBusResponse.newWhens);
        }
    }

    // shows the provider result on the UI thread
    void setAccountIcon(Pair<Bitmap, RoundImage> picAndSign){
        // Three cases: a bitmap found by icon name gets 11dp padding, and a RoundImage from an
        // icon uuid gets 4dp. With neither, the account name's first letter is shown in upper
        // case, such as "C" for "cash".
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            if (picAndSign != null && picAndSign.first != null) {
                accIconPic.setImageBitmap(picAndSign.first);
                accIconPic.setPadding(pix11, pix11, pix11, pix11);
                accSignChar.setVisibility(View.INVISIBLE);
                accIconPic.setVisibility(View.VISIBLE);
            }
            else if (picAndSign != null && picAndSign.second != null) {
                accIconPic.setImageDrawable(picAndSign.second);
                accIconPic.setPadding(pix4,pix4,pix4,pix4);
                accSignChar.setVisibility(View.INVISIBLE);
                accIconPic.setVisibility(View.VISIBLE);
            }
            else {
                // An empty or missing inputAccountName shows no letter.
                accIconPic.setImageBitmap(null);
                accSignChar.setText(TextUtils.isEmpty(inputAccountName) ? ""
                        : inputAccountName.substring(0, 1).toUpperCase());
                accSignChar.setVisibility(View.VISIBLE);
                accIconPic.setVisibility(View.INVISIBLE);
            }
        });
    }

    // shows the provider result on the UI thread
    void setCategoryIcon(Pair<Bitmap, RoundImage> picAndSign){
        // Mirrors setAccountIcon for the category row, using the same padding rules and the
        // category name's first letter.
        MainActivity activity = App.getInstance().getWeakMainActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            if (picAndSign != null && picAndSign.first != null) {
                catIconPic.setImageBitmap(picAndSign.first);
                catIconPic.setPadding(pix11, pix11, pix11, pix11);
                catSignChar.setVisibility(View.INVISIBLE);
                catIconPic.setVisibility(View.VISIBLE);
            }
            else if (picAndSign != null && picAndSign.second != null) {
                catIconPic.setImageDrawable(picAndSign.second);
                catIconPic.setPadding(pix4,pix4,pix4,pix4);
                catSignChar.setVisibility(View.INVISIBLE);
                catIconPic.setVisibility(View.VISIBLE);
            }
            else {
                // An empty or missing inputCategoryName shows no letter.
                catIconPic.setImageBitmap(null);
                catSignChar.setText(TextUtils.isEmpty(inputCategoryName) ? ""
                        : inputCategoryName.substring(0, 1).toUpperCase());
                catSignChar.setVisibility(View.VISIBLE);
                catIconPic.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Requests the account icon under the "account" key. The icon name is tried before the icon
     * uuid, and with neither set the request carries no entries and the letter stays.
     */
    void prepareAccountIconProvider(Account account){
        @SuppressWarnings("unchecked")
        IconsProvider.LoadRequestBuilder builder =  new IconsProvider<Account>() {
            @Override
            public void onLoaded(String key, Account account, Bitmap pic) {
                // A missing bitmap keeps the current placeholder instead of clearing it.
                if (pic == null)
                    return;
                // Checks the same fields in the same order as the request below. A bitmap loaded
                // by name is shown as is, while one loaded by uuid is wrapped in a RoundImage.
                if (account != null && account.realmGet$icon_name() != null
                        && !account.realmGet$icon_name().isEmpty()) {
                    Pair<Bitmap, RoundImage> tmp = new Pair<>(pic, null);
                    setAccountIcon(tmp);
                }
                else if (account != null && account.realmGet$icon_uuid() != null &&
                        !account.realmGet$icon_uuid().isEmpty()) {
                    Pair<Bitmap, RoundImage> tmp = new Pair<>(null, new RoundImage(pic));
                    setAccountIcon(tmp);
                }
            }

            @Override
            public void onFinished() {

            }
        }.getBuilder("account");
        if (account.realmGet$icon_name() != null && !account.realmGet$icon_name().isEmpty()){
            builder.addName(account.realmGet$icon_name(), account);
        }
        else if (account.realmGet$icon_uuid() != null && !account.realmGet$icon_uuid().isEmpty()){
            builder.addImageUuid(account.realmGet$icon_uuid(), account);
        }
        builder.buildRequest();
    }

    /**
     * Same loading flow as the account icon, under the "category" key and with the same
     * name-before-uuid order.
     */
    void prepareCategoryIconProvider(Category category){
        @SuppressWarnings("unchecked")
        IconsProvider.LoadRequestBuilder builder =  new IconsProvider<Category>() {
            @Override
            public void onLoaded(String key, Category category, Bitmap pic) {
                if (pic == null)
                    return;
                // The name path shows the bitmap directly, and the uuid path wraps it in a
                // RoundImage with smaller padding.
                if (category != null && category.realmGet$icon_name() != null &&
                        !category.realmGet$icon_name().isEmpty()) {
                    Pair<Bitmap, RoundImage> tmp = new Pair<>(pic, null);
                    setCategoryIcon(tmp);
                }
                else if (category != null && category.realmGet$icon_uuid() != null &&
                        !category.realmGet$icon_uuid().isEmpty()) {
                    Pair<Bitmap, RoundImage> tmp = new Pair<>(null, new RoundImage(pic));
                    setCategoryIcon(tmp);
                }
            }

            @Override
            public void onFinished() {

            }
        }.getBuilder("category");
        if (category.realmGet$icon_name() != null && !category.realmGet$icon_name().isEmpty()){
            builder.addName(category.realmGet$icon_name(), category);
        }
        else if (category.realmGet$icon_uuid() != null && !category.realmGet$icon_uuid().isEmpty()){
            builder.addImageUuid(category.realmGet$icon_uuid(), category);
        }
        builder.buildRequest();
    }
}
