/*
 * Sums transaction amounts per category, and optionally per account and against a budget plan, for
 * one team, category type and period, and hands the totals to a listener or to the main page
 * fragment. The constructor fixes the team, type, period, project and account filter. The setters
 * choose the category scope and the extra outputs, and must be called before execute, because
 * doInBackground reads them once. doInBackground opens its own Realm, runs the category and
 * transaction queries, fills the private maps and totals, and formats two display strings.
 * onPostExecute then works out the budget percentage on the UI thread and delivers the results.
 */
package net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks;

import android.os.AsyncTask;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.BudgetEntry;
import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.MainDataContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.MainPageFragment;
import net.brisabex.android_v2.view.fragments.main.MainViewPager;
import net.brisabex.android_v2.view.utils.months_utils.SlidePeriodUtil;

import org.joda.time.DateTime;

/**
 * All inputs and results live in instance fields, and an AsyncTask can be executed only once, so
 * each calculation needs a new instance.
 */
public class CategoryCalcTask extends AsyncTask<Void, Void, Void> {
    private final DataManager dataManager;
    /**
     * Read from settings at construction; the totals are formatted in this currency, while the
     * amounts themselves come from each transaction's amount_native.
     */
    private final String application_currency_code;

    private final String teamUUID;
    private final String categoryType;
    private final String project_uuid;
    private final DateTime beginPeriod;
    private final DateTime endPeriod;

    private final OnCategoryCalculationComplete onCategoryCalculationComplete;

    /**
     * Optional behaviour flags. All are false until a setter changes them, and each one changes
     * which queries doInBackground runs.
     */
    private boolean needGroupByAccount;
    private boolean needTransactionUuidList;
    private boolean needSubcategoryDetalization;
    private boolean needBudgetCalculate = false;
    private String parent_category_uuid;
    /**
     * Stays null when no accounts are passed in, and null means transactions from every account
     * are included.
     */
    private String[] accUuidsToFilter = null;

    /**
     * Total of the per-category sums, counting only categories whose sum is above zero.
     */
    private Double sumTask = 0D;
    private String sumTaskString;

    /**
     * The part of sumTask that comes from categories which have a plan amount, or whose parent has
     * one; it is the numerator of the budget percentage.
     */
    private Double sumTaskForBudgetPartPurpose = 0D;

    private Double accountSumTask = 0D;
    /**
     * Total of the positive plan amounts for top-level categories; it is filled only in budget
     * mode.
     */
    private Double planTask = 0D;
    private String planTaskString;

    /**
     * Result maps keyed by category or account uuid. onPostExecute passes these same instances on
     * to the receiver.
     */
    private final Map<CategoryUuid, Double> privateCategoryBilling;
    private final Map<AccountUuid, Double> privateAccountBilling;
    private final Map<CategoryUuid, Double> privateCategoryPlan;

    private final Map<CategoryUuid, ArrayList<String>> privateTransactionsByCategory;
    private final Map<AccountUuid, ArrayList<String>> privateTransactionsByAccount;

    public CategoryCalcTask(String teamUUID, String categoryType, DateTime beginPeriod, DateTime endPeriod, OnCategoryCalculationComplete onCategoryCalculationComplete, ArrayList<Account> currentAccounts, String proj_id) {
        this.dataManager = DataManager.getInstance();
        this.application_currency_code = dataManager.getSettings(DataManager.SettingsKey.CURRENCY);

        this.privateCategoryPlan = new HashMap<>();
        this.privateCategoryBilling = new HashMap<>();
        this.privateAccountBilling = new HashMap<>();
        this.privateTransactionsByCategory = new HashMap<>();
        this.privateTransactionsByAccount = new HashMap<>();

        this.categoryType = categoryType;
        this.teamUUID = teamUUID;
        this.beginPeriod = beginPeriod;
        this.endPeriod = endPeriod;
        this.onCategoryCalculationComplete = onCategoryCalculationComplete;
        this.project_uuid = proj_id;

        // A null or empty list leaves the filter null, so the transaction query is not narrowed by
        // account.
        if (currentAccounts != null && !currentAccounts.isEmpty()) {
            accUuidsToFilter = new String[currentAccounts.size()];
            for (int i = 0; i < currentAccounts.size(); i++) {
                accUuidsToFilter[i] =  currentAccounts.get(i).realmGet$uuid();
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With no type or team the task ends with zeroed totals; onPostExecute still runs and
        // reports them with empty strings.
        if (categoryType == null || categoryType.isEmpty() || teamUUID == null || teamUUID.isEmpty()) {
            return null;
        }
        DataManager dm = DataManager.getInstance();
        Realm realm = Realm.getDefaultInstance();

        // Polls in 100 ms steps while this Realm instance reports an open write transaction; an
        // interrupt stops the wait and the task carries on.
        while (realm.isInTransaction()) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }

        // an empty transaction brings this Realm instance up to date
        realm.beginTransaction();
        realm.commitTransaction();

        // Without a main container or a matching team there is nothing to sum, so the Realm opened
        // above is closed before returning.
        MainDataContainer mainContainer = realm.where(MainDataContainer.class).findFirst();
        GlobalDataContainer globalDataContainer = dm.getGlobal();

        if (mainContainer == null) {
            realm.close();
            return null;
        }

        TeamDataContainer currentTeam = mainContainer.realmGet$teams().where().equalTo("info.uuid", teamUUID).findFirst();

        if (currentTeam == null) {
            realm.close();
            return null;
        }

        DateTime startDate;
        DateTime endDate;

        // With no explicit dates, the current period comes from the team's month start day and
        // today. Explicit dates are cut to midnight, and in both cases the end is moved one day on
        // to make it exclusive. Example: 1 March to 31 March becomes 1 March 00:00 up to 1 April
        // 00:00.
        if (beginPeriod == null || endPeriod == null) {
            SlidePeriodUtil spu = new SlidePeriodUtil(currentTeam.realmGet$info().realmGet$month_start()).calcNewPeriod(new DateTime());
            startDate = spu.getBeginDate();
            endDate = spu.getEndDate().plusDays(1);
        } else {
            startDate = beginPeriod.withMillisOfDay(0);
            endDate = endPeriod.withMillisOfDay(0).plusDays(1);
        }

        long startPeriod = startDate.getMillis();
        // One millisecond is taken off so that the inclusive date bound below stops at 31 March
        // 23:59:59.999 and does not reach the next day's midnight.
        long endPeriodMillis = (endDate.getMillis()) - 1;

        // Matches live categories of the requested type or of type both, so categories of type
        // both appear in both income and expense results.
        RealmQuery<Category> categoryRealmQuery = currentTeam.realmGet$categories()
                .where()
                .equalTo("is_deleted", false)
                .in("type", new String[]{categoryType, "both"})
                ;

        // By default only top-level categories are queried. With detalization on and a parent uuid
        // set, the query returns the direct children of that parent.
        if (!needSubcategoryDetalization) {
            categoryRealmQuery = categoryRealmQuery.isNull("parent_uuid");
        }

        if (parent_category_uuid != null) {
            categoryRealmQuery = categoryRealmQuery.equalTo("parent_uuid", parent_category_uuid);
        }

        RealmResults<Category> realmResults = categoryRealmQuery
                .findAll();

        // Plans are loaded only when neither date was passed to the constructor, that is, for the
        // current default period. Only plan entries for top-level categories in the results with
        // an amount above zero are kept, and planTask is their total.
        if (needBudgetCalculate && beginPeriod == null && endPeriod == null) {
            BudgetEntry budgetEntry = dm.getBudgetEntryMain(currentTeam, categoryType);
            if (budgetEntry != null) {
                List<BudgetPeriodCategory> categoryAmounts = dm.getBudgetCategoryAmounts(currentTeam, budgetEntry, DateTime.now());
                Set<String> uuids = Stream.of(realmResults)
                        .filter(x -> x.realmGet$parent_uuid() == null)
                        .map(x -> x.realmGet$uuid())
                        .collect(Collectors.toSet());
                List<BudgetPeriodCategory> amounts = Stream.of(categoryAmounts)
                        .filter(x -> uuids.contains(x.realmGet$category_uuid()))
                        .filter(x -> x.realmGet$amount() > 0)
                        .toList();
                Map<CategoryUuid, Double> billings = Stream.of(amounts)
                        .collect(Collectors.toMap(x -> new CategoryUuid(x.realmGet$category_uuid()), x -> x.realmGet$amount()));
                this.privateCategoryPlan.putAll(billings);
                this.planTask =  Stream.of(amounts)
                        .mapToDouble(x -> x.realmGet$amount())
                        .sum();
            }
        }

        // Base transaction set for the period: live transactions, excluding initial balance types
        // and loan-history links. The per-category and per-account sums below are sub-queries of
        // this set.
        RealmQuery<TransactionInfo> transactionRealmQuery = currentTeam.realmGet$transactions()
                .where()
                .equalTo("is_deleted", false)
                .notEqualTo("type", "initial")
                .notEqualTo("type", "initial_loan")
                .greaterThanOrEqualTo("date", startPeriod)
                .lessThanOrEqualTo("date", endPeriodMillis)
                .notEqualTo("link_type", "loan_history")
                ;

        // Optional narrowing to the chosen accounts and to one project; both filters can apply at
        // once.
        if (accUuidsToFilter != null && accUuidsToFilter.length != 0) {
            transactionRealmQuery = transactionRealmQuery.in("account_uuid", accUuidsToFilter);
        }

        if (project_uuid != null) {
            transactionRealmQuery = transactionRealmQuery.equalTo("project_uuid", project_uuid);
        }

        RealmResults<TransactionInfo> transactions = transactionRealmQuery.findAll();

        String minusOrPlus;

        // Maps the category type to the transaction type counted for it; any other category type
        // gets an empty type value in the filter.
        if (this.categoryType.equals("income")) {
            minusOrPlus = "plus";
        } else if (this.categoryType.equals("expense")) {
            minusOrPlus = "minus";
        } else {
            minusOrPlus = "";
        }
        privateTransactionsByCategory.clear();
        for (Category category : realmResults) {
            if (isCancelled()) {
                break;
            }

            // A transaction counts for a category if it is booked on that category or on one of
            // its direct children, so a top-level sum includes its subcategories. The isNotNull
            // check keeps top-level transactions out of the second branch.
            RealmQuery<TransactionInfo> query = transactions.where()
                    .beginGroup()
                    .equalTo("category_Realm.uuid", category.realmGet$uuid())
                    .or()
                    .isNotNull("category_Realm.parent_uuid")
                    .equalTo("category_Realm.parent_uuid", category.realmGet$uuid())
                    .endGroup()
                    .equalTo("type", minusOrPlus);
            // An empty match sums to 0, and that category is then left out of the billing map and
            // the totals.
            Double sum = query.sum("amount_native").doubleValue();
            // The uuid list is stored for every category, including those whose sum is zero.
            if (needTransactionUuidList) {
                RealmResults<TransactionInfo> categoryTransactions = query.findAll();
                ArrayList<String> uuids = new ArrayList<>();
                for (TransactionInfo categoryTransaction : categoryTransactions) {
                    uuids.add(categoryTransaction.realmGet$uuid());
                }
                privateTransactionsByCategory.put(new CategoryUuid(category.realmGet$uuid()), uuids);
            }
            if (sum > 0) {
                this.privateCategoryBilling.put(new CategoryUuid(category.realmGet$uuid()), sum);
                this.sumTask += sum;
                // Spending counts toward the budget part if the category itself or its parent has
                // a plan entry. Example: with a plan on Food, spending of 30 on its child Cafe
                // adds 30 when subcategories are queried.
                if (privateCategoryPlan.containsKey(new CategoryUuid(category.realmGet$uuid())) || privateCategoryPlan.containsKey(new CategoryUuid(category.realmGet$parent_uuid()))) {
                    this.sumTaskForBudgetPartPurpose += sum;
                }
            }
        }

        // The account breakdown uses the same period, project, account and type filters, but
        // ignores categories. Only live accounts of the team are checked.
        if (needGroupByAccount) {
            RealmResults<Account> realmAccounts = currentTeam.realmGet$accounts()
                    .where()
                    .equalTo("is_deleted", false)
                    .findAll();
            privateTransactionsByAccount.clear();
            for (Account account : realmAccounts) {
                RealmQuery<TransactionInfo> query = transactions.where()
                        .equalTo("account_uuid", account.realmGet$uuid())
                        .equalTo("type", minusOrPlus);
                Double sum = query.sum("amount_native").doubleValue();
                if (needTransactionUuidList) {
                    RealmResults<TransactionInfo> accountTransactions = query.findAll();
                    ArrayList<String> uuids = new ArrayList<>();
                    for (TransactionInfo accountTransaction : accountTransactions) {
                        uuids.add(accountTransaction.realmGet$uuid());
                    }
                    privateTransactionsByAccount.put(new AccountUuid(account.realmGet$uuid()), uuids);
                }
                if (sum > 0) {
                    this.privateAccountBilling.put(new AccountUuid(account.realmGet$uuid()), sum);
                    this.accountSumTask += sum;
                }
            }
        }

        // A single currency map is shared by all three format calls. planTaskString reads spent /
        // planned, for example 30 / 100.
        HashMap<String, Currency> cm = new HashMap<>();
        sumTaskString = dm.formatAmountWithStore(globalDataContainer, this.sumTask, application_currency_code, cm, DataManager.TrimZeroesEnum.TRIM);
        planTaskString = String.format("%s / %s",
                dm.formatAmountWithStore(globalDataContainer, this.sumTaskForBudgetPartPurpose, application_currency_code, cm, DataManager.TrimZeroesEnum.TRIM),
                dm.formatAmountWithStore(globalDataContainer, this.planTask, application_currency_code, cm, DataManager.TrimZeroesEnum.TRIM)
                );

        // Closes the Realm instance opened for this background thread once every result has been
        // copied into plain fields.
        realm.close();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The strings stay null when doInBackground returned early, so they fall back to empty
        // here.
        if (sumTaskString == null) {
            sumTaskString = "";
        }
        if (planTaskString == null) {
            planTaskString = "";
        }
        int percent = 0;
        // The percentage is truncated and capped at 100: 45 spent of 60 planned gives 75, and 90
        // of 60 gives 100. With no plan it stays 0.
        if (planTask > 0) {
            double pp = sumTaskForBudgetPartPurpose / planTask * 100;
            percent = pp > 100 ? 100 : (int)pp;
        }
        // An explicit listener receives the raw numbers and maps, and the transaction lists only
        // if they were requested. Without a listener, the formatted strings go to the main page
        // fragment, found through the main activity and its view pager; if any link in that chain
        // is missing, the results are dropped.
        if (onCategoryCalculationComplete != null) {
            onCategoryCalculationComplete.onCategoryCalculationComplete(categoryType, sumTask, sumTaskForBudgetPartPurpose, planTask, percent, privateCategoryPlan, privateCategoryBilling, privateAccountBilling);
            if (needTransactionUuidList) {
                onCategoryCalculationComplete.onTransactionListComplete(privateTransactionsByCategory, privateTransactionsByAccount);
            }
        } else {
            MainActivity activity = App.getInstance().getWeakMainActivity();
            if (activity != null) {
                BaseFragment mainViewPager = activity.getFragmentController().getFragmentByType(MainViewPager.class);
                if (mainViewPager != null) {
                    MainPageFragment mainPageFragment = (MainPageFragment) activity.getFragmentController().getChildFragmentByType(MainPageFragment.class, mainViewPager);
                    if (mainPageFragment != null) {
                        mainPageFragment.onCategoryCalcComplete(categoryType, sumTaskString, planTaskString, percent, privateCategoryPlan, privateCategoryBilling);
                    }
                }
            }
        }
    }

    public void setNeedGroupByAccount(boolean needGroupByAccount) {
        this.needGroupByAccount = needGroupByAccount;
    }

    public void setNeedTransactionUuidList(boolean needTransactionUuidList) {
        this.needTransactionUuidList = needTransactionUuidList;
    }

    /**
     * Sets the parent uuid and the flag together; the category query combines them to choose
     * between top-level categories and one parent's children.
     */
    public void setNeedSubcategoryDetalization(String parentUuid, boolean needSubcategoryDetalization) {
        this.parent_category_uuid = parentUuid;
        this.needSubcategoryDetalization = needSubcategoryDetalization;
    }

    /**
     * Has an effect only when the task was built without a begin and end date.
     */
    public void setNeedBudgetCalculate(boolean needBudgetCalculate) {
        this.needBudgetCalculate = needBudgetCalculate;
    }
}
