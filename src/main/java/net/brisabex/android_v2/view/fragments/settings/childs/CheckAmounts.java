/*
 * A debug screen that compares figures the server reports with figures calculated from local Realm
 * data, and prints each pair and its difference into tvLog. The accounts button sends one server
 * request for all account amounts, runs AccountCalcTask on the local accounts, and prints one
 * block per local account. The turnovers button walks every calendar month from the earliest
 * non-deleted transaction to the current month. For each month it queues four steps on
 * serialExecutor: server income, server expense, local income, local expense. A final summary step
 * follows the last month. Each step calls scheduleNext() only when its asynchronous work has
 * finished, so a month's server answers are stored in the four maps before that month's local
 * callback reads them.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.ServiceGenerator;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.asyncTasks.SerialExecutor;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.main.adapters.AccountAmountInfo;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.AccountCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.CategoryCalcTask;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnAccountCalculationComplete;
import net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks.OnCategoryCalculationComplete;

import org.joda.time.DateTime;
import org.joda.time.Instant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAmounts extends BaseFragment {

    /**
     * Константы
     */
    private static final String  TAG = "CheckAmounts";
    /**
     * One report row: the server value right-aligned in 14 columns, the local value left-aligned
     * in 14, then the difference, all with two decimals and followed by a blank line; for 1200.5
     * and 1000 the difference prints as "200.50", which overflows its width of 5 without being
     * cut.
     */
    private static final String  formatStringConstant = "%14.2f - %-14.2f = %5.2f\n\n";

    /**
     * Общие элементы UI
     */
    @BindView(R.id.accounts) Button btnAccounts;
    @BindView(R.id.turnovers) Button btnTurnovers;
    /**
     * Every report appends to this view; each run of either check clears it first.
     */
    @BindView(R.id.tvLog)
    TextView tvLog;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Временная информация для отчёта
     */
    private final Map<String, Double> turnoversExpenseAPI = new HashMap<>();
    /**
     * Together with the expense map above and the two plan maps below, holds server results keyed
     * by "year-month" from makeKeyByYearMonth; storeApiResults writes them and the local
     * calculation callbacks read them, and a missing key is read as 0.0.
     */
    private final Map<String, Double> turnoversIncomeAPI = new HashMap<>();
    private final Map<String, Double> plansIncomeAPI = new HashMap<>();
    private final Map<String, Double> plansExpenseAPI = new HashMap<>();

    /**
     * Running sums of server minus local across all months; startDownloadTurnoversAPI resets both
     * to 0.0 before it queues any step that adds to them.
     */
    private Double totalTurnoverDiff;
    private Double totalPlanDiff;

    /**
     * Общие переменные класса
     */
    private final DataManager dataManager = DataManager.getInstance();
    /**
     * Read once when the fragment is constructed; every team uuid sent to the server or to the
     * calculation tasks comes from here.
     */
    private final TeamDataContainer teamDataContainer = dataManager.getTeamData();
    /**
     * Runs the queued check steps on a single thread; each step ends by calling scheduleNext(),
     * from its callback when the work is asynchronous.
     */
    final SerialExecutor serialExecutor = new SerialExecutor(Executors.newSingleThreadExecutor());

    public CheckAmounts() {
        // Required empty public constructor
    }

    public static CheckAmounts newInstance() {
        return new CheckAmounts();
    }

    /**
     * Формирование вида фрагмента
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.debug_check_amount_fragment, container, false);
        // Fills the @BindView fields, which setOnClickListeners needs, so binding must come first.
        ButterKnife.bind(this, view);
        setOnClickListeners();
        return view;
    }

    private void setOnClickListeners() {
        btnAccounts.setOnClickListener(v -> startCheckAccounts());
        btnTurnovers.setOnClickListener(v -> startDownloadTurnoversAPI());
    }

    /**
     * Алгоритм сверки оборотов
     */
    private void startDownloadTurnoversAPI() {
        // Read once, so every request and calculation queued by this run uses the same team.
        final String  teamUuid = teamDataContainer.getInfo().getUuid();

        // Очищаем все переменные с данными
        turnoversExpenseAPI.clear();
        turnoversIncomeAPI.clear();
        plansExpenseAPI.clear();
        plansIncomeAPI.clear();
        tvLog.setText("");
        // Cleared before anything is queued, because the callbacks of this run add into these
        // totals and read these maps.
        totalTurnoverDiff = totalPlanDiff = 0.0;

        // Определить дату первой транзакции и текущую дату
        long minDate;
        // Realm's min returns null when no non-deleted transaction exists; then the range
        // collapses to the current month only.
        Number minDateNumber = DataManager.getInstance().getTeamData().getTransactions().where().equalTo("is_deleted", false).min("date");
        if (minDateNumber != null)
            minDate = minDateNumber.longValue();
        else
            minDate = Instant.now().getMillis();
        // A transaction dated in the future cannot push the start past today; the start is at most
        // the current month.
        minDate = Math.min(minDate, Instant.now().getMillis());
        long maxDate = Instant.now().getMillis();

        // Получить списки месяцев/годов для которых нужно проверить суммы
        DateTime dtStart = new DateTime(minDate).withDayOfMonth(1).withMillisOfDay(0);
        DateTime dtEnd = new DateTime(maxDate).withDayOfMonth(1).withMillisOfDay(0);
        if (dtStart.isAfter(dtEnd))
            return;

        // Обходим каждый месяц между минимумом и максимумом и обращаемся к API и Realm
        for (DateTime month = dtStart; !month.isAfter(dtEnd); month = month.plusMonths(1)) {
            // A final copy of the loop variable, since month is reassigned and the lambdas run
            // later.
            final DateTime beginMonth = month;

            // Делаем запросы к API сайта
            for (int i = 0; i < 2; i++) {
                final String incomeOrExpense = i == 0 ? "income" : "expense";
                // The step only starts the Retrofit call; the queue moves on when onResponse or
                // onFailure calls scheduleNext().
                serialExecutor.execute(() ->
                        ServiceGenerator.getApiClient().getCheckTurnovers(incomeOrExpense, teamUuid, beginMonth.getYear(), beginMonth.getMonthOfYear()).enqueue(new Callback<CheckTurnoversJSON>() {
                            @Override
                            public void onResponse(Call<CheckTurnoversJSON> call, Response<CheckTurnoversJSON> response) {
                                // Retrofit gives a null body for an unsuccessful response; that
                                // month is then left out of the maps and later compared as 0.0.
                                if (response.body() != null) {
                                    storeApiResults(incomeOrExpense, response.body());
                                } else {
                                    Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
                                }
                                // Called on every outcome, success, empty body or failure, so one
                                // bad month does not stall the rest of the queue.
                                serialExecutor.scheduleNext();
                            }
                            @Override
                            public void onFailure(Call<CheckTurnoversJSON> call, Throwable t) {
                                Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
                                serialExecutor.scheduleNext();
                            }
                        }));
            }

            // Делаем запросы к realm
            for (int i = 0; i < 2; i++) {
                final String incomeOrExpense = i == 0 ? "income" : "expense";
                // Local totals for one month, from its first day to its last
                // (plusMonths(1).minusDays(1)); the task runs on the AsyncTask thread pool, and
                // the step finishes only when the callback below calls scheduleNext().
                serialExecutor.execute(() -> new CategoryCalcTask(teamUuid, incomeOrExpense, beginMonth, beginMonth.plusMonths(1).minusDays(1), new OnCategoryCalculationComplete() {
                            @Override
                            public void onCategoryCalculationComplete(String incomeOrExpense, Double totalTurnover, Double totalForDelete, Double totalPlan, Integer totalTransactions, Map<CategoryUuid, Double> categoryTurnovers, Map<CategoryUuid, Double> categoryPlans, Map<AccountUuid, Double> accountTurnovers) {
                                String  rowTitle = "";
                                String  indent1 = "";
                                Double  fTurnoverAPI = 0.0;
                                Double  fPlanAPI = 0.0;
                                // Built the same way storeApiResults builds its key, so this
                                // month's server figures are found if the server reported the same
                                // year and month.
                                final String  key = makeKeyByYearMonth(beginMonth.getYear(), beginMonth.getMonthOfYear());

                                // Обороты из сравниваемых источников
                                switch (incomeOrExpense) {
                                    case "income":
                                        rowTitle = "\n";
                                        indent1 = "---------------------------------";
                                        fTurnoverAPI = turnoversIncomeAPI.get(key);
                                        fPlanAPI = plansIncomeAPI.get(key);
                                        break;
                                    case "expense":
                                        indent1 = "                                ";
                                        fTurnoverAPI = turnoversExpenseAPI.get(key);
                                        fPlanAPI = plansExpenseAPI.get(key);
                                        break;
                                }
                                // A missing entry means the server step failed or returned no body
                                // for this month, so the difference becomes minus the local total.
                                if (fTurnoverAPI == null)
                                    fTurnoverAPI = 0.0;
                                if (fPlanAPI == null)
                                    fPlanAPI = 0.0;

                                // Разница и суммарная разница по всем месяцам
                                Double fTurnoverDiff = fTurnoverAPI - totalTurnover;
                                Double fPlanDiff = fPlanAPI - totalPlan;
                                totalTurnoverDiff += fTurnoverDiff;
                                totalPlanDiff += fPlanDiff;

                                // Отчёт подсчёта
                                tvLog.append(String.format("%s%s %s %s\n", rowTitle, key, incomeOrExpense, indent1));
                                tvLog.append(String.format(Locale.US, formatStringConstant, fTurnoverAPI, totalTurnover, fTurnoverDiff));
                                tvLog.append(String.format(Locale.US, formatStringConstant, fPlanAPI, totalPlan, fPlanDiff));
                                scrollView.arrowScroll(ScrollView.FOCUS_DOWN);
                                // Releases the next queued step only after this month's rows are
                                // written.
                                serialExecutor.scheduleNext();
                            }
                        }, null, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
            }
        }

        // Дописываем строку с результатом итеграции
        serialExecutor.execute(() -> {
            scrollView.post(() -> {
                // Итоговая строка
                tvLog.append("\n");
                tvLog.append(String.format(Locale.US, "Total turnover difference %.2f\n", totalTurnoverDiff));
                tvLog.append(String.format(Locale.US, "Total budget difference %.2f\n", totalPlanDiff));

                // Разъяснение к сводной таблице
                tvLog.append("\n");
                tvLog.append("* Description\n");
                tvLog.append("* Server turnover - local turnover = difference\n");
                tvLog.append("* Server budget - local budget = difference\n");
            });
            // Waits on the executor thread, not the UI thread, for 500 ms before posting the
            // scroll to the bottom.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            scrollView.post(() -> scrollView.arrowScroll(ScrollView.FOCUS_DOWN));
            serialExecutor.scheduleNext();
        });
    }

    /**
     * Сверка суммы обязательств, собранной из транзакции и полученной с сервера
     */
    private void startCheckAccounts() {

        // One request returns the amounts for every account of the team; this check does not go
        // through serialExecutor.
        ServiceGenerator.getApiClient().getCheckAccount(teamDataContainer.getInfo().getUuid()).enqueue(new Callback<CheckAccountsJSON>() {
            @Override
            public void onResponse(Call<CheckAccountsJSON> call, Response<CheckAccountsJSON> response) {
                // On a null body no comparison runs and the log keeps its previous text.
                if (response.body() != null) {
                    makeAccountCalculations(response.body());
                } else {
                    Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<CheckAccountsJSON> call, Throwable t) {
                Toast.makeText(App.getInstance(), R.string.network_error_try_later, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Сохранить результаты API по оборотам
     */
    private void storeApiResults(String incomeOrExpense, CheckTurnoversJSON body) {
        Log.d(TAG, "storeApiResults: " +
                String.format("%4d-%02d: %s %.2f", body.date_range.year, body.date_range.month, incomeOrExpense, body.statistic.total));

        // Добавляем результаты в корзину
        String key = makeKeyByYearMonth(body.date_range.year, body.date_range.month);
        // Any other type string is ignored and nothing is stored.
        switch (incomeOrExpense) {
            case "income":
                turnoversIncomeAPI.put(key, body.statistic.total);
                plansIncomeAPI.put(key, body.budget_amount);
                break;
            case "expense":
                turnoversExpenseAPI.put(key, body.statistic.total);
                plansExpenseAPI.put(key, body.budget_amount);
                break;
        }
    }

    /**
     * Month is zero-padded to two digits, so month 3 gives "03"; the year is space-padded to four
     * columns, and Locale.US keeps the digits ASCII so the keys from both sources compare equal.
     */
    private String makeKeyByYearMonth(Integer year, Integer month) {
        return String.format(Locale.US, "%4d-%02d", year, month);
    }

    /**
     * Clears the log, indexes the server items by account uuid, then runs AccountCalcTask over the
     * local accounts and prints one block per local account plus a total.
     */
    private void makeAccountCalculations(CheckAccountsJSON body) {
        tvLog.setText("");

        // Пребразовать список для поиска
        final Map<String, Double> accountTurnoverAPI = new HashMap<>();
        // If a uuid appears twice, the later item overwrites the earlier one.
        for (CheckAccountsJSON.OneAccount account: body.items)
            accountTurnoverAPI.put(account.account_uuid, account.amount);

        // Всем счетам указать суммы 0
        final RealmResults<Account> accounts = dataManager.getAccounts(teamDataContainer, false, false);
        // With no account list the method stops, leaving the log empty.
        if (accounts == null)
            return;
        // Each local account is wrapped with its name and an empty third argument, as
        // AccountCalcTask expects.
        final List<AccountAmountInfo> accountList = Stream.of(accounts)
                .map(account -> {
                    return new AccountAmountInfo(account, account.getName(), "");
                })
                .collect(Collectors.toList());

        // Подсчитать суммы по счетам в Realm
        new AccountCalcTask(accountList, new OnAccountCalculationComplete() {
            @Override
            public void onAccountCalculationComplete(Map<AccountUuid, Double> accountTurnoverList, List<String> errorAccountList, Double totalAccountAmount) {
                double  totalAmountDiff = 0.0;

                // Обходим все локальные счета
                for (Map.Entry<AccountUuid, Double> accountTurnover: accountTurnoverList.entrySet()) {
                    Account account = dataManager.getAccount(accountTurnover.getKey().uuid);
                    // An account uuid that DataManager can no longer find is skipped and adds
                    // nothing to the total.
                    if (account == null)
                        continue;

                    // Сумма по данным из локальной БД и сайта
                    Double fAmountLocal = getRoundedSum(accountTurnover.getValue());
                    Double amountAPI = accountTurnoverAPI.get(account.getUuid());
                    // An account missing from the server reply compares against 0.0.
                    Double fAmountAPI = getRoundedSum(amountAPI != null ? amountAPI : 0.0);
                    Double fAmountDiff = fAmountAPI - fAmountLocal;
                    totalAmountDiff += fAmountDiff;

                    // Печатаем результат проверки
                    tvLog.append(String.format("\n%s----------------\n", account.getName()));
                    tvLog.append(String.format(Locale.US, formatStringConstant, fAmountAPI, fAmountLocal, fAmountDiff));
                }
                tvLog.append("\n");
                tvLog.append(String.format(Locale.US, "Total difference %.2f\n", totalAmountDiff));

                // Разъяснение к сводной таблице
                tvLog.append("\n");
                tvLog.append("* Description\n");
                tvLog.append("* Server amount - local amount = difference\n");

                // The delayed full scroll goes through the same serialExecutor as the turnover
                // steps, and it calls scheduleNext() when done.
                serialExecutor.execute(() -> {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
                    serialExecutor.scheduleNext();
                });
            }

            // Rounds half up to two decimals by scaling: 12.3456 × 100 = 1234.56, Math.round gives
            // 1235, and dividing by 100 gives 12.35.
            private Double getRoundedSum(Double d) {
                return (double) Math.round(d * 100d) / 100d;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, teamDataContainer.getInfo().getUuid());
    }


    /**
     * Реакция на кнопку Назад
     */
    @Override
    public void onBackPressed() {
        // Returns to the previous fragment if there is one on the back stack, otherwise to the
        // main screen.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
        }
    }


    /**
     * Класс для распознавания JSON - Оборотов
     */
    public static class CheckTurnoversJSON {
        /**
         * Field names match the keys of the turnover reply; storeApiResults reads statistic.total,
         * budget_amount and date_range.year/month, so none of these objects may be null there.
         */
        Double budget_amount;
        static class StatisticJSON { Double total; }
        StatisticJSON statistic;
        static class DateRangeJSON {
            Integer year;
            Integer month;
        }
        DateRangeJSON date_range;
    }

    /**
     * Класс для распознавания JSON - Сумма в обязательствах
     */
    public static class CheckAccountsJSON {
        /**
         * Starts as an empty list; makeAccountCalculations iterates it to build the uuid-to-amount
         * map.
         */
        final ArrayList<OneAccount> items;
        {
            items = new ArrayList<>();
        }

        static class OneAccount {
            String account_uuid;
            Double amount;
        }
    }
}
